/*
 * Stand-in for the JsBridge library (com.github.lzyzsd.jsbridge), which no registry serves:
 * BridgeUtil, the URL scheme, JavaScript commands and page-side script of the bridge.
 */
package com.github.lzyzsd.jsbridge;

import android.os.Build;
import android.webkit.WebView;

/**
 * URL scheme, JavaScript commands and the page-side script of the bridge.
 * <p>
 * The page queues its messages and signals native code by pointing a hidden iframe at
 * "yy://__QUEUE_MESSAGE__/"; native code then runs WebViewJavascriptBridge._fetchQueue(), and
 * the page answers by loading "yy://return/_fetchQueue/" followed by the URL-encoded JSON array
 * of queued messages. Native code sends its messages with
 * WebViewJavascriptBridge._handleMessageFromNative('json').
 */
public class BridgeUtil {

    public static final String YY_OVERRIDE_SCHEMA = "yy://";
    public static final String YY_RETURN_DATA = YY_OVERRIDE_SCHEMA + "return/";
    public static final String YY_FETCH_QUEUE = YY_RETURN_DATA + "_fetchQueue/";
    public static final String EMPTY_STR = "";
    public static final String UNDERLINE_STR = "_";
    public static final String SPLIT_MARK = "/";

    public static final String CALLBACK_ID_FORMAT = "JAVA_CB_%s";
    public static final String JS_HANDLE_MESSAGE_FROM_JAVA = "javascript:WebViewJavascriptBridge._handleMessageFromNative('%s');";
    public static final String JS_FETCH_QUEUE_FROM_JAVA = "javascript:WebViewJavascriptBridge._fetchQueue();";
    public static final String JAVASCRIPT_STR = "javascript:";

    /**
     * The page-side bridge, injected when a page has finished loading. It defines
     * window.WebViewJavascriptBridge (init, send, registerHandler, callHandler) and fires the
     * "WebViewJavascriptBridgeReady" event. Messages from native code wait until the page calls
     * init with its default handler.
     */
    public static final String BRIDGE_JS = "(function () {"
            + "if (window.WebViewJavascriptBridge) { return; }"
            + "var scheme = 'yy://';"
            + "var outbox = [];"
            + "var inbox = [];"
            + "var handlers = {};"
            + "var pending = {};"
            + "var nextId = 1;"
            + "var frame = document.createElement('iframe');"
            + "frame.style.display = 'none';"
            + "document.documentElement.appendChild(frame);"
            + "function post(message, onResponse) {"
            + "  if (onResponse) {"
            + "    var id = 'cb_' + (nextId++) + '_' + new Date().getTime();"
            + "    pending[id] = onResponse;"
            + "    message.callbackId = id;"
            + "  }"
            + "  outbox.push(message);"
            + "  frame.src = scheme + '__QUEUE_MESSAGE__/';"
            + "}"
            + "function fetchQueue() {"
            + "  var text = JSON.stringify(outbox);"
            + "  outbox = [];"
            + "  frame.src = scheme + 'return/_fetchQueue/' + encodeURIComponent(text);"
            + "}"
            + "function deliver(json) {"
            + "  setTimeout(function () {"
            + "    var message = JSON.parse(json);"
            + "    if (message.responseId) {"
            + "      var onResponse = pending[message.responseId];"
            + "      if (onResponse) { delete pending[message.responseId]; onResponse(message.responseData); }"
            + "      return;"
            + "    }"
            + "    var reply;"
            + "    if (message.callbackId) {"
            + "      var answerTo = message.callbackId;"
            + "      reply = function (data) { post({ responseId: answerTo, responseData: data }); };"
            + "    }"
            + "    var handler = message.handlerName ? handlers[message.handlerName] : bridge._messageHandler;"
            + "    if (!handler) { return; }"
            + "    try { handler(message.data, reply); }"
            + "    catch (e) { if (window.console) { console.log('WebViewJavascriptBridge: handler threw', message, e); } }"
            + "  });"
            + "}"
            + "var bridge = window.WebViewJavascriptBridge = {"
            + "  init: function (defaultHandler) {"
            + "    if (bridge._messageHandler) { throw new Error('WebViewJavascriptBridge.init called twice'); }"
            + "    bridge._messageHandler = defaultHandler;"
            + "    var waiting = inbox; inbox = null;"
            + "    for (var i = 0; i < waiting.length; i++) { deliver(waiting[i]); }"
            + "  },"
            + "  send: function (data, onResponse) { post({ data: data }, onResponse); },"
            + "  registerHandler: function (name, handler) { handlers[name] = handler; },"
            + "  callHandler: function (name, data, onResponse) { post({ handlerName: name, data: data }, onResponse); },"
            + "  _fetchQueue: fetchQueue,"
            + "  _handleMessageFromNative: function (json) { if (inbox) { inbox.push(json); } else { deliver(json); } }"
            + "};"
            + "var ready = document.createEvent('Events');"
            + "ready.initEvent('WebViewJavascriptBridgeReady');"
            + "ready.bridge = bridge;"
            + "document.dispatchEvent(ready);"
            + "})();";

