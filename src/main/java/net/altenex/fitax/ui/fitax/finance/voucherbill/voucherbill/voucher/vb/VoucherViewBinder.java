/*
 * Renders one AccountingVoucherItems entry of a voucher cover as a row in a MultiType list.
 * onCreateViewHolder inflates item_voucher for the RecyclerView to attach. The ViewHolder finds
 * its four text views once, and onBindViewHolder writes the entry's summary, subject name and both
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
import net.altenex.fitax.ui.fitax.data.resp.VoucherCoverResp;

/**
 * One entry line of an accounting voucher: summary, subject, debit and credit amount as sent.
 */
public class VoucherViewBinder extends ItemViewBinder<VoucherCoverResp.AccountingVoucherVOS.AccountingVoucherItems, VoucherViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_voucher, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull VoucherCoverResp.AccountingVoucherVOS.AccountingVoucherItems item) {
        // Each bind rewrites all four views, so a recycled row never shows text left over from
        // another entry.
        holder.tvSummary.setText(item.summary);
        holder.tvSubject.setText(item.subjectName);
        holder.tvDebit.setText(item.debitAmount);
        holder.tvCredit.setText(item.creditAmount);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_summary) TextView tvSummary;
        @BindView(R.id.tv_subject) TextView tvSubject;
        @BindView(R.id.tv_debit) TextView tvDebit;
        @BindView(R.id.tv_credit) TextView tvCredit;

        ViewHolder(View itemView) {
            super(itemView);
            // The views are looked up once here, when the holder is made, and reused on every
            // bind.
            ButterKnife.bind(this, itemView);
        }
    }
}
