package com.altenex.album.ucrop.util;

import android.os.Build;

public class SdkUtils {
    /**
     * Is current SDK version >= Android 10
     */
    public static boolean isQ() {
        // Used to branch on Android 10 (API 29) behaviour.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
}
