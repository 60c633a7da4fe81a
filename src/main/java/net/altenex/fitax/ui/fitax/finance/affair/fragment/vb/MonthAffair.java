/*
 * Closes one day's group in the affairs list and holds that day.
 */
package net.altenex.fitax.ui.fitax.finance.affair.fragment.vb;

public class MonthAffair {

    public String day;

    public MonthAffair(String day) {
        this.day = day;
    }
}
