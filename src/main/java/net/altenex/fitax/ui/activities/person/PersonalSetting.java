/*
 * Drives a settings screen that shows either a profile block (nickname, masked phone, round
 * avatar) or a login prompt. Taps open profile, account, feedback, message-settings and about
 * pages; several of these send a logged-out user to one-key login instead. loadData recomputes the
 * visible state from DggUserHelper during setup, on restart and on EventBus login or refresh
 * events, so the registration in onCreate is paired with the unregistration in onDestroy. Logout
 * runs through a confirm dialog, then the presenter, then the view callbacks. Those callbacks
 * clear the local session, broadcast LOGIN_OUT_SUCCESS and an unread count of "0", and delete the
 * push alias.
 */
package net.altenex.fitax.ui.activities.person;

import com.alibaba.android.arouter.facade.annotation.Route;
import net.altenex.fitax.dgghelper.dggroute.RoutePath;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.altenex.library.bean.BaseData;
import com.altenex.library.data.userinfo.DggUserHelper;
import com.altenex.library.data.userinfo.UserInfo;
import com.altenex.library.utils.AppUtils;

import java.util.HashMap;

import net.altenex.dialog.DggAlertDialog;
import net.altenex.fitax.R;
import net.altenex.fitax.base.mvp.DggMVPBaseActivity;
import net.altenex.fitax.datecache.HomeDataCache;
import net.altenex.fitax.dgghelper.LoginHelper;
import net.altenex.fitax.dgghelper.dggroute.DggRoute;
import net.altenex.fitax.dgghelper.eventbus.Event;
import net.altenex.fitax.dgghelper.eventbus.EventType;
import net.altenex.fitax.im.LoginIM;
import net.altenex.fitax.presenter.PersonalSettingPresenter;
import net.altenex.fitax.ui.dialog.PreviewImageDialogFragment;
import net.altenex.fitax.ui.flutter.DggFlutterActivity;
import net.altenex.fitax.ui.flutter.RouteBuilder;
import net.altenex.fitax.uitls.ClickUtil;
import net.altenex.fitax.uitls.DensityUtil;
import net.altenex.fitax.uitls.DggImageLoader;
import net.altenex.fitax.uitls.GlideCatchUtil;
import net.altenex.fitax.uitls.StringUtils;
import net.altenex.fitax.view.PersonalSettingView;
import net.altenex.fitax.widgets.dialog.LoadDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered with ARouter under this path so other screens can open it by route string rather than
 * by class.
 */
