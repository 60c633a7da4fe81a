/*
 * Reports a goods list load as RecommendationServiceBean items, or a failure that carries no
 * details.
 */
package net.altenex.fitax.view;

import java.util.List;

import net.altenex.fitax.bean.RecommendationServiceBean;
import net.altenex.fitax.framework.base.BaseView;

public interface ClassifyGoodsListView extends BaseView {
    void onGoodListFailure();
    void onGoodListSuccess(List<RecommendationServiceBean> goods);
}
