/*
 * Lets the header of a CoordinatorLayout app bar stretch when a touch drag keeps going down after
 * the bar is fully expanded. onLayoutChild records the resting sizes, and onNestedPreScroll turns
 * drags into the pulled distance. apply maps that distance to the header's scale and the bar's
 * height, and onStopNestedScroll animates it back to zero. The zooming and recovering flags are
 * shared: while either is set, layout does not re-measure, and the listener hears onStart when a
 * zoom begins and onEnd when it ends.
 */
package net.altenex.fitax.ui.fitax.common.behavior;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

/**
 * AppBarLayout 下拉放大：AppBarLayout 完全展开后继续下拉时，头部（AppBarLayout 的第一个子 View）
 * 按下拉距离放大、AppBarLayout 随之变高；松手后回弹。放大开始时回调 onStart，回弹结束时回调 onEnd。
 */
public class AppbarZoomBehavior extends AppBarLayout.Behavior {

    /** Maximum pull, as a share of the app bar's height. */
    private static final float MAX_ZOOM_RATIO = 0.5f;
    /**
     * Milliseconds the spring-back animation takes to bring pulled back to 0.
     */
    private static final long RECOVER_DURATION = 200;

    private AppBarLayout appBarLayout;
    private View zoomView;
    private int appBarHeight;
    private int zoomViewHeight;
    /**
     * Extra distance the bar is stretched by, clamped between 0 and half of appBarHeight.
     */
    private float pulled;
    private boolean zooming;
    private boolean recovering;
    private Listener listener;

    public AppbarZoomBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull AppBarLayout abl, int layoutDirection) {
        boolean handled = super.onLayoutChild(parent, abl, layoutDirection);
        // Sizes are captured only at rest; otherwise the stretched height of a layout pass during
        // a zoom would become the new base.
        if (!zooming && !recovering) {
            appBarLayout = abl;
            appBarHeight = abl.getHeight();
            zoomView = abl.getChildCount() > 0 ? abl.getChildAt(0) : null;
            zoomViewHeight = zoomView == null ? 0 : zoomView.getHeight();
        }
        return handled;
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout parent, @NonNull AppBarLayout child,
                                       @NonNull View directTargetChild, View target, int nestedScrollAxes, int type) {
        // A new touch drag stops a running recovery where it is.
        if (type == ViewCompat.TYPE_TOUCH) {
            // The recovery animator sees the cleared flag on its next frame and cancels itself,
            // leaving pulled and zooming as they are, so the drag carries on from there without a
            // second onStart.
            recovering = false;
        }
        return super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type);
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child,
                                  @NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        // The bottom reaches appBarHeight only when the bar shows in full; once it has been
        // scrolled partly away, the bottom is smaller.
        boolean fullyExpanded = child.getBottom() >= appBarHeight;
        // Only touch drags zoom. A downward drag (dy < 0) on a fully expanded bar grows the pull,
        // and an upward drag shrinks an existing pull before the bar can collapse; flings get the
        // default handling.
        if (zoomView != null && type == ViewCompat.TYPE_TOUCH && appBarHeight > 0
                && ((dy < 0 && fullyExpanded) || (dy > 0 && pulled > 0))) {
            zoom(dy);
            // The whole dy is marked consumed, so the scrolling child does not also move, even
            // when the clamp used only part of it.
            consumed[1] = dy;
        } else {
            super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        }
    }

    private void zoom(int dy) {
        if (!zooming) {
            zooming = true;
            if (listener != null) {
                listener.onStart();
            }
        }
        // dy is negative for a downward drag, so subtracting it grows the pull. With appBarHeight
        // 400 the cap is 200: pulled 190 and dy -30 give 220, clamped to 200; then dy 50 gives
        // 150.
        pulled = Math.max(0, Math.min(pulled - dy, appBarHeight * MAX_ZOOM_RATIO));
        apply(pulled);
    }

    /**
     * Scales the header from its top and stretches the app bar by the pulled distance.
     */
    private void apply(float distance) {
        // The scale grows by the pull as a share of the header height: header 300 and distance 150
        // give 1.5. The max with 1 avoids a division by zero before the header is measured.
        float scale = 1f + distance / Math.max(1, zoomViewHeight);
        zoomView.setPivotX(zoomView.getWidth() / 2f);
        // Pivoting at the top centre keeps the header's top edge in place, so it grows downward
        // and evenly to both sides.
        zoomView.setPivotY(0);
        zoomView.setScaleX(scale);
        zoomView.setScaleY(scale);
        // The bar is resized without a layout pass, on top of the recorded resting height, so a
        // distance of 0 restores it exactly.
        appBarLayout.setBottom(appBarLayout.getTop() + appBarHeight + (int) distance);
    }

    @Override
    public void onStopNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout abl,
                                   @NonNull View target, int type) {
        // A drag that left a pull springs back; one that never pulled, or pushed the pull back to
        // 0, ends the zoom at once.
        if (pulled > 0) {
            recover();
        } else {
            finishZoom();
        }
        super.onStopNestedScroll(coordinatorLayout, abl, target, type);
    }

    private void recover() {
        recovering = true;
        ValueAnimator animator = ValueAnimator.ofFloat(pulled, 0f).setDuration(RECOVER_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (!recovering) {
                    animation.cancel();
                    return;
                }
                pulled = (float) animation.getAnimatedValue();
                apply(pulled);
                // The last frame reaches 0, which clears recovering and reports onEnd.
                if (pulled <= 0) {
                    recovering = false;
                    finishZoom();
                }
            }
        });
        animator.start();
    }

    private void finishZoom() {
        // The guard makes onEnd fire once per zoom, even when a stop arrives after the zoom has
        // already finished.
        if (zooming) {
            zooming = false;
            if (listener != null) {
                listener.onEnd();
            }
        }
    }

    /**
     * 放大开始与回弹结束的回调。
     */
    public interface Listener {
        void onStart();

        void onEnd();
    }
}
