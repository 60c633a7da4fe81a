package net.altenex.fitax.ui.fitax.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.view.Display;
import android.view.View;

/**
 * Window, status bar and navigation bar measurements.
 */
public class WindowUtil {

    private WindowUtil() {
    }

    /**
     * Whether the device is configured with an on-screen navigation bar (the platform's
     * config_showNavigationBar); false when the platform does not say.
     */
    public static boolean checkDeviceHasNavigationBar(Context context) {
        Resources resources = context.getResources();
        // Looked up by name in the "android" package; an id of 0 means the platform has no such
        // resource.
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        // This reflects the configuration, not whether a bar is showing now; some devices let the
        // user hide it.
        return id > 0 && resources.getBoolean(id);
    }

    /**
     * Whether a navigation bar currently takes space at the bottom: the real display is taller
     * than the area given to the window's display.
     */
    public static boolean hasBottomNaviBar(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        Point realSize = new Point();
        // getSize leaves out system decorations such as the navigation bar, while getRealSize is
        // the whole panel. For example, 2340 real against 2214 given means a 126px bar. In
        // landscape the bar may sit at the side, so the heights match and the result is false.
        display.getSize(size);
        display.getRealSize(realSize);
        return realSize.y > size.y;
    }

    /**
     * Height of the navigation bar from the platform dimension, or 0 when there is none.
     */
    public static int getNavigationBarHeight(Context context) {
        return getPlatformDimension(context, "navigation_bar_height");
    }

    /**
     * Height of the status bar from the platform dimension, or 0 when there is none.
     */
    public static int getStatusBarHeight(Context context) {
        return getPlatformDimension(context, "status_bar_height");
    }

    /**
     * Width and height of the window's display area, in pixels: index 0 width, index 1 height.
     */
    public static int[] getWindowSize(Activity activity) {
        Point size = new Point();
        // This is the area given to the window, without the navigation bar; see hasBottomNaviBar.
        activity.getWindowManager().getDefaultDisplay().getSize(size);
        return new int[]{size.x, size.y};
    }

    /**
     * Position of the view's top-left corner in its window: index 0 x, index 1 y.
     */
    public static int[] getViewLocationInWindow(View view) {
        int[] location = new int[2];
        // These are window coordinates, not screen coordinates; they differ when the window itself
        // is offset, such as a dialog.
        view.getLocationInWindow(location);
        return location;
    }

    private static int getPlatformDimension(Context context, String name) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier(name, "dimen", "android");
        // Rounded to whole pixels. The resource value comes back even when the bar is hidden at
        // the moment.
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
