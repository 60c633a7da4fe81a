/*
 * Confirmation dialog for unbinding a bank card. Its unbind button closes the dialog and uses
 * ARouter to open either the old pay-password screen or SMS verification, chosen by the
 * hasPassword flag of the MyLooseChangeBean that the caller supplies. It implements UnBindView so
 * an attached UnBindPresenter can report results: errors and failures close the dialog and show a
 * toast, and success posts ADD_BANKCARD_SUC on EventBus. It registers with EventBus when its
 * layout id is requested and unregisters in onDestroy, where it also detaches the presenter.
 */
package com.altenex.wallet.dialog;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.TextUtils;
import com.altenex.wallet.R;
import com.altenex.wallet.base.BaseDialogFragment;
import com.altenex.wallet.bean.MyLooseChangeBean;
import com.altenex.wallet.constant.ConstantFromTag;
import com.altenex.wallet.databinding.LayoutDialogRemoveBingingBinding;
import com.altenex.wallet.eventbus.WalletEvent;
import com.altenex.wallet.eventbus.WalletEventType;
import com.altenex.wallet.presenter.UnBindPresenter;
import com.altenex.wallet.view.UnBindView;

import net.altenex.dggutil.DggToastUtils;
import net.altenex.fitax.uitls.ClickUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RemoveBindingDialog extends BaseDialogFragment implements UnBindView {

    private String bankCardId;
    private LayoutDialogRemoveBingingBinding binding;
    private UnBindPresenter unBindPresenter;
    /**
     * Must be set through setMyLooseChangeData before the unbind button is tapped, because the
     * click handler reads getHasPassword from it.
     */
    MyLooseChangeBean myLooseChangeData;

    @Override
    protected int setLayoutId() {
        // This registration pairs with the unregister in onDestroy. Until then, the @Subscribe
        // method receives WalletEvent posts on the main thread.
        EventBus.getDefault().register(this);
        return R.layout.layout_dialog_remove_binging;
    }

    public RemoveBindingDialog setMyLooseChangeData(MyLooseChangeBean myLooseChangeData) {
        this.myLooseChangeData = myLooseChangeData;
        return this;
    }

    public RemoveBindingDialog setBankCardId(String bankCardId) {
        this.bankCardId = bankCardId;
        return this;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WalletEvent event) {
        switch (event.getType()) {
            case WalletEventType.AUTH_PASS_SUC:
                if (!TextUtils.isEmpty(bankCardId)) {
                }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The null check covers destruction before initView has created the presenter. Setting it
        // to null drops the reference after detaching.
        if (unBindPresenter != null) {
            unBindPresenter.detachView();
            unBindPresenter = null;
        }

    }

    @Override
    public void initView(View mView) {
        super.initView(mView);
        unBindPresenter = new UnBindPresenter();
        unBindPresenter.attachView(this);
        binding = DataBindingUtil.bind(mView);
        binding.tvUnbind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated fast taps return early, so at most one navigation starts per quick
                // burst.
                if (ClickUtil.isFastDoubleClick()) {
                    return;
                }
                // The dialog closes before navigating. The state-loss variant avoids failing if
                // the fragment state was already saved.
                RemoveBindingDialog.this.dismissAllowingStateLoss();
                // A hasPassword value of 1 routes to entering the old password. Any other value,
                // including 0, routes to SMS verification. Both routes pass
                // FROM_AUTH_PAY_PASS_WORD.
                if (myLooseChangeData.getHasPassword() == 1) {
                    ARouter.getInstance()
                            .build("/wallet/android/FindPassWordInputOld")
                            .withInt("fromTag", ConstantFromTag.FROM_AUTH_PAY_PASS_WORD)
                            .withString("walletTitle",
                                    getActivity().getString(R.string.unbind_bank_card))
                            .navigation();
                } else {
                    ARouter.getInstance()
                            .build("/wallet/android/SMSVerification")
                            .withInt("fromTag", ConstantFromTag.FROM_AUTH_PAY_PASS_WORD)
                            .withString("walletTitle",
                                    getResources().getString(R.string.unbind_bank_card))
                            .navigation();
                }
            }
        });

        // Tapping the view with id rl closes the dialog with a plain dismiss.
        mView.findViewById(R.id.rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void onError(String error) {
        // Errors and callback failures both close the dialog first and then show the message as a
        // short toast.
        dismissAllowingStateLoss();
        DggToastUtils.showShort(error);
    }

    @Override
    public void onCallBackFail(String fail) {
        dismissAllowingStateLoss();
        DggToastUtils.showShort(fail);
    }

    @Override
    public void onUnBindSuc(String msg) {
        DggToastUtils.showShort(msg);
        // Success is broadcast with the ADD_BANKCARD_SUC type, so any subscriber keyed to that
        // type reacts to an unbind the same way it reacts to an added card.
        EventBus.getDefault().post(new WalletEvent(WalletEventType.ADD_BANKCARD_SUC));
        dismissAllowingStateLoss();
    }
}
