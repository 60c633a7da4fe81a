/*
 * Tells whether the device has a connected network, going through ConnectivityManager's active
 * network. A null context or a missing service gives false.
 */
package com.altenex.dggim.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态工具.
 */
public class NetworkUtil {

    /**
     * True when the device has an active, connected network.
     */
    @SuppressWarnings("deprecation")
    public static boolean isNetAvailable(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A network that exists but is still connecting counts as unavailable.
        return info != null && info.isConnected();
    }
}
