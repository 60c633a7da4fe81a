/*
 * Sends info and error lines to the Android log under one tag, and a null message is logged as
 * "null".
 */
package com.altenex.dggim.utils;

import android.util.Log;

/**
 * 日志工具：IM SDK 的日志都写在同一个 tag 下.
 */
public class LogUtils {

    private static final String TAG = "DggIM";

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
