/*
 * Binds a staff ID and password to the signed-in user. The confirm button is enabled only while an
 * ID is present and the password has at least six characters. Tapping it asks the model to verify
 * the account. The success callback stores the returned userId and shows a warning dialog whose
 * confirm button stays locked by a five-second countdown. Confirming sends userId and password for
 * binding, and a successful bind starts a logout. The logout callback clears user data, posts
 * events, removes the push alias and closes this screen and any open AccountsSecurity instance.
 */
package net.altenex.fitax.ui.activities.person;

import android.os.CountDownTimer;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.altenex.library.bean.BaseData;
import com.altenex.library.data.userinfo.DggUserHelper;

import net.altenex.dggutil.ToastUtils;
import net.altenex.dialog.DggAlertDialog;
import net.altenex.fitax.R;
import net.altenex.fitax.dgghelper.eventbus.Event;
import net.altenex.fitax.dgghelper.eventbus.EventType;
import net.altenex.fitax.framework.base.BaseActivity;
import net.altenex.fitax.framework.model.IBossBindNumberModel;
import net.altenex.fitax.im.LoginIM;
import net.altenex.fitax.uitls.StringUtil;
import net.altenex.fitax.view.IBossBindNumberView;
import net.altenex.fitax.widgets.editListener.TextAfterTextChanged;

import org.greenrobot.eventbus.EventBus;

public class IBossBindNumberActivity extends BaseActivity<IBossBindNumberModel> implements IBossBindNumberView {

    /**
     * Its tag, "noShow" or "show", records whether the password is shown as plain text; the toggle
     * listener and the failure handler both read and flip it, so the tag must always change
     * together with the transformation method.
     */
    private ImageView isShowPassword;
    private EditText  iBossIdEdit;
    private EditText  iBossPasswordEdit;
    private Button    confirmButton;
    /**
     * Built once in initView and reused for every successful verification; the countdown looks up
     * this dialog's positive button on each tick.
     */
    private DggAlertDialog promptDialog;
    /**
     * Set only by verifyThatTheAccountExistsSuccess; onPositive returns early while it is null or
     * empty.
     */
    private String userId;
    private CountDownTimer countDownTimer;

    @Override
    protected void initView() {
        TextView titleTv = findViewById(R.id.tv_title_bar_name);
        titleTv.setText("绑定工号");
        iBossIdEdit = findViewById(R.id.iBossIdEdit);
        iBossPasswordEdit = findViewById(R.id.iBossPasswordEdit);
        confirmButton = findViewById(R.id.confirmButton);
        /**
         * 密码展示
         */
        isShowPassword = findViewById(R.id.isShowPassword);
        // The starting tag must match the masked password state; any value other than "noShow" or
        // "show" would make neither branch of the toggle run.
        isShowPassword.setTag("noShow");

        // Both must exist before verifyThatTheAccountExistsSuccess is called, because it shows
        // promptDialog and starts countDownTimer.
        initDialog();
        initDownTimer();
    }

    /**
     * 倒计时按钮
     */
    private void initDownTimer() {
        // Five seconds with one-second ticks. The label adds 1 because integer division rounds
        // down: with 4,998 ms left, time is 4 and the button reads 5S; with 998 ms left it reads
        // 1S.
        countDownTimer = new CountDownTimer(5000, 1000) {
            //第一个参数是需要倒计时的总时长，第二个参数是间隔时间
            @Override
            public void onTick(long millisUntilFinished) {
                int time = (int) (millisUntilFinished / 1000);
                TextView tv_positive = promptDialog.findViewById(R.id.tv_positive);
                // The confirm button stays unclickable and dimmed on every tick until onFinish
                // restores both, so onPositive cannot be reached during the countdown.
                tv_positive.setClickable(false);
                tv_positive.setAlpha(0.5f);
                tv_positive.setText(StringUtil.buildString("确定 (", time + 1, "S)"));
                tv_positive.invalidate();
            }

            @Override
            public void onFinish() {
                TextView tv_positive = promptDialog.findViewById(R.id.tv_positive);
                tv_positive.setText(StringUtil.buildString("确定"));
                tv_positive.setClickable(true);
                tv_positive.setAlpha(1f);
                tv_positive.invalidate();
            }
        };
    }

