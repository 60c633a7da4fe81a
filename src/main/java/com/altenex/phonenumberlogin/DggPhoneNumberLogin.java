/*
 * Runs a one-tap phone number login on top of the QuickLogin SDK, shared through a single
 * instance. login shows a waiting dialog and asks the SDK for the network operator. For TYPE_CM or
 * TYPE_CU it applies an operator-specific UI config, then registers a lifecycle hook that restyles
 * the SDK login screens, then prefetches the number. After a successful prefetch, TYPE_CT opens
 * DggCTLoginActivity with the number, while TYPE_CM and TYPE_CU go on to doOnePass to get a token.
 * Results reach the app through the static callback set by registerCallback, and operate_type and
 * isCMOtherLogin carry state from login into the token listener.
 */
package com.altenex.phonenumberlogin;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.cmic.sso.sdk.auth.AuthnHelper;
import com.cmic.sso.sdk.utils.rglistener.CustomInterface;
import com.netease.nis.quicklogin.QuickLogin;
import com.netease.nis.quicklogin.helper.CMLoginUiConfig;
import com.netease.nis.quicklogin.helper.CULoginUiConfig;
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener;
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;
import com.netease.nis.quicklogin.utils.IConstants;
import com.sdk.base.api.OnCustomViewListener;
import com.sdk.mobile.handler.UiHandler;

import org.json.JSONObject;

public class DggPhoneNumberLogin {

    /**
     * Holds the application context rather than the passed one, because the instance lives in a
     * static field.
     */
    private Context mContext;

    /**
     * Bound to the businessId given at construction; later getInstance calls cannot change it.
     */
    private QuickLogin quickLogin;

    private static DggPhoneNumberLogin instance;

    /**
     * Static, so one registered callback serves all users of the class; each call* method checks
     * it for null before dispatching.
     */
    private static DggPhoneNumberLoginCallback mCallback;

    /**
     * login sets 0, 1 and 2 for TYPE_CM, TYPE_CU and TYPE_CT, and the value stays -1 until the
     * first detection; the token listener reads it to pick TYPE_CM-only handling.
     */
    private int operate_type = -1;  //运营商类型

    /**
     * Set when the TYPE_CM other-login link is tapped; onCancelGetToken consumes it once, so
     * closing the auth screen for another method is not reported as a cancel.
     */
    private boolean isCMOtherLogin = false;

    private String businessId;

    /**
     * 初始化
     *
     * @param context
     */
    protected DggPhoneNumberLogin(Context context, String businessId) {
        this.mContext = context.getApplicationContext();
        if (TextUtils.isEmpty(businessId) || businessId.length() <= 0) {
            // Fails before the SDK instance is requested, so a null or empty id never reaches
            // QuickLogin.
            throw new RuntimeException("businessId 业务id不能为空") ;
        }
        this.businessId = businessId;
        this.quickLogin = QuickLogin.getInstance(mContext, businessId);
    }

