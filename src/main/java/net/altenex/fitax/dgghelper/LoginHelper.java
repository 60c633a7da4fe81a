package net.altenex.fitax.dgghelper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;

import com.altenex.library.data.userinfo.DggUserHelper;
import com.altenex.phonenumberlogin.DggLoginConfig;
import com.altenex.phonenumberlogin.DggPhoneNumberLogin;
import com.altenex.phonenumberlogin.DggPhoneNumberLoginCallback;
import com.altenex.phonenumberlogin.LoginErrorStatus;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import net.altenex.fitax.constant.DggConstant;
import net.altenex.fitax.constant.DggOtherConstant;
import net.altenex.fitax.ui.activities.login.LoadingActivity;
import net.altenex.fitax.ui.activities.login.LoginActivity;
import net.altenex.fitax.uitls.LogUitls;
import net.altenex.fitax.uitls.ToastUtil;
import net.altenex.fitax.uitls.loginInterface.LoginCallBack;
import net.altenex.fitax.uitls.loginInterface.LoginManager;

/**
 * Entry points of every login: the carrier one-tap login (falling back to the SMS-code page
 * LoginActivity) and the WeChat login and binding.
 * <p>
 * One-tap login: the caller's LoginCallBack is registered with LoginManager; a stored user answers
 * isLoginEd at once; otherwise the carrier page runs, and its token and access code go to
 * LoadingActivity ("YDToken", "accessCode"), which logs in and reports loginCallBackSuc through
 * LoginManager. "Other login" or a failure of the carrier page opens LoginActivity.
 */
public class LoginHelper {

    private static final String TAG = "LoginHelper";

    /**
     * The WeChat app id; WXEntryActivity receives the answers under the same id.
     */
    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * Scope that lets the server read the WeChat user's profile with the returned code.
     */
    private static final String WX_SCOPE = "snsapi_userinfo";

    /**
     * Answer of the one-tap login started from a Flutter page.
     */
    public interface OnOneKeyLogin {

        /**
         * The user is logged in (already, or after the login chain finished).
         */
        void success();

        /**
         * The one-tap login can't be used (other login chosen, carrier failure, cancel or
         * failure of the chain); the caller opens its own login page.
         */
        void error();
    }

    /**
     * One-tap login without a callback. Registering null also drops the callback of an earlier
     * login, so it is not answered for this one.
     */
    public static void oneKeyLogin(Activity activity) {
        oneKeyLogin(activity, null);
    }

    /**
     * One-tap login; callBack (may be null) gets isLoginEd when a user is stored, loginCallBackSuc
     * when the login chain ends logged in, loginCallBackFail when the user cancels the carrier
     * page.
     */
    public static void oneKeyLogin(Activity activity, LoginCallBack callBack) {
        // This is registered before the stored-user check, so even an already logged-in caller
        // replaces the earlier callback. This is the callback LoadingActivity later reports to.
        LoginManager.loginRegister(callBack);
        // A stored user ends here. No carrier page is shown, and only isLoginEd is called.
        if (DggUserHelper.isLogin()) {
            if (callBack != null) {
                callBack.isLoginEd();
            }
            return;
        }
        // For other login and carrier errors, the SMS-code page opens. The registered callback is
        // left in place.
        startPhoneNumberLogin(activity, new Runnable() {
            @Override
            public void run() {
                openLoginActivity(activity);
            }
        });
    }

    /**
     * One-tap login for a Flutter page. Instead of opening LoginActivity itself, every way that
     * doesn't end logged in reports error(), so the Flutter plugin opens its login page for a
     * result.
     */
    public static void oneKeyLoginFromFultter(Activity activity, OnOneKeyLogin onOneKeyLogin) {
        if (DggUserHelper.isLogin()) {
            // Clears any earlier callback so it is not answered by a login started later.
            LoginManager.loginRegister(null);
            onOneKeyLogin.success();
            return;
        }
        // A failure maps to error(). Both a finished login and an existing login map to success().
        LoginManager.loginRegister(new LoginCallBack() {
            @Override
            public void loginCallBackSuc() {
                onOneKeyLogin.success();
            }

            @Override
            public void loginCallBackFail() {
                onOneKeyLogin.error();
            }

            @Override
            public void isLoginEd() {
                onOneKeyLogin.success();
            }
        });
        // Here the fallback reports error() instead of opening LoginActivity.
        startPhoneNumberLogin(activity, new Runnable() {
            @Override
            public void run() {
                onOneKeyLogin.error();
            }
        });
    }

