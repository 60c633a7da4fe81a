/*
 * Drives the add-bank-card screen's network calls: looking up a card number, loading cities for a
 * code, and fetching real-name authentication info. Each method builds its request, sends it
 * through ApiHelper with Transformer.switchSchedulers() applied, and passes the outcome to
 * AddBankCardView. The presenter keeps no state of its own. Callbacks read getView() again because
 * a response can arrive after getView() has started returning null.
 */
package com.altenex.wallet.presenter;

import com.altenex.library.bean.BaseData;
import com.altenex.library.interceptor.Transformer;
import com.altenex.library.observer.CommonObserver;
import com.altenex.library.observer.DataObserver;
import com.altenex.wallet.bean.BankInfoBean;
import com.altenex.wallet.bean.CityBean;
import com.altenex.wallet.bean.NameMarkFinishInforBean;
import com.altenex.wallet.net.ApiHelper;
import com.altenex.wallet.utils.ToastUtil;
import com.altenex.wallet.view.AddBankCardView;

import java.util.HashMap;
import java.util.List;

import net.altenex.framework.base.mvp.BasePresenterImpl;

public class AddBankCardPresenter extends BasePresenterImpl<AddBankCardView> {
    /**
     * 获取银行卡信息
     */
    public void getBankCardAddress(String cardNum) {
        // The card number is sent as the single "cardNumber" field. Its format, emptiness and null
        // are not checked here.
        HashMap<String, String> objectHashMap = new HashMap<String, String>();
        objectHashMap.put("cardNumber", cardNum);
        ApiHelper.getBankCardApi().getBankAddress(objectHashMap)
                .compose(Transformer.<BankInfoBean>switchSchedulers())
                .subscribe(new DataObserver<BankInfoBean>() {
                    @Override
                    protected void onError(String msg) {
                        if (getView() == null) return;
                        getView().onError(msg);
                    }

                    @Override
                    protected void onSuccess(BaseData<BankInfoBean> bankInfoBeanBaseData) {
                        if (getView() == null) return;
                        // Only the payload from getData() reaches the view; the wrapper's code and
                        // message are not passed on.
                        getView().onSucBankInfo(bankInfoBeanBaseData.getData());
                    }

                    @Override
                    public void onCallBackFail(BaseData<BankInfoBean> bankAddressBeanBaseData) {
                        if (getView() == null) return;
                        // The failure callback uses the same onError view method as a transport
                        // error and passes the wrapper's message, so the view gets the same call
                        // on both paths.
                        getView().onError(bankAddressBeanBaseData.getMsg());
                    }
                });
    }


    public void getCity(String code) {
        // With no view, the call returns before any request is built, unlike getBankCardAddress,
        // which always sends.
        if (getView() == null) return;
        HashMap<String, Object> map = new HashMap<>();
        map.put("code", code);
        ApiHelper.wallet().getCity(map).
                compose(Transformer.<List<CityBean>>switchSchedulers()).
                subscribe(new DataObserver<List<CityBean>>() {
                    @Override
                    protected void onError(String msg) {
                        if (getView() == null) return;
                        getView().getCityError(msg);
                    }

                    @Override
                    protected void onSuccess(BaseData<List<CityBean>> data) {
                        // A null wrapper or any code other than 0 ends here with no view callback
                        // at all. For example, a wrapper with code 3 produces neither
                        // getCitySuccess nor getCityError.
                        if (data == null) return;
                        if (data.getCode() == 0) {
                            if (getView() == null) return;
                            // The request's code is passed back with the list, so the view
                            // receives it without keeping its own copy.
                            getView().getCitySuccess(data.getData(), code);
                        }
                    }

                    @Override
                    public void onCallBackFail(BaseData<List<CityBean>> data) {
                        if (data != null && getView() != null)
                            getView().getCityError(data.getMsg());

                    }
                });
    }

    public void getRealNameAuthenticationInfo() {
        // CommonObserver is typed on the whole BaseData, so the code is checked in onSuccess
        // below, and no failure override is given.
        ApiHelper.wallet().getRealNameAuthenticationInfo().compose(Transformer.<BaseData<NameMarkFinishInforBean>>switchSchedulers())
                .subscribe(new CommonObserver<BaseData<NameMarkFinishInforBean>>() {
                    @Override
                    protected void onError(String msg) {

                        if (getView() == null) return;
                        getView().realNameAuthenticationInfoOnError(msg);
                    }

                    @Override
                    protected void onSuccess(BaseData<NameMarkFinishInforBean> nameMarkFinishInforBeanBaseData) {

                        if (nameMarkFinishInforBeanBaseData != null) {
                            int code = nameMarkFinishInforBeanBaseData.getCode();
                            if (code == 0) {
                                if (getView() == null) return;
                                getView().realNameAuthenticationInfoOnSuccess(nameMarkFinishInforBeanBaseData);
                            } else {
                                // A non-zero code shows an error toast with the server message.
                                // This branch does not consult getView(), so the toast appears
                                // even with no view attached.
                                ToastUtil.showErrorToast(nameMarkFinishInforBeanBaseData.getMsg());
                            }
                        }
                    }
                });
    }

}
