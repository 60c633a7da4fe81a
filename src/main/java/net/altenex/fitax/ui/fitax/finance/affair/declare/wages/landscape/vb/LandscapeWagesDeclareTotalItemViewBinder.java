package net.altenex.fitax.ui.fitax.finance.affair.declare.wages.landscape.vb;

import net.altenex.fitax.ui.fitax.finance.affair.declare.wages.vb.WagesDeclareTotalItemViewBinder;

/**
 * One cell of the landscape wage table's total row, drawn like the upright table's totals.
 */
public class LandscapeWagesDeclareTotalItemViewBinder extends WagesDeclareTotalItemViewBinder {
}
