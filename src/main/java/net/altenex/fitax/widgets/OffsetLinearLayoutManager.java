package net.altenex.fitax.widgets;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

/**
 * 记录每个条目高度的 LinearLayoutManager，条目高度不一时也能算出准确的竖直滚动距离。
 * <p>
 * heightMap maps an adapter position to the height of its item, filled in as items are laid out.
 */
public class OffsetLinearLayoutManager extends LinearLayoutManager {

    /**
     * Heights are keyed by adapter position. Only items that have been laid out at least once have
     * an entry.
     */
    public Map<Integer, Integer> heightMap = new HashMap<>();

    public OffsetLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            // Records the heights after every layout pass, so a rebind that changes an item's
            // height updates its entry.
            heightMap.put(getPosition(view), view.getHeight());
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Heights are read after the scroll, so items that the scroll brought in are included.
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            heightMap.put(getPosition(view), view.getHeight());
        }
        return scrolled;
    }

    /**
     * The heights of the items above the first visible one plus how far that one is scrolled out.
     */
    @Override
    public int computeVerticalScrollOffset(RecyclerView.State state) {
        if (getChildCount() == 0) {
            return 0;
        }
        int firstPosition = findFirstVisibleItemPosition();
        View firstView = findViewByPosition(firstPosition);
        if (firstView == null) {
            return 0;
        }
        // The first item's top is at 0 or above the top edge. Negating it gives the hidden part,
        // e.g. a top at -30px adds 30.
        int offset = -(int) firstView.getY();
        for (int i = 0; i < firstPosition; i++) {
            Integer height = heightMap.get(i);
            // An item that was never laid out counts as 0, so the offset falls short until it has
            // been seen once.
            offset += height == null ? 0 : height;
        }
        return offset;
    }
}
