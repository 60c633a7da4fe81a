/*
 * Performs a one-tap phone login from a token pair passed in the launching Intent, behind a
 * full-screen loading dialog. If initData's login succeeds, it stores a partial UserInfo and
 * chains to getUserInfo. getUserInfo stores the full profile and chains to getXDYUserId.
 * getXDYUserId records the XDY ids, starts IM login, posts a sticky LOGIN_SUCCESS event and saves
 * the phone. The onError callback of each of these three requests drops the stored user and
 * finishes the screen. The state field carries the login reply's state to the last step.
 */
package net.altenex.fitax.ui.activities.login;

import com.alibaba.android.arouter.facade.annotation.Route;
import net.altenex.fitax.dgghelper.dggroute.RoutePath;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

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

@Route(path = RoutePath.PATH_LOADING)
public class LoadingActivity extends BaseDggActivity {

    /**
     * Read from the YDToken and accessCode extras in initBundle and sent as token and accessToken
     * in the login body. Either is null if the Intent lacks it.
     */
    private String ydToken;
    private String accessCode;
    private LoadDialog loadDialog;
    /**
     * Saved from the login reply in initData and read when getXDYUserId succeeds. REGISTER_SUCCESS
     * opens the PersonInfrom page.
     */
    private String state;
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
            ydToken = intent.getStringExtra("YDToken");
            accessCode = intent.getStringExtra("accessCode");
        }
    }

    @Override
    protected void initView() {
        super.initView();
        loadDialog = new LoadDialog(this);
        // The dialog stays up across the chained requests. It is dismissed by a failure path, by
        // the 200-with-no-data path, or by getXDYUserId.
        loadDialog.showLoadDialog();
        // Hides the view from getDggBase so only the loading layout shows, and fullScreen then
        // draws that layout under the status bar.
        getDggBase().setVisibility(View.GONE);
        fullScreen();
        if (!CacheActivity.activityList.contains(this)) {
            CacheActivity.addActivity(this);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // accountChannel and autoRegister go at the top level of the body, and the two tokens are
        // nested in a separate map under data.
        HashMap<String, Object> parameter = new HashMap<>();
        parameter.put("accountChannel", "AUTH_PHONE_QUICK_PASS");
        parameter.put("autoRegister", "YES");
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", ydToken);
        map.put("accessToken", accessCode);
        parameter.put("data", map);
        ApiHelper.getLoginApi().loginForPhoneVerification(parameter)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DggCommonObserver<LoginBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        loadDialog.dismissLoadDialog();
                        showErrorToast(errorMsg);
                        // Sets the stored user to null before closing, as the failed-response
                        // branches below also do.
                        DggUserHelper.getInstance().setUserInfo(null);
                        finish();
                    }

                    @Override
                    protected void onSuccess(BaseData<LoginBean> data) {
                        if (data != null) {
                            if (data.getCode() == 200) {
                                // A 200 response with no data dismisses the dialog and closes the
                                // screen; nothing has been stored yet.
                                if (data.getData() != null) {
                                    // Stores a partial UserInfo with userId, token,
                                    // userCenterUserId and the login type before the profile
                                    // request. The token is also passed to getUserInfo, so the
                                    // full UserInfo built there keeps the same token.
                                    UserInfo userInfo = new UserInfo();
                                    userInfo.userId = data.getData().getUserId();
                                    String token = data.getData().getToken();
                                    userInfo.token = data.getData().getToken();
                                    userInfo.userCenterUserId = data.getData().getUserCenterUserId();
                                    userInfo.loginType = "AUTH_PHONE_QUICK_PASS";
                                    state = data.getData().getState();//利用state判断是否为首次登录
                                    DggUserHelper.getInstance().setUserInfo(userInfo);
                                    getUserInfo(token,LoadingActivity.this);
                                } else {
                                    loadDialog.dismissLoadDialog();
                                    finish();
                                }
                            }else {
                                loadDialog.dismissLoadDialog();
                                DggUserHelper.getInstance().setUserInfo(null);
                                finish();
                            }
                        }else {
                            loadDialog.dismissLoadDialog();
                            showErrorToast("服务器异常");
                            DggUserHelper.getInstance().setUserInfo(null);
                            finish();
                        }

                    }

                    @Override
                    public void onCallBackFail(BaseData<LoginBean> data) {
                        if (data != null) {
                            loadDialog.dismissLoadDialog();
                            showErrorToast(data.getMessage());
                            DggUserHelper.getInstance().setUserInfo(null);
                            finish();
                        }
                    }
                });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy before initView created the dialog. Dismissing here
        // keeps the dialog from outliving this activity's window.
        if(loadDialog!=null){
            loadDialog.dismissLoadDialog();
        }
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo(String token, Activity activity) {
        // The request takes no token argument. The token passed in is copied into the full
        // UserInfo on success, because this reply's token is not read.
        ApiHelper.getLoginApi().getUserInfo()
                .compose(Transformer.switchSchedulers())
                .subscribe(new DggCommonObserver<GetUserInfo>() {
                    @Override
                    protected void onError(String errorMsg) {
                        showErrorToast(errorMsg);
                        loadDialog.dismissLoadDialog();
                        DggUserHelper.getInstance().clearUserInfo(activity);
                        finish();
                    }

                    @Override
                    public void onCallBackFail(BaseData<GetUserInfo> data) {
                        // Finishes first, then dismisses and clears. A null response still clears
                        // and closes, and only the toast is skipped.
                        finish();
                        loadDialog.dismissLoadDialog();
                        DggUserHelper.getInstance().clearUserInfo(activity);
                        if (data != null) {
                            showErrorToast(data.getMessage());
                        }
                    }

                    @Override
                    protected void onSuccess(BaseData<GetUserInfo> data) {
                        if (data != null && data.getCode() == 200) {
                            GetUserInfo userData = data.getData();
                            if (userData != null) {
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
                                //调用我们自己登录
                                getXDYUserId();
                                // The return skips the cleanup below, which handles a non-200
                                // code, a null body or null data by clearing the stored user and
                                // finishing.
                                return;
                            }

                        }
                        loadDialog.dismissLoadDialog();
                        DggUserHelper.getInstance().clearUserInfo(activity);
                        finish();
                    }
                });
    }


    /**
     * 获取XDY用户ID
     */
    private void getXDYUserId() {
        // Sends the phone from the UserInfo that getUserInfo just stored. With no stored user, it
        // only dismisses the dialog and returns, leaving this screen open.
        UserInfo userInfo = DggUserHelper.getInstance().getUserInfo();
        if (null == userInfo) {
            loadDialog.dismissLoadDialog();
            return ;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", userInfo.phone);
        ApiHelper.getLoginApi().getXDYUserId(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DggCommonObserver<GetXDYUserId>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // Like the other failure paths, onError here clears the user state and
                        // closes the screen after a network error.
                        DggUserHelper.getInstance().clearUserInfo(LoadingActivity.this);
                        showErrorToast(errorMsg);
                        loadDialog.dismissLoadDialog();
                        finish();
                    }

                    @Override
                    public void onCallBackFail(BaseData<GetXDYUserId> data) {
                        loadDialog.dismissLoadDialog();
                        DggUserHelper.getInstance().clearUserInfo(LoadingActivity.this);
                        finish();
                        if (data != null) {
                            showErrorToast(data.getMessage());
                        }
                    }

                    @Override
                    protected void onSuccess(BaseData<GetXDYUserId> data) {
                        // The dialog is dismissed and the screen finished before the reply is
                        // inspected, so every path through this callback closes the screen.
                        loadDialog.dismissLoadDialog();
                        finish();
                        if (data != null) {
                            if (data.getCode() == 200) {
                                GetXDYUserId centerData = data.getData();
                                if (centerData != null && centerData.getUserInfo() != null) {
                                    // The XDY ids are stored before IM login, the sticky event and
                                    // the LoginManager callback run.
                                    DggUserHelper.getInstance().setXDYUserId(centerData.getUserInfo().getUserId());
                                    DggUserHelper.getInstance().setXdyCustomerId(centerData.getUserInfo().getCustomerId());
                                    DggUserHelper.getInstance().setXdyNickName(centerData.getUserInfo().getNickName());
                                    LoginIM.loginIm();
                                    Event event = new Event();
                                    event.setType(EventType.LOGIN_SUCCESS);
                                    // Posted sticky, so an EventBus subscriber that registers
                                    // after this point still receives the latest LOGIN_SUCCESS
                                    // event.
                                    EventBus.getDefault().postSticky(event);
                                    // LoginManager.callBack is a static hook that may be unset, so
                                    // it is called only when non-null.
                                    if (LoginManager.callBack != null) {
                                        LoginManager.callBack.loginCallBackSuc();
                                    }
                                    //标记新账号，判断是否跳转完善信息页
                                    if ("REGISTER_SUCCESS".equals(state)){
                                        DggRoute.build(LoadingActivity.this,"/dgg/android/PersonInfrom");
                                    }
                                    //存储sharepefreence手机号
                                    DggSPTools.saveStringData(LoadingActivity.this, "loginSucceedPhone", userInfo.phone);
                                }
                            } else {
                                // A non-200 reply clears the stored user, and either way the
                                // server message goes through the success toast.
                                DggUserHelper.getInstance().clearUserInfo(LoadingActivity.this);
                            }
                            showSucToast(data.getMessage());
                        }
                    }
                });
    }
    /**
     * 获取iBoss用户中心ID
     */
    private void getIBossUserCenterId() {
        // Looks up the iBoss user centre id and the isBusiness flag by the stored phone. It
        // returns without a request when no user is stored.
        UserInfo userInfo = DggUserHelper.getInstance().getUserInfo();
        if (null == userInfo) {
            return ;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", userInfo.phone);
        ApiHelper.getLoginApi().getIBossUserCenterId(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DggCommonObserver<IBossUserCenterBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // Unlike the chained steps, its failure callbacks clear the stored user
                        // without finishing the screen.
                        DggUserHelper.getInstance().clearUserInfo(LoadingActivity.this);
                        showErrorToast(errorMsg);
                        loadDialog.dismissLoadDialog();
                    }


                    @Override
                    protected void onSuccess(BaseData<IBossUserCenterBean> data) {
                        if (data != null) {
                            if (data.getCode() == 200) {
                                IBossUserCenterBean userCenterBean = data.getData();
                                if (userCenterBean != null) {
                                    // Each value is written only when non-empty, so a blank field
                                    // leaves the value held by DggUserHelper untouched.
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
                            DggUserHelper.getInstance().clearUserInfo(LoadingActivity.this);
                        }
                    }
                });
    }


    /**
     *   全屏登录
     */
    private void fullScreen() {
        // Below API 19 nothing changes. From API 21 the layout extends under a transparent status
        // bar, and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for setStatusBarColor to take
        // effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//5.0以上
                Window window = getWindow();
                View decorView = window.getDecorView();
                int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                decorView.setSystemUiVisibility(option);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {//5.0以下透明状态栏
                Window window = getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                // On API 19 and 20, where setStatusBarColor does not exist, the translucent-status
                // flag is OR-ed into the existing window flags instead.
                attributes.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                window.setAttributes(attributes);
            }
        }
    }
}
