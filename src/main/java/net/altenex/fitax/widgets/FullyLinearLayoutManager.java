package net.altenex.fitax.widgets;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * 嵌在滚动容器里的竖直列表用：列表按全部条目的高度撑开，自身不滚动，由外层负责滚动。
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context, VERTICAL, false);
    }

    /**
     * The list measures to the height of all its items.
     */
    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    /**
     * Drags go to the enclosing scroll view.
     */
    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
