/*
 * Shows a full-screen, swipeable image preview in a dialog fragment, with a title bar, a status
 * bar spacer and a page indicator. The caller must set the image URLs through setImageData before
 * initData runs, because the adapter and indicator both read that list. The back icon closes the
 * fragment, even after its state is saved.
 */
package net.altenex.fitax.ui.dialog;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;

import java.util.Arrays;
import java.util.List;

import net.altenex.fitax.R;
import net.altenex.fitax.adapter.ImagePreviewAdapter;
import net.altenex.fitax.base.BaseDialogFragment;
import net.altenex.fitax.uitls.DensityUtil;
import net.altenex.fitax.uitls.LogUitls;
import net.altenex.fitax.widgets.DggTitleBar;
import net.altenex.fitax.widgets.ViewPagerIndicator;

public class PreviewImageDialogFragment extends BaseDialogFragment {

    @BindView(R.id.statusBarView)
    View statusBarView;
    @BindView(R.id.dtb)
    DggTitleBar dtb;
    @BindView(R.id.vp_image)
    ViewPager2 vpImage;
    @BindView(R.id.indicator_line)
    ViewPagerIndicator mViewPagerIndicator;

    /**
     * Must be set before initData; a null list would fail at url.size().
     */
    private List<String> url;

    @Override
    protected int setLayoutId() {
        return R.layout.layout_preview_image;
    }

    @Override
    public void initData() {
        super.initData();
        dtb.getTvTitleBarName().setText(getContext().getString(R.string.image_preview));
        ViewGroup.LayoutParams layoutParams = statusBarView.getLayoutParams();
        // The spacer is sized to the status bar height so the title bar sits below it.
        layoutParams.height = DensityUtil.getStatusBarHeight(getContext());
        statusBarView.setLayoutParams(layoutParams);
        vpImage.setAdapter(new ImagePreviewAdapter(url));
        dtb.getIvLeft().setOnClickListener(view -> {
            // Allowing state loss lets the fragment close even after the host has saved its state.
            dismissAllowingStateLoss();
        });
        mViewPagerIndicator.setViewPager(vpImage);
        // The count is passed only for more than one image. For example, 3 URLs give 3, while a
        // single URL gives 0.
        mViewPagerIndicator.setViewPager(vpImage, url.size() > 1 ? url.size() : 0);
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        LogUitls.logE("跳转", "来了");
        // Dark status bar text, for use over a light background.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }

    public PreviewImageDialogFragment setImageData(List<String> url) {
        this.url = url;
        return this;
    }


    public PreviewImageDialogFragment setImageData(String... url) {
        // Arrays.asList gives a fixed-size list backed by the passed array.
        this.url = Arrays.asList(url);
        return this;
    }
}
