/*
 * Shows a summary card for one accounting period: company, date, voucher code, voucher count, a
 * month picture, and two cards that open the voucher and bill lists. init puts the screen in a
 * zero-count, disabled state and hands the fragment arguments to the presenter. The presenter
 * later calls back updateUi, showError or showNoNetWork. The parsed voucherSum and billSum are
 * shared by updateUi, enableCards and the two launch methods. A card click goes through the
 * presenter, which calls turnVoucherActivity or turnBillActivity with the period string.
 */
package net.altenex.fitax.ui.fitax.finance.voucherbill.main.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import net.altenex.fitax.R;
import net.altenex.fitax.ui.fitax.base.BaseFragment;
import net.altenex.fitax.ui.fitax.common.loadingHelper.LoadingHelper;
import net.altenex.fitax.ui.fitax.data.resp.VoucherCoverResp;
import net.altenex.fitax.ui.fitax.finance.voucherbill.billlist.BillListActivity;
import net.altenex.fitax.ui.fitax.finance.voucherbill.voucherbill.voucher.VoucherActivity;

public class VoucherAndBillFragment extends BaseFragment<VoucherAndBillContract.View, VoucherAndBillContract.Presenter> implements VoucherAndBillContract.View {
    /**
     * Intent extra keys read by the launched activities. VOUCHER_SUM and BILL_SUM carry ints, and
     * PERIOD_VALUE carries the period string.
     */
    public static final String VOUCHER_SUM = "voucherSum";
    public static final String BILL_SUM = "billSum";
    public static final String PERIOD_VALUE = "periodValue";
    @BindView(R.id.iv_month)
    ImageView ivMonth;
    @BindView(R.id.tv_voucher)
    TextView mTvVoucher;
    @BindView(R.id.btn_voucher)
    CardView cardVoucher;
    @BindView(R.id.tv_bill)
    TextView mTvBill;
    @BindView(R.id.btn_bill)
    CardView cardBill;
    @BindView(R.id.rl_accounting_voucher)
    RelativeLayout rlAccountingVoucher;
    @BindView(R.id.tv_account_company_name)
    TextView tvAccountCompanyName;
    @BindView(R.id.tv_account_company_period)
    TextView tvAccountCompanyPeriod;
    @BindView(R.id.tv_account_voucher_code)
    TextView tvAccountVoucherCode;
    @BindView(R.id.tv_account_voucher_num)
    TextView tvAccountVoucherNum;

    /**
     * Swaps the voucher summary area between content, empty, error and no-network states.
     */
    LoadingHelper voucherLoadingHelper;

