/*
 * Phone-and-password login form with an agreement checkbox and a password-visibility toggle.
 * tvLoginClick enables the button while both fields hold text. login checks the formats and starts
 * the presenter chain. Each callback then starts the next step: loginByCountAndPassWordSuccess
 * asks for the profile, getUserInfoSuccess asks for the XDY user id, and getXDYUserIdSuccess
 * completes the login. Every failing step goes through failed. The field state links the first
 * step to the last.
 */
package net.altenex.fitax.ui.activities.login;

import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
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
import net.altenex.fitax.dgghelper.dggroute.DggRoute;
import net.altenex.fitax.dgghelper.dggroute.RoutePath;
import net.altenex.fitax.dgghelper.eventbus.Event;
import net.altenex.fitax.dgghelper.eventbus.EventType;
import net.altenex.fitax.im.LoginIM;
import net.altenex.fitax.net.beans.GetUserInfo;
import net.altenex.fitax.net.beans.GetXDYUserId;
import net.altenex.fitax.net.beans.LoginBean;
import net.altenex.fitax.presenter.CountAndPassWordLoginPresenter;
import net.altenex.fitax.uitls.CacheActivity;
import net.altenex.fitax.uitls.ClickUtil;
import net.altenex.fitax.uitls.DggSPTools;
import net.altenex.fitax.uitls.EfficacyUitls;
import net.altenex.fitax.uitls.StatusBarUitls;
import net.altenex.fitax.uitls.loginInterface.LoginManager;
import net.altenex.fitax.view.CountAndPassWordLoginView;
import net.altenex.fitax.widgets.dialog.LoadDialog;
import net.altenex.fitax.widgets.editListener.TextAfterTextChanged;

import org.greenrobot.eventbus.EventBus;

/**
 * 账号密码登录. Opened from the SMS-code login page; its chain is the same as there: login by phone
 * and password, then the profile, then the XDY user id, after which every login page closes.
 * "Forgot password" opens FindPassWordActivity.
 */
