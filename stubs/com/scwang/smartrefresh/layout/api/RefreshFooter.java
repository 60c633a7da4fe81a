/*
 * Stand-in for SmartRefreshLayout 1.x: a footer (shown when pulled up).
 */
package com.scwang.smartrefresh.layout.api;

/**
 * The view shown below the content while it is pulled up or loading more.
 */
public interface RefreshFooter extends RefreshInternal {

    /**
     * Shows or hides the "no more data" look.
     *
     * @return true when this footer has such a look
     */
    boolean setNoMoreData(boolean noMoreData);
}
