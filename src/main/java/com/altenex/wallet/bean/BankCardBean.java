package com.altenex.wallet.bean;

/**
 * One bank card bound to the wallet, as listed by the card list request; the withdrawal page and
 * the card picker show its bank, icon and the tail of its number.
 */
public class BankCardBean {

    private String id;
    private String bankName;
    /**
     * Address of the bank's logo.
     */
    private String icon;
    /**
     * The full number as received; the pickers show only its last four characters.
     */
    private String cardNumber;
    /**
     * Local state of the card picker (not sent by the server): true for the chosen card.
     */
    private boolean cheaked;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public boolean isCheaked() {
        return cheaked;
    }

    public void setCheaked(boolean cheaked) {
        this.cheaked = cheaked;
    }
}
