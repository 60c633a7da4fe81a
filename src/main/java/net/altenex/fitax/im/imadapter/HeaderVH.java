/*
 * Wraps a header row view for a RecyclerView; no child views are looked up or cached.
 */
package net.altenex.fitax.im.imadapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class HeaderVH extends RecyclerView.ViewHolder {

    public HeaderVH(View itemView) {
        super(itemView);
    }
}
