package net.altenex.fitax.ui.fitax.util;

import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * Shows HTML text in a WebView and releases the WebView.
 */
public class WebViewUtil {

    private WebViewUtil() {
    }

    /**
     * Shows the HTML fragment as UTF-8 text without scroll bars; a null text shows an empty page.
     */
    public static void setWebView(WebView webView, String html) {
        if (webView == null) return;
        WebSettings settings = webView.getSettings();
        settings.setDefaultTextEncodingName("utf-8");
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        // With a null base URL the page has no origin, so relative links and resources in the
        // fragment do not resolve.
        webView.loadDataWithBaseURL(null, html == null ? "" : html, "text/html", "utf-8", null);
    }

    /**
     * Clears the page, detaches the WebView from its parent and destroys it; the view is not
     * usable afterwards.
     */
    public static void onDestroy(WebView webView) {
        if (webView == null) return;
        // The blank page comes first, so the old page's content is dropped before destroy.
        webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        webView.clearHistory();
        // destroy expects the WebView to be out of the view hierarchy, so it is removed from its
        // parent first.
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        webView.destroy();
    }
}
