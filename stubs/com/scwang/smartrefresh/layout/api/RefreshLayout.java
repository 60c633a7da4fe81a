/*
 * Stand-in for SmartRefreshLayout 1.x: the refresh layout as its listeners and headers see it.
 */
package com.scwang.smartrefresh.layout.api;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * A layout that refreshes its content when pulled down and loads more when pulled up (or
 * scrolled to the end).
 */
public interface RefreshLayout {

    RefreshLayout setRefreshHeader(@NonNull RefreshHeader header);

    RefreshLayout setRefreshFooter(@NonNull RefreshFooter footer);

    /** Turns pull-down refresh on or off (on by default). */
    RefreshLayout setEnableRefresh(boolean enabled);

    /** Turns load-more on or off; off until set, or until a load-more listener is set. */
    RefreshLayout setEnableLoadMore(boolean enabled);

    /** Whether scrolling the content to its end starts load-more by itself (on by default). */
    RefreshLayout setEnableAutoLoadMore(boolean enabled);

    /** Marks that everything is loaded: load-more stops starting and the footer says so. */
    RefreshLayout setNoMoreData(boolean noMoreData);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener);

    RefreshLayout setOnMultiPurposeListener(OnMultiPurposeListener listener);

    /** Ends a running refresh as successful. */
    RefreshLayout finishRefresh();

    /** Ends a running refresh. */
    RefreshLayout finishRefresh(boolean success);

    /** Ends a running load-more as successful. */
    RefreshLayout finishLoadMore();

    /** Ends a running load-more. */
    RefreshLayout finishLoadMore(boolean success);

    /** Ends a running load-more and marks that there is no more data. */
    RefreshLayout finishLoadMoreWithNoMoreData();

    /**
     * Starts a refresh as if the user pulled down, on the next turn of the main looper.
     *
     * @return false when refresh is off or the layout is busy
     */
    boolean autoRefresh();
}
