/*
 * Opens SingleWebActivity pages through DggRoute and plays the web side of the JS bridge with
 * WebSupport. callHandler queues a handler call, and awaitAnswer waits for the native reply that
 * carries its callback id. Tests check the URL the WebView loaded, the user and city handlers,
 * login and pay handlers that start other pages, and getRequest/postRequest, which relay requests
 * to the StubServer. openPage is shared with ShareTest.
 */
package net.altenex.fitax.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.altenex.library.data.userinfo.CityHelper;
import com.altenex.library.utils.domain.DomainConfig;

import net.altenex.fitax.Driver;
import net.altenex.fitax.bean.AndroidParamsBean;
import net.altenex.fitax.bean.JsBean;
import net.altenex.fitax.dgghelper.dggroute.DggRoute;
import net.altenex.fitax.jsbridge.SingleWebActivity;
import net.altenex.fitax.ui.flutter.DggFlutterActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import stubserver.StubServer;

/** The web page with its JS bridge, opened the way the home page opens a product. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class WebPageTest {

    @After
    public void tearDown() {
        WebSupport.logOut();
        StubServer.start().reset();
    }

    /** Opens a product page from the launcher through DggRoute, as NewServiceFragment's product click does. */
    static SingleWebActivity openPage(String url) throws Exception {
        Activity main = Driver.launch();
        JsBean jsBean = new JsBean();
        // The route and params mirror a product click: no login required, navType "2", with the
        // URL to load.
        jsBean.setAndroidRoute("/dgg/android/SingleWeb");
        jsBean.setIsLogin("0");
        AndroidParamsBean params = new AndroidParamsBean();
        params.setNavType("2");
        params.setUrlstr(url);
        jsBean.setAndroidParams(params);
        DggRoute.build(main, jsBean);
        SingleWebActivity page = WebSupport.follow(main, SingleWebActivity.class);
        // Gives the page a moment to load its URL before tests read getLastLoadedUrl.
        Driver.idleFor(100);
        return page;
    }

    @Test
    public void pageLoadsWithTheLoginAndAnswersUserAndCityCalls() throws Exception {
        WebSupport.logIn();
        SingleWebActivity page = openPage("https://h5.example/product/P1001");
        String loaded = shadowOf(WebSupport.bridgeView(page)).getLastLoadedUrl();
        // The app rewrites the URL: areaCode comes first in the query, then token and userId
        // follow as &-parameters when logged in.
        assertTrue(loaded, loaded.startsWith("https://h5.example/product/P1001?areaCode="));
        assertTrue(loaded, loaded.contains("&token=tk-web-test") && loaded.contains("&userId=XU10001"));

        // The reply's data field is itself a JSON string, so it is parsed a second time.
        JSONObject user = JSON.parseObject(WebSupport.awaitAnswer(page,
                WebSupport.callHandler(page, "dgg_getUserInfo", null)));
        assertEquals("tk-web-test", JSON.parseObject(user.getString("data")).getString("token"));

        // refreshCityInfo sets the app's city: getCityInfo then answers the cityCode sent as
        // cityId, and CityHelper holds the city name.
        WebSupport.callHandler(page, "dgg_refreshCityInfo", "{\"cityCode\":\"510100\",\"cityName\":\"成都\"}");
        JSONObject city = JSON.parseObject(WebSupport.awaitAnswer(page,
                WebSupport.callHandler(page, "dgg_getCityInfo", null))).getJSONObject("data");
        assertEquals("510100", city.getString("cityId"));
        assertEquals("成都", CityHelper.getCityHelper().getCity());
    }

    @Test
    public void aWebAddressRoutedThroughJumpToJsLoadsInThePage() throws Exception {
        Activity main = Driver.launch();
        DggRoute.build(main, "https://h5.example/tools/calculator", "计算器");
        SingleWebActivity page = WebSupport.follow(main, SingleWebActivity.class);
        Driver.idleFor(100);
        String loaded = shadowOf(WebSupport.bridgeView(page)).getLastLoadedUrl();
        // String.valueOf keeps the failure message readable when nothing was loaded.
        assertTrue(String.valueOf(loaded), loaded != null && loaded.startsWith("https://h5.example/tools/calculator?areaCode="));
    }

    @Test
    public void loginCallFromALoggedOutPageStartsTheLoginAndAnswersNothingYet() throws Exception {
        SingleWebActivity page = openPage("https://h5.example/product/P1001");
        // With isExceed "0" the login page starts and the call is left unanswered.
        String id = WebSupport.callHandler(page, "dgg_login", "{\"isExceed\":\"0\"}");
        Driver.idleFor(300);
        assertNull(WebSupport.answer(page, id));
        // ".login." matches the login activity's package segment in its class name.
        WebSupport.started(page, ".login.");
    }

    /** The one-tap login call answers once a user is logged in, not while the login is still to come. */
    @Test
    public void oneTapLoginCallAnswersOnlyWithALoggedInUser() throws Exception {
        SingleWebActivity page = openPage("https://h5.example/product/P1001");
        // With isExceed "1" and no login, there is no answer after 300 ms; after logIn the same
        // call answers with the token.
        String id = WebSupport.callHandler(page, "dgg_login", "{\"isExceed\":\"1\"}");
        Driver.idleFor(300);
        assertNull(WebSupport.answer(page, id));

        WebSupport.logIn();
        String answer = WebSupport.awaitAnswer(page, WebSupport.callHandler(page, "dgg_login", "{\"isExceed\":\"1\"}"));
        assertTrue(answer, answer.contains("tk-web-test"));
    }

    @Test
    public void payCallOpensTheFlutterPayPageForTheOrder() throws Exception {
        WebSupport.logIn();
        SingleWebActivity page = openPage("https://h5.example/order/confirm");
        // ordCodeNo is passed on as orderCode in the Flutter pay route's query.
        WebSupport.callHandler(page, "dgg_pay", "{\"ordCodeNo\":\"ORD9\",\"orderIds\":\"O9\",\"price\":\"100.00\"}");
        DggFlutterActivity flutter = WebSupport.follow(page, DggFlutterActivity.class);
        String route = flutter.getInitialRoute();
        assertTrue(route, route.startsWith("flutter://net.altenex.fitax/dgg/flutter/page_pays?") && route.contains("orderCode=ORD9"));
    }

    @Test
    public void productPageRequestsReachTheApiHost() throws Exception {
        // Uses the first product the server seeds, so its URL keeps comCode=DGG-001 ahead of the
        // added areaCode.
        SingleWebActivity page = openPage(WebSupport.home().getAsJsonArray("products").get(0).getAsJsonObject()
                .get("wapDetailsUrl").getAsString());
        String loaded = shadowOf(WebSupport.bridgeView(page)).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith("https://h5.example/product/detail?comCode=DGG-001&areaCode="));

        String api = DomainConfig.getDomain().getBaseUrlLogin();
        // getRequest takes data as a JSON object, while the postRequest below passes data as a
        // JSON string.
        JSONObject get = new JSONObject().fluentPut("url", api + "portal-pro-api/portal/commodity/commodity_detail")
                .fluentPut("isShowLoading", "1").fluentPut("data", new JSONObject().fluentPut("skuCode", "SC0011"));
        JSONObject got = JSON.parseObject(WebSupport.awaitAnswer(page, WebSupport.callHandler(page, "getRequest", get.toJSONString())));
        assertEquals(got.toString(), "有限公司注册", got.getJSONObject("data").getJSONObject("commodity").getString("comName"));

        JSONObject post = new JSONObject().fluentPut("url", api + "mc-server/dggapp/head/addConsult").fluentPut("isShowLoading", "1")
                .fluentPut("data", new JSONObject().fluentPut("consultationContent", "公司注册").fluentPut("customerNumber", "13800000009").toJSONString());
        JSONObject posted = JSON.parseObject(WebSupport.awaitAnswer(page, WebSupport.callHandler(page, "postRequest", post.toJSONString())));
        // The post answers code 200, and the server stores the consult with its customer number.
        assertEquals(posted.toString(), 200, posted.getIntValue("code"));
        assertEquals("13800000009", WebSupport.home().getAsJsonArray("consults").get(0).getAsJsonObject()
                .get("customerNumber").getAsString());
    }

    @Test
    public void pageRequestToAnUnreachableHostAnswersTheTimeoutError() throws Exception {
        SingleWebActivity page = openPage("https://h5.example/product/P1001");
        // Port 1 on localhost accepts no connection, so the request fails instead of returning
        // data.
        String id = WebSupport.callHandler(page, "getRequest",
                "{\"url\":\"https://127.0.0.1:1/api/x\",\"isShowLoading\":\"1\",\"data\":{\"a\":\"1\"}}");
        JSONObject error = JSON.parseObject(WebSupport.awaitAnswer(page, id));
        // Either error code, 1 or 2, is accepted.
        assertTrue(error.toString(), "1".equals(error.getString("code")) || "2".equals(error.getString("code")));
    }
}
