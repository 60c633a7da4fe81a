/*
 * Holds one month entry for a selector, with whether it is selected now and whether it can be
 * selected.
 */
package net.altenex.fitax.ui.fitax.finance.affair.vb;

public class Months {

    public String month;
    /**
     * 是否被选中
     */
    public  boolean isSelect;
    /**
     * 是否可选择
     */
    public  boolean canSelect;

    public Months(String month, boolean isSelect, boolean canSelect) {
        this.month = month;
        this.isSelect = isSelect;
        this.canSelect = canSelect;
    }
}
