/*
 * Shows the finance home screen: finance and tax status cards, remaining invoices, this month's
 * to-do count and the latest accounting voucher, all filled from one FinanceResp by updateUi. init
 * wires up the views, shows empty defaults, subscribes to gradient events and asks the presenter
 * for company data; the presenter works with this screen through the FinanceMainContract view
 * methods. The detail screens behind the status cards open only when the user has an enterprise,
 * and before each one opens, a gradient event is posted on RxBus. The result for that request code
 * hides the gradient again. Pull to refresh and returning from the month affair screen both reload
 * data through the presenter.
 */
package net.altenex.fitax.ui.fitax.finance;

import com.alibaba.android.arouter.facade.annotation.Route;
import net.altenex.fitax.dgghelper.dggroute.RoutePath;

import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.functions.Consumer;

import java.util.Calendar;
import java.util.List;

import net.altenex.fitax.R;
import net.altenex.fitax.ui.fitax.base.BaseActivity;
import net.altenex.fitax.ui.fitax.common.dialog.FinanceBusinessTypeDropDialog;
import net.altenex.fitax.ui.fitax.common.dialog.FinanceCompanyDropDialog;
import net.altenex.fitax.ui.fitax.common.loadingHelper.LoadingHelper;
import net.altenex.fitax.ui.fitax.common.singleton.User;
import net.altenex.fitax.ui.fitax.data.resp.FinanceResp;
import net.altenex.fitax.ui.fitax.data.resp.UserEnterprise;
import net.altenex.fitax.ui.fitax.data.rx.MainViewGradient;
import net.altenex.fitax.ui.fitax.data.rx.RxBus;
import net.altenex.fitax.ui.fitax.data.rx.RxData;
import net.altenex.fitax.ui.fitax.finance.affair.MonthAffairActivity;
import net.altenex.fitax.ui.fitax.finance.condition.FinanceConditionActivity;
import net.altenex.fitax.ui.fitax.finance.voucherbill.voucherbill.voucher.VoucherActivity;
import net.altenex.fitax.ui.fitax.finance.warning.GeneralTaxpayerWarningActivity;
import net.altenex.fitax.ui.fitax.finance.webview.WebViewActivity;
import net.altenex.fitax.ui.fitax.util.StatusBarUtil;
import net.altenex.fitax.ui.fitax.util.StringUtil;
import net.altenex.fitax.ui.fitax.util.WindowUtil;
import net.altenex.fitax.widgets.DggSmartRefreshLayout;

/**
 * 说明：主页
 */
@Route(path = RoutePath.PATH_FINANCE)
public class FinanceMainActivity extends BaseActivity<FinanceMainContract.IView, FinanceMainContract.IPresenter> implements FinanceMainContract.IView {

