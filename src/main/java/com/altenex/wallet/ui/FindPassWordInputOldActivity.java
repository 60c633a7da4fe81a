/*
 * Asks for the current six-digit payment password and sends it for checking as soon as six
 * characters are typed; this screen has no Confirm button. fromTag picks the mode:
 * FROM_AUTH_PAY_PASS_WORD calls verifyPayPassWord, and every other mode calls verifyOldPassWord
 * with 3. verifyOldPassWordSuccess opens the FindPassWordInputOne screen with the mode, title and
 * typed password. verifyUnbindSuccess posts AUTH_PASS_SUC and finishes. Both fail callbacks show
 * one shared dialog that can open the forget-password screen. The screen registers itself in
 * CacheActivity, so Cancel, the back key and later steps of the flow can close it with
 * finishAllActivity.
 */
package com.altenex.wallet.ui;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.altenex.library.bean.BaseData;
import com.altenex.wallet.R;
import com.altenex.wallet.base.DggWalletMVPActivity;
import com.altenex.wallet.constant.ConstantFromTag;
import com.altenex.wallet.dialog.WalletDialog;
import com.altenex.wallet.eventbus.WalletEvent;
import com.altenex.wallet.eventbus.WalletEventType;
import com.altenex.wallet.presenter.FindPassWordInputPresenter;
import net.altenex.fitax.uitls.CacheActivity;
import com.altenex.wallet.utils.ToastUtil;
import com.altenex.wallet.view.FindPassWordInputView;
import com.altenex.wallet.widget.WalletTitleBar;

import java.util.Timer;
import java.util.TimerTask;

import net.altenex.dialog.widget.NumPwdEditText;
import net.altenex.fitax.uitls.ClickUtil;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/wallet/android/FindPassWordInputOld")
public class FindPassWordInputOldActivity extends DggWalletMVPActivity<FindPassWordInputView, FindPassWordInputPresenter> implements View.OnClickListener, FindPassWordInputView {
    private Boolean isRest = true;

    protected WalletTitleBar titleBar;

    protected TextView tvTitleBarName;
    protected TextView tvRight;
    protected TextView tvSure;

    protected NumPwdEditText npetPwd;

    private TextView tvForgetPassword;

    private int fromTag;
    private String walletTitle;
    private TextView tvDes;
    private WalletDialog wdErrorPassword;

    /**
     * Latest trimmed text of the field, set by the text watcher and forwarded to the next screen
     * when the check succeeds.
     */
    private String oldPassWord;

