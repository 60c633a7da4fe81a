package com.altenex.wallet.bean;

/**
 * The wallet owner's real-name record (获取实名认证信息): the name (the forgotten-password page shows
 * it as a hint), the ID number and the card's validity, as the info page shows them.
 */
public class NameMarkFinishInforBean {

    private String name;
    /**
     * Kept as text, so the ID number is shown exactly as it was sent.
     */
    private String cardNumber;
    private String validityStartTime;
    /**
     * Kept as the text sent, like the start time; it is not parsed here.
     */
    private String validityEndTime;
    /**
     * 是否长期有效(1:否；2：是)
     */
    private int longTerm;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getValidityStartTime() {
        return validityStartTime;
    }

    public void setValidityStartTime(String validityStartTime) {
        this.validityStartTime = validityStartTime;
    }

    public String getValidityEndTime() {
        return validityEndTime;
    }

    public void setValidityEndTime(String validityEndTime) {
        this.validityEndTime = validityEndTime;
    }

    /**
     * 1 means not long-term and 2 means long-term. A field that was never set reads 0, which
     * matches neither.
     */
    public int getLongTerm() {
        return longTerm;
    }

    public void setLongTerm(int longTerm) {
        this.longTerm = longTerm;
    }
}
