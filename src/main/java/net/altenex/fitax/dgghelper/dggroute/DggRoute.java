/*
 * Sends a navigation request to one of three kinds of screen: a web page through JumpToJs when a
 * path starts with "http", a Flutter page through DggFlutterActivity when the route contains
 * "flutter", and otherwise an ARouter path navigated with a new LoginNavigationCallbackImpl.
 * JsBean requests enter through buildStr, which parses the JSON and handles main-screen Fragment
 * routes, then pass to build(Activity, JsBean), which applies the login requirement before start.
 * Parameters reach ARouter as a JSON string under the "parameter" extra, or Flutter as a string
 * map; only the path overloads test for "http".
 */
package net.altenex.fitax.dgghelper.dggroute;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.altenex.library.data.userinfo.DggUserHelper;
import com.altenex.library.data.userinfo.UserInfo;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import net.altenex.fitax.bean.AndroidParamsBean;
import net.altenex.fitax.bean.JsBean;
import net.altenex.fitax.dgghelper.LoginHelper;
import net.altenex.fitax.dgghelper.eventbus.Event;
import net.altenex.fitax.dgghelper.eventbus.EventType;
import net.altenex.fitax.jsbridge.JumpToJs;
import net.altenex.fitax.ui.fitax.common.singleton.User;
import net.altenex.fitax.ui.flutter.DggFlutterActivity;
import net.altenex.fitax.ui.flutter.RouteBuilder;
import net.altenex.fitax.uitls.AppTaskManager;
import net.altenex.fitax.uitls.GsonUtils;
import net.altenex.fitax.uitls.LogUitls;
import net.altenex.fitax.uitls.loginInterface.LoginManager;

import org.greenrobot.eventbus.EventBus;

public class DggRoute {
    private static final String HTTP = "http";
    private static final String FLUTTER = "flutter";

    /**
     * A route marked isLogin "1" opens only for a logged-in user; otherwise one-key login starts
     * and this call opens nothing. Any other isLogin value, including null, skips the check. A
     * NullPointerException, for example from a null jb, ends the call with nothing opened.
     */
    public static void build(Activity context, JsBean jb) {
        try {

            if ("1".equals(jb.getIsLogin())) {
                if (!DggUserHelper.isLogin()) {
                    LoginHelper.oneKeyLogin(context);
                } else {
                    if (LoginManager.callBack != null)
                        LoginManager.callBack.isLoginEd();
                    // LoginManager.callBack is told before start runs, in both branches, so it
                    // fires even when start then fails inside its own catch.
                    start(context, jb);
                }
            } else {
                if (LoginManager.callBack != null)
                    LoginManager.callBack.isLoginEd();
                start(context, jb);
            }
        } catch (NullPointerException e) {

        }
    }

    /**
     * Serializes androidParams with Gson once and sends it either way: for a Flutter route the
     * JSON is turned back into a Map<String, String> for RouteBuilder.fromPath, for any other
     * route it goes as the "parameter" extra, null when there are no params. Any exception, such
     * as one from a null androidRoute, ends the call with nothing opened.
     */
    public static void start(Activity context, JsBean jb) {
        try {
            String androidRoute = jb.getAndroidRoute();
            AndroidParamsBean androidParams = jb.getAndroidParams();
            String androidParamsStr = null;
            if (androidParams != null) {
                androidParamsStr = new Gson().toJson(androidParams);
            }
            if (androidRoute.contains(FLUTTER)) {
                LogUitls.logD("androidParamsStr", androidParamsStr);
                Map<String, String> stringToMap = GsonUtils.gsonToString(androidParamsStr);
                DggFlutterActivity.startThis(context, RouteBuilder.fromPath(androidRoute, stringToMap));
            } else {

                // The stored user's token is copied into User before navigation. With no stored
                // user getUserInfo gives an empty UserInfo, so the token is set to null and the page
                // still opens.
                UserInfo userInfo = DggUserHelper.getInstance().getUserInfo();
                User.getInstance().setDggToken(userInfo.token);
                ARouter.getInstance()
                        .build(androidRoute)
                        .withString("parameter", androidParamsStr)
                        .navigation(context, new LoginNavigationCallbackImpl());

                Log.i("", "build: ------>" + androidParamsStr);
            }
        } catch (Exception e) {

        }
    }


