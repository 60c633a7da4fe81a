/*
 * Builds a new toast view in code for every call. show drops empty or null text, then hands the
 * work to ToastUtils.runOnMain. That work builds the view with buildView and shows it centred for
 * the short duration. An icon id of 0 means text only, which is what the one-argument showShort
 * passes.
 */
package net.altenex.dggutil;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * The app's toast: white text on a dark rounded box in the middle of the screen, with an icon
 * above the text when one is given (success, hint, failure).
 */
public class DggToastUtils {

    public static void showShort(String text) {
        show(0, text);
    }

    /**
     * @param iconRes drawable shown above the text
     */
    public static void showShort(int iconRes, String text) {
        show(iconRes, text);
    }

    private static void show(final int iconRes, final String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        ToastUtils.runOnMain(() -> {
            // Uses the application context, so callers need not pass a context or have an activity
            // open.
            Context context = Utils.getApp();
            Toast toast = new Toast(context);
            toast.setView(buildView(context, iconRes, text));
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        });
    }

    @SuppressWarnings("deprecation")
    private static LinearLayout buildView(Context context, int iconRes, String text) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int padding = dp(context, 16);
        layout.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        // ARGB with alpha CC: a mostly opaque black behind the white text.
        background.setColor(Color.parseColor("#CC000000"));
        background.setCornerRadius(dp(context, 8));
        layout.setBackgroundDrawable(background);

        // 0 is the no-icon value; any other id adds a 36dp icon with an 8dp gap below it, placed
        // above the text.
        if (iconRes != 0) {
            ImageView icon = new ImageView(context);
            icon.setImageResource(iconRes);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(context, 36), dp(context, 36));
            params.bottomMargin = dp(context, 8);
            layout.addView(icon, params);
        }

        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setGravity(Gravity.CENTER);
        layout.addView(textView);
        return layout;
    }

    private static int dp(Context context, float dp) {
        // The cast drops the fraction: 16dp at density 1.5 gives 24px, and 8dp at 2.75 gives 22px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }
}
