/*
 * Sets out the view and presenter roles for a bill list screen. The view switches among normal,
 * empty, error and no-network states. The presenter supplies the list's adapter and layout
 * manager, takes a period and loads the data.
 */
package net.altenex.fitax.ui.fitax.finance.voucherbill.billlist.fragment;

import androidx.recyclerview.widget.RecyclerView;

import net.altenex.fitax.ui.fitax.base.BasePresenter;
import net.altenex.fitax.ui.fitax.base.BaseView;

public interface BillListContract {

    interface View extends BaseView{

        void showNormal();

        void showEmpty();

        void showError(String msg);

        void showNoNetwork();
    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract RecyclerView.Adapter getAdapter();

        public abstract RecyclerView.LayoutManager getLayoutManager();

        public abstract void loadData();

        public abstract void init(String periodValue);
    }
}