    /**
     * Counts parsed by updateUi and passed as extras. A failed parse keeps the earlier value, so a
     * malformed count after a good one leaves the old number in place.
     */
    private int voucherSum = 0, billSum = 0;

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
        return R.layout.fragment_voucher_and_bill;
    }

    @Override
    public void init() {
        voucherLoadingHelper = LoadingHelper.with(rlAccountingVoucher);
        mTvVoucher.setText(getString(R.string.watch_voucher, 0));
        mTvBill.setText(getString(R.string.watch_bill, 0));
        enableCards(null);
        getPresenter().init(getArguments());
    }


    @OnClick(R.id.btn_bill)
    public void onMBtnBillClicked() {
        getPresenter().onBillClick();
    }

    @OnClick(R.id.btn_voucher)
    public void onMBtnVoucherClicked() {
        getPresenter().onVoucherClick();
    }

    public static VoucherAndBillFragment getInstance() {
        return new VoucherAndBillFragment();
    }

    /**
     * A null result shows the empty state and zero labels. It does not reset voucherSum or
     * billSum; enableCards still disables both cards, because the blank substitute object fails
     * its text check.
     */
    @Override
    public void updateUi(VoucherCoverResp result) {
        if (result == null) {
            voucherLoadingHelper.showEmpty(getResources().getString(R.string.no_bill), R.mipmap.image_nobill);
            mTvVoucher.setText(getString(R.string.watch_voucher, 0));
            mTvBill.setText(getString(R.string.watch_bill, 0));
            enableCards(null);
        } else {
            // Only the voucher count decides between the empty state and the content. A missing
            // bill count alone still shows the summary.
            if (TextUtils.isEmpty(result.vocherSum)) {
                voucherLoadingHelper.showEmpty(getResources().getString(R.string.no_bill), R.mipmap.image_nobill);
            } else {
                voucherLoadingHelper.restore();
            }
            tvAccountCompanyName.setText(TextUtils.isEmpty(result.companyName) ? getString(R.string.company_name_, getString(R.string.no_data)) : getString(R.string.company_name_, result.companyName));
            tvAccountCompanyPeriod.setText(TextUtils.isEmpty(result.voucherDate) ? getString(R.string.company_date_, getString(R.string.no_data)) : getString(R.string.company_date_, result.voucherDate));
            tvAccountVoucherCode.setText(TextUtils.isEmpty(result.wordSort) ? getString(R.string.company_code_, getString(R.string.no_data)) : getString(R.string.company_code_, result.wordSort));
            // An empty count uses the company_sum_ template with the no-data text; a present count
            // uses company_sum_all.
            tvAccountVoucherNum.setText(TextUtils.isEmpty(result.vocherSum) ? getString(R.string.company_sum_, getString(R.string.no_data)) : getString(R.string.company_sum_all, result.vocherSum));
            // Twelve pictures indexed by month minus one. For example, thisMonth 3 selects
            // pics[2], which is image_month3. Any value outside 1 to 12 leaves the current picture
            // as it is.
            int[] pics = {
                    R.mipmap.image_month1,
                    R.mipmap.image_month2,
                    R.mipmap.image_month3,
                    R.mipmap.image_month4,
                    R.mipmap.image_month5,
                    R.mipmap.image_month6,
                    R.mipmap.image_month7,
                    R.mipmap.image_month8,
                    R.mipmap.image_month9,
                    R.mipmap.image_month10,
                    R.mipmap.image_month11,
                    R.mipmap.image_month12
            };
            // thisMonth stays 0 when the month argument is missing or not a number
            if (result.thisMonth >= 1 && result.thisMonth <= pics.length) {
                ivMonth.setImageResource(pics[result.thisMonth - 1]);
            }
            // The counts arrive as strings. A null or non-numeric value throws here and is only
            // logged, so the field keeps its previous number.
            try {
                voucherSum = Integer.parseInt(result.vocherSum);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                billSum = Integer.parseInt(result.billSum);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The label shows the parsed int and not the raw string. For example, "007" is shown
            // as 7.
            mTvVoucher.setText(TextUtils.isEmpty(result.vocherSum) ? getString(R.string.watch_voucher, 0) : getString(R.string.watch_voucher, voucherSum));
            mTvBill.setText(TextUtils.isEmpty(result.billSum) ? getString(R.string.watch_bill, 0) : getString(R.string.watch_bill, billSum));
        }
        enableCards(result);
    }

    @Override
    public void turnVoucherActivity(String period) {
        // The extra carries the count cached by the last updateUi, not a value taken from the
        // period.
        Intent intent = new Intent(fetchContext(), VoucherActivity.class);
        intent.putExtra(VoucherAndBillFragment.VOUCHER_SUM, voucherSum);
        intent.putExtra(PERIOD_VALUE, period);
        startActivity(intent);
    }

    @Override
    public void turnBillActivity(String period) {
        Intent intent = new Intent(fetchContext(), BillListActivity.class);
        intent.putExtra(VoucherAndBillFragment.BILL_SUM, billSum);
        intent.putExtra(PERIOD_VALUE, period);
        startActivity(intent);
    }


    @Override
    public void showError() {
        voucherLoadingHelper.showError();
    }

    @Override
    public void showNoNetWork() {
        // Besides the no-network state, this resets the labels and disables both cards. Any counts
        // already cached stay in the fields.
        voucherLoadingHelper.showNoNetwork();
        mTvVoucher.setText(getString(R.string.watch_voucher, 0));
        mTvBill.setText(getString(R.string.watch_bill, 0));
        enableCards(null);
    }

    /**
     * A card is enabled only when its count string is non-empty and the parsed count is nonzero.
     * For example, vocherSum "0" parses to 0 and disables the voucher card. A null result is
     * replaced by a new blank response object, so the checks read its default fields instead of
     * dereferencing null. The text view and its card always get the same state.
     */
    private void enableCards(VoucherCoverResp result) {
        if (result == null) {
            result = new VoucherCoverResp();
        }
        boolean enableVoucher = !TextUtils.isEmpty(result.vocherSum) && voucherSum != 0;
        mTvVoucher.setEnabled(enableVoucher);
        cardVoucher.setEnabled(enableVoucher);
        boolean enableBill = !TextUtils.isEmpty(result.billSum) && billSum != 0;
        mTvBill.setEnabled(enableBill);
        cardBill.setEnabled(enableBill);
    }

}
