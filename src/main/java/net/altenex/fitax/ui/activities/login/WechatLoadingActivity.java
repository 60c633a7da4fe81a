/*
 * A transparent loading screen that turns a WeChat authorization value, passed in as the "openId"
 * extra, into a logged-in session through a chain of three requests. requestLogin posts the value
 * to the login API and stores a partial UserInfo. getUserInfo then swaps in a full profile, and
 * getXDYUserId looks up the XDY ids by phone, logs into IM, posts a sticky LOGIN_SUCCESS event and
 * notifies LoginManager.callBack. A 201 reply sends the user to the phone-binding screen instead.
 * The one LoadDialog made in initView is shared by every step, and most failure paths reset or
 * clear the stored user and close the screen.
 */
package net.altenex.fitax.ui.activities.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.altenex.library.bean.BaseData;
import com.altenex.library.data.userinfo.DggUserHelper;
import com.altenex.library.data.userinfo.UserInfo;
import com.altenex.library.interceptor.Transformer;

import java.util.HashMap;

import net.altenex.fitax.R;
import net.altenex.fitax.base.BaseDggActivity;
import net.altenex.fitax.dgghelper.dggroute.DggRoute;
import net.altenex.fitax.dgghelper.eventbus.Event;
import net.altenex.fitax.dgghelper.eventbus.EventType;
import net.altenex.fitax.im.LoginIM;
import net.altenex.fitax.net.ApiHelper;
import net.altenex.fitax.net.DggCommonObserver;
import net.altenex.fitax.net.beans.GetUserInfo;
import net.altenex.fitax.net.beans.GetXDYUserId;
import net.altenex.fitax.net.beans.IBossUserCenterBean;
import net.altenex.fitax.net.beans.LoginBean;
import net.altenex.fitax.uitls.CacheActivity;
import net.altenex.fitax.uitls.DggSPTools;
import net.altenex.fitax.uitls.loginInterface.LoginManager;
import net.altenex.fitax.widgets.dialog.LoadDialog;

import org.greenrobot.eventbus.EventBus;

