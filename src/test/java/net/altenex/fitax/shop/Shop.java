package net.altenex.fitax.shop;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.altenex.library.data.userinfo.DggUserHelper;
import com.altenex.library.data.userinfo.UserInfo;
import com.google.gson.JsonObject;

import net.altenex.fitax.Driver;

import org.robolectric.RuntimeEnvironment;

/** Glue of the shop tests: the stored login, finding shown views, following started pages. */
final class Shop {

    private Shop() {
    }

    /**
     * Logs the seed's customer 13800000001 in as the login chain leaves it: a session on the server and
     * the user stored through DggUserHelper (token, ids, profile).
     */
    static void login() {
        // The session maps the token to U10001 on the server, so requests carrying the token are
        // accepted.
        JsonObject state = stubserver.StubServer.start().state();
        String token = "tk-shop-test";
        state.getAsJsonObject("account").getAsJsonObject("sessions").addProperty(token, "U10001");
        UserInfo user = new UserInfo();
        user.token = token;
        user.userId = "U10001";
        user.userCenterUserId = "UC10001";
        user.customerId = "C10001";
        user.loginName = "13800000001";
        user.phone = "13800000001";
        user.nickName = "张小明";
        user.realName = "张明";
        user.headFileUrl = "https://files.example/img/avatar_u10001.png";
        user.xdyUserId = "XU10001";
        user.xdyCustomerId = "XC10001";
        user.loginType = "AUTH_PHONE_QUICK_PASS";
        // Stored directly, so no login request runs through the app.
        DggUserHelper.getInstance().setUserInfo(user);
    }

    static void logout() {
        // Clears only the stored user. Server sessions go back to the seed through each test's
        // reset.
        DggUserHelper.getInstance().clearUserInfo(RuntimeEnvironment.getApplication());
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Returns the first fragment of the type. A missing fragment fails the test with the
            // activity named.
            if (type.isInstance(f)) return (T) f;
        }
        throw new AssertionError("no " + type.getSimpleName() + " in " + activity);
    }

    /** The visible TextView under root (also in a popup) with exactly this text; null when none. */
    static TextView withText(View root, String text) {
        // A view that is not VISIBLE is skipped together with all its children.
        if (root.getVisibility() != View.VISIBLE) return null;
        // The match is exact, not a substring match.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A finger's tap: down then up on the view. */
    static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        // Both events share the down time, with the up event 50 ms later, at a point inside the
        // view.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    /** Waits for the page that the code starts (ARouter runs its interceptors on another thread first). */
    static Intent started(Activity activity) throws InterruptedException {
        Intent[] found = new Intent[1];
        // nextStarted drains the queues. Once found, the intent is kept in the array and the
        // queues are not read again, because a second call would return null.
        Driver.idleUntil("a started page", () -> found[0] != null || (found[0] = nextStarted(activity)) != null);
        return found[0];
    }

    /**
     * The page started last (from the activity, or from the application as ARouter does without a
     * context); other started intents, such as the permission requests of the start, are passed over.
     */
    static Intent nextStarted(Activity activity) {
        Intent found = null;
        // Drains the queue and keeps the last intent that has a component. Intents without one are
        // passed over.
        for (Intent i = shadowOf(activity).getNextStartedActivity(); i != null; i = shadowOf(activity).getNextStartedActivity()) {
            found = i.getComponent() != null ? i : found;
        }
        // The application's queue is read after the activity's. A page started there wins over one
        // started from the activity.
        for (Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); i != null;
                i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) {
            found = i.getComponent() != null ? i : found;
        }
        return found;
    }
}
