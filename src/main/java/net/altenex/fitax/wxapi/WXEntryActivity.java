/*
 * Receives the results that the WeChat SDK sends back to the app and acts on each one by its type.
 * onCreate and onNewIntent pass every incoming intent to handleIntent, which calls back into
 * onResp. Mini program results become sticky payment success or failure events. Other results are
 * sorted by error code into failure toasts and login callbacks, a hand-off of the auth code to
 * WechatLoadingActivity, a share toast, or a sticky event carrying the code. A separate chain of
 * calls sends an auth code to the login API, loads the full profile with the returned token, then
 * looks up the XDY user by phone, storing each result in DggUserHelper. The loadDialog and state
 * fields carry values between these steps.
 */
package net.altenex.fitax.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.altenex.library.bean.BaseData;
import com.altenex.library.data.userinfo.DggUserHelper;
import com.altenex.library.data.userinfo.UserInfo;
import com.altenex.library.interceptor.Transformer;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import net.altenex.dggutil.LogUtils;
import net.altenex.fitax.base.BaseActivity;
import net.altenex.fitax.dgghelper.Constant;
import net.altenex.fitax.dgghelper.dggroute.DggRoute;
import net.altenex.fitax.dgghelper.eventbus.Event;
import net.altenex.fitax.dgghelper.eventbus.EventType;
import net.altenex.fitax.net.ApiHelper;
import net.altenex.fitax.net.DggCommonObserver;
import net.altenex.fitax.net.beans.GetUserInfo;
import net.altenex.fitax.net.beans.GetXDYUserId;
import net.altenex.fitax.net.beans.LoginBean;
import net.altenex.fitax.ui.activities.login.WechatLoadingActivity;
import net.altenex.fitax.uitls.CacheActivity;
import net.altenex.fitax.uitls.DggSPTools;
import net.altenex.fitax.uitls.loginInterface.LoginManager;
import net.altenex.fitax.widgets.dialog.LoadDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description: 微信登录返回界面代码
 */
