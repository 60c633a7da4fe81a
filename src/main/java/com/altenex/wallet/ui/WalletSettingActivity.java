/*
 * Shows the wallet settings page and sends each row's tap to another screen by ARouter path. The
 * presenter loads the wallet data at start and again on each WalletEvent. onSuccess stores the
 * answer in walletData and switches the rows. The name and set-password taps read that stored
 * data, so they do nothing until a first load succeeds. Presenter errors only show an error toast
 * and leave the page as it was.
 */
package com.altenex.wallet.ui;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.altenex.library.bean.BaseData;
import com.altenex.wallet.R;
import com.altenex.wallet.base.DggWalletMVPActivity;
import com.altenex.wallet.bean.MyLooseChangeBean;
import com.altenex.wallet.constant.ConstantFromTag;
import com.altenex.wallet.databinding.DggWalletActivitySettingBinding;
import com.altenex.wallet.eventbus.WalletEvent;
import com.altenex.wallet.presenter.WalletSettingPresenter;
import com.altenex.wallet.utils.ToastUtil;
import com.altenex.wallet.view.WalletSettingView;

import net.altenex.fitax.uitls.ClickUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Wallet settings: the real-name state (its record when done, else the check), and the pay password: set it
 * (after the real-name check) when there is none, else change it (old one first) or reset a
 * forgotten one. Wallet events (real name done, password set) reload the page.
 */
@Route(path = "/wallet/android/WalletSetting")
public class WalletSettingActivity extends DggWalletMVPActivity<WalletSettingView, WalletSettingPresenter> implements WalletSettingView {

    /**
     * Filled in getLayoutResId by data binding; every view in this class is reached through it.
     */
    private DggWalletActivitySettingBinding binding;
    /**
     * Last answer passed to onSuccess; it is null until the first successful load, so the name and
     * set-password taps check it before reading it.
     */
    private MyLooseChangeBean walletData;

    @Override
    protected int getLayoutResId() {
        // Data binding's setContentView both shows the layout and returns the binding, so the
        // layout is shown here and the returned value is not a layout id.
        binding = DataBindingUtil.setContentView(this, R.layout.dgg_wallet_activity_setting);
        return -1;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered after super.onCreate and unregistered in onDestroy; any WalletEvent, whatever
        // it carries, triggers a reload.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WalletEvent event) {
        // Runs on the main thread (ThreadMode.MAIN); the reload's answer comes back through
        // onSuccess, which redraws both the real-name and the password rows.
        mPresenter.getMyWalletData();
    }

    @Override
    protected void initView() {
        super.initView();
        binding.titleBar.bind.tvTitleBarName.setText("钱包设置");
        binding.rlNameMark.setOnClickListener(v -> {
            // The fast double-click guard drops repeated taps so only one screen opens; without
            // loaded data the tap is ignored, since the target depends on the real-name flag.
            if (ClickUtil.isFastDoubleClick() || walletData == null) return;
            // Verified: the record; else the check.
            ARouter.getInstance().build(walletData.getIsRealName() == 1 ? "/wallet/android/NameMarkFinishInfor"
                    : "/wallet/android/NameMarkActivity").navigation();
        });
        binding.rlSettingPassword.setOnClickListener(v -> {
            if (ClickUtil.isFastDoubleClick() || walletData == null) return;
            // A pay password is set only after the real-name check.
            if (walletData.getIsRealName() != 1) {
                // With isRealName 0, for example, the user sees this error toast and lands on the
                // real-name check instead of the password screen.
                ToastUtil.showErrorToast("请先完成实名认证");
                ARouter.getInstance().build("/wallet/android/NameMarkActivity").navigation();
                return;
            }
            ARouter.getInstance().build("/wallet/android/FindPassWordInputOne")
                    .withInt(ConstantFromTag.FROM_TAG, ConstantFromTag.FROM_SET_PAY_PASS_WORD_NAME_MARK)
                    .withString(ConstantFromTag.WALLET_TITLE, getString(R.string.setting_password))
                    .navigation();
        });
        binding.rlFixPassword.setOnClickListener(v -> {
            // Unlike the name and set-password rows it reads no walletData, so it works before the
            // first load.
            if (ClickUtil.isFastDoubleClick()) return;
            // The old password is checked first; the new one then replaces it (reset, type 1).
            ARouter.getInstance().build("/wallet/android/FindPassWordInputOld")
                    .withInt(ConstantFromTag.FROM_TAG, ConstantFromTag.FROM_SET_PAY_PASS_WORD)
                    .withString(ConstantFromTag.WALLET_TITLE, "修改支付密码")
                    .navigation();
        });
        binding.rlForgetPassword.setOnClickListener(v -> {
            if (ClickUtil.isFastDoubleClick()) return;
            ARouter.getInstance().build("/wallet/android/ForgetPayPassword")
                    .withInt(ConstantFromTag.FROM_TAG, ConstantFromTag.FROM_FORGET_PAY_PASS_WORD)
                    .withString(ConstantFromTag.WALLET_TITLE, getString(R.string.forget_password_pay))
                    .navigation();
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // First load of the page; later loads come only from onEvent.
        mPresenter.getMyWalletData();
    }

    @Override
    public void onSuccess(MyLooseChangeBean data) {
        // A null answer keeps the previous walletData and views unchanged.
        if (data == null) return;
        walletData = data;
        // Only the value 1 counts as verified. With 1, the verified label and the ID card number
        // show and the arrow hides. Any other value shows the unverified label, a blank number and
        // the arrow.
        boolean realName = data.getIsRealName() == 1;
        binding.tvAuch.setText(realName ? "已认证" : "未认证");
        binding.tvMark.setText(realName ? data.getIdCardNum() : "");
        binding.ivRi.setVisibility(realName ? View.GONE : View.VISIBLE);
        // Only 1 means a password exists; then the change/forget group shows and the set row
        // hides, otherwise the reverse, so exactly one of the two is visible.
        boolean hasPassword = data.getHasPassword() == 1;
        binding.llAlreadySetPassword.setVisibility(hasPassword ? View.VISIBLE : View.GONE);
        binding.rlSettingPassword.setVisibility(hasPassword ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onError(String errorMessage) {
        ToastUtil.showErrorToast(errorMessage);
    }

    @Override
    public void onCallBackFail(BaseData<MyLooseChangeBean> data) {
        // Shows the message the server sent with the failed answer; the page keeps its earlier
        // data.
        ToastUtil.showErrorToast(data.getMsg());
    }
}
