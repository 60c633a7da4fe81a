/*
 * Sends a code to a phone number, counts down before a resend is allowed, and submits the typed
 * code. fromTag decides which presenter calls run and where success leads. initBundle fixes
 * fromTag, the title and phoneNumber; the view shows them and sendCode uses them. initData sends
 * the first code at once. The presenter's send callbacks start a DownTimerUitls countdown, and the
 * check callbacks either post an EventBus event or open the next page.
 */
package com.altenex.wallet.ui;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.altenex.library.bean.BaseData;
import com.altenex.library.data.userinfo.DggUserHelper;
import com.altenex.wallet.R;
import com.altenex.wallet.base.DggWalletMVPActivity;
import com.altenex.wallet.constant.ConstantFromTag;
import com.altenex.wallet.databinding.ActivitySmsVerificationBinding;
import com.altenex.wallet.eventbus.WalletEvent;
import com.altenex.wallet.eventbus.WalletEventType;
import com.altenex.wallet.presenter.SMSVerificationPresenter;
import com.altenex.wallet.utils.DownTimerUitls;
import com.altenex.wallet.utils.ToastUtil;
import com.altenex.wallet.view.SMSVerificationView;

import net.altenex.fitax.uitls.CacheActivity;
import net.altenex.fitax.uitls.ClickUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * SMS code check, sent on opening. By fromTag:
 * <ul>
 * <li>0 (forgotten pay password, after the name and ID check): the code goes to the user's phone;
 * once checked, the new pay password is entered (FindPassWordInputOne, fromTag 0).</li>
 * <li>1 (adding a bank card): the card's details come as extras; sending the code starts the
 * binding, checking it finishes it and tells the wallet pages (ADD_BANKCARD_SUC).</li>
 * <li>5 (unbinding a card without a pay password): once checked, AUTH_PASS_SUC lets the card list
 * unbind the card.</li>
 * </ul>
 */
@Route(path = "/wallet/android/SMSVerification")
public class SMSVerificationActivity extends DggWalletMVPActivity<SMSVerificationView, SMSVerificationPresenter> implements SMSVerificationView {

    /**
     * Extras of the card to bind (fromTag 1).
     */
    public static final String ACC_NAME = "accName";
    public static final String BANK_ID = "bankId";
    public static final String BANK_NUMBER = "bankNumber";
    public static final String BANK_PHONE_NUMBER = "bankPhoneNumber";
    public static final String CITY = "city";

    /**
     * Seconds before a code can be asked for again.
     */
    private static final int COUNT_DOWN = 60;

    private ActivitySmsVerificationBinding binding;
    private int fromTag;
    private String walletTitle;
    /**
     * The card-holder's phone when binding a card, otherwise the logged-in user's phone.
     */
    private String phoneNumber;
    private DownTimerUitls downTimer;

    @Override
    public void initBundle() {
        super.initBundle();
        Intent intent = getIntent();
        if (intent != null) {
            // Without the extra, fromTag is 0: the forgotten-password path.
            fromTag = intent.getIntExtra(ConstantFromTag.FROM_TAG, 0);
            walletTitle = intent.getStringExtra(ConstantFromTag.WALLET_TITLE);
        }
        // Only the bind flow takes the phone from the extras; every other tag uses the logged-in
        // user's phone from DggUserHelper.
        phoneNumber = fromTag == ConstantFromTag.FROM_ADD_BANK_CARD
                ? getIntent().getStringExtra(BANK_PHONE_NUMBER)
                : DggUserHelper.getInstance().getUserInfo().phone;
    }

