/*
 * Home screen callbacks: the combined HomeAllBean or an error message, plus separate deliveries of
 * an AdDataBean action result and a TagBean.
 */
package net.altenex.fitax.view;

import net.altenex.framework.base.mvp.BaseView;
import net.altenex.fitax.bean.AdDataBean;
import net.altenex.fitax.bean.TagBean;
import net.altenex.fitax.net.beans.HomeAllBean;

public interface HomeFirstView extends BaseView {
    void getHomeAdSuccess(HomeAllBean bean);

    void getHomeAdError(String msg);

    void onActionSuccess(AdDataBean result);

    void getTag(TagBean msg);
}
