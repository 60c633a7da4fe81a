/*
 * Declares the bill list's view and presenter types, which add nothing to their base types.
 */
package net.altenex.fitax.ui.fitax.finance.voucherbill.billlist;

import net.altenex.fitax.ui.fitax.base.BasePresenter;
import net.altenex.fitax.ui.fitax.base.BaseView;

/**
 * 票据列表
 */

public interface BillListContract {

    interface View extends BaseView {

    }

    abstract class Presenter extends BasePresenter<View> {

    }
}
