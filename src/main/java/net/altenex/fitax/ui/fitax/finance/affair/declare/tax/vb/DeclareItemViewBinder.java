/*
 * Turns each tax item of a declaration into one list row. The multitype adapter calls
 * onCreateViewHolder when it needs a new row and onBindViewHolder for each item. The holder keeps
 * the row's two text views, so binding only has to set their text.
 */
package net.altenex.fitax.ui.fitax.finance.affair.declare.tax.vb;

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
import net.altenex.fitax.ui.fitax.data.resp.PayTaxesResp;

/**
 * One tax of the declaration: its name and amount as sent.
 */
public class DeclareItemViewBinder extends ItemViewBinder<PayTaxesResp.PayTaxItem, DeclareItemViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The row is inflated with the parent's layout params but is not attached, because the
        // RecyclerView adds the row itself.
        View root = inflater.inflate(R.layout.item_declare, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull PayTaxesResp.PayTaxItem item) {
        holder.tvTaxName.setText(item.taxName);
        holder.tvAmount.setText(item.amount);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_tax_name) TextView tvTaxName;
        @BindView(R.id.tv_amount) TextView tvAmount;

        ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from the row's views by id; they stay null until this
            // runs.
            ButterKnife.bind(this, itemView);
        }
    }
}
