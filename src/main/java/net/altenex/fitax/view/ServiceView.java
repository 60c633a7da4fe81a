/*
 * Callbacks for a screen that loads several things separately: tools as a MyMenuBean list,
 * FormatsBean formats, BusinessSchoolBean data, recommended services, and the result of a need
 * submission. Each request has its own success and error callback, and list results other than
 * tools arrive as ArrayList.
 */
package net.altenex.fitax.view;

import java.util.ArrayList;
import java.util.List;

import net.altenex.framework.base.mvp.BaseView;
import net.altenex.fitax.bean.BusinessSchoolBean;
import net.altenex.fitax.bean.MyMenuBean;
import net.altenex.fitax.bean.RecommendationServiceBean;
import net.altenex.fitax.net.api.FormatsBean;

public interface ServiceView extends BaseView {
    void getToolsOnError(String msg);

    void getToolsOnSuccess(List<MyMenuBean> result);

    void getFormatsSuccess(ArrayList<FormatsBean> result);

    void getFormatsError(String msg);

    void getBusinessSchoolDataSuccess(BusinessSchoolBean bean);

    void getBusinessSchoolDataError(String msg);

    void getRecommendationServiceSuccess(ArrayList<RecommendationServiceBean> result);

    void getRecommendationServiceError(String msg);

    void putNeedSuccess(String result);

    void putNeedError(String msg);
}
