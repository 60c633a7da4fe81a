/*
 * Declares the expert and score-detail adapter getters and init(Bundle) that a finance-condition
 * presenter must provide, plus the two empty-state callbacks its view must handle.
 */
package net.altenex.fitax.ui.fitax.finance.condition.finance;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import net.altenex.fitax.ui.fitax.base.BasePresenter;
import net.altenex.fitax.ui.fitax.base.BaseView;

interface FinanceConditionContract {

    interface View extends BaseView {
        void showEmpty();

        void showExpertEmpty();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract RecyclerView.Adapter getExpertAdapter();
        public abstract RecyclerView.Adapter getScoreDetailsAdapter();
        public abstract void init(Bundle arguments);
    }
}
