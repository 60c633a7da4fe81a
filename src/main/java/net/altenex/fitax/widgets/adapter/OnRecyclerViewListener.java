/*
 * Callback for a click on a list item, given the view and its position.
 */
package net.altenex.fitax.widgets.adapter;

import android.view.View;

public interface OnRecyclerViewListener {
    void onItemClick(View v, int position);
}