    private void initDialog() {
        promptDialog = new DggAlertDialog.Builder(IBossBindNumberActivity.this)
                .setTitle("温馨提示")
                .setMessage("1：如您当前使用的是集团工作手机号，请立即停止绑定行为。绑定功能仅支持私人手机绑定。\n" +
                        "2：绑定完成后您的当前用户数据将清除，请谨慎操作。\n" +
                        "3：绑定成功后需要您重新登录示例APP。")
                .setNegativeText("取消")
                .setPositiveText("确定")
                .setClickListener(new DggAlertDialog.DggAlertDialogClickListener() {
                    @Override
                    public void onPositive() {
                        // Without a verified userId the tap does nothing and the dialog stays
                        // open.
                        if (StringUtil.isNullOrEmpty(userId)) return;
                        promptDialog.dismiss();
                        // Cancelling stops further ticks on a dismissed dialog; the next
                        // successful verification starts the countdown again from five seconds.
                        countDownTimer.cancel();
                        //绑定iboss账号
                        model.bindIBossAndUserId(userId, iBossPasswordEdit.getText().toString().trim());
                    }

                    @Override
                    public void onNegative() {
                        promptDialog.dismiss();
                        countDownTimer.cancel();
                    }
                }).build();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        findViewById(R.id.fl_left).setOnClickListener(v -> {
            finish();
        });

        // Both watchers apply the same rule, so editing either field re-checks it. For example, ID
        // "a" with password "12345" disables the button, and a sixth character enables it. The
        // password length is counted untrimmed.
        iBossIdEdit.addTextChangedListener((TextAfterTextChanged) s -> {
            String iBossIdString = iBossIdEdit.getText().toString();
            String iBossPswString = iBossPasswordEdit.getText().toString();
            if (!StringUtil.isNullOrEmpty(iBossIdString) && iBossPswString.length() >= 6) {
                confirmButton.setEnabled(true);
                confirmButton.setAlpha(1.0f);
            } else {
                confirmButton.setEnabled(false);
                confirmButton.setAlpha(0.5f);
            }
        });
        iBossPasswordEdit.addTextChangedListener((TextAfterTextChanged) s -> {
            String iBossIdString = iBossIdEdit.getText().toString();
            String iBossPswString = iBossPasswordEdit.getText().toString();
            if (!StringUtil.isNullOrEmpty(iBossIdString) && iBossPswString.length() >= 6) {
                confirmButton.setEnabled(true);
                confirmButton.setAlpha(1.0f);
            } else {
                confirmButton.setEnabled(false);
                confirmButton.setAlpha(0.5f);
            }
        });

        //提交
        confirmButton.setOnClickListener(v -> {
            // Focus is cleared and the keyboard hidden before the progress dialog appears. Both
            // values are trimmed before verification, so surrounding spaces are not sent even
            // though the enable rule counts them.
            iBossPasswordEdit.clearFocus();
            iBossIdEdit.clearFocus();
            super.hideInput();
            model.showProgressDialog();
            model.verifyThatTheAccountExists(iBossIdEdit.getText().toString().trim(), iBossPasswordEdit.getText().toString().trim());
        });
        findViewById(R.id.allRoot).setOnClickListener(v -> {
            iBossPasswordEdit.clearFocus();
            iBossIdEdit.clearFocus();
            super.hideInput();
        });
        // Returning false leaves the default editor-action handling in place after focus is
        // cleared.
        iBossPasswordEdit.setOnEditorActionListener((v, actionId, event) -> {
            iBossPasswordEdit.clearFocus();
            return false;
        });

        //密码显示隐藏
        isShowPassword.setOnClickListener(v -> {
            // "noShow" switches to plain text and "show" switches back to dots. Each branch moves
            // the selection to the end, so the cursor sits after the last character.
            if (v.getTag().equals("noShow")) {
                iBossPasswordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                iBossPasswordEdit.setSelection(iBossPasswordEdit.length());
                isShowPassword.setImageResource(R.mipmap.app_login_password_visible);
                v.setTag("show");
            } else if (v.getTag().equals("show")) {
                iBossPasswordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                iBossPasswordEdit.setSelection(iBossPasswordEdit.length());
                isShowPassword.setImageResource(R.mipmap.app_login_password_unvisible);
                v.setTag("noShow");
            }
        });
    }

    @Override
    protected int intiLayoutId() {
        return R.layout.activity_iboss_bind;
    }

    @Override
    protected IBossBindNumberModel initModel() {
        return new IBossBindNumberModel();
    }

    /**
     * iBoss账号存在
     */
    @Override
    public void verifyThatTheAccountExistsSuccess(String userId){
        model.dismissProgressDialog();

        this.userId = userId;
        // setCancelable(false) stops back presses and outside taps from closing the dialog, so
        // only its two buttons dismiss it.
        promptDialog.show();
        promptDialog.setCancelable(false);
        // Started after show, so the first tick locks the confirm button about five seconds before
        // onPositive can run.
        countDownTimer.start();
    }
    @Override
    public void verifyThatTheAccountExistsFailure(String error) {
        model.dismissProgressDialog();
        ToastUtils.showLong("你输入的工号/密码不正确，请重新输入后提交。");

        // Clearing both fields makes the text watchers disable the confirm button. A shown
        // password is then masked again and the tag reset, so the toggle icon stays in step.
        iBossIdEdit.setText("");
        iBossPasswordEdit.setText("");
        if(isShowPassword.getTag().equals("show")){
            iBossPasswordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            iBossPasswordEdit.setSelection(iBossPasswordEdit.length());
            isShowPassword.setImageResource(R.mipmap.app_login_password_unvisible);
            isShowPassword.setTag("noShow");
        }
    }

    /**
     * iboss账号绑定成功
     */
    @Override
    public void iBossIdBindSuccess(String msg) {
        ToastUtils.showLong("绑定成功，请重新登录！");
        // The progress dialog shown here is dismissed in onLoginOutSuccess and onLoginOutFailure.
        model.showProgressDialog();
        model.loginOut();
    }

    @Override
    public void iBossIdBindFailure(String msg) {
        ToastUtils.showLong(msg);
    }

    @Override
    public void onLoginOutSuccess(BaseData<String> stringBaseData) {
        model.dismissProgressDialog();
        // 退出im
        LoginIM.logOut();
        // Stored user info is cleared after the IM logout. Then a logout event and an unread-count
        // event carrying "0" are posted for other screens.
        DggUserHelper.getInstance().clearUserInfo(this);
        EventBus.getDefault().post(new Event(EventType.LOGIN_OUT_SUCCESS));
        EventBus.getDefault().post(new Event(EventType.REFRESH_HOME_NO_READE, "0"));
        // 1 is passed as the sequence number for the alias removal.
        JPushInterface.deleteAlias(this, 1);
        // The static instance is null when that screen is not open, so it is checked before
        // finish.
        if (AccountsSecurity.instance != null) {
            AccountsSecurity.instance.finish();
        }
        finish();
    }

    @Override
    public void onLoginOutFailure(String mss) {
        model.dismissProgressDialog();
        ToastUtils.showLong(mss);
    }
}