    /**
     * Key under which the verified old password is passed to FindPassWordInputOne.
     */
    public static final String OLD_PASS_WORD = "oldPassWord";
    private Timer timer;

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_activity_find_pass_word_input;
    }

    @Override
    public void initBundle() {
        super.initBundle();
        Intent intent = getIntent();
        if (intent != null) {
            fromTag = intent.getIntExtra("fromTag", 0);
            walletTitle = intent.getStringExtra("walletTitle");
        }
    }

    @Override
    protected void initView() {
        super.initView();
        titleBar = findViewById(R.id.title_bar);
        tvRight = titleBar.findViewById(R.id.tv_right);
        npetPwd = findViewById(R.id.npet_pwd);
        tvSure = findViewById(R.id.tv_sure);
        tvRight.setOnClickListener(this);
        // Confirm stays hidden because reaching six characters starts the check by itself.
        tvSure.setVisibility(View.GONE);

        tvForgetPassword = findViewById(R.id.tv_forget_password);
        tvDes = findViewById(R.id.tv_des);

        // The back button is hidden by default; only FROM_AUTH_PAY_PASS_WORD mode shows it again.
        titleBar.findViewById(R.id.fl_left).setVisibility(View.GONE);

        tvTitleBarName = titleBar.findViewById(R.id.tv_title_bar_name);
        tvTitleBarName.setText(walletTitle);

        tvForgetPassword.setOnClickListener(this);
        tvForgetPassword.setVisibility(View.VISIBLE);
        // Default description for the old-password check; the auth mode below replaces it.
        tvDes.setText("请输入旧支付密码以验证身份");
        // Mode FROM_AUTH_PAY_PASS_WORD is a plain payment-password check. It hides "forget
        // password", shows the back button instead of Cancel, and verifies with verifyPayPassWord.
        if (fromTag == ConstantFromTag.FROM_AUTH_PAY_PASS_WORD) {
            tvDes.setText("请输入支付密码");
            tvForgetPassword.setVisibility(View.GONE);
            titleBar.findViewById(R.id.fl_left).setVisibility(View.VISIBLE);
            tvRight.setVisibility(View.GONE);
        } else {
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setText(getResources().getString(R.string.cancel));
        }

        npetPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                oldPassWord = npetPwd.getText().toString().trim();
                // Every edit that leaves exactly six characters sends a request, so deleting the
                // last digit and typing it again sends a second check.
                if (oldPassWord != null && oldPassWord.length() == 6) {
                    showLoading();
                    if (fromTag==ConstantFromTag.FROM_AUTH_PAY_PASS_WORD){
                        mPresenter.verifyPayPassWord(oldPassWord);
                    }else{
                        mPresenter.verifyOldPassWord(oldPassWord,3);
                    }
                }
            }
        });
        if (!CacheActivity.activityList.contains(this))
            CacheActivity.addActivity(this);

        // One dialog instance serves both fail callbacks; each callback resets its title, texts
        // and listener before showing it.
        wdErrorPassword = new WalletDialog(this);

        waitPop();
    }

    /**
     * Same delayed keyboard request as on the confirm screen: a one-shot Timer shows the keyboard
     * for npetPwd after 300 ms; the Timer is kept in the timer field.
     */
    private void waitPop() {
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) npetPwd.
                        getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(npetPwd, 0);
            }
        }, 300);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_right) {
            // Cancel closes every screen registered in CacheActivity, including this one.
            CacheActivity.finishAllActivity();
        } else if (id == R.id.tv_forget_password) {
            if (ClickUtil.isFastDoubleClick()) {
                return;
            }

            // Forget-password always starts with FROM_FORGET_PAY_PASS_WORD, whatever this screen's
            // mode is.
            ARouter.getInstance()
                    .build("/wallet/android/ForgetPayPassword")
                    .withInt("fromTag", ConstantFromTag.FROM_FORGET_PAY_PASS_WORD)
                    .withString("walletTitle", this.getResources().getString(R.string.forget_password_pay))
                    .navigation();
        }
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public void restPassWordError(String errorMsg) {

    }

    @Override
    public void restPassWordSuccess(BaseData data) {

    }

    @Override
    public void verifyOldPassWordSuccess(String msg) {
        // This screen is not finished here; it stays in CacheActivity's list, so a later
        // finishAllActivity closes it together with the next steps.
        dismissLoading();
        ARouter.getInstance()
                .build("/wallet/android/FindPassWordInputOne")
                .withInt("fromTag", fromTag)
                .withString("walletTitle", walletTitle)
                .withString(OLD_PASS_WORD, oldPassWord)
                .navigation();
    }

    @Override
    public void verifyOldPassWordError(String errorMsg) {
        dismissLoading();
        // Only a toast is shown; the six digits stay in the field.
        ToastUtil.showErrorToast(errorMsg);
    }

    @Override
    public void verifyOldPassWordFail(BaseData data) {
        // Failed check: the dialog shows the server message, Cancel only dismisses it, and 忘记密码
        // opens the forget-password screen in FROM_FORGET_PAY_PASS_WORD mode.
        dismissLoading();
        //弹框，忘记密码，取消
        wdErrorPassword.setTitle("密码错误")
                .setDes(data.getMsg())
                .setCancel("取消")
                .setSure("忘记密码")
                .setWalletDialogListener(new WalletDialog.WalletDialogListener() {
                    @Override
                    public void onSure() {
                        wdErrorPassword.dismiss();
                        ARouter.getInstance()
                                .build("/wallet/android/ForgetPayPassword")
                                .withInt("fromTag", ConstantFromTag.FROM_FORGET_PAY_PASS_WORD)
                                .withString("walletTitle", FindPassWordInputOldActivity.this.getResources().getString(R.string.forget_password_pay))
                                .navigation();
                    }

                    @Override
                    public void onCancel() {
                        wdErrorPassword.dismiss();
                    }
                });
        wdErrorPassword.show();
    }

    @Override
    public void verifyUnbindSuccess(String msg) {
        // Event AUTH_PASS_SUC reports a successful check. This path skips dismissLoading and only
        // finishes this screen.
        EventBus.getDefault().post(new WalletEvent(WalletEventType.AUTH_PASS_SUC));
        this.finish();
    }


    @Override
    public void verifyUnbindFail(BaseData baseData) {
        // Same dialog and actions as verifyOldPassWordFail, using the message from baseData.
        dismissLoading();
        //弹框，忘记密码，取消
        wdErrorPassword.setTitle("密码错误")
                .setDes(baseData.getMsg())
                .setCancel("取消")
                .setSure("忘记密码")
                .setWalletDialogListener(new WalletDialog.WalletDialogListener() {
                    @Override
                    public void onSure() {
                        wdErrorPassword.dismiss();
                        ARouter.getInstance()
                                .build("/wallet/android/ForgetPayPassword")
                                .withInt("fromTag", ConstantFromTag.FROM_FORGET_PAY_PASS_WORD)
                                .withString("walletTitle", FindPassWordInputOldActivity.this.getResources().getString(R.string.forget_password_pay))
                                .navigation();
                    }

                    @Override
                    public void onCancel() {
                        wdErrorPassword.dismiss();
                    }
                });
        wdErrorPassword.show();
    }

    @Override
    public void onBackPressed() {
        // The back key closes every registered screen instead of returning to the previous one.
        CacheActivity.finishAllActivity();
    }
}
