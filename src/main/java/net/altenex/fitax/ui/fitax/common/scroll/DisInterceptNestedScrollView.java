/*
 * A NestedScrollView that asks its parent not to intercept from touch down onward. On each move it
 * keeps that request only while it can still scroll in the drag's direction, and on up or cancel
 * it lets the parent intercept again.
 */
package net.altenex.fitax.ui.fitax.common.scroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

import androidx.core.widget.NestedScrollView;

/**
 * 不让外层拦截自身滑动的 NestedScrollView：手指按下后，只要自己还能朝拖动方向滚动，
 * 就请求父布局不要拦截触摸事件。
 */
public class DisInterceptNestedScrollView extends NestedScrollView {

    /**
     * Y of the last event seen, so each move is compared with the previous move, not with the down
     * point.
     */
    private float lastY;

    public DisInterceptNestedScrollView(Context context) {
        super(context);
    }

    public DisInterceptNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        ViewParent parent = getParent();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - lastY;
                lastY = ev.getY();
                // A drag down scrolls toward the top (direction -1), a drag up toward the bottom.
                boolean canScroll = dy == 0 || canScrollVertically(dy > 0 ? -1 : 1);
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(canScroll);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(false);
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
