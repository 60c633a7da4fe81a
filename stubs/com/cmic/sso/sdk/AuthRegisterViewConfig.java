/*
 * Stand-in for the China Mobile SSO SDK's AuthRegisterViewConfig (the carrier's one-tap login
 * service can't be reached from this host): a custom view to add to the auth page, where it goes
 * and its click callback.
 */
package com.cmic.sso.sdk;

import android.view.View;

import com.cmic.sso.sdk.utils.rglistener.CustomInterface;

/**
 * A custom view registered for the auth page.
 */
public class AuthRegisterViewConfig {

    private final View view;
    private final int rootViewId;
    private final CustomInterface customInterface;

    private AuthRegisterViewConfig(Builder builder) {
        this.view = builder.view;
        this.rootViewId = builder.rootViewId;
        this.customInterface = builder.customInterface;
    }

    /**
     * Collects the view, its place and its callback.
     */
    public static class Builder {
        private View view;
        private int rootViewId;
        private CustomInterface customInterface;

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        /**
         * The area of the auth page the view goes into.
         */
        public Builder setRootViewId(int rootViewId) {
            this.rootViewId = rootViewId;
            return this;
        }

        public Builder setCustomInterface(CustomInterface customInterface) {
            this.customInterface = customInterface;
            return this;
        }

        public AuthRegisterViewConfig build() {
            return new AuthRegisterViewConfig(this);
        }
    }
}
