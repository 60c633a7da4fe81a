/*
 * Stand-in for the China Unicom one-tap login SDK's Logo (the carrier's service can't be reached
 * from this host): the auth page's logo. Only kept; the auth page is never shown here.
 */
package com.sdk.mobile.manager.login.views;

/**
 * The auth page's logo.
 */
public class Logo {
    private int imgRes;
    private int width;
    private int height;
    private boolean show;
    private int marginTop;

    public Logo(int imgRes, int width, int height, boolean show, int marginTop) {
        this.imgRes = imgRes;
        this.width = width;
        this.height = height;
        this.show = show;
        this.marginTop = marginTop;
    }
}