    @Override
    protected int getLayoutResId() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sms_verification);
        return -1;
    }

    @Override
    protected void initView() {
        super.initView();
        binding.titleBar.bind.tvTitleBarName.setText(walletTitle);
        binding.tvPhoneNumber.setText("验证码将发送至 " + maskPhone(phoneNumber));
        // Next stays disabled until the field holds something besides spaces.
        binding.tvNext.setEnabled(false);
        binding.etSmsVerification.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                binding.tvNext.setEnabled(!TextUtils.isEmpty(s.toString().trim()));
            }
        });
        // sendCode disables this label. It comes back only when the countdown ends or sending
        // fails.
        binding.tvDownTimer.setOnClickListener(v -> {
            if (ClickUtil.isFastDoubleClick()) return;
            sendCode();
        });
        binding.tvNext.setOnClickListener(v -> {
            if (ClickUtil.isFastDoubleClick()) return;
            String code = binding.etSmsVerification.getText().toString().trim();
            if (TextUtils.isEmpty(code)) return;
            showLoading();
            // Tag 1 completes the card binding with the code; every other tag only has the code
            // checked.
            if (fromTag == ConstantFromTag.FROM_ADD_BANK_CARD) {
                mPresenter.bindBankCardSms(code);
            } else {
                mPresenter.VerificationSMS(code);
            }
        });
        // Recorded in CacheActivity so bindSMSuc can close this page together with the rest of
        // that list in one call. The contains check keeps it from being added twice.
        if (!CacheActivity.activityList.contains(this)) {
            CacheActivity.addActivity(this);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        sendCode();
    }

    private void sendCode() {
        // Disabled before the request, so the label cannot be tapped again while a code is on its
        // way.
        binding.tvDownTimer.setEnabled(false);
        if (fromTag == ConstantFromTag.FROM_ADD_BANK_CARD) {
            Intent intent = getIntent();
            // For binding, the request that starts the binding is also the one that sends the
            // code.
            mPresenter.bindBankCard(intent.getStringExtra(ACC_NAME), intent.getStringExtra(BANK_ID),
                    intent.getStringExtra(BANK_NUMBER), phoneNumber, intent.getStringExtra(CITY));
        } else {
            mPresenter.getSMS(phoneNumber);
        }
    }

    /**
     * Counts down until a new code may be asked for.
     */
    private void startCountDown() {
        // Any running timer is cancelled first, so two timers never write the label at once.
        if (downTimer != null) {
            downTimer.cancel();
        }
        downTimer = new DownTimerUitls(COUNT_DOWN, 1000);
        downTimer.setListener(new DownTimerUitls.CountDownTimerListener() {
            @Override
            public void onTick(long millisUntilFinished, int countTime) {
                binding.tvDownTimer.setText(countTime + "s后重新获取");
            }

            @Override
            public void onFinish() {
                binding.tvDownTimer.setEnabled(true);
                binding.tvDownTimer.setText("重新获取");
            }
        });
        // Shows the full count at once instead of waiting for the timer's first tick.
        binding.tvDownTimer.setText(COUNT_DOWN + "s后重新获取");
        downTimer.start();
    }

    /**
     * Example: 12345678901 becomes 123****8901, keeping the first three and last four characters.
     * Null gives an empty string, and a number shorter than 11 characters is shown unmasked.
     */
    private static String maskPhone(String phone) {
        if (phone == null || phone.length() < 11) {
            return phone == null ? "" : phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    @Override
    public void senSMSSuccess(String message) {
        ToastUtil.showSucToast(message);
        startCountDown();
    }

    @Override
    public void sendBindSuc(BaseData<String> data) {
        ToastUtil.showSucToast(data.getMsg());
        // The binding request answers here; like a plain send, it starts the resend countdown.
        startCountDown();
    }

    @Override
    public void senSMSError(String messageError) {
        // Sending failed, so the resend label comes back at once without a countdown.
        binding.tvDownTimer.setEnabled(true);
        binding.tvDownTimer.setText("重新获取");
        ToastUtil.showErrorToast(messageError);
    }

    @Override
    public void verificationSMSSuccess(String message) {
        dismissLoading();
        // Tag 5: the event lets BankCardActivity unbind its waiting card, and this page closes.
        if (fromTag == ConstantFromTag.FROM_AUTH_PAY_PASS_WORD) {
            EventBus.getDefault().post(new WalletEvent(WalletEventType.AUTH_PASS_SUC));
            finish();
            return;
        }
        // Other tags go on to set the new pay password, passing the same fromTag and title. This
        // page is not finished here.
        ARouter.getInstance().build("/wallet/android/FindPassWordInputOne")
                .withInt(ConstantFromTag.FROM_TAG, fromTag)
                .withString(ConstantFromTag.WALLET_TITLE, walletTitle)
                .navigation();
    }

    @Override
    public void verificationSMSError(String messageError) {
        dismissLoading();
        ToastUtil.showErrorToast(messageError);
    }

    @Override
    public void bindSMSuc(String message) {
        dismissLoading();
        ToastUtil.showSucToast(message);
        // BankCardActivity and MyWalletActivity, when alive, reload on this event.
        EventBus.getDefault().post(new WalletEvent(WalletEventType.ADD_BANKCARD_SUC));
        // Closes every activity recorded in CacheActivity, this one included.
        CacheActivity.finishAllActivity();
    }

    @Override
    public void bindSMSError(String messageError) {
        dismissLoading();
        ToastUtil.showErrorToast(messageError);
    }

    @Override
    protected void onDestroy() {
        // Cancelled so the timer stops writing to the binding once the page is gone.
        if (downTimer != null) {
            downTimer.cancel();
        }
        super.onDestroy();
    }
}
