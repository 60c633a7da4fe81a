package net.altenex.dialog.bubble;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * Size helpers of the bubble dialog.
 */
public class Util {

    /**
     * Converts dp to whole px, rounding to the nearest pixel.
     */
    public static int dpToPx(Context context, float dp) {
        // Example: at density 2.75, 4dp is 11px and 8dp is 22px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    /**
     * Screen width and height in px, as {width, height}.
     */
    public static int[] getScreenWH(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Follows the current orientation, so width and height swap on rotation.
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }

    /**
     * Height of the status bar in px, read from the system dimension; 0 when the system has none.
     */
    public static int getStatusHeight(Context context) {
        Resources resources = context.getResources();
        // getIdentifier gives 0 when the name is not found.
        int resId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? resources.getDimensionPixelSize(resId) : 0;
    }
}
