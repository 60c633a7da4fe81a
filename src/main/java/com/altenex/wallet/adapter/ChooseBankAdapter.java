package com.altenex.wallet.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.altenex.wallet.R;
import com.altenex.wallet.bean.BankCardBean;
import com.altenex.wallet.utils.DggImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Single-choice list of the user's bank cards (bank logo, bank name, tail of the card number and
 * a tick on the chosen card). A tap on a card makes it the only chosen one.
 */
public class ChooseBankAdapter extends BaseQuickAdapter<BankCardBean, BaseViewHolder> {

    public ChooseBankAdapter(@Nullable List<BankCardBean> data) {
        super(R.layout.dgg_wallet_item_choose_bank, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final BankCardBean item) {
        helper.setText(R.id.tv_bank_name, item.getBankName());
        String id = item.getCardNumber();
        // Same wording as the withdrawal page: only the last four characters are shown.
        if (id != null && id.length() > 4) {
            helper.setText(R.id.tv_bank_card_info, "尾号 " + id.substring(id.length() - 4) + " 储蓄卡");
        } else {
            helper.setText(R.id.tv_bank_card_info, "");
        }
        ImageView icon = helper.getView(R.id.iv_bank_icon);
        DggImageLoader.getInstance().loadCircleImage(mContext, item.getIcon(), icon, null);
        // Follows the bean's flag, which the click below keeps true for at most one card.
        helper.setVisible(R.id.iv_check, item.isCheaked());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Compares by identity, so two beans with equal fields stay distinct. A tap on the
                // chosen card keeps it chosen.
                for (BankCardBean bean : getData()) {
                    bean.setCheaked(bean == item);
                }
                // The whole list is redrawn because the row that lost its tick can be anywhere.
                notifyDataSetChanged();
            }
        });
    }

    /**
     * @return the chosen card, or null when none is chosen
     */
    @Nullable
    public BankCardBean getSelectData() {
        // The first checked bean wins; null entries are skipped.
        for (BankCardBean bean : getData()) {
            if (bean != null && bean.isCheaked()) {
                return bean;
            }
        }
        return null;
    }
}
