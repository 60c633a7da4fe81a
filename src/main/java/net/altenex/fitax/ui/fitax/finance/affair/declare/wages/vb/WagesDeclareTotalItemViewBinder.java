/*
 * Shows one column's total as a cell of the wage table's total row. It takes the same header type
 * as the title cells. Each bind writes only that item's value into the cell's text view, so the
 * cell shows whatever total the item carries.
 */
package net.altenex.fitax.ui.fitax.finance.affair.declare.wages.vb;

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
import net.altenex.fitax.ui.fitax.data.resp.WageNewResp;

/**
 * One cell of the wage table's total row: the total given for that column.
 */
public class WagesDeclareTotalItemViewBinder extends ItemViewBinder<WageNewResp.Header, WagesDeclareTotalItemViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Uses its own total cell layout, inflated unattached so the RecyclerView can add it.
        View root = inflater.inflate(R.layout.item_wages_total_cell, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull WageNewResp.Header total) {
        holder.tvCell.setText(total.value);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_cell) TextView tvCell;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binds tvCell by id from the inflated cell, so the layout must hold a view with that
            // id.
            ButterKnife.bind(this, itemView);
        }
    }
}
