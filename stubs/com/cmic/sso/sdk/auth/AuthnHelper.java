/*
 * Stand-in for the China Mobile SSO SDK's AuthnHelper (the carrier's one-tap login service can't
 * be reached from this host). Its auth page is never opened here, so there is none to close.
 */
package com.cmic.sso.sdk.auth;

import android.content.Context;

/**
 * Controls the China Mobile auth page.
 */
public class AuthnHelper {

    private static AuthnHelper instance;

    private AuthnHelper() {
    }

    public static synchronized AuthnHelper getInstance(Context context) {
        if (instance == null) {
            instance = new AuthnHelper();
        }
        return instance;
    }

    /**
     * Closes the auth page; it is never open on this host.
     */
    public void quitAuthActivity() {
        // No auth page is shown without a China Mobile SIM.
    }
}
