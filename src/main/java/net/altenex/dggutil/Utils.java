package net.altenex.dggutil;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Holds the Application for the other utils of this package and follows which activity is in
 * front. {@link #init(Application)} must run once at start, before any other util is used.
 */
public final class Utils {

    private static Application app;
    /**
     * Weak, so a tracked activity can still be collected. It starts empty, so get() gives null
     * before any activity is seen.
     */
    private static WeakReference<Activity> topActivity = new WeakReference<>(null);

    private Utils() {
    }

    /**
     * Keeps the Application; a second call with the same Application does nothing.
     */
    public static synchronized void init(Application application) {
        // Null is ignored. A different Application replaces the kept one and gets its own
        // callbacks registered.
        if (application == null || application == app) {
            return;
        }
        app = application;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                topActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                topActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Cleared only when the destroyed activity is the one tracked; destroying any
                // other activity leaves it as it is.
                if (topActivity.get() == activity) {
                    topActivity = new WeakReference<>(null);
                }
            }
        });
    }

    /**
     * The Application given to {@link #init(Application)}.
     */
    public static Application getApp() {
        if (app == null) {
            // Fails at first use rather than handing out null when init was skipped.
            throw new IllegalStateException("net.altenex.dggutil.Utils.init(application) was not called");
        }
        return app;
    }

    /**
     * The activity last created or resumed and not yet destroyed, or null.
     */
    static Activity getTopActivity() {
        Activity activity = topActivity.get();
        // A finishing activity counts as gone even before onActivityDestroyed runs.
        return activity != null && !activity.isFinishing() ? activity : null;
    }
}
