/*
 * Stand-in for the China Mobile SSO SDK's CustomInterface (the carrier's one-tap login service
 * can't be reached from this host): the click callback of a custom view on the auth page.
 */
package com.cmic.sso.sdk.utils.rglistener;

import android.content.Context;

/**
 * Called when the user taps a custom view added to the auth page.
 */
public interface CustomInterface {
    void onClick(Context context);
}
