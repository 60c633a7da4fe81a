/*
 * Exposes the login state and user profile to Flutter over a method channel, starts a login flow
 * on request, and forces an exit when told the session is out of date. Login replies arrive later:
 * perform_a_login parks the Dart result in resultIndex. Then the one-key success callback answers
 * it, or, after the fallback login screen returns, the activity-result listener does; either path
 * then clears the field. Both build the reply with getLoginString, so Dart gets the same JSON
 * shape. The channel and the result listener are registered on activity attach and removed on
 * detach.
 */
package net.altenex.fitax.ui.flutter.plugin;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.altenex.library.data.userinfo.DggUserHelper;
import com.altenex.library.data.userinfo.UserInfo;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

import net.altenex.fitax.dgghelper.LoginHelper;
import net.altenex.fitax.uitls.ForceToExitUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户相关插件，提供获取用户信息等相关信息
 *
 */
public class UserInfoPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler, ActivityAware {

    /**
     * Tags the fallback login screen launch so resultListener can pick out its return among other
     * activity results.
     */
    private static final int LOGIN_REQUEST_CODE = 200;

    private FlutterPluginBinding flutterPluginBinding;

    /**
     * Pending Dart reply for a login in progress, or null when none waits; each completing path
     * nulls it so a reply goes out once.
     */
    private MethodChannel.Result resultIndex;

    /**
     * Supplies the host activity for the login flow and the registration point for resultListener.
     */
    private ActivityPluginBinding activityPluginBinding;
    private MethodChannel channel;

    @Override
    public void onAttachedToEngine(FlutterPluginBinding flutterPluginBinding) {
        this.flutterPluginBinding = flutterPluginBinding;
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        this.flutterPluginBinding = null;
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        switch (call.method) {
            case "user_info":
                try {
                    // Answers at once with the current state, whether or not a user is logged in.
                    result.success(getLoginString());
                } catch (JSONException e) {
                    e.printStackTrace();
                    // The same text serves as error code and message, with the exception message
                    // as details.
                    result.error("用户数据错误", "用户数据错误", e.getMessage());
                }
                break;
            case "perform_a_login":
                // 一键登录
                // Stored before the login call starts, which may answer at once (already logged in); it
                // holds only one pending reply, so a second login request overwrites the first and the
                // earlier Dart call never completes.
                resultIndex = result;
                LoginHelper.oneKeyLoginFromFultter(this.activityPluginBinding.getActivity(), new LoginHelper.OnOneKeyLogin() {
                    @Override
                    public void success() {
                        try {
                            if (UserInfoPlugin.this.resultIndex != null) {
                                UserInfoPlugin.this.resultIndex.success(getLoginString());
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (UserInfoPlugin.this.resultIndex != null) {
                                UserInfoPlugin.this.resultIndex.error("用户数据错误", "用户数据错误", e.getMessage());
                            }
                        }
                        // Cleared after answering so a later activity result with
                        // LOGIN_REQUEST_CODE cannot reply a second time.
                        UserInfoPlugin.this.resultIndex = null;
                    }

                    @Override
                    public void error() {
                        // On one-key failure the pending result stays stored; it is answered only
                        // when this screen returns to resultListener with LOGIN_REQUEST_CODE.
                        ARouter
                                .getInstance()
                                .build("/dgg/android/FastLoginActivity")
                                .navigation(UserInfoPlugin.this.activityPluginBinding.getActivity(), LOGIN_REQUEST_CODE);
                    }
                });
                break;

            case "log_out_of_date":
                String msg = call.argument("msg");

                // This branch calls ForceToExitUtil.exit without calling result.
                ForceToExitUtil.exit();

                break;
            default:
                // Unknown method names are reported to Dart as not implemented.
                result.notImplemented();
                break;
        }
    }

    /**
     * Builds {"isLogin":false} when logged out, or {"isLogin":true,"info":{...}} with the user
     * fields when logged in. The org.json put calls throw JSONException only for a null key or a
     * non-finite number such as NaN.
     */
    private String getLoginString() throws JSONException {
        boolean isLogin = DggUserHelper.isLogin();
        // Fetched before the login check but only read when isLogin is true.
        UserInfo userInfo = DggUserHelper.getInstance().getUserInfo();

        JSONObject json = new JSONObject();
        json.put("isLogin", isLogin);

        if (isLogin) {
            json.put("info", userToJson(userInfo));
        }

        return json.toString();
    }

    private JSONObject userToJson(UserInfo user) throws JSONException {
        JSONObject userJson = new JSONObject();

        userJson.put("token", user.token);
        userJson.put("userId", user.userId);
        userJson.put("userCenterUserId", user.userCenterUserId);
        userJson.put("accountStatusName", user.accountStatusName);
        userJson.put("card", user.card);
        userJson.put("certificationStatus", user.certificationStatus);
        userJson.put("companyIds", user.companyIds);
        userJson.put("loginName", user.loginName);
        userJson.put("phone", user.phone);
        userJson.put("platformCode", user.platformCode);
        userJson.put("realName", user.realName);
        userJson.put("registerTime", user.registerTime);
        // Maps the sex text to a number: null or "男" give 0, and any other string gives 1, e.g.
        // "女" gives 1.
        userJson.put("userSex", (user.sex != null && !user.sex.equals("男")) ? 1 : 0);
        userJson.put("source", user.source);
        userJson.put("nickName", user.nickName);
        userJson.put("time", user.time);
        userJson.put("headFileUrl", user.headFileUrl);
        userJson.put("xdyCustomerId", user.xdyCustomerId);
        userJson.put("customerId", user.customerId);
        userJson.put("xdyNickName", user.xdyNickName);
        userJson.put("xdyUserId", user.xdyUserId);

        return userJson;
    }

    @Override
    public void onAttachedToActivity(ActivityPluginBinding binding) {
        this.activityPluginBinding = binding;
        // Registered together with the channel so that, while calls can arrive, a returning login
        // screen always has a listener.
        this.activityPluginBinding.addActivityResultListener(resultListener);

        channel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), "plugin.dgg.customer/user_info");
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromActivity() {
        // Removed before the binding is dropped, since removal needs the binding reference.
        this.activityPluginBinding.removeActivityResultListener(resultListener);

        this.activityPluginBinding = null;
        channel.setMethodCallHandler(null);
        channel = null;
    }

    @Override
    public void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding) {
        onAttachedToActivity(binding);
    }

    @Override
    public void onDetachedFromActivityForConfigChanges() {
        onDetachedFromActivity();
    }

    private PluginRegistry.ActivityResultListener resultListener = new PluginRegistry.ActivityResultListener() {
        @Override
        public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
            // Any result code counts as finished: the reply reports whatever login state now
            // holds, so a cancelled login answers {"isLogin":false}.
            if (requestCode == LOGIN_REQUEST_CODE) {
                try {
                    if (resultIndex != null) {
                        resultIndex.success(getLoginString());
                    }

                } catch (JSONException e) {
                    e.printStackTrace();

                    if (resultIndex != null) {
                        resultIndex.error("用户数据错误", "用户数据错误", e.getMessage());
                    }
                }
                resultIndex = null;
                // Returning true marks this result as handled; other request codes return false
                // and are left to other listeners.
                return true;
            }

            return false;
        }
    };
}
