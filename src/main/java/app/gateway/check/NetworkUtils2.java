package app.gateway.check;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Connectivity check used before a gateway request is sent.
 */
public class NetworkUtils2 {

    /**
     * True when the device has an active network that is connected or connecting. Needs the
     * ACCESS_NETWORK_STATE permission; without a ConnectivityManager the network counts as
     * unavailable.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        // The application context is used so the system service lookup is not tied to the caller's
        // activity.
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        // A null active network means no connection at all. Connecting counts as available, so a
        // request may start while the link comes up.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnectedOrConnecting();
    }
}
