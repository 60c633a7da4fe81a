/*
 * Stand-in for SmartRefreshLayout 1.x: a header (shown when pulled down).
 */
package com.scwang.smartrefresh.layout.api;

/**
 * The view shown above the content while it is pulled down or refreshing.
 */
public interface RefreshHeader extends RefreshInternal {
}
