/*
 * Stand-in for the China Unicom one-tap login SDK's NavigationBar (the carrier's service can't be
 * reached from this host): the auth page's navigation bar. Only kept; the auth page is never shown
 * here.
 */
package com.sdk.mobile.manager.login.views;

/**
 * The auth page's navigation bar.
 */
public class NavigationBar {
    private int backgroundColor;
    private int goBackImgRes;
    private int textSize;
    private int textColor;
    private boolean bold;
    private boolean bottomLine;
    private boolean transparent;
    private boolean fullScreen;

    public NavigationBar(int backgroundColor, int goBackImgRes, int textSize, int textColor, boolean bold, boolean bottomLine) {
        this.backgroundColor = backgroundColor;
        this.goBackImgRes = goBackImgRes;
        this.textSize = textSize;
        this.textColor = textColor;
        this.bold = bold;
        this.bottomLine = bottomLine;
    }

    public NavigationBar(int backgroundColor, int goBackImgRes, int textSize, int textColor, boolean bold, boolean bottomLine, boolean transparent, boolean fullScreen) {
        this.backgroundColor = backgroundColor;
        this.goBackImgRes = goBackImgRes;
        this.textSize = textSize;
        this.textColor = textColor;
        this.bold = bold;
        this.bottomLine = bottomLine;
        this.transparent = transparent;
        this.fullScreen = fullScreen;
    }
}
