package net.altenex.fitax.ui.fitax.finance.affair.declare.wages.landscape.vb;

import net.altenex.fitax.ui.fitax.finance.affair.declare.wages.vb.WagesDeclareItemViewBinder;

/**
 * One cell of the landscape wage table; same cell and row shading as the upright table.
 */
public class LandscapeWagesDeclareItemViewBinder extends WagesDeclareItemViewBinder {
}
