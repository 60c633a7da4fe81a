/*
 * Runs the withdrawal screen. It loads the user's bank cards and wallet balance through the
 * presenter, lets the user pick a card and type an amount that is checked against the balance,
 * then opens a password dialog that carries out the withdrawal. Presenter callbacks write their
 * results into the data-binding views and into the shared fields `bankCards`, `selectBean` and
 * `data`, which the click and text listeners read later. The activity registers on EventBus in
 * onCreate and unregisters in onDestroy, so it can reload when a card is added on another screen.
 */
package com.altenex.wallet.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.altenex.library.bean.BaseData;
import com.altenex.wallet.R;
import com.altenex.wallet.base.DggWalletMVPActivity;
import com.altenex.wallet.bean.BankCardBean;
import com.altenex.wallet.bean.MyLooseChangeBean;
import com.altenex.wallet.bean.ServiceChargeBean;
import com.altenex.wallet.bean.SurePasswordBean;
import com.altenex.wallet.databinding.DggWalletActivityWithdrawalBinding;
import com.altenex.wallet.dialog.ChooseBankDialogFragment;
import com.altenex.wallet.dialog.DggWithdrawalDialogFragment;
import com.altenex.wallet.dialog.WalletDialog;
import com.altenex.wallet.eventbus.WalletEvent;
import com.altenex.wallet.eventbus.WalletEventType;
import com.altenex.wallet.presenter.WithdrawalMoneyPresenter;
import com.altenex.wallet.utils.DggImageLoader;
import com.altenex.wallet.utils.ErrorPageHelper;
import com.altenex.wallet.utils.KeyBroadManager;
import com.altenex.wallet.utils.MoneyInputFilter;
import net.altenex.fitax.uitls.SoftKeyBoardListener;
import com.altenex.wallet.utils.StringUtils;
import com.altenex.wallet.view.WithdrawalMoneyView;

import java.util.List;

import net.altenex.dggutil.DggToastUtils;
import net.altenex.dggutil.NetworkUtils;
import net.altenex.fitax.uitls.ClickUtil;
import net.altenex.fitax.widgets.MultiStateView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered under this ARouter path, so other screens open it by this path string.
 */
@Route(path = "/wallet/android/WithdrawalMoney")
public class WithdrawalMoney extends DggWalletMVPActivity<WithdrawalMoneyView, WithdrawalMoneyPresenter> implements WithdrawalMoneyView {

    /**
     * Latest wallet snapshot, set only by addData. It stays null until MyWalletDataSuccess
     * arrives, and the text watcher returns early while it is null.
     */
    private MyLooseChangeBean data;
    DggWalletActivityWithdrawalBinding binding;
    /**
     * Assigned only in onSuccess, and only with a non-empty list. The bank row's click handler
     * reads its first element.
     */
    List<BankCardBean> bankCards;
    /**
     * Card the withdrawal goes to. It defaults to the first loaded card and is replaced by the
     * chooser dialog. showPasswordWindow does nothing while it is null.
     */
    BankCardBean selectBean;
    /**
     * Holds whichever WalletDialog was built last. Each builder reassigns it, so later dismiss
     * calls act on the most recent dialog only.
     */
    WalletDialog walletDialog;

    @Override
    protected int getLayoutResId() {
        // The content view is set through data binding here, and -1 is returned in place of a
        // layout id.
        binding = DataBindingUtil.setContentView(this, R.layout.dgg_wallet_activity_withdrawal);
        return -1;
    }