    /**
     * Takes a map whose "androidRoute" value is the path and whose "androidParams" value is a JSON
     * object string, parsed with fastjson and serialized again with Gson for the ARouter extra. No
     * isLogin check is made here. A missing "androidRoute" throws NullPointerException, which is
     * caught; other exceptions reach the caller.
     */
    public static void build(Context context, Map<String, String> map) {
        try {
            HashMap<String, String> androidParamsMap = JSON.parseObject(map.get("androidParams"), HashMap.class);
            if (map.get("androidRoute").contains(FLUTTER)) {
                DggFlutterActivity.startThis(context, RouteBuilder.fromPath(map.get("androidRoute"), androidParamsMap));
            } else {
                ARouter.getInstance()
                        .build(map.get("androidRoute"))
                        .withString("parameter", new Gson().toJson(androidParamsMap))
                        .navigation(context, new LoginNavigationCallbackImpl());

                Log.i("", "build: ------>" + new Gson().toJson(androidParamsMap));
            }
        } catch (NullPointerException e) {

        }
    }

    /**
     * 公共的跳转方式，单参数的路由页面
     */
    public static void buildStr(Activity context, String jbStr) {
        // A route containing "Fragment" is a tab of the main screen, not a page of its own. When
        // NewMainActivity is not in front, MainActivity is opened first and the tab is chosen by
        // an Event: ToolsFragment CHANGE_MAIN_FRAGMENT_PAGE_INDEX, ClassifyFragment
        // CHANGE_MAIN_PAGE_INDEX, HomeFirstFragment CHANGE_MAIN_FIRST_PAGE_INDEX. These must match
        // LoginNavigationCallbackImpl.
        try {
            // A null or empty string does nothing.
            if (!TextUtils.isEmpty(jbStr)) {
                JsBean jsBean = net.altenex.fitax.uitls.bj.GsonUtils.fromJson(jbStr, JsBean.class);
                // When NewMainActivity is in front, a Fragment route goes on to build like any
                // other page; ARouter then reports it lost and LoginNavigationCallbackImpl.onLost
                // posts the same tab event.
                if (jsBean.getAndroidRoute().contains("Fragment")
                        && !AppTaskManager.getAppManager().currentActivity().getLocalClassName().contains("NewMainActivity")) {
                    ARouter.getInstance()
                            .build("/dgg/android/MainActivity")
                            .navigation();
                    if (jsBean.getAndroidRoute().equals("/dgg/android/ToolsFragment")) {
                        EventBus.getDefault().post(new Event(EventType.CHANGE_MAIN_FRAGMENT_PAGE_INDEX));
                    } else if (jsBean.getAndroidRoute().equals("/dgg/android/ClassifyFragment")) {
                        EventBus.getDefault().post(new Event(EventType.CHANGE_MAIN_PAGE_INDEX));
                    } else if (jsBean.getAndroidRoute().equals("/dgg/android/HomeFirstFragment")) {
                        EventBus.getDefault().post(new Event(EventType.CHANGE_MAIN_FIRST_PAGE_INDEX));
                    }
                } else {
                    // Only this branch goes through the isLogin check.
                    build(context,jsBean);
                }
            }
        } catch (Exception e) {
            // Exceptions, including one from a null route in the parsed JsBean, are printed and
            // not rethrown.
            e.printStackTrace();
        }
    }

    /**
     * The title is used only for web pages; a flutter path here goes through ARouter, while the
     * two-argument and map overloads send it to Flutter.
     */
    public static void build(Context context, String path, String title) {

        if (path.startsWith(HTTP)) {
            JumpToJs.jumpToJsPage(context, path, title);
        } else {
            ARouter.getInstance().build(path).navigation(context, new LoginNavigationCallbackImpl());
        }

    }

    public static void build(Context context, String path) {

        if (path.startsWith(HTTP)) {
            JumpToJs.jumpToJsPage(context, path, "");
        } else if (path.contains(FLUTTER)) {
			DggFlutterActivity.startThis(context, RouteBuilder.fromUrl(path));
        } else {
            ARouter.getInstance().build(path).navigation(context, new LoginNavigationCallbackImpl());
        }

    }


    /**
     * The same map goes to whichever target is chosen: as the web page's parameters, as the
     * Flutter route parameters, or as the ARouter object extra "map".
     */
    public static void build(Context context, String path, HashMap<String, String> map) {
        if (path.startsWith(HTTP)) {
            JumpToJs.jumpToJsPage(context, path, "", map);
        } else if (path.contains(FLUTTER)) {
            DggFlutterActivity.startThis(context, RouteBuilder.fromPath(path, map));
        } else {
            ARouter.getInstance()
                    .build(path)
                    .withObject("map", map)
                    .navigation(context, new LoginNavigationCallbackImpl());
        }

    }
}
