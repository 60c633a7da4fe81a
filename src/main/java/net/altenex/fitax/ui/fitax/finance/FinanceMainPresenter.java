/*
 * Drives the finance home screen: it loads the user's companies, fetches the selected company's
 * finance summary, and turns taps on finance items into web page requests. Company data lives in
 * the User singleton. getCompaniesData() reads it from there, or downloads and saves it.
 * getMainData() then fetches finance data for User's current enterprise, pushes it to the view and
 * keeps the last successful response in financeResp. companyPos is the fallback whenever a caller
 * passes -1. Each network request is preceded by a connectivity check.
 */
package net.altenex.fitax.ui.fitax.finance;

import android.content.Context;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.altenex.library.interceptor.Transformer;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

import net.altenex.fitax.R;
import net.altenex.fitax.ui.fitax.base.BaseResponse;
import net.altenex.fitax.ui.fitax.common.callback.OnItemClickListener;
import net.altenex.fitax.ui.fitax.common.singleton.FitaxConfig;
import net.altenex.fitax.ui.fitax.common.singleton.User;
import net.altenex.fitax.ui.fitax.common.subscriber.DefaultNetworkSubscriber;
import net.altenex.fitax.ui.fitax.data.api.FinanceApi;
import net.altenex.fitax.ui.fitax.data.api.H5AddressApi;
import net.altenex.fitax.ui.fitax.data.api.UpdateLastLoginTimeApi;
import net.altenex.fitax.ui.fitax.data.api.UserEnterpriseApi;
import net.altenex.fitax.ui.fitax.data.resp.FinanceResp;
import net.altenex.fitax.ui.fitax.data.resp.H5Addresses;
import net.altenex.fitax.ui.fitax.data.resp.UserEnterprise;
import net.altenex.fitax.ui.fitax.data.rx.RxData;
import net.altenex.fitax.ui.fitax.finance.adapter.FinanceDataViewBinder;
import net.altenex.fitax.ui.fitax.finance.entity.FinanceDataItem;
import net.altenex.fitax.ui.fitax.util.NetWorkUtil;

class FinanceMainPresenter extends FinanceMainContract.IPresenter implements OnItemClickListener<FinanceDataItem> {
    private FinanceMainModel mModel;
    private MultiTypeAdapter mAdapter;
    /**
     * Starts at 0 and changes only in onCompanyChange(). It is the fallback for position -1 and is
     * separate from User's own current position, which getCompanyPos() reads.
     */
    private int companyPos;
    /**
     * Null until getMainData() succeeds or getFinanceResp() creates an empty one. A failed reload
     * leaves the previous value in place.
     */
    private FinanceResp financeResp;

    /**
     * The adapter wraps the model's Items directly and registers a FinanceDataViewBinder with this
     * presenter as its click listener, so a tap on a grid item ends in onItemClicked().
     */
    public FinanceMainPresenter(Context context) {
        mModel = new FinanceMainModel(context);
        mAdapter = new MultiTypeAdapter(mModel.getItems());
        mAdapter.register(FinanceDataItem.class, new FinanceDataViewBinder(this));
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void getCompaniesData(boolean showCompaniesDialog, boolean updateUi, int position, boolean toast) {
        // -1 means reuse companyPos. The resolved position only matters on the download path
        // below.
        if (position == -1) {
            position = companyPos;
        }
        ArrayList<UserEnterprise> userEnterprises = User.getInstance().getUserEnterprises();
        if (userEnterprises != null && userEnterprises.size() > 0) {
            if (showCompaniesDialog) {
                getView().showCompanyDialog(userEnterprises);
            }
            if (updateUi) {
                getMainData();
            }
        } else {
            // Captured as final for the callback. After saving, the list must be longer than this
            // position: for example, position 2 needs at least three enterprises. Otherwise the
            // empty state is shown, plus the no-enterprise toast if toast is set.
            final int showCompanyPos = position;
            if (NetWorkUtil.isNetConnected(getView().fetchContext())) {
                UserEnterpriseApi enterpriseApi = new UserEnterpriseApi();
                // Passes the view's bindLifecycleAndThreadWithLoading() transformer, unlike the
                // three-argument overload further down.
                enterpriseApi.findUserEnterprise(getView().bindLifecycleAndThreadWithLoading(),
                        new DefaultNetworkSubscriber<BaseResponse<ArrayList<UserEnterprise>>>() {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                getView().showToast(R.string.server_error);
                            }

                            @Override
                            public void onNext(BaseResponse<ArrayList<UserEnterprise>> response) {
                                ArrayList<UserEnterprise> enterprises = response.getData();
                                if (response.isSuccess() && enterprises != null) {
                                    User.getInstance().saveEnterprises(enterprises);
                                    // User's selection is updated before the size check, so it is
                                    // set even when the position is out of range.
                                    User.getInstance().onEnterprisesChanged(showCompanyPos);
                                    if (enterprises.size() > showCompanyPos) {
                                        if (showCompaniesDialog) {
                                            getView().showCompanyDialog(enterprises);
                                        }
                                        if (updateUi) {
                                            getMainData();
                                        }
                                    } else {
                                        getView().showMainEmpty();
                                        if (toast) {
                                            getView().showToast(R.string.no_enterprise);
                                        }
                                    }
                                } else {
                                    getView().showToast(response.getMsg());
                                }
                            }
                        });
            } else {
                getView().showNoNetWork();
            }
        }
    }

