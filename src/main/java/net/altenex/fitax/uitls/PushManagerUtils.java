package net.altenex.fitax.uitls;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import java.lang.reflect.Method;

import cn.jpush.android.api.JPushInterface;

/**
 * Push helpers: the launcher badge (through JPush) and the ROM check that push and window sizing
 * depend on.
 */
public class PushManagerUtils {

    /**
     * System property that only MIUI sets (its UI version, e.g. "V12").
     */
    private static final String KEY_MIUI_VERSION_NAME = "ro.miui.ui.version.name";

    /**
     * Shows num on the app's launcher icon; 0 removes the badge.
     */
    public static void setBadgeNum(Context context, int num) {
        JPushInterface.setBadgeNumber(context, Math.max(0, num));
    }

    /**
     * Whether the device runs Xiaomi's MIUI.
     */
    public static boolean isMIUI() {
        return !TextUtils.isEmpty(getSystemProperty(KEY_MIUI_VERSION_NAME));
    }

    /**
     * A system property; "" when it is not set or can't be read.
     */
    @SuppressLint("PrivateApi")
    private static String getSystemProperty(String key) {
        try {
            Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            Method get = systemProperties.getMethod("get", String.class, String.class);
            return (String) get.invoke(null, key, "");
        } catch (Exception e) {
            return "";
        }
    }
}
