/*
 * Empty class with no fields or methods; it stores nothing.
 */
package net.altenex.fitax.ui.fitax.finance.affair.declare.wages.landscape.vb;

public class LandscapeWagesDeclareTitleItem {

}
