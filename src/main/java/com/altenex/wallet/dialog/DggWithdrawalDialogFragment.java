/*
 * Withdrawal confirmation dialog that shows the amount, the service charge and the net sum, then
 * takes a password typed on a custom number keyboard. Callers set the money and bank card id
 * before showing it. When money is non-empty, initView asks the presenter for the service charge,
 * and onServiceMoneySuccess fills in the amounts. A full password hides the dialog and is sent for
 * verification; on success onPasswordSuc asks for the withdrawal. onChargeSuc then posts
 * WITHDRAWAL_SUC, asks the listener to finish the page and opens the bill details. A wrong
 * password goes to the listener and dismisses the dialog, and any other error shows a toast and
 * dismisses it.
 */
package com.altenex.wallet.dialog;

import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.TextUtils;
import com.altenex.library.bean.BaseData;
import com.altenex.wallet.R;
import com.altenex.wallet.base.BaseDialogFragment;
import com.altenex.wallet.bean.ServiceChargeBean;
import com.altenex.wallet.bean.SurePasswordBean;
import com.altenex.wallet.databinding.DggWalletFragmentWithdrawalBinding;
import com.altenex.wallet.eventbus.WalletEvent;
import com.altenex.wallet.eventbus.WalletEventType;
import com.altenex.wallet.presenter.DggWithdrawalDialogPresenter;
import com.altenex.wallet.utils.StringUtils;
import com.altenex.wallet.view.DggWithdrawalDialogView;
import com.altenex.wallet.widget.numberkeyboard.OnNumberKeyboardListener;
import com.altenex.wallet.widget.numberkeyboard.XNumberKeyboardView;

import java.util.ArrayList;
import java.util.List;

import net.altenex.dggutil.DggToastUtils;
import net.altenex.dialog.widget.NumPwdEditText;

import org.greenrobot.eventbus.EventBus;

public class DggWithdrawalDialogFragment extends BaseDialogFragment implements OnNumberKeyboardListener, DggWithdrawalDialogView {

    /**
     * Extra key for the amount type passed to the bill details route.
     */
    public final static String AMOUNT_TYPE = "amountType";

    /**
     * Extra key for the bill id passed to the bill details route.
     */
    public final static String BILL_ID = "billId";


    private DggWalletFragmentWithdrawalBinding binding;

    /**
     * One entry for each key press, in order; the password text is rebuilt from this list after
     * every key.
     */
    private List<String> strings = new ArrayList<>();

    /**
     * Kept after verification so onPasswordSuc can send it with the withdrawal request.
     */
    private String password;

    private OnDggWithdrawalListener onDggWithdrawalListener;
    private DggWithdrawalDialogPresenter presenter;
    private String bankCardId;
    /**
     * Amount string used both for the fee lookup and for the withdrawal; null or empty skips the
     * fee lookup and the amount display.
     */
    private String money = "0.00";

    public DggWithdrawalDialogFragment setDggWithdrawalMoney(String money) {
        this.money = money;
        return this;
    }

    public DggWithdrawalDialogFragment setDggBankCardId(String bankCardId) {
        this.bankCardId = bankCardId;


        return this;
    }

    /**
     * Does nothing when no context was available to create loadDialog in setLayoutId.
     */
    public void showLoadDialog() {
        if (loadDialog != null) {
            loadDialog.showLoadDialog();
        }


    }

    public void dismissLoadDialog() {
        if (loadDialog != null) {
            loadDialog.dismissLoadDialog();
        }


    }

    private LoadDialog loadDialog;

    @Override
    protected int setLayoutId() {
        if (getContext() != null) {
            loadDialog = new LoadDialog(getContext());
        }

        // The presenter is created here so that initView can attach it.
        presenter = new DggWithdrawalDialogPresenter();
        return R.layout.dgg_wallet_fragment_withdrawal;
    }


    public DggWithdrawalDialogFragment setOnDggWithdrawalListener(OnDggWithdrawalListener onDggWithdrawalListener) {
        this.onDggWithdrawalListener = onDggWithdrawalListener;

        return this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {

            presenter.detachView();
        }
    }

