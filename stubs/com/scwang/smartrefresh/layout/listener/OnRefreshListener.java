/*
 * Stand-in for SmartRefreshLayout 1.x: listener called when a refresh starts.
 */
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Called once the layout enters the Refreshing state; the listener loads and then calls
 * finishRefresh.
 */
public interface OnRefreshListener {
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
