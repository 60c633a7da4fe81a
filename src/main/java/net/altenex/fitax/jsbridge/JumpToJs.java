/*
 * Opens SingleWebActivity for a web page, given a path, a title and optional query parameters
 * passed either as a ready-made string or as a map. Each variant checks the network first and
 * shows a toast if it is down. It then returns without any message when the url is empty.
 * Otherwise it puts the title and the final URL into the Intent under JUMP_TITLE and JUMP_URL.
 * Only the string variant adds URL_BASE_JS in front of the path.
 */
package net.altenex.fitax.jsbridge;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.util.Map;

import net.altenex.fitax.uitls.NetworkUtil;
import net.altenex.fitax.uitls.ToastUtil;

public class JumpToJs {

    // 跳转到JsPage
    @SuppressWarnings("deprecation")
    public static void jumpToJsPage(Context activity, String url, String title,
                                    String parameter) {

        // The network check comes before the url check, so an empty url while offline still shows
        // the toast.
        if (!NetworkUtil.isConnected(activity)) {
            ToastUtil.showToast(activity, "网络连接失败，请稍后重试");
            return;
        }

        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(activity, SingleWebActivity.class);
        intent.putExtra(JsConstant.JUMP_TITLE, title);
        if (!TextUtils.isEmpty(parameter)) {
            // The parameter is appended as given, with no encoding. For example, url "a/b" and
            // parameter "id=3" give URL_BASE_JS + "a/b?id=3", so the caller must not include the
            // leading '?'.
            String urlStr = JsConstant.URL_BASE_JS + url + "?" + parameter;
            intent.putExtra(JsConstant.JUMP_URL, urlStr);
        } else {
            String urlStr = JsConstant.URL_BASE_JS + url;
            intent.putExtra(JsConstant.JUMP_URL, urlStr);
        }
        activity.startActivity(intent);
    }

    /**
     * 跳转到JsPage
     */
    public static void jumpToJsPage(Context activity, String url, String title) {
        // Passing "" makes the four-argument overload take the branch with no '?'.
        jumpToJsPage(activity, url, title, "");
    }


    @SuppressWarnings("deprecation")
    public static void jumpToJsPage(Context activity, String url, String title,
                                    Map<String, String> parameter) {

        if (!NetworkUtil.isConnected(activity)) {
            ToastUtil.showToast(activity, "网络连接失败，请稍后重试");
            return;
        }

        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(activity, SingleWebActivity.class);
        intent.putExtra(JsConstant.JUMP_TITLE, title);
        // A null or empty map leaves url unchanged. For example, {id=3, t=x} gives
        // "page?id=3&t=x&": the last '&' is kept, values are not encoded, a null value is written
        // as "null", and pairs follow the map's keySet iteration order.
        if (parameter != null && parameter.size() > 0) {
            String urlStr = url + "?";
            for (String key : parameter.keySet()) {
                String value = parameter.get(key);
                urlStr = urlStr + key + "=" + value + "&";
            }
            url = urlStr;

        }
        // Unlike the string overload, no URL_BASE_JS is added here.
        intent.putExtra(JsConstant.JUMP_URL, url);
        activity.startActivity(intent);
    }

}