public class WechatLoadingActivity extends BaseDggActivity {
    private LoadDialog loadDialog;
    /**
     * Taken from the intent extra "openId" and sent to the login API as data.code, not as a
     * separate open-id field.
     */
    private String openId;
    private String accessCode;
    /**
     * Copied from the login response; getXDYUserId compares it with "REGISTER_SUCCESS" to decide
     * whether to open the personal-info page after login.
     */
    private String state;
    private String ydToken;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_loading;
    }

    @Override
    protected String getTitleName() {
        return null;
    }

    @Override
    protected void initBundle() {
        super.initBundle();
        Intent intent = getIntent();
        if (intent != null) {
            openId = intent.getStringExtra("openId");
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // The dialog is shown before any request starts; requestLogin shows it again, so each step
        // can dismiss it without checking who showed it.
        loadDialog = new LoadDialog(this);
        loadDialog.showLoadDialog();
        getDggBase().setVisibility(View.GONE);
        fullScreen();
        // Registering in CacheActivity lets CacheActivity.finishAllActivity, called when
        // getXDYUserId succeeds, close this screen along with the other cached ones. The contains
        // check keeps a second initView call from adding a duplicate entry.
        if (!CacheActivity.activityList.contains(this)) {
            CacheActivity.addActivity(this);
        }
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        super.initData();
        if (!TextUtils.isEmpty(openId)) {
            requestLogin(openId);
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing here covers destruction while a request is still in flight, when no callback
        // has closed the dialog yet.
        super.onDestroy();
        if (loadDialog != null) {
            loadDialog.dismissLoadDialog();
        }
    }

    /**
     * 微信 登陆
     *
     * @param openId
     */
    private void requestLogin(String openId) {
        loadDialog.showLoadDialog();
        HashMap<String, Object> parameter = new HashMap<>();
        parameter.put("accountChannel", "AUTH_WECHAT_APP");
        parameter.put("autoRegister", "YES");
        parameter.put("binding", "PHONE");
        HashMap<String, Object> map = new HashMap<>();
        map.put("code", openId);
        parameter.put("data", map);
        ApiHelper.getLoginApi().loginForPhoneVerification(parameter)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DggCommonObserver<LoginBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // A transport-level error drops any stored user and closes the screen, so
                        // the caller sees no half-finished login.
                        showErrorToast(errorMsg);
                        DggUserHelper.getInstance().setUserInfo(null);
                        loadDialog.dismissLoadDialog();
                        finish();
                    }

                    @Override
                    protected void onSuccess(BaseData<LoginBean> data) {
                        if (data != null) {
                            // Code 200 with a body stores a UserInfo holding only the ids, token
                            // and loginType, then fetches the full profile. That partial object
                            // stays stored if the profile request later fails with a non-200 code.
                            if (data.getCode() == 200) {
                                if (data.getData() != null) {
                                    if (data.getData() != null) {
                                        UserInfo userInfo = new UserInfo();
                                        userInfo.userId = data.getData().getUserId();
                                        // The token is kept in a local because getUserInfo copies
                                        // it into the fuller UserInfo it builds, so the session
                                        // keeps the login token after the swap.
                                        String token = data.getData().getToken();
                                        userInfo.token = data.getData().getToken();
                                        userInfo.userCenterUserId = data.getData().getUserCenterUserId();
                                        userInfo.loginType = "AUTH_WECHAT_APP";
                                        DggUserHelper.getInstance().setUserInfo(userInfo);
                                        getUserInfo(token);
                                        state = data.getData().getState();
                                    }
                                }
                            } else if (data.getCode() == 201) {
                                loadDialog.dismissLoadDialog();
                                ARouter.getInstance().build("/dgg/android/BindingPhoneActivity")
                                        .withString("token", data.getData().getToken())
                                        .navigation();
                                finish();
                            } else {
                                // For any other code the user is cleared and the dialog dismissed,
                                // but the activity is not finished.
                                DggUserHelper.getInstance().setUserInfo(null);
                                loadDialog.dismissLoadDialog();
                            }
                        } else {
                            DggUserHelper.getInstance().setUserInfo(null);
                            loadDialog.dismissLoadDialog();
                            finish();
                        }
                    }

                    @Override
                    public void onCallBackFail(BaseData<LoginBean> data) {
                        loadDialog.dismissLoadDialog();
                        if (data != null) {
                            showErrorToast(data.getMessage());
                            if (data.getCode() == 201) {
                                ARouter.getInstance().build("/dgg/android/BindingPhoneActivity")
                                        .withString("token", data.getData().getToken())
                                        .navigation();
                                finish();
                            }
                        }
                        finish();
                    }
                });
    }

    /**
     * 获取用户信息
     *
     * @param token
     */
    private void getUserInfo(String token) {
        // The request carries no token argument; the token parameter is only copied into the
        // UserInfo built in onSuccess.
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
                    public void onCallBackFail(BaseData<GetUserInfo> data) {
                        if (data != null) {
                            showErrorToast(data.getMessage());
                        }
                        DggUserHelper.getInstance().setUserInfo(null);
                        loadDialog.dismissLoadDialog();
                        finish();
                    }

                    @Override
                    protected void onSuccess(BaseData<GetUserInfo> data) {
                        // The dialog is dismissed and the screen finishes at the end whatever the
                        // outcome. getXDYUserId therefore runs its request after this activity has
                        // begun finishing.
                        loadDialog.dismissLoadDialog();
                        // A null body, a non-200 code or empty data skips the swap. The partial
                        // UserInfo from requestLogin then remains stored, and no XDY lookup
                        // happens.
                        if (data != null && data.getCode() == 200) {
                            GetUserInfo userData = data.getData();
                            if (userData != null) {
                                // The new object replaces the one from requestLogin. Fields the
                                // profile call does not return, such as loginType, are not carried
                                // over.
                                UserInfo userInfo = new UserInfo();
                                userInfo.userId = userData.getUserId();
                                userInfo.token = token;
                                userInfo.userCenterUserId = userData.getUserCenterId();
                                userInfo.accountStatusName = userData.getAccountStatusName();
                                userInfo.loginName = userData.getLoginName();
                                userInfo.realName = userData.getRealName();
                                userInfo.card = userData.getCard();
                                userInfo.phone = userData.getPhone();
                                userInfo.nickName = userData.getNickName();
                                userInfo.sex = userData.getSex();
                                userInfo.headFileUrl = userData.getHeadFileUrl();
                                userInfo.customerId = userData.getCustomerId();
                                DggUserHelper.getInstance().setUserInfo(userInfo);
                                getXDYUserId();
                            }
                        }
                        finish();
                    }
                });
    }

    /**
     * 根据手机号获取XDY用户信息
     */
    private void getXDYUserId() {
        final UserInfo userInfo = DggUserHelper.getInstance().getUserInfo();
        if (userInfo == null) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", userInfo.phone);
        ApiHelper.getLoginApi().getXDYUserId(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DggCommonObserver<GetXDYUserId>() {
                    @Override
                    protected void onError(String errorMsg) {
                        loadDialog.dismissLoadDialog();
                        showErrorToast(errorMsg);
                        DggUserHelper.getInstance().clearUserInfo(WechatLoadingActivity.this);
                        finish();
                    }

                    @Override
                    public void onCallBackFail(BaseData<GetXDYUserId> data) {
                        if (data != null) {
                            showErrorToast(data.getMessage());
                        }
                        loadDialog.dismissLoadDialog();
                        DggUserHelper.getInstance().clearUserInfo(WechatLoadingActivity.this);
                        finish();
                    }

                    @Override
                    protected void onSuccess(BaseData<GetXDYUserId> data) {
                        // finish only schedules the close, so the rest of this callback still runs
                        // against this activity instance.
                        finish();
                        loadDialog.dismissLoadDialog();
                        if (data != null) {
                            if (data.getCode() == 200) {
                                // Any 200 reply closes every activity cached in CacheActivity,
                                // login screens included, even when the nested user data below
                                // turns out to be missing.
                                CacheActivity.finishAllActivity();

                                GetXDYUserId centerData = data.getData();
                                // Only when the nested user record exists are the XDY ids saved
                                // and the login-complete steps run: IM login, the sticky event,
                                // the external callback, the optional profile page and the saved
                                // phone.
                                if (centerData != null && centerData.getUserInfo() != null) {
                                    DggUserHelper.getInstance().setXDYUserId(centerData.getUserInfo().getUserId());
                                    DggUserHelper.getInstance().setXdyCustomerId(centerData.getUserInfo().getCustomerId());
                                    DggUserHelper.getInstance().setXdyNickName(centerData.getUserInfo().getNickName());
                                    LoginIM.loginIm();
                                    Event event = new Event();
                                    event.setType(EventType.LOGIN_SUCCESS);
                                    // The event is posted as sticky so subscribers that register
                                    // after this screen is gone still receive the login event.
                                    EventBus.getDefault().postSticky(event);
                                    if (LoginManager.callBack != null) {
                                        LoginManager.callBack.loginCallBackSuc();
                                    }
                                    if ("REGISTER_SUCCESS".equals(state)) {
                                        // A "REGISTER_SUCCESS" state from the login reply marks a
                                        // newly created account, so the personal-info page is
                                        // opened for it to be filled in.
                                        DggRoute.build(WechatLoadingActivity.this, "/dgg/android/PersonInfrom");
                                    }
                                    // The phone of the account that just logged in is stored under
                                    // "loginSucceedPhone" in shared preferences.
                                    DggSPTools.saveStringData(WechatLoadingActivity.this, "loginSucceedPhone", userInfo.phone);
                                    finish();

                                }
                            } else {
                                // A non-200 reply wipes the stored session through clearUserInfo
                                // rather than only setting the user to null.
                                DggUserHelper.getInstance().clearUserInfo(WechatLoadingActivity.this);
                            }
                            // The server message is shown as a success toast for every non-null
                            // reply, whether its code was 200 or not.
                            showSucToast(data.getMessage());
                        }
                    }
                });
    }

    /**
     * 根据手机号码获取iBoss用户中心信息
     */
    private void getIBossUserCenterId() {
        final UserInfo userInfo = DggUserHelper.getInstance().getUserInfo();
        if (userInfo == null) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", userInfo.phone);
        ApiHelper.getLoginApi().getIBossUserCenterId(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DggCommonObserver<IBossUserCenterBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // An error clears the whole session and dismisses the dialog, but leaves
                        // the activity open.
                        DggUserHelper.getInstance().clearUserInfo(WechatLoadingActivity.this);
                        showErrorToast(errorMsg);
                        loadDialog.dismissLoadDialog();
                    }

                    @Override
                    protected void onSuccess(BaseData<IBossUserCenterBean> data) {
                        if (data != null) {
                            if (data.getCode() == 200) {
                                IBossUserCenterBean userCenterBean = data.getData();
                                if (userCenterBean != null) {
                                    // Each value is stored only when non-empty, so a blank field
                                    // in the reply leaves whatever value was stored before.
                                    if (!TextUtils.isEmpty(userCenterBean.getiBosssUserCentreId())) {
                                        DggUserHelper.getInstance().setIBossUserCentreId(userCenterBean.getiBosssUserCentreId());
                                    }
                                    if (!TextUtils.isEmpty(userCenterBean.getIsBusiness())) {
                                        DggUserHelper.getInstance().setIsBusiness(userCenterBean.getIsBusiness());
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onCallBackFail(BaseData<IBossUserCenterBean> data) {
                        if (data != null) {
                            loadDialog.dismissLoadDialog();
                            showErrorToast(data.getMessage());
                            DggUserHelper.getInstance().clearUserInfo(WechatLoadingActivity.this);
                        }
                    }
                });
    }

    /**
     * 沉浸式状态栏
     */
    private void fullScreen() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                View decorView = window.getDecorView();
                int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                decorView.setSystemUiVisibility(option);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                Window window = getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                window.setAttributes(attributes);
            }
        }
    }
}
