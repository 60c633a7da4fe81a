/*
 * Lists the score details one line per item. Each bind copies the item's reason and score into the
 * row's two text views unchanged. The holder keeps both views, so nothing is looked up again while
 * scrolling.
 */
package net.altenex.fitax.ui.fitax.finance.condition.finance.vb;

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
import net.altenex.fitax.ui.fitax.data.resp.FinanceResp;

/**
 * One line of the score details: the reason and the score it gives, as sent.
 */
public class ScoreDetailsViewBinder extends ItemViewBinder<FinanceResp.ScoreItems, ScoreDetailsViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflated unattached with the parent's layout params, as the RecyclerView adds the row.
        View root = inflater.inflate(R.layout.item_score_details, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull FinanceResp.ScoreItems item) {
        holder.tvReason.setText(item.reason);
        holder.tvScore.setText(item.score);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_reason) TextView tvReason;
        @BindView(R.id.tv_score) TextView tvScore;

        ViewHolder(View itemView) {
            super(itemView);
            // Binds tvReason and tvScore by id, so the layout must contain both.
            ButterKnife.bind(this, itemView);
        }
    }
}
