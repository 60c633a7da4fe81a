/*
 * Groups the wallet's SMS steps: requesting a code for a phone number, checking a code, sending a
 * bank-card binding code with the card details, and submitting that binding code. Each method
 * builds a small map, posts it through the wallet API and reports to the view through its own
 * success and error methods. The two plain-code calls use CommonObserver and check getCode()
 * themselves, while the bank-card calls use DataObserver with a separate onCallBackFail. Every
 * callback returns early when no view is attached.
 */
package com.altenex.wallet.presenter;

import com.altenex.library.bean.BaseData;
import com.altenex.library.interceptor.Transformer;
import com.altenex.library.observer.CommonObserver;
import com.altenex.library.observer.DataObserver;
import com.altenex.wallet.net.ApiHelper;
import com.altenex.wallet.view.SMSVerificationView;

import java.util.HashMap;

import net.altenex.framework.base.mvp.BasePresenterImpl;

public class SMSVerificationPresenter extends BasePresenterImpl<SMSVerificationView> {

    public void getUnBindSMS(String phoneNumber) {

    }


    /**
     * 短信验证码校验接口
     */
    public void VerificationSMS(String sms) {
        // The view is checked before the request and again in each callback.
        if (getView()==null){
            return;
        }
        // The code is sent under the key validateCode, the same key bindBankCardSms uses, but to a
        // different endpoint.
        HashMap<String, Object> map = new HashMap<>();
        map.put("validateCode", sms);//验证码
        ApiHelper.wallet()
                .erificationSMS(map)
                .compose(Transformer.<BaseData>switchSchedulers())
                .subscribe(new CommonObserver<BaseData>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (getView()==null){
                            return;
                        }
                        getView().verificationSMSError(errorMsg);
                    }

                    @Override
                    protected void onSuccess(BaseData data) {
                        // A null response is dropped. The view check comes after the null check.
                        // Code 0 passes the server message to verificationSMSSuccess; any other
                        // code passes it to verificationSMSError, the same method that receives
                        // transport errors.
                        if (data != null) {
                            if (getView()==null){
                                return;
                            }
                            if (data.getCode() == 0) {
                                getView().verificationSMSSuccess(data.getMsg());
                            } else {
                                getView().verificationSMSError(data.getMsg());
                            }
                        }

                    }
                });
    }


    /**
     * 获取验证码
     */
    public void getSMS(String phoneNumber) {
        // The view is checked only in the callbacks, after the request.
        HashMap<String, Object> map = new HashMap<>();
        // Only the phone number is sent, and nothing here checks its format, so an empty or null
        // number reaches the request unchanged.
        map.put("phoneNumber", phoneNumber);//手机号
        ApiHelper.wallet()
                .getSMS(map)
                .compose(Transformer.<BaseData>switchSchedulers())
                .subscribe(new CommonObserver<BaseData>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (getView()==null){
                            return;
                        }
                        getView().senSMSError(errorMsg);
                    }

                    @Override
                    protected void onSuccess(BaseData data) {
                        // Routing matches VerificationSMS: a null response is ignored, code 0 goes
                        // to senSMSSuccess with the message, and any other code goes to
                        // senSMSError.
                        if (data != null) {
                            if (getView()==null){
                                return;
                            }
                            if (data.getCode() == 0) {
                                getView().senSMSSuccess(data.getMsg());
                            } else {
                                getView().senSMSError(data.getMsg());
                            }
                        }

                    }
                });
    }


    /**
     * 发送银行卡绑定验证码
     *
     * @param accName        开户名
     * @param bankId         所属行
     * @param bankNumber     银行卡卡号
     * @param bankPhoneNumber 所属预留手机号
     * @param city           所属城市地区
     */
    public void bindBankCard(String accName, String bankId, String bankNumber, String bankPhoneNumber, String city) {

        // All five card fields are sent as strings in a HashMap<String, String>, unlike the Object
        // maps used above.
        HashMap<String, String> map = new HashMap<>();
        map.put("accName", accName);//开户名
        map.put("bankId", bankId);//所属行
        map.put("bankNumber", bankNumber);//银行卡卡号
        map.put("bankPhoneNumber", bankPhoneNumber);//所属预留手机号
        map.put("city", city);//所属城市地区
        ApiHelper
                .wallet()
                .sendBankCardSms(map)
                .compose(Transformer.<BaseData<String>>switchSchedulers())
                .subscribe(new DataObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (getView()==null){
                            return;
                        }
                        // Errors from this call reuse senSMSError, the method getSMS reports to,
                        // so the view cannot tell from the callback which request failed.
                        getView().senSMSError(errorMsg);
                    }

                    @Override
                    protected void onSuccess(BaseData<String> data) {
                        if (getView()==null){
                            return;
                        }
                        // The whole response wrapper goes to sendBindSuc, not just its message or
                        // data.
                        getView().sendBindSuc(data);
                    }

                    @Override
                    public void onCallBackFail(BaseData<String> data) {
                        if (getView()==null){
                            return;
                        }
                        getView().senSMSError(data.getMsg());
                    }
                });
    }

    public void bindBankCardSms(String validateCode) {
        // Submits the binding code. Success passes only the server message, and both transport
        // errors and onCallBackFail go to bindSMSError.
        HashMap<String, String> map = new HashMap<>();
        map.put("validateCode", validateCode);
        ApiHelper
                .wallet()
                .bindBankCardSms(map)
                .compose(Transformer.<BaseData<String>>switchSchedulers())
                .subscribe(new DataObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (getView()==null){
                            return;
                        }
                        getView().bindSMSError(errorMsg);
                    }

                    @Override
                    protected void onSuccess(BaseData<String> data) {
                        if (getView()==null){
                            return;
                        }
                        getView().bindSMSuc(data.getMsg());

                    }

                    @Override
                    public void onCallBackFail(BaseData<String> data) {
                        if (getView()==null){
                            return;
                        }
                        getView().bindSMSError(data.getMsg());
                    }
                });


    }
}
