/*
 * Loads one month's finance events for the user's enterprise and flattens them into a multi-type
 * list. Each day's group becomes a date header row, one row per ticket, tax or wage entry, and a
 * closing row for that day. getAdapter creates the adapter and its items list lazily and must run
 * before a response arrives, and init sets the period that refresh sends. The row binders report
 * clicks back through onItemClicked, which turns them into navigation calls on the view.
 */
package net.altenex.fitax.ui.fitax.finance.affair.fragment;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import net.altenex.fitax.ui.fitax.base.BaseResponse;
import net.altenex.fitax.ui.fitax.common.callback.OnItemClickListener;
import net.altenex.fitax.ui.fitax.common.singleton.User;
import net.altenex.fitax.ui.fitax.common.subscriber.DefaultNetworkSubscriber;
import net.altenex.fitax.ui.fitax.data.api.MonthAffairApi;
import net.altenex.fitax.ui.fitax.data.resp.MonthAffairResp;
import net.altenex.fitax.ui.fitax.finance.affair.fragment.vb.AffairDayBottomViewBinder;
import net.altenex.fitax.ui.fitax.finance.affair.fragment.vb.AffairDayViewBinder;
import net.altenex.fitax.ui.fitax.finance.affair.fragment.vb.AffairGatherBillViewBinder;
import net.altenex.fitax.ui.fitax.finance.affair.fragment.vb.MonthAffair;
import net.altenex.fitax.ui.fitax.finance.affair.fragment.vb.MonthAffairTaxViewBinder;
import net.altenex.fitax.ui.fitax.finance.affair.fragment.vb.MonthAffairWageViewBinder;
import net.altenex.fitax.ui.fitax.util.NetWorkUtil;

public class MonthAffairPresenter extends MonthAffairContract.Presenter implements OnItemClickListener {

    private MultiTypeAdapter mAdapter;
    private Items items;
    private String year;
    private String month;

    @Override
    public RecyclerView.Adapter getAdapter() {
        // Built once; later calls return the same adapter, so items is the list shared by the
        // adapter and refresh.
        if (mAdapter == null) {
            // The adapter picks a row binder by the item's class, so a plain String is drawn as a
            // day header and a MonthAffair as that day's closing row.
            mAdapter = new MultiTypeAdapter(items = new Items());
            mAdapter.register(String.class, new AffairDayViewBinder());
            mAdapter.register(MonthAffairResp.TicketInfoVo.class, new AffairGatherBillViewBinder(this));
            mAdapter.register(MonthAffairResp.PayTaxesVO.class, new MonthAffairTaxViewBinder(this));
            mAdapter.register(MonthAffairResp.WageVO.class, new MonthAffairWageViewBinder(this));
            mAdapter.register(MonthAffair.class, new AffairDayBottomViewBinder());
        }
        return mAdapter;
    }

    @Override
    public void init(String year, String month) {
        this.year = year;
        this.month = month;
    }

    @Override
    public void refresh() {
        // When offline, no request is made and the view shows the no-network state instead.
        if (NetWorkUtil.isNetConnected(getView().fetchContext())){
            MonthAffairApi affairApi = new MonthAffairApi();
            // Stays an empty id when no enterprise is set, and the request is still sent.
            String companyId = "";
            if (User.getInstance().getUserEnterprise() != null) {
                companyId = User.getInstance().getUserEnterprise().enterpriseId;
            }
            // The period is year, a hyphen, then month, exactly as given, so year Y and month M
            // become "Y-M". The composed transformer ties the call to the view's lifecycle,
            // threading and loading indicator.
            affairApi.getFinanceEventInfo(companyId, year + "-" + month)
                    .compose(getView().bindLifecycleAndThreadWithLoading())
                    .subscribe(new DefaultNetworkSubscriber<BaseResponse<ArrayList<ArrayList<MonthAffairResp>>>>() {
                        @Override
                        public void onNext(BaseResponse<ArrayList<ArrayList<MonthAffairResp>>> response) {
                            // The pull indicator is stopped before success is checked, so it also
                            // stops for unsuccessful replies.
                            getView().finishRefresh();
                            ArrayList<ArrayList<MonthAffairResp>> dataList = response.getData();
                            if (response.isSuccess()) {
                                // A successful reply with no groups shows the empty state and
                                // leaves any earlier rows in items as they were.
                                if (dataList == null || dataList.size() == 0) {
                                    getView().showEmpty();
                                } else {
                                    getView().showNormal();
                                    // Rows are rebuilt from scratch on each successful reply. For
                                    // example, a group with a tickets entry and then a tax_confirm
                                    // entry adds four rows: the date, its TicketInfoVo, its
                                    // PayTaxesVO and a MonthAffair for that date.
                                    items.clear();
                                    for (ArrayList<MonthAffairResp> resps : dataList) {
                                        // The group's header date is taken from its first entry.
                                        String date = resps.get(0).date;
                                        items.add(date);
                                        for (MonthAffairResp resp : resps) {
                                            // Null entries are skipped, and entries whose type
                                            // matches no case add no row.
                                            if (resp == null) continue;
                                            //tickets 票据 tax_confirm 税务申报 salary_confirm 工资申报
                                            switch (resp.type){
                                                case "tickets":
                                                    // The count on the outer response is copied onto the
                                                    // nested object, because only the nested object goes
                                                    // into the list and is bound.
                                                    resp.ticketInfoVo.num = resp.takeNum;
                                                    items.add(resp.ticketInfoVo);
                                                    break;
                                                case "tax_confirm":
                                                    resp.payTaxesVO.num = resp.takeNum;
                                                    // Tax and wage rows also carry the requested month.
                                                    resp.payTaxesVO.month = month;
                                                    items.add(resp.payTaxesVO);
                                                    break;
                                                case "salary_confirm":
                                                    resp.wageVO.num = resp.takeNum;
                                                    resp.wageVO.month = month;
                                                    items.add(resp.wageVO);
                                                    break;
                                            }
                                        }
                                        items.add(new MonthAffair(date));
                                    }
                                    // A single full-change notification is sent once the whole
                                    // list is rebuilt.
                                    mAdapter.notifyDataSetChanged();
                                }
                            } else {
                                getView().showError();
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            // The base subscriber's handling runs first, then the error state is
                            // shown; finishRefresh is not called on this path.
                            super.onError(t);
                            getView().showError();
                        }
                    });
        }else {
            getView().showNoNetWork();
        }
    }

    @Override
    public void onItemClicked(Object item) {
        // The three binders built with this presenter report clicks here. The class of the clicked
        // object picks the destination, and any other type is ignored.
        if (item instanceof MonthAffairResp.TicketInfoVo) {
            if (getView() != null) {
                getView().turnBill((MonthAffairResp.TicketInfoVo) item);
            }
        }else if (item instanceof MonthAffairResp.PayTaxesVO){
            getView().turnTaxDeclare();
        }else if (item instanceof MonthAffairResp.WageVO){
            getView().turnWagesDeclare();
        }
    }

}