    /**
     * Delivered on the main thread because it touches views. After a card is added, both data sets
     * are reloaded and the last dialog is dismissed. That covers the "add a card first" prompt,
     * whose confirm button does not close itself.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WalletEvent walletEvent) {
        if (walletEvent.getType() == WalletEventType.ADD_BANKCARD_SUC) {
            getWithdrawalMoney();
            if (walletDialog != null)
                walletDialog.dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so the bus drops its reference to this activity
        // once it is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    //加载银行卡和钱包数据
    public void getWithdrawalMoney() {
        // Both requests run independently. Only MyWalletDataSuccess returns the view to the
        // content state, and only wallet-data errors switch it to the error state.
        binding.msv.setViewState(MultiStateView.VIEW_STATE_LOADING);
        mPresenter.bankCard();
        mPresenter.getMyWalletData();
    }

    @Override
    protected void initData() {
        super.initData();
        binding.titleBar.bind.tvTitleBarName.setText(getString(R.string.withdrawal));
        getWithdrawalMoney();

        // When the keyboard closes, the typed amount is normalised with getMoneyForYuan and a
        // service-fee quote is requested for it.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            @Override
            public void keyBoardHide(int height) {

                // Empty input has nothing to format or price.
                if (!StringUtils.isNoEmpty(binding.edMoney.getText().toString())) return;

                binding.tvAllWithdrawal.setVisibility(View.GONE);
                // This setText fires onTextChanged again, which sets the shortcut's visibility and
                // the confirm button from the reformatted text. The cursor is then moved to the
                // end of that text.
                binding.edMoney.setText(StringUtils.getMoneyForYuan(binding.edMoney.getText().toString()));
                binding.edMoney.setSelection(StringUtils.getMoneyForYuan(binding.edMoney.getText().toString()).length());
                // The fee result arrives in onServiceMoneySuccess and overwrites the balance hint.
                mPresenter.showServiceMoney(binding.edMoney.getText().toString());
            }
        });

        binding.rlBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (ClickUtil.isFastDoubleClick()) return;
                // The first loaded card is the chooser's default only when the user has not picked
                // one yet.
                BankCardBean bankCardBean = bankCards.get(0);
                if (bankCardBean != null) {
                    new ChooseBankDialogFragment()
                            .setDefalutBean(selectBean == null ? bankCardBean : selectBean)
                            .setOnChooseBankListener(new ChooseBankDialogFragment.OnChooseBankListener() {
                                @Override
                                public void onChooseBank(ChooseBankDialogFragment dialogFragment, BankCardBean bankCardBean) {
                                    // Makes the chosen card the withdrawal target and repeats the
                                    // row rendering used in onSuccess.
                                    selectBean = bankCardBean;
                                    binding.rlBank.setVisibility(View.VISIBLE);
                                    binding.tvBankcard.setText(bankCardBean.getBankName());
                                    DggImageLoader.getInstance().loadCircleImage(WithdrawalMoney.this, bankCardBean.getIcon(), binding.ivBankId, null);
                                    String id = bankCardBean.getCardNumber();
                                    // Shows only the last four digits. For example,
                                    // "6222000012345678" (16 characters) gives substring(12, 16) =
                                    // "5678". Numbers of four characters or fewer leave the info
                                    // text unchanged.
                                    if (id != null && id.length() > 4) {
                                        String subId = id.substring(id.length() - 4, id.length());
                                        binding.tvBankCardInfo.setText("尾号 " + subId + " 储蓄卡");
                                    }
                                    // dismissAllowingStateLoss avoids the exception plain dismiss
                                    // throws once the activity state has been saved.
                                    dialogFragment.dismissAllowingStateLoss();
                                }
                            }).show(getSupportFragmentManager());
                }
            }
        });
        binding.tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.isFastDoubleClick()) return;
                KeyBroadManager.hideKeyboard(binding.edMoney);
                showPasswordWindow();
            }
        });
        // Limits input to two decimal places and caps it at 100000 via MoneyInputFilter, before
        // the balance checks in the watcher run.
        MoneyInputFilter filter = new MoneyInputFilter();
        filter.setDecimalLength(2);
        filter.setMaxValue(100000);
        InputFilter[] filters = new InputFilter[]{filter};
        binding.edMoney.setFilters(filters);
        binding.edMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // A non-empty amount is compared with the balance. Clearing the field disables
                // confirm.
                if (StringUtils.isNoEmpty(s.toString())) {
                    // Before the wallet data arrives, typing leaves the hint and the confirm
                    // button untouched.
                    if (data == null) return;

                    binding.tvAllWithdrawalAvailable.setTextColor(getResources().getColor(R.color.color_999));
                    // Every edit resets the hint to the grey available-balance text, replacing any
                    // fee text shown earlier.
                    binding.tvAllWithdrawalAvailable.setText("可提现金额" + StringUtils.getMoneyForYuan(data.getBalance()) + "元");
                    binding.tvAllWithdrawal.setVisibility(View.VISIBLE);
                    // When companyMoneySub(balance, input) holds, the input is treated as over the
                    // balance: red warning, confirm disabled and the all-withdraw shortcut hidden.
                    if (StringUtils.companyMoneySub(data.getBalance(), s.toString())) {
                        binding.tvAllWithdrawalAvailable.setText("输入金额超过可提现金额, 请重新输入");
                        binding.tvAllWithdrawalAvailable.setTextColor(getResources().getColor(R.color.b4f44));
                        binding.tvSure.setEnabled(false);
                        binding.tvAllWithdrawal.setVisibility(View.GONE);
                    } else if (StringUtils.companyMoneyEqe(data.getBalance(), s.toString())) {
                        binding.tvAllWithdrawal.setVisibility(View.GONE);
                        binding.tvSure.setEnabled(true);
                    } else {
                        binding.tvSure.setEnabled(true);
                        binding.tvAllWithdrawal.setVisibility(View.VISIBLE);
                    }
                } else {
                    binding.tvSure.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Retry button inside the error layout. It reissues both requests and shows the loading
        // state again.
        binding.msv.findViewById(R.id.rl_error).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.isFastDoubleClick()) return;

                mPresenter.bankCard();
                mPresenter.getMyWalletData();
                binding.msv.setViewState(MultiStateView.VIEW_STATE_LOADING);
            }
        });

        binding.tvAllWithdrawal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (ClickUtil.isFastDoubleClick()) return;
                binding.tvAllWithdrawal.setVisibility(View.GONE);

                // With an empty balance the field is left as it is, although the shortcut has
                // already been hidden.
                if (!StringUtils.isNoEmpty(data.getBalance())) return;

                // setText runs the text watcher on the full balance, which updates the confirm
                // button and the shortcut. The cursor then moves to the end.
                binding.edMoney.setText(StringUtils.getMoneyForYuan(data.getBalance()));
                binding.edMoney.setSelection(StringUtils.getMoneyForYuan(data.getBalance()).length());
                // This passes the raw balance string for the fee quote, while the keyboard-hide
                // path passes the formatted field text.
                mPresenter.showServiceMoney(data.getBalance());
            }
        });
    }

    //确认提现
    public void showPasswordWindow() {
        // Without a target card no password dialog opens, so withdrawal is impossible until
        // onSuccess or the chooser sets one.
        if (selectBean == null) return;
        // The dialog receives the card id and the amount text as they are at this moment. Password
        // failures come back through onError and completion through finishActivity.
        new DggWithdrawalDialogFragment()
                .setDggBankCardId(selectBean.getId())
                .setOnDggWithdrawalListener(new DggWithdrawalDialogFragment.OnDggWithdrawalListener() {
                    @Override
                    public void onError(DggWithdrawalDialogFragment dialogFragment, BaseData<SurePasswordBean> msg) {
                        showErrorPassword(msg);
                    }

                    @Override
                    public void finishActivity() {
                        WithdrawalMoney.this.finish();
                    }
                })
                .setDggWithdrawalMoney(binding.edMoney.getText().toString())
                .show(getSupportFragmentManager());
    }

    /**
     * Only codes 1006 and 1009 produce a dialog. Any other error code is ignored here.
     */
    public void showErrorPassword(BaseData<SurePasswordBean> msg) {
        if (msg.getCode() == 1006) {
            walletDialog = new WalletDialog(this)
                    .setTitle("密码错误")
                    .setDes(msg.getMsg())
                    .setSure("忘记密码")
                    .setCancel("重试")
                    .setWalletDialogListener(new WalletDialog.WalletDialogListener() {
                        @Override
                        public void onSure() {
                            walletDialog.dismiss();
                            ARouter.getInstance().build("/wallet/android/ForgetPayPassword").navigation();
                        }

                        @Override
                        public void onCancel() {
                            walletDialog.dismiss();
                            // Retry reopens the password dialog with the current card and amount.
                            showPasswordWindow();
                        }
                    });
            walletDialog.show();
        } else if (msg.getCode() == 1009) {
            // The lockout message needs the count and minute values from the payload, so no dialog
            // appears without them.
            if (msg.getData() == null) return;
            walletDialog = new WalletDialog(this)
                    .setTitle("密码错误")
                    .setDes("支付密码输入错误超过" + msg.getData().getCount() + "次，请" + msg.getData().getMinute() + "分钟后再试或忘记密码")
                    .setSure("忘记密码")
                    .setCancel("取消")
                    .setWalletDialogListener(new WalletDialog.WalletDialogListener() {
                        @Override
                        public void onSure() {
                            walletDialog.dismiss();
                            ARouter.getInstance().build("/wallet/android/ForgetPayPassword").navigation();
                        }

                        @Override
                        public void onCancel() {
                            walletDialog.dismiss();
                        }
                    });
            walletDialog.show();
        }
    }

