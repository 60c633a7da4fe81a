/*
 * Stand-in for SmartRefreshLayout 1.x: the handle a header or footer gets on its layout.
 */
package com.scwang.smartrefresh.layout.api;

import androidx.annotation.NonNull;

/**
 * Given to headers and footers in onInitialized.
 */
public interface RefreshKernel {

    /**
     * @return the layout the header or footer belongs to
     */
    @NonNull
    RefreshLayout getRefreshLayout();
}
