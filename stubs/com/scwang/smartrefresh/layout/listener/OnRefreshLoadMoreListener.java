/*
 * Stand-in for SmartRefreshLayout 1.x: one listener for both refresh and load-more.
 */
package com.scwang.smartrefresh.layout.listener;

/**
 * Refresh and load-more listener in one.
 */
public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
