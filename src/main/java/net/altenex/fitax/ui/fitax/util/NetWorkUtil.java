package net.altenex.fitax.ui.fitax.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state checks used before the fitax requests.
 */
public class NetWorkUtil {

    private NetWorkUtil() {
    }

    /**
     * True when an active network is connected; false without a context or a connectivity
     * service.
     */
    public static boolean isNetConnected(Context context) {
        if (context == null) return false;
        // The application context is used, so the lookup keeps no reference to an activity.
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) return false;
        NetworkInfo info = manager.getActiveNetworkInfo();
        // Only says an active network is connected, not that the fitax service is reachable.
        return info != null && info.isConnected();
    }
}
