/*
 * Declares an empty view and presenter pair for the voucher and bill screen, adding nothing to
 * their base types.
 */
package net.altenex.fitax.ui.fitax.finance.voucherbill.main;

import net.altenex.fitax.ui.fitax.base.BasePresenter;
import net.altenex.fitax.ui.fitax.base.BaseView;

public interface VoucherAndBillContract {

    interface View extends BaseView {
    }

    abstract class Presenter extends BasePresenter<View> {

    }
}
