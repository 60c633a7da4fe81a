/*
 * Callbacks for a personal screen fed by many separate requests: several menu groups as
 * MyMenuBean, order badge counts, a coupon count, top and bottom ads, promotion centre data,
 * recommendations and FinanceResp data with an int status. It also has loading, completion, error,
 * not-logged-in and empty states.
 */
package net.altenex.fitax.view;

import java.util.List;

import net.altenex.framework.base.mvp.BaseView;
import net.altenex.fitax.bean.AdDataBean;
import net.altenex.fitax.bean.MenueNumBean;
import net.altenex.fitax.bean.MyMenuBean;
import net.altenex.fitax.bean.PromotionCenterBean;
import net.altenex.fitax.bean.RecommendationServiceBean;
import net.altenex.fitax.ui.fitax.data.resp.FinanceResp;

public interface MyView extends BaseView {
    void onMenuPlannerTools(MyMenuBean menu, String msg);

    void onMenuSettingList(MyMenuBean menu);

    void updateUi(FinanceResp data, int status);

    void onMenuOrder(MyMenuBean menu);

    void onMenuMyAssets(MyMenuBean menu);

    void onOrderRed(List<MenueNumBean> result);

    void onCouponNum(int couponNum);

    void onGetAdError(String msg);

    void ad(AdDataBean adDataBean);

    /**
     * Two overloads share this name; this one also carries the menu, the next only a message.
     */
    void onMenuPlanner(String msg, MyMenuBean menu);

    void onMenuPlanner(String msg);


    void onMenuBusiness(String msg, boolean isBusiness);

    void bottomAd(AdDataBean bean);

    void onNetWorkFailed(String msg);

    void onLoading();

    void onError(String msg);

    void onComplete();

    void showNoLogin();

    void showMainEmpty();

    void onPromotionCenterSuccess(PromotionCenterBean data);

    void onMayLikeSuccess(List<RecommendationServiceBean> data);

    void onMenuList(List<MyMenuBean> result);
}
