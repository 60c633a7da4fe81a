/*
 * Searches bank branches by name, optionally narrowed by a parent bank code and an only-bank flag,
 * and passes the matching list or an error message to ChooseBankAddressView. The request map is
 * built fresh on each call and sent through ApiHelper.getBankCardApi() with
 * Transformer.switchSchedulers().
 */
package com.altenex.wallet.presenter;

import android.text.TextUtils;

import com.altenex.library.bean.BaseData;
import com.altenex.library.interceptor.Transformer;
import com.altenex.library.observer.DataObserver;
import com.altenex.wallet.bean.BankCardSreachBean;
import com.altenex.wallet.net.ApiHelper;
import com.altenex.wallet.view.ChooseBankAddressView;

import java.util.HashMap;
import java.util.List;

import net.altenex.framework.base.mvp.BasePresenterImpl;

public class ChooseBankAddressPresenter extends BasePresenterImpl<ChooseBankAddressView> {

    /**
     * 获取银行开户行
     */
    public void sreachBankAddress(String nameAddress, String parentBankCode, String isOnly) {
        HashMap<String, String> objectHashMap = new HashMap<>();
        // "name" is always sent, even when null or empty, because only the two optional fields are
        // filtered.
        objectHashMap.put("name", nameAddress);
        // TextUtils.isEmpty is true for null and for length 0. So a call with parentBankCode ""
        // and isOnly null sends just the name field.
        if (!TextUtils.isEmpty(parentBankCode)) {
            objectHashMap.put("code", parentBankCode);
        }
        if (!TextUtils.isEmpty(isOnly)) {
            objectHashMap.put("isOnlyBank", isOnly);
        }

        ApiHelper.getBankCardApi().sreachBankAddress(objectHashMap)
                .compose(Transformer.<List<BankCardSreachBean>>switchSchedulers())
                .subscribe(new DataObserver<List<BankCardSreachBean>>() {
                    @Override
                    protected void onError(String msg) {
                        if (getView() != null)
                            getView().onCardListError(msg);
                    }

                    // Each callback checks whether a view is attached.
                    @Override
                    protected void onSuccess(BaseData<List<BankCardSreachBean>> listBaseData) {
                        // The list from getData() goes straight to the view, and the wrapper's
                        // code is not checked.
                        if (getView() != null)
                            getView().onCardList(listBaseData.getData());
                    }

                    @Override
                    public void onCallBackFail(BaseData<List<BankCardSreachBean>> listBaseData) {
                        if (listBaseData != null && getView() != null)
                            getView().onCardListError(listBaseData.getMsg());
                    }
                });
    }
}
