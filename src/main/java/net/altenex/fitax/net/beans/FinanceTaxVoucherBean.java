package net.altenex.fitax.net.beans;

import java.util.List;

/**
 * One accounting voucher of a company and period, as the book page shows it. index and length are
 * set by the page (1-based position and count) and are not part of the answer.
 */
public class FinanceTaxVoucherBean {

    private String companyName;
    private String voucherDate;
    /**
     * The voucher word and number, e.g. "记-1".
     */
    private String wordName;
    /**
     * Number of attached bills, as text.
     */
    private String enclosureNum;
    /**
     * Null when the answer has no items; check before listing entry lines.
     */
    private List<AccountingVoucherItemsBean> accountingVoucherItems;
    /**
     * Example: the second of five vouchers has index 2 and length 5. Both read 0 after parsing
     * until the page sets them.
     */
    private int index;
    private int length;

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getVoucherDate() {
        return voucherDate;
    }

    public void setVoucherDate(String voucherDate) {
        this.voucherDate = voucherDate;
    }

    public String getWordName() {
        return wordName;
    }

    public void setWordName(String wordName) {
        this.wordName = wordName;
    }

    /**
     * Text, so null, "" and "0" all differ; parse it before using it as a count.
     */
    public String getEnclosureNum() {
        return enclosureNum;
    }

    public void setEnclosureNum(String enclosureNum) {
        this.enclosureNum = enclosureNum;
    }

    public List<AccountingVoucherItemsBean> getAccountingVoucherItems() {
        return accountingVoucherItems;
    }

    public void setAccountingVoucherItems(List<AccountingVoucherItemsBean> accountingVoucherItems) {
        this.accountingVoucherItems = accountingVoucherItems;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    /**
     * One entry line: summary, subject and the debit or credit amount (decimal text, empty when the
     * side is not used).
     */
    public static class AccountingVoucherItemsBean {

        private String summary;
        private String subjectName;
        /**
         * Kept as decimal text so no digits are lost to floating point. new BigDecimal("") throws,
         * so test for empty before parsing either side.
         */
        private String debitAmount;
        private String creditAmount;

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public void setSubjectName(String subjectName) {
            this.subjectName = subjectName;
        }

        public String getDebitAmount() {
            return debitAmount;
        }

        public void setDebitAmount(String debitAmount) {
            this.debitAmount = debitAmount;
        }

        public String getCreditAmount() {
            return creditAmount;
        }

        public void setCreditAmount(String creditAmount) {
            this.creditAmount = creditAmount;
        }
    }
}
