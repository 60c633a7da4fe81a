/*
 * Fetches voucher data for one period and routes the result to the view. With no network it calls
 * showNoNetwork. A successful response with data goes to updateUi, and a failed response, missing
 * data or a stream error gives showError. The request uses the current user's enterprise id and,
 * when no period is given, the user's current period.
 */
package net.altenex.fitax.ui.fitax.finance.voucherbill.voucherbill.voucher;

import android.text.TextUtils;

import net.altenex.fitax.ui.fitax.base.BaseResponse;
import net.altenex.fitax.ui.fitax.common.singleton.User;
import net.altenex.fitax.ui.fitax.common.subscriber.DefaultNetworkSubscriber;
import net.altenex.fitax.ui.fitax.data.api.VoucherApi;
import net.altenex.fitax.ui.fitax.data.resp.UserEnterprise;
import net.altenex.fitax.ui.fitax.data.resp.VoucherResp;
import net.altenex.fitax.ui.fitax.finance.voucherbill.billlist.fragment.vb.Bill;
import net.altenex.fitax.ui.fitax.util.NetWorkUtil;

public class VoucherPresenter extends VoucherContract.Presenter {


    @Override
    public void loadData(String periodValue) {
        if (NetWorkUtil.isNetConnected(getView().fetchContext())) {
            VoucherApi voucherApi = new VoucherApi();
            UserEnterprise userEnterprise = User.getInstance().getUserEnterprise();
            // Without a user enterprise the id stays empty and the request is still sent.
            String enterpriseId = "";
            if (null != userEnterprise) {
                enterpriseId = userEnterprise.enterpriseId;
            }
            voucherApi.getVoucher(enterpriseId, TextUtils.isEmpty(periodValue) ? User.getInstance
                    ().getCurrentPeriod() : periodValue)
                    .compose(getView().bindLifecycleAndThreadWithLoading())
                    .subscribe(new DefaultNetworkSubscriber<BaseResponse<VoucherResp>>() {

                        @Override
                        public void onNext(BaseResponse<VoucherResp> rsp) {
                            // A success flag alone is not enough; a null payload is also treated
                            // as an error.
                            if (rsp.isSuccess() && rsp.getData() != null) {
                                getView().updateUi(rsp.getData());
                            } else {
                                getView().showError();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The default subscriber's error handling runs first, then the view
                            // switches to its error state.
                            super.onError(e);
                            getView().showError();
                        }
                    });
        } else {
            getView().showNoNetwork();
        }
    }

    @Override
    public void onItemClick(Bill bill) {

    }
}
