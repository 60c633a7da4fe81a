package net.altenex.dggutil;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Plain text toasts, shown on the main thread whatever thread asks.
 */
public class ToastUtils {

    /**
     * Bound to the main looper, so posted runnables run on the main thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void showShort(String text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showLong(String text) {
        show(text, Toast.LENGTH_LONG);
    }

    private static void show(final String text, final int duration) {
        // Null or empty text shows no toast.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        runOnMain(() -> Toast.makeText(Utils.getApp(), text, duration).show());
    }

    /**
     * Runs at once on the main thread, else posts to it.
     */
    static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // Already on the main thread: run now rather than wait for a post.
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }
}
