/*
 * Stand-in for the China Unicom one-tap login SDK's Loading (the carrier's service can't be reached
 * from this host): the auth page's loading view. Only kept; the auth page is never shown here.
 */
package com.sdk.mobile.manager.login.views;

/**
 * The auth page's loading view.
 */
public class Loading {
    private int width;
    private int height;
    private int textSize;
    private int textColor;
    private boolean show;
    private int backgroundRes;

    public Loading(int width, int height, int textSize, int textColor) {
        this.width = width;
        this.height = height;
        this.textSize = textSize;
        this.textColor = textColor;
        this.show = true;
    }

    public Loading(int width, int height, int textSize, int textColor, boolean show) {
        this.width = width;
        this.height = height;
        this.textSize = textSize;
        this.textColor = textColor;
        this.show = show;
    }

    public Loading(int width, int height, int textSize, int textColor, boolean show, int backgroundRes) {
        this.width = width;
        this.height = height;
        this.textSize = textSize;
        this.textColor = textColor;
        this.show = show;
        this.backgroundRes = backgroundRes;
    }
}
