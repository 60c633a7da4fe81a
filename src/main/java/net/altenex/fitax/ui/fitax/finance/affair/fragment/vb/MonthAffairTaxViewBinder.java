package net.altenex.fitax.ui.fitax.finance.affair.fragment.vb;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import me.drakeet.multitype.ItemViewBinder;

import net.altenex.fitax.R;
import net.altenex.fitax.ui.fitax.common.callback.OnItemClickListener;
import net.altenex.fitax.ui.fitax.data.resp.MonthAffairResp;

/**
 * The month's tax declaration to confirm: month, count, status and total amount. A click hands
 * the item to the listener, which opens the tax declaration. Its row layout and holder are shared
 * by the bill and wage rows of the month's affairs.
 */
public class MonthAffairTaxViewBinder extends ItemViewBinder<MonthAffairResp.PayTaxesVO, MonthAffairTaxViewBinder.ViewHolder> {

    private final OnItemClickListener<MonthAffairResp.PayTaxesVO> onItemClickListener;

    public MonthAffairTaxViewBinder(OnItemClickListener<MonthAffairResp.PayTaxesVO> listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Text of a declaration status, with the codes of the declaration screens: "0" unconfirmed,
     * "1" confirmed, "2" declared; any other value is shown as sent.
     */
    static String statusText(String status) {
        if ("0".equals(status)) return "待确认";
        if ("1".equals(status)) return "已确认";
        if ("2".equals(status)) return "已申报";
        // A null status shows an empty line; an unknown code, for example "3", shows as "3".
        return status == null ? "" : status;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The bill and wage binders inflate this same layout and build this holder, so its view
        // ids must stay in it.
        View root = inflater.inflate(R.layout.item_month_affair, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull MonthAffairResp.PayTaxesVO payTaxes) {
        holder.tvTitle.setText(payTaxes.month + "月税务申报");
        holder.tvNum.setText(payTaxes.num);
        holder.tvStatus.setText(statusText(payTaxes.status));
        // A null total shows "合计：" with nothing after it, rather than the word null.
        holder.tvDesc.setText("合计：" + (payTaxes.totalAmount == null ? "" : payTaxes.totalAmount));
        // Set on every bind so a reused row opens the declaration it now shows.
        holder.itemView.setOnClickListener(v -> {
            // With a null listener the click does nothing.
            if (onItemClickListener != null) {
                onItemClickListener.onItemClicked(payTaxes);
            }
        });
    }

    /**
     * Package-private and shared with the bill and wage binders, so all three must stay in this
     * package.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title) TextView tvTitle;
        @BindView(R.id.tv_num) TextView tvNum;
        @BindView(R.id.tv_status) TextView tvStatus;
        @BindView(R.id.tv_desc) TextView tvDesc;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
