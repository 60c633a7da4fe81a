/*
 * Stand-in for SmartRefreshLayout 1.x: what the layout asks of a header or footer.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.listener.OnStateChangedListener;

/**
 * A header or footer: a view that the layout measures, moves, and tells of the refresh or load
 * it shows.
 */
public interface RefreshInternal extends OnStateChangedListener {

    /**
     * @return the view the layout adds above (header) or below (footer) its content
     */
    @NonNull
    View getView();

    /**
     * Called after the layout measured this view.
     *
     * @param height        the measured height
     * @param maxDragHeight how far it may be dragged out
     */
    void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight);

    /**
     * Called whenever the part of this view that is pulled out changes.
     *
     * @param percent offset / height
     */
    void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight);

    /**
     * Called when the finger lets go far enough to start the refresh or load.
     */
    void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight);

    /**
     * Called when the refresh or load starts.
     */
    void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight);

    /**
     * Called when the refresh or load ends.
     *
     * @return how long, in milliseconds, the finished look wants to stay
     */
    int onFinish(@NonNull RefreshLayout refreshLayout, boolean success);
}
