/*
 * Stand-in for the China Unicom one-tap login SDK's UiConfig (the carrier's service can't be
 * reached from this host): the look of the auth page. The page is never shown here, so the settings
 * are only kept.
 */
package com.sdk.mobile.manager.login.manager;

import com.sdk.mobile.manager.login.views.AppName;
import com.sdk.mobile.manager.login.views.Brand;
import com.sdk.mobile.manager.login.views.Loading;
import com.sdk.mobile.manager.login.views.LocalMobile;
import com.sdk.mobile.manager.login.views.LoginButton;
import com.sdk.mobile.manager.login.views.Logo;
import com.sdk.mobile.manager.login.views.NavigationBar;
import com.sdk.mobile.manager.login.views.OtherLogin;
import com.sdk.mobile.manager.login.views.Protocol;

/**
 * The parts of the China Unicom auth page.
 */
public class UiConfig {

    private NavigationBar navigationBar;
    private Logo logo;
    private AppName appName;
    private int background;
    private LoginButton loginButton;
    private LocalMobile localMobile;
    private Brand brand;
    private OtherLogin otherLogin;
    private boolean showLoading;
    private String starMessage;
    private Loading loading;
    private Protocol protocol;
    private boolean showProtocolBox;

    public void setNavigationBar(NavigationBar navigationBar) {
        this.navigationBar = navigationBar;
    }

    public void setLogo(Logo logo) {
        this.logo = logo;
    }

    public void setAppName(AppName appName) {
        this.appName = appName;
    }

    public void setBackground(int background) {
        this.background = background;
    }

    public void setLoginButton(LoginButton loginButton) {
        this.loginButton = loginButton;
    }

    public void setLocalMobile(LocalMobile localMobile) {
        this.localMobile = localMobile;
    }

    public void setBrand(Brand brand) {
        this.brand = brand;
    }

    public void setOtherLogin(OtherLogin otherLogin) {
        this.otherLogin = otherLogin;
    }

    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }

    /**
     * The text shown while the login is loading.
     */
    public void setStarMessage(String starMessage) {
        this.starMessage = starMessage;
    }

    public void setLoading(Loading loading) {
        this.loading = loading;
    }

    public void setProtocol(Protocol protocol) {
        this.protocol = protocol;
    }

    public void setShowProtocolBox(boolean showProtocolBox) {
        this.showProtocolBox = showProtocolBox;
    }
}
