/*
 * A ViewHolder that caches child views by id in a SparseArray, so each id is looked up with
 * findViewById once per holder. getView returns the cached view or searches itemView. A missing id
 * is logged and returns null.
 */
package net.altenex.fitax.widgets.adapter;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import net.altenex.fitax.uitls.LogUitls;

/**
 * viewholder基类，可提高findviewbyid的效率
 */

public class RecyclerViewHolder extends RecyclerView.ViewHolder {

    private static final String TAG = RecyclerViewHolder.class.getSimpleName();
    private SparseArray<View> mHolder = null;

    public RecyclerViewHolder(View itemView) {
        super(itemView);
        mHolder = new SparseArray<>();
    }

    /**
     * The cast is unchecked, so the caller picks T. A wrong type fails with ClassCastException at
     * the caller's assignment.
     */
    public <T extends View> T getView(int id) {

        View childView = mHolder.get(id);
        if (null != childView) {
            return (T) childView;
        }

        childView = itemView.findViewById(id);
        // Misses are not cached, so asking again for an absent id repeats the search and the log
        // line.
        if (null == childView) {
           LogUitls.logE("no view that id is " ,String.valueOf(id));
            return null;
        }
        mHolder.put(id, childView);
        return (T) childView;
    }
}
