/*
 * Activity that shows a list through MyStewardAdapter, loaded by the presenter for the manager id
 * passed in the launching intent, under a collapsing header. initBundle reads the intent extras.
 * initData wires the listeners and the adapter, then calls autoRefresh, which runs the refresh
 * listener and asks the presenter for the list. Results come back through the ImMangerView
 * callbacks onManagerList or onError. Scrolling the app bar fades the header background from
 * transparent to white, and it switches the icon tint and the status bar text colour to match.
 */
package net.altenex.fitax.im;

import com.alibaba.android.arouter.facade.annotation.Route;
import net.altenex.fitax.dgghelper.dggroute.RoutePath;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import net.altenex.fitax.R;
import net.altenex.fitax.base.mvp.DggMVPBaseActivity;
import net.altenex.fitax.bean.ImManagerBean;
import net.altenex.fitax.im.imadapter.MyStewardAdapter;
import net.altenex.fitax.presenter.ImMangerPresenter;
import net.altenex.fitax.uitls.ClickUtil;
import net.altenex.fitax.uitls.ErrorPageHelper;
import net.altenex.fitax.uitls.PhoneUtil;
import net.altenex.fitax.view.ImMangerView;
import net.altenex.fitax.widgets.DggSmartRefreshLayout;
import net.altenex.fitax.widgets.MultiStateView;

/**
 * Registered with ARouter under RoutePath.PATH_IM_MANAGER so it can be opened by path.
 */
@Route(path = RoutePath.PATH_IM_MANAGER)
public class ImManger extends DggMVPBaseActivity<ImMangerView, ImMangerPresenter> implements ImMangerView {
    @BindView(R.id.rl_title_bg)
    View rlTitleBg;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_call_phone)
    ImageView ivCallPhone;
    @BindView(R.id.rv_my_steward)
    RecyclerView rvMySteward;
    @BindView(R.id.list_refresh)
    DggSmartRefreshLayout refreshLayout;
    @BindView(R.id.multi_state_class)
    MultiStateView multiStateView;
    @BindView(R.id.tv_order_count)
    TextView tvOrderCount;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_real_name)
    TextView tvRealName;
    /**
     * Created in initData; onManagerList fills it and reads its item count back.
     */
    private MyStewardAdapter myStewardAdapter;

    /**
     * Both fields come from intent extras and stay null when the intent or the extra is missing;
     * managerId is passed unchanged to the presenter on every refresh.
     */
    private String managerName;
    private String managerId;

    @Override
    protected int getLayoutResId() {
        return R.layout.activty_my_steward;
    }

    @Override
    protected String getTitleName() {
        return "";
    }

    @Override
    public void setContentViewBefore() {
        // Window flags are set through the base class hook named setContentViewBefore, so they are
        // in place before the layout is attached.
        fullScreen();
    }

    @Override
    protected void initBundle() {
        super.initBundle();
        Intent intent = getIntent();
        // With no intent, both fields stay null, the name views are left as laid out, and the
        // refresh asks for a null id.
        if (intent != null) {
            managerName = intent.getStringExtra("managerName");
            managerId = intent.getStringExtra("managerId");
        }
    }

    @Override
    protected void initData() {

        super.initData();
        ARouter.getInstance().inject(this);
        setTitleBarGone();
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ivCallPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A rapid second tap is ignored, so one burst of taps starts only one call.
                if (ClickUtil.isFastDoubleClick()) {
                    return;
                }
                PhoneUtil.call(ImManger.this, "000000");
            }
        });
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                double value;
                // verticalOffset is zero when the bar is fully expanded and grows negative as it
                // collapses, so its absolute value is the distance scrolled; value ramps linearly
                // from 0 to 1 over 120 pixels, e.g. an offset of -60 gives 0.5 and a background
                // alpha of (int)(255*0.5) = 127.
                int offset = Math.abs(verticalOffset);
                if (offset <= 0) {
                    value = 0;
                } else if (offset >= 120) {
                    value = 1;
                } else {
                    value = offset / 120.0;
                }
                rlTitleBg.setBackgroundColor(Color.argb((int) (255 * value), 255, 255, 255));
                // Icons and title stay white only while value is exactly 0; any scroll switches
                // them to dark grey and passes mode 0 so the status bar text turns dark over the
                // whitening header.
                int color = value == 0 ? Color.argb(255, 255, 255, 255) : Color.argb(255, 51, 51, 51);
                setSystemChromeSystemUIOverlayStyle(ImManger.this, value == 0 ? 1 : 0);
                ivBack.setColorFilter(color);
                tvTitle.setTextColor(color);
                ivCallPhone.setColorFilter(color);
            }
        });

        rvMySteward.setLayoutManager(new LinearLayoutManager(this));
        myStewardAdapter = new MyStewardAdapter(this);
        rvMySteward.setAdapter(myStewardAdapter);
        // Only pull-to-refresh is enabled; the list is always loaded in one request.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.getImManagerList(managerId);
            }
        });
        // autoRefresh fires the listener above, which triggers the first load.
        refreshLayout.autoRefresh();
        if (!TextUtils.isEmpty(managerName)) {
            // The isEmpty guard ensures length is at least 1, so substring keeps only the last
            // character, e.g. "ABC" shows "C" while the full name goes to tvRealName.
            tvName.setText(managerName.substring(managerName.length() - 1));
            tvRealName.setText(managerName);
        }
    }

    /**
     * 以下代码都是沉浸式状态栏
     */
    private void fullScreen() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // ARGB value with a low alpha byte, giving a translucent dark status bar on Lollipop
            // and later.
            window.setStatusBarColor(0x40000000);
            // LAYOUT_FULLSCREEN lets the content draw under the status bar; LAYOUT_STABLE keeps
            // insets steady when system bars change.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    /**
     * 沉浸式模式下修改状态栏字体颜色
     *
     * @param activity activity
     * @param mode     模式 0 为白色背景 状态栏字体为黑色，1 为深色背景状态栏字体为白色
     */
    private void setSystemChromeSystemUIOverlayStyle(Activity activity, int mode) {
        Window window = activity.getWindow();
        View decorView = window.getDecorView();
        // Starts from the current flags so that only the light status bar bit is changed and the
        // layout flags from fullScreen are kept.
        int ui = decorView.getSystemUiVisibility();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (mode == 0) {
                ui |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else if (mode == 1) {
                ui &= (~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
            // On Marshmallow and later this also replaces the colour set in fullScreen with
            // R.color.translucent on every offset change.
            window.setStatusBarColor(getColor(R.color.translucent));
        }
        // Below Marshmallow ui is written back unchanged, so the mode has no effect there.
        decorView.setSystemUiVisibility(ui);
    }


    /**
     * The count shows the adapter's size after setData; VIEW_STATE_EMPTY is shown only when that
     * size is zero.
     */
    @Override
    public void onManagerList(List<ImManagerBean> data) {
        myStewardAdapter.setData(data);
        // Stops the refresh indicator before the count and empty state are updated.
        refreshLayout.finish();
        tvOrderCount.setText(String.valueOf(myStewardAdapter.getItemCount()));
        if (myStewardAdapter.getItemCount() < 1) {
            multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
        }
    }

    @Override
    public void onError(String msg) {
        // The refresh indicator is stopped first so it does not keep spinning behind the error
        // page.
        refreshLayout.finish();
        multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        ErrorPageHelper.setError(multiStateView, msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry re-enables refresh and starts it again, then returns the view to
                // VIEW_STATE_CONTENT.
                refreshLayout.autoRefresh();
                refreshLayout.setEnableRefresh(true);
                multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            }
        });
    }
}
