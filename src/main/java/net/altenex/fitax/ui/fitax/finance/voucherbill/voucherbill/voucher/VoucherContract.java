/*
 * Declares the voucher screen's contract. The view shows load states and receives the whole
 * voucher response through updateUi, while the presenter loads by period and handles bill clicks.
 */
package net.altenex.fitax.ui.fitax.finance.voucherbill.voucherbill.voucher;

import net.altenex.fitax.ui.fitax.base.BasePresenter;
import net.altenex.fitax.ui.fitax.base.BaseView;
import net.altenex.fitax.ui.fitax.data.resp.VoucherResp;
import net.altenex.fitax.ui.fitax.finance.voucherbill.billlist.fragment.vb.Bill;

public interface VoucherContract {
    interface View extends BaseView {
        // 显示加载完成
        void showNormal();

        // 显示空的状态
        void showEmpty();

        // 显示错误的状态
        void showError();

        // 显示没有网络的状态
        void showNoNetwork();

        void updateUi(VoucherResp voucherResp);
    }

    abstract class Presenter extends BasePresenter<View> {
        /**
         * periodValue may be empty; the presenter then falls back to the user's current period.
         */
        public abstract void loadData(String periodValue);

        public abstract void onItemClick(Bill bill);
    }

}
