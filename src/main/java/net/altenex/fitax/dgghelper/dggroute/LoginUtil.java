/*
 * Runs a WeChat app login in two requests that share one static LoadDialog. requestLogin sends the
 * code; on code 200 it stores a partial UserInfo and calls getUserInfo, which stores the full
 * profile under the same token and posts a sticky LOGIN_SUCCESS Event. Code 201 opens the
 * phone-binding page with the returned token instead, and errors or other codes clear the stored
 * user and show the message. requestLogin must come first, since it creates the dialog that
 * getUserInfo's callbacks dismiss.
 */
package net.altenex.fitax.dgghelper.dggroute;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.altenex.library.bean.BaseData;
import com.altenex.library.data.userinfo.DggUserHelper;
import com.altenex.library.data.userinfo.UserInfo;
import com.altenex.library.interceptor.Transformer;

import java.util.HashMap;

import net.altenex.fitax.dgghelper.eventbus.Event;
import net.altenex.fitax.dgghelper.eventbus.EventType;
import net.altenex.fitax.net.ApiHelper;
import net.altenex.fitax.net.DggCommonObserver;
import net.altenex.fitax.net.beans.GetUserInfo;
import net.altenex.fitax.net.beans.LoginBean;
import net.altenex.fitax.uitls.ToastUtil;
import net.altenex.fitax.widgets.dialog.LoadDialog;

import org.greenrobot.eventbus.EventBus;

public class LoginUtil {


    /**
     * Shared by both requests' callbacks; each requestLogin replaces it, so a callback dismisses
     * whichever dialog was created last.
     */
    private static LoadDialog loadDialog;

    /**
     * @param openId:     微信返回的Id
     * @param activity:上下文
     */
    public static void requestLogin(String openId, Activity activity) {
        loadDialog = new LoadDialog(activity);
        loadDialog.showLoadDialog();
        // The body sent is {accountChannel: AUTH_WECHAT_APP, autoRegister: YES, binding: PHONE,
        // data: {code: openId}}, so openId travels as data.code.
        HashMap<String, Object> parameter = new HashMap<>();
        parameter.put("accountChannel", "AUTH_WECHAT_APP");
        parameter.put("autoRegister", "YES");
        parameter.put("binding", "PHONE");
        HashMap<String, Object> map = new HashMap<>();
        map.put("code", openId);
        parameter.put("data", map);
        ApiHelper.getLoginApi()
                .loginForPhoneVerification(parameter)
                .compose(Transformer.<LoginBean>switchSchedulers())
                .subscribe(new DggCommonObserver<LoginBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // A failed request leaves no user stored and closes the dialog.
                        ToastUtil.showToast(activity, errorMsg);
                        DggUserHelper.getInstance().setUserInfo(null);
                        loadDialog.dismissLoadDialog();
                    }

                    @Override
                    protected void onSuccess(BaseData<LoginBean> data) {
                        if (data != null) {
                            // On 200 the dialog stays open, because getUserInfo dismisses it when
                            // the profile request ends.
                            if (data.getCode() == 200) {
                                if (data.getData() != null) {
                                    if (data.getData() != null) {
                                        // The partial user holds only userId, token and
                                        // userCenterUserId; it is saved before the profile request
                                        // and replaced if that request succeeds.
                                        UserInfo userInfo = new UserInfo();
                                        userInfo.userId = data.getData().getUserId();
                                        String token = data.getData().getToken();
                                        userInfo.token = data.getData().getToken();
                                        userInfo.userCenterUserId = data.getData().getUserCenterUserId();
                                        DggUserHelper.getInstance().setUserInfo(userInfo);
                                        getUserInfo(token, activity);
                                    }
                                }
                            } else if (data.getCode() == 201) {
                                loadDialog.dismissLoadDialog();
                                // The user is not stored on 201; the phone-binding page receives
                                // the token as its "token" extra.
                                ARouter.getInstance().build(RoutePath.PATH_BINDING_PHONE_ACTIVITY).withString("token", data.getData().getToken()).navigation();
                            } else {
                                // Any other code, for example 400, clears the user and shows the
                                // server message.
                                DggUserHelper.getInstance().setUserInfo(null);
                                ToastUtil.showToast(activity, data.getMessage());
                                loadDialog.dismissLoadDialog();
                            }
                        }
                    }

                    @Override
                    public void onCallBackFail(BaseData<LoginBean> data) {

                    }
                });
    }


    /**
     * Replaces the partial user with the full profile under the same token. On success it posts a
     * sticky LOGIN_SUCCESS Event, so subscribers registered later still see the login. On an error
     * the user is cleared. On a non-200 response the partial user is kept.
     */
    private static void getUserInfo(String token, Activity activity) {
        ApiHelper.getLoginApi()
                .getUserInfo()
                .compose(Transformer.<GetUserInfo>switchSchedulers())
                .subscribe(new DggCommonObserver<GetUserInfo>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtil.showToast(activity, errorMsg);
                        DggUserHelper.getInstance().setUserInfo(null);
                        loadDialog.dismissLoadDialog();
                    }

                    @Override
                    protected void onSuccess(BaseData<GetUserInfo> data) {
                        // The dialog closes on every success callback, before the code is checked,
                        // so a non-200 or empty profile still ends the loading state.
                        loadDialog.dismissLoadDialog();
                        if (data != null && data.getCode() == 200) {
                            GetUserInfo data1 = data.getData();
                            // A 200 with no profile keeps the partial user and posts no Event.
                            if (data1 != null) {
                                UserInfo userInfo = new UserInfo();
                                userInfo.userId = data1.getUserId();
                                // The token is the one from the login response, not read from the
                                // profile.
                                userInfo.token = token;
                                // The profile reports this value as userCenterId; it fills the
                                // same userCenterUserId field the login step set.
                                userInfo.userCenterUserId = data1.getUserCenterId();
                                userInfo.accountStatusName = data1.getAccountStatusName();
                                userInfo.loginName = data1.getLoginName();
                                userInfo.realName = data1.getRealName();
                                userInfo.card = data1.getCard();
                                userInfo.phone = data1.getPhone();
                                userInfo.customerId = data1.getCustomerId();
                                DggUserHelper.getInstance().setUserInfo(userInfo);

                                Event event = new Event();
                                event.setType(EventType.LOGIN_SUCCESS);
                                EventBus.getDefault().postSticky(event);
                            }

                        } else if (data != null) {
                            ToastUtil.showToast(activity, data.getMessage());
                        }
                    }

                    @Override
                    public void onCallBackFail(BaseData<GetUserInfo> data) {

                    }
                });
    }
}
