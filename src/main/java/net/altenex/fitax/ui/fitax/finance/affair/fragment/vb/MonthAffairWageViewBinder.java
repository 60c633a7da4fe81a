/*
 * Binds each wage declaration of the month to the same row layout and holder as the tax
 * declaration rows, filling their four text views with month title, count, status and period.
 * Status codes go through the tax binder's shared status text, so both kinds of row read the same.
 * A click passes the bound item to the listener.
 */
package net.altenex.fitax.ui.fitax.finance.affair.fragment.vb;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import me.drakeet.multitype.ItemViewBinder;

import net.altenex.fitax.R;
import net.altenex.fitax.ui.fitax.common.callback.OnItemClickListener;
import net.altenex.fitax.ui.fitax.data.resp.MonthAffairResp;

/**
 * The month's wage declaration to confirm: month, count, status and wage period. A click hands
 * the item to the listener, which opens the wage declaration.
 */
public class MonthAffairWageViewBinder extends ItemViewBinder<MonthAffairResp.WageVO, MonthAffairTaxViewBinder.ViewHolder> {

    private final OnItemClickListener<MonthAffairResp.WageVO> onItemClickListener;

    public MonthAffairWageViewBinder(OnItemClickListener<MonthAffairResp.WageVO> listener) {
        this.onItemClickListener = listener;
    }

    @NonNull
    @Override
    protected MonthAffairTaxViewBinder.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Same layout as the tax rows, so the shared holder finds tvTitle, tvNum, tvStatus and
        // tvDesc in it.
        View root = inflater.inflate(R.layout.item_month_affair, parent, false);
        return new MonthAffairTaxViewBinder.ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull MonthAffairTaxViewBinder.ViewHolder holder, @NonNull MonthAffairResp.WageVO wage) {
        holder.tvTitle.setText(wage.month + "月工资申报");
        holder.tvNum.setText(wage.num);
        // For example, "1" shows as 已确认, and a null status shows as empty text.
        holder.tvStatus.setText(MonthAffairTaxViewBinder.statusText(wage.status));
        holder.tvDesc.setText(wage.periodValue);
        // The handler is set again on every bind and captures this wage, so a recycled row reports
        // the item it now shows; a null listener makes the click do nothing.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClicked(wage);
            }
        });
    }
}
