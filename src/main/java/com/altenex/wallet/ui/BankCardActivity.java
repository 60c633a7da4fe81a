/*
 * Shows the user's bound bank cards in a list loaded by BankCardPresenter, and unbinds a tapped
 * card only after an identity check elsewhere. The activity stays registered on the default
 * EventBus from onCreate to onDestroy. A tap stores the card id in unbindCardId and opens
 * RemoveBindingDialog. The next AUTH_PASS_SUC event spends that id on unBindBankCard. A successful
 * unbind posts ADD_BANKCARD_SUC, which this same subscriber receives, so the list refreshes
 * through the normal bankCard() load.
 */
package com.altenex.wallet.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.altenex.library.bean.BaseData;
import com.altenex.wallet.R;
import com.altenex.wallet.base.DggWalletMVPActivity;
import com.altenex.wallet.bean.BankCardBean;
import com.altenex.wallet.bean.MyLooseChangeBean;
import com.altenex.wallet.databinding.DggWalletActivityBankcardBinding;
import com.altenex.wallet.dialog.RemoveBindingDialog;
import com.altenex.wallet.eventbus.WalletEvent;
import com.altenex.wallet.eventbus.WalletEventType;
import com.altenex.wallet.presenter.BankCardPresenter;
import com.altenex.wallet.utils.DggImageLoader;
import com.altenex.wallet.utils.ToastUtil;
import com.altenex.wallet.utils.UserWalletInfo;
import com.altenex.wallet.view.BankCardView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import net.altenex.fitax.uitls.ClickUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The bound bank cards, with a row to add one. Tapping a card offers to unbind it
 * ({@link RemoveBindingDialog}); the dialog sends the user to the pay-password (or SMS) check,
 * whose success (AUTH_PASS_SUC) unbinds the tapped card here. Adding or removing a card
 * (ADD_BANKCARD_SUC) reloads the list.
 */
@Route(path = "/wallet/android/BankCard")
public class BankCardActivity extends DggWalletMVPActivity<BankCardView, BankCardPresenter> implements BankCardView {

    /**
     * Set inside getLayoutResId, which both inflates the layout and binds it; every view in the
     * page is reached through it.
     */
    private DggWalletActivityBankcardBinding binding;
    private BaseQuickAdapter<BankCardBean, BaseViewHolder> adapter;
    /**
     * The card whose unbinding waits for the check; null when none.
     */
    private String unbindCardId;

    @Override
    protected int getLayoutResId() {
        // The content view is set here through data binding, so the method returns -1 instead of a
        // layout id.
        binding = DataBindingUtil.setContentView(this, R.layout.dgg_wallet_activity_bankcard);
        return -1;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stays registered until onDestroy, so events arrive even while other wallet pages sit on
        // top of this one.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WalletEvent event) {
        // The null check means AUTH_PASS_SUC acts only when a card was tapped here; the same event
        // posted for any other purpose leaves the list alone.
        if (event.getType() == WalletEventType.AUTH_PASS_SUC && unbindCardId != null) {
            showLoading();
            mPresenter.unBindBankCard(unbindCardId);
            // Cleared right after the request, so a second AUTH_PASS_SUC cannot unbind the same
            // card again.
            unbindCardId = null;
        } else if (event.getType() == WalletEventType.ADD_BANKCARD_SUC) {
            // Posted by onUnBindSuc below and by the SMS page after a card is bound; either way
            // the whole list is fetched again.
            mPresenter.bankCard();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        binding.titleBar.bind.tvTitleBarName.setText("银行卡");
        binding.rvBankList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty and gets its rows from onSuccess through replaceData.
        adapter = new BaseQuickAdapter<BankCardBean, BaseViewHolder>(R.layout.dgg_wallet_item_choose_bank, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, BankCardBean item) {
                helper.setText(R.id.tv_bank_name, item.getBankName());
                helper.setText(R.id.tv_bank_card_info, item.getCardNumber());
                // The row layout's check mark stays hidden because this list has no selection.
                helper.setVisible(R.id.iv_check, false);
                ImageView icon = helper.getView(R.id.iv_bank_icon);
                DggImageLoader.getInstance().loadCircleImage(mContext, item.getIcon(), icon, null);
            }
        };
        // The add row is a footer rather than list data, so it is not part of adapter.getData()
        // and stays after the last card.
        View addView = View.inflate(this, R.layout.dgg_wallet_layout_item_add_bank, null);
        addView.findViewById(R.id.rl_add).setOnClickListener(v -> {
            // A quick second tap is dropped, so only one add-card page opens.
            if (ClickUtil.isFastDoubleClick()) return;
            ARouter.getInstance().build("/wallet/android/AddBankCard").navigation();
        });
        adapter.addFooterView(addView);
        adapter.setOnItemClickListener((a, view, position) -> {
            if (ClickUtil.isFastDoubleClick()) return;
            BankCardBean card = adapter.getData().get(position);
            // Remembered before the dialog opens, because the unbind itself waits for the
            // AUTH_PASS_SUC event that the later check posts.
            unbindCardId = card.getId();
            MyLooseChangeBean wallet = new MyLooseChangeBean();
            // The dialog gets only the pay-password flag. UserWalletInfo holds that flag as the
            // wallet home last stored it, and a fresh MyLooseChangeBean carries nothing else.
            wallet.setHasPassword(UserWalletInfo.getInstance().getHasPassword());
            new RemoveBindingDialog()
                    .setMyLooseChangeData(wallet)
                    .setBankCardId(card.getId())
                    .show(getSupportFragmentManager());
        });
        binding.rvBankList.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.bankCard();
    }

    @Override
    public void onSuccess(List<BankCardBean> data) {
        // A null answer is shown as an empty list, which leaves only the add row.
        adapter.replaceData(data == null ? new ArrayList<>() : data);
    }

    @Override
    public void onError(String errorMessage) {
        // Also closes the loading shown by onEvent when an unbind was started.
        dismissLoading();
        ToastUtil.showErrorToast(errorMessage);
    }

    @Override
    public void onUnBindSuc(String message) {
        dismissLoading();
        ToastUtil.showSucToast(message);
        // The wallet pages reload their cards, this list among them.
        EventBus.getDefault().post(new WalletEvent(WalletEventType.ADD_BANKCARD_SUC));
    }

    @Override
    public void onCallBackFail(String errorMessage) {
        dismissLoading();
        ToastUtil.showErrorToast(errorMessage);
    }

    @Override
    public void onCallBackFail(BaseData<List<BankCardBean>> baseData) {
        // Shows the server's message for a failed list answer. The list keeps whatever rows it
        // already had.
        ToastUtil.showErrorToast(baseData.getMsg());
    }
}
