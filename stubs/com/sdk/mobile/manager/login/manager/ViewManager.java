/*
 * Stand-in for the China Unicom one-tap login SDK's ViewManager (the carrier's service can't be
 * reached from this host): per-view overrides of the auth page, by view name. The page is never
 * shown here, so they are only kept.
 */
package com.sdk.mobile.manager.login.manager;

import java.util.Map;

/**
 * Visibility, background and vertical offset of named views.
 */
public class ViewManager {

    private Map<String, Boolean> viewsVisibility;
    private Map<String, Integer> viewsBackgroundResource;
    private Map<String, Integer> viewsOffsetY;

    public void setViewsVisibility(Map<String, Boolean> viewsVisibility) {
        this.viewsVisibility = viewsVisibility;
    }

    public void setViewsBackgroundResource(Map<String, Integer> viewsBackgroundResource) {
        this.viewsBackgroundResource = viewsBackgroundResource;
    }

    public void setViewsOffsetY(Map<String, Integer> viewsOffsetY) {
        this.viewsOffsetY = viewsOffsetY;
    }
}
