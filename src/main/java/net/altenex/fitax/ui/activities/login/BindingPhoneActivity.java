/*
 * Second half of a WeChat login. onClick checks the phone, then either asks the presenter for an
 * SMS code or calls bind. bind sends the register request and routes its answer into loginSuccess
 * or loginFailure. From there each presenter callback starts the next step: loginSuccess asks for
 * the profile, getUserInfoSuccess asks for the XDY user id, and getXDYUserIdSuccess finishes.
 * Every failing step goes through loginFailure, which clears the stored user and enables login
 * again. The field state carries the login answer's state to that last step.
 */
package net.altenex.fitax.ui.activities.login;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.altenex.library.bean.BaseData;
import com.altenex.library.data.userinfo.DggUserHelper;
import com.altenex.library.data.userinfo.UserInfo;
import com.altenex.library.interceptor.Transformer;

import java.util.HashMap;

import net.altenex.fitax.R;
import net.altenex.fitax.base.mvp.DggMVPBaseActivity;
import net.altenex.fitax.dgghelper.dggroute.DggRoute;
import net.altenex.fitax.dgghelper.dggroute.RoutePath;
import net.altenex.fitax.dgghelper.eventbus.Event;
import net.altenex.fitax.dgghelper.eventbus.EventType;
import net.altenex.fitax.im.LoginIM;
import net.altenex.fitax.net.ApiHelper;
import net.altenex.fitax.net.DggCommonObserver;
import net.altenex.fitax.net.beans.GetUserInfo;
import net.altenex.fitax.net.beans.GetXDYUserId;
import net.altenex.fitax.net.beans.IBossUserCenterBean;
import net.altenex.fitax.net.beans.LoginBean;
import net.altenex.fitax.net.beans.VerificationCodeBean;
import net.altenex.fitax.presenter.LoginPresenter;
import net.altenex.fitax.uitls.CacheActivity;
import net.altenex.fitax.uitls.ClickUtil;
import net.altenex.fitax.uitls.DggBase64Digest;
import net.altenex.fitax.uitls.DggSPTools;
import net.altenex.fitax.uitls.EfficacyUitls;
import net.altenex.fitax.uitls.StatusBarUitls;
import net.altenex.fitax.uitls.loginInterface.LoginManager;
import net.altenex.fitax.view.LoginView;
import net.altenex.fitax.widgets.dialog.LoadDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * 绑定手机号. A WeChat login whose WeChat has no account yet (server code 201) lands here with the
 * server's binding "token". The phone is confirmed with a login SMS code and registered together with
 * that token, which ties the WeChat to the phone's account; then the usual chain (profile, XDY user
 * id) of the SMS-code login runs and every login page closes.
 */
@Route(path = RoutePath.PATH_BINDING_PHONE_ACTIVITY)
public class BindingPhoneActivity extends DggMVPBaseActivity<LoginView, LoginPresenter> implements LoginView {

    @BindView(R.id.et_content)
    EditText etContent;

    @BindView(R.id.et_verification_code)
    EditText etVerificationCode;

    @BindView(R.id.tv_verification_code)
    TextView tvVerificationCode;

    @BindView(R.id.tv_login)
    TextView tvLogin;

