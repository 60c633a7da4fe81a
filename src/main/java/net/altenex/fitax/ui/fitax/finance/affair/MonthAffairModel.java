/*
 * Builds the year and month list for the month picker from the accounting period held by User. The
 * list is computed on the first getYearMonth call and cached in yearMonths, so later changes to
 * the User period are not reflected by the same model.
 */
package net.altenex.fitax.ui.fitax.finance.affair;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import net.altenex.fitax.ui.fitax.common.singleton.User;
import net.altenex.fitax.ui.fitax.finance.affair.vb.Months;
import net.altenex.fitax.ui.fitax.finance.affair.vb.YearMonth;

public class MonthAffairModel {

    private ArrayList<YearMonth> yearMonths;
    private List<Integer> months;

    public MonthAffairModel() {
        months = new ArrayList<>();
    }

    public List<YearMonth> getYearMonth() {
        if (yearMonths == null) {
            yearMonths = new ArrayList<>();
            Calendar calendar = Calendar.getInstance();
            int year = User.getInstance().getCurrentPeriodYear();
            int month = User.getInstance().getCurrentPeriodMonth();
            calendar.set(Calendar.YEAR, year);
            // MONTH is zero-based, and the value read back below sets how many months the newest
            // year gets.
            calendar.set(Calendar.MONTH, month);
            int thisYear = calendar.get(Calendar.YEAR);
            // 5年的数据
            for (int i = 4; i >= 0; i--) {
                // Years run oldest first, from thisYear-4 to thisYear, and only the last one
                // starts selected. If MONTH reads back as 2, that last year holds 01, 02 and 03,
                // with 03 marked current, and each earlier year gets all twelve months.
                boolean isSelect = false;
                if (i == 0) {
                    isSelect = true;
                }
                String yearText = (thisYear - i) + "";
                ArrayList<Months> monthList = new ArrayList();
                int monthCount = 12;
                if (i == 0) {
                    monthCount = calendar.get(Calendar.MONTH) + 1;
                }
                //12个月的数据
                for (int k = 0; k < monthCount; k++) {
                    String monthText = (k + 1 < 10) ? "0" + (k + 1) : (k + 1 + "");
                    boolean cur = false;
                    if (i == 0 && k == monthCount - 1) {
                        cur = true;
                    }
                    monthList.add(new Months(monthText, cur, true));
                }
                YearMonth yearMonth = new YearMonth(isSelect, yearText, monthList);
                yearMonths.add(yearMonth);
            }
        }
        return yearMonths;
    }

}
