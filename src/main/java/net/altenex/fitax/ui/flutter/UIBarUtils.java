package net.altenex.fitax.ui.flutter;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 状态栏图标深浅色设置：MIUI 与 Flyme 各用其系统扩展接口，Android 6.0 及以上同时设置系统标志。
 */
public class UIBarUtils {

    /**
     * Only static methods; not to be instantiated.
     */
    private UIBarUtils() {
    }

    /**
     * MIUI: sets or clears the extra window flag named key (e.g. "EXTRA_FLAG_STATUS_BAR_DARK_MODE")
     * through MIUI's Window.setExtraFlags.
     *
     * @return true if MIUI took the flag
     */
    public static boolean setMIUIBarDark(Window window, String key, boolean dark) {
        boolean result = false;
        if (window != null) {
            try {
                Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField(key);
                // The field is static, so the object passed to getInt is ignored.
                int flag = field.getInt(layoutParams);
                Method setExtraFlags = window.getClass().getMethod("setExtraFlags", int.class, int.class);
                // Dark passes the flag as both arguments; light passes 0 with the flag, which
                // turns only that flag off.
                setExtraFlags.invoke(window, dark ? flag : 0, flag);
                result = true;
            } catch (Exception e) {
                // Not MIUI, or a MIUI without this flag.
            }
            // This is outside the try, so on Android 6.0+ the standard flag is set whether or not
            // MIUI took its own.
            setLightStatusBar(window, dark);
        }
        return result;
    }

    /**
     * Flyme: sets or clears MEIZU_FLAG_DARK_STATUS_BAR_ICON in the window's meizuFlags.
     *
     * @return true if Flyme took the flag
     */
    public static boolean setStatusBarDarkIcon(Activity activity, boolean dark) {
        if (activity == null) {
            return false;
        }
        Window window = activity.getWindow();
        boolean result = false;
        try {
            WindowManager.LayoutParams lp = window.getAttributes();
            // getDeclaredField finds only fields declared on WindowManager.LayoutParams itself;
            // elsewhere it throws and the method returns false.
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            // A static constant, so no instance is needed.
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(lp);
            // Changes only this bit and keeps the window's other meizuFlags.
            meizuFlags.setInt(lp, dark ? (value | bit) : (value & ~bit));
            // getAttributes hands out the parameters; the change shows only once they are set back
            // on the window.
            window.setAttributes(lp);
            result = true;
        } catch (Exception e) {
            // Not Flyme.
        }
        setLightStatusBar(window, dark);
        return result;
    }

    /**
     * Android 6.0+: dark icons through SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.
     */
    private static void setLightStatusBar(Window window, boolean dark) {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23; below that the icons keep their
        // color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = window.getDecorView();
            int flags = decorView.getSystemUiVisibility();
            // A light status bar means dark icons, so dark sets the flag; the other visibility
            // flags are kept.
            flags = dark ? (flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) : (flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            decorView.setSystemUiVisibility(flags);
        }
    }
}
