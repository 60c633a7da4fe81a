/*
 * Sends a data string, either alone or with a CallBackFunction that receives the response.
 */
package com.github.lzyzsd.jsbridge;

public interface WebViewJavascriptBridge {

    void send(String data);

    void send(String data, CallBackFunction responseCallback);
}
