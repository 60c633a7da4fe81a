/*
 * Stand-in for SmartRefreshLayout 1.x: listener called when a load-more starts.
 */
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Called once the layout enters the Loading state; the listener loads and then calls
 * finishLoadMore.
 */
public interface OnLoadMoreListener {
    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
