/*
 * Declares an empty class that holds no constants or methods.
 */
package net.altenex.fitax.ui.fitax.common.constant;

public class TaxConsultantHtmlUrl {
}
