/*
 * Runs a three-request phone quick-pass login, with each request started from the previous one's
 * success handler. login sends the carrier token and access code, stores a first UserInfo and
 * keeps the returned state. getUserInfo then replaces that with a fuller profile that carries over
 * the same token. getXDYUserId looks up secondary ids by the stored phone, then posts a sticky
 * LOGIN_SUCCESS event and notifies LoginManager.callBack. One static loading dialog is shared by
 * all three steps, so it stays on screen from login until a later step dismisses it.
 */
package net.altenex.fitax.uitls;

import android.app.Activity;

import com.altenex.library.bean.BaseData;
import com.altenex.library.data.userinfo.DggUserHelper;
import com.altenex.library.data.userinfo.UserInfo;
import com.altenex.library.interceptor.Transformer;

import java.util.HashMap;

import net.altenex.fitax.dgghelper.dggroute.DggRoute;
import net.altenex.fitax.dgghelper.eventbus.Event;
import net.altenex.fitax.dgghelper.eventbus.EventType;
import net.altenex.fitax.net.ApiHelper;
import net.altenex.fitax.net.DggCommonObserver;
import net.altenex.fitax.net.beans.GetUserInfo;
import net.altenex.fitax.net.beans.GetXDYUserId;
import net.altenex.fitax.net.beans.LoginBean;
import net.altenex.fitax.uitls.loginInterface.LoginManager;
import net.altenex.fitax.widgets.dialog.LoadDialog;

import org.greenrobot.eventbus.EventBus;

public class LoginGetInfo {
    /**
     * Set by each login call and dismissed by whichever step ends the chain; a second login before
     * the first finishes replaces the reference the pending callbacks will dismiss.
     */
    private static LoadDialog loadDialog;
    /**
     * Login result state kept between requests: written when login succeeds and read in
     * getXDYUserId to decide whether to open the personal-info route.
     */
    private static String state;

