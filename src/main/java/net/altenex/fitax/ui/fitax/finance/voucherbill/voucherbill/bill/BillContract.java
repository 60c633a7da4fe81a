/*
 * Pairs a view interface carrying four display-state callbacks with an empty presenter base bound
 * to that view, forming the bill screen's contract.
 */
package net.altenex.fitax.ui.fitax.finance.voucherbill.voucherbill.bill;

import net.altenex.fitax.ui.fitax.base.BasePresenter;
import net.altenex.fitax.ui.fitax.base.BaseView;

/**
 *
 * 单据明细合同类
 *
 */


public interface BillContract {
    interface View extends BaseView {
        // 显示加载完成
        void showNormal();

        // 显示空的状态
        void showEmpty();

        // 显示错误的状态
        void showError();

        // 显示没有网络的状态
        void showNoNetwork();
    }

    abstract class Presenter extends BasePresenter<View> {

    }


}
