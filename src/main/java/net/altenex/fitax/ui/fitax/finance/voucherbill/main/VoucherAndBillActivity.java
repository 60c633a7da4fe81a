/*
 * Screen with a toolbar title, a tab layout, a drop-down icon and a view pager, all bound from its
 * layout through ButterKnife annotations. Its init only sets the toolbar title to fixed text, and
 * the back button closes the activity. The presenter it creates adds nothing to the base
 * presenter.
 */
package net.altenex.fitax.ui.fitax.finance.voucherbill.main;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import net.altenex.fitax.R;
import net.altenex.fitax.ui.fitax.base.BaseActivity;
import net.altenex.fitax.ui.fitax.common.dialog.MonthAffairDropDialog;
import net.altenex.fitax.ui.fitax.common.tablayout.DggTabLayout;

public class VoucherAndBillActivity extends BaseActivity<VoucherAndBillContract.View, VoucherAndBillContract.Presenter> implements VoucherAndBillContract.View {

    @BindView(R.id.tv_middle_toolbar)
    TextView mTvMiddleToolbar;

    @BindView(R.id.tablayout)
    DggTabLayout tabLayout;

    @BindView(R.id.iv_drop)
    ImageView ivDrop;
    @BindView(R.id.pager)
    ViewPager pager;

    private MonthAffairDropDialog dropDialog;

    private int mCurrentYear;
    private int mCurrentMonth;

    @Override
    public VoucherAndBillContract.Presenter createPresenter() {
        return new VoucherAndBillPresenter();
    }

    @Override
    public VoucherAndBillContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_voucher_and_bill;
    }

    @Override
    public void init() {
        mTvMiddleToolbar.setText("本月事务");
    }

    /**
     * A click on the bound back button view calls this handler, which finishes the activity.
     */
    @OnClick(R.id.title_back_btn)
    public void onMTitleBackBtnClicked() {
        finish();
    }
}