    /**
     * Entry point; shows the dialog at once, so it must run on the UI thread with a live activity.
     */
    public static void login(final Activity activity, String YDToken, String accessCode) {
        loadDialog = new LoadDialog(activity);
        loadDialog.show();
        HashMap<String, Object> parameter = new HashMap<>();
        // The request nests the two credentials under "data", giving {accountChannel,
        // autoRegister, data: {token, accessToken}}.
        parameter.put("accountChannel", "AUTH_PHONE_QUICK_PASS");
        parameter.put("autoRegister", "YES");
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", YDToken);
        map.put("accessToken", accessCode);
        parameter.put("data", map);

        ApiHelper.getLoginApi().loginForPhoneVerification(parameter)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DggCommonObserver<LoginBean>() {
                    @Override
                    protected void onSuccess(BaseData<LoginBean> data) {
                        if (data != null) {
                            if (data.getCode() == 200) {
                                // A 200 response with no data dismisses the dialog; nothing has
                                // been stored yet.
                                if (data.getData() != null) {
                                    UserInfo userInfo = new UserInfo();
                                    // A partial user is stored now so that there is a current user
                                    // while the profile request runs; getUserInfo overwrites it on
                                    // success or clears it on failure.
                                    userInfo.userId = data.getData().getUserId();
                                    final String token = data.getData().getToken();
                                    userInfo.token = data.getData().getToken();
                                    userInfo.userCenterUserId = data.getData().getUserCenterUserId();
                                    userInfo.loginType = "AUTH_PHONE_QUICK_PASS";
                                    // Kept in the static field because only getXDYUserId, two
                                    // requests later, uses it.
                                    state = data.getData().getState();
                                    DggUserHelper.getInstance().setUserInfo(userInfo);
                                    // The token is passed along because the profile response does
                                    // not supply one; getUserInfo copies it into the new UserInfo.
                                    getUserInfo(token, activity);
                                } else {
                                    loadDialog.dismissLoadDialog();
                                }
                            } else {
                                loadDialog.dismissLoadDialog();
                                // A non-200 code closes the dialog and drops the stored user
                                // without showing a toast.
                                DggUserHelper.getInstance().setUserInfo(null);
                            }
                        }else {
                            loadDialog.dismissLoadDialog();
                            ToastUtil.showErrorToast("服务器异常");
                            DggUserHelper.getInstance().setUserInfo(null);
                        }
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        loadDialog.dismissLoadDialog();
                        ToastUtil.showErrorToast(errorMsg);
                        DggUserHelper.getInstance().setUserInfo(null);
                    }

                    @Override
                    public void onCallBackFail(BaseData<LoginBean> data) {
                        // Only a non-null failure payload dismisses the dialog, shows its message
                        // and clears the user.
                        if (data != null) {
                            loadDialog.dismissLoadDialog();
                            ToastUtil.showErrorToast(data.getMessage());
                            DggUserHelper.getInstance().setUserInfo(null);
                        }
                    }
                });
    }

    /**
     * Second step: on success it stores the complete profile and continues to getXDYUserId; every
     * other outcome here ends the login.
     */
    private static void getUserInfo(final String token, final Activity activity) {

        ApiHelper.getLoginApi().getUserInfo().compose(Transformer.<GetUserInfo>switchSchedulers()).subscribe(new DggCommonObserver<GetUserInfo>() {
            @Override
            protected void onSuccess(BaseData<GetUserInfo> data) {
                // A non-200 code or empty data ends the chain, dismissing the loading dialog and
                // clearing the partially stored user.
                if (data != null && data.getCode() == 200) {
                    GetUserInfo data1 = data.getData();
                    if (data1 != null) {
                        UserInfo userInfo = new UserInfo();
                        userInfo.userId = data1.getUserId();
                        // The token from login is reattached so the replacement UserInfo keeps the
                        // session.
                        userInfo.token = token;
                        userInfo.userCenterUserId = data1.getUserCenterId();
                        userInfo.accountStatusName = data1.getAccountStatusName();
                        userInfo.loginName = data1.getLoginName();
                        userInfo.realName = data1.getRealName();
                        userInfo.card = data1.getCard();
                        userInfo.phone = data1.getPhone();
                        userInfo.nickName = data1.getNickName();
                        userInfo.sex = data1.getSex();
                        userInfo.headFileUrl = data1.getHeadFileUrl();
                        userInfo.customerId = data1.getCustomerId();
                        DggUserHelper.getInstance().setUserInfo(userInfo);
                        // Returning here skips the dismiss below, so the dialog stays up for the
                        // third request.
                        getXDYUserId(activity);
                        return;
                    }
                }
                loadDialog.dismissLoadDialog();
                // Uses clearUserInfo with the activity rather than setUserInfo(null) as in login.
                DggUserHelper.getInstance().clearUserInfo(activity);
            }

            @Override
            protected void onError(String errorMsg) {
                // Like onCallBackFail, a network error clears the partially stored user.
                ToastUtil.showErrorToast(errorMsg);
                loadDialog.dismissLoadDialog();
                DggUserHelper.getInstance().clearUserInfo(activity);
            }

            @Override
            public void onCallBackFail(BaseData<GetUserInfo> data) {
                loadDialog.dismissLoadDialog();
                DggUserHelper.getInstance().clearUserInfo(activity);
                if (data != null) {
                    ToastUtil.showErrorToast(data.getMessage());
                }
            }
        });
    }

    /**
     * Final step; it needs the profile stored by getUserInfo because it queries by that user's
     * phone number.
     */
    private static void getXDYUserId(final Activity activity) {
        UserInfo userInfo = DggUserHelper.getInstance().getUserInfo();
        // With no stored user there is nothing to query, so the chain ends with only the dialog
        // dismissed.
        if (userInfo == null) {
            loadDialog.dismissLoadDialog();
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("phone", userInfo.phone);
        ApiHelper.getLoginApi().getXDYUserId(params).compose(Transformer.<GetXDYUserId>switchSchedulers()).subscribe(new DggCommonObserver<GetXDYUserId>() {
            @Override
            protected void onSuccess(BaseData<GetXDYUserId> data) {
                // Dismissed before the response is checked, so every branch of this handler closes
                // the dialog.
                loadDialog.dismissLoadDialog();
                if (data != null) {
                    if (data.getCode() == 200) {
                        GetXDYUserId centerData = data.getData();
                        // A 200 response without nested user info stores nothing and fires no
                        // event, but leaves the profile stored by getUserInfo in place.
                        if (centerData != null && centerData.getUserInfo() != null) {
                            DggUserHelper.getInstance().setXDYUserId(centerData.getUserInfo().getUserId());
                            DggUserHelper.getInstance().setXdyCustomerId(centerData.getUserInfo().getCustomerId());
                            DggUserHelper.getInstance().setXdyNickName(centerData.getUserInfo().getNickName());
                            // LOGIN_SUCCESS is posted sticky so that subscribers registered later
                            // still receive the login event. It is posted only when the secondary
                            // ids were stored.
                            Event event = new Event();
                            event.setType(EventType.LOGIN_SUCCESS);
                            EventBus.getDefault().postSticky(event);
                            // callBack is a static field that may be unset, so it is checked
                            // before use.
                            if (LoginManager.callBack != null) {
                                LoginManager.callBack.loginCallBackSuc();
                            }
                            // Only a login whose state was "REGISTER_SUCCESS" opens the
                            // personal-info page.
                            if ("REGISTER_SUCCESS".equals(state)) {
                                DggRoute.build(activity, "/dgg/android/PersonInfrom");
                            }
                            // The phone is saved under the "loginSucceedPhone" key for later
                            // reads.
                            DggSPTools.saveStringData(activity, "loginSucceedPhone", userInfo.phone);
                        }
                    } else {
                        DggUserHelper.getInstance().clearUserInfo(activity);
                    }
                    // The message toast appears for any non-null response, whatever its code.
                    ToastUtil.showSucToast(data.getMessage());
                }
            }

            @Override
            protected void onError(String errorMsg) {
                DggUserHelper.getInstance().clearUserInfo(activity);
                ToastUtil.showErrorToast(errorMsg);
                loadDialog.dismissLoadDialog();
            }

            @Override
            public void onCallBackFail(BaseData<GetXDYUserId> data) {
                loadDialog.dismissLoadDialog();
                DggUserHelper.getInstance().clearUserInfo(activity);
                if (data != null) {
                    ToastUtil.showErrorToast(data.getMessage());
                }
            }
        });
    }
}
