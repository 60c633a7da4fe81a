package com.altenex.library.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.altenex.library.RxHttpUtils;

/**
 * Device and app facts sent with requests (version headers, device type and code).
 */
public class DeviceUtil {

    /**
     * The installed versionName; "" when the package cannot be read.
     */
    public static String getVerName(Context context) {
        PackageInfo info = packageInfo(context);
        return info != null && info.versionName != null ? info.versionName : "";
    }

    /**
     * The installed versionCode; 0 when the package cannot be read.
     */
    @SuppressWarnings("deprecation")
    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        // Still filled by the platform, although newer APIs prefer the long code.
        return info != null ? info.versionCode : 0;
    }

    /**
     * The app's versionName, read through the library's Application context.
     */
    public static String getVersion() {
        return getVerName(RxHttpUtils.getContext());
    }

    /**
     * 手机厂商
     */
    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    /**
     * 手机型号
     */
    public static String getDeviceMode() {
        return Build.MODEL;
    }

    /**
     * The IMEI, or defaultValue when it cannot be read: without the phone-state permission, and
     * on Android 10 and later, which give it to system apps only.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    @SuppressWarnings("deprecation")
    public static String getImei(Context context, String defaultValue) {
        // A null context or a missing permission returns the default before any system service is
        // asked.
        if (context == null || context.checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            return defaultValue;
        }
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm != null ? tm.getDeviceId() : null;
            // A null or empty id also gives the default.
            return TextUtils.isEmpty(imei) ? defaultValue : imei;
        } catch (SecurityException e) {
            return defaultValue;
        }
    }

    private static PackageInfo packageInfo(Context context) {
        // Looks up the app's own package. When it cannot be found, the callers return "" or 0.
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
