/*
 * Stand-in for the China Unicom one-tap login SDK's Brand (the carrier's service can't be reached
 * from this host): the auth page's carrier brand line. Only kept; the auth page is never shown
 * here.
 */
package com.sdk.mobile.manager.login.views;

/**
 * The auth page's carrier brand line.
 */
public class Brand {
    private int textColor;
    private int marginTop;
    private boolean show;

    public Brand(int textColor, int marginTop, boolean show) {
        this.textColor = textColor;
        this.marginTop = marginTop;
        this.show = show;
    }
}
