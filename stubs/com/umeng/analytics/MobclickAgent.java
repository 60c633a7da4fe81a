/*
 * Stand-in for the Umeng analytics SDK's MobclickAgent (the analytics service can't be reached from
 * this host, and the served jar's classes fail bytecode verification under Robolectric): events are
 * written to the log instead of being sent.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * Reports custom events.
 */
public class MobclickAgent {

    private static final String TAG = "MobclickAgent";

    /**
     * Reports one event with its attributes.
     */
    public static void onEvent(Context context, String eventId, Map<String, String> attributes) {
        Log.d(TAG, "onEvent " + eventId + " " + attributes);
    }

    /**
     * Reports one event.
     */
    public static void onEvent(Context context, String eventId) {
        Log.d(TAG, "onEvent " + eventId);
    }
}
