package net.altenex.fitax.uitls;

import android.app.Activity;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * The pages of one multi-page flow (login, password reset, pay password), so the flow can be
 * closed as a whole when it ends. Pages add themselves; closing finishes them and empties the
 * list.
 */
public class CacheActivity {

    /**
     * The cached pages, oldest first. Pages check contains() before adding themselves.
     */
    public static List<Activity> activityList = new LinkedList<>();

    /**
     * Adds a page; a page already in the list is not added twice.
     */
    public static void addActivity(Activity activity) {
        if (activity != null && !activityList.contains(activity)) {
            activityList.add(activity);
        }
    }

    /**
     * Finishes and removes the page added last (the front page of the flow, e.g. the login page
     * when its close button is tapped). Does nothing when the list is empty.
     */
    public static void finishActivity() {
        if (activityList.isEmpty()) {
            return;
        }
        // Taken out of the list before it is finished, so the list no longer holds it.
        Activity activity = activityList.remove(activityList.size() - 1);
        // A page already finishing is not finished again.
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * Finishes and removes one page, leaving the rest of the flow open.
     */
    public static void finishSingleActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        // Removed even when it is already finishing.
        activityList.remove(activity);
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * Finishes every cached page and empties the list.
     */
    public static void finishAllActivity() {
        // The list is emptied before any page finishes, and the loop runs over a copy, so changes
        // to activityList while pages finish do not disturb it.
        List<Activity> activities = new ArrayList<>(activityList);
        activityList.clear();
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
