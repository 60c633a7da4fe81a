/*
 * Shows one tax declaration period and lets the user confirm it. init sets up the loading helper,
 * title, presenter, list and a fade on the collapsing toolbar, then asks TaxDeclarePresenter to
 * load. The presenter answers through updateUi, updateStatus, showError and showNoNetWork, which
 * fill the summary texts and set the confirm button. Leaving the screen by any path ends with
 * RESULT_OK.
 */
package net.altenex.fitax.ui.fitax.finance.affair.declare.tax;

import android.content.Intent;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;

import net.altenex.fitax.R;
import net.altenex.fitax.ui.fitax.base.BaseActivity;
import net.altenex.fitax.ui.fitax.common.loadingHelper.LoadingHelper;
import net.altenex.fitax.ui.fitax.data.resp.PayTaxesResp;
import net.altenex.fitax.ui.fitax.finance.affair.feedback.FeedbackActivity;

public class TaxDeclareActivity extends BaseActivity<TaxDeclareContract.View, TaxDeclareContract.Presenter> implements TaxDeclareContract.View {

    @BindView(R.id.tv_title_sub) TextView tvTitleSub;
    @BindView(R.id.tv_remark) TextView tvRemark;
    @BindView(R.id.tv_total) TextView tvTotal;

    @BindView(R.id.recycler) RecyclerView recycler;
    @BindView(R.id.tv_total_capital) TextView tvTotalCapital;
    @BindView(R.id.tv_confirm) TextView tvConfirm;
    @BindView(R.id.scroll) NestedScrollView scrollView;

    @BindView(R.id.appbar) AppBarLayout appbar;
    @BindView(R.id.ll_title_bar) LinearLayout llTitleBar;
    @BindView(R.id.title_back_btn) ImageButton ibBack;
    @BindView(R.id.tv_middle_toolbar) TextView tvTitle;
    private LoadingHelper loadingHelper;

    @Override
    public TaxDeclareContract.Presenter createPresenter() {
        return new TaxDeclarePresenter();
    }

    @Override
    public TaxDeclareContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tax_declare;
    }

    @Override
    public void init() {
        // Created first because the failure callbacks use it, and getData below can report no
        // network at once.
        loadingHelper = LoadingHelper.with(scrollView);

        tvTitle.setText(getResources().getString(R.string.tax_declaration));
        // The shared title bar's back button is hidden; onBack is reached through the ib_back view
        // instead.
        ibBack.setVisibility(android.view.View.INVISIBLE);

        // Must run before getData, because the presenter reads the YEAR and MONTH extras here to
        // build the requested period.
        getPresenter().init(getIntent());

        recycler.setLayoutManager(new LinearLayoutManager(fetchContext()));
        // Asking for the adapter also makes the presenter create its item list, which the success
        // handler in getData fills.
        recycler.setAdapter(getPresenter().getAdapter());

        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                int totalScrollRange = appBarLayout.getTotalScrollRange();
                // Fades the title bar at twice the scroll rate. With a scroll range of 200, an
                // offset of -50 gives alpha 0.5 and an offset of -100 gives 0.
                llTitleBar.setAlpha((1.0f - Math.abs(verticalOffset) * 2.0f / totalScrollRange));
            }
        });

        getPresenter().getData();
    }

    @OnClick(R.id.ib_back)
    public void onBack() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Reports RESULT_OK whether or not anything was confirmed.
        setResult(RESULT_OK);
        finish();
    }

    @OnClick(R.id.tv_feedback)
    public void feedback() {
        startActivity(new Intent(fetchContext(), FeedbackActivity.class).putExtra("type", "FEEDBACK_CUSTOMER_TAX"));
    }

    @OnClick(R.id.tv_confirm)
    public void confirm() {
        getPresenter().confirm();
    }

    @Override
    public void showNoNetWork() {
        loadingHelper.showNoNetwork();
        // Status -1 hides the confirm button after a failed load.
        updateStatus(-1);
    }

    @Override
    public void showError() {
        loadingHelper.showError();
        updateStatus(-1);
    }

    @Override
    public void updateUi(PayTaxesResp data) {
        tvTitleSub.setText("报税期间" + data.taxDate);
        tvRemark.setText("会计备注：" + data.remark);
        tvTotal.setText(data.totalAmount);
        tvTotalCapital.setText("合计：" + data.totalAmountUpperCase);

        updateStatus(data.status);
    }

    @Override
    public void updateStatus(int status) {
        // -1：屏幕内容加载失败的状态 || 0：未确认（默认） || 1：已确认（提交情况） || 2：已申报（会计处理情况）
        if (status == -1) {
            // Only this branch changes visibility. The branches for 0, 1 and 2 never touch it, so
            // a button hidden by -1 stays hidden, and any other value leaves the button unchanged.
            tvConfirm.setVisibility(android.view.View.INVISIBLE);
        } else if (status == 0) {
            tvConfirm.setBackgroundColor(getResources().getColor(R.color.blue_008BED));
            tvConfirm.setEnabled(true);
            tvConfirm.setText("确认申报");
        } else if (status == 1) {
            tvConfirm.setBackgroundColor(getResources().getColor(R.color.grey_CCCCCC));
            tvConfirm.setEnabled(false);
            tvConfirm.setText("已确认");
        } else if (status == 2) {
            tvConfirm.setBackgroundColor(getResources().getColor(R.color.grey_CCCCCC));
            tvConfirm.setEnabled(false);
            tvConfirm.setText("已申报");
        }
    }
}
