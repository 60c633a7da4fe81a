package net.altenex.fitax.ui.fitax.finance.webview;

import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import net.altenex.fitax.ui.fitax.base.BaseResponse;
import net.altenex.fitax.ui.fitax.base.Login;
import net.altenex.fitax.ui.fitax.common.constant.FinanceDataItemType;
import net.altenex.fitax.ui.fitax.common.singleton.FitaxConfig;
import net.altenex.fitax.ui.fitax.common.singleton.User;
import net.altenex.fitax.ui.fitax.common.subscriber.DefaultNetworkSubscriber;
import net.altenex.fitax.ui.fitax.data.api.H5AddressApi;
import net.altenex.fitax.ui.fitax.data.resp.H5Addresses;
import net.altenex.fitax.ui.fitax.data.resp.UserEnterprise;
import net.altenex.fitax.ui.fitax.util.NetWorkUtil;

/**
 * Resolves the report page: the H5 addresses held by FitaxConfig, fetched first when none are
 * held yet. The page gets the selected company and the current account period as the query
 * parameters "companyId" and "periodValue", and the session the way the API requests send it.
 */
public class WebViewPresenter extends WebViewContract.Presenter {

    /**
     * Kept so that load, which also runs from the request callback, uses the type of the latest
     * init.
     */
    private int type;

    @Override
    public void init(int type) {
        this.type = type;
        H5Addresses addresses = FitaxConfig.getInstance().getH5Addresses();
        // A held address set that lacks this type's address is fetched again rather than shown as
        // empty right away.
        if (addresses != null && !TextUtils.isEmpty(getAddress(addresses, type))) {
            load(addresses);
        } else if (!NetWorkUtil.isNetConnected(getView().fetchContext())) {
            getView().showNoNetWork();
        } else {
            fetchAddresses();
        }
    }

    private void fetchAddresses() {
        new H5AddressApi().getH5Addresses()
                .compose(getView().<BaseResponse<H5Addresses>>bindLifecycleAndThreadWithLoading())
                .subscribe(new DefaultNetworkSubscriber<BaseResponse<H5Addresses>>() {
                    @Override
                    public void onNext(BaseResponse<H5Addresses> response) {
                        // A success without data counts as an error.
                        if (response.isSuccess() && response.getData() != null) {
                            // Cached, so later reports of any type skip the fetch.
                            FitaxConfig.getInstance().setH5Addresses(response.getData());
                            load(response.getData());
                        } else {
                            getView().showToast(response.getMsg());
                            getView().showError();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super keeps the subscriber's own error handling; the error state is
                        // shown in addition.
                        super.onError(t);
                        getView().showError();
                    }
                });
    }

    private void load(H5Addresses addresses) {
        String address = getAddress(addresses, type);
        // Freshly fetched addresses can still lack this type's address; that is the empty state,
        // not an error.
        if (TextUtils.isEmpty(address)) {
            getView().showEmpty();
            return;
        }
        UserEnterprise enterprise = User.getInstance().getUserEnterprise();
        // Without a selected company the parameter goes out empty, as "companyId=". Both values
        // are passed through Uri.encode, so an & or # in them cannot split the query. For example,
        // "…/#/tax" with company 12 becomes "…/#/tax?companyId=12&periodValue=…".
        String companyId = enterprise == null || enterprise.enterpriseId == null ? "" : enterprise.enterpriseId;
        // The pages route by the hash ("/#/tax"), so their parameters follow the route.
        String url = address + (address.contains("?") ? "&" : "?") + "companyId=" + Uri.encode(companyId)
                + "&periodValue=" + Uri.encode(User.getInstance().getCurrentPeriod());
        getView().loadUrl(url, getHeaders());
    }

    /**
     * The same session headers as the API requests: "sessionId" when there is one, "accessToken"
     * when there is one and the user sends it.
     */
    private Map<String, String> getHeaders() {
        // A new map on each call. It stays empty when no session is held, and the page is then
        // requested without session headers.
        Map<String, String> headers = new HashMap<>();
        String dggToken = User.getInstance().getDggToken();
        if (!TextUtils.isEmpty(dggToken)) {
            headers.put("sessionId", dggToken);
        }
        String token = User.getInstance().getToken();
        Login user = User.getInstance().getUser();
        // The access token is added only when the user's isAddToken is true, as for the API
        // requests.
        if (!TextUtils.isEmpty(token) && user != null && user.isAddToken()) {
            headers.put("accessToken", token);
        }
        return headers;
    }

    /**
     * Address of the report type, or null for an unknown type.
     */
    private static String getAddress(H5Addresses addresses, int type) {
        // The cases must cover every tile type that opens this page. Any other type gives null,
        // which init refetches for and load then shows as empty.
        switch (type) {
            case FinanceDataItemType.FUND_SITUATION:
                return addresses.moneyStatus;
            case FinanceDataItemType.PROFIT_SITUATION:
                return addresses.profitStatus;
            case FinanceDataItemType.TAX_SITUATION:
                return addresses.taxStatus;
            case FinanceDataItemType.ASSET_LOAD_STATEMENT:
                return addresses.balanceSheet;
            case FinanceDataItemType.PROFIT_STATEMENT:
                return addresses.profitSheet;
            default:
                return null;
        }
    }
}
