package net.altenex.fitax.uitls;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

/**
 * Screen sizes and dp/px conversion. All sizes are in px unless the name says dp.
 */
public class DensityUtil {

    /**
     * dp to px, rounded to the nearest pixel.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to the nearest pixel. Example: 10 dp at density 2.75
        // gives 27.5 + 0.5, so 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Width of the usable display area.
     */
    public static int getMobileWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Height of the usable display area (without the navigation bar when one is shown).
     */
    public static int getMobileHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Height of the whole screen, status and navigation bars included.
     */
    public static int getFullActivityHeight(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        // getRealMetrics counts the status and navigation bars, unlike the resources' display
        // metrics.
        windowManager.getDefaultDisplay().getRealMetrics(metrics);
        return metrics.heightPixels;
    }

    /**
     * Height of the status bar as the system declares it; 0 when it declares none.
     */
    public static int getStatusBarHeight(Context context) {
        return getSystemDimension(context, "status_bar_height");
    }

    /**
     * Status bar height in dp, rounded to the nearest dp.
     */
    public static int getStatusBarHeightdp(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        // Example: 75 px at density 3 gives 25 dp.
        return (int) (getStatusBarHeight(context) / density + 0.5f);
    }

    /**
     * Height of the navigation bar as the system declares it; 0 when it declares none.
     */
    public static int getNavigationBarHeight(Context context) {
        return getSystemDimension(context, "navigation_bar_height");
    }

    /**
     * On MIUI with full-screen gestures on (global setting "force_fsg_nav_bar"), the part of the
     * screen that the display metrics leave out although no navigation bar is shown: the real
     * height minus the usable height. 0 when gestures are off.
     */
    public static int getMiSupplementHeight(Context context) {
        // A device without this setting reads as 0, meaning gestures are off.
        if (Settings.Global.getInt(context.getContentResolver(), "force_fsg_nav_bar", 0) == 0) {
            return 0;
        }
        // Never negative. Example: a real height of 2340 and a usable height of 2250 give 90.
        return Math.max(0, getFullActivityHeight(context) - getMobileHeight(context));
    }

    /**
     * Whether the activity shows a navigation bar: the window's navigation bar background view is
     * present and visible.
     */
    public static boolean navgationbarIsOpen(Activity activity) {
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        for (int i = 0; i < decorView.getChildCount(); i++) {
            View child = decorView.getChildAt(i);
            // The system draws this background view only for a window with a navigation bar; the
            // first view with this id decides.
            if (child.getId() == android.R.id.navigationBarBackground) {
                // The height check turns down a view that is visible but not laid out, or laid out
                // with no size.
                return child.getVisibility() == View.VISIBLE && child.getHeight() > 0;
            }
        }
        return false;
    }

    private static int getSystemDimension(Context context, String name) {
        Resources resources = context.getResources();
        // Looked up by name in the "android" package; getIdentifier returns 0 when the system does
        // not have it.
        int resourceId = resources.getIdentifier(name, "dimen", "android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }
}
