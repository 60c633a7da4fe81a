/*
 * Drives the phone login screen through five independent network calls: requesting an SMS code,
 * logging in with that code, and three follow-up lookups for user info and account ids. Each
 * method builds a request map and gets an Observable from ApiHelper.getLoginApi(). It applies
 * Transformer.switchSchedulers() and subscribes a DggCommonObserver whose onError, onCallBackFail
 * and onSuccess forward to matching LoginView methods. The presenter keeps no state, so any order
 * between the calls is left to the view that triggers them.
 */
package net.altenex.fitax.presenter;

import com.altenex.library.bean.BaseData;
import com.altenex.library.interceptor.Transformer;

import java.util.HashMap;

import net.altenex.framework.base.mvp.BasePresenterImpl;
import net.altenex.fitax.net.ApiHelper;
import net.altenex.fitax.net.DggCommonObserver;
import net.altenex.fitax.net.beans.GetUserInfo;
import net.altenex.fitax.net.beans.GetXDYUserId;
import net.altenex.fitax.net.beans.IBossUserCenterBean;
import net.altenex.fitax.net.beans.LoginBean;
import net.altenex.fitax.net.beans.VerificationCodeBean;
import net.altenex.fitax.uitls.DggBase64Digest;
import net.altenex.fitax.view.LoginView;

public class LoginPresenter extends BasePresenterImpl<LoginView> {


    /**
     * Builds a nested body: the outer map names the account channel and asks for
     * auto-registration, and the inner map under "data" carries the credentials. The phone goes
     * through DggBase64Digest.encoder, while smsCode is sent as given.
     */
    public void toLogin(String phone, String smsCode) {


        HashMap<String, Object> map = new HashMap<>();
        map.put("accountChannel", "AUTH_PHONE_VERIFY");
        map.put("autoRegister", "YES");

        HashMap<String, Object> login = new HashMap<>();
        login.put("phone", DggBase64Digest.encoder(phone));
        login.put("smsCode", smsCode);
        map.put("data", login);


        ApiHelper.getLoginApi().loginForPhoneVerification(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DggCommonObserver<LoginBean>() {
                    // Error text from the observer goes straight to loginFailure.
                    @Override
                    protected void onError(String errorMsg) {
                        getView().loginFailure(errorMsg);

                    }

                    @Override
                    public void onCallBackFail(BaseData<LoginBean> data) {
                        // A failed result whose BaseData is null is dropped, so the view gets no
                        // callback at all in that case.
                        if (data != null) {
                            getView().loginFailure(data.getMessage());
                        }
                    }

                    @Override
                    protected void onSuccess(BaseData<LoginBean> data) {
                        if (data != null) {
                            // Only code 200 with a non-null payload reaches loginSuccess; a 200
                            // with null data produces no view call.
                            if (data.getCode() == 200) {
                                if (data.getData() != null) {
                                    getView().loginSuccess(data.getData());
                                }
                            }else{
                                // Any other code reports failure with the fixed string
                                // "dismissDialog" instead of the server message.
                                getView().loginFailure("dismissDialog");
                            }
                        }
                    }
                });
    }

    /**
     * Requests a login SMS code; the phone is encoded as in toLogin and "type" is always LOGIN.
     */
    public void sendSmsNet(String phone) {
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", DggBase64Digest.encoder(phone));
        map.put("type", "LOGIN");
        ApiHelper.getLoginApi()
                .verificationCode(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DggCommonObserver<VerificationCodeBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        getView().sendSmsFailure(errorMsg);
                    }

                    @Override
                    public void onCallBackFail(BaseData<VerificationCodeBean> data) {
                        if (data != null) {
                            getView().sendSmsFailure(data.getMessage());
                        }
                    }

                    @Override
                    protected void onSuccess(BaseData<VerificationCodeBean> data) {
                        // The whole BaseData goes to the view without its code or payload being
                        // checked.
                        getView().sendSmsSuccess(data);
                    }
                });
    }


    /**
     * The token is not part of the request; the final copy is only handed back with the result so
     * the view can pair the two.
     */
    public void getUserInfo(final String token) {
        ApiHelper.getLoginApi()
                .getUserInfo()
                .compose(Transformer.switchSchedulers())
                .subscribe(new DggCommonObserver<GetUserInfo>() {
                    @Override
                    protected void onError(String errorMsg) {
                        getView().getUserInfoFailure(errorMsg);
                    }

                    @Override
                    public void onCallBackFail(BaseData<GetUserInfo> data) {
                        getView().getUserInfoFailure(data.getMessage());
                    }

                    @Override
                    protected void onSuccess(BaseData<GetUserInfo> data) {
                        getView().getUserInfoSuccess(data, token);
                    }
                });

    }


    /**
     * Unlike toLogin and sendSmsNet, the phone goes into the map without DggBase64Digest.encoder;
     * the same phone is echoed back to getXDYUserIdSuccess.
     */
    public void getXDYUserId(final String phone) {

        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", phone);

        ApiHelper.getLoginApi()
                .getXDYUserId(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DggCommonObserver<GetXDYUserId>() {
                    @Override
                    protected void onError(String errorMsg) {
                        getView().getXDYUserIdFailure(errorMsg);
                    }

                    @Override
                    public void onCallBackFail(BaseData<GetXDYUserId> data) {
                        getView().getXDYUserIdFailure(data.getMessage());
                    }

                    @Override
                    protected void onSuccess(BaseData<GetXDYUserId> data) {
                        getView().getXDYUserIdSuccess(data, phone);
                    }
                });

    }

    /**
     * Sends the phone as given, like getXDYUserId, but on success forwards only the unwrapped
     * IBossUserCenterBean.
     */
    public void getIBossUserCenterId(String phone) {

        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", phone);

        ApiHelper.getLoginApi()
                .getIBossUserCenterId(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DggCommonObserver<IBossUserCenterBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        getView().getIBossUserCenterIdFailure(errorMsg);
                    }

                    @Override
                    protected void onSuccess(BaseData<IBossUserCenterBean> data) {
                        if (data != null) {
                            // A non-200 code or a null payload ends here, and neither success nor
                            // failure reaches the view.
                            if (data.getCode() == 200) {
                                IBossUserCenterBean userCenterBean = data.getData();
                                if (userCenterBean != null) {
                                    getView().getIBossUserCenterIdSuccess(userCenterBean);
                                }
                            }
                        }
                    }

                    @Override
                    public void onCallBackFail(BaseData<IBossUserCenterBean> data) {
                        getView().getIBossUserCenterIdFailure(data.getMessage());
                    }
                });
    }
}
