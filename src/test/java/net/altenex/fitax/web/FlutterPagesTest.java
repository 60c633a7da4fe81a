/*
 * Drives Flutter pages under Robolectric by opening a DggFlutterActivity through DggRoute from the
 * launched main activity, then playing the Dart side. Each method call goes to a platform channel
 * through the engine's DartExecutor, and the plugin's reply lands in an Answer. Tests check those
 * replies and the activities a call starts, which they follow with WebSupport. The stored login
 * and the StubServer state outlive a test, so tearDown clears both. Replies that arrive later
 * (login, camera, upload) are awaited with Driver.idleUntil, because the main looper is paused.
 */
package net.altenex.fitax.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.altenex.album.PictureSelectorActivity;
import com.altenex.album.tools.MediaProcessor;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.awt.image.BufferedImage;
import javax.imageio.ImageIO;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

import net.altenex.fitax.Driver;
import net.altenex.fitax.R;
import net.altenex.fitax.dgghelper.dggroute.DggRoute;
import net.altenex.fitax.jsbridge.SingleWebActivity;
import net.altenex.fitax.ui.activities.login.LoginActivity;
import net.altenex.fitax.ui.flutter.DggFlutterActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import stubserver.StubServer;

/** A Flutter page opened from the app; the Dart side is played through the engine's messenger. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class FlutterPagesTest {

    /** One answer of a plugin, as the Dart side would see it. */
    static class Answer implements MethodChannel.Result {
        /**
         * Holds what success passed; it stays null after error, after notImplemented, and before
         * any reply.
         */
        Object value;
        /**
         * Only the error code is kept; the message and details are dropped.
         */
        String error;
        /**
         * All three callbacks set this, so a test can poll it to wait for a reply of any kind.
         */
        boolean answered;
        /**
         * True only when the channel had no handler for the method; value stays null then.
         */
        boolean notImplemented;

        @Override
        public void success(Object result) {
            value = result;
            answered = true;
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
            error = errorCode;
            answered = true;
        }

        @Override
        public void notImplemented() {
            notImplemented = true;
            answered = true;
        }
    }

    /**
     * Runs after each test so the login and the server changes made by one test do not reach the
     * next.
     */
    @After
    public void tearDown() {
        WebSupport.logOut();
        StubServer.start().reset();
    }

    /** Opens the order list, a Flutter path, from the launcher through DggRoute. */
    static DggFlutterActivity openFlutter(String path) throws Exception {
        // Driver.launch returns the launcher activity that DggRoute routes from. follow waits for
        // the intent naming DggFlutterActivity and builds that activity with Robolectric.
        Activity main = Driver.launch();
        DggRoute.build(main, path);
        return WebSupport.follow(main, DggFlutterActivity.class);
    }

    /**
     * Sends the call through the engine's messenger as Dart code would, and returns the Answer at
     * once. A handler that answers synchronously has filled it already; otherwise the test checks
     * answered or waits on it.
     */
    static Answer call(DggFlutterActivity page, String channel, String method, Object arguments) {
        Answer answer = new Answer();
        page.getFlutterEngine().getDartExecutor().invokeMethod(channel, new MethodCall(method, arguments), answer);
        return answer;
    }

    /**
     * Pairs alternate key, value, so args("a", 1, "b", 2) gives {a=1, b=2}. Keys must be Strings,
     * a repeated key keeps its last value, and an odd count throws on the last key.
     */
    static Map<String, Object> args(Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) map.put((String) pairs[i], pairs[i + 1]);
        return map;
    }

    @Test
    public void flutterPageGetsUserDeviceAndNavigatesToAProduct() throws Exception {
        // Stores the user with token tk-web-test before the page opens, so user_info reports a
        // login.
        WebSupport.logIn();
        DggFlutterActivity page = openFlutter("flutter://net.altenex.fitax/dgg/flutter/order_list");
        assertEquals("flutter://net.altenex.fitax/dgg/flutter/order_list", page.getInitialRoute());

        // user_info answers with a JSON string, not a map. With a login it has isLogin true and an
        // info object holding the token.
        JSONObject user = JSON.parseObject((String) call(page, "plugin.dgg.customer/user_info", "user_info", null).value);
        assertTrue(user.getBooleanValue("isLogin"));
        assertEquals("tk-web-test", user.getJSONObject("info").getString("token"));

        // Only the presence of both keys is checked, so their values may vary; the message shows
        // the whole object on failure.
        JSONObject device = JSON.parseObject((String) call(page, "plugin.dgg.customer/device_info_channel", "getDeviceInfo", null).value);
        assertTrue(device.toString(), device.containsKey("appVersion") && device.containsKey("deviceCode"));

        // With action product, the wapDetailsUrl opens in a SingleWebActivity, whose parameter
        // extra carries the URL.
        call(page, "plugin.dgg.customer/nav_page_channel", "nav_specify",
                args("action", "product", "wapDetailsUrl", "https://h5.example/product/P1001"));
        SingleWebActivity web = WebSupport.follow(page, SingleWebActivity.class);
        assertTrue(web.getIntent().getStringExtra("parameter").contains("https://h5.example/product/P1001"));
    }

    @Test
    public void adAnalyticsAndOssCallsAreAnswered() throws Exception {
        DggFlutterActivity page = openFlutter("flutter://net.altenex.fitax/dgg/flutter/order_list");
        call(page, "plugin.dgg.customer/ad_navigator_channel", "goAdDetailInfo", args("data",
                "{\"androidRoute\":\"dgg/flutter/promote_center\",\"androidParams\":{\"orderId\":\"O1\"}}"));
        // started matches the class name by substring and consumes the intent without building the
        // page.
        String route = WebSupport.started(page, "DggFlutterActivity").getStringExtra("route");
        assertTrue(route, route.startsWith("flutter://net.altenex.fitax/dgg/flutter/promote_center?") && route.contains("orderId=O1"));

        // The OSS init config points the endpoint at the StubServer's oss/ path, so the upload
        // below reaches it.
        HashMap<String, String> config = new HashMap<>();
        config.put("bucketName", "dgg");
        config.put("endPoint", StubServer.start().baseUrl() + "oss/");
        config.put("secret", "s");
        config.put("sysCode", "app");
        // With all four keys, init answers a map with code 0. The same call without secret answers
        // code 1.
        assertEquals(0, ((Map<?, ?>) call(page, "flutter_aliyun_oss", "dgg_ossInit", config).value).get("code"));
        config.remove("secret");
        assertEquals(1, ((Map<?, ?>) call(page, "flutter_aliyun_oss", "dgg_ossInit", config).value).get("code"));

        // Results of an upload arrive as events on this channel. listen subscribes the sink as a
        // Dart EventChannel would, and events are kept in order while errors and end of stream are
        // ignored.
        List<Object> events = new ArrayList<>();
        page.getFlutterEngine().getDartExecutor().listen("flutter_aliyun_oss_event", null, new EventChannel.EventSink() {
            public void success(Object event) { events.add(event); }
            public void error(String code, String message, Object details) { }
            public void endOfStream() { }
        });
        // Any content will do; three bytes are written so the file is not empty.
        File photo = File.createTempFile("card", ".jpg");
        Files.write(photo.toPath(), new byte[] {1, 2, 3});
        call(page, "flutter_aliyun_oss", "uploadFileWithPath", args("filePath", photo.getPath(), "folderName", "img"));
        // Waits until the latest event is a map with a code key, which marks the end of the
        // upload; earlier events without it are passed over.
        Driver.idleUntil("the upload event", () -> !events.isEmpty() && ((Map<?, ?>) events.get(events.size() - 1)).containsKey("code"));
        assertEquals(events.toString(), 0, ((Map<?, ?>) events.get(events.size() - 1)).get("code"));
        // The server records the file under the bucket, the folder and the temp file's name, for
        // example dgg/img/card123.jpg.
        assertTrue(StubServer.start().state().getAsJsonObject("im").getAsJsonObject("files").has("dgg/img/" + photo.getName()));
    }

    @Test
    public void loggedOutLoginCallAnswersAfterTheSmsLogin() throws Exception {
        DggFlutterActivity page = openFlutter("flutter://net.altenex.fitax/dgg/flutter/order_list");
        // While logged out, this starts LoginActivity and holds the answer back until a login
        // result comes back.
        Answer answer = call(page, "plugin.dgg.customer/user_info", "perform_a_login", null);
        Intent asked = WebSupport.started(page, "LoginActivity");
        // The login intent is built into a real activity so that smsLogin can fill in its fields.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, asked).setup().get();
        WebSupport.smsLogin(login, "13800000001");
        Driver.idleUntil("the login page closed", login::isFinishing);

        // The two activities were built separately, so the login's result code and intent are
        // passed back to the page by hand; the pending answer waits for this.
        shadowOf(page).receiveResult(asked, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        Driver.idleUntil("the login answer", () -> answer.answered);
        JSONObject user = JSON.parseObject((String) answer.value);
        assertTrue(user.getBooleanValue("isLogin"));
        // The answer carries the user that the SMS login stored, not an empty one.
        assertEquals("XU10001", user.getJSONObject("info").getString("xdyUserId"));
    }

    @Test
    public void cameraCallAnswersWithThePathOfTheTakenPhoto() throws Exception {
        DggFlutterActivity page = openFlutter("flutter://net.altenex.fitax/dgg/flutter/person_info");
        // openCamera opens PictureSelectorActivity, which in turn asks for a camera capture for a
        // result.
        Answer answer = call(page, "dgg_flutter_photocamera", "openCamera", new HashMap<String, Object>());
        PictureSelectorActivity selector = WebSupport.follow(page, PictureSelectorActivity.class);
        // The selector's capture intent carries the EXTRA_OUTPUT uri that the camera would write
        // to.
        Intent capture = shadowOf(selector).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The photo goes into the album directory under the output uri's last segment, where the
        // selector looks after the capture.
        File photo = new File(MediaProcessor.albumDir(selector), output.getLastPathSegment());
        // ImageIO writes a valid 16 by 16 JPEG in the camera's place.
        ImageIO.write(new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        // A capture result carries no data intent; the file at the output uri is the photo.
        shadowOf(selector).receiveResult(capture, Activity.RESULT_OK, null);
        Driver.idleUntil("the photo path", () -> answer.answered);
        // The reply is the photo's absolute path as a string.
        assertEquals(photo.getAbsolutePath(), answer.value);
    }

    /** Calls that end without a result still answer, so the Dart side does not wait for ever. */
    @Test
    public void cancelledPhotoLocationWithoutCityAndRouteCallsAreAnswered() throws Exception {
        DggFlutterActivity page = openFlutter("flutter://net.altenex.fitax/dgg/flutter/person_info");
        Answer photos = call(page, "dgg_flutter_photocamera", "openPhotoAlbum", new HashMap<String, Object>());
        PictureSelectorActivity selector = WebSupport.follow(page, PictureSelectorActivity.class);
        // Cancels the album's request the way the picker would if the user backed out.
        shadowOf(selector).receiveResult(shadowOf(selector).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        Driver.idleUntil("the cancelled album's answer", () -> photos.answered);
        // A cancelled album answers an empty list rather than null or an error.
        assertEquals(new ArrayList<String>(), photos.value);

        // Answered is already true right after the call, so the location reply here does not wait
        // for a city.
        assertTrue(call(page, "plugin.dgg.customer/device_info_channel", "getDeviceLocation", null).answered);

        // A dgg_route action takes a route map shaped like a JsBean: the android route and isLogin
        // "0".
        Map<String, Object> route = args("androidRoute", "/dgg/android/SingleWeb", "isLogin", "0");
        assertTrue(call(page, "plugin.dgg.customer/nav_page_channel", "nav_specify", args("action", "dgg_route", "route", route)).answered);
        // follow fails with an AssertionError if no SingleWebActivity is started.
        WebSupport.follow(page, SingleWebActivity.class);
    }

    @Test
    public void loggedOutUserInfoCarriesNoInfoAndUnknownCallsAreNotImplemented() throws Exception {
        DggFlutterActivity page = openFlutter("flutter://net.altenex.fitax/dgg/flutter/order_list");
        // While logged out, isLogin is false and the info key is left out entirely.
        JSONObject user = JSON.parseObject((String) call(page, "plugin.dgg.customer/user_info", "user_info", null).value);
        assertEquals(false, user.getBooleanValue("isLogin"));
        assertTrue(!user.containsKey("info"));
        // Unknown methods on known channels reply notImplemented instead of leaving Dart waiting.
        assertTrue(call(page, "plugin.dgg.customer/user_info", "no_such_call", null).notImplemented);
        assertTrue(call(page, "plugin.dgg.customer/nav_page_channel", "nav_page", null).notImplemented);
    }
}
