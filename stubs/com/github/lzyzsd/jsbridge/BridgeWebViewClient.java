/*
 * Stand-in for the JsBridge library (com.github.lzyzsd.jsbridge), which no registry serves:
 * BridgeWebViewClient, the client that takes the bridge's "yy://" URLs.
 */
package com.github.lzyzsd.jsbridge;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

/**
 * WebViewClient of {@link BridgeWebView}: takes the bridge's "yy://" URLs away from the page
 * loader, injects the page-side bridge when a page has loaded (then sends the messages that
 * waited for it), and opens URLs of other apps (alipays://, weixin://, tel: and the like) through
 * the system; when no app takes such a URL the call-back set with {@link #setCallBack} is told.
 */
public class BridgeWebViewClient extends WebViewClient {

    private final BridgeWebView webView;
    private OnOpenAppFailCallBack callBack;

    /**
     * Told when a URL for another app finds no app to open it.
     */
    public interface OnOpenAppFailCallBack {
        void onOpenAppFail(WebView view, String url);
    }

    public BridgeWebViewClient(BridgeWebView webView) {
        this.webView = webView;
    }

    public BridgeWebViewClient setCallBack(OnOpenAppFailCallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return handleUrl(url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return handleUrl(request.getUrl().toString());
        }
        return super.shouldOverrideUrlLoading(view, request);
    }

    private boolean handleUrl(String url) {
        String decoded = url;
        try {
            decoded = URLDecoder.decode(url, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            // A URL that is not valid %-encoding is used as it came.
        }
        if (decoded.startsWith(BridgeUtil.YY_RETURN_DATA)) {
            webView.handlerReturnData(decoded);
            return true;
        } else if (decoded.startsWith(BridgeUtil.YY_OVERRIDE_SCHEMA)) {
            webView.flushMessageQueue();
            return true;
        }
        return onCustomShouldOverrideUrlLoading(url);
    }

    /**
     * Web URLs stay in the WebView (false); any other scheme is handed to the app that handles
     * it, and is not loaded here (true).
     */
    protected boolean onCustomShouldOverrideUrlLoading(String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        if (scheme == null) {
            return false;
        }
        scheme = scheme.toLowerCase();
        if (scheme.equals("http") || scheme.equals("https") || scheme.equals("file")
                || scheme.equals("about") || scheme.equals("data") || scheme.equals("javascript")) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Asked first, as some platforms start nothing without throwing when no app is there.
        boolean opened = false;
        if (!webView.getContext().getPackageManager().queryIntentActivities(intent, 0).isEmpty()) {
            try {
                webView.getContext().startActivity(intent);
                opened = true;
            } catch (ActivityNotFoundException e) {
                opened = false;
            }
        }
        if (!opened && callBack != null) {
            callBack.onOpenAppFail(webView, url);
        }
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        BridgeUtil.webViewLoadBridgeJs(view);
        List<Message> waiting = webView.getStartupMessage();
        if (waiting != null) {
            for (Message message : waiting) {
                webView.dispatchMessage(message);
            }
            webView.setStartupMessage(null);
        }
        onCustomPageFinishd(view, url);
    }

    /**
     * Called after the bridge is in place on a finished page; subclasses add their own page-end
     * work here.
     */
    protected void onCustomPageFinishd(WebView view, String url) {
        // The bridge itself has nothing more to do once the page has finished.
    }
}
