/*
 * Plain data holder for one bill's details, with a getter and setter for each field and no logic
 * of its own; amounts and times stay strings, so no parsing, arithmetic or rounding happens here
 * and any formatting is left to the code that shows them.
 */
package com.altenex.wallet.bean;

/**
 * Details of one bill (查询账单详情), shown by the bill details page. inOutType 1 is income,
 * 2 is a withdrawal (which also carries the fee, the amount that arrives and the card).
 */
public class BillDetailsBean {

    private String id;
    private String billName;   //账单名称
    private String createTime;   //创建时间
    private String amount;   //金额
    /**
     * A Java int, so a bill whose type was never set reads 0 here, which matches neither 1 nor 2;
     * code that branches on this value needs a fallback for that case.
     */
    private int inOutType;   //1:收入 2:支出(提现)
    private String status;
    private String statusName;   //状态
    /**
     * These withdrawal-only fields and the card number below have no initial value, so they stay
     * null on a bill where they were never set, and code that shows them must allow for null.
     */
    private String serviceCharge;   //手续费
    private String arrivalAmount;   //到账金额
    private String bankName;   //到账银行
    private String cardNumber;   //到账卡号(尾号)
    private String remark;   //备注

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBillName() {
        return billName;
    }

    public void setBillName(String billName) {
        this.billName = billName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Returned unchanged as a string; a caller that needs a number must parse it and handle text
     * that is not numeric.
     */
    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public int getInOutType() {
        return inOutType;
    }

    public void setInOutType(int inOutType) {
        this.inOutType = inOutType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getServiceCharge() {
        return serviceCharge;
    }

    public void setServiceCharge(String serviceCharge) {
        this.serviceCharge = serviceCharge;
    }

    public String getArrivalAmount() {
        return arrivalAmount;
    }

    public void setArrivalAmount(String arrivalAmount) {
        this.arrivalAmount = arrivalAmount;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
