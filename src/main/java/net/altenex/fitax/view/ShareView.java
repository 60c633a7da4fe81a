/*
 * Share screen callbacks: a WishMoneyBean amount, a ShareAmountBean paired with a code string, a
 * promoter flag for the rule page, and two error paths.
 */
package net.altenex.fitax.view;

import net.altenex.framework.base.mvp.BaseView;
import net.altenex.fitax.bean.ShareAmountBean;
import net.altenex.fitax.bean.WishMoneyBean;

public interface ShareView extends BaseView {

    void onCallBackFail(String err);

    void onShareMoney(WishMoneyBean msg);

    void onShareKey(ShareAmountBean msg, String code);

    void toRulePageWithIsPromoters(boolean isPromoters);

    void onError(String err);
}
