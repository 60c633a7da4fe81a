package net.altenex.fitax.login;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.altenex.library.data.userinfo.DggUserHelper;
import com.google.gson.JsonObject;

import net.altenex.fitax.Driver;
import net.altenex.fitax.ui.activities.login.LoadingActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Test glue of the login and account tests: taps, followed pages, the server's SMS codes, a logged-in user. */
final class LoginFlow {

    private LoginFlow() {
    }

    /** Taps a view as a user would: after the app's 500 ms double-tap guard has passed. */
    static void tap(View view) throws InterruptedException {
        // 520 ms is 20 ms past the 500 ms guard, so taps in a row are not dropped as double taps.
        Thread.sleep(520);
        view.performClick();
    }

    /** The next started page of the given class (pages started on the way are skipped); fails if none. */
    static Intent started(Class<? extends Activity> cls) throws InterruptedException {
        // ARouter runs its interceptors on its own thread before it starts the page.
        StringBuilder skipped = new StringBuilder();
        // Up to 300 rounds of 10 ms idling. Skipped intents are used up, so a later call will not
        // find them.
        for (int i = 0; i < 300; i++) {
            Intent intent;
            while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                // Implicit intents have no component and are skipped.
                if (intent.getComponent() != null && cls.getName().equals(intent.getComponent().getClassName())) {
                    return intent;
                }
                skipped.append(' ').append(intent);
            }
            Driver.idleFor(10);
        }
        fail(cls.getSimpleName() + " was not started; started:" + skipped);
        // Never reached, because fail throws; the return is there only so the method compiles.
        return null;
    }

    /** Follows the next start of that page: builds it from the app's own intent. */
    static <T extends Activity> T follow(Class<T> cls) throws InterruptedException {
        // Built from the started intent so the page gets the app's extras; setup runs it through
        // create, start and resume.
        return Robolectric.buildActivity(cls, started(cls)).setup().get();
    }

    /** The SMS code the server sent to the phone (read from its state, as the user reads the SMS). */
    static String smsCode(StubServer server, String phone) {
        // The entry is null when no SMS was sent to the phone, and the assertion reports that.
        JsonObject sms = server.state().getAsJsonObject("account").getAsJsonObject("smsCodes").getAsJsonObject(phone);
        assertNotNull("no SMS sent to " + phone, sms);
        return sms.get("code").getAsString();
    }

    /** The text of the latest toast (the app's toasts carry their text in a custom view). */
    static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return "";
        }
        // String.valueOf turns a null text into "null" instead of letting the StringBuilder
        // constructor throw.
        StringBuilder out = new StringBuilder(String.valueOf(ShadowToast.getTextOfLatestToast()));
        collect(toast.getView(), out);
        return out.toString();
    }

    private static void collect(View v, StringBuilder out) {
        if (v instanceof TextView) {
            out.append(' ').append(((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** True once a login chain has stored the user with its XDY id. */
    static boolean loggedIn() {
        // Also requires the XDY id, so waiting on this waits for the whole chain, not only for a
        // stored user.
        return DggUserHelper.isLogin() && DggUserHelper.getInstance().getUserInfo().xdyUserId != null;
    }

    /**
     * Logs 13800000001 in the way a carrier one-tap login ends: LoadingActivity with the carrier's
     * token (known to the server) and access code.
     */
    static void logInByCarrier() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoadingActivity.class);
        intent.putExtra("YDToken", "yd-token-13800000001");
        intent.putExtra("accessCode", "carrier-access-code");
        // The activity is not kept; the chain finishes on its own and is waited for below.
        Robolectric.buildActivity(LoadingActivity.class, intent).setup();
        Driver.idleUntil("carrier login", LoginFlow::loggedIn);
    }

    /** Back to logged out (the user store is a process-wide singleton). */
    static void logOutLocally() {
        DggUserHelper.getInstance().clearUserInfo(RuntimeEnvironment.getApplication());
    }
}
