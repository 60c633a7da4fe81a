/*
 * Stand-in for the China Unicom one-tap login SDK's LocalMobile (the carrier's service can't be
 * reached from this host): the auth page's masked phone number. Only kept; the auth page is never
 * shown here.
 */
package com.sdk.mobile.manager.login.views;

/**
 * The auth page's masked phone number.
 */
public class LocalMobile {
    private int textColor;
    private int textSize;
    private int marginTop;
    private boolean bold;

    public LocalMobile(int textColor, int marginTop) {
        this.textColor = textColor;
        this.marginTop = marginTop;
    }

    public LocalMobile(int textColor, int textSize, int marginTop) {
        this.textColor = textColor;
        this.textSize = textSize;
        this.marginTop = marginTop;
    }

    public LocalMobile(int textColor, int textSize, int marginTop, boolean bold) {
        this.textColor = textColor;
        this.textSize = textSize;
        this.marginTop = marginTop;
        this.bold = bold;
    }
}
