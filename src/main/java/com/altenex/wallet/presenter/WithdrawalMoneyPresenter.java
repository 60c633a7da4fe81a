/*
 * Backs the withdrawal screen with three separate requests: the user's bank card list, the
 * loose-change balance, and the service charge for an amount. Each forwards its result to the
 * attached view, and every callback returns early when no view is attached; no request is held
 * back when the view is missing. The bank-card and charge calls use DataObserver with an
 * onCallBackFail path, while the balance call uses CommonObserver and checks getCode() itself.
 */
package com.altenex.wallet.presenter;

import com.altenex.library.bean.BaseData;
import com.altenex.library.interceptor.Transformer;
import com.altenex.library.observer.CommonObserver;
import com.altenex.library.observer.DataObserver;
import com.altenex.wallet.bean.BankCardBean;
import com.altenex.wallet.bean.MyLooseChangeBean;
import com.altenex.wallet.bean.ServiceChargeBean;
import com.altenex.wallet.net.ApiHelper;
import com.altenex.wallet.view.WithdrawalMoneyView;

import java.util.HashMap;
import java.util.List;

import net.altenex.framework.base.mvp.BasePresenterImpl;

public class WithdrawalMoneyPresenter extends BasePresenterImpl<WithdrawalMoneyView> {

    public void bankCard() {

        // Cards come from the bank-card API; success passes the unwrapped list, and onCallBackFail
        // passes the whole wrapper.
        ApiHelper.getBankCardApi()
                .getBankList()
                .compose(Transformer.<BaseData<List<BankCardBean>>>switchSchedulers())
                .subscribe(new DataObserver<List<BankCardBean>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (getView()==null){
                            return;
                        }
                        getView().onError(errorMsg);
                    }

                    @Override
                    protected void onSuccess(BaseData<List<BankCardBean>> data) {
                        if (getView()==null){
                            return;
                        }
                        getView().onSuccess(data.getData());
                    }

                    @Override
                    public void onCallBackFail(BaseData<List<BankCardBean>> data) {
                        if (getView()==null){
                            return;
                        }
                        getView().onCallBackFail(data);
                    }
                });

    }

    /**
     * 获取我的零钱
     */
    public void getMyWalletData() {
        ApiHelper.wallet()
                .getMyLooseChange()
                .compose(Transformer.<BaseData<MyLooseChangeBean>>switchSchedulers())
                .subscribe(new CommonObserver<BaseData<MyLooseChangeBean>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (getView()==null){
                            return;
                        }
                        getView().MyWalletDataError(errorMsg);
                    }

                    @Override
                    protected void onSuccess(BaseData<MyLooseChangeBean> data) {
                        if (getView()==null){
                            return;
                        }
                        // A null response is ignored. Code 0 passes the whole wrapper to
                        // MyWalletDataSuccess; any other code sends the server message to
                        // MyWalletDataError, the same method that receives transport errors.
                        if (data != null) {
                            if (data.getCode() == 0) {
                                getView().MyWalletDataSuccess(data);
                            } else {
                                getView().MyWalletDataError(data.getMsg());
                            }
                        }

                    }
                });

    }

    public void showServiceMoney(String amount) {
        // The amount is sent as given, as a string under the key amount; nothing here parses or
        // checks it.
        HashMap<String, String> map = new HashMap<>();
        map.put("amount", amount);
        ApiHelper
                .wallet()
                .countServiceCharge(map)
                .compose(Transformer.<BaseData<ServiceChargeBean>>switchSchedulers())
                .subscribe(new DataObserver<ServiceChargeBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (getView()==null){
                            return;
                        }
                        getView().onError(errorMsg);
                    }

                    @Override
                    protected void onSuccess(BaseData<ServiceChargeBean> data) {
                        if (getView()==null){
                            return;
                        }
                        // Only the unwrapped ServiceChargeBean reaches the view.
                        getView().onServiceMoneySuccess(data.getData());
                    }

                    @Override
                    public void onCallBackFail(BaseData<ServiceChargeBean> data) {
                        if (getView()==null){
                            return;
                        }
                        // A failed charge calculation reports its server message through onError.
                        // The same method receives transport errors and the bank-card list's
                        // errors, so the view cannot tell the calls apart from this callback.
                        getView().onError(data.getMsg());
                    }
                });


    }
}
