/*
 * Collects the first entry of a six-digit payment password and hands it to the confirmation
 * screen. initBundle stores the fromTag, walletTitle and oldPassWord extras. initView builds the
 * title bar, registers this activity in CacheActivity and attaches a watcher to the password box.
 * Once the trimmed input reaches six characters and differs from oldPassWord, the watcher clears
 * the box and routes to FindPassWordInputAgain with the entry plus the three extras. Each resume
 * schedules the soft keyboard, cancel and back both call CacheActivity.finishAllActivity, and the
 * presenter view callbacks have empty bodies.
 */
package com.altenex.wallet.ui;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.altenex.library.bean.BaseData;
import com.altenex.wallet.R;
import com.altenex.wallet.base.DggWalletMVPActivity;
import com.altenex.wallet.presenter.FindPassWordInputPresenter;
import net.altenex.fitax.uitls.CacheActivity;
import com.altenex.wallet.utils.ToastUtil;
import com.altenex.wallet.view.FindPassWordInputView;
import com.altenex.wallet.widget.WalletTitleBar;

import java.util.Timer;
import java.util.TimerTask;

import net.altenex.dialog.widget.NumPwdEditText;
import net.altenex.fitax.uitls.ClickUtil;

@Route(path = "/wallet/android/FindPassWordInputOne")
public class FindPassWordInputOneActivity extends DggWalletMVPActivity<FindPassWordInputView, FindPassWordInputPresenter> implements View.OnClickListener, NumPwdEditText.PasswordFullListener, FindPassWordInputView {

    protected WalletTitleBar titleBar;
    protected NumPwdEditText npetPwd;
    protected TextView tvRight;
    /**
     * Defaults to 0 when the extra is absent. A value of 1 shows the forgot-password link and a
     * different prompt, and the value is passed on unchanged to the next screen.
     */
    private int fromTag;
    private String walletTitle;
    /**
     * Null when the extra is absent. In that case the equality check in afterTextChanged never
     * matches, because String.equals(null) is false.
     */
    private String oldPassWord;
    private Boolean isRest = true;
    private TextView tvForgetPassword;
    protected TextView tvTitleBarName;
    protected TextView tvSure;
    private TextView tvDes;
    /**
     * Extra key under which the first entry is sent to the screen routed to from the text watcher.
     */
    public static final String PASS_WORD_ONE="passWordOne";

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
            oldPassWord=intent.getStringExtra("oldPassWord");
        }
    }

    @Override
    protected void initView() {
        super.initView();
        titleBar = findViewById(R.id.title_bar);
        npetPwd = this.findViewById(R.id.npet_pwd);
        // The left title bar button is hidden, so the screen is left through the cancel text or
        // the back key.
        titleBar.findViewById(R.id.fl_left).setVisibility(View.GONE);
        tvTitleBarName = titleBar.findViewById(R.id.tv_title_bar_name);
        tvTitleBarName.setText(walletTitle);
        tvRight = titleBar.findViewById(R.id.tv_right);
        tvRight.setText(getResources().getString(R.string.cancel));
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setOnClickListener(this);
        tvSure = findViewById(R.id.tv_sure);
        tvRight.setOnClickListener(this);
        tvSure.setVisibility(View.GONE);
        tvForgetPassword = this.findViewById(R.id.tv_forget_password);
        tvDes = this.findViewById(R.id.tv_des);
        tvForgetPassword.setOnClickListener(this);
        // fromTag 1 shows the forgot-password link and replaces the description with a prompt for
        // the old payment password.
        if (fromTag == 1) {
            tvForgetPassword.setVisibility(View.VISIBLE);
            tvDes.setText("请输入旧支付密码以验证身份");
        }
        // The contains check keeps this activity from appearing twice in the shared list if
        // initView runs again.
        if (!CacheActivity.activityList.contains(this)) {
            CacheActivity.addActivity(this);
        }
        npetPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String passWord = npetPwd.getText().toString().trim();
                // Navigation fires at six or more characters: "12345" does nothing, while "123456"
                // moves on.
                if (!TextUtils.isEmpty(passWord) && passWord.length() >= 6) {
                    // Reusing the old password shows an error toast and returns without clearing,
                    // so the six digits stay in the box.
                    if(passWord.equals(oldPassWord)){
                        ToastUtil.showErrorToast(getResources().getString(R.string.two_passwords_not_different));
                        return;
                    }
                    // Clearing first means the box is empty when the user comes back. The setText
                    // call re-enters this watcher with an empty string, which fails the isEmpty
                    // check, so navigation does not fire twice.
                    npetPwd.setText("");
                    ARouter.getInstance().build("/wallet/android/FindPassWordInputAgain")
                            .withString(PASS_WORD_ONE,passWord)
                            .withInt("fromTag",fromTag)
                            .withString("oldPassWord",oldPassWord)
                            .withString("walletTitle",walletTitle)
                            .navigation();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume so the keyboard opens again after returning from the confirmation
        // screen.
        waitPop();
    }

    /**
     * Runs the task once, after 300 ms, on the Timer's own thread, asking InputMethodManager to
     * show the keyboard for the password box.
     */
    private void waitPop() {
        Timer timer = new Timer();
        /**
         * 弹出虚拟键盘
         */
        TimerTask task = new TimerTask() {
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) npetPwd.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(npetPwd, 0);
            }
        };
        timer.schedule(task, 300);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_right) {
            CacheActivity.finishAllActivity();
        } else if (id == R.id.tv_forget_password) {
            // A second tap in quick succession is ignored so the forgot-password screen is not
            // opened twice.
            if (ClickUtil.isFastDoubleClick()) {
                return;
            }
            ARouter.getInstance().build("/wallet/android/ForgetPayPassword")
                    .navigation();
        }

    }


    @Override
    protected void initData() {
        super.initData();

    }

    @Override
    public void passwordFull(String passWord) {
    }


    @Override
    public void restPassWordError(String msg) {

    }

    @Override
    public void restPassWordSuccess(BaseData data) {

    }

    @Override
    public void verifyOldPassWordSuccess(String msg) {

    }

    @Override
    public void verifyOldPassWordError(String msg) {

    }

    @Override
    public void verifyOldPassWordFail(BaseData data) {

    }

    @Override
    public void verifyUnbindSuccess(String msg) {

    }

    @Override
    public void verifyUnbindFail(BaseData data) {

    }

    /**
     * Back does not just close this screen; like the cancel text, it calls finishAllActivity.
     */
    @Override
    public void onBackPressed() {
        CacheActivity.finishAllActivity();
    }
}
