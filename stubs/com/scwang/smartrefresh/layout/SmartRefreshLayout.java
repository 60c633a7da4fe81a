/*
 * Stand-in for SmartRefreshLayout 1.x: a ViewGroup that holds its content like a FrameLayout,
 * with a header above and a footer below it. Pulling the content down past the header's height
 * starts a refresh, pulling it up past the footer's height (or scrolling it to its end) starts a
 * load-more; the listeners are called and the state moves on until finishRefresh /
 * finishLoadMore close the header or footer again.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Refresh layout. Its children from XML are its content (a child that is a RefreshHeader or
 * RefreshFooter becomes the header or footer instead). The content, header and footer are moved
 * together by the "spinner": positive shows that many pixels of the header, negative of the
 * footer.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    /** Finger distance to spinner distance while dragging. */
    private static final float DRAG_RATE = 0.5f;
    /** How far a header or footer may be dragged, as a multiple of its height. */
    private static final float MAX_DRAG_RATE = 2.5f;
    /** How long a refresh or load without any listener stays open, in milliseconds. */
    private static final int UNHANDLED_REFRESH_DURATION = 3000;
    private static final int UNHANDLED_LOAD_DURATION = 2000;

    protected RefreshState mState = RefreshState.None;
    /** Secondary state set by subclasses with setViceState. */
    protected RefreshState mViceState = RefreshState.None;

    protected boolean mEnableRefresh = true;
    protected boolean mEnableLoadMore = false;
    /** True once setEnableLoadMore was called, so a listener no longer turns load-more on. */
    protected boolean mManualLoadMore = false;
    protected boolean mEnableAutoLoadMore = true;
    protected boolean mFooterNoMoreData = false;

    protected OnRefreshListener mRefreshListener;
    protected OnLoadMoreListener mLoadMoreListener;
    protected OnMultiPurposeListener mOnMultiPurposeListener;

    protected RefreshHeader mRefreshHeader;
    protected RefreshFooter mRefreshFooter;

    protected int mSpinner = 0;
    protected int mHeaderHeight = 0;
    protected int mFooterHeight = 0;
    private boolean mHeaderInitialized;
    private boolean mFooterInitialized;

    private final int mTouchSlop;
    private float mTouchY;
    private boolean mIsBeingDragged;
    private boolean mDraggingHeader;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mAutoRefreshPending;

    /** Scrollable views inside the content that already report their scrolling to this layout. */
    private final Set<View> mWatchedScrollables =
            Collections.newSetFromMap(new WeakHashMap<View, Boolean>());

    private final RefreshKernel mKernel = new RefreshKernel() {
        @NonNull
        @Override
        public RefreshLayout getRefreshLayout() {
            return SmartRefreshLayout.this;
        }
    };

    private final Runnable mAutoRefreshRunnable = new Runnable() {
        @Override
        public void run() {
            mAutoRefreshPending = false;
            if (mState == RefreshState.None && mEnableRefresh) {
                notifyStateChanged(RefreshState.PullDownToRefresh);
                // The header jumps open at once in this stub. SmartRefreshLayout animates it open.
                moveSpinner(mHeaderHeight, false);
                notifyStateChanged(RefreshState.ReleaseToRefresh);
                setStateRefreshing();
            }
        }
    };

    private final RecyclerView.OnScrollListener mRecyclerScrollListener =
            new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0) {
                        onContentScrolledDown(recyclerView);
                    }
                }
            };

    private final View.OnScrollChangeListener mScrollChangeListener =
            new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX,
                        int oldScrollY) {
                    if (scrollY > oldScrollY) {
                        onContentScrolledDown(v);
                    }
                }
            };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    // ------------------------------------------------------------------ header, footer, content

    @Override
    public SmartRefreshLayout setRefreshHeader(@NonNull RefreshHeader header) {
        if (mRefreshHeader != null) {
            removeView(mRefreshHeader.getView());
        }
        mRefreshHeader = header;
        mHeaderInitialized = false;
        View view = header.getView();
        if (view.getParent() != this) {
            addView(view, 0, extraParams(view));
        }
        return this;
    }

    @Override
    public SmartRefreshLayout setRefreshFooter(@NonNull RefreshFooter footer) {
        if (mRefreshFooter != null) {
            removeView(mRefreshFooter.getView());
        }
        mRefreshFooter = footer;
        mFooterInitialized = false;
        View view = footer.getView();
        if (view.getParent() != this) {
            addView(view, extraParams(view));
        }
        if (mFooterNoMoreData) {
            footer.setNoMoreData(true);
        }
        return this;
    }

    private LayoutParams extraParams(View view) {
        LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }
        return params;
    }

    private boolean isHeaderView(View child) {
        return mRefreshHeader != null && mRefreshHeader.getView() == child;
    }

    private boolean isFooterView(View child) {
        return mRefreshFooter != null && mRefreshFooter.getView() == child;
    }

    /**
     * A child from XML that is a header or footer replaces the one set so far.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isHeaderView(child) || isFooterView(child)) {
                continue;
            }
            if (child instanceof RefreshHeader) {
                if (mRefreshHeader != null) {
                    removeView(mRefreshHeader.getView());
                    i = Math.max(-1, indexOfChild(child) - 1);
                }
                mRefreshHeader = (RefreshHeader) child;
                mHeaderInitialized = false;
            } else if (child instanceof RefreshFooter) {
                if (mRefreshFooter != null) {
                    removeView(mRefreshFooter.getView());
                    i = Math.max(-1, indexOfChild(child) - 1);
                }
                mRefreshFooter = (RefreshFooter) child;
                mFooterInitialized = false;
            }
        }
    }

    /**
     * Gives the layout a classic header and footer when none was set, and starts listening to
     * the scrolling of the content for auto load-more.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mRefreshHeader == null) {
            setRefreshHeader(new ClassicsHeader(getContext()));
        }
        if (mRefreshFooter == null) {
            setRefreshFooter(new ClassicsFooter(getContext()));
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!isHeaderView(child) && !isFooterView(child)) {
                watchScrolling(child);
            }
        }
    }

    /**
     * Drops what is pending and closes an open header or footer; a refresh or load that was
     * running is then no longer finished by finishRefresh / finishLoadMore.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mHandler.removeCallbacksAndMessages(null);
        mAutoRefreshPending = false;
        mIsBeingDragged = false;
        moveSpinner(0, false);
        notifyStateChanged(RefreshState.None);
    }

    /**
     * Registers for the scrolling of the vertical scrolling views in the content: a RecyclerView,
     * a ScrollView or a NestedScrollView (and those inside a scroll view).
     */
    private void watchScrolling(View view) {
        if (view instanceof RecyclerView) {
            if (mWatchedScrollables.add(view)) {
                ((RecyclerView) view).addOnScrollListener(mRecyclerScrollListener);
            }
            return;
        }
        if (view instanceof ScrollView || view instanceof NestedScrollView) {
            if (mWatchedScrollables.add(view)) {
                view.setOnScrollChangeListener(mScrollChangeListener);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                watchScrolling(group.getChildAt(i));
            }
        }
    }

    /**
     * Auto load-more: the content was scrolled down and reached its end.
     */
    private void onContentScrolledDown(View scrollable) {
        if (mState == RefreshState.None && mEnableAutoLoadMore && isLoadMoreAllowed()
                && !scrollable.canScrollVertically(1)) {
            notifyStateChanged(RefreshState.ReleaseToLoad);
            setStateLoading();
        }
    }

    // ------------------------------------------------------------------ measure and layout

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = 0;
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE || isHeaderView(child) || isFooterView(child)) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            maxWidth = Math.max(maxWidth, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
            maxHeight = Math.max(maxHeight,
                    child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }
        maxWidth += getPaddingLeft() + getPaddingRight();
        maxHeight += getPaddingTop() + getPaddingBottom();
        int width = resolveSize(Math.max(maxWidth, getSuggestedMinimumWidth()), widthMeasureSpec);
        int height = resolveSize(Math.max(maxHeight, getSuggestedMinimumHeight()),
                heightMeasureSpec);
        setMeasuredDimension(width, height);

        if (mRefreshHeader != null) {
            int measured = measureExtra(mRefreshHeader.getView(), width);
            if (!mHeaderInitialized || measured != mHeaderHeight) {
                mHeaderHeight = measured;
                mHeaderInitialized = true;
                mRefreshHeader.onInitialized(mKernel, measured, maxDrag(measured));
            }
        }
        if (mRefreshFooter != null) {
            int measured = measureExtra(mRefreshFooter.getView(), width);
            if (!mFooterInitialized || measured != mFooterHeight) {
                mFooterHeight = measured;
                mFooterInitialized = true;
                mRefreshFooter.onInitialized(mKernel, measured, maxDrag(measured));
            }
        }
    }

    /**
     * Measures a header or footer to the layout's inner width and its own height (a fixed
     * height from its layout params, else as tall as it wants).
     */
    private int measureExtra(View view, int width) {
        MarginLayoutParams lp = (MarginLayoutParams) view.getLayoutParams();
        int innerWidth = Math.max(0, width - getPaddingLeft() - getPaddingRight()
                - lp.leftMargin - lp.rightMargin);
        int heightSpec = lp.height > 0
                ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        view.measure(MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY), heightSpec);
        return view.getMeasuredHeight();
    }

    /**
     * Content at the top left (inside padding and margins); the header just above the content's
     * top edge and the footer just below the bottom edge, both out of sight until the spinner
     * moves everything.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = getMeasuredHeight() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childLeft = left + lp.leftMargin;
            int childTop;
            if (isHeaderView(child)) {
                childTop = top - child.getMeasuredHeight();
            } else if (isFooterView(child)) {
                childTop = bottom;
            } else {
                childTop = top + lp.topMargin;
            }
            child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(),
                    childTop + child.getMeasuredHeight());
            child.setTranslationY(mSpinner);
        }
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams
                ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    private static int maxDrag(int height) {
        return (int) (height * MAX_DRAG_RATE);
    }

    // ------------------------------------------------------------------ dragging

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchY = ev.getY();
                mIsBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mIsBeingDragged) {
                    startDragIfPulled(ev.getY());
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsBeingDragged = false;
                break;
            default:
                break;
        }
        return mIsBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchY = ev.getY();
                return isEnabled() && (mEnableRefresh || isLoadMoreAllowed());
            case MotionEvent.ACTION_MOVE:
                if (!mIsBeingDragged) {
                    startDragIfPulled(ev.getY());
                    return true;
                }
                float dy = ev.getY() - mTouchY;
                if (mDraggingHeader) {
                    // Linear here, with a hard stop at maxDrag. SmartRefreshLayout instead slows
                    // the pull down smoothly as it nears that limit.
                    int spinner = (int) Math.min(Math.max(0, dy) * DRAG_RATE,
                            maxDrag(mHeaderHeight));
                    notifyStateChanged(spinner >= mHeaderHeight && mHeaderHeight > 0
                            ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                    moveSpinner(spinner, true);
                } else {
                    int spinner = (int) Math.min(Math.max(0, -dy) * DRAG_RATE,
                            maxDrag(mFooterHeight));
                    notifyStateChanged(spinner >= mFooterHeight && mFooterHeight > 0
                            ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
                    moveSpinner(-spinner, true);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mIsBeingDragged) {
                    mIsBeingDragged = false;
                    onDragReleased();
                }
                return true;
            default:
                return true;
        }
    }

    /**
     * Starts dragging the header when the finger moved down past the touch slop while the content
     * is at its top, or the footer when it moved up while the content is at its end.
     */
    private void startDragIfPulled(float y) {
        if (mState != RefreshState.None || !isEnabled()) {
            return;
        }
        float dy = y - mTouchY;
        if (dy > mTouchSlop && mEnableRefresh && !canContentScroll(-1)) {
            mIsBeingDragged = true;
            mDraggingHeader = true;
            mTouchY = y;
            notifyStateChanged(RefreshState.PullDownToRefresh);
        } else if (dy < -mTouchSlop && isLoadMoreAllowed() && !canContentScroll(1)) {
            mIsBeingDragged = true;
            mDraggingHeader = false;
            mTouchY = y;
            notifyStateChanged(RefreshState.PullUpToLoad);
        }
        if (mIsBeingDragged && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    private void onDragReleased() {
        if (mState == RefreshState.ReleaseToRefresh) {
            setStateRefreshing();
        } else if (mState == RefreshState.ReleaseToLoad) {
            setStateLoading();
        } else if (mState.isDragging) {
            notifyStateChanged(mState.isHeader
                    ? RefreshState.PullDownCanceled : RefreshState.PullUpCanceled);
            // The header or footer snaps shut at once here. SmartRefreshLayout animates it back.
            moveSpinner(0, false);
            notifyStateChanged(RefreshState.None);
        }
    }

    private boolean canContentScroll(int direction) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!isHeaderView(child) && !isFooterView(child) && canScroll(child, direction)) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when the view, or a visible view inside it, can still scroll vertically that way.
     */
    private static boolean canScroll(View view, int direction) {
        if (view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScroll(group.getChildAt(i), direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean isLoadMoreAllowed() {
        return mEnableLoadMore && !mFooterNoMoreData;
    }

    // ------------------------------------------------------------------ states

    /**
     * Moves content, header and footer so that spinner pixels of the header (positive) or the
     * footer (negative) show, and tells the header or footer and the multi-purpose listener.
     */
    protected void moveSpinner(int spinner, boolean isDragging) {
        int oldSpinner = mSpinner;
        mSpinner = spinner;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(spinner);
        }
        if (mRefreshHeader != null && (spinner > 0 || oldSpinner > 0)) {
            int offset = Math.max(spinner, 0);
            float percent = mHeaderHeight == 0 ? 0 : 1f * offset / mHeaderHeight;
            int maxDrag = maxDrag(mHeaderHeight);
            mRefreshHeader.onMoving(isDragging, percent, offset, mHeaderHeight, maxDrag);
            if (mOnMultiPurposeListener != null) {
                mOnMultiPurposeListener.onHeaderMoving(mRefreshHeader, isDragging, percent, offset,
                        mHeaderHeight, maxDrag);
            }
        }
        if (mRefreshFooter != null && (spinner < 0 || oldSpinner < 0)) {
            int offset = Math.max(-spinner, 0);
            float percent = mFooterHeight == 0 ? 0 : 1f * offset / mFooterHeight;
            int maxDrag = maxDrag(mFooterHeight);
            mRefreshFooter.onMoving(isDragging, percent, offset, mFooterHeight, maxDrag);
            if (mOnMultiPurposeListener != null) {
                mOnMultiPurposeListener.onFooterMoving(mRefreshFooter, isDragging, percent, offset,
                        mFooterHeight, maxDrag);
            }
        }
    }

    /**
     * Sets the state and tells the header, the footer and the multi-purpose listener.
     */
    protected void notifyStateChanged(RefreshState state) {
        RefreshState oldState = mState;
        if (oldState == state) {
            return;
        }
        mState = state;
        mViceState = state;
        if (mRefreshHeader != null) {
            mRefreshHeader.onStateChanged(this, oldState, state);
        }
        if (mRefreshFooter != null) {
            mRefreshFooter.onStateChanged(this, oldState, state);
        }
        if (mOnMultiPurposeListener != null) {
            mOnMultiPurposeListener.onStateChanged(this, oldState, state);
        }
    }

    /**
     * Sets the secondary state; a drag of the other end (header versus footer) is dropped.
     */
    protected void setViceState(RefreshState state) {
        if (mState.isDragging && mState.isHeader != state.isHeader) {
            mIsBeingDragged = false;
            moveSpinner(0, false);
            notifyStateChanged(RefreshState.None);
        }
        mViceState = state;
    }

    /**
     * Opens the header and starts the refresh: the listeners' onRefresh is called.
     */
    protected void setStateRefreshing() {
        int maxDrag = maxDrag(mHeaderHeight);
        notifyStateChanged(RefreshState.RefreshReleased);
        if (mRefreshHeader != null) {
            mRefreshHeader.onReleased(this, mHeaderHeight, maxDrag);
            if (mOnMultiPurposeListener != null) {
                mOnMultiPurposeListener.onHeaderReleased(mRefreshHeader, mHeaderHeight, maxDrag);
            }
        }
        // Jumps straight to the header's height. SmartRefreshLayout animates there from the
        // release point.
        moveSpinner(mHeaderHeight, false);
        notifyStateChanged(RefreshState.Refreshing);
        if (mRefreshHeader != null) {
            mRefreshHeader.onStartAnimator(this, mHeaderHeight, maxDrag);
            if (mOnMultiPurposeListener != null) {
                mOnMultiPurposeListener.onHeaderStartAnimator(mRefreshHeader, mHeaderHeight,
                        maxDrag);
            }
        }
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
        if (mOnMultiPurposeListener != null && mState == RefreshState.Refreshing) {
            mOnMultiPurposeListener.onRefresh(this);
        }
        if (mRefreshListener == null && mOnMultiPurposeListener == null) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finishRefresh();
                }
            }, UNHANDLED_REFRESH_DURATION);
        }
    }

    /**
     * Opens the footer and starts the load-more: the listeners' onLoadMore is called.
     */
    protected void setStateLoading() {
        int maxDrag = maxDrag(mFooterHeight);
        notifyStateChanged(RefreshState.LoadReleased);
        if (mRefreshFooter != null) {
            mRefreshFooter.onReleased(this, mFooterHeight, maxDrag);
            if (mOnMultiPurposeListener != null) {
                mOnMultiPurposeListener.onFooterReleased(mRefreshFooter, mFooterHeight, maxDrag);
            }
        }
        // Jumps straight to the footer's height. SmartRefreshLayout animates there from the
        // release point.
        moveSpinner(-mFooterHeight, false);
        notifyStateChanged(RefreshState.Loading);
        if (mRefreshFooter != null) {
            mRefreshFooter.onStartAnimator(this, mFooterHeight, maxDrag);
            if (mOnMultiPurposeListener != null) {
                mOnMultiPurposeListener.onFooterStartAnimator(mRefreshFooter, mFooterHeight,
                        maxDrag);
            }
        }
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        }
        if (mOnMultiPurposeListener != null && mState == RefreshState.Loading) {
            mOnMultiPurposeListener.onLoadMore(this);
        }
        if (mLoadMoreListener == null && mOnMultiPurposeListener == null) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finishLoadMore();
                }
            }, UNHANDLED_LOAD_DURATION);
        }
    }

    // ------------------------------------------------------------------ RefreshLayout

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableAutoLoadMore(boolean enabled) {
        mEnableAutoLoadMore = enabled;
        return this;
    }

    /**
     * A load-more that is running is ended first when noMoreData is true.
     */
    @Override
    public SmartRefreshLayout setNoMoreData(boolean noMoreData) {
        if (mState == RefreshState.Loading && noMoreData) {
            return finishLoadMoreWithNoMoreData();
        }
        mFooterNoMoreData = noMoreData;
        if (mRefreshFooter != null) {
            mRefreshFooter.setNoMoreData(noMoreData);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    /**
     * Also turns load-more on, unless setEnableLoadMore decided it before.
     */
    @Override
    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        mEnableLoadMore = mEnableLoadMore || (!mManualLoadMore && listener != null);
        return this;
    }

    /**
     * Sets both listeners; also turns load-more on, unless setEnableLoadMore decided it before.
     */
    @Override
    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mRefreshListener = listener;
        mLoadMoreListener = listener;
        mEnableLoadMore = mEnableLoadMore || (!mManualLoadMore && listener != null);
        return this;
    }

    @Override
    public SmartRefreshLayout setOnMultiPurposeListener(OnMultiPurposeListener listener) {
        mOnMultiPurposeListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    /**
     * Closes the header of a running refresh; load-more is possible again afterwards (the "no
     * more data" mark is cleared). Does nothing when no refresh runs.
     */
    @Override
    public SmartRefreshLayout finishRefresh(boolean success) {
        if (mState == RefreshState.Refreshing) {
            notifyStateChanged(RefreshState.RefreshFinish);
            if (mRefreshHeader != null) {
                mRefreshHeader.onFinish(this, success);
                if (mOnMultiPurposeListener != null) {
                    mOnMultiPurposeListener.onHeaderFinish(mRefreshHeader, success);
                }
            }
            // Closes at once in this stub. SmartRefreshLayout animates the header back after its
            // finish message has shown.
            moveSpinner(0, false);
            notifyStateChanged(RefreshState.None);
            setNoMoreData(false);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        return finishLoadMore(true);
    }

    /**
     * Closes the footer of a running load-more. Does nothing when no load-more runs.
     */
    @Override
    public SmartRefreshLayout finishLoadMore(boolean success) {
        if (mState == RefreshState.Loading) {
            notifyStateChanged(RefreshState.LoadFinish);
            if (mRefreshFooter != null) {
                mRefreshFooter.onFinish(this, success);
                if (mOnMultiPurposeListener != null) {
                    mOnMultiPurposeListener.onFooterFinish(mRefreshFooter, success);
                }
            }
            // Closes at once in this stub. SmartRefreshLayout animates the footer back after its
            // finish message has shown.
            moveSpinner(0, false);
            notifyStateChanged(RefreshState.None);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore(true);
        return setNoMoreData(true);
    }

    /**
     * Posts a refresh to the main looper; it starts if the layout is then still idle and refresh
     * is on. Calls before it ran share the one refresh.
     */
    @Override
    public boolean autoRefresh() {
        if (mState == RefreshState.None && mEnableRefresh) {
            if (!mAutoRefreshPending) {
                mAutoRefreshPending = true;
                mHandler.post(mAutoRefreshRunnable);
            }
            return true;
        }
        return false;
    }
}
