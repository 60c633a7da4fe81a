/*
 * Collects settings for a login screen and hands them to code in the same package. The component
 * setters wrap their arguments in view objects and pass them to one shared UiConfig. Each
 * setViews* call turns two parallel arrays into a map keyed by view name and appends a new
 * ViewManager or TextViewManager to a list. Listeners are kept alongside, and the package-private
 * getters expose all of this, reporting an empty list as null. Every setter returns this for
 * chaining. Call order matters because setUiConfig swaps the whole UiConfig: settings applied
 * earlier are lost, and later setters write into the new object.
 */
package com.netease.nis.quicklogin.helper;

import com.sdk.base.api.OnCustomViewListener;
import com.sdk.mobile.manager.login.manager.TextViewManager;
import com.sdk.mobile.manager.login.manager.UiConfig;
import com.sdk.mobile.manager.login.manager.ViewManager;
import com.sdk.mobile.manager.login.views.AppName;
import com.sdk.mobile.manager.login.views.Brand;
import com.sdk.mobile.manager.login.views.Loading;
import com.sdk.mobile.manager.login.views.LocalMobile;
import com.sdk.mobile.manager.login.views.LoginButton;
import com.sdk.mobile.manager.login.views.Logo;
import com.sdk.mobile.manager.login.views.NavigationBar;
import com.sdk.mobile.manager.login.views.OtherLogin;
import com.sdk.mobile.manager.login.views.Protocol;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CULoginUiConfig {
    /**
     * Created in the constructor and written by every component setter. Only setUiConfig replaces
     * it, and callers read it through getUiConfig.
     */
    private UiConfig mUiConfig;
    /**
     * Gets one new entry per setViews* call, in call order. Repeated calls for the same view name
     * add another manager rather than merging into an earlier one.
     */
    private List<ViewManager> mViewManagers;
    /**
     * Grows by one holder per setCustomViewListener call and is never cleared.
     */
    private List<CustomViewListenerHolder> mCustomViewListenerHolders;

    public CULoginUiConfig() {
        mViewManagers = new ArrayList<>();
        mCustomViewListenerHolders = new ArrayList<>();
        mUiConfig = new UiConfig();
    }

    public CULoginUiConfig setNavigationBar(int navigationBarColor, int navigationBarGoBackImgRes, int navigationTextSize,
                                            int navigationTextColor, boolean isBold, boolean isNavigationBarLine) {
        mUiConfig.setNavigationBar(new NavigationBar(navigationBarColor, navigationBarGoBackImgRes, navigationTextSize,
                navigationTextColor, isBold, isNavigationBarLine));
        return this;
    }

    /**
     * The same as the shorter overload, but the NavigationBar also gets the transparency and
     * full-screen flags.
     */
    public CULoginUiConfig setNavigationBar(int navigationBarColor, int navigationBarGoBackImgRes, int navigationTextSize,
                                            int navigationTextColor, boolean isBold, boolean isNavigationBarLine, boolean isNavigationBarTransparent,boolean isFullScreen) {
        mUiConfig.setNavigationBar(new NavigationBar(navigationBarColor, navigationBarGoBackImgRes, navigationTextSize,
                navigationTextColor, isBold, isNavigationBarLine, isNavigationBarTransparent,isFullScreen));
        return this;
    }

    public CULoginUiConfig setLogo(int logoImgRes, int logoWidth, int logoHeight, boolean isLogoShow, int logoMarginTop) {
        mUiConfig.setLogo(new Logo(logoImgRes, logoWidth, logoHeight, isLogoShow, logoMarginTop));
        return this;
    }

    public CULoginUiConfig setAppName(boolean isAppNameShow, int appNameTextColor, int appNameMarginTop) {
        mUiConfig.setAppName(new AppName(isAppNameShow, appNameTextColor, appNameMarginTop));
        return this;
    }

    /**
     * Extends the three-argument form with text size and bold, all built into one AppName.
     */
    public CULoginUiConfig setAppName(boolean isAppNameShow, int appNameTextColor, int appNameMarginTop,int appNameTextSize,boolean ifBold) {
        mUiConfig.setAppName(new AppName(isAppNameShow, appNameTextColor, appNameMarginTop,appNameTextSize,ifBold));
        return this;
    }

    public CULoginUiConfig setBackground(int backgroundRes) {
        mUiConfig.setBackground(backgroundRes);
        return this;
    }

    /**
     * Each overload passes a fresh LoginButton built only from its own arguments. Text or
     * check-box images from an earlier call are therefore not carried over into this object.
     */
    public CULoginUiConfig setLoginButton(int loginBtnWidth, int loginBtnHeight, int loginBtnMarinTop) {
        mUiConfig.setLoginButton(new LoginButton(loginBtnWidth, loginBtnHeight, loginBtnMarinTop));
        return this;
    }

    public CULoginUiConfig setLoginButton(int loginBtnWidth, int loginBtnHeight, int loginBtnMarinTop, String loginBtnText) {
        mUiConfig.setLoginButton(new LoginButton(loginBtnWidth, loginBtnHeight, loginBtnMarinTop, loginBtnText));
        return this;
    }

    public CULoginUiConfig setLoginButton(int loginBtnWidth, int loginBtnHeight, int loginBtnMarinTop, String loginBtnText,int protocolCheckRes,int protocolUnCheckRes) {
        mUiConfig.setLoginButton(new LoginButton(loginBtnWidth, loginBtnHeight, loginBtnMarinTop,loginBtnText,protocolCheckRes,protocolUnCheckRes));
        return this;
    }

    /**
     * The overloads differ only in whether text size and bold are passed into the LocalMobile.
     */
    public CULoginUiConfig setMobileMaskNumber(int localMobileTextColor, int localMobileTextMarginTop) {
        mUiConfig.setLocalMobile(new LocalMobile(localMobileTextColor, localMobileTextMarginTop));
        return this;
    }

    public CULoginUiConfig setMobileMaskNumber(int localMobileTextColor, int localMobileTextSize, int localMobileTextMarginTop) {
        mUiConfig.setLocalMobile(new LocalMobile(localMobileTextColor, localMobileTextSize, localMobileTextMarginTop));
        return this;
    }

    public CULoginUiConfig setMobileMaskNumber(int localMobileTextColor, int localMobileTextSize, int localMobileTextMarginTop, boolean ifBold) {
        mUiConfig.setLocalMobile(new LocalMobile(localMobileTextColor, localMobileTextSize, localMobileTextMarginTop, ifBold));
        return this;
    }

    public CULoginUiConfig setBrand(int brandTextColor, int brandMarginTop, boolean isBrandShow) {
        mUiConfig.setBrand(new Brand(brandTextColor, brandMarginTop, isBrandShow));
        return this;
    }

    public CULoginUiConfig setOtherLogin(String otherLoginTipText, int otherLoginTextColor, boolean isBold, boolean isOtherLoginViewShow) {
        mUiConfig.setOtherLogin(new OtherLogin(otherLoginTipText, otherLoginTextColor, isBold, isOtherLoginViewShow));
        return this;
    }

    public CULoginUiConfig setOtherLogin(String otherLoginTipText, int otherLoginTextColor, boolean isBold, boolean isOtherLoginViewShow, int otherLoginViewOffsetX) {
        mUiConfig.setOtherLogin(new OtherLogin(otherLoginTipText, otherLoginTextColor, isBold, isOtherLoginViewShow, otherLoginViewOffsetX));
        return this;
    }

    public CULoginUiConfig setShowLoading(boolean isShowLoading) {
        mUiConfig.setShowLoading(isShowLoading);
        return this;
    }

    /**
     * Only the start message changes here. Each setLoading overload calls setStarMessage too, so
     * whichever of these runs last decides the message.
     */
    public CULoginUiConfig setLoadingTip(String startMessage) {
        mUiConfig.setStarMessage(startMessage);
        return this;
    }

    /**
     * Sets the start message and a Loading built from size and colour values. The longer overloads
     * add a show flag and a background resource.
     */
    public CULoginUiConfig setLoading(String startMessage ,int loadingWidth, int loadingHeight, int loadingTextSize, int loadingTextColor) {
        mUiConfig.setStarMessage(startMessage);
        mUiConfig.setLoading(new Loading(loadingWidth, loadingHeight, loadingTextSize, loadingTextColor));
        return this;
    }

    public CULoginUiConfig setLoading(String startMessage ,int loadingWidth, int loadingHeight, int loadingTextSize, int loadingTextColor, boolean isLoadingViewShow) {
        mUiConfig.setStarMessage(startMessage);
        mUiConfig.setLoading(new Loading(loadingWidth, loadingHeight, loadingTextSize, loadingTextColor, isLoadingViewShow));
        return this;
    }

    public CULoginUiConfig setLoading(String startMessage ,int loadingWidth, int loadingHeight, int loadingTextSize, int loadingTextColor, boolean isLoadingViewShow, int backgroundRes) {
        mUiConfig.setStarMessage(startMessage);
        mUiConfig.setLoading(new Loading(loadingWidth, loadingHeight, loadingTextSize, loadingTextColor, isLoadingViewShow, backgroundRes));
        return this;
    }

    /**
     * The Protocol constructor takes no display texts, so both texts are set on the object
     * afterwards. The protocol is marked checked on every call, whatever was set before.
     */
    public CULoginUiConfig setProtocol(int protocolMarginBottom, int protocolTextColor, int protocolTextSize, String protocolId, String protocolText, String protocolLink, String protocol2Id, String protocol2Text, String protocol2Link) {
        Protocol protocol = new Protocol(protocolMarginBottom, protocolTextColor, protocolTextSize, protocolId, protocolLink, protocol2Id, protocol2Link);
        protocol.setCustomProtocol1_text(protocolText);
        protocol.setCustomProtocol2_text(protocol2Text);
        protocol.setIsCheck(true);
        mUiConfig.setProtocol(protocol);
        return this;
    }

    /**
     * The same as the nine-argument form, with the check-box style also set on the Protocol before
     * it is stored.
     */
    public CULoginUiConfig setProtocol(int protocolMarginBottom, int protocolTextColor, int protocolTextSize, int checkBoxStyle, String protocolId, String protocolText, String protocolLink, String protocol2Id, String protocol2Text, String protocol2Link) {
        Protocol protocol = new Protocol(protocolMarginBottom, protocolTextColor, protocolTextSize, protocolId, protocolLink, protocol2Id, protocol2Link);
        protocol.setCustomProtocol1_text(protocolText);
        protocol.setCustomProtocol2_text(protocol2Text);
        protocol.setIsCheck(true);
        protocol.setCheckBoxStyle(checkBoxStyle);
        mUiConfig.setProtocol(protocol);
        return this;
    }

    /**
     * Pairs names and values by index. A length mismatch throws before any manager is added, and a
     * null array fails on its length. With names {"a","a"} and visibility {true,false},
     * HashMap.put leaves a=false, so the later index wins.
     */
    public CULoginUiConfig setViewsVisibility(String[] viewNames, boolean[] visibility) {
        Map<String, Boolean> viewsVisibility = new HashMap<>();
        if (viewNames.length != visibility.length) {
            throw new RuntimeException("viewNames's length must be equal visibilityValues's length");
        }
        for (int i = 0; i < viewNames.length; i++) {
            viewsVisibility.put(viewNames[i], visibility[i]);
        }
        // A new manager per call, so each call's map is kept as its own entry in mViewManagers.
        ViewManager viewManager = new ViewManager();
        viewManager.setViewsVisibility(viewsVisibility);
        mViewManagers.add(viewManager);
        return this;
    }

    /**
     * Same pairing, length check and later-index-wins rule as setViewsVisibility, storing resource
     * ids.
     */
    public CULoginUiConfig setViewsBackgroundResource(String[] viewNames, int[] backgroundRes) {
        Map<String, Integer> viewsBackgroundRes = new HashMap<>();
        if (viewNames.length != backgroundRes.length) {
            throw new RuntimeException("viewNames's length must be equal resIds's length");
        }
        for (int i = 0; i < viewNames.length; i++) {
            viewsBackgroundRes.put(viewNames[i], backgroundRes[i]);
        }
        ViewManager viewManager = new ViewManager();
        viewManager.setViewsBackgroundResource(viewsBackgroundRes);
        mViewManagers.add(viewManager);
        return this;
    }

    /**
     * The resulting map is named for margin top and handed to setViewsOffsetY. Pairing follows the
     * same index and length rules as the other setViews* methods.
     */
    public CULoginUiConfig setViewsOffsetY(String[] viewNames, int[] offsets) {
        Map<String, Integer> viewsMarginTop = new HashMap<>();
        if (viewNames.length != offsets.length) {
            throw new RuntimeException("viewNames's length must be equal offsetValues's length");
        }
        for (int i = 0; i < viewNames.length; i++) {
            viewsMarginTop.put(viewNames[i], offsets[i]);
        }
        ViewManager viewManager = new ViewManager();
        viewManager.setViewsOffsetY(viewsMarginTop);
        mViewManagers.add(viewManager);
        return this;
    }

    /**
     * Text-related settings use TextViewManager. It is stored in the ViewManager list, which the
     * language allows only because it is a ViewManager subtype.
     */
    public CULoginUiConfig setViewsBold(String[] viewNames, boolean[] ifBold) {
        Map<String, Boolean> ifViewsBold = new HashMap<>();
        if (viewNames.length != ifBold.length) {
            throw new RuntimeException("viewNames's length must be equal boldValues's length");
        }
        for (int i = 0; i < viewNames.length; i++) {
            ifViewsBold.put(viewNames[i], ifBold[i]);
        }
        TextViewManager textViewManager = new TextViewManager();
        textViewManager.setViewsBold(ifViewsBold);
        mViewManagers.add(textViewManager);
        return this;
    }

    /**
     * Same index pairing and length check; strings pass through unchanged.
     */
    public CULoginUiConfig setViewsText(String[] viewNames, String[] texts) {
        Map<String, String> viewsText = new HashMap<>();
        if (viewNames.length != texts.length) {
            throw new RuntimeException("viewNames's length must be equal texts's length");
        }
        for (int i = 0; i < viewNames.length; i++) {
            viewsText.put(viewNames[i], texts[i]);
        }
        TextViewManager textViewManager = new TextViewManager();
        textViewManager.setViewsText(viewsText);
        mViewManagers.add(textViewManager);
        return this;
    }

    /**
     * Colours are paired with names by index, as in setViewsTextSize below.
     */
    public CULoginUiConfig setViewsTextColor(String[] viewNames, int[] textColors) {
        Map<String, Integer> viewsTextColor = new HashMap<>();
        if (viewNames.length != textColors.length) {
            throw new RuntimeException("viewNames's length must be equal textColors's length");
        }
        for (int i = 0; i < viewNames.length; i++) {
            viewsTextColor.put(viewNames[i], textColors[i]);
        }
        TextViewManager textViewManager = new TextViewManager();
        textViewManager.setViewsTextColor(viewsTextColor);
        mViewManagers.add(textViewManager);
        return this;
    }

    public CULoginUiConfig setViewsTextSize(String[] viewNames, int[] textSizes) {
        Map<String, Integer> viewsTextSize = new HashMap<>();
        if (viewNames.length != textSizes.length) {
            throw new RuntimeException("viewNames's length must be equal textSizes's length");
        }
        for (int i = 0; i < viewNames.length; i++) {
            viewsTextSize.put(viewNames[i], textSizes[i]);
        }
        TextViewManager textViewManager = new TextViewManager();
        textViewManager.setViewsTextSize(viewsTextSize);
        mViewManagers.add(textViewManager);
        return this;
    }

    public CULoginUiConfig setShowProtocolBox(boolean isShow) {
        mUiConfig.setShowProtocolBox(isShow);
        return this;
    }

    /**
     * Holds a single listener, so a repeated call replaces it. setCustomViewListener, by contrast,
     * accumulates.
     */
    public CULoginUiConfig setOtherLoginListener(OnCustomViewListener onCustomViewListener) {
        mOtherLoginViewListener = onCustomViewListener;
        return this;
    }

    /**
     * Ids are not checked for duplicates, so the same id twice yields two holders.
     */
    public CULoginUiConfig setCustomViewListener(String customViewId, OnCustomViewListener onCustomViewListener) {
        mCustomViewListenerHolders.add(new CustomViewListenerHolder(customViewId, onCustomViewListener));
        return this;
    }

    /**
     * Replaces the UiConfig that earlier component setters wrote into, so their settings do not
     * reach getUiConfig.
     */
    public CULoginUiConfig setUiConfig(UiConfig uiConfig) {
        mUiConfig = uiConfig;
        return this;
    }

    UiConfig getUiConfig() {
        return mUiConfig;
    }

    /**
     * Returns the field itself, not a copy, or null when no setViews* method was called, so
     * callers must handle null.
     */
    List<ViewManager> getViewManagers() {
        return mViewManagers.isEmpty() ? null : mViewManagers;
    }
    /**
     * Stays null until setOtherLoginListener is called.
     */
    private OnCustomViewListener mOtherLoginViewListener;
    OnCustomViewListener getOtherLoginViewListener() {
        return  mOtherLoginViewListener;
    }

    /**
     * Like getViewManagers, returns null rather than an empty list.
     */
    List<CustomViewListenerHolder> getCustomViewListenerHolders() {
        return mCustomViewListenerHolders.isEmpty() ? null : mCustomViewListenerHolders;
    }

    /**
     * A non-static inner class, so each holder also keeps a reference to its enclosing
     * CULoginUiConfig.
     */
    class CustomViewListenerHolder {
        String viewId;
        OnCustomViewListener customViewListener;

        public CustomViewListenerHolder(String viewId, OnCustomViewListener customViewListener) {
            this.viewId = viewId;
            this.customViewListener = customViewListener;
        }
    }
}
