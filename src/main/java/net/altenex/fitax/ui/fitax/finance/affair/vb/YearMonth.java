/*
 * Groups a year's month entries with a year-level selected flag; the constructor replaces the
 * empty list set at declaration with the one passed in.
 */
package net.altenex.fitax.ui.fitax.finance.affair.vb;

import java.util.ArrayList;

public class YearMonth {

    /**
     * 是否被选中
     */
    public boolean isSelected;
    public String year;
    public ArrayList<Months> months = new ArrayList<>();

    public YearMonth(boolean isSelected, String year, ArrayList<Months> months) {
        this.isSelected = isSelected;
        this.year = year;
        this.months = months;
    }

}
