package com.altenex.library.utils;

import com.altenex.library.RxHttpUtils;

/**
 * Facts about the installed app, read through the library's Application context.
 */
public class AppUtils {

    /**
     * The installed versionName, e.g. "3.2.0".
     */
    public static String getAppVersion() {
        // Returns "" when the package cannot be read.
        return DeviceUtil.getVerName(RxHttpUtils.getContext());
    }
}
