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
 * The bills collected on a day: count and date. A click hands the ticket info to the listener,
 * which opens the bill list.
 */
public class AffairGatherBillViewBinder extends ItemViewBinder<MonthAffairResp.TicketInfoVo, MonthAffairTaxViewBinder.ViewHolder> {

    private final OnItemClickListener<MonthAffairResp.TicketInfoVo> onItemClickListener;

    public AffairGatherBillViewBinder(OnItemClickListener<MonthAffairResp.TicketInfoVo> listener) {
        this.onItemClickListener = listener;
    }

    @NonNull
    @Override
    protected MonthAffairTaxViewBinder.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Reuses the month affair row and holder, so every view that holder binds must stay in
        // this layout.
        View root = inflater.inflate(R.layout.item_month_affair, parent, false);
        return new MonthAffairTaxViewBinder.ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull MonthAffairTaxViewBinder.ViewHolder holder, @NonNull MonthAffairResp.TicketInfoVo ticketInfo) {
        // A fixed title, because a bill row has no month to show.
        holder.tvTitle.setText("票据");
        holder.tvNum.setText(ticketInfo.num);
        // Bills have no confirmation step, so the status line stays empty.
        holder.tvStatus.setText("");
        holder.tvDesc.setText(ticketInfo.date);
        // The listener is set again on each bind so a reused row hands over its current ticket
        // info, not an earlier one.
        holder.itemView.setOnClickListener(v -> {
            // With a null listener the click does nothing.
            if (onItemClickListener != null) {
                onItemClickListener.onItemClicked(ticketInfo);
            }
        });
    }
}
