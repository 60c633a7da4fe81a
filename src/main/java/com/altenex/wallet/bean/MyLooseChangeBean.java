/*
 * Serializable holder for one wallet's summary: amount strings (total, booked, balance, frozen
 * balance), an ID card number, two int flags for payment password and real-name status, and the
 * bound bank card list. Every getter returns the stored field as is, and every setter overwrites
 * it, so nothing is computed, checked or copied here. Apart from balance, each object field is
 * null until its setter runs, and the int flags start at 0.
 */
package com.altenex.wallet.bean;

import java.io.Serializable;
import java.util.List;

public class MyLooseChangeBean implements Serializable {

    private String total;
    private String booked;
    /**
     * Starts as the string "0.00", so a bean whose balance was never set still yields a
     * displayable amount rather than null.
     */
    private String balance = "0.00";
    private String frozenBalance;
    private String idCardNum;   //当前钱包姓名和身份证
    /**
     * Kept as an int, not a boolean; this class does not define which values mean a password
     * exists.
     */
    private int hasPassword;   //当前钱包是否有密码
    private int isRealName;   //当前钱包是否有完成实名认证    0标识:没有实名认证   1标识:已经实名认证
    /**
     * Holds the caller's list reference itself; changes to that list show through getBankCards,
     * and the list stays null until setBankCards runs.
     */
    private List<BankInfoBean> bankCards;   //绑定的银行卡列表


    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getBooked() {
        return booked;
    }

    public void setBooked(String booked) {
        this.booked = booked;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getFrozenBalance() {
        return frozenBalance;
    }

    public void setFrozenBalance(String frozenBalance) {
        this.frozenBalance = frozenBalance;
    }

    public String getIdCardNum() {
        return idCardNum;
    }

    public void setIdCardNum(String idCardNum) {
        this.idCardNum = idCardNum;
    }

    public int getHasPassword() {
        return hasPassword;
    }

    public void setHasPassword(int hasPassword) {
        this.hasPassword = hasPassword;
    }

    public int getIsRealName() {
        return isRealName;
    }

    public void setIsRealName(int isRealName) {
        this.isRealName = isRealName;
    }

    public List<BankInfoBean> getBankCards() {
        return bankCards;
    }

    public void setBankCards(List<BankInfoBean> bankCards) {
        this.bankCards = bankCards;
    }
}
