/*
 * Defines how the finance home screen and its presenter talk to each other. The view side can show
 * the company picker, an empty or offline state, loaded finance data, and a web page for a chosen
 * item type. The abstract presenter is tied to that view through BasePresenter and offers company
 * loading and switching, the list adapter, cached finance data and two background requests.
 */
package net.altenex.fitax.ui.fitax.finance;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.altenex.fitax.ui.fitax.base.BasePresenter;
import net.altenex.fitax.ui.fitax.base.BaseView;
import net.altenex.fitax.ui.fitax.data.resp.FinanceResp;
import net.altenex.fitax.ui.fitax.data.resp.UserEnterprise;

public interface FinanceMainContract {
    interface IView extends BaseView {
        /**
         * 展示公司选择弹框
         */
        void showCompanyDialog(List<UserEnterprise> lists);

        void showMainEmpty();

        void showNoNetWork();

        void updateUi(FinanceResp lists);

        /**
         * type is the FinanceDataItem type of the tapped grid entry, as the presenter passes it.
         */
        void turnWeb(int type);
    }

    abstract class IPresenter extends BasePresenter<IView> {
        public abstract FinanceResp getFinanceResp();

        /**
         * Has an empty body rather than being abstract, so a subclass that does not override it
         * does nothing here. FinanceMainPresenter overrides it and forwards with toast set to
         * true.
         */
        public void getCompaniesData(boolean showCompaniesDialog, boolean updateUi, int Position) {
        }

        public abstract RecyclerView.Adapter getAdapter();

        public abstract void getCompanies();

        public abstract void getCompaniesData(boolean showCompaniesDialog, boolean updateUi, int Position, boolean toast);

        public abstract void getCompaniesData(boolean updateUi, int position, boolean toast);

        public abstract void onCompanyChange(List<UserEnterprise> lists, int Position);

        public abstract int getCompanyPos();

        public abstract void getH5Addresses();

        public abstract void updateLastLoginTime();
    }
}
