/*
 * Lets a user reset the password with a phone number, an SMS code and a new password, as the view
 * half of an MVP pair whose presenter makes the network calls. initView attaches text watchers to
 * the three fields, and each one calls tvLoginClick so the confirm button is clickable only when
 * all three are filled. Tapping the code button checks the phone and asks the presenter to send an
 * SMS. sendSmsSuccess then starts a countdown that sets isCountDown, which the phone watcher reads
 * to keep that button disabled. Confirm checks the phone and the password, and the presenter's
 * reply arrives in loginByFindPassWordSuccess or loginByFindPassWordFailure.
 */
package net.altenex.fitax.ui.activities.login;

import com.alibaba.android.arouter.facade.annotation.Route;
import net.altenex.fitax.dgghelper.dggroute.RoutePath;

import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.altenex.library.bean.BaseData;
import com.altenex.library.data.userinfo.DggUserHelper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.altenex.fitax.R;
import net.altenex.fitax.base.mvp.DggMVPBaseActivity;
import net.altenex.fitax.dgghelper.dggroute.DggRoute;
import net.altenex.fitax.net.beans.FindPasswordBean;
import net.altenex.fitax.net.beans.VerificationCodeBean;
import net.altenex.fitax.presenter.FindPassWordPresenter;
import net.altenex.fitax.uitls.CacheActivity;
import net.altenex.fitax.uitls.ClickUtil;
import net.altenex.fitax.uitls.DggSPTools;
import net.altenex.fitax.uitls.DownTimerUitls;
import net.altenex.fitax.uitls.EfficacyUitls;
import net.altenex.fitax.uitls.StatusBarUitls;
import net.altenex.fitax.uitls.StringUtil;
import net.altenex.fitax.view.FindPassWordView;
import net.altenex.fitax.widgets.dialog.LoadDialog;
import net.altenex.fitax.widgets.editListener.TextAfterTextChanged;

/**
 * 找回密码
 */
