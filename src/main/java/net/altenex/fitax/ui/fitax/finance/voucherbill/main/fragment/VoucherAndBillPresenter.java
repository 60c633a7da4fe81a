/*
 * Loads the summary for a year and month taken from the fragment arguments and feeds it to the
 * view. init stores the period and calls getData. getData checks connectivity, builds the request,
 * and reports success through updateUi, a failure through showError, or no network through
 * showNoNetWork. The click handlers rebuild the same year-month string for navigation.
 */
package net.altenex.fitax.ui.fitax.finance.voucherbill.main.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import net.altenex.fitax.ui.fitax.base.BaseResponse;
import net.altenex.fitax.ui.fitax.common.singleton.User;
import net.altenex.fitax.ui.fitax.common.subscriber.DefaultNetworkSubscriber;
import net.altenex.fitax.ui.fitax.data.api.VoucherCoverApi;
import net.altenex.fitax.ui.fitax.data.resp.UserEnterprise;
import net.altenex.fitax.ui.fitax.data.resp.VoucherCoverResp;
import net.altenex.fitax.ui.fitax.util.NetWorkUtil;

/**
 * 会计凭证和账簿
 */

public class VoucherAndBillPresenter extends VoucherAndBillContract.Presenter {

    /**
     * Both fields stay null when the arguments are absent. The period string then becomes
     * "null-null".
     */
    private String year;
    private String month;

    @Override
    public void init(Bundle args) {
        if (args != null) {
            year = args.getString("year");
            month = args.getString("month");
        }
        getData();
    }

    private void getData() {
        if (NetWorkUtil.isNetConnected(getView().fetchContext())) {
            VoucherCoverApi api = new VoucherCoverApi();
            VoucherCoverApi.VoucherCoverReq req = new VoucherCoverApi.VoucherCoverReq();
            UserEnterprise userEnterprise = User.getInstance().getUserEnterprise();
            // Without an enterprise on the user singleton, the request falls back to a fixed
            // company id.
            if (userEnterprise != null) {
                req.companyId = userEnterprise.enterpriseId;
            } else {
                req.companyId = "123";
            }
            // The period is sent as year, a hyphen, then month.
            req.periodValue = year + "-" + month;
            // The month is captured when the request is sent and used in the callback. A final
            // local is required for the anonymous subscriber.
            final String requestMonth = month;
            api.accountingVoucherCover(req)
                    .compose(getView().bindLifecycleAndThreadWithLoading())
                    .subscribe(new DefaultNetworkSubscriber<BaseResponse<VoucherCoverResp>>() {
                        @Override
                        public void onNext(BaseResponse<VoucherCoverResp> response) {
                            VoucherCoverResp result = response.getData();
                            // thisMonth is set only on success with a non-empty month. For
                            // example, "03" parses to 3, and a non-numeric month gives 0, which
                            // the view ignores.
                            if (response.isSuccess() && result != null) {
                                if (!TextUtils.isEmpty(requestMonth)) {
                                    int m = 0;
                                    try {
                                        m = Integer.parseInt(requestMonth);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    result.thisMonth = m;
                                }
                            } else {
                                getView().showToast(response.getMsg());
                            }
                            // Runs on both branches. A failed response still reaches updateUi,
                            // with null or with its unannotated data.
                            getView().updateUi(result);
                        }

                        @Override
                        public void onError(Throwable t) {
                            // The base subscriber's error handling runs first; then the view
                            // switches to its error state.
                            super.onError(t);
                            getView().showError();
                        }
                    });
        } else {
            getView().showNoNetWork();
        }
    }

    @Override
    public void onVoucherClick() {
        getView().turnVoucherActivity(year + "-" + month);
    }

    @Override
    public void onBillClick() {
        getView().turnBillActivity(year + "-" + month);
    }
}
