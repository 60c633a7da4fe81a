package net.altenex.dggutil;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * SharedPreferences files by name; {@link #getInstance()} is the app's default file.
 */
public class SPUtils {

    private static final String NAME = "dgg_sp";
    /**
     * One instance per file name, made on first request; access is guarded by the synchronized
     * getInstance.
     */
    private static final Map<String, SPUtils> INSTANCES = new HashMap<>();

    private final String name;

    private SPUtils(String name) {
        this.name = name;
    }

    public static SPUtils getInstance() {
        return getInstance(NAME);
    }

    public static synchronized SPUtils getInstance(String name) {
        SPUtils sp = INSTANCES.get(name);
        if (sp == null) {
            sp = new SPUtils(name);
            INSTANCES.put(name, sp);
        }
        return sp;
    }

    /**
     * Stores the value; written to disk in the background.
     */
    public void put(String key, String value) {
        // apply updates the in-memory copy at once, so a get right after sees the value, while the
        // disk write happens later.
        sp().edit().putString(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public String getString(String key) {
        // A missing key reads as the empty string, not null.
        return getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        return sp().getString(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return sp().getBoolean(key, defaultValue);
    }

    public void remove(String key) {
        // Removing a key that is not there changes nothing.
        sp().edit().remove(key).apply();
    }

    /**
     * Looked up on each use (Android keeps the file open), so a new Application given to
     * {@link Utils#init} is followed.
     */
    private SharedPreferences sp() {
        return Utils.getApp().getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
