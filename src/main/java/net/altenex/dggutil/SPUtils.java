package net.altenex.dggutil;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's default SharedPreferences file.
 */
public class SPUtils {

    private static final String NAME = "dgg_sp";
    private static volatile SPUtils instance;

    private SPUtils() {
    }

    public static SPUtils getInstance() {
        if (instance == null) {
            synchronized (SPUtils.class) {
                if (instance == null) {
                    instance = new SPUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Stores the value; written to disk in the background.
     */
    public void put(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public String getString(String key, String defaultValue) {
        return sp().getString(key, defaultValue);
    }

    /**
     * Looked up on each use (Android keeps the file open), so a new Application given to
     * {@link Utils#init} is followed.
     */
    private static SharedPreferences sp() {
        return Utils.getApp().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }
}
