/*
 * Binds each score card from the item's percent and takes the card's title from the tab name array
 * by adapter position, not from the item. The name array is read from resources on every bind. The
 * percent feeds both the score text and the line progress bar.
 */
package net.altenex.fitax.ui.fitax.finance.condition.vb;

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
import net.altenex.fitax.ui.fitax.common.progress.SimpleLineProgress;

/**
 * One score card of the condition monitor. The cards are listed in the order of the monitor's
 * tabs, so a card's title is the tab name at its position (finance first, then tax).
 */
public class FinanceConditionMonitorViewBinder extends ItemViewBinder<FinanceConditionMonitor, FinanceConditionMonitorViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_finance_condition_monitor, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull FinanceConditionMonitor monitor) {
        String[] names = holder.itemView.getResources().getStringArray(R.array.finance_condition_monitor_tab_name);
        // The position can be RecyclerView.NO_POSITION (-1) while the holder is not in the
        // adapter. The check below gives an empty title for that case and for any card past the
        // array's end; with two names, position 2 shows no title.
        int position = getPosition(holder);
        holder.tvName.setText(position >= 0 && position < names.length ? names[position] : "");
        // The same percent is shown as text and set as the bar's progress, so the number and the
        // bar agree.
        holder.tvScore.setText(String.valueOf(monitor.percent));
        holder.pbScore.setProgress(monitor.percent);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name) TextView tvName;
        @BindView(R.id.tv_score) TextView tvScore;
        @BindView(R.id.pb_score) SimpleLineProgress pbScore;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
