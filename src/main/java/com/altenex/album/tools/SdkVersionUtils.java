package com.altenex.album.tools;

import android.os.Build;

/**
 * Platform version checks of the album.
 */
public class SdkVersionUtils {

    /**
     * True on Android 10 (API 29) and later, where shared storage is reached through content
     * URIs rather than file paths.
     */
    public static boolean checkedAndroid_Q() {
        // SDK_INT is the device's platform version, so this follows the phone the app runs on.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
}
