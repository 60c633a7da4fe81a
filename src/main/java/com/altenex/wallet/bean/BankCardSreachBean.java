package com.altenex.wallet.bean;

/**
 * One result of the bank / branch search (开户行搜索): a bank, or a branch of the bank whose code
 * was sent.
 */
public class BankCardSreachBean {

    private String id;
    /**
     * Shown by the search adapter and matched against the keyword there.
     */
    private String name;
    /**
     * Code of the bank, sent back to narrow a later branch search.
     */
    private String bankCode;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }
}
