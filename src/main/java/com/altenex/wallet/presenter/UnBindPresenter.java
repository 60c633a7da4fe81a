/*
 * Unbinds a bank card by its id and reports the outcome to the attached view. It calls the
 * bank-card API rather than the wallet API, and every callback returns early when no view is
 * attached.
 */
package com.altenex.wallet.presenter;

import com.altenex.library.bean.BaseData;
import com.altenex.library.interceptor.Transformer;
import com.altenex.library.observer.DataObserver;
import com.altenex.wallet.net.ApiHelper;
import com.altenex.wallet.view.UnBindView;

import java.util.HashMap;

import net.altenex.framework.base.mvp.BasePresenterImpl;

public class UnBindPresenter extends BasePresenterImpl<UnBindView> {

    public void unBindBankCard(String bankCardId) {
        HashMap<String, String> map = new HashMap<>();
        // The id is the only field sent, and the request goes out even when no view is attached.
        map.put("bankCardId", bankCardId);
        ApiHelper.getBankCardApi()
                .unBindBanckCard(map)
                .compose(Transformer.<BaseData<String>>switchSchedulers())
                .subscribe(new DataObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (getView()==null){
                            return;
                        }
                        getView().onError(errorMsg);
                    }

                    @Override
                    protected void onSuccess(BaseData<String> data) {
                        if (getView()==null){
                            return;
                        }
                        // Success and onCallBackFail both pass only the server message, while
                        // transport errors go to onError with the observer's error text.
                        getView().onUnBindSuc(data.getMsg());
                    }

                    @Override
                    public void onCallBackFail(BaseData<String> data) {
                        if (getView()==null){
                            return;
                        }
                        getView().onCallBackFail(data.getMsg());
                    }
                });
    }
}
