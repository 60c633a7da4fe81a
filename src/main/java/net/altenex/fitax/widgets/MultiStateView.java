package net.altenex.fitax.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.altenex.fitax.R;

/**
 * 多状态视图：内容、错误、空数据、加载中四种状态，同一时间只显示其中一个。
 * <p>
 * The child declared in the layout is the content view; the error, empty and loading views are
 * inflated from the layouts named by msv_errorView, msv_emptyView and msv_loadingView. The start
 * state comes from msv_viewState (content when absent).
 */
public class MultiStateView extends FrameLayout {

    public static final int VIEW_STATE_CONTENT = 0;
    public static final int VIEW_STATE_ERROR = 1;
    public static final int VIEW_STATE_EMPTY = 2;
    public static final int VIEW_STATE_LOADING = 3;

    private View mContentView;
    private View mErrorView;
    private View mEmptyView;
    private View mLoadingView;
    private int mViewState = VIEW_STATE_CONTENT;

    public MultiStateView(Context context) {
        this(context, null);
    }

    public MultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MultiStateView);
        LayoutInflater inflater = LayoutInflater.from(context);
        // State views are added before the layout's own child, so addView below can tell them apart.
        mErrorView = inflateStateView(inflater, a.getResourceId(R.styleable.MultiStateView_msv_errorView, 0));
        mEmptyView = inflateStateView(inflater, a.getResourceId(R.styleable.MultiStateView_msv_emptyView, 0));
        mLoadingView = inflateStateView(inflater, a.getResourceId(R.styleable.MultiStateView_msv_loadingView, 0));
        mViewState = a.getInt(R.styleable.MultiStateView_msv_viewState, VIEW_STATE_CONTENT);
        a.recycle();
        setView();
    }

    private View inflateStateView(LayoutInflater inflater, int layoutId) {
        if (layoutId == 0) {
            return null;
        }
        View view = inflater.inflate(layoutId, this, false);
        super.addView(view, -1, view.getLayoutParams());
        return view;
    }

    /**
     * The first view added that is not a state view becomes the content view.
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (mContentView == null && child != mErrorView && child != mEmptyView && child != mLoadingView) {
            mContentView = child;
        }
        super.addView(child, index, params);
        setView();
    }

    /**
     * 切换状态：0 内容，1 错误，2 空数据，3 加载中。
     */
    public void setViewState(int state) {
        if (state != mViewState) {
            mViewState = state;
            setView();
        }
    }

    /**
     * Shows the view of the current state and hides the other three. A state without a view
     * falls back to the content view.
     */
    private void setView() {
        View shown = getView(mViewState);
        if (shown == null) {
            shown = mContentView;
        }
        setShown(mContentView, shown);
        setShown(mErrorView, shown);
        setShown(mEmptyView, shown);
        setShown(mLoadingView, shown);
    }

    private static void setShown(View view, View shown) {
        if (view != null) {
            view.setVisibility(view == shown ? View.VISIBLE : View.GONE);
        }
    }

    private View getView(int state) {
        switch (state) {
            case VIEW_STATE_ERROR:
                return mErrorView;
            case VIEW_STATE_EMPTY:
                return mEmptyView;
            case VIEW_STATE_LOADING:
                return mLoadingView;
            case VIEW_STATE_CONTENT:
            default:
                return mContentView;
        }
    }
}
