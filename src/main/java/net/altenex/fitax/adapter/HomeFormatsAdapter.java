/*
 * Adapter over strings built on the shared recycler base; bindData is empty, so rows show the
 * inflated layout and no string is written into them.
 */
package net.altenex.fitax.adapter;

import android.content.Context;

import net.altenex.fitax.widgets.recycler.BaseRecyclerViewAdapter;
import net.altenex.fitax.widgets.recycler.BaseViewHolder;

public class HomeFormatsAdapter extends BaseRecyclerViewAdapter<String> {

    public HomeFormatsAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    protected void bindData(BaseViewHolder holder, String data, int position) {

    }
}
