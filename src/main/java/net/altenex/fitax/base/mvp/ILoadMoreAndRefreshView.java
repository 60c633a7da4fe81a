package net.altenex.fitax.base.mvp;

import java.util.List;

import net.altenex.framework.base.mvp.BaseView;

/**
 * View side of a paged list driven by {@link ILoadMoreAndRefreshPresenter}.
 *
 * @param <T> item type of the list
 */
public interface ILoadMoreAndRefreshView<T> extends BaseView {

    /**
     * Shows the whole list loaded so far (all pages up to the last one), replacing what was shown.
     */
    void refreshDate(List<T> data);

    /**
     * A later page came back empty: there is nothing more to load.
     */
    void loadMoreNoDate();

    /**
     * The first page came back empty: the list has no items at all.
     */
    void loadEmptyPage();

    /**
     * The last page has been reached; the view shows its "no more" footer.
     */
    void setOnFooter();
}
