/*
 * Collects the fields for a new bank card, keeping the chosen bank and city in bankId, bankCode
 * and city, which callbacks and screen results fill in and next() reads. Typing a card number asks
 * the presenter for its bank. The bank and its branch come back from the ChooseBankAddress screen,
 * and the city from two list dialogs built from presenter results. The page shows a loading state
 * until the real-name lookup answers, then sets its outcome as the name hint.
 */
package com.altenex.wallet.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.altenex.library.bean.BaseData;
import com.altenex.wallet.R;
import com.altenex.wallet.base.DggWalletMVPActivity;
import com.altenex.wallet.bean.BankInfoBean;
import com.altenex.wallet.bean.CityBean;
import com.altenex.wallet.bean.NameMarkFinishInforBean;
import com.altenex.wallet.constant.ConstantFromTag;
import com.altenex.wallet.databinding.ActivityAddBannkCardBinding;
import com.altenex.wallet.presenter.AddBankCardPresenter;
import com.altenex.wallet.utils.ToastUtil;
import com.altenex.wallet.view.AddBankCardView;

import java.util.List;

import net.altenex.fitax.uitls.CacheActivity;
import net.altenex.fitax.uitls.ClickUtil;
import net.altenex.fitax.widgets.MultiStateView;

/**
 * Adding a bank card: the holder's full name (the real-name record's masked name is the hint),
 * the card number (its bank is looked up once the number is long enough, or chosen by hand), the
 * branch (searched within the bank), the city (province, then city) and the card's phone number.
 * Next sends the details to the SMS verification page (fromTag 1), which binds the card.
 */
@Route(path = "/wallet/android/AddBankCard")
public class AddBankCardActivity extends DggWalletMVPActivity<AddBankCardView, AddBankCardPresenter> implements AddBankCardView {

    /**
     * Passed to navigation only; onActivityResult tells results apart by resultCode, not by these
     * request codes.
     */
    private static final int REQUEST_BANK = 1;
    private static final int REQUEST_BRANCH = 2;
    /**
     * The region code that asks for the provinces.
     */
    private static final String PROVINCES = "0";
    /**
     * Card numbers this long or longer are looked up for their bank.
     */
    private static final int CARD_NUMBER_LOOKUP = 16;

    private ActivityAddBannkCardBinding binding;
    /**
     * Set only in setBank, from a number lookup or a hand-picked bank; the branch search needs it,
     * and onSucBankInfo compares against it.
     */
    private String bankCode;
    /**
     * The bank, or once chosen its branch, sent as the card's bank.
     */
    private String bankId;
    /**
     * Name of the chosen city, set only at the second dialog level, never from a province.
     */
    private String city;