    /**
     * Returns 0, not -1, when no drawable has that name, so the fallback checks below test for a
     * positive id.
     */
    private static int getDrawableResByName(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    /**
     * Creates the instance on the first call only, inside the class lock; later calls return that
     * instance and ignore both arguments, including a different businessId.
     */
    public static DggPhoneNumberLogin getInstance(Context context, String businessId) {
        if (instance == null) {
            synchronized (DggPhoneNumberLogin.class) {
                if (instance == null) {
                    instance = new DggPhoneNumberLogin(context, businessId);
                }
            }
        }
        return instance;
    }

    //设置移动一键登录的UI
    private void setCMLoginUi(DggLoginConfig loginConfig) {
        float density = mContext.getResources().getDisplayMetrics().density;
        RelativeLayout.LayoutParams layoutParamsCustomView = new RelativeLayout.LayoutParams(
                ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT);
        layoutParamsCustomView.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        // Places the custom view 310 dp from the top: at density 3.0 the margin is (int)(930 +
        // 0.5) = 930 px, the same 310 that is later passed to setSwitchAccount.
        layoutParamsCustomView.setMargins(0,(int) (310 * density + 0.5f),0,0);
        // Inflated without a parent, so only the layout params set below apply.
        View customView = LayoutInflater.from(mContext).inflate(R.layout.layout_custom_view, null, false);
        TextView otherLoginView = customView.findViewById(R.id.tv_other_login);
        otherLoginView.setText(TextUtils.isEmpty(loginConfig.getOtherLoginText()) ? "其它方式登录": loginConfig.getOtherLoginText());
        otherLoginView.setTextColor(loginConfig.getOtherLoginTextColor()!=0? loginConfig.getOtherLoginTextColor(): Color.parseColor("#007CDD"));
        if (loginConfig.isHiddenOtherLogin()) {
            otherLoginView.setVisibility(View.GONE);
        } else {
            otherLoginView.setVisibility(View.VISIBLE);
            otherLoginView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callOtherLogin();
                    // Set before quitAuthActivity, so a cancel reported while the auth screen
                    // closes finds the flag and is not passed on as a second outcome after
                    // otherLogin.
                    isCMOtherLogin = true;
                    AuthnHelper.getInstance(mContext).quitAuthActivity();
                }
            });
        }
        customView.setLayoutParams(layoutParamsCustomView);

        CMLoginUiConfig cmLoginUiConfig = new CMLoginUiConfig();
        cmLoginUiConfig.setCustomView(customView, "R.layout.layout_custom_view", 0, new CustomInterface() {
            @Override
            public void onClick(Context context) {
                // Clicks on the custom view as a whole are only logged; the link inside it has its
                // own listener.
                Log.e("taggg","点击了移动的自定义view");
            }
        });

        // The background, back icon and logo go to the SDK as names, not resource ids, unlike
        // setCULoginUi, which resolves names to ids itself.
        if (!TextUtils.isEmpty(loginConfig.getBackgroundRes())) {
            cmLoginUiConfig.setBackgroundImagePath(loginConfig.getBackgroundRes());
        }
        // Each argument falls back to a default when the config leaves it at 0 or empty; because
        // colors use 0 as unset, a fully transparent black cannot be chosen.
        cmLoginUiConfig.setNavigationBar(
                loginConfig.getNavColor() != 0 ? loginConfig.getNavColor() : Color.parseColor("#007CDD"),
                TextUtils.isEmpty(loginConfig.getTitleText()) ? "登录示例应用" : loginConfig.getTitleText(),
                loginConfig.getTitleColor() != 0 ? loginConfig.getTitleColor(): Color.parseColor("#FFFFFF"),
                TextUtils.isEmpty(loginConfig.getBackIcon()) ? "back": loginConfig.getBackIcon(),false);

        cmLoginUiConfig.setLogo(
                TextUtils.isEmpty(loginConfig.getLogoPathName()) ? "ico_logo" : loginConfig.getLogoPathName(),
                100, 100, loginConfig.isHiddenLogo(), 100, 0);

        cmLoginUiConfig.setMobileMaskNumber(
                loginConfig.getNumberTextColor() != 0 ? loginConfig.getNumberTextColor() : Color.parseColor("#000000"),
                20, 180, 0);

        cmLoginUiConfig.setSlogan(
                loginConfig.getBrandTextColor() != 0 ? loginConfig.getBrandTextColor() : Color.parseColor("#999999"),
                210, 0);

        // Configured sizes are divided by density, unlike setCULoginUi, which passes them
        // unchanged: a width of 1050 at density 3.0 gives (int)(350 + 0.5) = 350. Values of 0 or
        // less fall back to 400 and 45, and an empty background name becomes null.
        cmLoginUiConfig.setLoginButton(
                loginConfig.getLoginBtnWidth() > 0 ? (int) ((loginConfig.getLoginBtnWidth()/density) + 0.5f) : 400,
                loginConfig.getLoginBtnHeight() > 0 ? (int) ((loginConfig.getLoginBtnHeight()/density) + 0.5f) : 45,
                TextUtils.isEmpty(loginConfig.getLoginText()) ? "本机号码登录" : loginConfig.getLoginText(),
                loginConfig.getLoginTextColor() != 0 ? loginConfig.getLoginTextColor() : Color.parseColor("#FFFFFF"),
                TextUtils.isEmpty(loginConfig.getLoginBackground()) ? null : loginConfig.getLoginBackground(),
                240, 0);

        cmLoginUiConfig.setSwitchAccount(
                loginConfig.getOtherLoginTextColor() != 0 ? loginConfig.getOtherLoginTextColor() : Color.parseColor("#007CDD"),
                true, 310, 0);

        // Clause texts and URLs 1 and 2 are passed as the config holds them, with no default.
        cmLoginUiConfig.setClauseText(
                TextUtils.isEmpty(loginConfig.getClausePreText()) ? "登录即同意": loginConfig.getClausePreText(),
                loginConfig.getClauseText1(),loginConfig.getClauseUrl1(),
                loginConfig.getClauseText2(),loginConfig.getClauseUrl2(),
                TextUtils.isEmpty(loginConfig.getClauseEndText()) ? "并授权登录": loginConfig.getClauseEndText() );

        cmLoginUiConfig.setClause(12,
                loginConfig.getProtocolTextColor() != 0 ? loginConfig.getProtocolTextColor() : Color.parseColor("#999999"),
                loginConfig.getClauseTextColor() != 0 ? loginConfig.getClauseTextColor() : Color.parseColor("#007CDD"),
                false,"mobile_login_checked","mobile_login_unchecked",
                12, 12, 0,
                15, loginConfig.isCheckedDefault());

        // login calls this before prefetching, so the config is set before doOnePass runs.
        quickLogin.setCMLoginUiConfig(cmLoginUiConfig);
    }

    //设置联通一键登录的UI
    private void setCULoginUi(DggLoginConfig loginConfig) {
        float density = mContext.getResources().getDisplayMetrics().density;
        // Custom protocol views 1 and 2 are shown only when the matching clause text is non-empty;
        // see setViewsVisibility below.
        boolean hasClause1 = !TextUtils.isEmpty(loginConfig.getClauseText1()) && loginConfig.getClauseText1().length() > 0;
        boolean hasClause2 = !TextUtils.isEmpty(loginConfig.getClauseText2()) && loginConfig.getClauseText2().length() > 0;
        int navColor = loginConfig.getNavColor() != 0 ? loginConfig.getNavColor() : Color.parseColor("#E32934");
        // A name that is not given (-1) or not found (0) falls back to the default drawable.
        int backRes = !TextUtils.isEmpty(loginConfig.getBackIcon()) ? getDrawableResByName(mContext, loginConfig.getBackIcon()) : -1;
        backRes = (backRes > 0 ? backRes : R.drawable.mobile_login_close_white);
        int titleColor = loginConfig.getTitleColor() != 0 ? loginConfig.getTitleColor() : Color.WHITE;
        int logoRes = !TextUtils.isEmpty(loginConfig.getLogoPathName()) ? getDrawableResByName(mContext, loginConfig.getLogoPathName()) : -1;
        logoRes = (logoRes > 0 ? logoRes : R.drawable.mobile_login_cucc_logo);
        int loginRes = !TextUtils.isEmpty(loginConfig.getLoginBackground()) ? getDrawableResByName(mContext, loginConfig.getLoginBackground()) : -1;
        loginRes = (loginRes > 0 ? loginRes : R.drawable.mobile_login_login_bg_cuc);

        // Drawables go in as resolved ids and sizes as raw pixels; an unset width at density 2.75
        // becomes (int)(1100 + 0.5) = 1100. Logo visibility is the negation of isHiddenLogo, and
        // one background id serves both button states.
        CULoginUiConfig cuLoginUiConfig = new CULoginUiConfig()
                .setNavigationBar(navColor, backRes, 0X11, titleColor, false, false)
                .setLogo(logoRes, 200, 200, !loginConfig.isHiddenLogo(), 0X28)
                .setAppName(false, Color.BLACK, 100)
                .setLoginButton(
                        loginConfig.getLoginBtnWidth() > 0 ? loginConfig.getLoginBtnWidth() : (int) (400 * density + 0.5f),
                        loginConfig.getLoginBtnHeight() > 0 ? loginConfig.getLoginBtnHeight() : (int) (45 * density + 0.5f),
                        0X50,
                        TextUtils.isEmpty(loginConfig.getLoginText()) ? "本机号码登录" : loginConfig.getLoginText(),
                        loginRes, loginRes
                )
                .setMobileMaskNumber(
                        loginConfig.getNumberTextColor() != 0 ? loginConfig.getNumberTextColor() : Color.BLACK,
                        20, 40
                )
                .setBrand(
                        loginConfig.getBrandTextColor() != 0 ? loginConfig.getBrandTextColor() : Color.parseColor("#999999"),
                        10, true
                )
                .setOtherLogin(
                        TextUtils.isEmpty(loginConfig.getOtherLoginText()) ? "其它方式登录" : loginConfig.getOtherLoginText(),
                        loginConfig.getOtherLoginTextColor() != 0 ? loginConfig.getOtherLoginTextColor() : Color.parseColor("#E32934"),
                        false, !loginConfig.isHiddenOtherLogin(), 0
                )
                .setLoading("正在加载，请稍后...", 100, 200, 15, Color.BLUE, true)
                .setViewsVisibility(
                        new String[]{"oauth_title", "btn_right", "custom_protocol_1", "custom_protocol_2"},
                        new boolean[]{true, false, hasClause1 , hasClause2 })
                .setViewsText(new String[]{"oauth_title", "login_before_text", "authorize_app"},
                        new String[]{
                                TextUtils.isEmpty(loginConfig.getTitleText()) ? "登录示例应用" : loginConfig.getTitleText(),
                                TextUtils.isEmpty(loginConfig.getClausePreText()) ? "登录即同意": loginConfig.getClausePreText(),
                                TextUtils.isEmpty(loginConfig.getClauseEndText()) ? "并授权登录": loginConfig.getClauseEndText()
                        })
                .setViewsTextColor(
                        new String[]{"oauth_title", "oauth_login", "login_before_text", "authorize_app"},
                        new int[]{
                                titleColor,
                                loginConfig.getLoginTextColor() != 0 ? loginConfig.getLoginTextColor() : Color.WHITE,
                                loginConfig.getProtocolTextColor() != 0 ? loginConfig.getProtocolTextColor() : Color.parseColor("#999999"),
                                loginConfig.getProtocolTextColor() != 0 ? loginConfig.getProtocolTextColor() : Color.parseColor("#999999")
                        }
                )
                .setShowProtocolBox(true)
                .setOtherLoginListener(new OnCustomViewListener() {
                    @Override
                    public void onClick(View view, UiHandler uiHandler) {
                        // Reports otherLogin before closing the SDK screen through its handler;
                        // unlike the TYPE_CM path, no flag is set here.
                        callOtherLogin();
                        uiHandler.finish();
                    }
                }).setProtocol(0X28, loginConfig.getClauseTextColor() != 0 ? loginConfig.getClauseTextColor() : Color.parseColor("#E32934"),
                        12, "custom_protocol_1", loginConfig.getClauseText1(), loginConfig.getClauseUrl1(),
                        "custom_protocol_2", loginConfig.getClauseText2() , loginConfig.getClauseUrl2());

        if(!TextUtils.isEmpty(loginConfig.getBackgroundRes())) {
            // A name that resolves to 0 is ignored, which keeps the SDK background.
            int backgroundRes = getDrawableResByName(mContext, loginConfig.getBackgroundRes());
            if(backgroundRes > 0) cuLoginUiConfig.setBackground(backgroundRes);
        }
        quickLogin.setCULoginUiConfig(cuLoginUiConfig);
    }

    /**
     * Every call* method forwards to the static callback and does nothing while none is
     * registered, so results after removeCallback are dropped.
     */
    protected void callError(LoginErrorStatus status, String msg) {
        if (mCallback != null) mCallback.error(status, msg);
    }

    private void callSuccess(String token, String accessCode) {
        if (mCallback != null) mCallback.success(token, accessCode);
    }

    protected void callOtherLogin() {
        if (mCallback != null) mCallback.otherLogin();
    }

    protected void callCancel() {
        if (mCallback != null) mCallback.cancel();
    }

    /**
     * Requests the operator token. isFinish decides whether the given activity is closed after a
     * success, an error or a reported cancel; login passes false.
     */
    protected void doOnePass(Activity activity, boolean isFinish) {
        quickLogin.onePass(new QuickLoginTokenListener() {

            @Override
            public void onGetTokenSuccess(@Nullable String token, @NonNull String accessCode) {
                Log.d("DggPhoneNumberLogin", "yd token received");
                callSuccess(token, accessCode);
                if (isFinish) activity.finish();
            }

            @Override
            public void onGetTokenError(String vendor, String msg) {
                Log.e("DggPhoneNumberLogin", "获取运营商token失败:" + msg);
                // For TYPE_CM, an error message containing 200060 or the other-login text goes to
                // otherLogin instead of error; every other failure becomes ERROR_LOGIN.
                if (operate_type == 0 && (msg.contains("200060") || msg.contains("第三方登录方式"))) {
                    callOtherLogin();
                } else {
                    callError(LoginErrorStatus.ERROR_LOGIN, "获取运营商token失败");
                }
                // Runs after either branch, so the activity closes on any token error when
                // isFinish is set.
                if (isFinish) activity.finish();
            }

            @Override
            public boolean onExtendMsg(JSONObject jsonObject) {
                return super.onExtendMsg(jsonObject);
            }

            @Override
            public void onCancelGetToken() {
                // A TYPE_CM cancel after the other-login tap only clears the flag; callCancel and
                // finish are skipped because otherLogin was already reported.
                if (operate_type == 0 && isCMOtherLogin) {
                    isCMOtherLogin = false;
                } else {
                    Log.e("DggPhoneNumberLogin", "用户取消登录");
                    callCancel();
                    if (isFinish) activity.finish();
                }
            }

        });
    }

    /**
     * registerCallback must come first: without a callback, a prefetch success never starts
     * doOnePass for TYPE_CM or TYPE_CU, although TYPE_CT still opens its activity.
     */
    public void login(Activity activity, DggLoginConfig loginConfig) {
        PrefetchNumberDialog dialog = new PrefetchNumberDialog(activity);
        // Shown before operator detection; the TYPE_WIFI and TYPE_UNKNOWN returns and both
        // prefetch outcomes dismiss it.
        dialog.show();

        //判断运营商类型
        IConstants.OperatorType type = quickLogin.getOperatorType(mContext);
        // TYPE_WIFI and TYPE_UNKNOWN end the attempt with an error; any other value reaches
        // default and leaves operate_type as it was.
        switch (type) {
            case TYPE_CM:
                this.operate_type = 0;
                break;
            case TYPE_CT:
                this.operate_type = 2;
                break;
            case TYPE_CU:
                this.operate_type = 1;
                break;
            case TYPE_WIFI:
                dialog.dismiss();
                callError(LoginErrorStatus.ERROR_ONLY_WIFI, "当前仅wifi联网，请连接数据流量");
                return;
            case TYPE_UNKNOWN:
                dialog.dismiss();
                callError(LoginErrorStatus.ERROR_UNKNOWN, "发生未知错误");
                return;
            default:
                break;
        }

        // Stops when no operator type has been set.
        if (this.operate_type == -1) return;

        // A value of 0 is replaced by a per-operator default. TYPE_CT gets no SDK UI config here,
        // because its screen is DggCTLoginActivity, started after prefetch.
        int statusBarColor = loginConfig.getStatusBarColor();
        if (operate_type == 0) {
            if (statusBarColor == 0) statusBarColor = Color.parseColor("#007CDD");
            this.setCMLoginUi(loginConfig);
        }
        if (operate_type == 1) {
            if (statusBarColor == 0) statusBarColor = Color.parseColor("#E32934");
            this.setCULoginUi(loginConfig);
        }
        if (operate_type == 2) {
            if (statusBarColor == 0) statusBarColor = Color.parseColor("#01BDD5");
        }


        //状态栏 电信封装的web ，所以在此之前通过 registerActivityLifecycleCallbacks 来监听界面显示来修改状态栏

        int backRes = !TextUtils.isEmpty(loginConfig.getBackIcon()) ? getDrawableResByName(mContext, loginConfig.getBackIcon()) : -1;
        backRes = (backRes > 0 ? backRes : R.drawable.mobile_login_close_white);
        boolean lightMode = loginConfig.isStatusBarLightMode();
        int  titleColor= loginConfig.getTitleColor();
        // These are effectively final copies, needed because the anonymous callback captures them
        // while statusBarColor and backRes are reassigned above.
        int color = statusBarColor;
        int finalBackRes = backRes;
        // Registered on the Application, so it sees every activity resumed from now on, including
        // the SDK screens.
        activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {
                // This parameter shadows the login activity, so everything below acts on the
                // screen being resumed.
                String activityName = activity.getClass().getName();
                Log.e("taggg", "activity=" + activity.getClass().getName());

                // Matches by fully qualified class name, so only these five screens are restyled,
                // and each time they resume.
                if (activityName.equals("com.cmic.sso.sdk.activity.LoginAuthActivity")
                        || activityName.equals("com.sdk.mobile.manager.login.cucc.OauthActivity")
                        || activityName.equals("com.sdk.mobile.manager.login.views.CucWebViewActivity")
                        || activityName.equals("com.altenex.phonenumberlogin.DggCTLoginWebActivity")
                        || activityName.equals("com.altenex.phonenumberlogin.DggCTLoginActivity")) {
                    BarUtils.setStatusBarColor(activity, color, true);
                    BarUtils.setStatusBarLightMode(activity, lightMode);
                    // Makes the content sit below the recolored status bar instead of drawing
                    // under it.
                    activity.getWindow().getDecorView().setFitsSystemWindows(true);
                    // Only the web screen has its navigation bar rebuilt from the config: back
                    // icon, title color when set, bar color, and a back click.
                    if (activityName.equals("com.sdk.mobile.manager.login.views.CucWebViewActivity")) {
                        // finalBackRes is never 0 here because a name that is not given or not
                        // found was replaced by the default drawable.
                        if (finalBackRes != 0) {
                            ((ImageView) activity.findViewById(R.id.oauth_back_cuc)).setImageDrawable(ContextCompat.getDrawable(activity, finalBackRes));
                        }
                        // A title color of 0 leaves the screen's own title color in place.
                        if (titleColor != 0) {
                            ((TextView) activity.findViewById(R.id.oauth_title_cuc)).setTextColor(titleColor);
                        }
                        activity.findViewById(R.id.navigation_bar_cuc).setBackgroundColor(color);
                        activity.findViewById(R.id.oauth_back_cuc).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Closes the resumed SDK screen, not the activity passed to login.
                                activity.finish();
                            }
                        });
                    }

                }
            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });

        // Both outcomes dismiss the dialog before reporting or moving on.
        this.quickLogin.prefetchMobileNumber(new QuickLoginPreMobileListener() {
            @Override
            public void onGetMobileNumberError(String vendor, String msg) {
                Log.e("DggPhoneNumberLogin", "[onGetMobileNumberError]callback error msg is:" + msg + vendor);
                dialog.dismiss();
                callError(LoginErrorStatus.ERROR_PREFETCH, "获取手机号码失败");
            }

            @Override
            public void onGetMobileNumberSuccess(String vendor, String mobileNumber) {
                Log.d("DggPhoneNumberLogin", "[onGetMobileNumberSuccess]callback mobileNumber is:" + mobileNumber);
                dialog.dismiss();

                // TYPE_CT needs the prefetched number to open its own screen; an empty number is
                // reported as ERROR_PREFETCH.
                if (operate_type == 2) {
                    if (!TextUtils.isEmpty(mobileNumber)) {
                        DggCTLoginActivity.start(activity, businessId, loginConfig, mobileNumber);
                    } else {
                        callError(LoginErrorStatus.ERROR_PREFETCH, "发生错误");
                    }
                } else {
                    if (mCallback != null) {
                        // With false, the calling activity stays open whatever the token result.
                        doOnePass(activity, false);
                    }
                }


            }
        });

    }

    /**
     * 注册回调
     */
    public void registerCallback(DggPhoneNumberLoginCallback callback) {
        // Replaces any earlier callback; because the field is static, it applies to every later
        // login on the shared instance.
        mCallback = callback;
    }

    /**
     * 删除回调
     */
    public void removeCallback() {
        // Results that arrive after this are dropped by the call* methods.
        mCallback = null;
    }
}
