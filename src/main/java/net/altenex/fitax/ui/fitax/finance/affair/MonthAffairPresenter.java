/*
 * Serves the month-affair presenter contract by passing getYearMonth on to a MonthAffairModel
 * created with the presenter. The year list is therefore built once and reused for the presenter's
 * lifetime.
 */
package net.altenex.fitax.ui.fitax.finance.affair;

import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import net.altenex.fitax.ui.fitax.finance.affair.vb.YearMonth;

class MonthAffairPresenter extends MonthAffairContract.Presenter {

    private MonthAffairModel mModel;

    private MultiTypeAdapter mAdapter;
    private Items mItems;

    public MonthAffairPresenter() {
        mModel = new MonthAffairModel();
    }

    @Override
    public List<YearMonth> getYearMonth() {
        return mModel.getYearMonth();
    }
}
