package net.altenex.fitax.ui.fitax.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen size and unit conversion.
 */
public class ScreenSizeUtil {

    private ScreenSizeUtil() {
    }

    /**
     * dp to px for the context's density, rounded to the nearest pixel: 12dp at density 3 gives
     * 36.
     */
    public static int Dp2Px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds half up: 10.5dp at density 1.5 is 15.75, which gives
        // 16.
        return (int) (dp * density + 0.5f);
    }

    /**
     * Width of the display in pixels, in the current orientation.
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }
}
