/*
 * Draws the date row that opens a day's group of affairs. Each bound string is put unchanged into
 * the row's day text view, with no parsing or formatting.
 */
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

/**
 * Header of one day's group of affairs: the day's date as sent.
 */
public class AffairDayViewBinder extends ItemViewBinder<String, AffairDayViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflated unattached with the parent's layout params, since the RecyclerView adds the
        // row.
        View root = inflater.inflate(R.layout.item_affair_day, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull String date) {
        holder.tvDay.setText(date);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_day) TextView tvDay;

        ViewHolder(View itemView) {
            super(itemView);
            // Fills tvDay from the row by id once, so binding needs no lookup.
            ButterKnife.bind(this, itemView);
        }
    }
}
