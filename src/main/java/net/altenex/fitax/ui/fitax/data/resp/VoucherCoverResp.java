/*
 * Holds a voucher cover: company, sums and date as strings, a thisMonth int, and a list of voucher
 * groups. Each group holds line items with debit and credit amounts. Every class here is
 * Serializable, so the tree serializes as one object, and a nested type must stay Serializable for
 * that to keep working. VoucherResp reuses AccountingVoucherVOS from this file, so changing that
 * class changes both.
 */
package net.altenex.fitax.ui.fitax.data.resp;

import java.io.Serializable;
import java.util.ArrayList;

public class VoucherCoverResp implements Serializable{

    public String billSum = "";
    public String companyName = "";
    /**
     * Sums are strings, so they must be parsed to be used as numbers.
     */
    public String vocherSum = "";
    public String voucherDate = "";
    public String wordSort = "";
    /**
     * Defaults to 0 and is left out of toString.
     */
    public int thisMonth;
    public ArrayList<AccountingVoucherVOS> accountingVoucherVOS = new ArrayList<>();

    /**
     * Same shape as FinanceResp.AccountingCoverVO.AccountingVoucherVOS but a distinct type.
     */
    public static class AccountingVoucherVOS implements Serializable{

        public String periodDate = "";
        public String voucherDate = "";
        public String wordName = "";
        public ArrayList<AccountingVoucherItems> accountingVoucherItems = new ArrayList<>();

        public static class AccountingVoucherItems implements Serializable{

            /**
             * Amounts are strings, e.g. "100.00", and need parsing, for instance with BigDecimal,
             * before they can be summed.
             */
            public String creditAmount = "";
            public String debitAmount = "";
            public String subjectName = "";
            public String summary = "";

            @Override
            public String toString() {
                return "AccountingVoucherItems{" +
                        "creditAmount='" + creditAmount + '\'' +
                        ", debitAmount='" + debitAmount + '\'' +
                        ", subjectName='" + subjectName + '\'' +
                        ", summary='" + summary + '\'' +
                        '}';
            }
        }

        @Override
        public String toString() {
            return "AccountingVoucherVOS{" +
                    "accountingVoucherItems=" + accountingVoucherItems +
                    ", periodDate='" + periodDate + '\'' +
                    ", voucherDate='" + voucherDate + '\'' +
                    ", wordName='" + wordName + '\'' +
                    '}';
        }
    }

    /**
     * Prints every field except thisMonth.
     */
    @Override
    public String toString() {
        return "VoucherCoverResp{" +
                "billSum='" + billSum + '\'' +
                ", companyName='" + companyName + '\'' +
                ", vocherSum='" + vocherSum + '\'' +
                ", voucherDate='" + voucherDate + '\'' +
                ", wordSort='" + wordSort + '\'' +
                ", accountingVoucherVOS=" + accountingVoucherVOS +
                '}';
    }
}
