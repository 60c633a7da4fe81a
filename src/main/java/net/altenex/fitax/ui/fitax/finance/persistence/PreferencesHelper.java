package net.altenex.fitax.ui.fitax.finance.persistence;

import android.content.Context;
import android.content.SharedPreferences;

import net.altenex.fitax.DggApplication;

/**
 * The fitax values kept across starts (keys in constant.SpKey), in one private preferences file
 * of the application.
 */
public class PreferencesHelper {

    /**
     * Values already stored under the old name are not read after a rename.
     */
    private static final String FILE_NAME = "dgg.fitaxsdk.persistence";

    private PreferencesHelper() {
    }

    private static SharedPreferences preferences() {
        // Needs DggApplication to exist; the preferences are looked up on every call.
        return DggApplication.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The stored text, or null when nothing is stored under the key.
     */
    public static String getString(String key) {
        return preferences().getString(key, null);
    }

    /**
     * Stores the text; null removes the key.
     */
    public static void putString(String key, String value) {
        if (value == null) {
            // apply writes to disk in the background, but a read right after already sees the
            // change.
            preferences().edit().remove(key).apply();
        } else {
            preferences().edit().putString(key, value).apply();
        }
    }
}