    @Override
    public void getCompaniesData(boolean showCompaniesDialog, boolean updateUi, int Position) {
        // Defaults toast to true.
        getCompaniesData(showCompaniesDialog, updateUi, Position, true);
    }

    @Override
    public FinanceResp getFinanceResp() {
        // Fills both levels lazily, so callers always get a non-null response with a non-null
        // financeVO, even before any data has loaded. The placeholder is stored and returned again
        // on later calls.
        if (financeResp == null) {
            financeResp = new FinanceResp();
        }
        if (financeResp.financeVO == null) {
            financeResp.financeVO = new FinanceResp.FinanceVO();
        }
        return financeResp;
    }

    @Override
    public void updateLastLoginTime() {
        if (NetWorkUtil.isNetConnected(getView().fetchContext())) {
            UpdateLastLoginTimeApi timeApi = new UpdateLastLoginTimeApi();
            // The user is not told whether this succeeded or failed.
            timeApi.updateLastLoginTime().compose(getView().bindLifecycleAndThreadWithLoading())
                    .subscribe(new DefaultNetworkSubscriber<BaseResponse>() {
                        @Override
                        public void onNext(BaseResponse baseResponse) {
                            baseResponse.isSuccess();
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    });
        }
    }

    private void getMainData() {
        // Reads the enterprise from User, not from companyPos, so callers must update User's
        // selection first, as onCompanyChange() and the company download do. A missing company or
        // enterpriseId gives the empty state without a request.
        UserEnterprise company = User.getInstance().getUserEnterprise();
        if (company != null && company.enterpriseId != null) {
            if (NetWorkUtil.isNetConnected(getView().fetchContext())) {
                FinanceApi api = new FinanceApi();
                api.getFinanceData(company.enterpriseId)
                        .compose(getView().bindLifecycleAndThreadWithLoading())
                        .subscribe(new DefaultNetworkSubscriber<BaseResponse<FinanceResp>>() {
                            @Override
                            public void onNext(BaseResponse<FinanceResp> response) {
                                FinanceResp resp = response.getData();
                                if (response.isSuccess() && resp != null) {
                                    //当前账套月份+1
                                    resp.thisMonth = User.getInstance().getCurrentPeriodMonth() + 1;
                                    // Cached only after a successful response, so after a failure
                                    // getFinanceResp() still returns the last good data.
                                    financeResp = resp;
                                    getView().updateUi(resp);
                                } else {
                                    getView().showToast(response.getMsg());
                                    getView().showMainEmpty();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                getView().showToast(R.string.server_error);
                                getView().showMainEmpty();
                            }
                        });
            } else {
                getView().showToast(R.string.no_network);
                getView().showMainEmpty();
            }
        } else {
            getView().showMainEmpty();
        }
    }

    @Override
    public void onCompanyChange(List<UserEnterprise> lists, int Position) {
        // Order matters. The position is stored here and pushed to User before getMainData() runs,
        // because getMainData() reads the company from User. RxData.showRefreshAccountbook
        // receives the same position before the reload.
        companyPos = Position;
        User.getInstance().onEnterprisesChanged(companyPos);
        RxData.showRefreshAccountbook(companyPos);
        getMainData();
    }

    @Override
    public int getCompanyPos() {
        // -1 from User becomes 0; any other value passes through unchanged, e.g. 3 stays 3.
        int tempPos = User.getInstance().getCurrentCompanyPos();
        return tempPos == -1 ? 0 : tempPos;
    }

    @Override
    public void getH5Addresses() {
        if (NetWorkUtil.isNetConnected(getView().fetchContext())) {
            H5AddressApi addressApi = new H5AddressApi();
            addressApi.getH5Addresses()
                    .compose(getView().bindLifecycleAndThreadWithLoading())
                    .subscribe(new DefaultNetworkSubscriber<BaseResponse<H5Addresses>>() {
                        @Override
                        public void onNext(BaseResponse<H5Addresses> h5AddressesBaseResponse) {
                            // Addresses are stored in FitaxConfig only when the response succeeds
                            // and carries data; otherwise the server message is shown. Offline
                            // only shows a toast.
                            if (h5AddressesBaseResponse.isSuccess() && h5AddressesBaseResponse.getData() != null) {
                                FitaxConfig.getInstance().setH5Addresses(h5AddressesBaseResponse.getData());
                            } else {
                                getView().showToast(h5AddressesBaseResponse.getMsg());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    });
        } else {
            getView().showToast(R.string.no_network);
        }
    }

    @Override
    public void getCompanies() {
        // Shows the picker without reloading finance data. Position 0 only matters when the list
        // has to be downloaded, where it requires at least one enterprise.
        getCompaniesData(true, false, 0);
    }

    @Override
    public void onItemClicked(FinanceDataItem financeDataItem) {
        // Checks the company before the network, so without a company the user sees the
        // no-enterprise message even when offline.
        UserEnterprise company = User.getInstance().getUserEnterprise();
        if (company == null || TextUtils.isEmpty(company.enterpriseId)) {
            getView().showToast(R.string.no_enterprise);
        } else {
            if (!NetWorkUtil.isNetConnected(getView().fetchContext())) {
                getView().showToast(R.string.no_network);
            } else {
                getView().turnWeb(financeDataItem.type);
            }
        }
    }

    @Override
    public void getCompaniesData(boolean updateUi, int position, boolean toast) {
        final int showCompanyPos;
        if (position == -1) {
            showCompanyPos = companyPos;
        } else {
            showCompanyPos = position;
        }
        if (NetWorkUtil.isNetConnected(getView().fetchContext())) {
            UserEnterpriseApi enterpriseApi = new UserEnterpriseApi();
            // Uses Transformer.switchSchedulers() rather than the view's loading transformer.
            enterpriseApi.findUserEnterprise(Transformer.switchSchedulers(),
                    new DefaultNetworkSubscriber<BaseResponse<ArrayList<UserEnterprise>>>() {
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            getView().showToast(R.string.server_error);
                            getView().showMainEmpty();
                        }

                        @Override
                        public void onNext(BaseResponse<ArrayList<UserEnterprise>> response) {
                            ArrayList<UserEnterprise> enterprises = response.getData();
                            if (response.isSuccess() && enterprises != null) {
                                User.getInstance().saveEnterprises(enterprises);
                                User.getInstance().onEnterprisesChanged(showCompanyPos);
                                // Same size rule as the other overload: for example, position 1
                                // with only one enterprise gives the empty state. Here, though,
                                // the toast flag applies only to an unsuccessful response.
                                if (enterprises.size() > showCompanyPos) {
                                    if (updateUi) {
                                        getMainData();
                                    }
                                } else {
                                    getView().showMainEmpty();
                                }
                            } else {
                                getView().showMainEmpty();
                                if (toast) {
                                    getView().showToast(R.string.no_enterprise);
                                }
                            }
                        }
                    });
        } else {
            // Offline only shows a toast here, without the empty state.
            getView().showToast(R.string.no_network);
        }
    }
}
