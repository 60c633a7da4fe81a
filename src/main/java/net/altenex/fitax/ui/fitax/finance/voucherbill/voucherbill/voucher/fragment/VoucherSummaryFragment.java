/*
 * Shows one voucher summary page. It reads an aggregate record and a page count from the fragment
 * arguments, fills the header text views from them, and passes the record's item list to the
 * presenter, whose adapter backs the RecyclerView. Scrolling the app bar turns its offset into a
 * ratio that the host activity uses for its title bar. Instances need arguments set through
 * newInstance, and inside init the adapter must be attached before loadData runs.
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
import net.altenex.fitax.ui.fitax.data.resp.VoucherResp;
import net.altenex.fitax.ui.fitax.finance.voucherbill.voucherbill.voucher.VoucherActivity;

/**
 * @ Describe: 凭证汇总
 */
public class VoucherSummaryFragment extends BaseFragment<VoucherSummaryContract.View, VoucherSummaryContract.Presenter> implements VoucherSummaryContract.View {
    /**
     * Bundle keys: newInstance writes under these keys and init reads them back.
     */
    private static final String VOUCHER_AGGREGATE_VO = "VOUCHER_AGGREGATE_VO";
    private static final String SIZE = "SIZE";

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_num_numerator)
    TextView tvNumNumerator;
    @BindView(R.id.tv_num_denominator)
    TextView tvNumDenominator;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_des1)
    TextView tvVoucherNum;
    @BindView(R.id.tv_des2)
    TextView tvAppendixNum;
    @BindView(R.id.tv_date)
    TextView tvPeriod;

    @BindView(R.id.appbar)
    AppBarLayout appBar;

    /**
     * Stores the aggregate record as a Serializable and the page count as an int, so init can
     * rebuild the header from the arguments alone.
     */
    public static VoucherSummaryFragment newInstance(VoucherResp.VoucherAggregateVO voucherAggregateVO, int size) {
        VoucherSummaryFragment fragment = new VoucherSummaryFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(VOUCHER_AGGREGATE_VO, voucherAggregateVO);
        bundle.putInt(SIZE, size);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Wraps the RecyclerView and is only created in init, so the show* methods would hit null if
     * called before init.
     */
    private LoadingHelper mLoadingHelper;

    @Override
    public VoucherSummaryContract.Presenter createPresenter() {
        return new VoucherSummaryPresenter();
    }

    @Override
    public VoucherSummaryContract.View createView() {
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
        return R.layout.fragment_vouchers_summary;
    }

    @Override
    public void init() {
        // Must come first, because showEmpty in the no-arguments branch below uses it.
        mLoadingHelper = LoadingHelper.with(mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // getAdapter creates the presenter's adapter on first call; loadData calls
        // notifyDataSetChanged on that same field, so this line has to run before loadData below.
        mRecyclerView.setAdapter(getPresenter().getAdapter());

        if (getArguments() != null) {
            // The numerator is always 1 here, so with size 3 the header reads "1" and "/3".
            int index = 1;
            int size = getArguments().getInt(SIZE);
            tvNumNumerator.setText(String.valueOf(index));
            tvNumDenominator.setText("/" + size);
            // The cast value is used without a null check, so the arguments must carry this key
            // whenever they exist.
            VoucherResp.VoucherAggregateVO aggregateVO = (VoucherResp.VoucherAggregateVO) getArguments().getSerializable(VOUCHER_AGGREGATE_VO);
            tvCompany.setText(aggregateVO.companyName);
            tvVoucherNum.setText("凭证数：" + aggregateVO.voucherNum);
            tvAppendixNum.setText("附件数：" + aggregateVO.enclosureNum);
            tvPeriod.setText(aggregateVO.periodStart + "-" + aggregateVO.periodEnd);

            getPresenter().loadData(aggregateVO.voucherItemVOS);
        } else {
            // Without arguments the header keeps its layout defaults and only the list shows the
            // empty state.
            showEmpty();
        }

        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                int scrollRange = appBarLayout.getTotalScrollRange();
                // 比例
                float ratio = 1.0f - Math.abs(verticalOffset) * 2f / scrollRange;
                ((VoucherActivity) getActivity()).dismissTitleBar(ratio);
            }
        });

    }
}
