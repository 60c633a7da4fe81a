/*
 * Wraps one inflated row view for BaseRecyclerViewAdapter, adding nothing to
 * RecyclerView.ViewHolder.
 */
package net.altenex.fitax.widgets.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * BaseRecyclerViewAdapter 的 ViewHolder。
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
