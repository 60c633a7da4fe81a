/*
 * Defines the view and presenter roles for the wage declaration screen. The presenter supplies the
 * three adapters the activity attaches, reads its period from the intent, and loads and confirms
 * data. It reports results back through the view's status, loading-state and column-count
 * callbacks.
 */
package net.altenex.fitax.ui.fitax.finance.affair.declare.wages;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import net.altenex.fitax.ui.fitax.base.BasePresenter;
import net.altenex.fitax.ui.fitax.base.BaseView;
import net.altenex.fitax.ui.fitax.data.resp.WageNewResp;

interface WagesDeclareContract {
    interface View extends BaseView {

        void showNoNetWork();

        void showError();

        void updateStatus(WageNewResp data);

        void updateStatus(int status);

        void turnLandscape(WageNewResp data);

        void showNormal();

        void showContent(int size);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract RecyclerView.Adapter getAdapter();

        public abstract RecyclerView.Adapter getTotalAdapter();

        public abstract RecyclerView.Adapter getTitleAdapter();

        public abstract void refresh();

        public abstract void init(Intent intent);

        public abstract void confirm();

        public abstract void onIvScreenClick();
    }
}
