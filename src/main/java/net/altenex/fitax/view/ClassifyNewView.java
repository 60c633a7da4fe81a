/*
 * Two success callbacks: banner data as AdDataBean and a list of ClassifyNewBean entries; no
 * failure callback is declared.
 */
package net.altenex.fitax.view;

import java.util.List;

import net.altenex.fitax.bean.AdDataBean;
import net.altenex.fitax.bean.ClassifyNewBean;
import net.altenex.fitax.framework.base.BaseView;

public interface ClassifyNewView extends BaseView {
    void onBannerDataSuccess(AdDataBean data);
    void onClassifyListSuccess(List<ClassifyNewBean> data);
}
