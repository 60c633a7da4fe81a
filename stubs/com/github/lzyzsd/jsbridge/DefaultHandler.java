/*
 * Stand-in for the JsBridge library (com.github.lzyzsd.jsbridge), which no registry serves:
 * DefaultHandler, the handler of messages sent without a handler name.
 */
package com.github.lzyzsd.jsbridge;

import android.util.Log;

/**
 * Handler for messages the page sends with WebViewJavascriptBridge.send, that is without a
 * handler name. No page feature of the app uses such messages, so they are logged and answered
 * with an empty response, which lets the page's callback run.
 */
public class DefaultHandler implements BridgeHandler {

    private static final String TAG = "DefaultHandler";

    @Override
    public void handler(String data, CallBackFunction function) {
        Log.d(TAG, "message without handler name: " + data);
        if (function != null) {
            // Here the answer is an empty string, unlike the library's DefaultHandler, which
            // answers with fixed non-empty text.
            function.onCallBack("");
        }
    }
}
