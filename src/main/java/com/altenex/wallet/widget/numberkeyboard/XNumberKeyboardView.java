/*
 * Builds the whole pad in code in the constructor: a vertical layout of four row layouts, each
 * holding three equally weighted key views. The 1dp margins between them let the grey background
 * show through as divider lines. Each key has its own click listener, which reads the current pad
 * listener at click time.
 */
package com.altenex.wallet.widget.numberkeyboard;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

/**
 * Number pad for PIN entry in place of the system keyboard: four rows of three keys,
 * 1 2 3 / 4 5 6 / 7 8 9 / (blank) 0 delete. Each press of a digit or of delete is reported to the
 * {@link OnNumberKeyboardListener}; the blank key does nothing.
 */
public class XNumberKeyboardView extends LinearLayout {

    /**
     * Key code of the delete key.
     */
    public static final int KEYCODE_DELETE = -12;

    /**
     * Label of the delete key; createKey compares against it to tell delete apart from the digits.
     */
    private static final String DELETE = "删除";
    /**
     * Read row by row at index row*3+column; row 3, column 2 gives index 11, the delete key, and
     * the empty string at index 9 is the blank key.
     */
    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", DELETE};
    private static final int KEY_HEIGHT_DP = 54;
    private static final int DIVIDER_DP = 1;

    private OnNumberKeyboardListener onNumberKeyboardListener;

    public XNumberKeyboardView(Context context) {
        this(context, null);
    }

    public XNumberKeyboardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(0xFFD2D5DB);
        int divider = dp(DIVIDER_DP);
        // Each row is 54dp high with a 1dp top margin, so a grey strip shows above every row.
        for (int row = 0; row < 4; row++) {
            LinearLayout line = new LinearLayout(context);
            line.setOrientation(HORIZONTAL);
            LayoutParams lineParams = new LayoutParams(LayoutParams.MATCH_PARENT, dp(KEY_HEIGHT_DP));
            lineParams.topMargin = divider;
            addView(line, lineParams);
            for (int column = 0; column < 3; column++) {
                LayoutParams keyParams = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
                // Only columns 1 and 2 get a left margin, which gives two vertical dividers per
                // row and none at the edges.
                if (column > 0) {
                    keyParams.leftMargin = divider;
                }
                line.addView(createKey(context, KEYS[row * 3 + column]), keyParams);
            }
        }
    }

    public void setOnNumberKeyboardListener(OnNumberKeyboardListener onNumberKeyboardListener) {
        this.onNumberKeyboardListener = onNumberKeyboardListener;
    }

    private TextView createKey(Context context, final String key) {
        TextView keyView = new TextView(context);
        keyView.setGravity(Gravity.CENTER);
        keyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        keyView.setTextColor(Color.BLACK);
        keyView.setText(key);
        if (key.isEmpty()) {
            // the blank key
            keyView.setBackgroundColor(0xFFD2D5DB);
            return keyView;
        }
        keyView.setBackgroundColor(Color.WHITE);
        final boolean delete = DELETE.equals(key);
        if (delete) {
            keyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            keyView.setBackgroundColor(0xFFD2D5DB);
        }
        keyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time, so the listener may be set or replaced after the pad is
                // built; with none set, presses are dropped.
                if (onNumberKeyboardListener == null) {
                    return;
                }
                if (delete) {
                    onNumberKeyboardListener.onNumberKey(KEYCODE_DELETE, "");
                } else {
                    // The key's first char as an int code: "7" gives 55.
                    onNumberKeyboardListener.onNumberKey(key.charAt(0), key);
                }
            }
        });
        return keyView;
    }

    private int dp(int value) {
        // The cast drops the fraction: 1dp at density 2.75 gives 2px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
