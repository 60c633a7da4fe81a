/*
 * Stand-in for the NetEase QuickLogin SDK's QuickLoginTokenListener (the carrier one-tap login
 * services can't be reached from this host): the listener of a one-pass token request, which
 * answers through the token callbacks, or onCancelGetToken when the user leaves the auth page.
 */
package com.netease.nis.quicklogin.listener;

import org.json.JSONObject;

/**
 * Listener of QuickLogin#onePass.
 */
public abstract class QuickLoginTokenListener implements QuickLoginListener {

    /**
     * A token request never answers with a number.
     */
    @Override
    public void onGetMobileNumberSuccess(String YDToken, String mobileNumber) {
        // Not part of a token request.
    }

    /**
     * A token request never answers with a number error.
     */
    @Override
    public void onGetMobileNumberError(String YDToken, String msg) {
        // Not part of a token request.
    }

    @Override
    public boolean onExtendMsg(JSONObject jsonObject) {
        return false;
    }

    /**
     * The user closed the carrier's auth page without logging in; ignored unless overridden.
     */
    public void onCancelGetToken() {
        // Nothing to do unless a subclass cares.
    }
}
