/*
 * Dialog that lists the user's bank cards so one can be chosen, with a footer row that opens the
 * add-card page. The presenter is created in setLayoutId, attached in initView, asked for the list
 * there, and detached in onDestroy; the list comes back through onSuccess. The fragment registers
 * with EventBus in onCreate and unregisters in onDestroy, and an ADD_BANKCARD_SUC event reloads
 * the list. Confirming passes the adapter's selected card to OnChooseBankListener.
 */
package com.altenex.wallet.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.altenex.library.bean.BaseData;
import com.altenex.wallet.R;
import com.altenex.wallet.adapter.ChooseBankAdapter;
import com.altenex.wallet.base.BaseDialogFragment;
import com.altenex.wallet.bean.BankCardBean;
import com.altenex.wallet.databinding.DggWalletFragmentChooseBankBinding;
import com.altenex.wallet.eventbus.WalletEvent;
import com.altenex.wallet.eventbus.WalletEventType;
import com.altenex.wallet.presenter.BankCardPresenter;
import com.altenex.wallet.view.BankCardView;

import java.util.ArrayList;
import java.util.List;

import net.altenex.fitax.uitls.ClickUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChooseBankDialogFragment extends BaseDialogFragment implements BankCardView {

    private DggWalletFragmentChooseBankBinding binding;
    private ChooseBankAdapter chooseBankAdapter;

    private RecyclerView rvWithdrawal;
    private OnChooseBankListener onChooseBankListener;
    private BankCardPresenter presenter;

    public ChooseBankDialogFragment setOnChooseBankListener(OnChooseBankListener onChooseBankListener) {
        this.onChooseBankListener = onChooseBankListener;
        return this;
    }

    /**
     * Handed to the adapter once at construction; later loads go through replaceData.
     */
    private List<BankCardBean> bankBeans = new ArrayList<>();

    public ChooseBankDialogFragment setDefalutBean(BankCardBean defalutBean) {
        this.defalutBean = defalutBean;
        return this;
    }

    /**
     * Card to preselect, matched by id against each loaded card.
     */
    private BankCardBean defalutBean;


    @Override
    protected int setLayoutId() {
        // The presenter is created here so it exists before initView attaches it.
        presenter = new BankCardPresenter();
        return R.layout.dgg_wallet_fragment_choose_bank;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WalletEvent walletEvent) {
        // bank card list changed: reload
        if (walletEvent.getType() == WalletEventType.ADD_BANKCARD_SUC) {
            // Guards against an event arriving before setLayoutId has created the presenter.
            if (presenter == null) {
                return;
            }
            presenter.bankCard();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);

    }

    @Override
    public void initView(View mView) {
        super.initView(mView);
        binding = DataBindingUtil.bind(mView);
        // Attached before bankCard() is called so the result can reach this view.
        presenter.attachView(this);
        rvWithdrawal = mView.findViewById(R.id.rv_withdrawal);
        chooseBankAdapter = new ChooseBankAdapter(bankBeans);
        rvWithdrawal.setLayoutManager(new LinearLayoutManager(getContext()));
        rvWithdrawal.setAdapter(chooseBankAdapter);
        presenter.bankCard();
        View addView = View.inflate(getContext(), R.layout.dgg_wallet_layout_item_add_bank, null);
        chooseBankAdapter.addFooterView(addView);
        RelativeLayout rlAdd = addView.findViewById(R.id.rl_add);
        rlAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //添加银行卡
                if (ClickUtil.isFastDoubleClick()) return;

                // The route opens the add-card page; a new card comes back through the
                // ADD_BANKCARD_SUC event, which reloads the list.
                ARouter.getInstance().build("/wallet/android/AddBankCard").navigation();

            }
        });

        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissAllowingStateLoss();
            }
        });

        binding.tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onChooseBankListener != null) {
                    // With nothing selected the dialog is dismissed, but the listener below still
                    // runs with a null card, so listeners must accept null.
                    if (chooseBankAdapter.getSelectData() == null) {
                        dismissAllowingStateLoss();
                    }
                    onChooseBankListener.onChooseBank(ChooseBankDialogFragment.this, chooseBankAdapter.getSelectData());

                }
            }
        });


    }

    @Override
    public void onError(String errorMsg) {

    }

    @Override
    public void onCallBackFail(BaseData<List<BankCardBean>> baseData) {

    }

    @Override
    public void onSuccess(List<BankCardBean> bankCardBean) {


        // An empty or null result shows the no-card header and clears the rows, so cards from an
        // earlier load disappear.
        if (bankCardBean == null || bankCardBean.isEmpty()) {
            //没有任何数据需要加header
            View emptyView = View.inflate(mActivity, R.layout.app_wallet_no_bank_card, null);
            chooseBankAdapter.addHeaderView(emptyView);

            chooseBankAdapter.replaceData(new ArrayList<>());

        } else {
            //有数据
            bankBeans = bankCardBean;
            //有默认选中需要选中
            if (defalutBean != null) {

                // Clears every check and then checks the card whose id equals defalutBean's id;
                // defalutBean.getId() must be non-null because equals is called on it.
                for (BankCardBean item : bankCardBean) {
                    item.setCheaked(false);
                    if (defalutBean.getId().equals(item.getId())) {

                        item.setCheaked(true);
                    }
                }

            }
            // Removes the empty-state header left by an earlier empty load.
            chooseBankAdapter.removeAllHeaderView();
            chooseBankAdapter.replaceData(bankCardBean);

        }

        //移除footer
        if (bankCardBean != null && bankCardBean.size() == 3) {
            // Exactly three cards removes the add row; the footer is added only in initView, so a
            // later load with fewer cards does not bring it back.
            chooseBankAdapter.removeAllFooterView();
        }

    }

    @Override
    public void onCallBackFail(String msg) {

    }

    @Override
    public void onUnBindSuc(String msg) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The null check keeps onDestroy from failing if setLayoutId never ran.
        if (presenter != null) {
            presenter.detachView();
        }
    }


    /**
     * Receives the dialog so the caller decides when to dismiss it; cardBean is null when nothing
     * was selected.
     */
    public interface OnChooseBankListener {

        void onChooseBank(ChooseBankDialogFragment dialogFragment, BankCardBean cardBean);


    }


}
