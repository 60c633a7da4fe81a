/*
 * Second step of choosing a new six-digit payment password: it compares what is typed here with
 * passWordOne from the intent and, on a match, asks the presenter to reset the password.
 * initBundle reads the mode fromTag, the title and the first password before initView builds the
 * screen. Confirm is enabled only while exactly six trimmed characters are present. On success,
 * restPassWordSuccess marks the wallet as having a password, closes every screen registered in
 * CacheActivity and posts PASS_WORD_SUC on EventBus. A mismatch closes only this screen, while
 * Cancel and the back key close the whole flow.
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
import com.altenex.library.bean.BaseData;
import com.altenex.wallet.R;
import com.altenex.wallet.base.DggWalletMVPActivity;
import com.altenex.wallet.constant.ConstantFromTag;
import com.altenex.wallet.eventbus.WalletEvent;
import com.altenex.wallet.eventbus.WalletEventType;
import com.altenex.wallet.presenter.FindPassWordInputPresenter;
import net.altenex.fitax.uitls.CacheActivity;
import com.altenex.wallet.utils.ToastUtil;
import com.altenex.wallet.utils.UserWalletInfo;
import com.altenex.wallet.view.FindPassWordInputView;
import com.altenex.wallet.widget.WalletTitleBar;

import java.util.Timer;
import java.util.TimerTask;

import net.altenex.dialog.widget.NumPwdEditText;
import net.altenex.fitax.uitls.ClickUtil;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/wallet/android/FindPassWordInputAgain")
public class FindPassWordInputAgainActivity extends DggWalletMVPActivity<FindPassWordInputView, FindPassWordInputPresenter> implements View.OnClickListener, NumPwdEditText.PasswordFullListener, FindPassWordInputView {

    protected WalletTitleBar titleBar;

    protected TextView tvTitleBarName;
    protected TextView tvRight;
    protected TextView tvSure;

    protected NumPwdEditText npetPwd;

    private String passWordOne;

    private int fromTag;

    private String walletTitle;

    private TextView tvDes;

    private String oldPassWord;

    @Override
    public void initBundle() {
        super.initBundle();
        Intent intent = getIntent();
        if (intent != null) {
            passWordOne = intent.getStringExtra("passWordOne");
            fromTag = intent.getIntExtra("fromTag", 0);
            walletTitle = intent.getStringExtra("walletTitle");
            oldPassWord = intent.getStringExtra("oldPassWord");
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_activity_find_pass_word_input;
    }

    @Override
    protected void initView() {
        super.initView();
        titleBar = findViewById(R.id.title_bar);
        npetPwd = findViewById(R.id.npet_pwd);
        // The left back button is hidden, so the user can leave only through Cancel or the back
        // key, and both close every registered screen.
        titleBar.findViewById(R.id.fl_left).setVisibility(View.GONE);
        tvTitleBarName = titleBar.findViewById(R.id.tv_title_bar_name);
        tvTitleBarName.setText(walletTitle);

        tvRight = titleBar.findViewById(R.id.tv_right);
        tvRight.setText(getResources().getString(R.string.cancel));
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setOnClickListener(this);

        tvSure = findViewById(R.id.tv_sure);
        tvRight.setOnClickListener(this);
        tvSure.setVisibility(View.VISIBLE);

        npetPwd.setPasswordFullListener(this);

        tvSure.setOnClickListener(this);
        npetPwd.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                //对输入的密码进行清洗工作（去除空格）
                String passWordAgain = npetPwd.getText().toString().trim();
                btnSureCanClick(passWordAgain);
            }
        });

        tvDes = findViewById(R.id.tv_des);

        // Only mode 1 replaces the description; other modes keep the text from the layout.
        if (fromTag == 1) {
            tvDes.setText("请再次输入新密码以确认");
        }

        if (!CacheActivity.activityList.contains(this))
            CacheActivity.addActivity(this);

        // Opens the keyboard for the password field once initView has set up the screen.
        waitPop();
    }

    /**
     * A one-shot Timer fires 300 ms later on its own thread and asks the InputMethodManager to
     * show the keyboard for npetPwd.
     */
    private void waitPop() {
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) npetPwd.
                        getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(npetPwd, 0);
            }
        }, 300);
    }

    /**
     * Confirm follows the length of the trimmed text: "12345" disables it and "123456" enables it;
     * clickable and enabled are always set together.
     */
    private void btnSureCanClick(String passWordAgain) {
        if (passWordAgain != null && passWordAgain.length() == 6) {
            tvSure.setClickable(true);
            tvSure.setEnabled(true);
        } else {
            tvSure.setClickable(false);
            tvSure.setEnabled(false);
        }
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public void passwordFull(String password) {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_right) {
            if (ClickUtil.isFastDoubleClick()) {
                return;
            }
            // Closes every screen in CacheActivity's list, not only this one.
            CacheActivity.finishAllActivity();
        } else if (id == R.id.tv_sure) {
            if (ClickUtil.isFastDoubleClick()) {
                return;
            }
            String againPassWord = npetPwd.getText().toString().trim();//确认密码
            // The forget and set modes reset with type 1, the fix and name-mark modes with type 2;
            // mode 1 and any unlisted mode do nothing on Confirm.
            switch (fromTag) {
                case ConstantFromTag.FROM_FORGET_PAY_PASS_WORD:
                case ConstantFromTag.FROM_SET_PAY_PASS_WORD:
                    // equals is called on the typed text, so a null passWordOne from a missing
                    // extra counts as a mismatch rather than throwing.
                    if (!againPassWord.equals(passWordOne)) {
                        ToastUtil.showErrorToast(getResources().getString(R.string.two_passwords_not_match));
                        //关闭当前页，重新输入密码
                        CacheActivity.finishSingleActivity(this);
                        return;
                    }
                    showLoading();
                    // Both arguments are equal at this point, because the mismatch case has
                    // already returned.
                    mPresenter.restPassWord(passWordOne, againPassWord, 1);
                    break;
                case 1:
                    break;
                case ConstantFromTag.FROM_FIX_PAY_PASS_WORD:
                case ConstantFromTag.FROM_SET_PAY_PASS_WORD_NAME_MARK:
                    if (!againPassWord.equals(passWordOne)) {
                        ToastUtil.showErrorToast(getResources().getString(R.string.two_passwords_not_match));
                        CacheActivity.finishSingleActivity(this);
                        return;
                    }
                    showLoading();
                    mPresenter.restPassWord(passWordOne, againPassWord, 2);
                    break;
            }
        }
    }


    @Override
    public void restPassWordError(String errorMsg) {
        // On failure the screen stays open with the typed digits, so Confirm can be tapped again.
        dismissLoading();
        ToastUtil.showErrorToast(errorMsg);
    }

    @Override
    public void restPassWordSuccess(BaseData data) {
        dismissLoading();
        //修改成功后置为已设置密码状态
        UserWalletInfo.getInstance().setHasPassword(1);
        if (fromTag == ConstantFromTag.FROM_SET_PAY_PASS_WORD_NAME_MARK) {
            // Mode FROM_SET_PAY_PASS_WORD_NAME_MARK shows a fixed message; other modes show the
            // server's message.
            ToastUtil.showSucToast("设置成功");
        } else {
            ToastUtil.showSucToast(data.getMsg());
        }
        // All registered screens are closed before the event is posted, so subscribers get it
        // after the flow is gone.
        CacheActivity.finishAllActivity();
        WalletEvent walletEvent = new WalletEvent();
        // Event type PASS_WORD_SUC tells subscribers that the password was set.
        walletEvent.setType(WalletEventType.PASS_WORD_SUC);
        EventBus.getDefault().post(walletEvent);
        UserWalletInfo.getInstance().setHasPassword(1);
    }

    @Override
    public void verifyOldPassWordSuccess(String msg) {

    }

    @Override
    public void verifyOldPassWordError(String errorMsg) {

    }

    @Override
    public void verifyOldPassWordFail(BaseData baseData) {

    }

    @Override
    public void verifyUnbindSuccess(String msg) {

    }

    @Override
    public void verifyUnbindFail(BaseData baseData) {

    }

    @Override
    public void onBackPressed() {
        // The back key closes the whole flow instead of returning to the previous step.
        CacheActivity.finishAllActivity();
    }
}
