/*
 * Declares an empty class with no fields or methods.
 */
package net.altenex.fitax.ui.fitax.finance.voucherbill.billlist.fragment.vb;

public class Bill {
}
