/*
 * Loads one month's wage table for the user's enterprise, flattens it into grid cells and feeds
 * three adapters: header titles, body cells and totals. init stores the year and month, and the
 * adapter getters create the item lists on first use. refresh then fills those lists from the
 * response and reports the status and column count to the view. confirm posts the stored wage
 * total back for the same period, and the latest response is kept for the landscape view.
 */
package net.altenex.fitax.ui.fitax.finance.affair.declare.wages;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import net.altenex.fitax.R;
import net.altenex.fitax.ui.fitax.base.BaseResponse;
import net.altenex.fitax.ui.fitax.common.callback.OnItemClickListener;
import net.altenex.fitax.ui.fitax.common.singleton.User;
import net.altenex.fitax.ui.fitax.common.subscriber.DefaultNetworkSubscriber;
import net.altenex.fitax.ui.fitax.data.api.WageApi;
import net.altenex.fitax.ui.fitax.data.api.WageStatusApi;
import net.altenex.fitax.ui.fitax.data.resp.UserEnterprise;
import net.altenex.fitax.ui.fitax.data.resp.WageNewResp;
import net.altenex.fitax.ui.fitax.data.resp.WageStatusResp;
import net.altenex.fitax.ui.fitax.finance.affair.declare.wages.vb.WagesDeclareItemViewBinder;
import net.altenex.fitax.ui.fitax.finance.affair.declare.wages.vb.WagesDeclareTitleItemViewBinder;
import net.altenex.fitax.ui.fitax.finance.affair.declare.wages.vb.WagesDeclareTotalItemViewBinder;
import net.altenex.fitax.ui.fitax.util.NetWorkUtil;

public class WagesDeclarePresenter extends WagesDeclareContract.Presenter implements OnItemClickListener {
    /**
     * Holds the value of the totals entry keyed shouldWages from the last load. It stays empty if
     * no such entry was present, and it is what confirm sends.
     */
    private String wagesTotal = "";
    private Items mTitleItems;
    private MultiTypeAdapter mTitleAdapter;
    private Items mTotalItems;
    private MultiTypeAdapter mTotalAdapter;
    private Items items;
    private MultiTypeAdapter mAdapter;
    private String year;
    private String month;
    /**
     * Default values until a response arrives. refresh replaces both with the header and row
     * counts, never below 1.
     */
    private int column = 10;
    private int raw = 10;
    private WagesDeclareItemViewBinder contentVb;
    private WageNewResp data;

    @Override
    public RecyclerView.Adapter getAdapter() {
        // Creating the adapter on first use also creates items and contentVb. refresh writes to
        // both, so this getter must be called before any load completes.
        if (mAdapter == null) {
            mAdapter = new MultiTypeAdapter(items = new Items());
            contentVb = new WagesDeclareItemViewBinder();
            mAdapter.register(String.class, contentVb);
        }
        return mAdapter;
    }

    @Override
    public RecyclerView.Adapter getTotalAdapter() {
        if (mTotalAdapter == null) {
            mTotalAdapter = new MultiTypeAdapter(mTotalItems = new Items());
            mTotalAdapter.register(WageNewResp.Header.class, new WagesDeclareTotalItemViewBinder());
        }
        return mTotalAdapter;
    }

    @Override
    public RecyclerView.Adapter getTitleAdapter() {
        if (mTitleAdapter == null) {
            mTitleAdapter = new MultiTypeAdapter(mTitleItems = new Items());
            mTitleAdapter.register(WageNewResp.Header.class, new WagesDeclareTitleItemViewBinder());
        }
        return mTitleAdapter;
    }

