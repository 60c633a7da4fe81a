package net.altenex.fitax.base.mvp;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.NonNull;

import net.altenex.fitax.widgets.DggSmartRefreshLayout;
import net.altenex.framework.base.mvp.BasePresenterImpl;

/**
 * Presenter of a paged list. It keeps the paging state and the items loaded so far; a subclass
 * only requests one page in {@link #loadDate(int)} and hands the answer to
 * {@link #showData(int, List)}.
 * <p>
 * Pages are numbered from {@link #FIRST_PAGE}; a page holding fewer than {@link #PAGE_SIZE} items
 * is taken as the last one, so subclasses request pages of that size.
 *
 * @param <T> item type of the list
 * @param <V> view of the list
 */
public abstract class ILoadMoreAndRefreshPresenter<T, V extends ILoadMoreAndRefreshView<T>> extends BasePresenterImpl<V> {

    /**
     * Number of the first page.
     */
    public static final int FIRST_PAGE = 1;

    /**
     * Items per page the subclasses request.
     */
    public static final int PAGE_SIZE = 10;

    /**
     * Items of all pages loaded since the last refresh.
     */
    private final List<T> mData = new ArrayList<>();

    /**
     * Last page loaded successfully.
     */
    private int mPage = FIRST_PAGE;

    /**
     * Null until bindingLayout is called. Paging still works without it; only load-more is not
     * switched.
     */
    private DggSmartRefreshLayout mRefreshLayout;

    /**
     * Called when a refresh starts, before the first page is requested again.
     */
    public interface OnRefreshCallBack {
        void onRefresh();
    }

    private OnRefreshCallBack mOnRefreshCallBack;

    /**
     * Requests one page; the answer goes to {@link #showData(int, List)} with the same page number.
     *
     * @param page page number, starting at {@link #FIRST_PAGE}
     */
    protected abstract void loadDate(int page);

    /**
     * Lets pull-to-refresh reload the first page and load-more request the next one, and starts the
     * first load. The callback runs at the start of every refresh (views use it to drop their "no
     * more" footer).
     */
    public void bindingLayout(DggSmartRefreshLayout refreshLayout, OnRefreshCallBack onRefreshCallBack) {
        this.mRefreshLayout = refreshLayout;
        this.mOnRefreshCallBack = onRefreshCallBack;
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                refreshDate();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                // Asks for the page after the last one that loaded. mPage changes only in
                // showData, so a load that never answers leads to the same page being asked for
                // again.
                loadDate(mPage + 1);
            }
        });
        // autoRefresh fires the refresh listener, so the first page loads through refreshDate.
        refreshLayout.autoRefresh();
    }

    /**
     * Reloads the list from the first page.
     */
    public void refreshDate() {
        // Runs before the request, so the view can drop its footer before any answer comes in.
        if (mOnRefreshCallBack != null) {
            mOnRefreshCallBack.onRefresh();
        }
        if (mRefreshLayout != null) {
            // A former last page had switched load-more off.
            mRefreshLayout.setEnableLoadMore(true);
        }
        // The list is not cleared here; it is replaced only when the first page arrives, so the
        // old items stay shown until then.
        loadDate(FIRST_PAGE);
    }

    /**
     * Takes one loaded page: the first page replaces the list, a later page is appended to it, and
     * the view is given the whole list. An empty first page shows the empty page; a page shorter
     * than {@link #PAGE_SIZE} ends the paging (load-more off, footer shown).
     *
     * @param page page number passed to {@link #loadDate(int)}
     * @param data items of that page, may be null
     */
    protected void showData(int page, List<T> data) {
        // A late answer after the view is gone is dropped, and the paging state is left as it was.
        V view = getView();
        if (view == null) {
            return;
        }
        boolean empty = data == null || data.isEmpty();
        // Page numbers of 0 or less are also treated as the first page.
        if (page <= FIRST_PAGE) {
            mData.clear();
            // Reset even when the first page is empty, so mData and mPage always describe what the
            // view was last shown.
            mPage = FIRST_PAGE;
            if (empty) {
                if (mRefreshLayout != null) {
                    mRefreshLayout.setEnableLoadMore(false);
                }
                view.loadEmptyPage();
                return;
            }
        } else if (empty) {
            // mPage keeps the last page that held items.
            if (mRefreshLayout != null) {
                mRefreshLayout.setEnableLoadMore(false);
            }
            view.loadMoreNoDate();
            view.setOnFooter();
            return;
        }
        // A later page is appended as it comes; its number is not compared with mPage.
        mData.addAll(data);
        mPage = page;
        // A copy, so an adapter holding the list is not changed by later pages behind its back.
        view.refreshDate(new ArrayList<>(mData));
        // With PAGE_SIZE 10, a page of 7 items is the last. A page of exactly 10 leaves load-more
        // on, and an empty next page then ends paging through loadMoreNoDate.
        if (data.size() < PAGE_SIZE) {
            if (mRefreshLayout != null) {
                mRefreshLayout.setEnableLoadMore(false);
            }
            view.setOnFooter();
        }
    }
}
