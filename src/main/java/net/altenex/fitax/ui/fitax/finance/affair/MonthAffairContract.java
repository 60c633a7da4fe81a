/*
 * Pairs the month-affair screen's view, which adds nothing to BaseView, with a presenter that must
 * supply the list of years and their selectable months.
 */
package net.altenex.fitax.ui.fitax.finance.affair;

import java.util.List;

import net.altenex.fitax.ui.fitax.base.BasePresenter;
import net.altenex.fitax.ui.fitax.base.BaseView;
import net.altenex.fitax.ui.fitax.finance.affair.vb.YearMonth;

interface MonthAffairContract {



  interface View extends BaseView {
  }

  abstract class Presenter extends BasePresenter<View> {
    public abstract List<YearMonth> getYearMonth();
  }


}