    /**
     * initView and every callback use binding, which is assigned only here; -1 is returned in
     * place of a layout id.
     */
    @Override
    protected int getLayoutResId() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_bannk_card);
        return -1;
    }

    @Override
    protected void initView() {
        super.initView();
        binding.titleBar.bind.tvTitleBarName.setText("添加银行卡");
        binding.rceIdCard.setTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Spaces are removed before measuring, so "6222 0212 3456 7890" counts as 16
                // digits and triggers a lookup.
                String number = s.toString().replace(" ", "");
                // Every edit at 16 digits or more asks again, so one card can be looked up several
                // times; onSucBankInfo drops repeats of the same bank.
                if (number.length() >= CARD_NUMBER_LOOKUP) {
                    mPresenter.getBankCardAddress(number);
                }
            }
        });
        binding.rlBank.setOnClickListener(v -> {
            if (ClickUtil.isFastDoubleClick()) return;
            // fromTag 0 opens the bank list, with no bank code.
            ARouter.getInstance().build("/wallet/android/ChooseBankAddress")
                    .withInt(ConstantFromTag.FROM_TAG, 0)
                    .navigation(this, REQUEST_BANK);
        });
        binding.llAddBankAddress.setOnClickListener(v -> {
            if (ClickUtil.isFastDoubleClick()) return;
            // A branch can only be searched within a known bank, so a bank must be found or chosen
            // first.
            if (TextUtils.isEmpty(bankCode)) {
                ToastUtil.showErrorToast("请先选择银行");
                return;
            }
            ARouter.getInstance().build("/wallet/android/ChooseBankAddress")
                    .withInt(ConstantFromTag.FROM_TAG, 2)
                    .withString(ChooseBankAddressActivity.BANK_CODE, bankCode)
                    .navigation(this, REQUEST_BRANCH);
        });
        binding.llChooseCity.setOnClickListener(v -> {
            if (ClickUtil.isFastDoubleClick()) return;
            // City choice always starts at the province level; getCitySuccess receives the code
            // asked for and chooses the level from it.
            mPresenter.getCity(PROVINCES);
        });
        binding.tvNext.setOnClickListener(v -> {
            if (ClickUtil.isFastDoubleClick()) return;
            next();
        });
        // The guard keeps the activity from being added twice to the shared list.
        if (!CacheActivity.activityList.contains(this)) {
            CacheActivity.addActivity(this);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // Stays in loading until either real-name callback switches to content.
        binding.msv.setViewState(MultiStateView.VIEW_STATE_LOADING);
        mPresenter.getRealNameAuthenticationInfo();
    }

    /**
     * Fields are checked in screen order and only the first empty one is reported. Only emptiness
     * is checked: the number is not length-tested here, and the name, not its hint, is sent.
     */
    private void next() {
        String name = binding.rceHoldName.getText().toString().trim();
        String number = binding.rceIdCard.getEditText().getText().toString().replace(" ", "");
        String phone = binding.rcePhone.getEditText().getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showErrorToast("请输入持卡人姓名");
        } else if (TextUtils.isEmpty(number)) {
            ToastUtil.showErrorToast("请输入银行卡号");
        } else if (TextUtils.isEmpty(bankId)) {
            ToastUtil.showErrorToast("请选择开户行");
        } else if (TextUtils.isEmpty(city)) {
            ToastUtil.showErrorToast("请选择开户城市");
        } else if (TextUtils.isEmpty(phone)) {
            ToastUtil.showErrorToast("请输入预留手机号");
        } else {
            ARouter.getInstance().build("/wallet/android/SMSVerification")
                    .withInt(ConstantFromTag.FROM_TAG, ConstantFromTag.FROM_ADD_BANK_CARD)
                    .withString(ConstantFromTag.WALLET_TITLE, "添加银行卡")
                    .withString(SMSVerificationActivity.ACC_NAME, name)
                    .withString(SMSVerificationActivity.BANK_ID, bankId)
                    .withString(SMSVerificationActivity.BANK_NUMBER, number)
                    .withString(SMSVerificationActivity.BANK_PHONE_NUMBER, phone)
                    .withString(SMSVerificationActivity.CITY, city)
                    .navigation();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data carries no extras and is ignored.
        if (data == null) return;
        if (resultCode == 102) {
            // A bank chosen by hand: its branch is to be chosen again.
            setBank(data.getStringExtra(ChooseBankAddressActivity.BANK_ID),
                    data.getStringExtra(ChooseBankAddressActivity.BANK_CODE),
                    data.getStringExtra(ChooseBankAddressActivity.BANK_ADDRESS));
        } else if (resultCode == 101) {
            // A branch replaces only bankId; bankCode stays, so another branch of the same bank
            // can still be searched.
            bankId = data.getStringExtra(ChooseBankAddressActivity.BANK_ID);
            binding.rceBankAddress.setText(data.getStringExtra(ChooseBankAddressActivity.BANK_ADDRESS));
        }
    }

    /**
     * Clears the branch text, since any branch belonged to the previous bank; bankId holds the
     * bank's own id until a branch is picked.
     */
    private void setBank(String id, String code, String name) {
        bankId = id;
        bankCode = code;
        binding.rceBankName.setText(name);
        binding.rceBankAddress.setText("");
    }

    @Override
    public void onSucBankInfo(BankInfoBean bank) {
        // The same bank code means the same bank, so the chosen branch is kept. For example, a
        // 17th digit on the same card changes nothing.
        if (bank == null || TextUtils.equals(bank.getBankCode(), bankCode)) return;
        setBank(bank.getId(), bank.getBankCode(), bank.getBankName());
    }

    @Override
    public void onError(String errorMsg) {
        ToastUtil.showErrorToast(errorMsg);
    }

    @Override
    public void getCitySuccess(List<CityBean> results, String code) {
        if (results == null || results.isEmpty()) {
            ToastUtil.showErrorToast("暂无可选城市");
            return;
        }
        // Dialog rows follow the result order, so which indexes results directly.
        String[] names = new String[results.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = results.get(i).getName();
        }
        // Provinces lead to their cities; a city is the choice.
        new AlertDialog.Builder(this)
                .setTitle(PROVINCES.equals(code) ? "选择省份" : "选择城市")
                .setItems(names, (dialog, which) -> {
                    CityBean chosen = results.get(which);
                    // A province's code fetches its cities, and getCitySuccess runs again with
                    // that code; picking at that second level sets city.
                    if (PROVINCES.equals(code)) {
                        mPresenter.getCity(chosen.getCode());
                    } else {
                        city = chosen.getName();
                        binding.tvCity.setText(city);
                    }
                })
                .show();
    }

    @Override
    public void getCityError(String message) {
        ToastUtil.showErrorToast(message);
    }

    @Override
    public void realNameAuthenticationInfoOnSuccess(BaseData<NameMarkFinishInforBean> baseData) {
        // Content is shown on success and on error alike, so the form can be filled in either
        // case.
        binding.msv.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        NameMarkFinishInforBean info = baseData.getData();
        if (info != null) {
            // The returned name is only a hint; the holder must type the full name, which is what
            // next() reads.
            binding.rceHoldName.setHint(info.getName() + "(请输入完整姓名)");
        }
    }

    @Override
    public void realNameAuthenticationInfoOnError(String errorMessage) {
        binding.msv.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        ToastUtil.showErrorToast(errorMessage);
    }
}
