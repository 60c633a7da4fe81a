/*
 * Stand-in for AndroidAutoSize: me.jessyan.autosize.utils.LogUtils, log lines under the
 * library's tag.
 */
package me.jessyan.autosize.utils;

import android.util.Log;

/**
 * Writes to the Android log under the tag "AndroidAutoSize".
 */
public final class LogUtils {

    private static final String TAG = "AndroidAutoSize";

    private LogUtils() {
    }

    public static void d(String message) {
        Log.d(TAG, message);
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }
}
