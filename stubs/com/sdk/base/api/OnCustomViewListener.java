/*
 * Stand-in for the China Unicom one-tap login SDK's OnCustomViewListener (the carrier's service
 * can't be reached from this host): the click callback of a view on the auth page.
 */
package com.sdk.base.api;

import android.view.View;

import com.sdk.mobile.handler.UiHandler;

/**
 * Called when the user taps a custom or "other login" view on the auth page; uiHandler controls
 * that page.
 */
public interface OnCustomViewListener {
    void onClick(View view, UiHandler uiHandler);
}
