/*
 * Declares the view and presenter pair for one month's affairs list. The presenter supplies the
 * list adapter, takes the year and month in init and reloads on refresh; the view handles
 * navigation and the empty, offline, error and normal states.
 */
package net.altenex.fitax.ui.fitax.finance.affair.fragment;

import androidx.recyclerview.widget.RecyclerView;

import net.altenex.fitax.ui.fitax.base.BasePresenter;
import net.altenex.fitax.ui.fitax.base.BaseView;
import net.altenex.fitax.ui.fitax.data.resp.MonthAffairResp;

interface MonthAffairContract {

    interface View extends BaseView {

        void turnTaxDeclare();

        void turnWagesDeclare();

        void turnBill(MonthAffairResp.TicketInfoVo ticketInfo);

        void showEmpty();
        void showNoNetWork();
        void showError();

        void finishRefresh();
        void showNormal();

    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract RecyclerView.Adapter getAdapter();

        public abstract void init(String year, String month);

        public abstract void refresh();

    }

}
