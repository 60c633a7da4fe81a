/*
 * Drives a phone-number and SMS-code login screen as the view of a LoginPresenter: taps call
 * presenter methods, and the presenter answers through the LoginView callbacks below. A login runs
 * as a chain: toLogin answers in loginSuccess, which requests the profile with the token;
 * getUserInfoSuccess stores the profile and requests the XDY user id by phone; getXDYUserIdSuccess
 * completes the login and closes the cached activities. Apart from the "dismissDialog" message,
 * each failure callback on this chain dismisses the loading dialog, clears the stored user info
 * and makes the login button clickable again. The code-sending link is gated by an
 * eleven-character phone field and by a countdown that starts after a 200 answer to sendSmsNet.
 */
package net.altenex.fitax.ui.activities.login;

import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.altenex.library.bean.BaseData;
import com.altenex.library.data.userinfo.DggUserHelper;
import com.altenex.library.data.userinfo.UserInfo;

import net.altenex.fitax.R;
import net.altenex.fitax.base.mvp.DggMVPBaseActivity;
import net.altenex.fitax.constant.DggConstant;
import net.altenex.fitax.dgghelper.DggProtocolAndPrivacyPolicy;
import net.altenex.fitax.dgghelper.LoginHelper;
import net.altenex.fitax.dgghelper.dggroute.DggRoute;
import net.altenex.fitax.dgghelper.dggroute.RoutePath;
import net.altenex.fitax.dgghelper.eventbus.Event;
import net.altenex.fitax.dgghelper.eventbus.EventType;
import net.altenex.fitax.im.LoginIM;
import net.altenex.fitax.net.beans.GetUserInfo;
import net.altenex.fitax.net.beans.GetXDYUserId;
import net.altenex.fitax.net.beans.IBossUserCenterBean;
import net.altenex.fitax.net.beans.LoginBean;
import net.altenex.fitax.net.beans.VerificationCodeBean;
import net.altenex.fitax.presenter.LoginPresenter;
import net.altenex.fitax.uitls.CacheActivity;
import net.altenex.fitax.uitls.ClickUtil;
import net.altenex.fitax.uitls.DggSPTools;
import net.altenex.fitax.uitls.DownTimerUitls;
import net.altenex.fitax.uitls.EfficacyUitls;
import net.altenex.fitax.uitls.StatusBarUitls;
import net.altenex.fitax.uitls.StringUtil;
import net.altenex.fitax.uitls.ToastUtil;
import net.altenex.fitax.uitls.loginInterface.LoginManager;
import net.altenex.fitax.view.LoginView;
import net.altenex.fitax.widgets.dialog.LoadDialog;
import net.altenex.fitax.widgets.editListener.TextAfterTextChanged;

import org.greenrobot.eventbus.EventBus;

/**
 * Registered with ARouter under RoutePath.PATH_FAST_LOGIN, so other screens open it by that path
 * rather than by class.
 */
@Route(path = RoutePath.PATH_FAST_LOGIN)
public class LoginActivity extends DggMVPBaseActivity<LoginView, LoginPresenter> implements LoginView {

    @BindView(R.id.cb_sure)
    CheckBox cbSure;

    @BindView(R.id.et_content)
    EditText etContent;

    @BindView(R.id.et_verification_code)
    EditText etVerificationCode;

    @BindView(R.id.iv_delete_icon)
    ImageView ivDeleteIcon;

    @BindView(R.id.iv_login_wechat)
    ImageView ivLoginWeChat;

    @BindView(R.id.iv_phone_icon)
    ImageView ivPhoneIcon;

    @BindView(R.id.iv_verification_code)
    ImageView ivVerificationCode;

    @BindView(R.id.rl)
    RelativeLayout rl;

    @BindView(R.id.tv_dgg_protocol)
    TextView tvDggProtocol;

    @BindView(R.id.tv_login)
    TextView tvLogin;

    @BindView(R.id.tv_login_account_number_passwor)
    TextView tvLoginAccountNumberPassword;