    /**
     * Asks WeChat for a login code; WXEntryActivity then starts WechatLoadingActivity with it.
     */
    public static void wxLogin(Activity activity) {
        // There is one shared value, so the last request to set it decides how WXEntryActivity
        // handles the next answer.
        Constant.WX_USE_TYPE = "login";
        // The state is echoed back with the answer, which tells a login code from a binding code.
        sendWxAuth(activity, "dgg_wx_login");
    }

    /**
     * Asks WeChat for a code to bind to the logged-in account; WXEntryActivity posts it as a
     * GET_WECHAT_CODE_SUCESS_ Event and AccountsSecurity binds it.
     */
    public static void wxBinding(Activity activity) {
        Constant.WX_USE_TYPE = "binding";
        sendWxAuth(activity, "dgg_wx_binding");
    }

    /**
     * Sends a SendAuth request through the WeChat SDK. When WeChat can't take it (not installed,
     * too old) the user is told so and nothing else happens.
     *
     * @param state echoed back by WeChat with the answer
     */
    private static void sendWxAuth(Activity activity, String state) {
        // The third argument makes the WeChat SDK check the app signature. The app id is
        // registered before sendReq.
        IWXAPI api = WXAPIFactory.createWXAPI(activity, WX_APP_ID, true);
        api.registerApp(WX_APP_ID);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = WX_SCOPE;
        req.state = state;
        // sendReq returns false when the request can't be handed to WeChat. In that case no answer
        // will arrive, so only the toast shows.
        if (!api.sendReq(req)) {
            ToastUtil.showToast(activity, "请先安装微信客户端");
        }
    }

    /**
     * Runs the carrier one-tap login. Its token goes to LoadingActivity; "other login" and
     * carrier failures run fallback; a cancel is reported to the registered LoginCallBack as a
     * failure.
     */
    private static void startPhoneNumberLogin(Activity activity, Runnable fallback) {
        DggPhoneNumberLogin phoneNumberLogin = DggPhoneNumberLogin.getInstance(activity, DggOtherConstant.ONE_KEY_LOGIN);
        phoneNumberLogin.registerCallback(new DggPhoneNumberLoginCallback() {
            @Override
            public void success(String token, String accessCode) {
                // Every outcome removes the callback first, so this handler isn't called again for
                // a later login.
                phoneNumberLogin.removeCallback();
                Intent intent = new Intent(activity, LoadingActivity.class);
                // These key names are the ones LoadingActivity reads the token and access code
                // under.
                intent.putExtra("YDToken", token);
                intent.putExtra("accessCode", accessCode);
                activity.startActivity(intent);
            }

            @Override
            public void error(LoginErrorStatus status, String msg) {
                // The error is logged, then handled like other login: the fallback runs.
                LogUitls.logE(TAG, "one-key login failed: " + status + " " + msg);
                phoneNumberLogin.removeCallback();
                fallback.run();
            }

            @Override
            public void otherLogin() {
                phoneNumberLogin.removeCallback();
                fallback.run();
            }

            @Override
            public void cancel() {
                phoneNumberLogin.removeCallback();
                // A cancel runs no fallback. It only tells the registered callback, which is null
                // after oneKeyLogin(activity).
                if (LoginManager.callBack != null) {
                    LoginManager.callBack.loginCallBackFail();
                }
            }
        });
        // The callback is registered before login() starts, so no answer arrives without a
        // handler.
        phoneNumberLogin.login(activity, loginConfig());
    }

    /**
     * Look of the carrier login page: white bar with dark text, the app's green for the clauses,
     * and the app's own agreement and privacy policy as the two clauses.
     */
    private static DggLoginConfig loginConfig() {
        // The app's green, used for the other-login text and the clause links.
        int green = Color.parseColor("#10BBB8");
        return new DggLoginConfig()
                .configStatusBar(Color.WHITE, true)
                .configNav(Color.WHITE, "back", "一键登录", Color.parseColor("#222222"))
                .configNumber(Color.parseColor("#222222"))
                .configOtherLogin("其他手机号登录", false, green)
                .configClauseText("《用户协议》", DggConstant.DGG_PROTOCOL, "《隐私政策》", DggConstant.DGG_PRIVACY_POLICY)
                .configClauseAttribute(Color.parseColor("#999999"), green, "登录即同意", "并授权登录", false);
    }

    private static void openLoginActivity(Activity activity) {
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }
}