public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {
    private static final String TAG = WXEntryActivity.class.getSimpleName();
    /**
     * Created in onCreate and reused by onNewIntent, so handling a new intent depends on onCreate
     * having run first.
     */
    private IWXAPI api;
    /**
     * Assigned in onResp. The request callbacks below dismiss it directly, so they need onResp to
     * have run first; onDestroy dismisses whatever instance is current.
     */
    private LoadDialog loadDialog;
    /**
     * Set from the login response in requestLogin and read in getXDYUserId, where the value
     * "REGISTER_SUCCESS" also opens the personal info page.
     */
    private String state;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent reads the WeChat result out of the launching intent and calls onReq or
        // onResp on this handler.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
        CacheActivity.addActivity(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this newest intent rather than the one the
        // activity was first created with.
        setIntent(intent);
        // When the activity is already running, a further WeChat result arrives here instead of in
        // onCreate, so it is handled the same way.
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // Each response replaces any dialog left from an earlier response.
        loadDialog = new LoadDialog(this);
        // Mini program launch results carry the payment outcome; every other response type, such
        // as auth or share, goes to the else branch.
        if (resp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            // The type check above makes this cast hold; extMsg is the text the mini program sent
            // back.
            WXLaunchMiniProgram.Resp launchMiniProResp = (WXLaunchMiniProgram.Resp) resp;
            String extraData = launchMiniProResp.extMsg;
            // Only an extMsg exactly equal to "paySuccess=1" counts as paid; null, empty or any
            // other text posts the failure event PAY_ERROR.
            if ("paySuccess=1".equals(extraData)) {
                finish();
                showSucToast("支付成功");
                Event event = new Event();
                event.setType(EventType.PAY_SUCCEED);
                // Posting sticky keeps the event for subscribers that register after this activity
                // has finished.
                EventBus.getDefault().postSticky(event);
            } else {
                finish();
                showErrorToast("支付失败");
                Event event = new Event();
                event.setType(EventType.PAY_ERROR);
                EventBus.getDefault().postSticky(event);
            }
        } else {
            // The SHEAR_CALL_BACK event carries the raw response to listeners for every non mini
            // program result, before the error code is checked.
            EventBus.getDefault().post(new Event(EventType.SHEAR_CALL_BACK, resp));
            // Denied and cancelled results are handled the same way: a failure toast, the login
            // failure callback if one is set, and finish.
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    showErrorToast("授权登录失败");
                    // LoginManager.callBack is a static field that may be unset, so it is checked
                    // before use.
                    if (LoginManager.callBack != null) {
                        LoginManager.callBack.loginCallBackFail();
                    }
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    showErrorToast("授权登录失败");
                    if (LoginManager.callBack != null) {
                        LoginManager.callBack.loginCallBackFail();
                    }
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_OK:
                    finish();
                    // Only an auth response carries a code; a successful share response has
                    // another class and leaves the code null.
                    String code = resp instanceof SendAuth.Resp ? ((SendAuth.Resp) resp).code : null;
                    LogUtils.e("code received");
                    // WX_USE_TYPE picks the flow; any value other than "login" or "share" skips
                    // both branches and leaves only the event below.
                    if (Constant.WX_USE_TYPE.equals("login")) {
                        Intent intent = new Intent(WXEntryActivity.this, WechatLoadingActivity.class);
                        // The auth code travels under the extra key "openId", so the receiving
                        // screen has to read it under that name. For a non-auth response the extra
                        // is null.
                        intent.putExtra("openId", code);
                        startActivity(intent);
                    } else if (Constant.WX_USE_TYPE.equals("share")) {
                        if (loadDialog != null) {loadDialog.dismissLoadDialog();}
                        showToast("分享成功");
                    }
                    // GET_WECHAT_CODE_SUCESS_ carries the auth code of any auth success, whatever
                    // WX_USE_TYPE holds.
                    if (code != null) {
                        Event event = new Event();
                        event.setType(EventType.GET_WECHAT_CODE_SUCESS_);
                        event.setMessage(code);
                        EventBus.getDefault().postSticky(event);
                    }
                    break;
                // Any other error code, for a share as well as a login, gets the login failure
                // toast and closes the activity.
                default:
                    showErrorToast("授权登录失败");
                    finish();
                    break;
            }
        }
    }

    /**
     * 微信授权之后请求后台接口，并跳转绑定手机号界面
     *
     * @param code 微信授权
     */
    private void requestLogin(String code) {
        HashMap<String, Object> requestMap = new HashMap<>();
        requestMap.put("accountChannel", "AUTH_WECHAT_APP");
        requestMap.put("autoRegister", "YES");
        requestMap.put("binding", "PHONE");
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("code", code);
        requestMap.put("data", dataMap);
        ApiHelper.getLoginApi().loginForPhoneVerification(requestMap)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DggCommonObserver<LoginBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        showErrorToast(errorMsg);
                        // Clearing the stored user on error means no half-finished login is left
                        // behind.
                        DggUserHelper.getInstance().setUserInfo(null);
                        finish();
                    }

                    @Override
                    protected void onSuccess(BaseData<LoginBean> baseData) {
                        if (baseData != null) {
                            if (baseData.getCode() == 200) {
                                if (baseData.getData() != null) {
                                    if (baseData.getData() != null) {
                                        // This first UserInfo holds only IDs, the token and the
                                        // login type. getUserInfo replaces it with the full
                                        // profile once that request succeeds.
                                        UserInfo userInfo = new UserInfo();
                                        userInfo.userId = baseData.getData().getUserId();
                                        String token = baseData.getData().getToken();
                                        userInfo.token = baseData.getData().getToken();
                                        userInfo.userCenterUserId = baseData.getData().getUserCenterUserId();
                                        userInfo.loginType = "AUTH_WECHAT_APP";
                                        DggUserHelper.getInstance().setUserInfo(userInfo);
                                        // The same token is passed on so it can be kept in the
                                        // rebuilt UserInfo.
                                        WXEntryActivity.this.getUserInfo(token);
                                        state = baseData.getData().getState();
                                    }
                                }
                            } else if (baseData.getCode() == 201) {
                                // Code 201 hands the returned token to the phone binding screen
                                // and closes this one.
                                ARouter.getInstance()
                                        .build("/dgg/android/BindingPhoneActivity")
                                        .withString("token", baseData.getData().getToken())
                                        .navigation();
                                finish();
                            } else {
                                // Any other code clears the stored user.
                                DggUserHelper.getInstance().setUserInfo(null);
                            }
                        } else {
                            DggUserHelper.getInstance().setUserInfo(null);
                            finish();
                        }
                    }

                    @Override
                    public void onCallBackFail(BaseData<LoginBean> baseData) {
                        if (baseData != null) {
                            showErrorToast(baseData.getMessage());
                            if (baseData.getCode() == 201) {
                                ARouter.getInstance()
                                        .build("/dgg/android/BindingPhoneActivity")
                                        .withString("token", baseData.getData().getToken())
                                        .navigation();
                                finish();
                            }
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loadDialog != null) {
            loadDialog.dismiss();
        }
    }

    /**
     * 获取用户信息。token登录
     *
     * @param token 登录token
     */
    private void getUserInfo(String token) {
        ApiHelper.getLoginApi().getUserInfo()
                .compose(Transformer.switchSchedulers())
                .subscribe(new DggCommonObserver<GetUserInfo>() {
                    @Override
                    protected void onError(String errorMsg) {
                        showErrorToast(errorMsg);
                        DggUserHelper.getInstance().setUserInfo(null);
                        loadDialog.dismissLoadDialog();
                        finish();
                    }

                    @Override
                    public void onCallBackFail(BaseData<GetUserInfo> baseData) {
                        if (baseData != null) {
                            showErrorToast(baseData.getMessage());
                        }
                        DggUserHelper.getInstance().setUserInfo(null);
                        loadDialog.dismissLoadDialog();
                        finish();
                    }

                    @Override
                    protected void onSuccess(BaseData<GetUserInfo> baseData) {
                        // The dialog is dismissed first, whatever the response holds.
                        loadDialog.dismissLoadDialog();
                        if (baseData != null && baseData.getCode() == 200) {
                            GetUserInfo getUserInfo = baseData.getData();
                            if (getUserInfo != null) {
                                // The full profile replaces the partial UserInfo from
                                // requestLogin. Note that userCenterUserId is filled from
                                // getUserCenterId.
                                UserInfo userInfo = new UserInfo();
                                userInfo.userId = getUserInfo.getUserId();
                                userInfo.token = token;
                                userInfo.userCenterUserId = getUserInfo.getUserCenterId();
                                userInfo.accountStatusName = getUserInfo.getAccountStatusName();
                                userInfo.loginName = getUserInfo.getLoginName();
                                userInfo.realName = getUserInfo.getRealName();
                                userInfo.card = getUserInfo.getCard();
                                userInfo.phone = getUserInfo.getPhone();
                                userInfo.nickName = getUserInfo.getNickName();
                                userInfo.sex = getUserInfo.getSex();
                                userInfo.headFileUrl = getUserInfo.getHeadFileUrl();
                                userInfo.customerId = getUserInfo.getCustomerId();
                                DggUserHelper.getInstance().setUserInfo(userInfo);
                                // The XDY lookup starts only when a profile was stored, because it
                                // reads the phone number from that stored UserInfo.
                                getXDYUserId();
                            }
                        }
                        // finish runs right after the lookup is started, without waiting for its
                        // reply.
                        finish();
                    }
                });
    }

    /**
     * 根据手机号获取小地鱼用户信息
     */
    private void getXDYUserId() {
        UserInfo userInfo = DggUserHelper.getInstance().getUserInfo();
        if (userInfo == null) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("phone", userInfo.phone);
        ApiHelper.getLoginApi().getXDYUserId(params)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DggCommonObserver<GetXDYUserId>() {
                    @Override
                    protected void onError(String errorMsg) {
                        showErrorToast(errorMsg);
                        // If this last step fails, the whole login is discarded, not only the XDY
                        // values.
                        DggUserHelper.getInstance().clearUserInfo(WXEntryActivity.this);
                    }

                    @Override
                    public void onCallBackFail(BaseData<GetXDYUserId> baseData) {
                        if (baseData != null) {
                            showErrorToast(baseData.getMessage());
                            loadDialog.dismissLoadDialog();
                            DggUserHelper.getInstance().clearUserInfo(WXEntryActivity.this);
                        }
                    }

                    @Override
                    protected void onSuccess(BaseData<GetXDYUserId> baseData) {
                        if (baseData != null) {
                            if (baseData.getCode() == 200) {
                                // All cached activities are closed as soon as the code is 200,
                                // before the returned data is checked.
                                CacheActivity.finishAllActivity();
                                GetXDYUserId getXDYUserId = baseData.getData();
                                if (getXDYUserId != null) {
                                    if (getXDYUserId.getUserInfo() != null) {
                                        // The three XDY values are stored through their own
                                        // setters, apart from the UserInfo object.
                                        DggUserHelper.getInstance().setXDYUserId(getXDYUserId.getUserInfo().getUserId());
                                        DggUserHelper.getInstance().setXdyCustomerId(getXDYUserId.getUserInfo().getCustomerId());
                                        DggUserHelper.getInstance().setXdyNickName(getXDYUserId.getUserInfo().getNickName());
                                        Event event = new Event();
                                        event.setType(EventType.LOGIN_SUCCESS);
                                        EventBus.getDefault().postSticky(event);
                                        // state stays null unless requestLogin ran, so only a
                                        // fresh registration reported there leads to the personal
                                        // info page.
                                        if ("REGISTER_SUCCESS".equals(state)) {
                                            DggRoute.build(WXEntryActivity.this, "/dgg/android/PersonInfrom");
                                        }
                                        //记录已经登录的手机号
                                        DggSPTools.saveStringData(WXEntryActivity.this,"loginSucceedPhone",userInfo.phone);
                                        finish();
                                    }
                                }
                            } else {
                                DggUserHelper.getInstance().clearUserInfo(WXEntryActivity.this);
                            }
                            // The server message is shown for every non-null response, whether the
                            // code was 200 or not.
                            showSucToast(baseData.getMessage());
                        }
                    }
                });
    }
}
