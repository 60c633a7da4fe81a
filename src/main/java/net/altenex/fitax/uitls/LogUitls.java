package net.altenex.fitax.uitls;

import android.util.Log;

import net.altenex.fitax.BuildConfig;

/**
 * Debug logging that is silent in release builds. A null tag or message is logged as "null"
 * instead of failing.
 */
public class LogUitls {

    /**
     * Logging is on only in debug builds.
     */
    private static final boolean isDebug = BuildConfig.DEBUG;

    public static void logD(String tag, String msg) {
        if (isDebug) {
            Log.d(String.valueOf(tag), String.valueOf(msg));
        }
    }

    public static void logE(String tag, String msg) {
        if (isDebug) {
            Log.e(String.valueOf(tag), String.valueOf(msg));
        }
    }

    public static void logI(String tag, String msg) {
        if (isDebug) {
            Log.i(String.valueOf(tag), String.valueOf(msg));
        }
    }
}