@Route(path = RoutePath.PATH_PERSONAL_SETTING)
public class PersonalSetting extends DggMVPBaseActivity<PersonalSettingView, PersonalSettingPresenter>
        implements PersonalSettingView {
    @BindView(R.id.iv_avater)
    ImageView ivAvater;
    @BindView(R.id.rl_message_setting)
    RelativeLayout rlMessageSetting;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.rl_version)
    RelativeLayout rlVersion;
    @BindView(R.id.rl_feedback)
    RelativeLayout rlFeedback;
    @BindView(R.id.rl_account)
    RelativeLayout rlAccount;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rl_name)
    RelativeLayout rl_name;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.rl_login)
    RelativeLayout rlLogin;
    @BindView(R.id.tv_phone_tw)
    TextView tvPhoneTw;
    @BindView(R.id.rl_unlogin)
    RelativeLayout rlUnlogin;
    @BindView(R.id.rl_clean_cache)
    RelativeLayout rlCleanCache;
    @BindView(R.id.tv_cache_size)
    TextView tvCacheSize;
    @BindView(R.id.rl_loginout)
    RelativeLayout rlLoginOut;
    /**
     * Holds whichever confirm dialog (logout or clear-cache) was built last; each listener
     * dismisses through this field, so it must be assigned before show() is called.
     */
    private DggAlertDialog dggAlertDialog;
    /**
     * Created in initView; the presenter callbacks null-check it before use.
     */
    private LoadDialog loadDialog;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_personal_setting;
    }

    @Override
    protected String getTitleName() {
        return getString(R.string.personal_setting);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 注册订阅者
        EventBus.getDefault().register(this);
    }

    /**
     * LOGIN_SUCCESS and REFRESH_USER_DATA events both just refresh the login-dependent layout;
     * other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        // Runs on the main thread because loadData changes view visibility.
        if (event.getType() == EventType.LOGIN_SUCCESS) {
            loadData();
        } else if (event.getType() == EventType.REFRESH_USER_DATA) {
            loadData();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        loadDialog = new LoadDialog(PersonalSetting.this);
        // The listener runs the local logout steps only if DggUserHelper still reports a login
        // when the dialog closes. For example, if the user backs out of the cancelable loading
        // dialog before the presenter answers, they are still logged out locally.
        loadDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (DggUserHelper.isLogin()) {
                    DggUserHelper.getInstance().clearUserInfo(getContext());
                    HomeDataCache.setBusiness(false);
                    HomeDataCache.setPlanner("");
                    HomeDataCache.setRealName("");
                    EventBus.getDefault().post(new Event(EventType.LOGIN_OUT_SUCCESS));
                    loadData();
                    EventBus.getDefault().post(new Event(EventType.REFRESH_HOME_NO_READE, "0"));
                    JPushInterface.deleteAlias(getContext(), 1);
                }
            }
        });
        // Reads the Glide cache size once during setup; ClearTask reads it again after clearing.
        tvCacheSize.setText(GlideCatchUtil.getInstance().getCacheSize());
        loadData();
        appVersion();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads on return from pages opened here, such as login or profile editing, so the
        // login-dependent rows match the current session.
        loadData();
    }

    private void appVersion() {
        // Prefixes the app version with "V", so a version of 2.1.0 displays as "V2.1.0".
        tvVersion.setText("V" + AppUtils.getAppVersion());
    }

    private void loadData() {
        if (DggUserHelper.isLogin()) {
            hasLogin();
        } else {
            noLogin();
        }
    }

    private void noLogin() {
        // Hides both the logout row and the profile row; tvName and tvPhone keep their old text,
        // but it is not visible because rlLogin is GONE.
        rlLoginOut.setVisibility(View.GONE);
        rlLogin.setVisibility(View.GONE);
        rlUnlogin.setVisibility(View.VISIBLE);
        ivAvater.setImageResource(R.mipmap.img_avater_default);
        tvPhoneTw.setVisibility(View.GONE);
    }

    private void hasLogin() {
        rlLoginOut.setVisibility(View.VISIBLE);
        rlLogin.setVisibility(View.VISIBLE);
        rlUnlogin.setVisibility(View.GONE);
        tvPhoneTw.setVisibility(View.VISIBLE);
        // If userInfo is null, the rows are made visible but keep whatever text and image they had
        // before.
        UserInfo userInfo = DggUserHelper.getInstance().getUserInfo();
        Log.d("userInfo", String.valueOf(userInfo));
        if (userInfo != null) {
            // With a nickname, the name and masked phone show inside the profile row and tvPhoneTw
            // is hidden. With an empty nickname, only tvPhoneTw shows the masked phone, so exactly
            // one phone view is visible either way.
            tvName.setVisibility(TextUtils.isEmpty(userInfo.nickName) ? View.GONE : View.VISIBLE);
            tvPhone.setVisibility(TextUtils.isEmpty(userInfo.nickName) ? View.GONE : View.VISIBLE);
            tvPhoneTw.setVisibility(TextUtils.isEmpty(userInfo.nickName) ? View.VISIBLE : View.GONE);
            tvName.setText(userInfo.nickName);
            tvPhone.setText(StringUtils.mobileEncrypt(userInfo.phone));
            tvPhoneTw.setText(StringUtils.mobileEncrypt(userInfo.phone));
            DggImageLoader.getInstance().loadCircleImage(getContext(), userInfo.headFileUrl, ivAvater, 50);
        }
    }

    @OnClick({R.id.iv_avater, R.id.rl_loginout, R.id.rl_message_setting
            , R.id.rl_clean_cache, R.id.rl_account, R.id.rl_feedback, R.id.rl_version, R.id.rl_name, R.id.tv_back})
    public void onViewClicked(View view) {
        // Ignores rapid repeat taps so a route or dialog is not opened twice.
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_avater:
                // The avatar tap has three outcomes: with no user info it starts login; with a
                // head image URL it opens a full preview; otherwise it opens the profile page, or
                // login if isLogin is false.
                UserInfo userInfo = DggUserHelper.getInstance().getUserInfo();
                if (userInfo == null) {
                    LoginHelper.oneKeyLogin(this);
                } else if (!com.alibaba.android.arouter.utils.TextUtils.isEmpty(userInfo.headFileUrl)) {
                    new PreviewImageDialogFragment()
                            .setImageData(userInfo.headFileUrl)
                            .show(getSupportFragmentManager());
                } else {
                    if (DggUserHelper.isLogin()) {
                        DggRoute.build(this, "/dgg/android/PersonInfrom");
                    } else {
                        LoginHelper.oneKeyLogin(PersonalSetting.this);
                    }
                }
                break;
            case R.id.rl_loginout:
                // Logout shows a confirmation first; nothing is sent until the positive button is
                // pressed.
                loginOut();
                break;
            case R.id.rl_message_setting:
                DggRoute.build(this, "/dgg/android/MessageSetting");
                break;
            case R.id.rl_clean_cache:
                cleanCache();
                break;
            case R.id.rl_account:
                if (DggUserHelper.isLogin()) {
                    DggRoute.build(this, "/dgg/android/AccountsSecurity");
                } else {
                    LoginHelper.oneKeyLogin(PersonalSetting.this);
                }
                break;
            case R.id.rl_feedback:     //用户反馈
                if (DggUserHelper.isLogin()) {
                    DggFlutterActivity.startThis(getContext(),
                            RouteBuilder.fromPath("dgg/flutter/make_complaints_submit", new HashMap<>()));
                } else {
                    LoginHelper.oneKeyLogin(PersonalSetting.this);
                }
                break;
            case R.id.rl_version:
                upDate();
                break;
            case R.id.rl_name:
                if (DggUserHelper.isLogin()) {
                    DggRoute.build(this, "/dgg/android/PersonInfrom");
                } else {
                    LoginHelper.oneKeyLogin(PersonalSetting.this);
                }
                break;
            default:
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dggAlertDialog = null;
        // Cleared after super.onDestroy, so no presenter call can come from a listener after this
        // point.
        mPresenter = null;
        // 注销订阅者
        EventBus.getDefault().unregister(this);
    }

    private void loginOut() {
        dggAlertDialog = new DggAlertDialog.Builder(PersonalSetting.this)
                .setMessage("确定退出登录？")
                .setWidth(DensityUtil.dip2px(getContext(), 270))
                .setMessageTextSize(18)
                .setClickListener(new DggAlertDialog.DggAlertDialogClickListener() {
                    @Override
                    public void onPositive() {
                        // The confirm dialog closes before the request; the presenter then drives
                        // the loading dialog through onLoadingLoginOut and onCompleteLoginOut.
                        dggAlertDialog.dismiss();
                        //退出登录请求
                        mPresenter.loginOut();
                        //IM退出
                        LoginIM.logOut();
                    }

                    @Override
                    public void onNegative() {
                        dggAlertDialog.dismiss();
                    }
                }).build();
        dggAlertDialog.show();
    }


    private void cleanCache() {
        dggAlertDialog = new DggAlertDialog.Builder(PersonalSetting.this)
                .setMessage("确定清除缓存吗？")
                .setMessageTextSize(18)
                .setClickListener(new DggAlertDialog.DggAlertDialogClickListener() {
                    @Override
                    public void onPositive() {
                        // Clearing runs off the main thread in ClearTask; the dialog is dismissed
                        // right away, without waiting for the task.
                        new ClearTask().execute();
                        dggAlertDialog.dismiss();
                    }

                    @Override
                    public void onNegative() {
                        dggAlertDialog.dismiss();
                    }
                }).build();
        dggAlertDialog.show();
    }

    @SuppressLint("StaticFieldLeak")
    private class ClearTask extends AsyncTask<String, Integer, Boolean> {
        @Override
        protected Boolean doInBackground(String... params) {
            return GlideCatchUtil.getInstance().clearCacheDiskSelf();
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            showSucToast("清除缓存成功");
            // Reads the size again so the row shows the cache size after clearing.
            tvCacheSize.setText(GlideCatchUtil.getInstance().getCacheSize());
        }
    }

    private void onClearSuc() {
    }

    private void upDate() {
        // The version row only opens the about page; no check is done here.
        DggRoute.build(this, "/dgg/android/AboutApp");
    }

    @Override
    public void onLoadingLoginOut() {
        if (loadDialog != null) {
            // Made cancelable so the user can dismiss it with back, which triggers the dismiss
            // listener set in initView.
            loadDialog.setCancelable(true);
            loadDialog.showLoadDialog();
        }
    }

    @Override
    public void onCompleteLoginOut() {
        if (loadDialog != null) {
            loadDialog.dismissLoadDialog();
        }
    }

    @Override
    public void onLoginOutSuc(BaseData<String> baseData) {
        // User info is cleared before loadData, so loadData sees no login and switches to the
        // logged-out layout. HomeDataCache is reset here, and listeners of LOGIN_OUT_SUCCESS see
        // the cleared state.
        DggUserHelper.getInstance().clearUserInfo(getContext());
        HomeDataCache.setBusiness(false);
        HomeDataCache.setPlanner("");
        HomeDataCache.setRealName("");
        EventBus.getDefault().post(new Event(EventType.LOGIN_OUT_SUCCESS));
        loadData();
        EventBus.getDefault().post(new Event(EventType.REFRESH_HOME_NO_READE, "0"));
        JPushInterface.deleteAlias(getContext(), 1);
    }

    @Override
    public void onLoginOutFail(String mss) {
        // On failure the session is kept and the loading dialog is closed; the layout is not
        // reloaded.
        showToast(mss);
        if (loadDialog != null) {
            loadDialog.dismissLoadDialog();
        }
    }

    @Override
    public void loginBackFail(String message) {
        // Even though the server call failed, the local session is cleared and the layout reset,
        // so the user ends up logged out locally with the message shown. Unlike onLoginOutSuc and
        // the dismiss listener, this path leaves HomeDataCache unchanged.
        if (loadDialog != null) {
            loadDialog.dismissLoadDialog();
        }
        EventBus.getDefault().post(new Event(EventType.REFRESH_HOME_NO_READE, "0"));
        DggUserHelper.getInstance().clearUserInfo(getContext());
        EventBus.getDefault().post(new Event(EventType.LOGIN_OUT_SUCCESS));
        loadData();
        showToast(message);
        JPushInterface.deleteAlias(getContext(), 1);
    }
}
