/*
 * Shows one accounting voucher as a page. newInstance packs the voucher, its page number and the
 * page total into arguments. init reads them back to fill the header and hands the voucher's items
 * to the presenter for the list. It also turns the app bar's collapse offset into a fade value and
 * passes it to the hosting activity's title bar.
 */
package net.altenex.fitax.ui.fitax.finance.voucherbill.voucherbill.voucher.fragment;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;

import net.altenex.fitax.R;
import net.altenex.fitax.ui.fitax.base.BaseFragment;
import net.altenex.fitax.ui.fitax.common.loadingHelper.LoadingHelper;
import net.altenex.fitax.ui.fitax.data.resp.VoucherCoverResp;
import net.altenex.fitax.ui.fitax.finance.voucherbill.voucherbill.voucher.VoucherActivity;

public class VoucherFragment extends BaseFragment<VoucherContract.View,
        VoucherContract.Presenter> implements VoucherContract.View {

    private static final String ACCOUNTING_VOUCHER_VOS = "ACCOUNTING_VOUCHER_VOS";
    private static final String INDEX = "INDEX";
    private static final String SIZE = "SIZE";

    /**
     * index is 1-based across all pages, including the summary, so the first voucher is page 2;
     * size is the page total.
     */
    public static VoucherFragment newInstance(VoucherCoverResp.AccountingVoucherVOS
                                                      accountingVoucherVOS, int index, int size) {
        VoucherFragment fragment = new VoucherFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ACCOUNTING_VOUCHER_VOS, accountingVoucherVOS);
        bundle.putInt(INDEX, index);
        bundle.putInt(SIZE, size);
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private LoadingHelper mLoadingHelper;
    @BindView(R.id.tv_num_numerator)
    TextView tvNumNumerator;
    @BindView(R.id.tv_num_denominator)
    TextView tvNumDenominator;
    @BindView(R.id.tv_des1)
    TextView tvVoucherWord;
    @BindView(R.id.tv_des2)
    TextView tvDate;
    @BindView(R.id.tv_date)
    TextView tvPeriod;
    @BindView(R.id.appbar)
    AppBarLayout appBar;

    @Override
    public VoucherContract.Presenter createPresenter() {
        return new VoucherPresenter();
    }

    @Override
    public VoucherContract.View createView() {
        return this;
    }

    @Override
    public void showNormal() {
        mLoadingHelper.restore();
    }

    @Override
    public void showEmpty() {
        mLoadingHelper.showEmpty();
    }

    @Override
    public void showError() {
        mLoadingHelper.showError();
    }

    @Override
    public void showNoNetwork() {
        mLoadingHelper.showNoNetwork();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_vouchers;
    }

    @Override
    public void init() {
        // mLoadingHelper must exist before loadData or showEmpty run, since both go through it.
        mLoadingHelper = LoadingHelper.with(mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The presenter's loadData uses the adapter built by getAdapter, so this call must come
        // first.
        mRecyclerView.setAdapter(getPresenter().getAdapter());
        if (getArguments() != null) {
            int currentIndex = getArguments().getInt(INDEX);
            int totalSize = getArguments().getInt(SIZE);
            tvNumNumerator.setText(String.valueOf(currentIndex));
            // For example, index 3 and size 5 show "3" over "/5".
            tvNumDenominator.setText("/" + totalSize);
            VoucherCoverResp.AccountingVoucherVOS voucherVOS = (VoucherCoverResp
                    .AccountingVoucherVOS) getArguments().getSerializable
                    (ACCOUNTING_VOUCHER_VOS);
            tvVoucherWord.setText("凭证字：" + voucherVOS.wordName);
            tvDate.setText("日期：" + voucherVOS.voucherDate);
            tvPeriod.setText(voucherVOS.periodDate);
            getPresenter().loadData(voucherVOS.accountingVoucherItems);
        } else {
            // Without arguments there is no voucher to show, so the empty state appears.
            showEmpty();
        }
        appBar.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            int totalScrollRange = appBarLayout.getTotalScrollRange();
            //改变标题透明度
            VoucherActivity voucherActivity = (VoucherActivity) getActivity();
            // Example: with a range of 200, an offset of -50 gives 1 - 50*2/200 = 0.5. At -100 the
            // value reaches 0, and at full collapse it is -1. The cast requires the host to be
            // VoucherActivity.
            voucherActivity.dismissTitleBar(1 - (float) (Math.abs(verticalOffset)) * 2 /
                    (float) totalScrollRange);
        });
    }
}
