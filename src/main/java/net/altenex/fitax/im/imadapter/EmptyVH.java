/*
 * Wraps a row view for a RecyclerView without binding or looking up any child views.
 */
package net.altenex.fitax.im.imadapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class EmptyVH extends RecyclerView.ViewHolder {
    public EmptyVH(View itemView) {
        super(itemView);
    }
}
