/*
 * Renders each bill image URL as a clickable picture row in a MultiType list. onCreateViewHolder
 * inflates item_bill_picture for the RecyclerView to attach. onBindViewHolder loads the URL
 * through GlideUtil and sets a fresh click handler. That handler forwards the bound URL to the
 * listener given at construction.
 */
package net.altenex.fitax.ui.fitax.finance.voucherbill.billlist.fragment.vb;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import me.drakeet.multitype.ItemViewBinder;

import net.altenex.fitax.R;
import net.altenex.fitax.ui.fitax.common.callback.OnItemClickListener;
import net.altenex.fitax.ui.fitax.util.GlideUtil;

/**
 * One bill picture of the bill list, given by its image URL; a click hands the URL to the
 * listener.
 */
public class BillViewBinder extends ItemViewBinder<String, BillViewBinder.ViewHolder> {

    /**
     * May be null; clicks are then ignored.
     */
    private final OnItemClickListener<String> onItemClickListener;

    public BillViewBinder(OnItemClickListener<String> listener) {
        this.onItemClickListener = listener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_bill_picture, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull String url) {
        // Both image arguments get image_nobill, so the row shows that same picture whichever of
        // the two GlideUtil uses.
        GlideUtil.getInstance().loadImage(holder.itemView.getContext(), url, holder.ivBill, R.mipmap.image_nobill, R.mipmap.image_nobill);
        // Set on every bind so a recycled row reports the URL it shows now.
        holder.itemView.setOnClickListener(v -> {
            // The check runs at click time, so a null listener only disables clicks and never
            // fails a bind.
            if (onItemClickListener != null) {
                onItemClickListener.onItemClicked(url);
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_bill) ImageView ivBill;

        ViewHolder(View itemView) {
            super(itemView);
            // ivBill is resolved once per holder and reused on every rebind.
            ButterKnife.bind(this, itemView);
        }
    }
}