    /**
     * Name of the native callback that a "javascript:WebViewJavascriptBridge.name();" command
     * waits for, e.g. "_fetchQueue".
     */
    public static String parseFunctionName(String jsUrl) {
        return jsUrl.replace("javascript:WebViewJavascriptBridge.", "").replaceAll("\\(.*\\);", "");
    }

    /**
     * The data part of a "yy://return/name/data" URL; null when the URL carries none.
     */
    public static String getDataFromReturnUrl(String url) {
        if (url.startsWith(YY_FETCH_QUEUE)) {
            return url.replace(YY_FETCH_QUEUE, EMPTY_STR);
        }
        String temp = url.replace(YY_RETURN_DATA, EMPTY_STR);
        String[] functionAndData = temp.split(SPLIT_MARK, 2);
        if (functionAndData.length >= 2) {
            return functionAndData[1];
        }
        return null;
    }

    /**
     * The name part of a "yy://return/name/data" URL.
     */
    public static String getFunctionFromReturnUrl(String url) {
        String temp = url.replace(YY_RETURN_DATA, EMPTY_STR);
        String[] functionAndData = temp.split(SPLIT_MARK, 2);
        if (functionAndData.length >= 1) {
            return functionAndData[0];
        }
        return null;
    }

    /**
     * Runs the page-side bridge in the page of view.
     */
    public static void webViewLoadBridgeJs(WebView view) {
        // The library reads this script from an asset file and loads it with loadUrl. This stub
        // runs the BRIDGE_JS text instead.
        runJavascript(view, JAVASCRIPT_STR + BRIDGE_JS);
    }

    /**
     * Runs a "javascript:" command; evaluateJavascript where the platform has it, so that "%" in
     * the command is not taken for URL encoding.
     */
    public static void runJavascript(WebView view, String javascriptUrl) {
        // The library sends every command through loadUrl, on all API levels. This stub does so
        // only before API 19 or for text without the "javascript:" prefix.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && javascriptUrl.startsWith(JAVASCRIPT_STR)) {
            view.evaluateJavascript(javascriptUrl.substring(JAVASCRIPT_STR.length()), null);
        } else {
            view.loadUrl(javascriptUrl);
        }
    }

    /**
     * json as the content of a single-quoted JavaScript string literal.
     */
    public static String escapeForJsString(String json) {
        StringBuilder sb = new StringBuilder(json.length() + 16);
        for (int i = 0; i < json.length(); i++) {
            char c = json.charAt(i);
            switch (c) {
                case '\\':
                    sb.append("\\\\");
                    break;
                case '\'':
                    sb.append("\\'");
                    break;
                case '\n':
                    sb.append("\\n");
                    break;
                case '\r':
                    sb.append("\\r");
                    break;
                case '\u2028':
                    sb.append("\\u2028");
                    break;
                case '\u2029':
                    sb.append("\\u2029");
                    break;
                default:
                    sb.append(c);
            }
        }
        return sb.toString();
    }
}
