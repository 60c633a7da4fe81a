/*
 * Shows one month's affairs as a pull-to-refresh list, leaving loading to its presenter and
 * handling the navigation and status screens the presenter asks for. The year and month arrive as
 * fragment arguments and are handed to the presenter in init, before the adapter is attached and
 * the first refresh runs. They are also forwarded as extras to every screen it opens. Returning
 * from either declare screen reloads the list.
 */
package net.altenex.fitax.ui.fitax.finance.affair.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import net.altenex.fitax.R;
import net.altenex.fitax.ui.fitax.base.BaseFragment;
import net.altenex.fitax.ui.fitax.common.loadingHelper.LoadingHelper;
import net.altenex.fitax.ui.fitax.common.loadingHelper.callback.OnRetryClickListener;
import net.altenex.fitax.ui.fitax.data.resp.MonthAffairResp;
import net.altenex.fitax.ui.fitax.finance.affair.declare.tax.TaxDeclareActivity;
import net.altenex.fitax.ui.fitax.finance.affair.declare.wages.WagesDeclareActivity;
import net.altenex.fitax.ui.fitax.finance.voucherbill.billlist.BillListActivity;

public class MonthAffairFragment extends BaseFragment<MonthAffairContract.View, MonthAffairContract.Presenter> implements MonthAffairContract.View {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    private LoadingHelper loadingHelper;
    String year;
    String month;

    /**
     * Stores the period under the YEAR and MONTH keys that init reads back; Android keeps fragment
     * arguments when the fragment is recreated.
     */
    public static Fragment newInstance(String year, String month) {
        MonthAffairFragment fragment = new MonthAffairFragment();
        Bundle bundle = new Bundle();
        bundle.putString("YEAR", year);
        bundle.putString("MONTH", month);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public MonthAffairContract.Presenter createPresenter() {
        return new MonthAffairPresenter();
    }

    @Override
    public MonthAffairContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_month_affair;
    }

    @Override
    public void init() {
        if (getArguments() != null) {
            year = getArguments().getString("YEAR");
            month = getArguments().getString("MONTH");
        }
        // Must run before any refresh, because the presenter builds its request period from the
        // values copied here.
        getPresenter().init(year, month);
        // The helper overlays the refresh layout to show the empty, no-network and error states,
        // and its retry button reloads the same way a pull does.
        loadingHelper = LoadingHelper.with(refresh);
        loadingHelper.setOnRetryClickListener(new OnRetryClickListener() {
            @Override
            public void onRetry(android.view.View view) {
                getPresenter().refresh();
            }
        });
        // Only pull-to-refresh is turned on, since the list has no paging.
        refresh.setEnableLoadMore(false);
        refresh.setEnableAutoLoadMore(false);
        refresh.setEnableRefresh(true);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getPresenter().refresh();
            }
        });
        recycler.setLayoutManager(new LinearLayoutManager(fetchContext()));
        // The adapter is attached before the first refresh because getAdapter creates the items
        // list that the response handler fills.
        recycler.setAdapter(getPresenter().getAdapter());
        getPresenter().refresh();
    }

    @Override
    public void turnTaxDeclare() {
        Intent intent = new Intent(fetchContext(), TaxDeclareActivity.class);
        intent.putExtra("YEAR", year);
        intent.putExtra("MONTH", month);
        // Request code 1 is the value onActivityResult checks before reloading after a
        // declaration.
        startActivityForResult(intent, 1);
    }

    @Override
    public void turnWagesDeclare() {
        Intent intent = new Intent(fetchContext(), WagesDeclareActivity.class);
        intent.putExtra("YEAR", year);
        intent.putExtra("MONTH", month);
        startActivityForResult(intent, 1);
    }

    @Override
    public void turnBill(MonthAffairResp.TicketInfoVo ticketInfo) {
        Intent intent = new Intent(fetchContext(), BillListActivity.class);
        intent.putExtra("YEAR", year);
        intent.putExtra("MONTH", month);
        // The bill list also gets the period as one year-hyphen-month string, the same format the
        // presenter sends to the server.
        intent.putExtra("periodValue", year + "-" + month);
        // Started without a result, so returning from the bill list does not reload this list.
        startActivity(intent);
    }

    @Override
    public void showEmpty() {
        loadingHelper.showEmpty("暂无本月事务哦", R.mipmap.icon_no_affair);
    }

    @Override
    public void showNoNetWork() {
        loadingHelper.showNoNetwork();
    }

    @Override
    public void showError() {
        loadingHelper.showError();
    }

    @Override
    public void finishRefresh() {
        // The presenter calls this on each delivered response, before it decides which state to
        // show.
        refresh.finishRefresh();
    }

    @Override
    public void showNormal() {
        loadingHelper.restore();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads whatever the resultCode is, so backing out of a declare screen also refreshes.
        if (requestCode == 1){
            getPresenter().refresh();
        }

    }
}
