package com.altenex.wallet.bean;

import java.io.Serializable;

/**
 * Bank of a card number (根据银行卡号匹配开户信息), also the item type of the wallet's bound card
 * list in {@link MyLooseChangeBean}.
 */
public class BankInfoBean implements Serializable {

    /**
     * Serializable, so every field must be serializable too; all of them are String.
     */
    private String id;
    private String bankName;   //银行名称
    private String bankCode;   //银行编码
    private String icon;   //银行图标
    private String cardType;   //卡类型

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

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }
}
