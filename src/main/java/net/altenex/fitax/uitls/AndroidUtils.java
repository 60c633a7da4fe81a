package net.altenex.fitax.uitls;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Bundle;
import android.view.WindowManager;

/**
 * Facts about this build and this device.
 */
public class AndroidUtils {

    /**
     * Manifest meta-data that names the distribution channel of the build.
     */
    private static final String CHANNEL_KEY = "UMENG_CHANNEL";

    /**
     * Screens at least this much taller than wide (e.g. 18.5:9, 19.5:9) count as full screen.
     */
    private static final float ALL_SCREEN_RATIO = 1.97f;

    /**
     * The build's distribution channel (market code) from the manifest's meta-data
     * UMENG_CHANNEL; empty when the manifest names none.
     */
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null) {
                // A numeric manifest value comes back as a number rather than a String, hence
                // String.valueOf below.
                Object channel = metaData.get(CHANNEL_KEY);
                if (channel != null) {
                    return String.valueOf(channel);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package should always be found; if it is not, the failure is logged
            // and "" returned.
            LogUitls.logE("AndroidUtils", e.getMessage());
        }
        return "";
    }

    /**
     * Whether the device has a full-screen display: its real size (bars included) has a long
     * side at least 1.97 times the short side.
     */
    public static boolean isAllScreenDevice(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            return false;
        }
        Point point = new Point();
        windowManager.getDefaultDisplay().getRealSize(point);
        // Using min and max makes the ratio the same in portrait and landscape.
        float width = Math.min(point.x, point.y);
        float height = Math.max(point.x, point.y);
        // width > 0 guards against a zero size, where the division would give Infinity. Example:
        // 1080x2340 gives 2.17, full screen; 1080x1920 gives 1.78, not.
        return width > 0 && height / width >= ALL_SCREEN_RATIO;
    }
}
