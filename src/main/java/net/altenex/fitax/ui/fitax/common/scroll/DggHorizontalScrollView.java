/*
 * A HorizontalScrollView that passes each change of its scroll position to one listener. The
 * listener can use it to move another view to the same offset.
 */
package net.altenex.fitax.ui.fitax.common.scroll;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * 可监听滚动位置的 HorizontalScrollView，用于让两个横向表格同步滚动。
 */
public class DggHorizontalScrollView extends HorizontalScrollView {

    private ScrollViewListener scrollViewListener;

    public DggHorizontalScrollView(Context context) {
        super(context);
    }

    public DggHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        // With no listener set, the scroll still happens. Setting a listener replaces the previous
        // one.
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }

    /**
     * 滚动位置变化回调。
     */
    public interface ScrollViewListener {
        /**
         * x and y are the new scroll offsets, and oldx and oldy are the previous ones.
         */
        void onScrollChanged(DggHorizontalScrollView scrollView, int x, int y, int oldx, int oldy);
    }
}
