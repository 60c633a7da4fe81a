/*
 * Full-screen city picker that lists the cities held by CityHelper in a three-column grid.
 * initView sizes a spacer view, builds the adapter and wires the taps. The close icon or the root
 * layout dismisses the dialog. Choosing a city notifies the listener set through
 * setOnCityDialogListener, writes the city's name and code back into CityHelper, then dismisses.
 * onDestroy drops the view, adapter, listener and list references.
 */
package net.altenex.fitax.ui.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.altenex.library.data.userinfo.AdCityBean;
import com.altenex.library.data.userinfo.CityHelper;
import com.gyf.immersionbar.ImmersionBar;

import java.util.Arrays;
import java.util.List;

import net.altenex.fitax.R;
import net.altenex.fitax.adapter.ChooseAdapter;
import net.altenex.fitax.base.BaseDialogFragment;
import net.altenex.fitax.bean.ChooseCityBean;
import net.altenex.fitax.uitls.DensityUtil;
import net.altenex.fitax.uitls.DividerGridItemDecoration;
import net.altenex.fitax.uitls.LogUitls;

public class ChooseCityDialogFragment extends BaseDialogFragment {

    private OnCityDialogListener onCityDialogListener;
    @BindView(R.id.ll_main) LinearLayout llMain;
    @BindView(R.id.rv_message) RecyclerView rvMessage;
    @BindView(R.id.statusBarView) View statusBarView;
    @BindView(R.id.iv_close) ImageView ivClose;
    private ChooseAdapter adapter;

    public interface OnCityDialogListener {
        void selectCity(AdCityBean adCityBean);
    }

    @Override public void onStart() {
        super.onStart();
    }

    @Override protected int setLayoutId() {
        return R.layout.layout_choose_city;
    }

    @Override public void onDestroy() {
        super.onDestroy();

        mChooseCityBeans = null;
        onCityDialogListener = null;
        llMain = null;
        rvMessage = null;
        statusBarView = null;
        ivClose = null;
        adapter = null;
    }

    private List<ChooseCityBean> mChooseCityBeans;

    /**
     * Wraps the given beans as a fixed-size list backed by the array and logs their count; a call
     * with no arguments yields an empty list.
     */
    public ChooseCityDialogFragment setCityData(ChooseCityBean... data) {
        LogUitls.logE("cityData", "cityData:" + data.length);
        mChooseCityBeans = Arrays.asList(data);

        return this;
    }

    @Override public void initView() {
        super.initView();
        // Sets the spacer's height to the pixel value DensityUtil.getNavigationBarHeight returns,
        // since layout params take pixels.
        ViewGroup.LayoutParams layoutParams = statusBarView.getLayoutParams();
        layoutParams.height = DensityUtil.getNavigationBarHeight(getContext());
        statusBarView.setLayoutParams(layoutParams);

        // Three columns per row, so seven cities fill two full rows plus one cell on a third.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        List<AdCityBean> cityList = CityHelper.getInstance().getCityList();
        adapter = new ChooseAdapter(cityList);
        rvMessage.addItemDecoration(
            new DividerGridItemDecoration(getContext(), R.drawable.line));
        rvMessage.setLayoutManager(gridLayoutManager);
        rvMessage.setAdapter(adapter);
        // Both the close icon and the root layout go through onDismiss, which allows state loss,
        // so a tap arriving after the state is saved does not throw.
        ivClose.setOnClickListener(
            v -> { onDismiss(); });
        llMain.setOnClickListener(
            v -> { onDismiss(); });
        adapter.setOnChooseSelectListener(item -> {
            // The city is saved into CityHelper only when a listener is set; without one, the tap
            // just closes the dialog.
            if (onCityDialogListener != null) {
                onCityDialogListener.selectCity(item);
                CityHelper.getInstance().setCity(item.getName());
                CityHelper.getInstance().setCityCode(item.getCode());
            }
            this.dismiss();
        });
    }

    @Override public void initImmersionBar() {
        super.initImmersionBar();
        LogUitls.logE("跳转", "来了");
        // Switches the status bar to dark font.
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    public void onDismiss() {
        this.dismissAllowingStateLoss();
    }

    public ChooseCityDialogFragment setOnCityDialogListener(
        OnCityDialogListener onCityDialogListener) {
        this.onCityDialogListener = onCityDialogListener;
        return this;
    }

    /**
     * Replaces the grid's data directly. adapter is created only in initView, so this overload has
     * to run after initView and before onDestroy clears it.
     */
    public ChooseCityDialogFragment setCityData(List<AdCityBean> mChooseCityBeans) {
        adapter.setNewData(mChooseCityBeans);
        return this;
    }
}
