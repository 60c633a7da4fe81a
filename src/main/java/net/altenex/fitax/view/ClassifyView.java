/*
 * Extends the refresh and load-more contract for ClassifyItemBean pages with an ad, a category
 * list, and separate error callbacks for the menu, list base data and network, plus generic
 * completion and error.
 */
package net.altenex.fitax.view;

import java.util.List;

import net.altenex.fitax.base.mvp.ILoadMoreAndRefreshView;
import net.altenex.fitax.bean.AdDataBean;
import net.altenex.fitax.bean.ClassifyItemBean;
import net.altenex.fitax.net.beans.HomeAdBean;

public interface ClassifyView extends ILoadMoreAndRefreshView<ClassifyItemBean> {
    void ad(AdDataBean result);

    void classifyList(List<HomeAdBean.CateBean> result);

    void onMenuError(String msg);

    void onListBaseDataError(String msg);

    void onNetWorkFailed(String msg);

    void onComplete();

    void onError(String msg);
}
