/*
 * Renders one VoucherItemVOS of a voucher aggregate as a summary row in a MultiType list.
 * onCreateViewHolder inflates item_voucher_summary for the RecyclerView to attach. The ViewHolder
 * resolves its four text views once, and onBindViewHolder copies the item's code, name and both
 * amounts into them.
 */
package net.altenex.fitax.ui.fitax.finance.voucherbill.voucherbill.voucher.vb;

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
import net.altenex.fitax.ui.fitax.data.resp.VoucherResp;

/**
 * One subject of the voucher summary: code, name and its debit and credit totals as sent.
 */
public class VoucherSummaryViewBinder extends ItemViewBinder<VoucherResp.VoucherAggregateVO.VoucherItemVOS, VoucherSummaryViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_voucher_summary, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull VoucherResp.VoucherAggregateVO.VoucherItemVOS item) {
        // All four views are written on every bind, so a recycled row keeps none of the previous
        // subject's values.
        holder.tvSubjectCode.setText(item.subjectCode);
        holder.tvSubjectName.setText(item.subjectName);
        holder.tvDebit.setText(item.debitAmount);
        holder.tvCredit.setText(item.creditAmount);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_subject_code) TextView tvSubjectCode;
        @BindView(R.id.tv_subject_name) TextView tvSubjectName;
        @BindView(R.id.tv_debit) TextView tvDebit;
        @BindView(R.id.tv_credit) TextView tvCredit;

        ViewHolder(View itemView) {
            super(itemView);
            // Binding here resolves the four views once per holder, not once per bind.
            ButterKnife.bind(this, itemView);
        }
    }
}
