/*
 * Pairs the landscape wage table screen with its presenter: the presenter supplies three adapters
 * and drives the view through the three view callbacks during refresh.
 */
package net.altenex.fitax.ui.fitax.finance.affair.declare.wages.landscape;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import net.altenex.fitax.ui.fitax.base.BasePresenter;
import net.altenex.fitax.ui.fitax.base.BaseView;
import net.altenex.fitax.ui.fitax.data.resp.WageNewResp;

interface LandscapeWagesDeclareContract {
    interface View extends BaseView {
        /**
         * column becomes the grid's span count, one span per header column.
         */
        void showContent(int column);

        void updateUi(WageNewResp data);

        void adjustUi();
    }

    abstract class Presenter extends BasePresenter<View> {


        public abstract void refresh();

        public abstract void init(Intent intent);

        public abstract RecyclerView.Adapter getAdapter();

        public abstract RecyclerView.Adapter getTitleAdapter();

        public abstract RecyclerView.Adapter getTotalAdapter();

    }
}
