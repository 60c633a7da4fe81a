package net.altenex.fitax.ui.fitax.finance.affair.fragment.vb;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import me.drakeet.multitype.ItemViewBinder;

import net.altenex.fitax.R;

/**
 * Closing row of one day's group of affairs; it shows no data of its own, only the group's end.
 */
public class AffairDayBottomViewBinder extends ItemViewBinder<MonthAffair, AffairDayBottomViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // All of the row's look comes from this layout, since nothing is bound into it.
        View root = inflater.inflate(R.layout.item_affair_day_bottom, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull MonthAffair monthAffair) {
        // Nothing to fill: the row marks where the group of monthAffair.day ends.
    }

    /**
     * Holds no views, because onBindViewHolder fills nothing.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
