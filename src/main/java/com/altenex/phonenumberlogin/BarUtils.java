package com.altenex.phonenumberlogin;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar styling for the carrier login pages, which are not this module's own layouts: the
 * window's status bar is made transparent and a view of the wanted colour is laid under it.
 */
public class BarUtils {

    /**
     * Tag of the coloured view put under the status bar, so a second call recolours it.
     */
    private static final String TAG_STATUS_BAR = "TAG_STATUS_BAR";

    /**
     * Colours the status bar of the activity.
     *
     * @param isDecor true puts the coloured view into the window's decor view (over the whole
     *                page, for pages whose content is drawn by an SDK), false into the content
     *                frame
     * @return the coloured view
     */
    public static View setStatusBarColor(Activity activity, int color, boolean isDecor) {
        // Runs on every call, so the window draws the bar background and lays content under the
        // bar before the coloured view is placed.
        transparentStatusBar(activity);
        ViewGroup parent = isDecor
                ? (ViewGroup) activity.getWindow().getDecorView()
                : (ViewGroup) activity.findViewById(android.R.id.content);
        // Searches the parent and its descendants, so repeated calls recolour the existing view
        // instead of stacking new ones.
        View fakeStatusBarView = parent.findViewWithTag(TAG_STATUS_BAR);
        if (fakeStatusBarView == null) {
            fakeStatusBarView = new View(activity);
            fakeStatusBarView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight()));
            fakeStatusBarView.setTag(TAG_STATUS_BAR);
            // In a frame layout such as the content frame, a child added last draws over the
            // earlier ones.
            parent.addView(fakeStatusBarView);
        }
        fakeStatusBarView.setBackgroundColor(color);
        // Made visible again in case a caller hid the view returned by an earlier call.
        fakeStatusBarView.setVisibility(View.VISIBLE);
        return fakeStatusBarView;
    }

    /**
     * Dark status bar icons on a light bar (true) or light icons (false); Android 6+ only, the
     * icons stay light before.
     */
    public static void setStatusBarLightMode(Activity activity, boolean isLightMode) {
        // The light-status-bar flag only exists from Android 6 (API 23).
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        // Only the light-status-bar bit changes; other flags, such as those set by
        // transparentStatusBar, are kept.
        int vis = decorView.getSystemUiVisibility();
        if (isLightMode) {
            vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(vis);
    }

    /**
     * Height of the status bar in px.
     */
    private static int getStatusBarHeight() {
        // System resources give the platform's own dimension, independent of the app's theme.
        Resources resources = Resources.getSystem();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }

    private static void transparentStatusBar(Activity activity) {
        Window window = activity.getWindow();
        // setStatusBarColor has no effect while the translucent flag is set, and it needs the
        // window to draw the bar backgrounds.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decorView = window.getDecorView();
        int vis = decorView.getSystemUiVisibility();
        // Lays the content under the status bar, where the coloured view sits. LAYOUT_STABLE keeps
        // the insets from changing when the bars hide.
        decorView.setSystemUiVisibility(vis | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }
}
