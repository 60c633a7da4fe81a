/*
 * SmartRefreshLayout subclass that installs a ClassicsHeader and a ClassicsFooter showing a
 * loading drawable at size 20. The header's title text is sized 0 and its last-update time is off.
 * Both constructors store the context and then build the header and footer. setIsAppColorLoading
 * rebuilds the header with the app_refresh image, and setColorLoadingDrawable replaces both header
 * and footer with a caller's resource. finish ends load-more and refresh in one call.
 */
package net.altenex.framework.widgets.refresh;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import net.altenex.fitax.widgets.ClassicsHeader;
import net.altenex.fitax.widgets.DggRefreshHeader;
import net.altenex.framework.R;

public class DggSmartRefreshLayout extends SmartRefreshLayout {

    /**
     * Picks app_refresh over icon_loading for the header image; only initHeader reads it, so a
     * change takes effect through setIsAppColorLoading.
     */
    private boolean isAppColorLoading;
    private int colorDrawable = R.mipmap.icon_loading;
    /**
     * Kept after construction because later calls build new header and footer instances with it.
     */
    private Context context;

    private DggRefreshHeader dggRefreshHeader;

    public DggSmartRefreshLayout(Context context) {
        super(context);
        this.context = context;
        initHeader();
        initFooter();

    }

    public DggSmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initFooter();
        initHeader();

    }

    /**
     * Rebuilds the header at once so the new flag shows; the footer keeps whichever drawable it
     * already has.
     */
    public void setIsAppColorLoading(boolean appColorLoading) {
        isAppColorLoading = appColorLoading;
        initHeader();

    }

    /**
     * Builds a new header and footer that use res as both arrow and progress image. A later
     * setIsAppColorLoading or initHeader call rebuilds the header without res, while the footer
     * keeps it.
     */
    public void setColorLoadingDrawable(int res) {
        colorDrawable = res;
        setRefreshHeader(new ClassicsHeader(context)
                .setLastUpdateText(null)
                .setEnableLastTime(false)
                .setTextSizeTitle(0)
                .setDrawableSize(20)
                .setDrawableMarginRight(0)
                .setArrowResource(res)
                .setProgressDrawable(getResources().getDrawable(res)));
        setRefreshFooter(new ClassicsFooter(context).setDrawableMarginRight(5.5F).setProgressDrawable(getResources().getDrawable(res)).setDrawableSize(20));


    }

    /**
     * The footer uses icon_loading whatever isAppColorLoading is; its 5.5 margin and size 20 match
     * the footer in setColorLoadingDrawable.
     */
    private void initFooter() {
        setRefreshFooter(new ClassicsFooter(context).setDrawableMarginRight(5.5F).setProgressDrawable(getResources().getDrawable(R.mipmap.icon_loading)).setDrawableSize(20));
    }

    /**
     * Each call creates a fresh ClassicsHeader, with one image for both arrow and progress: true
     * gives app_refresh, false gives icon_loading.
     */
    public void initHeader() {

        setRefreshHeader(new ClassicsHeader(context)
                .setLastUpdateText(null)
                .setEnableLastTime(false)
                .setTextSizeTitle(0)
                .setDrawableSize(20)
                .setDrawableMarginRight(0)
                .setArrowResource(isAppColorLoading ? R.mipmap.app_refresh : R.mipmap.icon_loading)
                .setProgressDrawable(getResources().getDrawable(isAppColorLoading ? R.mipmap.app_refresh : R.mipmap.icon_loading)));
    }

    /**
     * Both finish calls are made, so a single call covers whichever of refresh or load-more is
     * running.
     */
    public void finish() {
        finishLoadMore(true);
        finishRefresh(true);
        setViceState(RefreshState.RefreshFinish);

    }

    /**
     * 设置头部绘制图层的背景颜色
     *
     * @param color
     */
    public void setDggHeaderBg(@ColorInt int color) {
        if (dggRefreshHeader != null) {
            dggRefreshHeader.setBackgroundColor(color);
        }
    }

}
