/*
 * Concrete bill presenter; it adds nothing to the contract's empty presenter base.
 */
package net.altenex.fitax.ui.fitax.finance.voucherbill.voucherbill.bill;

public class BillPresenter extends BillContract.Presenter {
}
