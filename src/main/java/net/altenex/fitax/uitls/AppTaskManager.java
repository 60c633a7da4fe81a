package net.altenex.fitax.uitls;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import net.altenex.fitax.DggApplication;

import java.util.Stack;

/**
 * Keeps the app's open activities as a stack (the one in front on top) by following the
 * Application's activity lifecycle. It follows from the first getAppManager() call on, so the
 * Application should call it at start.
 */
public class AppTaskManager implements Application.ActivityLifecycleCallbacks {

    /**
     * volatile makes the double-checked lock publish a fully built instance to other threads.
     */
    private static volatile AppTaskManager instance;

    private final Stack<Activity> activityStack = new Stack<>();

    private AppTaskManager() {
    }

    /**
     * The single instance; the first call registers it with the Application.
     */
    public static AppTaskManager getAppManager() {
        if (instance == null) {
            synchronized (AppTaskManager.class) {
                if (instance == null) {
                    AppTaskManager manager = new AppTaskManager();
                    // Registered before the instance is published, so no caller gets an instance
                    // that is not yet following the lifecycle.
                    DggApplication.getInstance().registerActivityLifecycleCallbacks(manager);
                    instance = manager;
                }
            }
        }
        return instance;
    }

    /**
     * The activity in front: the last one created or resumed that is not destroyed yet; null when
     * none is open.
     */
    public synchronized Activity currentActivity() {
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    @Override
    public synchronized void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Removing first keeps each activity in the stack at most once.
        activityStack.remove(activity);
        activityStack.add(activity);
    }

    @Override
    public synchronized void onActivityStarted(Activity activity) {
    }

    /**
     * A resumed activity comes to the top, e.g. when the page above it was closed.
     */
    @Override
    public synchronized void onActivityResumed(Activity activity) {
        // Moving rather than adding keeps each activity in the stack once, now on top.
        activityStack.remove(activity);
        activityStack.add(activity);
    }

    @Override
    public synchronized void onActivityPaused(Activity activity) {
    }

    @Override
    public synchronized void onActivityStopped(Activity activity) {
    }

    @Override
    public synchronized void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public synchronized void onActivityDestroyed(Activity activity) {
        // Destroyed activities leave the stack, so they are no longer held and never come back as
        // current.
        activityStack.remove(activity);
    }
}
