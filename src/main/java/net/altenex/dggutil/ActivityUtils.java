package net.altenex.dggutil;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Starting activities without an activity at hand.
 */
public class ActivityUtils {

    /**
     * Starts the intent from the activity in front, or from the Application as a new task when
     * there is none.
     */
    public static void startActivity(Intent intent) {
        Activity top = Utils.getTopActivity();
        Context context = top != null ? top : Utils.getApp();
        if (top == null) {
            // The platform requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
            // non-activity context such as the Application.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
