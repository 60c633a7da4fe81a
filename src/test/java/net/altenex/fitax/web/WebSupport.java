package net.altenex.fitax.web;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.EditText;

import com.altenex.library.data.userinfo.DggUserHelper;
import com.altenex.library.data.userinfo.UserInfo;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import net.altenex.fitax.Driver;
import net.altenex.fitax.R;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** Test glue of the web/pay/share tests: a stored login, the page side of the JS bridge, started pages. */
final class WebSupport {

    /**
     * This counter only grows, so callback ids never repeat while the class is loaded; an id is
     * "cb_" plus the count, as in "cb_3".
     */
    private static int callbackIds;

    private WebSupport() {
    }

    /** Stores the seed's first user with an open server session, the way LoadingActivity stores a login. */
    static UserInfo logIn() {
        String token = "tk-web-test";
        // The session maps the token to U10001, so the stub server accepts requests that carry it.
        StubServer.start().state().getAsJsonObject("account").getAsJsonObject("sessions").addProperty(token, "U10001");
        UserInfo user = new UserInfo();
        user.token = token;
        user.userId = "U10001";
        user.userCenterUserId = "UC10001";
        user.customerId = "C10001";
        user.xdyUserId = "XU10001";
        user.xdyCustomerId = "XC10001";
        user.phone = "13800000001";
        user.nickName = "张小明";
        user.loginType = "AUTH_PHONE_QUICK_PASS";
        DggUserHelper.getInstance().setUserInfo(user);
        return user;
    }

    static void logOut() {
        DggUserHelper.getInstance().clearUserInfo(RuntimeEnvironment.getApplication());
    }

    static JsonObject home() {
        return StubServer.start().state().getAsJsonObject("home");
    }

    /** Starts the page of the given class that from asked for (other intents it sent before are passed over). */
    static <T extends Activity> T follow(Activity from, Class<T> expected) throws Exception {
        // setup() drives the started page through create, start and resume before it is returned.
        return Robolectric.buildActivity(expected, started(from, expected.getName())).setup().get();
    }

    /**
     * The next intent from started whose target class name contains part, waiting for it (ARouter's
     * interceptors run on other threads); fails when none comes.
     */
    static Intent started(Activity from, String part) throws InterruptedException {
        StringBuilder seen = new StringBuilder();
        // Polls for 300 rounds of a main-looper idle plus a 10 ms sleep, about 3 s of real time.
        for (int i = 0; i < 300; i++) {
            for (Intent next = shadowOf(from).getNextStartedActivity(); next != null; next = shadowOf(from).getNextStartedActivity()) {
                if (next.getComponent() != null && next.getComponent().getClassName().contains(part)) return next;
                // Intents passed over are consumed here, so they are kept only for the failure
                // message.
                seen.append(next).append(' ');
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        throw new AssertionError("no page " + part + " started from " + from + "; started: " + seen);
    }

    static WebView bridgeView(Activity page) {
        return page.findViewById(R.id.bridgeView);
    }

    /**
     * Plays the page: it has loaded, queues a call to a native handler, signals through the bridge's
     * "yy://__QUEUE_MESSAGE__/" URL and hands its queue over as "yy://return/_fetchQueue/[...]". Returns
     * the callback id the answer will carry (see {@link #answer}).
     */
    static String callHandler(Activity page, String handler, String data) throws Exception {
        WebView view = bridgeView(page);
        WebViewClient client = shadowOf(view).getWebViewClient();
        // Each call first reports the page as loaded, for the last URL the view loaded.
        client.onPageFinished(view, shadowOf(view).getLastLoadedUrl());
        String callbackId = "cb_" + (++callbackIds);
        JSONObject message = new JSONObject();
        message.put("handlerName", handler);
        message.put("callbackId", callbackId);
        // When data is null, the key is left out rather than sent as JSON null.
        if (data != null) message.put("data", data);
        // The queue signal comes first, then the fetched queue, in the order the bridge's page
        // side sends them.
        client.shouldOverrideUrlLoading(view, "yy://__QUEUE_MESSAGE__/");
        client.shouldOverrideUrlLoading(view, "yy://return/_fetchQueue/"
                + URLEncoder.encode("[" + message + "]", StandardCharsets.UTF_8.name()));
        return callbackId;
    }

    /** The native answer to callbackId once it has been handed to the page; null before. */
    static String answer(Activity page, String callbackId) {
        // Only the last evaluated script is read, so an answer followed by any other script gives
        // null.
        String js = shadowOf(bridgeView(page)).getLastEvaluatedJavascript();
        String prefix = "WebViewJavascriptBridge._handleMessageFromNative('";
        if (js == null || !js.startsWith(prefix)) return null;
        try {
            // This drops the prefix and the three trailing characters "');", then unescapes quotes
            // and backslashes, as in "...('{\"responseId\":\"cb_1\"}');" giving the inner JSON.
            JSONObject message = new JSONObject(js.substring(prefix.length(), js.length() - 3)
                    .replace("\\'", "'").replace("\\\\", "\\"));
            // An answer to another callback id counts as none.
            return callbackId.equals(message.optString("responseId")) ? message.optString("responseData") : null;
        } catch (Exception e) {
            return null;
        }
    }

    /** Waits for the answer to callbackId (network answers arrive on other threads). */
    static String awaitAnswer(Activity page, String callbackId) throws Exception {
        Driver.idleUntil("the answer to " + callbackId, () -> answer(page, callbackId) != null);
        return answer(page, callbackId);
    }

    /** Logs in on the SMS page as a user does: asks for a code, types the one the server sent, agrees and logs in. */
    static void smsLogin(Activity login, String phone) throws Exception {
        ((EditText) login.findViewById(R.id.et_content)).setText(phone);
        // Waits 520 ms of real time, not looper time, before the tap.
        Thread.sleep(520);
        login.findViewById(R.id.tv_verification_code).performClick();
        JsonObject codes = StubServer.start().state().getAsJsonObject("account").getAsJsonObject("smsCodes");
        // The stub server stores each sent code under its phone number; the test waits until this
        // number's code exists.
        Driver.idleUntil("the SMS code", () -> codes.has(phone));
        ((EditText) login.findViewById(R.id.et_verification_code)).setText(codes.getAsJsonObject(phone).get("code").getAsString());
        ((CheckBox) login.findViewById(R.id.cb_sure)).setChecked(true);
        Thread.sleep(520);
        login.findViewById(R.id.tv_login).performClick();
    }
}