    @BindView(R.id.tv_verification_code)
    TextView tvVerificationCode;

    /**
     * Mirrors whether both the phone and the code field hold non-blank text; tvLoginClick
     * recomputes it on every edit of either field.
     */
    private boolean loginButtonCanClick = false;
    /**
     * Created once in initView and shown before each network request; the result callbacks dismiss
     * it, and onDestroy dismisses it so it does not outlive the window.
     */
    private LoadDialog loadDialog;
    /**
     * True while the resend countdown runs; the phone watcher reads it so that typing during the
     * countdown cannot make the send link clickable again.
     */
    private boolean isCountDown;
    /**
     * State string from the toLogin response, read in getXDYUserIdSuccess, where
     * "REGISTER_SUCCESS" also opens the personal-info route.
     */
    private String state;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_fast_login;
    }

    @Override
    protected String getTitleName() {
        return "";
    }

    @Override
    protected void initView() {
        super.initView();
        StatusBarUitls.setImmersionBar(this,R.color.colorFFFFFF,true,true);

        // The left title icon becomes a close button that finishes the screen through
        // CacheActivity.finishActivity.
        getDggBase().getIvLeft().setBackgroundResource(R.mipmap.img_nav_close);
        getDggBase().getIvLeft().setOnClickListener(v -> CacheActivity.finishActivity());

        //登录默认
        tvLogin.setClickable(loginButtonCanClick);
        // The login button starts unclickable with the inactive background, because
        // loginButtonCanClick starts false.
        tvLogin.setBackground(getResources().getDrawable((loginButtonCanClick ? R.drawable.login_button_clickable : R.drawable.login_button)));

        rl.setVisibility(View.GONE);
        //验证码默认
        tvVerificationCode.setTextColor(getResources().getColor(R.color.colorAAAAAA));
        // The send link starts grey and unclickable until a usable phone number is present.
        tvVerificationCode.setClickable(false);
        loadDialog = new LoadDialog(this);

        //如果登录界面没有就加入登录栈中
        if (!CacheActivity.activityList.contains(this)) {
            CacheActivity.addActivity(this);
        }
        //回填上次登录成功的手机号
        String phone = DggSPTools.getStringData(this, "loginSucceedPhone");
        // Restores the phone saved under "loginSucceedPhone" by the last complete login; the send
        // link is enabled directly, without the eleven-character check, and the cursor goes to the
        // end.
        if (!TextUtils.isEmpty(phone)) {
            etContent.setText(phone);
            tvVerificationCode.setTextColor(getResources().getColor(R.color.color_12BBB8));
            tvVerificationCode.setClickable(true);
            etContent.setSelection(phone.length());
        }
        if (!CacheActivity.activityList.contains(this)) {
            CacheActivity.addActivity(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loadDialog != null) {
            loadDialog.dismissLoadDialog();
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // On every phone edit: re-evaluates the login button, shows the clear icon only for
        // non-blank text, and enables the send link only for a valid length outside a countdown.
        etContent.addTextChangedListener((TextAfterTextChanged) s -> {
            tvLoginClick();
            if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
                ivDeleteIcon.setVisibility(View.GONE);
            } else {
                ivDeleteIcon.setVisibility(View.VISIBLE);
            }
            String phone = etContent.getText().toString().trim();
            // Only the length is checked here: "13800000000" (11 characters, no countdown) turns
            // the link teal and clickable, while "1380000" (7) leaves it grey; the full format
            // check runs later in getPhoneNumber.
            if (phone.length() == 11 && !isCountDown) {
                tvVerificationCode.setTextColor(getResources().getColor(R.color.color_12BBB8));
                tvVerificationCode.setClickable(true);
            } else {
                tvVerificationCode.setTextColor(getResources().getColor(R.color.colorAAAAAA));
                tvVerificationCode.setClickable(false);
            }
        });

        // The code field only affects the login button, not the send link.
        etVerificationCode.addTextChangedListener((TextAfterTextChanged) s -> tvLoginClick());

    }

    /**
     * Both trimmed fields must be non-empty: phone "138" with code "" gives false, so the button
     * stays unclickable with the inactive background.
     */
    private void tvLoginClick() {
        String phone = etContent.getText().toString().trim();
        String code = etVerificationCode.getText().toString().trim();
        loginButtonCanClick = !TextUtils.isEmpty(phone) && !TextUtils.isEmpty(code);
        tvLogin.setClickable(loginButtonCanClick);
        tvLogin.setBackground(getResources().getDrawable((loginButtonCanClick ? R.drawable.login_button_clickable : R.drawable.login_button)));

    }

    @OnClick({R.id.tv_verification_code, R.id.tv_login, R.id.iv_delete_icon, R.id.tv_dgg_protocol, R.id.tv_privacy_policy, R.id.iv_login_wechat, R.id.tv_login_account_number_passwor})
    public void onClick(View view) {
        // Drops taps that ClickUtil counts as a fast repeat, so one double tap cannot start two
        // requests.
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_verification_code:
                getPhoneNumber();
                break;
            case R.id.tv_login:
                etVerificationCode.setFocusable(true);
                etVerificationCode.setFocusableInTouchMode(true);
                // Hides the soft keyboard before the login request starts.
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                // Login proceeds only with the agreement box checked; otherwise a notice toast
                // asks the user to agree and check it.
                if (cbSure.isChecked()) {
                    loginForPhoneVerification();
                    // The button is made unclickable after the request starts; failure callbacks,
                    // or the end of getXDYUserIdSuccess, make it clickable again.
                    tvLogin.setClickable(false);
                } else {
                    showNoticeToast("请同意并勾选用户协议");
                }
                break;
            case R.id.iv_delete_icon:
                etContent.setText("");
                break;
            case R.id.tv_dgg_protocol:
                DggProtocolAndPrivacyPolicy.dggProtocol(this, DggConstant.DGG_PROTOCOL);
                break;
            case R.id.tv_privacy_policy:
                DggProtocolAndPrivacyPolicy.dggProtocol(this, DggConstant.DGG_PRIVACY_POLICY);
                break;
            case R.id.iv_login_wechat:
                // The same agreement gate applies before LoginHelper.wxLogin is called.
                if (cbSure.isChecked()) {
                    LoginHelper.wxLogin(this);
                } else {
                    showNoticeToast("请同意并勾选用户协议");
                }
                break;
            case R.id.tv_login_account_number_passwor:
                // Opens the account-and-password login route.
                DggRoute.build(this,"/dgg/android/CountAndPassWordLoginActivity");
            default:
                break;
        }
    }


    /**
     * 验证码登录
     * phone：电话
     * code：验证码
     */
    private synchronized void loginForPhoneVerification() {

        String phone = etContent.getText().toString().trim();
        String code = etVerificationCode.getText().toString().trim();

        // EfficacyUitls.isTelPhoneNumber is the full phone check, stricter than the length test in
        // the watcher; a failure shows an error toast and sends no request.
        if (!EfficacyUitls.isTelPhoneNumber(phone)) {
            tvLogin.setClickable(true);
            showErrorToast(getResources().getString(R.string.input_error_phone));
            return;
        }
        // The dialog stays up across toLogin and loginSuccess; it is first dismissed in
        // getUserInfoSuccess or in a failure callback.
        loadDialog.showLoadDialog();
        mPresenter.toLogin(phone, code);
    }


    /**
     * 校验手机号并发送验证码
     */
    public void getPhoneNumber() {
        String phone = etContent.getText().toString().trim();

        // Validates before sending; an invalid number only shows the error toast and leaves the
        // dialog hidden.
        if (EfficacyUitls.isTelPhoneNumber(phone)) {
            loadDialog.showLoadDialog();
            mPresenter.sendSmsNet(phone);
        } else {
            showErrorToast(getResources().getString(R.string.input_error_phone));
        }
    }

    /**
     * 倒计时
     */
    private void countDownStart() {
        // The link is disabled at once, before the first tick arrives.
        tvVerificationCode.setClickable(false);
        DownTimerUitls downTimerUitls = new DownTimerUitls(60, 1000);
        downTimerUitls.start();
        downTimerUitls.setListener(new DownTimerUitls.CountDownTimerListener() {
            @Override
            public void onTick(long millisUntilFinished, int countTime) {
                // The label is built by StringUtil.buildString from the remaining countTime and
                // the resend suffix.
                tvVerificationCode.setText(StringUtil.buildString(countTime, "秒后重新发送"));
                tvVerificationCode.setTextColor(getResources().getColor(R.color.colorAAAAAA));
                // Set on each tick, and cleared only in onFinish, which also restores the link
                // label, colour and clickability.
                isCountDown = true;
            }

            @Override
            public void onFinish() {
                tvVerificationCode.setText("获取验证码");
                tvVerificationCode.setTextColor(getResources().getColor(R.color.color_12BBB8));
                tvVerificationCode.setClickable(true);
                isCountDown = false;
            }
        });
    }

    @Override
    public void loginFailure(String msg) {
        // "dismissDialog" is a special message: it only closes the dialog, with no toast, no
        // clearing of user info and no change to the login button.
        if (msg.equals("dismissDialog")) {
            loadDialog.dismissLoadDialog();
            return;
        }
        loadDialog.dismissLoadDialog();
        showErrorToast(msg);
        // Removes any user info stored earlier in the chain.
        DggUserHelper.getInstance().clearUserInfo(this);
        tvLogin.setClickable(true);
    }

    @Override
    public void loginSuccess(LoginBean data) {
        // A partial UserInfo with loginType "AUTH_PHONE_VERIFY" is stored first so the token is
        // held before the profile request runs.
        UserInfo userInfo = new UserInfo();
        userInfo.userId = data.getUserId();
        String token = data.getToken();
        userInfo.token = data.getToken();
        userInfo.userCenterUserId = data.getUserCenterUserId();
        userInfo.loginType = "AUTH_PHONE_VERIFY";
        DggUserHelper.getInstance().setUserInfo(userInfo);
        // Next link of the chain; its answer arrives in getUserInfoSuccess or getUserInfoFailure.
        mPresenter.getUserInfo(token);
        // Kept for getXDYUserIdSuccess, the last link of the chain.
        state = data.getState();
    }

    @Override
    public void sendSmsFailure(String msg) {
        showErrorToast(msg);
        loadDialog.dismiss();
    }

    @Override
    public void sendSmsSuccess(BaseData<VerificationCodeBean> data) {
        loadDialog.dismiss();
        if (data != null) {
            // The countdown starts only on code 200, yet the server message is shown as a toast
            // for any non-null response.
            if (data.getCode() == 200) {
                countDownStart();
                etVerificationCode.setFocusable(true);
                etVerificationCode.setFocusableInTouchMode(true);
                etVerificationCode.requestFocus();
                // Moves focus to the code field and forces the keyboard open so the code can be
                // typed right away.
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            }
            showSucToast(data.getMessage());
        }
    }

    @Override
    public void getUserInfoFailure(String error) {
        tvLogin.setClickable(true);
        loadDialog.dismissLoadDialog();
        showErrorToast(error);
        DggUserHelper.getInstance().clearUserInfo(this);
    }


    @Override
    public void getUserInfoSuccess(BaseData<GetUserInfo> data, String token) {
        // The dialog is dismissed before getXDYUserId is requested, so no dialog is shown during
        // that last request.
        loadDialog.dismissLoadDialog();
        if (data != null && data.getCode() == 200) {
            GetUserInfo getUserInfo = data.getData();
            if (getUserInfo != null) {
                // A new UserInfo is built from the profile plus the token argument and passed to
                // setUserInfo; unlike the one in loginSuccess, it sets no loginType.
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
                // The profile phone is sent with the request and comes back to
                // getXDYUserIdSuccess, which saves it as "loginSucceedPhone".
                mPresenter.getXDYUserId(userInfo.phone);
            } else {
                // A 200 response with no payload clears the user info without a toast.
                DggUserHelper.getInstance().clearUserInfo(this);
                tvLogin.setClickable(true);
            }
        } else {
            // A non-200 response shows its message, clears the stored user info and re-enables
            // the login button.
            if (data != null) {
                ToastUtil.showToast(this, data.getMessage());
            }
            DggUserHelper.getInstance().clearUserInfo(this);
            tvLogin.setClickable(true);
        }
    }

    @Override
    public void getXDYUserIdFailure(String error) {
        DggUserHelper.getInstance().clearUserInfo(this);
        showErrorToast(error);
        loadDialog.dismissLoadDialog();
        tvLogin.setClickable(true);
    }

    @Override
    public void getXDYUserIdSuccess(BaseData<GetXDYUserId> data, String phone) {
        if (data != null) {
            if (data.getCode() == 200) {
                GetXDYUserId xdyUserId = data.getData();
                // Login completes only when both the payload and its user info exist: the three
                // XDY values are stored, LoginIM.loginIm runs, and a LOGIN_SUCCESS event is
                // posted.
                if (xdyUserId != null && xdyUserId.getUserInfo() != null) {
                    DggUserHelper.getInstance().setXDYUserId(xdyUserId.getUserInfo().getUserId());
                    DggUserHelper.getInstance().setXdyCustomerId(xdyUserId.getUserInfo().getCustomerId());
                    DggUserHelper.getInstance().setXdyNickName(xdyUserId.getUserInfo().getNickName());
                    LoginIM.loginIm();
                    Event event = new Event();
                    event.setType(EventType.LOGIN_SUCCESS);
                    // The event is posted sticky, with type LOGIN_SUCCESS, so subscribers that
                    // register after this point still receive the login notice.
                    EventBus.getDefault().postSticky(event);
                    // LoginManager.callBack is a static hook, notified only when set.
                    if (LoginManager.callBack != null) {
                        LoginManager.callBack.loginCallBackSuc();
                    }
                    // A new registration also opens the personal-info route before the cached
                    // screens close.
                    if ("REGISTER_SUCCESS".equals(state)) {
                        DggRoute.build(this, "/dgg/android/PersonInfrom");
                    }
                    // Saves the phone for initView's prefill, then closes this screen and every
                    // other activity CacheActivity holds.
                    DggSPTools.saveStringData(this, "loginSucceedPhone", phone);
                    CacheActivity.finishAllActivity();
                } else {
                    DggUserHelper.getInstance().clearUserInfo(this);
                }
            } else {
                DggUserHelper.getInstance().clearUserInfo(this);
            }
            // The server message is shown for any non-null response, whether or not login
            // completed.
            showSucToast(data.getMessage());
        }
        // Runs on every path, including null data, so the button and dialog never stay locked
        // after this last step.
        tvLogin.setClickable(true);
        loadDialog.dismissLoadDialog();
    }

    @Override
    public void getIBossUserCenterIdFailure(String error) {
        DggUserHelper.getInstance().clearUserInfo(this);
        showErrorToast(error);
        loadDialog.dismissLoadDialog();
        tvLogin.setClickable(true);
    }

    @Override
    public void getIBossUserCenterIdSuccess(IBossUserCenterBean iBossUserCenterBean) {
        // Only non-empty values overwrite the stored ones; this callback neither dismisses the
        // dialog nor touches the login button.
        if (!TextUtils.isEmpty(iBossUserCenterBean.getiBosssUserCentreId())) {
            DggUserHelper.getInstance().setIBossUserCentreId(iBossUserCenterBean.getiBosssUserCentreId());
        }

        if (!TextUtils.isEmpty(iBossUserCenterBean.getIsBusiness())) {
            DggUserHelper.getInstance().setIsBusiness(iBossUserCenterBean.getIsBusiness());
        }
    }



}
