package net.altenex.fitax.ui.fitax.util;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

/**
 * Sizes views after the screen.
 */
public class ScreenUtils {

    private ScreenUtils() {
    }

    /**
     * The view's layout params resized to a square as wide as the screen, e.g. 1080 x 1080 on a
     * 1080px wide screen; the caller sets them back on the view.
     */
    public static ViewGroup.LayoutParams getWidthPixels(Activity activity, View view) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        int width = metrics.widthPixels;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // A view not yet added to a parent has no params, so plain ViewGroup params are created
        // and returned.
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, width);
        }
        // Existing params are changed in place, so the view's own params already hold the new
        // size; setting them back triggers the layout.
        params.width = width;
        params.height = width;
        return params;
    }
}
