/*
 * Pairs the activity, whose View adds nothing to BaseView, with a presenter that supplies the card
 * list adapter and fills it from a FinanceResp.
 */
package net.altenex.fitax.ui.fitax.finance.condition;

import androidx.recyclerview.widget.RecyclerView;

import net.altenex.fitax.ui.fitax.base.BasePresenter;
import net.altenex.fitax.ui.fitax.base.BaseView;
import net.altenex.fitax.ui.fitax.data.resp.FinanceResp;

public interface FinanceConditionContract {

    interface View extends BaseView {

    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract RecyclerView.Adapter getAdapter();

        public abstract void init(FinanceResp financeResp);
    }
}
