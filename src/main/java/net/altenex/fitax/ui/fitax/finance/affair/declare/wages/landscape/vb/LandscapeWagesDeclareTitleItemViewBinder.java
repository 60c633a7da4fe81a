package net.altenex.fitax.ui.fitax.finance.affair.declare.wages.landscape.vb;

import net.altenex.fitax.ui.fitax.finance.affair.declare.wages.vb.WagesDeclareTitleItemViewBinder;

/**
 * One column title of the landscape wage table, drawn like the upright table's titles.
 */
public class LandscapeWagesDeclareTitleItemViewBinder extends WagesDeclareTitleItemViewBinder {
}
