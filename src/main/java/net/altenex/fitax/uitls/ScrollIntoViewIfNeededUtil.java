/*
 * Keeps an activity's content view sized to the window as the soft keyboard opens and closes. A
 * static entry point builds an instance that finds the first child of the android.R.id.content
 * frame, optionally paints the frame's background, and registers a global-layout listener on that
 * child. On each layout pass the listener compares the visible window height with the last one
 * seen; on a change it rewrites the child's FrameLayout height and requests a new layout. A static
 * map of listeners per activity lets a later call on the same activity swap out the earlier
 * listener, which is how canlce turns shrinking off.
 */
package net.altenex.fitax.uitls;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

public class ScrollIntoViewIfNeededUtil {
    /**
     * WeakHashMap holds its keys weakly and the values are WeakReferences, so the map keeps
     * neither a finished activity nor its listener alive; the view tree observer is what holds the
     * listener strongly.
     */
    private static final Map<Activity, WeakReference<ViewTreeObserver.OnGlobalLayoutListener>> LISTENERS = new WeakHashMap<>();
    private View mChildOfContent;
    private int usableHeightPrevious;
    private FrameLayout.LayoutParams frameLayoutParams;

    /**
     * @param activity 最外层Activity 背景颜色为#ffffff
     */
    public static void assistActivity(Activity activity) {
        new ScrollIntoViewIfNeededUtil(activity, "#ffffff", true);
    }

    /**
     * @param activity
     * @param color    最外层Activity背景颜色
     */
    public static void assistActivity(Activity activity, String color) {
        new ScrollIntoViewIfNeededUtil(activity, color, true);
    }


    /**
     * Registers a listener with shrinkForKeyboard false, which replaces any earlier listener for
     * this activity; it also sets the frame background to white.
     */
    public static void canlce(Activity activity) {
        new ScrollIntoViewIfNeededUtil(activity, "#ffffff", false);
    }

    private ScrollIntoViewIfNeededUtil(final Activity activity, String color, boolean shrinkForKeyboard) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        // An empty or null color leaves the background as it is; a string that Color.parseColor
        // cannot read throws IllegalArgumentException.
        if (!TextUtils.isEmpty(color)) {
            content.setBackgroundColor(Color.parseColor(color));
        }
        mChildOfContent = content.getChildAt(0);
        ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver
                .OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                possiblyResizeChildOfContent(activity, shrinkForKeyboard);
            }
        };
        // put returns the previous entry, so the old listener is detached before the new one is
        // added; without this step two listeners would both rewrite the height on every layout.
        WeakReference<ViewTreeObserver.OnGlobalLayoutListener> previous = LISTENERS.put(activity, new WeakReference<>(listener));
        ViewTreeObserver.OnGlobalLayoutListener previousListener = previous == null ? null : previous.get();
        if (previousListener != null) {
            mChildOfContent.getViewTreeObserver().removeOnGlobalLayoutListener(previousListener);
        }
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(listener);
        // The cast holds because this child's parent is the content FrameLayout.
        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent
                .getLayoutParams();
    }

    private void possiblyResizeChildOfContent(Activity activity, boolean shrinkForKeyboard) {
        int usableHeightNow = computeUsableHeight();
        // usableHeightPrevious starts at 0, so the first layout pass always sets a height; later
        // passes with an unchanged visible height do nothing.
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = mChildOfContent
                    .getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // A difference of more than a quarter of the root height is taken to mean the keyboard
            // is shown. Example: root 2000 px and visible frame 1200 px give a difference of 800
            // px, which exceeds 500.
            if (heightDifference > (usableHeightSansKeyboard / 4)) {
                if (shrinkForKeyboard) {
                    // With shrinkForKeyboard set, the child shrinks to the visible height. In the
                    // example above that gives 2000 - 800 = 1200 px.
                    frameLayoutParams.height = usableHeightSansKeyboard
                            - heightDifference;
                } else {
                    // With shrinkForKeyboard cleared, the keyboard case uses the same full-height rules
                    // as the no-keyboard branch, so the content never shrinks.
                    if (PushManagerUtils.isMIUI()) {
                        if (!AndroidUtils.isAllScreenDevice(activity)) {
                            frameLayoutParams.height = DensityUtil.getFullActivityHeight(activity);
                        } else {
                            frameLayoutParams.height = DensityUtil.getMobileHeight(activity) + DensityUtil.getMiSupplementHeight(activity);
                        }
                    } else {
                        if (DensityUtil.navgationbarIsOpen(activity)) {
                            frameLayoutParams.height = DensityUtil.getFullActivityHeight(activity) - DensityUtil.getNavigationBarHeight(activity);
                        } else {
                            frameLayoutParams.height = DensityUtil.getFullActivityHeight(activity);

                        }
                    }
                }
            } else {
                LogUitls.logD("height", "DensityUtil.getMobileHeight (activity):" + DensityUtil.getMobileHeight(activity));
                if (PushManagerUtils.isMIUI()) {
                    if (!AndroidUtils.isAllScreenDevice(activity)) {
                        frameLayoutParams.height = DensityUtil.getFullActivityHeight(activity);
                    } else {
                        frameLayoutParams.height = DensityUtil.getMobileHeight(activity) + DensityUtil.getMiSupplementHeight(activity);
                    }
                } else {
                    if (DensityUtil.navgationbarIsOpen(activity)) {
                        frameLayoutParams.height = DensityUtil.getFullActivityHeight(activity) - DensityUtil.getNavigationBarHeight(activity);
                    } else {
                        frameLayoutParams.height = DensityUtil.getFullActivityHeight(activity);
                    }

                }


            }
            // Changing the params alone does not resize the view; requestLayout applies the new
            // height, and the layout pass it triggers is skipped by the height check because the
            // visible frame has not changed.
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }

    /**
     * Height of the window's visible frame, which leaves out the area the keyboard covers.
     */
    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        return (r.bottom - r.top);
    }
}
