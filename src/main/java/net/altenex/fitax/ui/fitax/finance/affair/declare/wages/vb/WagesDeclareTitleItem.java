/*
 * Empty class declaring no fields or methods; it holds nothing.
 */
package net.altenex.fitax.ui.fitax.finance.affair.declare.wages.vb;

public class WagesDeclareTitleItem {

}
