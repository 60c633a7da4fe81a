/*
 * Holds a finance summary made of four nested parts: an accounting voucher cover, finance and
 * taxation scores, and a taxpayer warning, plus four int counters. The outer class and every
 * nested class implement Serializable, so the whole tree can be serialized as one object, and any
 * new nested type must do the same. The four part references start as null, while list fields
 * start empty.
 */
package net.altenex.fitax.ui.fitax.data.resp;

import java.io.Serializable;
import java.util.ArrayList;

public class FinanceResp implements Serializable {


    /**
     * Any of these may be null; string concatenation in toString prints such a part as "null".
     */
    public AccountingCoverVO accountingCoverVO;
    public FinanceVO financeVO;
    public TaxationVO taxationVO;
    public TaxpayerWarningVO taxpayerWarningVO;

    /**
     * These counters default to 0 when not set and are left out of toString.
     */
    public int todoNum;
    public int thisMonth;
    public int whetherWage;
    public int whetherPayTaxes;

    @Override
    public String toString() {
        return "FinanceResp{" +
                "accountingCoverVO=" + accountingCoverVO +
                ", financeVO=" + financeVO +
                ", taxationVO=" + taxationVO +
                ", taxpayerWarningVO=" + taxpayerWarningVO +
                '}';
    }

    /**
     * A cover holds voucher groups, and each group holds line items whose debit and credit amounts
     * are strings.
     */
    public static class AccountingCoverVO implements Serializable{

        public String companyName = "";
        public String vocherSum = "";
        public String voucherDate = "";
        public String wordSort = "";
        public ArrayList<AccountingVoucherVOS> accountingVoucherVOS = new ArrayList<>();

        /**
         * Same shape as VoucherCoverResp.AccountingVoucherVOS but a distinct class, so values
         * can't be assigned from one to the other without copying.
         */
        public static class AccountingVoucherVOS implements Serializable {

            public String periodDate = "";
            public String voucherDate = "";
            public String wordName = "";
            public ArrayList<AccountingVoucherItems> accountingVoucherItems = new ArrayList<>();

            public static class AccountingVoucherItems implements Serializable{

                /**
                 * Amounts are strings, e.g. "100.00", and must be parsed before any summing.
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

        @Override
        public String toString() {
            return "AccountingCoverVO{" +
                    "accountingVoucherVOS=" + accountingVoucherVOS +
                    ", companyName='" + companyName + '\'' +
                    ", vocherSum='" + vocherSum + '\'' +
                    ", voucherDate='" + voucherDate + '\'' +
                    ", wordSort='" + wordSort + '\'' +
                    '}';
        }


    }

    /**
     * FinanceVO and TaxationVO declare the same fields and both use ScoreItems for their breakdown
     * lists.
     */
    public static class FinanceVO implements Serializable{

        /**
         * score and totalScore are ints defaulting to 0, whereas ScoreItems.score is a string.
         */
        public int score;
        public String tag = "";
        public int totalScore;
        public ArrayList<ScoreItems> scoreItems = new ArrayList<>();


        @Override
        public String toString() {
            // The int scores and the list are printed inside quotes, e.g. a score of 80 prints as
            // score='80'.
            return "FinanceVO{" +
                    "score='" + score + '\'' +
                    ", scoreItems='" + scoreItems + '\'' +
                    ", tag='" + tag + '\'' +
                    ", totalScore='" + totalScore + '\'' +
                    '}';
        }
    }


    /**
     * Field for field the same as FinanceVO; the two are kept as separate types.
     */
    public static class TaxationVO implements Serializable{

        public int score;
        public String tag = "";
        public int totalScore;
        public ArrayList<ScoreItems> scoreItems = new ArrayList<>();

        @Override
        public String toString() {
            // The printed label here is "FinanceVO", the same as FinanceVO's own toString, so
            // output from the two classes looks alike.
            return "FinanceVO{" +
                    "score='" + score + '\'' +
                    ", scoreItems='" + scoreItems + '\'' +
                    ", tag='" + tag + '\'' +
                    ", totalScore='" + totalScore + '\'' +
                    '}';
        }

    }

    /**
     * Holds a warning value with amounts and a start and end time, all as unparsed strings.
     */
    public static class TaxpayerWarningVO implements Serializable{

        public String elevenAmount = "";
        public String leftAmount = "";
        public String timeEnd = "";
        public String timeStart = "";
        public String warningValue = "";

        @Override
        public String toString() {
            return "TaxpayerWarningVO{" +
                    "elevenAmount='" + elevenAmount + '\'' +
                    ", leftAmount='" + leftAmount + '\'' +
                    ", timeEnd='" + timeEnd + '\'' +
                    ", timeStart='" + timeStart + '\'' +
                    ", warningValue='" + warningValue + '\'' +
                    '}';
        }
    }

    /**
     * Shared by FinanceVO and TaxationVO; each item pairs a reason with its score text.
     */
    public static class ScoreItems implements Serializable{

        public String reason = "";
        public String score = "";


        @Override
        public String toString() {
            return "ScoreItems{" +
                    "reason='" + reason + '\'' +
                    ", score='" + score + '\'' +
                    '}';
        }
    }
}
