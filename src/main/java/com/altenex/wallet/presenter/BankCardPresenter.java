/*
 * Loads the user's bound bank cards and unbinds one by id, relaying each response to BankCardView.
 * Both methods follow the same chain: build any parameters, call ApiHelper.getBankCardApi(), apply
 * Transformer.switchSchedulers(), and map the observer's three callbacks onto view methods after
 * checking that getView() is non-null. No state is held between calls, so bankCard can be called
 * again after an unbind to reload the list.
 */
package com.altenex.wallet.presenter;

import com.altenex.library.bean.BaseData;
import com.altenex.library.interceptor.Transformer;
import com.altenex.library.observer.DataObserver;
import com.altenex.wallet.bean.BankCardBean;
import com.altenex.wallet.net.ApiHelper;
import com.altenex.wallet.view.BankCardView;

import java.util.HashMap;
import java.util.List;

import net.altenex.framework.base.mvp.BasePresenterImpl;

public class BankCardPresenter extends BasePresenterImpl<BankCardView> {

    /**
     * 获取银行卡列表
     */
    public void bankCard() {
        ApiHelper.getBankCardApi().getBankList()
                .compose(Transformer.<List<BankCardBean>>switchSchedulers())
                .subscribe(new DataObserver<List<BankCardBean>>() {
                    @Override
                    protected void onError(String msg) {
                        if (getView() == null) return;
                        getView().onError(msg);
                    }

                    @Override
                    protected void onSuccess(BaseData<List<BankCardBean>> listBaseData) {
                        if (getView() == null) return;
                        // The view gets the list from getData() as it is, with no null or empty
                        // check here.
                        getView().onSuccess(listBaseData.getData());
                    }

                    @Override
                    public void onCallBackFail(BaseData<List<BankCardBean>> listBaseData) {
                        if (getView() == null) return;
                        // The whole wrapper goes to the view here, so it can read both the code
                        // and the message.
                        getView().onCallBackFail(listBaseData);
                    }
                });
    }


    /**
     * 解绑银行卡
     */
    public void unBindBankCard(String bankCardId) {
        HashMap<String, String> objectHashMap = new HashMap<>();
        objectHashMap.put("bankCardId", bankCardId);
        ApiHelper.getBankCardApi().unBindBanckCard(objectHashMap)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new DataObserver<String>() {
                    @Override
                    protected void onError(String msg) {
                        if (getView() == null) return;
                        getView().onError(msg);
                    }

                    @Override
                    protected void onSuccess(BaseData<String> stringBaseData) {
                        if (getView() == null) return;
                        // Success reports the wrapper's message rather than its String payload.
                        getView().onUnBindSuc(stringBaseData.getMsg());
                    }

                    @Override
                    public void onCallBackFail(BaseData<String> stringBaseData) {
                        if (getView() == null) return;
                        // This failure path passes only the message, whereas bankCard's failure
                        // passes the whole wrapper.
                        getView().onCallBackFail(stringBaseData.getMsg());
                    }
                });
    }
}
