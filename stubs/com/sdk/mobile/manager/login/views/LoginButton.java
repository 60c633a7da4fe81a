/*
 * Stand-in for the China Unicom one-tap login SDK's LoginButton (the carrier's service can't be
 * reached from this host): the auth page's login button. Only kept; the auth page is never shown
 * here.
 */
package com.sdk.mobile.manager.login.views;

/**
 * The auth page's login button.
 */
public class LoginButton {
    private int width;
    private int height;
    private int marginTop;
    private String text;
    private int protocolCheckRes;
    private int protocolUnCheckRes;

    public LoginButton(int width, int height, int marginTop) {
        this.width = width;
        this.height = height;
        this.marginTop = marginTop;
    }

    public LoginButton(int width, int height, int marginTop, String text) {
        this.width = width;
        this.height = height;
        this.marginTop = marginTop;
        this.text = text;
    }

    public LoginButton(int width, int height, int marginTop, String text, int protocolCheckRes, int protocolUnCheckRes) {
        this.width = width;
        this.height = height;
        this.marginTop = marginTop;
        this.text = text;
        this.protocolCheckRes = protocolCheckRes;
        this.protocolUnCheckRes = protocolUnCheckRes;
    }
}
