/*
 * Stand-in for the China Unicom one-tap login SDK's OtherLogin (the carrier's service can't be
 * reached from this host): the auth page's "other login" link. Only kept; the auth page is never
 * shown here.
 */
package com.sdk.mobile.manager.login.views;

/**
 * The auth page's "other login" link.
 */
public class OtherLogin {
    private String text;
    private int textColor;
    private boolean bold;
    private boolean show;
    private int offsetX;

    public OtherLogin(String text, int textColor, boolean bold, boolean show) {
        this.text = text;
        this.textColor = textColor;
        this.bold = bold;
        this.show = show;
    }

    public OtherLogin(String text, int textColor, boolean bold, boolean show, int offsetX) {
        this.text = text;
        this.textColor = textColor;
        this.bold = bold;
        this.show = show;
        this.offsetX = offsetX;
    }
}
