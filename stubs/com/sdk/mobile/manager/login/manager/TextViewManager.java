/*
 * Stand-in for the China Unicom one-tap login SDK's TextViewManager (the carrier's service can't be
 * reached from this host): per-view text overrides of the auth page, by view name; only kept here.
 */
package com.sdk.mobile.manager.login.manager;

import java.util.Map;

/**
 * Boldness, text, text colour and text size of named text views.
 */
public class TextViewManager extends ViewManager {

    private Map<String, Boolean> viewsBold;
    private Map<String, String> viewsText;
    private Map<String, Integer> viewsTextColor;
    private Map<String, Integer> viewsTextSize;

    public void setViewsBold(Map<String, Boolean> viewsBold) {
        this.viewsBold = viewsBold;
    }

    public void setViewsText(Map<String, String> viewsText) {
        this.viewsText = viewsText;
    }

    public void setViewsTextColor(Map<String, Integer> viewsTextColor) {
        this.viewsTextColor = viewsTextColor;
    }

    public void setViewsTextSize(Map<String, Integer> viewsTextSize) {
        this.viewsTextSize = viewsTextSize;
    }
}