@Route(path = RoutePath.PATH_FIND_PASS_WORD_ACTVITY)
public class FindPassWordActivity extends DggMVPBaseActivity<FindPassWordView, FindPassWordPresenter> implements FindPassWordView {
    @BindView(R.id.iv_phone_icon)
    ImageView ivPhoneIcon;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.iv_delete_icon)
    ImageView ivDeleteIcon;
    @BindView(R.id.iv_verification_code)
    ImageView ivVerificationCode;
    @BindView(R.id.et_verification_code)
    EditText etVerificationCode;
    @BindView(R.id.iv_password)
    ImageView ivPassword;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_verification_code)
    TextView tvVerificationCode;
    /**
     * Toggled by cutShowPassWord, and true means the password field is masked. It starts false and
     * initView toggles it once, so the screen opens with the password masked.
     */
    private boolean isShowPassword = false;
    /**
     * Set true on each countdown tick and false when the countdown finishes. While it is true, the
     * phone watcher greys out and disables the code button, even for an 11-character number.
     */
    private boolean isCountDown = false;
    /**
     * Created in initView. It is shown before each presenter request and dismissed by the matching
     * success or failure callback.
     */
    private LoadDialog loadDialog;
    @BindView(R.id.iv_password_icon)
    ImageView ivPasswordIcon;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.iv_password_delete_icon)
    ImageView ivPasswordDeleteIcon;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_find_pass_word;
    }

    @Override
    protected String getTitleName() {
        return "找回密码";
    }

    @Override
    protected void initView() {
        super.initView();

        // A logged-in user resets the password for the current phone, so the phone field is locked
        // and its clear icon hidden. The phone watcher also keeps the icon hidden in this case.
        if(DggUserHelper.isLogin()) {
            etContent.setEnabled(false);
            ivDeleteIcon.setVisibility(View.GONE);
        } else {
            etContent.setEnabled(true);
            ivDeleteIcon.setVisibility(View.VISIBLE);
        }
        StatusBarUitls.setImmersionBar(this, R.color.colorFFFFFF, true, true);
        // The code button starts grey and unclickable. The phone watcher or the saved-phone
        // prefill below enables it.
        tvVerificationCode.setTextColor(getResources().getColor(R.color.colorAAAAAA));
        tvVerificationCode.setClickable(false);
        etPassword.setHint("8-16位密码，数字、字母或字符");
        etPassword.setMaxEms(16);
        tvLogin.setText("确定");
        loadDialog = new LoadDialog(this);
        // Runs once with empty fields, so the confirm button starts unclickable with the
        // login_button background. The following cutShowPassWord flips isShowPassword from false
        // to true, so the field starts masked.
        tvLoginClick();
        cutShowPassWord();
        // The contains check keeps this instance from being added to the shared CacheActivity list
        // twice.
        if (!CacheActivity.activityList.contains(this)) {
            CacheActivity.addActivity(this);
        }


        // Runs after every phone edit, including the setText calls made by the clear icon and by
        // the saved-phone prefill below.
        etContent.addTextChangedListener((TextAfterTextChanged) s -> {
            if(!DggUserHelper.isLogin()) {
                if (!TextUtils.isEmpty(etContent.getText().toString().trim())) {
                    ivDeleteIcon.setVisibility(View.VISIBLE);
                } else {
                    ivDeleteIcon.setVisibility(View.GONE);
                }
            } else {
                ivDeleteIcon.setVisibility(View.GONE);
            }

            tvLoginClick();

            String phoneNumber = etContent.getText().toString().trim();//手机号

            //号码长度符合规范且不在倒计时中才可获取验证码
            if (phoneNumber.length() == 11 && !isCountDown) {
                // Only an 11-character trimmed number outside a countdown enables the button. For
                // example, 10 digits, or 11 digits while the timer runs, leaves it grey and
                // unclickable. The real format check happens later in getPhoneNumber.
                tvVerificationCode.setTextColor(getResources().getColor(R.color.color_12BBB8));
                tvVerificationCode.setClickable(true);
            } else {
                tvVerificationCode.setTextColor(getResources().getColor(R.color.colorAAAAAA));
                tvVerificationCode.setClickable(false);
            }
        });


        // The code field only affects whether confirm is enabled.
        etVerificationCode.addTextChangedListener((TextAfterTextChanged) s -> {
            tvLoginClick();
        });

        etPassword.addTextChangedListener((TextAfterTextChanged) s -> {
            // Scans the Editable and deletes in place each char it meets between 0x4E00 and
            // 0x9FFF, the CJK ideograph range.
            if (s.length() > 0) {
                for (int i = 0; i < s.length(); i++) {
                    char c = s.charAt(i);
                    if (c >= 0x4E00 && c <= 0x9FFF) {
                        s.delete(i, i + 1);
                    }
                }
            }
            // The clear icon follows the trimmed text, so a password made only of spaces keeps the
            // icon hidden.
            if (!TextUtils.isEmpty(etPassword.getText().toString().trim())) {
                ivPasswordDeleteIcon.setVisibility(View.VISIBLE);
            } else {
                ivPasswordDeleteIcon.setVisibility(View.GONE);
            }
            tvLoginClick();
        });

        //检测存储在sp文件的上一个登录成功的手机号码
        String loginSucceedPhone = DggSPTools.getStringData(this,"loginSucceedPhone");
        // Prefills the phone that LoadingActivity saves under loginSucceedPhone after a quick
        // login. This enables the code button without the 11-character check and moves the cursor
        // to the end.
        if(!TextUtils.isEmpty(loginSucceedPhone)){
            etContent.setText(loginSucceedPhone);
            tvVerificationCode.setTextColor(getResources().getColor(R.color.color_12BBB8));
            tvVerificationCode.setClickable(true);
            etContent.setSelection(loginSucceedPhone.length());
        }
    }

    /**
     * Recomputes the confirm button from the trimmed text of all three fields. For example, an
     * 11-digit phone, an empty code and any password gives false, so the button is unclickable
     * with the login_button background. It becomes clickable only when none of the three is empty.
     */
    private void tvLoginClick() {
        String phoneNumber = etContent.getText().toString().trim();//手机号
        String verificationCodeNumber = etVerificationCode.getText().toString().trim();//验证码
        String password = etPassword.getText().toString().trim();//密码

        boolean loginButtonCanClick;

        if (!TextUtils.isEmpty(phoneNumber) && !TextUtils.isEmpty(verificationCodeNumber) && !TextUtils.isEmpty(password)) {
            loginButtonCanClick = true;
        } else {
            loginButtonCanClick = false;
        }

        tvLogin.setClickable(loginButtonCanClick);

        tvLogin.setBackground(getResources().getDrawable(loginButtonCanClick ? R.drawable.login_button_clickable : R.drawable.login_button));

    }

    /**
     * Bound views with no case below, such as et_content or iv_back, only pass through the
     * double-click check and do nothing here.
     */
    @OnClick({R.id.iv_password_icon,
            R.id.et_content,
            R.id.iv_back,
            R.id.iv_verification_code,
            R.id.et_verification_code,
            R.id.tv_verification_code,
            R.id.iv_password_delete_icon,
            R.id.et_password,
            R.id.iv_password,
            R.id.iv_delete_icon,
            R.id.tv_login})
    public void onClick(View view) {
        // Drops a click that ClickUtil judges too close to the previous one, before any branch
        // runs.
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_password_delete_icon:
                // Clearing the text fires the password watcher, which hides this icon and disables
                // confirm.
                etPassword.setText("");
                break;
            case R.id.iv_password:
                cutShowPassWord();
                break;
            case R.id.tv_verification_code:
                //获取验证码
                getPhoneNumber();
                break;
            case R.id.iv_delete_icon://删除手机登录号码
                etContent.setText("");
                break;
            case R.id.tv_login: //找密码
                loginByFindPassWord();
                break;
        }
    }


    /**
     * Returns false for null or empty input. Otherwise matches() requires the whole string to fit
     * the pattern in the check_the_password string resource. The Pattern is compiled anew on each
     * call.
     */
    private boolean isRightPwd(String inputStr) {
        if(TextUtils.isEmpty(inputStr))
            return false;
        String pwdRegex = getResources().getString(R.string.check_the_password);
        Pattern pat = Pattern.compile(pwdRegex);
        Matcher mat = pat.matcher(inputStr);
        return mat.matches();
    }
    /**
     * The checks run in order: phone format, then password pattern, and only then the dialog and
     * the request. A failed check shows a toast and makes no network call. The code is not checked
     * here, apart from confirm being clickable only when the code is non-empty.
     */
    private void loginByFindPassWord() {
        String phone = etContent.getText().toString().trim();
        String verificationCode = etVerificationCode.getText().toString().trim();
        String password = etPassword.getText().toString().trim();

        if (!EfficacyUitls.isTelPhoneNumber(phone)) {//检查手机号
            showErrorToast(getResources().getString(R.string.input_error_phone));
            return;
        }

        if (!isRightPwd(password)){
            loadDialog.dismissLoadDialog();
            showErrorToast("请输入8-16位密码，数字、字母或字符密码");
            return;
        }

        loadDialog.showLoadDialog();
        //找密码
        mPresenter.loginByFindPassWord(phone, verificationCode, password);
    }

    /**
     * 切换密码是否明文展示
     */
    private void cutShowPassWord() {
        // The flag is flipped before it is applied. True sets PasswordTransformationMethod with
        // the app_login_password_unvisible icon, and false shows plain text. The cursor is then
        // put back at the end of the password.
        isShowPassword = !isShowPassword;
        if (isShowPassword) {
            ivPassword.setBackgroundResource(R.mipmap.app_login_password_unvisible);
            etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else{
            ivPassword.setBackgroundResource(R.mipmap.app_login_password_visible);
            etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        etPassword.setSelection(etPassword.getText().length());
    }

    /**
     * Runs the full phone format check that the watcher's length test does not. A valid number
     * shows the dialog and asks the presenter to send the SMS, and the result arrives in
     * sendSmsSuccess or sendSmsFailure.
     */
    public void getPhoneNumber() {
        //获取验证码按钮被点击
        String phoneNumber = etContent.getText().toString().trim();//手机号
        if (!EfficacyUitls.isTelPhoneNumber(phoneNumber)) {//检查手机号
            showErrorToast(getResources().getString(R.string.input_error_phone));
        } else {
            loadDialog.showLoadDialog();
            //发送网络请求获取短信验证码
            mPresenter.sendSmsNet(phoneNumber);
        }
    }

    /**
     * Called only from sendSmsSuccess on code 200. The button is disabled at once. Each tick shows
     * countTime before the resend text and sets isCountDown. onFinish restores the label, colour
     * and clickability and clears the flag, so the phone watcher can enable the button again.
     */
    private void countDownStart() {
        //开始倒计时
        tvVerificationCode.setClickable(false);
        DownTimerUitls downTimerUitls = new DownTimerUitls(60, 1000L);
        downTimerUitls.start();
        downTimerUitls.setListener(new DownTimerUitls.CountDownTimerListener() {
            @Override
            public void onTick(long millisUntilFinished, int countTime) {
                tvVerificationCode.setText(StringUtil.buildString(countTime, "秒后重新发送"));
                tvVerificationCode.setTextColor(getResources().getColor(R.color.colorAAAAAA));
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
    public void loginByFindPassWordFailure(String error) {
        loadDialog.dismissLoadDialog();
        showErrorToast(error);
    }

    @Override
    public void loginByFindPassWordSuccess(BaseData<FindPasswordBean> data) {
        // A non-200 code shows the server message through the success toast and leaves the form
        // open for another try. A null body only dismisses the dialog.
        loadDialog.dismissLoadDialog();
        if (data != null) {
            showSucToast(data.getMessage());
            // A user with a non-empty userCenterUserId is also sent to the account security page.
            // That navigation happens only when the code is 200. A logged-out user who reset the
            // password sees the success page.
            if (data.getCode() == 200 && DggUserHelper.getInstance().getUserInfo() != null && !com.alibaba.android.arouter.utils.TextUtils.isEmpty(DggUserHelper.getInstance().getUserInfo().userCenterUserId)) {
                DggRoute.build(this, "/dgg/android/AccountsSecurity");
            } else if (data.getCode() == 200) {
                DggRoute.build(this, RoutePath.PATH_FIND_PASSWORD_SUCCEED_ACTIVITY);
            }
            // Closing after the route keeps the form from staying under the page just opened.
            if (data.getCode() == 200) {
                finish();
            }
        }
    }

    @Override
    public void sendSmsFailure(String errorMsg) {
        showErrorToast(errorMsg);
        loadDialog.dismiss();
    }

    @Override
    public void sendSmsSuccess(BaseData<VerificationCodeBean> data) {
        loadDialog.dismiss();
        if (data != null) {
            if (data.getCode()==200){
                countDownStart();
                // Only code 200 starts the countdown, moves focus to the code field and asks for
                // the soft keyboard to show. Any non-null reply shows its message.
                etVerificationCode.setFocusable(true);
                etVerificationCode.setFocusableInTouchMode(true);
                etVerificationCode.requestFocus();
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            }
            showSucToast(data.getMessage());
        }
    }
}