    @Override
    public void onError(String errorMsg) {
        // Presenter errors here only show a toast and do not change the view state.
        DggToastUtils.showShort(errorMsg);
    }

    @Override
    public void onSuccess(List<BankCardBean> data) {

        // A non-empty list makes its first card the selection. This also overwrites any earlier
        // choice when the list reloads after a card is added.
        if (data != null && data.size() > 0) {
            bankCards = data;
            BankCardBean bankCardBean = data.get(0);
            if (bankCardBean != null) {
                selectBean = bankCardBean;
                binding.rlBank.setVisibility(View.VISIBLE);
                binding.tvBankcard.setText(bankCardBean.getBankName());
                DggImageLoader.getInstance().loadCircleImage(this, bankCardBean.getIcon(), binding.ivBankId, null);
                String id = bankCardBean.getCardNumber();
                if (id != null && id.length() > 4) {
                    String subId = id.substring(id.length() - 4, id.length());
                    binding.tvBankCardInfo.setText("尾号 " + subId + " 储蓄卡");
                }
            }
        } else {
            // With no cards the bank row is hidden and the user is asked to add one.
            binding.rlBank.setVisibility(View.GONE);
            walletDialog = new WalletDialog(this)
                    .setTitle("提示")
                    .setDes("至少添加一张银行卡才能提现哦")
                    .setSure("去添加")
                    .setCancel("取消")
                    .setWalletDialogListener(new WalletDialog.WalletDialogListener() {
                        @Override
                        public void onSure() {
                            // Navigates without dismissing. The prompt stays until the
                            // ADD_BANKCARD_SUC event dismisses it.
                            ARouter.getInstance().build("/wallet/android/AddBankCard").navigation();
                        }

                        @Override
                        public void onCancel() {
                            walletDialog.dismiss();
                            // Cancelling closes the screen because there is no card to withdraw
                            // to.
                            finish();
                        }
                    });
            walletDialog.show();
        }
    }

