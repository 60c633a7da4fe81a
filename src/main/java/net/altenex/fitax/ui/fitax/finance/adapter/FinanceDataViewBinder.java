/*
 * Renders FinanceDataItem entries as rows in a MultiType list. onCreateViewHolder inflates
 * item_finance_data without attaching it to the parent, and the ViewHolder fills its icon and name
 * fields through ButterKnife. onBindViewHolder then sets those views and sends row clicks to the
 * listener given at construction.
 */
package net.altenex.fitax.ui.fitax.finance.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import me.drakeet.multitype.ItemViewBinder;

import net.altenex.fitax.R;
import net.altenex.fitax.ui.fitax.common.callback.OnItemClickListener;
import net.altenex.fitax.ui.fitax.finance.entity.FinanceDataItem;

public class FinanceDataViewBinder extends ItemViewBinder<FinanceDataItem, FinanceDataViewBinder.ViewHolder> {


    /**
     * Receives the bound item on each row click. onClick calls it without a null check, so it must
     * be non-null.
     */
    private final OnItemClickListener<FinanceDataItem> onItemClickListener;

    public FinanceDataViewBinder(OnItemClickListener<FinanceDataItem> listener) {
        this.onItemClickListener = listener;
    }

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_finance_data, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, FinanceDataItem financeData) {
        holder.ivIcon.setBackgroundResource(financeData.drawableResId);
        holder.tvName.setText(financeData.name);

        // A new listener is made on each bind and captures this item, so a recycled row reports
        // the item it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClicked(financeData);
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.icon) ImageView ivIcon;
        @BindView(R.id.name) TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
