/*
 * Implements press-back-twice-to-exit. A press more than 2000 ms after the last recorded one shows
 * a toast, records the time and returns false, while a press within 2000 ms returns true.
 * mExitTime starts at 0, so the first press always shows the toast.
 */
package net.altenex.fitax.uitls;

import android.app.Activity;
import android.widget.Toast;

public class BackQuitUtil {
    private static BackQuitUtil backQuitUtil;
    private long mExitTime;

    public static boolean tryQuit(Activity activity) {
        if (backQuitUtil == null) {
            backQuitUtil = new BackQuitUtil();
        }
        return backQuitUtil.back(activity);
    }

    private BackQuitUtil() {
    }

    public boolean back(Activity activity) {
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            Toast.makeText(activity, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            mExitTime = System.currentTimeMillis();
            return false;
        } else {
             return true;
        }
    }
}
