/*
 * Callbacks for a cart screen: cart contents as CarBean, results of deleting, selecting and
 * changing numbers as SettleDataBean, and commodity details as CategoryBean for both a load and an
 * update. It also has recommendations and loading, error, network and not-logged-in states.
 */
package net.altenex.fitax.view;

import java.util.List;

import net.altenex.framework.base.mvp.BaseView;
import net.altenex.fitax.bean.CarBean;
import net.altenex.fitax.bean.CategoryBean;
import net.altenex.fitax.bean.RecommendationServiceBean;

public interface MywView extends BaseView {

    void onMayLikeSuccess(List<RecommendationServiceBean> data);
    void onNetWorkFailed(String msg);
    void showNoLogin();
    void onError(String msg);
    void commodityDetail(CategoryBean result);
    void shopCartListXcx(CarBean result);
    void delCartSku(CarBean.SettleDataBean result);
    void saveCartSelected(CarBean.SettleDataBean result);
    void updateShopCartSku();
    void updatecommodityDetail(CategoryBean result);
    void updateNumbers(CarBean.SettleDataBean result);
    void onLoading();
    void onComplete();
}
