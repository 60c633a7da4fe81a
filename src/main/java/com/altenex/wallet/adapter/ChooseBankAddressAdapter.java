package com.altenex.wallet.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.altenex.wallet.R;
import com.altenex.wallet.bean.BankCardSreachBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Results of the bank / branch search, one name a row, with each occurrence of the searched
 * keyword coloured.
 */
public class ChooseBankAddressAdapter extends BaseQuickAdapter<BankCardSreachBean, BaseViewHolder> {

    private final Context context;
    /**
     * The keyword of the search whose results are shown.
     */
    private String address;

    public ChooseBankAddressAdapter(Context context) {
        super(R.layout.dgg_wallet_item_bank_address);
        this.context = context;
    }

    /**
     * Sets the keyword to colour; rows bound from now on use it.
     */
    public void setAddress(String address) {
        // Rows already on screen keep their old colouring until they are bound again.
        this.address = address;
    }

    @Override
    protected void convert(BaseViewHolder helper, BankCardSreachBean item) {
        // A null name becomes empty, so no span is set.
        String name = item.getName() == null ? "" : item.getName();
        SpannableString text = new SpannableString(name);
        if (!TextUtils.isEmpty(address)) {
            int color = ContextCompat.getColor(context, R.color.color_10BBB8);
            // Matching is case-sensitive.
            int from = name.indexOf(address);
            while (from >= 0) {
                // Each match gets a new span, because one span object can cover only one range.
                text.setSpan(new ForegroundColorSpan(color), from, from + address.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The search resumes after the end of the match, so matches never overlap: keyword
                // "aa" in "aaa" colours only the first two characters.
                from = name.indexOf(address, from + address.length());
            }
        }
        helper.setText(R.id.tv_bank_address, text);
    }
}
