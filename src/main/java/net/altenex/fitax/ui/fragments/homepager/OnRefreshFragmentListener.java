package net.altenex.fitax.ui.fragments.homepager;

/**
 * 首页子页面把加载结果告诉外层刷新控件。
 */
public interface OnRefreshFragmentListener {

    /**
     * A refresh or a page load has ended.
     */
    void onLoadFinish();

    /**
     * No further page remains; load-more can be turned off.
     */
    void onNoMoreData();

    /**
     * The list started over; load-more can be turned on again.
     */
    void onReset();
}
