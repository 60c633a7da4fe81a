/*
 * Stand-in for SmartRefreshLayout 1.x: the states a refresh layout passes through.
 */
package com.scwang.smartrefresh.layout.constant;

/**
 * Pull-down states belong to the header, pull-up states to the footer; "dragging" states follow
 * the finger, "opening" states show the running refresh or load.
 */
public enum RefreshState {
    /**
     * Unlike the library's enum, this stub lists no two-level states.
     */
    None(0, false, false),
    PullDownToRefresh(1, true, false),
    PullUpToLoad(2, true, false),
    PullDownCanceled(1, false, false),
    PullUpCanceled(2, false, false),
    ReleaseToRefresh(1, true, false),
    ReleaseToLoad(2, true, false),
    RefreshReleased(1, false, false),
    LoadReleased(2, false, false),
    Refreshing(1, false, true),
    Loading(2, false, true),
    RefreshFinish(1, false, false),
    LoadFinish(2, false, false);

    /** True for the states of the header (pull down). */
    public final boolean isHeader;
    /** True for the states of the footer (pull up). */
    public final boolean isFooter;
    /** True while the finger drags the header or footer. */
    public final boolean isDragging;
    /** True while a refresh or a load runs. */
    public final boolean isOpening;

    RefreshState(int role, boolean dragging, boolean opening) {
        this.isHeader = role == 1;
        this.isFooter = role == 2;
        this.isDragging = dragging;
        this.isOpening = opening;
    }
}
