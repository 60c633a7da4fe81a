/*
 * Shows one wage table header as a single title cell. The adapter inflates a cell for each new
 * holder, and each bind writes the header's value into it. Unlike the data cells, it adds no row
 * shading.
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
 * One column title of the wage table: the header's display text.
 */
public class WagesDeclareTitleItemViewBinder extends ItemViewBinder<WageNewResp.Header, WagesDeclareTitleItemViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflated with the parent's layout params but left unattached; the RecyclerView adds the
        // view.
        View root = inflater.inflate(R.layout.item_wages_title_cell, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull WageNewResp.Header header) {
        // Only the header's value is shown, and a recycled holder gets its text replaced on each
        // bind.
        holder.tvCell.setText(header.value);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_cell) TextView tvCell;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
