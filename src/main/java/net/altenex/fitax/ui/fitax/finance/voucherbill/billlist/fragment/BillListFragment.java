/*
 * Shows a refreshable grid of bill images for one period, which is passed in through the fragment
 * arguments. On init it reads the period, wraps the refresh layout in a loading helper and takes
 * the layout manager and adapter from the presenter. It then hands the period to the presenter
 * before asking it to load. The presenter calls back into the show methods, and each one maps a
 * list state onto the loading helper.
 */
package net.altenex.fitax.ui.fitax.finance.voucherbill.billlist.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.altenex.fitax.R;
import net.altenex.fitax.ui.fitax.base.BaseFragment;
import net.altenex.fitax.ui.fitax.common.loadingHelper.LoadingHelper;

public class BillListFragment extends BaseFragment<BillListContract.View, BillListContract.Presenter> implements BillListContract.View {
    private static final String PERIOD_VALUE = "periodValue";
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private String periodValue;
    private LoadingHelper mLoadingHelper;


    /**
     * The period goes into the arguments bundle so that init can read it back.
     */
    public static BillListFragment newInstance(String periodValue) {
        BillListFragment fragment = new BillListFragment();
        Bundle args = new Bundle();
        args.putString(PERIOD_VALUE, periodValue);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BillListContract.Presenter createPresenter() {
        return new BillListPresenter();
    }

    @Override
    public BillListContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bill_list;
    }

    @Override
    public void init() {

        // Without arguments, periodValue stays null and that null is passed on to the presenter.
        if (getArguments() != null) {
            periodValue = getArguments().getString(PERIOD_VALUE);
        }
        // The helper must exist before loadData runs, because the presenter can call a show method
        // that uses it before loadData returns, for example showNoNetwork when offline.
        mLoadingHelper = LoadingHelper.with(mRefreshLayout);
        mRecyclerView.setLayoutManager(getPresenter().getLayoutManager());
        mRecyclerView.setAdapter(getPresenter().getAdapter());
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(true);
        // init must come before loadData so that the request uses this period.
        getPresenter().init(periodValue);
        getPresenter().loadData();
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
    public void showError(String msg) {
        // A null or empty message falls back to the helper's default error display.
        if (!TextUtils.isEmpty(msg)) {
            mLoadingHelper.showError(msg);
        } else {
            mLoadingHelper.showError();
        }

    }

    @Override
    public void showNoNetwork() {
        mLoadingHelper.showNoNetwork();
    }
}
