/*
 * Stand-in for the China Unicom one-tap login SDK's UiHandler (the carrier's service can't be
 * reached from this host): the handle on the auth page given to view listeners.
 */
package com.sdk.mobile.handler;

import android.app.Activity;

/**
 * Controls one auth page.
 */
public class UiHandler {

    private final Activity authActivity;

    public UiHandler(Activity authActivity) {
        this.authActivity = authActivity;
    }

    /**
     * Closes the auth page.
     */
    public void finish() {
        authActivity.finish();
    }
}
