/*
 * Stand-in for the JsBridge library (com.github.lzyzsd.jsbridge), which no registry serves:
 * BridgeWebView, the WebView that carries the bridge and its registered handlers.
 */
package com.github.lzyzsd.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * WebView with the JavaScript bridge: the page calls native handlers registered here by name
 * (or the default handler) and may get an answer through a callback; native code calls the
 * page's handlers the same way. Messages sent before the page has loaded wait until the
 * {@link BridgeWebViewClient} has injected the page-side bridge.
 */
@SuppressLint("SetJavaScriptEnabled")
public class BridgeWebView extends WebView implements WebViewJavascriptBridge {

    private static final String TAG = "BridgeWebView";

    /**
     * Native callbacks waiting for an answer: callback ids of sent messages, and the names of
     * JavaScript commands run through {@link #loadUrl(String, CallBackFunction)}.
     */
    private final Map<String, CallBackFunction> responseCallbacks = new HashMap<>();
    private final Map<String, BridgeHandler> messageHandlers = new HashMap<>();
    private BridgeHandler defaultHandler = new DefaultHandler();

    /**
     * Messages queued until the page-side bridge is in place; null afterwards.
     */
    private List<Message> startupMessage = new ArrayList<>();

    private long uniqueId = 0;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public List<Message> getStartupMessage() {
        return startupMessage;
    }

    public void setStartupMessage(List<Message> startupMessage) {
        this.startupMessage = startupMessage;
    }

    /**
     * Handler for page messages that name no handler.
     */
    public void setDefaultHandler(BridgeHandler handler) {
        this.defaultHandler = handler;
    }

    /**
     * Handler the page reaches with WebViewJavascriptBridge.callHandler(handlerName, ...); a
     * later registration under the same name replaces the earlier one.
     */
    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            messageHandlers.put(handlerName, handler);
        }
    }

    /**
     * Calls the page's handler registered under handlerName; callBack gets its answer.
     */
    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        doSend(handlerName, data, callBack);
    }

    @Override
    public void send(String data) {
        send(data, null);
    }

    /**
     * Sends data to the page's default handler (the one given to its init).
     */
    @Override
    public void send(String data, CallBackFunction responseCallback) {
        doSend(null, data, responseCallback);
    }

    private void doSend(String handlerName, String data, CallBackFunction responseCallback) {
        Message message = new Message();
        if (!TextUtils.isEmpty(data)) {
            message.setData(data);
        }
        if (responseCallback != null) {
            String callbackId = String.format(BridgeUtil.CALLBACK_ID_FORMAT,
                    ++uniqueId + BridgeUtil.UNDERLINE_STR + SystemClock.currentThreadTimeMillis());
            responseCallbacks.put(callbackId, responseCallback);
            message.setCallbackId(callbackId);
        }
        if (!TextUtils.isEmpty(handlerName)) {
            message.setHandlerName(handlerName);
        }
        queueMessage(message);
    }

    private void queueMessage(Message message) {
        if (startupMessage != null) {
            startupMessage.add(message);
        } else {
            dispatchMessage(message);
        }
    }

    /**
     * Hands one message to the page. Must run on the main thread; elsewhere it is dropped, as the
     * WebView may only be used from there.
     */
    void dispatchMessage(Message message) {
        String json = BridgeUtil.escapeForJsString(message.toJson());
        String javascriptCommand = String.format(BridgeUtil.JS_HANDLE_MESSAGE_FROM_JAVA, json);
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            BridgeUtil.runJavascript(this, javascriptCommand);
        } else {
            Log.w(TAG, "dispatchMessage called off the main thread, message dropped: " + json);
        }
    }

    /**
     * Answer of the page to a JavaScript command, from a "yy://return/name/data" URL: goes to
     * the callback waiting under that name, once.
     */
    void handlerReturnData(String url) {
        String functionName = BridgeUtil.getFunctionFromReturnUrl(url);
        CallBackFunction callback = responseCallbacks.remove(functionName);
        String data = BridgeUtil.getDataFromReturnUrl(url);
        if (callback != null) {
            callback.onCallBack(data);
        }
    }

    /**
     * The page has queued messages: fetches the queue and handles each message. An answer goes to
     * the native callback waiting for it; a call goes to the named handler (the default handler
     * when it names none), whose answer is sent back to the page when the page asked for one.
     */
    void flushMessageQueue() {
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            return;
        }
        loadUrl(BridgeUtil.JS_FETCH_QUEUE_FROM_JAVA, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                List<Message> list = Message.toArrayList(data);
                for (Message message : list) {
                    String responseId = message.getResponseId();
                    if (!TextUtils.isEmpty(responseId)) {
                        CallBackFunction function = responseCallbacks.remove(responseId);
                        if (function != null) {
                            function.onCallBack(message.getResponseData());
                        }
                        continue;
                    }
                    CallBackFunction responseFunction;
                    final String callbackId = message.getCallbackId();
                    if (!TextUtils.isEmpty(callbackId)) {
                        responseFunction = new CallBackFunction() {
                            @Override
                            public void onCallBack(String data) {
                                Message response = new Message();
                                response.setResponseId(callbackId);
                                response.setResponseData(data);
                                queueMessage(response);
                            }
                        };
                    } else {
                        responseFunction = new CallBackFunction() {
                            @Override
                            public void onCallBack(String data) {
                                // The page asked for no answer, so there is nobody to tell.
                                Log.d(TAG, "answer without callback id dropped: " + data);
                            }
                        };
                    }
                    BridgeHandler handler = TextUtils.isEmpty(message.getHandlerName())
                            ? defaultHandler : messageHandlers.get(message.getHandlerName());
                    if (handler != null) {
                        handler.handler(message.getData(), responseFunction);
                    } else {
                        Log.w(TAG, "no handler registered for " + message.getHandlerName());
                    }
                }
            }
        });
    }

    /**
     * Runs a "javascript:WebViewJavascriptBridge.name();" command whose answer comes back as a
     * "yy://return/name/..." URL; returnCallback gets that answer.
     */
    public void loadUrl(String jsUrl, CallBackFunction returnCallback) {
        responseCallbacks.put(BridgeUtil.parseFunctionName(jsUrl), returnCallback);
        BridgeUtil.runJavascript(this, jsUrl);
    }
}
