/*
 * Stand-in for the JPush SDK's JPushInterface (the JPush push service can't be reached from this
 * host). Alias operations take effect on the state kept here in the process: the alias that the
 * push service would target this device with.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

/**
 * Entry point of the push SDK: alias registration.
 */
public class JPushInterface {

    private static final String TAG = "JPushInterface";

    /**
     * The alias currently set for this device; null when none is set.
     */
    private static volatile String alias;

    /**
     * The number the launcher icon's badge shows.
     */
    private static volatile int badgeNumber;

    /**
     * Sets the alias that pushes address this device by, replacing the previous one.
     *
     * @param sequence the caller's number for this operation, echoed in the log
     */
    public static void setAlias(Context context, int sequence, String alias) {
        // Stored at once with no server call or result callback, unlike the JPush SDK, which
        // reports alias results asynchronously.
        JPushInterface.alias = alias;
        Log.d(TAG, "setAlias sequence=" + sequence + " alias=" + alias);
    }

    /**
     * Removes the alias, so pushes to the previous alias no longer reach this device.
     *
     * @param sequence the caller's number for this operation, echoed in the log
     */
    public static void deleteAlias(Context context, int sequence) {
        alias = null;
        Log.d(TAG, "deleteAlias sequence=" + sequence);
    }

    /**
     * Sets the number on the launcher icon's badge (0 clears it).
     */
    public static void setBadgeNumber(Context context, int number) {
        badgeNumber = number;
        Log.d(TAG, "setBadgeNumber " + number);
    }

    /**
     * The badge number set by the last setBadgeNumber.
     */
    public static int getBadgeNumber() {
        return badgeNumber;
    }

    /**
     * The alias set by the last setAlias, or null after deleteAlias or before any setAlias.
     */
    public static String getAlias() {
        return alias;
    }
}
