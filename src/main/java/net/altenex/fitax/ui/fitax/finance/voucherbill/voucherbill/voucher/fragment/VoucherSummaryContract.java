/*
 * Contract for the summary page. The view switches between loading states, and the presenter
 * supplies a list adapter, fills it from the aggregate's item rows and handles bill clicks.
 */
package net.altenex.fitax.ui.fitax.finance.voucherbill.voucherbill.voucher.fragment;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import net.altenex.fitax.ui.fitax.base.BasePresenter;
import net.altenex.fitax.ui.fitax.base.BaseView;
import net.altenex.fitax.ui.fitax.data.resp.VoucherResp;
import net.altenex.fitax.ui.fitax.finance.voucherbill.billlist.fragment.vb.Bill;

public interface VoucherSummaryContract {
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

        public abstract RecyclerView.Adapter getAdapter();

        /**
         * Takes the summary rows of a voucher aggregate rather than a single voucher's items.
         */
        public abstract void loadData(ArrayList<VoucherResp.VoucherAggregateVO.VoucherItemVOS>
                                                  voucherItemVOS);

        public abstract void onItemClick(Bill bill);
    }

}
