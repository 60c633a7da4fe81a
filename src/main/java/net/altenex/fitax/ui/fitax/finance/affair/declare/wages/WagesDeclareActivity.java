/*
 * Shows one period's wage declaration as a scrollable grid with a header row, body cells and a
 * totals strip, all filled by adapters that the presenter owns. init wires up the views, passes
 * the launching intent to the presenter and starts a load. The presenter then calls back into
 * showContent, updateStatus and the loading-state methods. Horizontal scrolling of the header and
 * totals strips is kept in step, and the confirm and landscape buttons follow the declaration
 * status.
 */
package net.altenex.fitax.ui.fitax.finance.affair.declare.wages;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;

import net.altenex.fitax.R;
import net.altenex.fitax.ui.fitax.base.BaseActivity;
import net.altenex.fitax.ui.fitax.common.loadingHelper.LoadingHelper;
import net.altenex.fitax.ui.fitax.common.scroll.DggHorizontalScrollView;
import net.altenex.fitax.ui.fitax.data.resp.WageNewResp;
import net.altenex.fitax.ui.fitax.finance.affair.declare.wages.landscape.LandscapeWagesDeclareActivity;
import net.altenex.fitax.ui.fitax.finance.affair.feedback.FeedbackActivity;

public class WagesDeclareActivity extends BaseActivity<WagesDeclareContract.View, WagesDeclareContract.Presenter> implements WagesDeclareContract.View {
    @BindView(R.id.title_back_btn)
    ImageButton ibBack;
    @BindView(R.id.ll_title_bar)
    LinearLayout llTitleBar;
    @BindView(R.id.tv_middle_toolbar)
    TextView tvTitle;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.scroll_title)
    DggHorizontalScrollView scrollTitle;
    @BindView(R.id.recycler_title)
    RecyclerView recyclerTitle;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.scroll_total)
    DggHorizontalScrollView scrollTotal;
    @BindView(R.id.recycler_total)
    RecyclerView recyclerTotal;
    @BindView(R.id.scroll)
    NestedScrollView scrollView;
    @BindView(R.id.tv_title_sub)
    TextView tvTitleSub;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.iv_creen)
    ImageView ivScreen;
    /**
     * Wraps the nested scroll view so that the loading, error and no-network states can replace
     * the grid and later restore it.
     */
    private LoadingHelper mLoadingHelper;
    /**
     * Both grid managers start with one span. showContent later sets both to the column count so
     * that header cells and body cells line up column for column.
     */
    private GridLayoutManager titleLayoutManager;
    private GridLayoutManager contentLayoutManager;

    @Override
    public WagesDeclareContract.Presenter createPresenter() {
        return new WagesDeclarePresenter();
    }

    @Override
    public WagesDeclareContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wages_declare;
    }

    @Override
    public void init() {
        mLoadingHelper = LoadingHelper.with(scrollView);
        tvTitle.setText(getResources().getString(R.string.wages_declaration));
        // The toolbar back button stays hidden. Leaving the screen goes through the separately
        // bound ib_back view or the system back key.
        ibBack.setVisibility(View.INVISIBLE);
        // Must run before refresh, because the presenter builds its request period from the year
        // and month extras it reads here.
        getPresenter().init(getIntent());
        titleLayoutManager = new GridLayoutManager(fetchContext(), 1);
        recyclerTitle.setLayoutManager(titleLayoutManager);
        // Fetching the adapters also creates the presenter's item lists and content binder, which
        // refresh's response handler writes into, so these calls must come before refresh.
        recyclerTitle.setAdapter(getPresenter().getTitleAdapter());
        contentLayoutManager = new GridLayoutManager(fetchContext(), 1);
        recycler.setLayoutManager(contentLayoutManager);
        recycler.setAdapter(getPresenter().getAdapter());
        recyclerTotal.setLayoutManager(new LinearLayoutManager(fetchContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerTotal.setAdapter(getPresenter().getTotalAdapter());
        // Each strip copies the other's x offset. The inequality check stops the two listeners
        // from calling each other back once both are at the same position.
        scrollTotal.setScrollViewListener((scrollView, x, y, oldx, oldy) -> {
            if (scrollTitle.getScrollX() != x) scrollTitle.scrollTo(x, 0);
        });
        scrollTitle.setScrollViewListener((scrollView, x, y, oldx, oldy) -> {
            if (scrollTotal.getScrollX() != x) scrollTotal.scrollTo(x, 0);
        });
        // Fades the title bar as the app bar collapses and reaches zero alpha at half the scroll
        // range. With a range of 200, an offset of -50 gives 1 - 100/200 = 0.5.
        appbar.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            int total = appBarLayout.getTotalScrollRange();
            llTitleBar.setAlpha(1 - Math.abs(verticalOffset) * 2f / total);
        });
        getPresenter().refresh();
    }

    @Override
    public void showContent(int columnSize) {
        contentLayoutManager.setSpanCount(columnSize);
        titleLayoutManager.setSpanCount(columnSize);
    }

    @OnClick(R.id.ib_back)
    public void onBack() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        finish();
    }

    @OnClick(R.id.tv_feedback)
    public void feedback() {
        startActivity(new Intent(fetchContext(), FeedbackActivity.class).putExtra("type", "FEEDBACK_CUSTOMER_WAGE"));
    }

    @OnClick(R.id.iv_creen)
    public void onIvScreenClick() {
        getPresenter().onIvScreenClick();
    }

    @OnClick(R.id.tv_confirm)
    public void confirm() {
        getPresenter().confirm();
    }

    @Override
    public void showNoNetWork() {
        mLoadingHelper.showNoNetwork();
        updateStatus(-1);
    }

    @Override
    public void showError() {
        mLoadingHelper.showError();
        updateStatus(-1);
    }

    @Override
    public void updateStatus(WageNewResp data) {
        tvTitleSub.setText("报税期间" + data.taxDate);
        tvRemark.setText("会计备注：" + data.remark);
        updateStatus(data.status);
    }

    @Override
    public void updateStatus(int status) {
        if (status == -1) {
            tvConfirm.setVisibility(View.INVISIBLE);
            ivScreen.setVisibility(View.INVISIBLE);
            return;
        }
        if (status == 0) {
            tvConfirm.setBackground(getDrawable(R.drawable.bg_round4_blue_008bed));
            tvConfirm.setEnabled(true);
            tvConfirm.setText("确认申报");
        } else if (status == 1) {
            tvConfirm.setBackground(getDrawable(R.drawable.bg_round4_grey_cccccc));
            tvConfirm.setEnabled(false);
            tvConfirm.setText("已确认");
        } else if (status == 2) {
            tvConfirm.setBackground(getDrawable(R.drawable.bg_round4_grey_cccccc));
            tvConfirm.setEnabled(false);
            tvConfirm.setText("已申报");
        }
        tvConfirm.setVisibility(View.VISIBLE);
        ivScreen.setVisibility(View.VISIBLE);
    }

    @Override
    public void turnLandscape(WageNewResp data) {
        startActivity(new Intent(fetchContext(), LandscapeWagesDeclareActivity.class).putExtra("data", data));
    }

    @Override
    public void showNormal() {
        mLoadingHelper.restore();
    }
}
