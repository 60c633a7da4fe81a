package net.altenex.fitax.ui.fitax.finance.voucherbill.billlist;

/**
 * 票据列表
 */

public class BillListPresenter extends BillListContract.Presenter {

}
