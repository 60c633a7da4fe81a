/*
 * Holds a tax payment summary with totals as strings and a list of PayTaxItem entries. No field
 * has an initializer, so payTaxItems stays null and status stays 0 until set.
 */
package net.altenex.fitax.ui.fitax.data.resp;

import java.util.List;

public class PayTaxesResp {
    public String taxDate;
    public String totalAmount;
    public String totalAmountUpperCase;
    public String remark;
    /**
     * May be null, not just empty; check before iterating.
     */
    public List<PayTaxItem> payTaxItems;
    /**
     * toString still wraps status in quotes, e.g. 1 prints as status='1'.
     */
    public int status;
    public String date;

    public static class PayTaxItem {
        public String amount;
        public String taxName;

        @Override
        public String toString() {
            return "PayTaxItem{" +
                    "amount='" + amount + '\'' +
                    ", taxName='" + taxName + '\'' +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "PayTaxesResp{" +
                "taxDate='" + taxDate + '\'' +
                ", totalAmount='" + totalAmount + '\'' +
                ", totalAmountUpperCase='" + totalAmountUpperCase + '\'' +
                ", remark='" + remark + '\'' +
                ", payTaxItems=" + payTaxItems +
                ", status='" + status + '\'' +
                ", date='" + date + '\'' +
                '}';
    }
}
