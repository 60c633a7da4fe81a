/*
 * Presenter with no behavior beyond what its base type supplies.
 */
package net.altenex.fitax.ui.fitax.finance.voucherbill.main;

public class VoucherAndBillPresenter extends VoucherAndBillContract.Presenter {

}