    /**
     * The binding token from the WeChat login, sent as it is in bind. It stays null if the caller
     * gives no extra.
     */
    private String token;
    /**
     * Taken from the login answer in loginSuccess and read only in getXDYUserIdSuccess.
     */
    private String state;
    private LoadDialog loadDialog;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_binding_phone;
    }

    @Override
    protected String getTitleName() {
        return "绑定手机号";
    }

    @Override
    protected void initBundle() {
        super.initBundle();
        token = getIntent().getStringExtra("token");
    }

    @Override
    protected void initView() {
        super.initView();
        StatusBarUitls.setImmersionBar(this, R.color.colorFFFFFF, true, true);
        loadDialog = new LoadDialog(this);
        // Joining CacheActivity's list lets finishAllActivity close this page together with the
        // other login pages. The check prevents adding it twice.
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

    @OnClick({R.id.tv_verification_code, R.id.tv_login})
    public void onClick(View view) {
        // Fast repeated taps are dropped before any check.
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        String phone = etContent.getText().toString().trim();
        // Both buttons check the phone first, so an SMS code is never requested for a malformed
        // number.
        if (!EfficacyUitls.isTelPhoneNumber(phone)) {
            showErrorToast(getResources().getString(R.string.input_error_phone));
            return;
        }
        switch (view.getId()) {
            case R.id.tv_verification_code:
                loadDialog.showLoadDialog();
                mPresenter.sendSmsNet(phone);
                break;
            case R.id.tv_login:
                String code = etVerificationCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    showErrorToast("请输入验证码");
                    return;
                }
                // Login stays disabled while the chain runs. loginFailure turns it back on, and on
                // success the page closes.
                tvLogin.setClickable(false);
                loadDialog.showLoadDialog();
                bind(phone, code);
                break;
            default:
                break;
        }
    }

    /**
     * Registers the phone with the WeChat binding token; the answer is a login like any other.
     */
    private void bind(String phone, String code) {
        HashMap<String, Object> parameter = new HashMap<>();
        parameter.put("accountChannel", "AUTH_PHONE_VERIFY");
        HashMap<String, Object> data = new HashMap<>();
        // The phone goes through DggBase64Digest.encoder, while the SMS code and token are sent as
        // they are.
        data.put("phone", DggBase64Digest.encoder(phone));
        data.put("smsCode", code);
        data.put("token", token);
        parameter.put("data", data);
        ApiHelper.getLoginApi().register(parameter)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DggCommonObserver<LoginBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        loginFailure(errorMsg);
                    }

                    @Override
                    public void onCallBackFail(BaseData<LoginBean> data) {
                        // A null answer falls back to the text "绑定失败".
                        loginFailure(data == null ? "绑定失败" : data.getMessage());
                    }

                    @Override
                    protected void onSuccess(BaseData<LoginBean> data) {
                        // A successful answer with no payload is still treated as a failure.
                        if (data != null && data.getData() != null) {
                            loginSuccess(data.getData());
                        } else {
                            loginFailure("绑定失败");
                        }
                    }
                });
    }

    @Override
    public void loginSuccess(LoginBean data) {
        UserInfo userInfo = new UserInfo();
        userInfo.userId = data.getUserId();
        userInfo.token = data.getToken();
        userInfo.userCenterUserId = data.getUserCenterUserId();
        // The stored login type is the WeChat one, not the AUTH_PHONE_VERIFY channel used for
        // register.
        userInfo.loginType = "AUTH_WECHAT_APP";
        // This partial user is stored now, and the full profile replaces it in getUserInfoSuccess.
        // If a later step fails, loginFailure clears it.
        DggUserHelper.getInstance().setUserInfo(userInfo);
        state = data.getState();
        mPresenter.getUserInfo(data.getToken());
    }

    @Override
    public void loginFailure(String msg) {
        loadDialog.dismissLoadDialog();
        showErrorToast(msg);
        // Called on every failing step, so the partial or full user stored earlier in the chain
        // does not remain.
        DggUserHelper.getInstance().clearUserInfo(this);
        tvLogin.setClickable(true);
    }

    @Override
    public void sendSmsSuccess(BaseData<VerificationCodeBean> data) {
        loadDialog.dismissLoadDialog();
        if (data != null) {
            // Only code 200 locks the code button and moves focus to the code field. Other codes
            // still show the server's message.
            if (data.getCode() == 200) {
                tvVerificationCode.setClickable(false);
                etVerificationCode.requestFocus();
            }
            showSucToast(data.getMessage());
        }
    }

    @Override
    public void sendSmsFailure(String msg) {
        loadDialog.dismissLoadDialog();
        showErrorToast(msg);
    }

    @Override
    public void getUserInfoSuccess(BaseData<GetUserInfo> data, String token) {
        // A missing payload fails with the server's message, or with "服务器异常" when the whole answer
        // is null.
        GetUserInfo info = data == null ? null : data.getData();
        if (info == null) {
            loginFailure(data == null ? "服务器异常" : data.getMessage());
            return;
        }
        UserInfo userInfo = new UserInfo();
        userInfo.userId = info.getUserId();
        // The token is the one from the login answer, which the presenter passes back with the
        // profile.
        userInfo.token = token;
        userInfo.userCenterUserId = info.getUserCenterId();
        userInfo.accountStatusName = info.getAccountStatusName();
        userInfo.loginName = info.getLoginName();
        userInfo.realName = info.getRealName();
        userInfo.card = info.getCard();
        userInfo.phone = info.getPhone();
        userInfo.nickName = info.getNickName();
        userInfo.sex = info.getSex();
        userInfo.headFileUrl = info.getHeadFileUrl();
        userInfo.customerId = info.getCustomerId();
        userInfo.loginType = "AUTH_WECHAT_APP";
        DggUserHelper.getInstance().setUserInfo(userInfo);
        // The XDY lookup uses the profile's phone, not the text typed in this page.
        mPresenter.getXDYUserId(userInfo.phone);
    }

    @Override
    public void getUserInfoFailure(String msg) {
        loginFailure(msg);
    }

    @Override
    public void getXDYUserIdSuccess(BaseData<GetXDYUserId> data, String phone) {
        GetXDYUserId xdy = data == null ? null : data.getData();
        if (xdy == null || xdy.getUserInfo() == null) {
            loginFailure(data == null ? "服务器异常" : data.getMessage());
            return;
        }
        // The loading dialog is dismissed here on the success path. On failure, loginFailure
        // dismisses it.
        loadDialog.dismissLoadDialog();
        DggUserHelper.getInstance().setXDYUserId(xdy.getUserInfo().getUserId());
        DggUserHelper.getInstance().setXdyCustomerId(xdy.getUserInfo().getCustomerId());
        DggUserHelper.getInstance().setXdyNickName(xdy.getUserInfo().getNickName());
        LoginIM.loginIm();
        // The event is sticky, so subscribers that register later still receive it.
        EventBus.getDefault().postSticky(new Event(EventType.LOGIN_SUCCESS));
        if (LoginManager.callBack != null) {
            LoginManager.callBack.loginCallBackSuc();
        }
        // A "REGISTER_SUCCESS" state from the login answer opens "/dgg/android/PersonInfrom"
        // before the login pages close.
        if ("REGISTER_SUCCESS".equals(state)) {
            DggRoute.build(this, "/dgg/android/PersonInfrom");
        }
        // The saved phone is the one passed back from the XDY lookup. The password login page
        // reads this key to prefill its field.
        DggSPTools.saveStringData(this, "loginSucceedPhone", phone);
        showSucToast(data.getMessage());
        // finishAllActivity closes the pages registered in CacheActivity, and finish also closes
        // this one.
        CacheActivity.finishAllActivity();
        finish();
    }

    @Override
    public void getXDYUserIdFailure(String msg) {
        loginFailure(msg);
    }

    @Override
    public void getIBossUserCenterIdSuccess(IBossUserCenterBean bean) {
        // Empty values leave the previously stored ids unchanged.
        if (!TextUtils.isEmpty(bean.getiBosssUserCentreId())) {
            DggUserHelper.getInstance().setIBossUserCentreId(bean.getiBosssUserCentreId());
        }
        if (!TextUtils.isEmpty(bean.getIsBusiness())) {
            DggUserHelper.getInstance().setIsBusiness(bean.getIsBusiness());
        }
    }

    @Override
    public void getIBossUserCenterIdFailure(String msg) {
        // Only a toast is shown here. The login chain does not fail, and the stored user is kept.
        showErrorToast(msg);
    }
}