    @Override
    public void onCallBackFail(BaseData<List<BankCardBean>> data) {
        // A failed bank-card response only shows a toast. The loading state is left to the
        // wallet-data callbacks.
        DggToastUtils.showShort(data.getMsg());
    }

    /**
     * Switches to the error state and installs a retry listener that reissues both requests.
     */
    private void errorPage(String errorMsg) {
        binding.msv.setViewState(MultiStateView.VIEW_STATE_ERROR);
        ErrorPageHelper.setError(binding.msv, errorMsg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.bankCard();
                mPresenter.getMyWalletData();
                binding.msv.setViewState(MultiStateView.VIEW_STATE_LOADING);
            }
        });
    }

//个人钱包

    @Override
    public void MyWalletDataError(String errorMsg) {
        DggToastUtils.showShort(errorMsg);
        // When offline, the error state is shown without a message. Otherwise errorPage shows the
        // message and wires up retry.
        if (!NetworkUtils.isConnected()) {
            binding.msv.setViewState(MultiStateView.VIEW_STATE_ERROR);
        } else {
            errorPage(errorMsg);
        }
    }

    @Override
    public void MyWalletDataSuccess(BaseData<MyLooseChangeBean> data) {
        // The content state is shown once wallet data arrives, whether or not the bank cards have
        // loaded.
        binding.msv.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        addData(data.getData());
    }

    //手续费返回结果
    @Override
    public void onServiceMoneySuccess(ServiceChargeBean data) {

        // The fee breakdown replaces the balance hint until the next edit, which restores the
        // balance text.
        binding.tvAllWithdrawalAvailable.setText("手续费" + StringUtils.getMoneyForYuan(data.getPersonRateAmount()) + "元(总计"
                + StringUtils.getMoneyForYuan(data.getRateAmoutTotal()) + "元，已免"
                + StringUtils.getMoneyForYuan(data.getCompanyRateAmount()) + "元)");
    }

    /**
     * Shows the balance and stores the snapshot that the text watcher and the all-withdraw
     * shortcut compare against.
     */
    private void addData(MyLooseChangeBean data) {
        binding.tvAllWithdrawalAvailable.setText("可提现金额" + StringUtils.getMoneyForYuan(data.getBalance()) + "元");
        this.data = data;
    }
}
