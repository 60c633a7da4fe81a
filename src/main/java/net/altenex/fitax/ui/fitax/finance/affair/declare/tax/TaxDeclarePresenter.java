/*
 * Loads and confirms the tax figures for one company and period. init stores the YEAR and MONTH
 * extras, and getAdapter creates the item list and adapter once. getData fetches a PayTaxesResp
 * for the user's enterprise and pushes its items and summary to the view. confirm posts the
 * declaration status and marks the button confirmed on success. Both requests check connectivity
 * first and go through the view's lifecycle and loading transformer.
 */
package net.altenex.fitax.ui.fitax.finance.affair.declare.tax;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import net.altenex.fitax.R;
import net.altenex.fitax.ui.fitax.base.BaseResponse;
import net.altenex.fitax.ui.fitax.common.callback.OnItemClickListener;
import net.altenex.fitax.ui.fitax.common.singleton.User;
import net.altenex.fitax.ui.fitax.common.subscriber.DefaultNetworkSubscriber;
import net.altenex.fitax.ui.fitax.data.api.TaxApi;
import net.altenex.fitax.ui.fitax.data.api.TaxStatusApi;
import net.altenex.fitax.ui.fitax.data.resp.PayTaxesResp;
import net.altenex.fitax.ui.fitax.data.resp.UserEnterprise;
import net.altenex.fitax.ui.fitax.data.resp.WageStatusResp;
import net.altenex.fitax.ui.fitax.finance.affair.declare.tax.vb.DeclareItemViewBinder;
import net.altenex.fitax.ui.fitax.util.NetWorkUtil;

public class TaxDeclarePresenter extends TaxDeclareContract.Presenter implements OnItemClickListener {

    private MultiTypeAdapter mAdapter;
    /**
     * Created lazily in getAdapter, and the success path in getData adds to it, so getAdapter must
     * run before a response arrives.
     */
    private Items items;
    private String year;
    private String month;

    @Override
    public RecyclerView.Adapter getAdapter() {
        // Lazy creation keeps one adapter and one list across calls and registers the row binder
        // for PayTaxItem only once.
        if (mAdapter == null) {
            items = new Items();
            mAdapter = new MultiTypeAdapter(items);
            mAdapter.register(PayTaxesResp.PayTaxItem.class, new DeclareItemViewBinder());
        }
        return mAdapter;
    }

    @Override
    public void getData() {
        if (NetWorkUtil.isNetConnected(getView().fetchContext())) {
            TaxApi taxApi = new TaxApi();
            UserEnterprise ue = User.getInstance().getUserEnterprise();
            // If the User singleton has no enterprise, the request goes out with an empty company
            // id.
            String companyId = "";
            if (ue != null)
                companyId = ue.enterpriseId;
            // The period string joins YEAR and MONTH with a hyphen exactly as they arrived; a
            // missing extra becomes the text null.
            taxApi.getTax(companyId, year + "-" + month)
                    .compose(getView().bindLifecycleAndThreadWithLoading())
                    .subscribe(new DefaultNetworkSubscriber<BaseResponse<PayTaxesResp>>() {
                        @Override
                        public void onNext(BaseResponse<PayTaxesResp> payTaxesRespBaseResponse) {
                            if (payTaxesRespBaseResponse.isSuccess() && payTaxesRespBaseResponse.getData() != null) {
                                // Items are appended, so a second successful load adds the rows
                                // again instead of replacing them.
                                items.addAll(payTaxesRespBaseResponse.getData().payTaxItems);
                                getView().updateUi(payTaxesRespBaseResponse.getData());
                                // The list is refreshed after updateUi, which also applies the
                                // response status to the confirm button.
                                mAdapter.notifyDataSetChanged();
                            } else {
                                // A failed flag or empty data is handled the same way as a network
                                // error.
                                getView().showError();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            getView().showError();
                        }
                    });
        } else {
            getView().showNoNetWork();
        }


    }

    @Override
    public void init(Intent intent) {
        year = intent.getStringExtra("YEAR");
        month = intent.getStringExtra("MONTH");
    }

    @Override
    public void confirm() {
        if (NetWorkUtil.isNetConnected(getView().fetchContext())) {
            TaxStatusApi taxStatusApi = new TaxStatusApi();
            String companyId = "";
            UserEnterprise userEnterprise = User.getInstance().getUserEnterprise();
            if (userEnterprise != null)
                companyId = userEnterprise.enterpriseId;

            taxStatusApi.setStatus(companyId, year + "-" + month)
                    .compose(getView().bindLifecycleAndThreadWithLoading())
                    .subscribe(new DefaultNetworkSubscriber<BaseResponse<WageStatusResp>>() {
                        @Override
                        public void onNext(BaseResponse<WageStatusResp> wageStatusRespBaseResponse) {
                            if (wageStatusRespBaseResponse.isSuccess()) {
                                // Only a successful reply moves the button to the confirmed state;
                                // the server's message is shown either way.
                                getView().updateStatus(1);
                            }
                            getView().showToast(wageStatusRespBaseResponse.getMsg());
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            getView().showToast(R.string.server_error);
                        }
                    });
        } else {
            // With no network, no request is made and no loading state is shown; only a toast
            // appears.
            getView().showToast(R.string.no_network);
        }
    }

    @Override
    public void onItemClicked(Object o) {

    }
}