@Route(path = RoutePath.PATH_COUNT_AND_PASSWORD_LOGIN_ACTIVITY)
public class CountAndPassWordLoginActivity extends DggMVPBaseActivity<CountAndPassWordLoginView, CountAndPassWordLoginPresenter>
        implements CountAndPassWordLoginView {

    @BindView(R.id.cb_sure)
    CheckBox cbSure;

    @BindView(R.id.et_content)
    EditText etContent;

    @BindView(R.id.iv_delete_icon)
    ImageView ivDeleteIcon;

    @BindView(R.id.et_password)
    EditText etPassword;

    @BindView(R.id.iv_password)
    ImageView ivPassword;

    @BindView(R.id.tv_login)
    TextView tvLogin;

    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;

    /**
     * Starts as true so that the cutShowPassWord call in initView flips it to false and the field
     * opens masked.
     */
    private boolean isShowPassword = true;
    private LoadDialog loadDialog;
    /**
     * Taken from the login answer and read only after the XDY step, to decide whether to open the
     * profile page.
     */
    private String state;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_count_and_password_login;
    }

    @Override
    protected String getTitleName() {
        return "账号密码登录";
    }

    @Override
    protected void initView() {
        super.initView();
        StatusBarUitls.setImmersionBar(this, R.color.colorFFFFFF, true, true);
        loadDialog = new LoadDialog(this);
        // tvLoginClick here sets the button for the form as it stands when the view is built.
        cutShowPassWord();
        tvLoginClick();
        if (!CacheActivity.activityList.contains(this)) {
            CacheActivity.addActivity(this);
        }
        // The phone of the last successful login is filled in, as on the SMS-code page.
        String phone = DggSPTools.getStringData(this, "loginSucceedPhone");
        if (!TextUtils.isEmpty(phone)) {
            etContent.setText(phone);
            etContent.setSelection(phone.length());
        }
    }

    @Override
    protected void initData() {
        super.initData();
        etContent.addTextChangedListener((TextAfterTextChanged) s -> {
            // The clear icon is shown only while the phone field holds non-blank text, and every
            // change rechecks the login button.
            ivDeleteIcon.setVisibility(TextUtils.isEmpty(etContent.getText().toString().trim()) ? View.GONE : View.VISIBLE);
            tvLoginClick();
        });
        etPassword.addTextChangedListener((TextAfterTextChanged) s -> tvLoginClick());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loadDialog != null) {
            loadDialog.dismissLoadDialog();
        }
    }

    /**
     * The login button is enabled once both fields hold text; formats are checked on submit.
     */
    private void tvLoginClick() {
        // Both texts are trimmed, so a field holding only spaces counts as empty. For example, a
        // phone number with an empty password keeps the button disabled.
        boolean canClick = !TextUtils.isEmpty(etContent.getText().toString().trim())
                && !TextUtils.isEmpty(etPassword.getText().toString().trim());
        tvLogin.setClickable(canClick);
        tvLogin.setBackground(getResources().getDrawable(canClick ? R.drawable.login_button_clickable : R.drawable.login_button));
    }

    @OnClick({R.id.tv_login, R.id.iv_delete_icon, R.id.iv_password, R.id.tv_forget_password, R.id.tv_dgg_protocol, R.id.tv_privacy_policy})
    public void onClick(View view) {
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_login:
                // The agreement checkbox blocks only login. The other actions work without it.
                if (cbSure.isChecked()) {
                    login();
                } else {
                    showNoticeToast("请同意并勾选用户协议");
                }
                break;
            case R.id.iv_delete_icon:
                // Clearing the field triggers the text listener, which hides this icon and
                // disables login.
                etContent.setText("");
                break;
            case R.id.iv_password:
                cutShowPassWord();
                break;
            case R.id.tv_forget_password:
                DggRoute.build(this, RoutePath.PATH_FIND_PASS_WORD_ACTVITY);
                break;
            case R.id.tv_dgg_protocol:
                DggProtocolAndPrivacyPolicy.dggProtocol(this, DggConstant.DGG_PROTOCOL);
                break;
            case R.id.tv_privacy_policy:
                DggProtocolAndPrivacyPolicy.dggProtocol(this, DggConstant.DGG_PRIVACY_POLICY);
                break;
            default:
                break;
        }
    }

    private void login() {
        String phone = etContent.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        // The phone must pass EfficacyUitls.isTelPhoneNumber, while the password only has to be
        // non-empty after trimming.
        if (!EfficacyUitls.isTelPhoneNumber(phone)) {
            showErrorToast(getResources().getString(R.string.input_error_phone));
            return;
        }
        if (TextUtils.isEmpty(password)) {
            showErrorToast("请输入密码");
            return;
        }
        // The button stays off while the chain runs; each failure turns it back on.
        tvLogin.setClickable(false);
        loadDialog.showLoadDialog();
        mPresenter.loginByCountAndPassWord(phone, password);
    }

    /**
     * 切换密码是否明文展示
     */
    private void cutShowPassWord() {
        // The flag is flipped first and then applied: true shows plain text, false masks it.
        isShowPassword = !isShowPassword;
        if (isShowPassword) {
            ivPassword.setBackgroundResource(R.mipmap.app_login_password_visible);
            etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            ivPassword.setBackgroundResource(R.mipmap.app_login_password_unvisible);
            etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Swapping the transformation method resets the cursor, so it is moved back to the end of
        // the password.
        etPassword.setSelection(etPassword.getText().length());
    }

    /**
     * Clears the partial login and lets the user try again.
     */
    private void failed(String msg) {
        loadDialog.dismissLoadDialog();
        // An empty message skips the toast, but the user is still cleared and login enabled again.
        if (!TextUtils.isEmpty(msg)) {
            showErrorToast(msg);
        }
        // Removes the partial user stored by loginByCountAndPassWordSuccess, or the full one
        // stored by getUserInfoSuccess.
        DggUserHelper.getInstance().clearUserInfo(this);
        tvLogin.setClickable(true);
    }

    @Override
    public void loginByCountAndPassWordSuccess(BaseData<LoginBean> data) {
        LoginBean bean = data == null ? null : data.getData();
        if (bean == null) {
            failed("服务器异常");
            return;
        }
        UserInfo userInfo = new UserInfo();
        userInfo.userId = bean.getUserId();
        userInfo.token = bean.getToken();
        userInfo.userCenterUserId = bean.getUserCenterUserId();
        userInfo.loginType = "AUTH_PHONE_PWD";
        // The partial user is stored so that the profile request runs as this user.
        DggUserHelper.getInstance().setUserInfo(userInfo);
        state = bean.getState();
        mPresenter.getUserInfo(bean.getToken());
    }

    @Override
    public void loginByCountAndPassWordFailure(String msg, BaseData<LoginBean> data) {
        // The presenter passes the server's answer (with an empty text) or a network error text.
        failed(data != null ? data.getMessage() : msg);
    }

    @Override
    public void getUserInfoSuccess(GetUserInfo data, String token) {
        // A null profile stops the chain with the fixed text "服务器异常".
        if (data == null) {
            failed("服务器异常");
            return;
        }
        UserInfo userInfo = new UserInfo();
        userInfo.userId = data.getUserId();
        // The token comes from the login answer and is passed back by the presenter with the
        // profile.
        userInfo.token = token;
        userInfo.userCenterUserId = data.getUserCenterId();
        userInfo.accountStatusName = data.getAccountStatusName();
        userInfo.loginName = data.getLoginName();
        userInfo.realName = data.getRealName();
        userInfo.card = data.getCard();
        userInfo.phone = data.getPhone();
        userInfo.nickName = data.getNickName();
        userInfo.sex = data.getSex();
        userInfo.headFileUrl = data.getHeadFileUrl();
        userInfo.customerId = data.getCustomerId();
        userInfo.loginType = "AUTH_PHONE_PWD";
        DggUserHelper.getInstance().setUserInfo(userInfo);
        // The XDY lookup uses the profile's phone. That phone comes back in getXDYUserIdSuccess
        // and is saved for prefilling.
        mPresenter.getXDYUserId(userInfo.phone);
    }

    @Override
    public void getUserInfoFailure(String msg) {
        failed(msg);
    }

    @Override
    public void getXDYUserIdSuccess(BaseData<GetXDYUserId> data, String phone) {
        GetXDYUserId xdy = data == null ? null : data.getData();
        if (xdy == null || xdy.getUserInfo() == null) {
            failed(data == null ? "服务器异常" : data.getMessage());
            return;
        }
        // The loading dialog is dismissed here on the success path. On failure, failed dismisses
        // it.
        loadDialog.dismissLoadDialog();
        DggUserHelper.getInstance().setXDYUserId(xdy.getUserInfo().getUserId());
        DggUserHelper.getInstance().setXdyCustomerId(xdy.getUserInfo().getCustomerId());
        DggUserHelper.getInstance().setXdyNickName(xdy.getUserInfo().getNickName());
        LoginIM.loginIm();
        // The event is sticky, so subscribers that register after this point still receive it.
        EventBus.getDefault().postSticky(new Event(EventType.LOGIN_SUCCESS));
        if (LoginManager.callBack != null) {
            LoginManager.callBack.loginCallBackSuc();
        }
        // A "REGISTER_SUCCESS" state from the login answer opens "/dgg/android/PersonInfrom"
        // before the login pages close.
        if ("REGISTER_SUCCESS".equals(state)) {
            DggRoute.build(this, "/dgg/android/PersonInfrom");
        }
        // initView reads this key to fill in the phone on the next visit.
        DggSPTools.saveStringData(this, "loginSucceedPhone", phone);
        showSucToast(data.getMessage());
        // Closes every login page, this one included.
        CacheActivity.finishAllActivity();
    }

    @Override
    public void getXDYUserIdFailure(String msg) {
        failed(msg);
    }
}