    @Override
    public void initView(View mView) {
        super.initView(mView);

        presenter.attachView(this);
        // The loading indicator shown here is hidden by onServiceMoneySuccess or onError.
        if (!TextUtils.isEmpty(money)){
            showLoadDialog();
            presenter.showServiceMoney(StringUtils.getMoneyForYuan(money));
        }


        // keep the system soft keyboard away; input comes from the custom number keyboard
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        binding = DataBindingUtil.bind(mView);
        binding.viewKeyboard.setOnNumberKeyboardListener(this);
        binding.etPwd.setPasswordFullListener(new NumPwdEditText.PasswordFullListener() {
            @Override
            public void passwordFull(String s) {
                //发起提现申请
                DggWithdrawalDialogFragment.this.showLoadDialog();

                // The dialog is hidden before the verification result arrives; it stays added
                // (a dismissed one would detach its presenter and drop the answers) until a
                // wrong password dismisses it or the withdrawal closes its page.
                getDialog().hide();
                password = s;
                presenter.surePassword(s);
            }
        });




        binding.etPwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    binding.viewKeyboard.setVisibility(View.VISIBLE);
                }
            }
        });
        binding.rlClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissAllowingStateLoss();
            }
        });

        if (!TextUtils.isEmpty(money)) {
            binding.tvMoney.setText(StringUtils.getMoneyForYuan(money));
        }



    }


    @Override
    public void onNumberKey(int keyCode, String insert) {
        Log.d("insert", "keyCode:" + keyCode);
        // A delete with no digits is ignored; for example, keys 1 and 2 followed by delete leave
        // "1".
        if (keyCode == XNumberKeyboardView.KEYCODE_DELETE) {

            if (!strings.isEmpty()) {
                strings.remove(strings.size() - 1);
            }
        } else {
            strings.add(insert);
        }

        // Rebuilds the full text from the list rather than appending, so deletes and inserts stay
        // in step with the field.
        StringBuffer stringBuffer = new StringBuffer();
        for (String item : strings) {
            stringBuffer.append(item);
        }
        binding.etPwd.setText(stringBuffer.toString());

    }

    @Override
    public void onError(String errorMsg) {
        DggToastUtils.showShort(errorMsg);
        // Any error reported by the presenter ends the whole dialog, not just the loading
        // indicator.
        dismissAllowingStateLoss();
        dismissLoadDialog();
    }

    @Override
    public void onServiceMoneySuccess(ServiceChargeBean data) {

        // The net amount is money minus the person rate charge, computed by getMoneySub.
        binding.tvMoney.setText(StringUtils.getMoneySub(money, data.getPersonRateAmount()));
        binding.tvCharge.setText("¥" + StringUtils.getMoneyForYuan(data.getPersonRateAmount()));
        binding.tvWithdrawal.setText("¥" + StringUtils.getMoneyForYuan(money));
        dismissLoadDialog();


    }

    @Override
    public void onChargeSuc(String data) {
        Log.d("data", "data:" + data);
        dismissLoadDialog();

        // Event WITHDRAWAL_SUC tells other screens the withdrawal finished.
        EventBus.getDefault().post(new WalletEvent(WalletEventType.WITHDRAWAL_SUC));



        // The listener is optional; without one the account page stays open under the bill
        // details.
        if (onDggWithdrawalListener != null) {
            //关闭账户界面
            onDggWithdrawalListener.finishActivity();
        }


        // The id returned by the withdrawal becomes BILL_ID, and AMOUNT_TYPE is sent empty.
        ARouter.getInstance().build("/wallet/android/BillDetails").withString(BILL_ID, data).withString(AMOUNT_TYPE, "").navigation();


    }

    @Override
    public void onPasswordError(BaseData<SurePasswordBean> baseData) {
        // Returns early when the fragment is no longer attached to an activity, leaving the hidden
        // dialog and the loading indicator as they are.
        if (getActivity() == null) {
            return;
        }
        dismissLoadDialog();
        if (onDggWithdrawalListener != null) {

            // Passes the server response and this dialog so the caller can report the failure.
            onDggWithdrawalListener.onError(this, baseData);
        }
        dismissAllowingStateLoss();
    }

    @Override
    public void onPasswordSuc(SurePasswordBean sureWithdrawalBean) {
        //校验成功发起
        if (!TextUtils.isEmpty(password)) {


            // Sends the raw money string, unlike the fee lookup, which receives the yuan-converted
            // form.
            presenter.countCharge(money, password, bankCardId);

        }

    }

    /**
     * Implemented by the host page: onError reports a failed password check and finishActivity
     * closes the page after a successful withdrawal.
     */
    public interface OnDggWithdrawalListener {

        void onError(DggWithdrawalDialogFragment dialogFragment, BaseData<SurePasswordBean> surePasswordBean);

        void finishActivity();

    }


}
