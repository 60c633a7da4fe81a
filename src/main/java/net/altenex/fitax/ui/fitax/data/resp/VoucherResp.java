/*
 * Holds a voucher view: an aggregate with company, period range, counts and subject lines, plus
 * voucher groups typed as VoucherCoverResp.AccountingVoucherVOS. This class and its nested classes
 * are all Serializable, so the whole view serializes as one object.
 */
package net.altenex.fitax.ui.fitax.data.resp;

import java.io.Serializable;
import java.util.ArrayList;

public class VoucherResp implements  Serializable{

    /**
     * Has no initializer and stays null until set, while the list below starts empty.
     */
    public VoucherAggregateVO voucherAggregateVO;
    /**
     * Uses VoucherCoverResp's nested type, so edits to that class change the shape of this field
     * too.
     */
    public ArrayList<VoucherCoverResp.AccountingVoucherVOS>  accountingVoucherVOS = new ArrayList<>();



    @Override
    public String toString() {
        return "VoucherResp{" +
                "accountingVoucherVOS=" + accountingVoucherVOS +
                ", voucherAggregateVO=" + voucherAggregateVO +
                '}';
    }

    public static class VoucherAggregateVO implements Serializable {

        public String companyName = "";
        /**
         * enclosureNum and voucherNum are counts kept as strings.
         */
        public String enclosureNum = "";
        public String periodEnd = "";
        public String periodStart = "";
        public String voucherNum = "";
        public ArrayList<VoucherItemVOS> voucherItemVOS = new ArrayList<>();

        /**
         * Compared with AccountingVoucherItems, this type adds subjectCode and has no summary
         * field.
         */
        public static class VoucherItemVOS implements Serializable {

            public String creditAmount = "";
            public String debitAmount = "";
            public String subjectCode = "";
            public String subjectName = "";

            @Override
            public String toString() {
                return "VoucherItemVOS{" +
                        "creditAmount='" + creditAmount + '\'' +
                        ", debitAmount='" + debitAmount + '\'' +
                        ", subjectCode='" + subjectCode + '\'' +
                        ", subjectName='" + subjectName + '\'' +
                        '}';
            }
        }

        @Override
        public String toString() {
            return "VoucherAggregateVO{" +
                    "companyName='" + companyName + '\'' +
                    ", enclosureNum='" + enclosureNum + '\'' +
                    ", periodEnd='" + periodEnd + '\'' +
                    ", periodStart='" + periodStart + '\'' +
                    ", voucherItemVOS=" + voucherItemVOS +
                    ", voucherNum='" + voucherNum + '\'' +
                    '}';
        }
    }
}
