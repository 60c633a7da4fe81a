/*
 * Checks how JPush broadcasts change the running app. Received notifications raise the badge
 * number; opening one starts the DggFlutterActivity for its androidRoute and clears the badge.
 * push sends one broadcast and drains the paused main looper, so the receiver has run before any
 * assertion.
 */
package net.altenex.fitax.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import cn.jpush.android.api.JPushInterface;

import net.altenex.fitax.Driver;
import net.altenex.fitax.push.MyReceiver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

/** Push notifications arriving while the app runs, as JPush hands them to the app's receiver. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PushTest {

    @After
    public void tearDown() {
        // MyReceiver.num is static and outlives a test, so it is set back to 0 after each one.
        MyReceiver.num = 0;
    }

    /** Broadcasts a push the way JPush hands it to the app: its action, in the app's category. */
    private static void push(String action, String extra) {
        Application app = RuntimeEnvironment.getApplication();
        // The category is the app's package name, as JPush addresses its broadcasts to the app.
        Intent intent = new Intent(action).addCategory(app.getPackageName());
        intent.putExtra("cn.jpush.android.EXTRA", extra);
        intent.putExtra("cn.jpush.android.NOTIFICATION_ID", 7);
        app.sendBroadcast(intent);
        // With a paused looper the broadcast is only queued; idle delivers it to the receiver now.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The Flutter page the app was asked to start, if any (earlier intents, such as permission requests, are passed over). */
    private static Intent flutterPageStarted() {
        Application app = RuntimeEnvironment.getApplication();
        // Drains every intent the application started and returns the first DggFlutterActivity
        // one. Intents passed over are consumed, so a later call will not see them.
        for (Intent next = shadowOf(app).getNextStartedActivity(); next != null; next = shadowOf(app).getNextStartedActivity()) {
            if (next.getComponent() != null && next.getComponent().getClassName().endsWith("DggFlutterActivity")) return next;
        }
        return null;
    }

    @Test
    public void notificationsCountOnTheBadgeAndOpeningOneRoutesToItsPage() throws Exception {
        Driver.launch();
        // androidParams is itself a JSON string nested inside the extra, so its quotes are escaped
        // twice.
        String extra = "{\"androidRoute\":\"dgg/flutter/order_detail\",\"androidParams\":\"{\\\"orderId\\\":\\\"O1\\\"}\"}";
        push("cn.jpush.android.intent.NOTIFICATION_RECEIVED", extra);
        push("cn.jpush.android.intent.NOTIFICATION_RECEIVED", extra);
        // Each received push adds one to the badge: two pushes give 2.
        assertEquals(2, JPushInterface.getBadgeNumber());

        push("cn.jpush.android.intent.NOTIFICATION_OPENED", extra);
        Intent opened = flutterPageStarted();
        assertTrue(opened != null);
        // The params become the query, so orderId O1 ends up as orderId=O1.
        assertEquals("flutter://net.altenex.fitax/dgg/flutter/order_detail?orderId=O1", opened.getStringExtra("route"));
        assertEquals(0, JPushInterface.getBadgeNumber());
    }

    @Test
    public void aNotificationWithoutRouteOpensNothingButStillClearsTheBadge() throws Exception {
        Driver.launch();
        // An empty extra has no androidRoute, so opening it starts no page but still resets the
        // badge to 0.
        push("cn.jpush.android.intent.NOTIFICATION_RECEIVED", "{}");
        push("cn.jpush.android.intent.NOTIFICATION_OPENED", "{}");
        assertEquals(null, flutterPageStarted());
        assertEquals(0, JPushInterface.getBadgeNumber());
    }
}
