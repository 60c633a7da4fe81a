package com.altenex.wallet.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Soft keyboard helper.
 */
public class KeyBroadManager {

    /**
     * Closes the soft keyboard of the window that view belongs to; nothing happens when the view
     * is null.
     */
    public static void hideKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            // The window token ties the request to the view's window. Flag 0 adds no condition on
            // hiding the keyboard.
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
