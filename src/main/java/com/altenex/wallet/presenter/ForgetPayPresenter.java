/*
 * Supports the forgotten-payment-password flow. It submits the user's name and ID-card number for
 * real-name verification and fetches stored real-name authentication info. Both methods return
 * early when no view is attached, then check getView() again inside callbacks because responses
 * arrive later. Results go to ForgetPayView, and code 0 is the only success signal.
 */
package com.altenex.wallet.presenter;

import com.altenex.library.bean.BaseData;
import com.altenex.library.interceptor.Transformer;
import com.altenex.library.observer.CommonObserver;
import com.altenex.library.observer.DataObserver;
import com.altenex.wallet.bean.NameMarkFinishInforBean;
import com.altenex.wallet.net.ApiHelper;
import com.altenex.wallet.view.ForgetPayView;

import java.util.HashMap;

import net.altenex.framework.base.mvp.BasePresenterImpl;

public class ForgetPayPresenter extends BasePresenterImpl<ForgetPayView> {


    /**
     * 实名认证数据
     */
    public void accInfo(String cardName, String idCardNumber) {
        if (getView() == null)
            return;
        HashMap<String, Object> objectHashMap = new HashMap<>();
        // The two fields go out as "cardName" and "idCardNumber", with no format or null check
        // here.
        objectHashMap.put("cardName", cardName);
        objectHashMap.put("idCardNumber", idCardNumber);
        ApiHelper.wallet().accInfo(objectHashMap)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver() {
                    @Override
                    protected void onError(String msg) {
                        if (getView() != null)
                            getView().accInfoOnError(msg);
                    }

                    @Override
                    protected void onSuccess(BaseData baseData) {
                        if (baseData == null || getView() == null)
                            return;
                        if (baseData.getCode() == 0) {
                            // On code 0 the view receives the server message, not any payload.
                            getView().accInfoOnSuccess(baseData.getMsg());
                        }
                    }

                    @Override
                    public void onCallBackFail(BaseData baseData) {
                        // Failure messages go to accInfoOnCallBackFail, a different method from
                        // the one onError uses, so the view can tell the two paths apart.
                        if (baseData != null && getView() != null)
                            getView().accInfoOnCallBackFail(baseData.getMsg());
                    }
                });
    }


    public void getRealNameAuthenticationInfo() {
        if (getView() == null)
            return;
        // CommonObserver is typed on the whole BaseData, so the code is checked in onSuccess
        // below, and no failure override is given.
        ApiHelper.wallet().getRealNameAuthenticationInfo().compose(Transformer.<BaseData<NameMarkFinishInforBean>>switchSchedulers())
                .subscribe(new CommonObserver<BaseData<NameMarkFinishInforBean>>() {
                    @Override
                    protected void onError(String msg) {
                        if (getView() != null)
                            getView().realNameAuthenticationInfoOnError(msg);
                    }

                    @Override
                    protected void onSuccess(BaseData<NameMarkFinishInforBean> nameMarkFinishInforBeanBaseData) {
                        if (nameMarkFinishInforBeanBaseData != null && getView() != null) {
                            int code = nameMarkFinishInforBeanBaseData.getCode();
                            if (code == 0) {
                                getView().realNameAuthenticationInfoOnSuccess(nameMarkFinishInforBeanBaseData);
                            } else {
                                // A non-zero code goes to the same error method as onError, with
                                // the server's message, instead of the toast the add-card
                                // presenter shows.
                                getView().realNameAuthenticationInfoOnError(nameMarkFinishInforBeanBaseData.getMsg());
                            }
                        }
                    }
                });
    }

}