    @Override
    public void refresh() {
        // Without a connection no request is made and the view shows its no-network state.
        if (NetWorkUtil.isNetConnected(getView().fetchContext())) {
            WageApi api = new WageApi();
            // Falls back to an empty id when the user has no enterprise, so the request is still
            // sent.
            String id = "";
            UserEnterprise enterprise = User.getInstance().getUserEnterprise();
            if (enterprise != null) {
                id = enterprise.enterpriseId;
            }
            // The period is the year and month joined by a hyphen. If either extra was absent, the
            // text null appears in its place.
            api.getWage(id, year + "-" + month)
                    .compose(getView().bindLifecycleAndThreadWithLoading())
                    .subscribe(new DefaultNetworkSubscriber<BaseResponse<WageNewResp>>() {
                        @Override
                        public void onNext(BaseResponse<WageNewResp> response) {
                            WageNewResp data = response.getData();
                            // Stored before the success check, so the landscape view receives
                            // whatever this response carried, even null.
                            WagesDeclarePresenter.this.data = data;
                            if (response.isSuccess() && data != null) {
                                getView().showNormal();
                                getView().updateStatus(data);

                                // An empty or missing list counts as one. For example, 5 headers
                                // and 3 body rows give column 5 and raw 3.
                                column = data.header == null || data.header.size() == 0 ? 1 : data.header.size();
                                raw = data.body == null || data.body.size() == 0 ? 1 : data.body.size();
                                contentVb.setColumnAndRaw(column, raw);
                                //记录总列数
                                getView().showContent(column);

                                // The header keys fix the column order, and each body row is read
                                // in that order.
                                List<String> fieldList = new ArrayList<>();
                                if (data.header != null) {
                                    for (WageNewResp.Header header : data.header) {
                                        fieldList.add(header.key);
                                    }
                                }
                                //生成Adapter数据集合
                                if (data.body != null) {
                                    // Cells are appended row by row, so 3 rows of 5 keys add 15
                                    // strings that the 5-span grid lays out as the table. A key
                                    // missing from a row becomes an empty cell.
                                    for (Map<String, String> row : data.body) {
                                        for (String key : fieldList) {
                                            String cell = row.get(key);
                                            items.add(cell == null ? "" : cell);
                                        }
                                    }
                                }

                                if (data.count != null) {
                                    for (WageNewResp.Header header : data.count) {
                                        // If several entries share this key, the last one wins.
                                        if ("shouldWages".equals(header.key)) {
                                            wagesTotal = header.value;
                                        }
                                    }
                                }
                                //刷新
                                if (data.header != null) {
                                    mTitleItems.addAll(data.header);
                                }
                                if (data.count != null) {
                                    mTotalItems.addAll(data.count);
                                }

                                // All three adapters are refreshed together, after their lists
                                // have been filled.
                                mTitleAdapter.notifyDataSetChanged();
                                mAdapter.notifyDataSetChanged();
                                mTotalAdapter.notifyDataSetChanged();
                            } else {
                                // An unsuccessful response or missing data shows the error state,
                                // which also hides the actions.
                                getView().showError();
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            super.onError(throwable);
                            getView().showError();
                        }
                    });
        } else {
            getView().showNoNetWork();
        }
    }

    @Override
    public void init(Intent intent) {
        // Either extra is null if the launching intent does not supply it.
        year = intent.getStringExtra("YEAR");
        month = intent.getStringExtra("MONTH");
    }

    @Override
    public void confirm() {
        if (NetWorkUtil.isNetConnected(getView().fetchContext())) {
            WageStatusApi api = new WageStatusApi();
            String id = "";
            UserEnterprise enterprise = User.getInstance().getUserEnterprise();
            if (enterprise != null) {
                id = enterprise.enterpriseId;
            }
            // Sends the total captured by the last refresh. Confirming before any load has
            // finished sends an empty string.
            api.setWageStatus(id, year + "-" + month, wagesTotal)
                    .compose(getView().bindLifecycleAndThreadWithLoading())
                    .subscribe(new DefaultNetworkSubscriber<BaseResponse<WageStatusResp>>() {
                        @Override
                        public void onNext(BaseResponse<WageStatusResp> wageStatusRespBaseResponse) {
                            // Only a successful response switches the button to the confirmed
                            // state. The server message is shown in either case.
                            if (wageStatusRespBaseResponse.isSuccess()) {
                                getView().updateStatus(1);
                            }
                            getView().showToast(wageStatusRespBaseResponse.getMsg());
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            super.onError(throwable);
                            getView().showToast(R.string.server_error);
                        }
                    });
        } else {
            getView().showToast(R.string.no_network);
        }
    }

    @Override
    public void onIvScreenClick() {
        // Passes the last stored response, which is null until a load returns.
        getView().turnLandscape(data);
    }

    @Override
    public void onItemClicked(Object t) {

    }
}
