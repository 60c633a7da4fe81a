/*
 * Stand-in for the NetEase QuickLogin SDK's QuickLoginPreMobileListener (the carrier one-tap login
 * services can't be reached from this host): the listener of a number prefetch, which only
 * answers through the mobile-number callbacks.
 */
package com.netease.nis.quicklogin.listener;

import org.json.JSONObject;

/**
 * Listener of QuickLogin#prefetchMobileNumber.
 */
public abstract class QuickLoginPreMobileListener implements QuickLoginListener {

    /**
     * A prefetch never answers with a token.
     */
    @Override
    public void onGetTokenSuccess(String YDToken, String accessCode) {
        // Not part of a prefetch.
    }

    /**
     * A prefetch never answers with a token error.
     */
    @Override
    public void onGetTokenError(String YDToken, String msg) {
        // Not part of a prefetch.
    }

    @Override
    public boolean onExtendMsg(JSONObject jsonObject) {
        return false;
    }
}
