/*
 * Stand-in for the China Unicom one-tap login SDK's AppName (the carrier's service can't be reached
 * from this host): the auth page's app name line. Only kept; the auth page is never shown here.
 */
package com.sdk.mobile.manager.login.views;

/**
 * The auth page's app name line.
 */
public class AppName {
    private boolean show;
    private int textColor;
    private int marginTop;
    private int textSize;
    private boolean bold;

    public AppName(boolean show, int textColor, int marginTop) {
        this.show = show;
        this.textColor = textColor;
        this.marginTop = marginTop;
    }

    public AppName(boolean show, int textColor, int marginTop, int textSize, boolean bold) {
        this.show = show;
        this.textColor = textColor;
        this.marginTop = marginTop;
        this.textSize = textSize;
        this.bold = bold;
    }
}
