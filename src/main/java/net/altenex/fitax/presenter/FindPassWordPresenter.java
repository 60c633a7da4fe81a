/*
 * Runs the forgotten-password flow. sendSmsNet asks the server to send a reset code to a phone
 * number, and loginByFindPassWord sends that phone, the received code and a new password. The
 * phone and password pass through DggBase64Digest.encoder before sending, while the SMS code goes
 * as typed. Each step reports its outcome to its own success or failure method on the view.
 */
package net.altenex.fitax.presenter;

import com.altenex.library.bean.BaseData;
import com.altenex.library.data.userinfo.DggUserHelper;
import com.altenex.library.interceptor.Transformer;

import java.util.HashMap;

import net.altenex.framework.base.mvp.BasePresenterImpl;
import net.altenex.fitax.net.ApiHelper;
import net.altenex.fitax.net.DggCommonObserver;
import net.altenex.fitax.net.beans.FindPasswordBean;
import net.altenex.fitax.net.beans.VerificationCodeBean;
import net.altenex.fitax.uitls.DggBase64Digest;
import net.altenex.fitax.view.FindPassWordView;

public class FindPassWordPresenter extends BasePresenterImpl<FindPassWordView> {

     /**
      * The view's success method receives the whole BaseData wrapper, not only its payload.
      */
     public void loginByFindPassWord(String userName, String code, String pwd) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("phone", DggBase64Digest.encoder(userName));
        hashMap.put("smsCode", code);
        hashMap.put("password", DggBase64Digest.encoder(pwd));
        ApiHelper.getLoginApi().findPassword(hashMap).compose(Transformer.<BaseData<FindPasswordBean>>switchSchedulers()).subscribe(new DggCommonObserver<FindPasswordBean>() {
            @Override
            protected void onError(String errorMsg) {
                getView().loginByFindPassWordFailure(errorMsg);
            }

            @Override
            public void onCallBackFail(BaseData<FindPasswordBean> data) {
                // A server rejection also clears the locally stored user info, using the view's
                // context. A null response skips both the message and the clearing.
                if (data != null){
                    getView().loginByFindPassWordFailure(data.getMessage());
                    DggUserHelper.getInstance().clearUserInfo(getView().getContext());
                }
            }

            @Override
            protected void onSuccess(BaseData<FindPasswordBean> findPasswordBeanBaseData) {
                getView().loginByFindPassWordSuccess(findPasswordBeanBaseData);
            }
        });
    }

     public void sendSmsNet(String userName) {

        //发送找回密码验证码

        HashMap<String, String> parameter = new HashMap<>();
        parameter.put("phone", DggBase64Digest.encoder(userName));
        // The type value RESET_PWD marks this code request as belonging to the password reset
        // flow.
        parameter.put("type", "RESET_PWD");
        ApiHelper.getLoginApi().verificationCode(parameter)
                .compose(Transformer.<BaseData<VerificationCodeBean>>switchSchedulers())
                .subscribe(new DggCommonObserver<VerificationCodeBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        getView().sendSmsFailure(errorMsg);
                    }

                    @Override
                    public void onCallBackFail(BaseData<VerificationCodeBean> data) {
                        // A null rejection body falls back to a fixed message, so the view
                        // receives some text in this callback.
                        getView().sendSmsFailure(data == null ? "发送验证码失败！" : data.getMessage());
                    }

                    @Override
                    protected void onSuccess(BaseData<VerificationCodeBean> verificationCodeBeanBaseData) {
                        getView().sendSmsSuccess(verificationCodeBeanBaseData);

                    }
                });
    }
}