    /**
     * Request code for detail screens that open while the gradient overlay is shown;
     * onActivityResult hides the overlay when any of them returns.
     */
    private static final int INTENT_DISMISS_SHADOW = 1;
    /**
     * Request code for the month affair screen; its result triggers a data reload.
     */
    private static final int INTENT_MONTH_AFFAIR = 2;
    @BindView(R.id.iv_finance_status)
    ImageView ivFinanceStatus;
    @BindView(R.id.iv_tax_status)
    ImageView ivTaxStatus;
    @BindView(R.id.appbar)
    AppBarLayout appBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler_finance_data)
    RecyclerView recycler;
    @BindView(R.id.tv_finance_status_content)
    TextView tvFinanceStatusContent;
    @BindView(R.id.tv_tax_status_content)
    TextView tvTaxStatus;
    @BindView(R.id.tv_remaining_invoices)
    TextView tvRemainingInvoices;
    @BindView(R.id.tv_month_affair)
    TextView tvMonthAffair;
    @BindView(R.id.tv_tax_declaration_confirmation)
    TextView tvTaxDeclarationConfirmation;
    @BindView(R.id.tv_wage_declaration_confirmation)
    TextView tvWageDeclarationConfirmation;
    @BindView(R.id.tv_month_affair_num)
    TextView tvMonthAffairNum;
    @BindView(R.id.rl_accounting_voucher)
    RelativeLayout rlAccountingVoucher;
    @BindView(R.id.tv_account_voucher_num)
    TextView tvAccountVoucherNum;
    @BindView(R.id.tv_account_company_name)
    TextView tvAccountCompanyName;
    @BindView(R.id.iv_month)
    ImageView ivMonth;
    @BindView(R.id.tv_account_company_period)
    TextView tvAccountCompanyPeriod;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_account_voucher_code)
    TextView tvAccountVoucherCode;
    @BindView(R.id.card_warning)
    CardView cardWarning;
    @BindView(R.id.coordinator_layout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.view_gradient)
    View viewGradient;
    @BindView(R.id.refresh_layout)
    DggSmartRefreshLayout refreshLayout;
    @BindView(R.id.scroll)
    NestedScrollView scrollView;
    @BindView(R.id.tv_no_affair)
    TextView tvNoAffair;

    /**
     * The two helpers control the empty and normal states of the scroll content and of the voucher
     * card respectively.
     */
    LoadingHelper mainLoadingHelper;
    LoadingHelper  voucherLoadingHelper;
    /**
     * Created on the first showCompanyDialog call with a non-empty list and reused after that.
     */
    private FinanceCompanyDropDialog companyDropDialog;
    private int bottomNaviBarHeight;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_finance_with_appbar;
    }

    @Override
    public FinanceMainContract.IPresenter createPresenter() {
        return new FinanceMainPresenter(fetchContext());
    }

    @Override
    public FinanceMainContract.IView createView() {
        return this;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    public void init() {
        // Zero when the device reports no navigation bar.
        bottomNaviBarHeight = WindowUtil.checkDeviceHasNavigationBar(this) ? WindowUtil.getNavigationBarHeight(fetchContext()) : 0;
        // The voucher card gets its own helper, so updateUi can show an empty state there without
        // hiding the rest of the page.
        voucherLoadingHelper = LoadingHelper.with(rlAccountingVoucher);
        mainLoadingHelper = LoadingHelper.with(scrollView);
        toolbar.setTitle("");
        // Only pull to refresh is used; load more is switched off.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reloads using the company position the presenter already holds, the same call
                // that init makes.
                getPresenter().getCompaniesData(true, getPresenter().getCompanyPos(), false);
            }
        });
        // Lets the scroll view pass scrolling on to the app bar only while it sits at the top.
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int scrollY = scrollView.getScrollY();
                // && binds tighter than ||, so this reads as a cancel, or a lifted finger with
                // scrollY at 0; either one re-enables nested scrolling.
                if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP && scrollY == 0) {
                    scrollView.setNestedScrollingEnabled(true);
                } else if (scrollY != 0){
                    scrollView.setNestedScrollingEnabled(false);
                }
                // Returning false leaves the event to the scroll view's own handling.
                return false;
            }
        });
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset runs from 0 when expanded to minus totalScrollRange when
                // collapsed, and the toolbar alpha doubles that fraction: with a range of 400, an
                // offset of -100 gives 0.5 and -200 already gives 1.
                int totalScrollRange = appBarLayout.getTotalScrollRange();

                // 标题栏渐变
                toolbar.setAlpha(Math.abs(verticalOffset) * 2f / totalScrollRange);

                // 修改状态栏颜色变化分割线
                if (verticalOffset == 0) {
                    // Full expansion and full collapse both use the dark status bar theme; the
                    // collapsed case also hides the gradient.
                    StatusBarUtil.setStatusBarDarkTheme(FinanceMainActivity.this, true);
                } else if (Math.abs(verticalOffset) == totalScrollRange){
                    StatusBarUtil.setStatusBarDarkTheme(FinanceMainActivity.this, true);
                    viewGradient.setVisibility(View.GONE);
                } else if (Math.abs(verticalOffset) > 0 && viewGradient.getVisibility() != View.VISIBLE){
                    viewGradient.setVisibility(View.GONE);
                }
            }
        });
        // Three columns for the presenter's adapter items.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        recycler.setLayoutManager(layoutManager);
        recycler.setAdapter(getPresenter().getAdapter());

        // Running updateUi on an empty FinanceResp puts every card into its default state before
        // the first load returns.
        showMainEmpty();//设置空数据

        // RxBus
        RxBus.getInstance().toObservable(MainViewGradient.class)
                .compose(bindLifecycle())
                .subscribe(new Consumer<MainViewGradient>() {
                    @Override
                    public void accept(MainViewGradient data) throws Exception {
                        // Driven by RxData.showMainViewGradient, which is posted before detail
                        // screens open and again when they return; the subscription is composed
                        // with bindLifecycle.
                        viewGradient.setVisibility(data.show ? View.VISIBLE : View.GONE);
                    }
                });

        // Initial load for the stored company position, the same call that pull to refresh makes.
        getPresenter().getCompaniesData(true, getPresenter().getCompanyPos(), false);
        getPresenter().updateLastLoginTime();

    }

    /**
     * 选择业务类型对话框
     */
    private FinanceBusinessTypeDropDialog businessTypeWindow;

    /**
     * Builds the dropdown once and reuses it; a call while it is already showing does nothing.
     */
    private void showBusinessTypeDialog() {
        if (businessTypeWindow == null){
            businessTypeWindow = new FinanceBusinessTypeDropDialog(fetchContext());
        }
        if (!businessTypeWindow.isShowing() ) {
            businessTypeWindow.showAsDropDown(toolbar, 0, 0);
        }
    }

    @OnClick(R.id.view_gradient)
    public void collapseAppbar() {
        // Tapping the overlay collapses the app bar with animation.
        appBar.setExpanded(false, true);
    }

    @OnClick(R.id.tv_title)
    public void onTitleClick() {
        showBusinessTypeDialog();
    }


    @OnClick(R.id.iv_right)
    public void onRightClick() {
        getPresenter().getCompanies();
    }

    @OnClick(R.id.rl_financial_condition)
    public void onFinancialConditionClick() {
        turnFinanceConditionActivity(0);
    }

    @OnClick(R.id.rl_bill_all)
    public void onBillAllClick() {
        // Like the warning, month affair and condition entries, this returns with a toast when no
        // enterprise is selected.
        if (User.getInstance().getUserEnterprise() == null){
            showToast(R.string.no_enterprise);
            return;
        }
        // Opens the month affair screen on its voucher bill page without a request code, so coming
        // back from it does not reload data.
        startActivity(new Intent(this, MonthAffairActivity.class).putExtra("fragmentType", MonthAffairActivity.TYPE_VOUCHER_BILL));
    }

    @OnClick(R.id.rl_tax_condition)
    public void onTaxConditionClick() {
        turnFinanceConditionActivity(1);
    }

    @OnClick(R.id.card_warning)
    public void taxpayerWarning(){
        if (User.getInstance().getUserEnterprise() == null){
            showToast(R.string.no_enterprise);
            return;
        }
        // The overlay is shown before the launch, and the INTENT_DISMISS_SHADOW result hides it.
        RxData.showMainViewGradient(true);
        Intent intent = new Intent(fetchContext(), GeneralTaxpayerWarningActivity.class);
        // Hands the presenter's current FinanceResp to the warning screen.
        intent.putExtra("financeResp", getPresenter().getFinanceResp());
        startActivityForResult(intent, INTENT_DISMISS_SHADOW);
        // The new screen slides in from the bottom, and this screen has no exit animation.
        overridePendingTransition(R.anim.enter_from_bottom, 0);
    }

    @OnClick(R.id.card_month_affair)
    public void monthAffair(){
        if (User.getInstance().getUserEnterprise() == null){
            showToast(R.string.no_enterprise);
            return;
        }
        Intent intent = new Intent(this, MonthAffairActivity.class);
        intent.putExtra("fragmentType", MonthAffairActivity.TYPE_MONTH_AFFAIR);
        // Started for a result, so coming back triggers a reload in onActivityResult.
        startActivityForResult(intent, INTENT_MONTH_AFFAIR);
    }

    @OnClick(R.id.rl_accounting_voucher)
    public void rlAccountingVoucherClick(){
        // Opens the voucher screen with type 0, without the enterprise check the other entries
        // make.
        Intent intent = new Intent(this, VoucherActivity.class);
        intent.putExtra("type", 0);
        startActivity(intent);
    }

    /**
     * @param type 财务类型
     */
    private void turnFinanceConditionActivity(int type) {
        // type is 0 from the financial condition card and 1 from the tax condition card; both
        // share the enterprise check, the overlay and the slide-in used by the warning card.
        if (User.getInstance().getUserEnterprise() == null){
            showToast(R.string.no_enterprise);
            return;
        }
        RxData.showMainViewGradient(true);
        Intent intent = new Intent(this, FinanceConditionActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("financeResp", getPresenter().getFinanceResp());
        startActivityForResult(intent, INTENT_DISMISS_SHADOW);
        overridePendingTransition(R.anim.enter_from_bottom, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are told apart only by request code; resultCode and data are not read.
        if (requestCode == INTENT_DISMISS_SHADOW){
            //淡出覆盖图
            RxData.showMainViewGradient(false);
        } else if (requestCode == INTENT_MONTH_AFFAIR) {
            // Reloads whenever the month affair screen returns, whatever its result.
            getPresenter().getCompaniesData(false, true, -1);
        }
    }

    @Override
    public void showCompanyDialog(final List<UserEnterprise> companies) {
        // A null or empty list shows nothing.
        if (companies == null || companies.size() == 0) return;
        if (companyDropDialog == null) {
            // The dialog and its listener are built from the first non-empty list and the
            // presenter's position at that time; later calls reuse them, so the captured list
            // stays the first one.
            companyDropDialog = new FinanceCompanyDropDialog(fetchContext(), companies, getPresenter().getCompanyPos());
            companyDropDialog.setOnSelectedChangedListener(new FinanceCompanyDropDialog.OnSelectedChangedListener() {
                @Override
                public void onChanged(int position) {
                    // The presenter switches company first; then, if User holds an enterprise, it
                    // is broadcast with the action and the extra key both set to UserEnterprise,
                    // and the broadcast is skipped when none is set.
                    getPresenter().onCompanyChange(companies, position);
                    UserEnterprise enterprise = User.getInstance().getUserEnterprise();
                    if (enterprise != null){
                        Intent intent = new Intent("UserEnterprise");
                        intent.putExtra("UserEnterprise", enterprise);
                        fetchContext().sendBroadcast(intent);
                    }
                }
            });
        }
        // Not shown again while it is already open.
        if (!companyDropDialog.isShowing()) companyDropDialog.showAsDropDown(toolbar, 0, 0);
    }

    @Override
    public void turnWeb(int type) {
        // type is passed unchanged to the web view screen.
        Intent intent = new Intent(fetchContext(), WebViewActivity.class);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    @Override
    public void showMainEmpty() {
        // A fresh FinanceResp sends every card to its default state through updateUi's fallbacks.
        FinanceResp resp = new FinanceResp();
        updateUi(resp);
    }

    @Override
    public void updateUi(FinanceResp resp) {
        // Ends any running pull to refresh, so both loaded and empty results stop the spinner.
        refreshLayout.finish();
        // A null response or null sub-objects are replaced with empty ones, so the code below can
        // read their fields without checks.
        if (resp == null){
            resp = new FinanceResp();
        }
        if (resp.financeVO == null){
            resp.financeVO = new FinanceResp.FinanceVO();
        }
        if (resp.taxationVO == null){
            resp.taxationVO = new FinanceResp.TaxationVO();
        }
        if (resp.taxpayerWarningVO == null) {
            resp.taxpayerWarningVO = new FinanceResp.TaxpayerWarningVO();
        }
        // 财务状况
        tvFinanceStatusContent.setText(TextUtils.isEmpty(resp.financeVO.tag)?getString(R.string.good):resp.financeVO.tag);
        // The warning icon needs both a tag and a score under 60: a tag with score 45 shows it,
        // while an empty tag shows the good text and hides the icon whatever the score.
        ivFinanceStatus.setVisibility(!TextUtils.isEmpty(resp.financeVO.tag) && resp.financeVO.score < 60 ? View.VISIBLE : View.GONE);
        // 纳税状况
        tvTaxStatus.setText(TextUtils.isEmpty(resp.taxationVO.tag)?getString(R.string.good):resp.taxationVO.tag);
        ivTaxStatus.setVisibility(!TextUtils.isEmpty(resp.taxationVO.tag) && resp.taxationVO.score < 60 ? View.VISIBLE : View.GONE);

        // 剩余发票
        tvRemainingInvoices.setText(TextUtils.isEmpty(resp.taxpayerWarningVO.leftAmount)?getString(R.string.remaining_invoices_empty):StringUtil.commaFormat(resp.taxpayerWarningVO.leftAmount));

        // 本月事项
        if (resp.thisMonth == 0){
            // Calendar.MONTH counts from 0, so adding 1 gives 1 to 12; the value is written back
            // into resp and later selects the month image.
            resp.thisMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
        }
        // The month is formatted with 月 appended, as in 3月.
        tvMonthAffair.setText(getString(R.string.month_affair_num, resp.thisMonth + "月"));
        // 待办事项
        resp.todoNum = resp.whetherPayTaxes + resp.whetherWage;
        tvMonthAffairNum.setText(String.valueOf(resp.todoNum));
        tvMonthAffairNum.setVisibility(resp.todoNum > 0 ? View.VISIBLE : View.GONE);
        tvNoAffair.setVisibility(resp.todoNum > 0 ? View.GONE : View.VISIBLE);
        //  本月事项已申报完成
        tvTaxDeclarationConfirmation.setVisibility(View.VISIBLE);
        // Both confirmation labels are made visible whatever the response holds.
        tvWageDeclarationConfirmation.setVisibility(View.VISIBLE);

        // A missing cover or an empty voucher sum puts the voucher card into its empty state with
        // the no-bill image; otherwise restore brings the normal card back before it is filled.
        if (resp.accountingCoverVO == null || TextUtils.isEmpty(resp.accountingCoverVO.vocherSum)){
            voucherLoadingHelper.showEmpty(getResources().getString(R.string.no_bill), R.mipmap.image_nobill);
        }else {
            voucherLoadingHelper.restore();
            // Each field falls back to the no-data text inside the same labelled format when its
            // value is empty.
            tvAccountCompanyName.setText(TextUtils.isEmpty(resp.accountingCoverVO.companyName) ?getString(R.string.company_name_, getString(R.string.no_data)) :  getString(R.string.company_name_, resp.accountingCoverVO.companyName));
            tvAccountCompanyPeriod.setText(TextUtils.isEmpty(resp.accountingCoverVO.voucherDate) ? getString(R.string.company_date_, getString(R.string.no_data)) : getString(R.string.company_date_, resp.accountingCoverVO.voucherDate));
            tvAccountVoucherCode.setText(TextUtils.isEmpty(resp.accountingCoverVO.wordSort) ? getString(R.string.company_code_, getString(R.string.no_data)) :  getString(R.string.company_code_, resp.accountingCoverVO.wordSort));
            tvAccountVoucherNum.setText(TextUtils.isEmpty(resp.accountingCoverVO.vocherSum) ? getString(R.string.company_sum_, getString(R.string.no_data)) :  getString(R.string.company_sum_all, resp.accountingCoverVO.vocherSum));
            int[] resIds = new int[] {R.mipmap.image_month1, R.mipmap.image_month2, R.mipmap.image_month3, R.mipmap.image_month4,
                    R.mipmap.image_month5, R.mipmap.image_month6, R.mipmap.image_month7, R.mipmap.image_month8,
                    R.mipmap.image_month9, R.mipmap.image_month10, R.mipmap.image_month11, R.mipmap.image_month12};
            // The array is indexed by month minus 1, so thisMonth 3 picks image_month3.
            ivMonth.setImageResource(resIds[resp.thisMonth - 1]);
        }
    }

    @Override
    public void showNoNetWork() {
        // Only shows a toast; the cards keep whatever they last displayed.
        Toast.makeText(fetchContext(), getResources().getString(R.string.no_network), Toast.LENGTH_LONG).show();

    }

    @OnClick(R.id.iv_back)
    public void onBack() {
        onBackPressed();
    }

}
