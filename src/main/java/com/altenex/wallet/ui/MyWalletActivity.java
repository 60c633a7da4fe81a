/*
 * Fills the wallet summary from two presenter requests that loadWallet fires together.
 * getMyWalletData answers through onSuccess or onError and drives the MultiStateView. getMessage
 * answers through onSuccessMessage or onCallBackFail and only shows or hides the notice bar. Each
 * wallet answer is kept in walletData and copied into UserWalletInfo, where the bank-card page
 * reads the password flag. The activity stays on EventBus until onDestroy, and every WalletEvent,
 * whatever its type, runs loadWallet again.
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
import com.altenex.wallet.bean.NoticeInfoBean;
import com.altenex.wallet.databinding.DggWalletActivityMyWalletBinding;
import com.altenex.wallet.dialog.WalletDialog;
import com.altenex.wallet.eventbus.WalletEvent;
import com.altenex.wallet.presenter.MyWalletPresenter;
import com.altenex.wallet.utils.ToastUtil;
import com.altenex.wallet.utils.UserWalletInfo;
import com.altenex.wallet.view.MyWalletView;

import java.util.List;

import net.altenex.fitax.uitls.ClickUtil;
import net.altenex.fitax.widgets.MultiStateView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Wallet home: total assets, available balance, frozen and pending amounts, the newest notice,
 * and the ways on to withdrawal, all bills, bank cards and the wallet settings. A withdrawal
 * needs the real-name check first. Any wallet event (card added, real name done, withdrawal,
 * password set) reloads the page.
 */
@Route(path = "/wallet/android/MyWallet")
public class MyWalletActivity extends DggWalletMVPActivity<MyWalletView, MyWalletPresenter> implements MyWalletView {

    private DggWalletActivityMyWalletBinding binding;
    /**
     * The last wallet data that arrived; null until the first answer.
     */
    private MyLooseChangeBean walletData;
    /**
     * One dialog is built in initView and reused; its texts and listener are set again on each
     * withdrawal tap.
     */
    private WalletDialog walletDialog;

    @Override
    protected int getLayoutResId() {
        binding = DataBindingUtil.setContentView(this, R.layout.dgg_wallet_activity_my_wallet);
        return -1;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept until onDestroy, so events posted by pages opened from here reach this page while
        // it sits under them.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WalletEvent walletEvent) {
        loadWallet();
    }

    @Override
    protected void initView() {
        super.initView();
        binding.titleBar.bind.tvTitleBarName.setText("我的钱包");
        // The right title-bar text is hidden by default in the bar and shown here as the settings
        // entry.
        binding.titleBar.bind.tvRight.setVisibility(View.VISIBLE);
        binding.titleBar.bind.tvRight.setText("设置");
        binding.titleBar.bind.tvRight.setOnClickListener(v -> {
            if (ClickUtil.isFastDoubleClick()) return;
            ARouter.getInstance().build("/wallet/android/WalletSetting").navigation();
        });
        walletDialog = new WalletDialog(this);
        binding.rlWithdrawal.setOnClickListener(v -> {
            // Until the first wallet answer arrives, walletData is null and the tap does nothing,
            // because the real-name state is not yet known.
            if (ClickUtil.isFastDoubleClick() || walletData == null) return;
            // Any value other than 1 counts as not verified and shows the prompt instead of the
            // withdrawal page.
            if (walletData.getIsRealName() != 1) {
                walletDialog.setTitle("实名认证")
                        .setDes("提现前需要先完成实名认证")
                        .setCancel("取消")
                        .setSure("去认证")
                        .setWalletDialogListener(new WalletDialog.WalletDialogListener() {
                            @Override
                            public void onSure() {
                                walletDialog.dismiss();
                                ARouter.getInstance().build("/wallet/android/NameMarkActivity").navigation();
                            }

                            @Override
                            public void onCancel() {
                                walletDialog.dismiss();
                            }
                        });
                walletDialog.show();
                return;
            }
            ARouter.getInstance().build("/wallet/android/WithdrawalMoney").navigation();
        });
        binding.rlMyBill.setOnClickListener(v -> {
            if (ClickUtil.isFastDoubleClick()) return;
            ARouter.getInstance().build("/wallet/android/MyAllBill").navigation();
        });
        binding.rlBank.setOnClickListener(v -> {
            if (ClickUtil.isFastDoubleClick()) return;
            ARouter.getInstance().build("/wallet/android/BankCard").navigation();
        });
        // The error view's retry runs the same double request as the first load.
        binding.msv.findViewById(R.id.rl_error).setOnClickListener(v -> {
            if (ClickUtil.isFastDoubleClick()) return;
            loadWallet();
        });
    }

    @Override
    protected void initData() {
        super.initData();
        loadWallet();
    }

    private void loadWallet() {
        // Both requests go out under one loading state. Only the wallet answer moves the page out
        // of loading; the notice answer never touches it.
        binding.msv.setViewState(MultiStateView.VIEW_STATE_LOADING);
        mPresenter.getMyWalletData();
        mPresenter.getMessage();
    }

    @Override
    public void onSuccess(BaseData<MyLooseChangeBean> data) {
        // The presenter hands over the whole answer: only code 0 carries the wallet.
        if (data == null || data.getCode() != 0 || data.getData() == null) {
            binding.msv.setViewState(MultiStateView.VIEW_STATE_ERROR);
            // A non-null answer with another code shows its message. A null answer shows the error
            // view with no toast.
            if (data != null) ToastUtil.showErrorToast(data.getMsg());
            return;
        }
        walletData = data.getData();
        // Stored for other pages: BankCardActivity hands the password flag to its unbind dialog.
        UserWalletInfo.getInstance().setIsRealName(walletData.getIsRealName());
        UserWalletInfo.getInstance().setHasPassword(walletData.getHasPassword());
        binding.tvAllMoney.setText(walletData.getTotal());
        binding.tvAvail.setText(walletData.getBalance());
        // The balance is shown twice, once bare and once after the withdrawable label.
        binding.tvMoney.setText("可提现 ¥" + walletData.getBalance());
        binding.tvFreeze.setText(walletData.getFrozenBalance());
        binding.tvEnterAccount.setText(walletData.getBooked());
        binding.msv.setViewState(MultiStateView.VIEW_STATE_CONTENT);
    }

    @Override
    public void onError(String errorMessage) {
        binding.msv.setViewState(MultiStateView.VIEW_STATE_ERROR);
        ToastUtil.showErrorToast(errorMessage);
    }

    @Override
    public void onSuccessMessage(List<NoticeInfoBean> noticeInfoList) {
        // Only the newest notice is shown; no notice hides the bar.
        if (noticeInfoList == null || noticeInfoList.isEmpty()) {
            binding.rlNotice.setVisibility(View.GONE);
            return;
        }
        NoticeInfoBean notice = noticeInfoList.get(0);
        binding.rlNotice.setVisibility(View.VISIBLE);
        // Title and content are joined by a full-width colon into one line.
        binding.tvNotice.setText(notice.getTitle() + "：" + notice.getContent());
    }

    @Override
    public void onCallBackFail(BaseData<List<NoticeInfoBean>> noticeInfoList) {
        // A failed notice request only hides the bar; the wallet part keeps its state.
        binding.rlNotice.setVisibility(View.GONE);
    }
}
