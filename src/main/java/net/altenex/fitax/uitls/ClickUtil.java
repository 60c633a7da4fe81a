package net.altenex.fitax.uitls;

/**
 * Guards against repeated taps: each check remembers when it last let a tap through and reports
 * a tap that comes again within its interval as "fast". Each method keeps its own time, so a
 * guarded tap in one place does not block a check of the other kind.
 */
public class ClickUtil {

    /**
     * Interval of isFastDoubleClick and checkFastClick, in milliseconds.
     */
    private static final long INTERVAL = 500;

    /**
     * Longer interval of isFastDoubleClick2, used by retry buttons that start a request.
     */
    private static final long INTERVAL_2 = 1000;

    /**
     * All times start at 0, so the first tap of each kind always passes.
     */
    private static long lastClickTime;
    private static long lastClickTime2;
    private static long lastCheckTime;

    /**
     * True when the previous accepted tap was less than 500 ms ago; the tap is then to be
     * ignored. A tap that is let through starts a new interval.
     */
    public static synchronized boolean isFastDoubleClick() {
        long now = System.currentTimeMillis();
        // If the clock is set back, the difference turns negative and taps count as fast until the
        // clock passes the stored time.
        if (now - lastClickTime < INTERVAL) {
            return true;
        }
        // Only an accepted tap moves the time. Example: taps every 400 ms at 0, 400 and 800 give
        // pass, fast, pass.
        lastClickTime = now;
        return false;
    }

    /**
     * Same as isFastDoubleClick with a 1 s interval and its own time.
     */
    public static synchronized boolean isFastDoubleClick2() {
        long now = System.currentTimeMillis();
        // Same rule with 1000 ms: taps at 0, 900 and 1000 give pass, fast, pass.
        if (now - lastClickTime2 < INTERVAL_2) {
            return true;
        }
        lastClickTime2 = now;
        return false;
    }

    /**
     * Same as isFastDoubleClick with its own time; true means the tap came too fast.
     */
    public static synchronized boolean checkFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastCheckTime < INTERVAL) {
            return true;
        }
        lastCheckTime = now;
        return false;
    }
}
