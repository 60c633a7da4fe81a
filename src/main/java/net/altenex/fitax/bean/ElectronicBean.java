/*
 * Carries twelve values for one contract entry, eleven Strings and one boolean, each exposed
 * through its own getter and setter. The accessors are not in field order, but each reads or
 * writes only its own field. No value is derived from another, so paired fields must be filled
 * together by the caller.
 */
package net.altenex.fitax.bean;

public class ElectronicBean {

    private String id;
    private String contractNo;
    private String contractName;
    private String struts;
    /**
     * strutsStr is stored apart from struts; setStruts leaves it unchanged, so the two can
     * disagree until both setters have run.
     */
    private String strutsStr;
    private String sysCode;
    /**
     * money is text, so summing two amounts needs parsing first; a null or empty value is kept as
     * given.
     */
    private String money;
    /**
     * relationOrder starts false and is not tied to relationOrderNo, so a number can be set while
     * this flag still reads false.
     */
    private boolean relationOrder;
    private String relationOrderNo;
    private String signTime;
    private String signType;
    /**
     * signTypeStr, like strutsStr, is set on its own and is not recomputed when setSignType runs.
     */
    private String signTypeStr;

    public String getSignType() {
        return signType;
    }

    public void setSignType(String signType) {
        this.signType = signType;
    }

    public String getMoney() {
        return money;
    }

    public String getSignTime() {
        return signTime;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getSignTypeStr() {
        return signTypeStr;
    }

    public void setSignTypeStr(String signTypeStr) {
        this.signTypeStr = signTypeStr;
    }

    public String getSysCode() {
        return sysCode;
    }

    public void setSysCode(String sysCode) {
        this.sysCode = sysCode;
    }


    public String getRelationOrderNo() {
        return relationOrderNo;
    }

    public void setRelationOrderNo(String relationOrderNo) {
        this.relationOrderNo = relationOrderNo;
    }

    public boolean isRelationOrder() {
        return relationOrder;
    }

    public void setRelationOrder(boolean relationOrder) {
        this.relationOrder = relationOrder;
    }

    public String getStrutsStr() {
        return strutsStr;
    }

    public void setStrutsStr(String strutsStr) {
        this.strutsStr = strutsStr;
    }

    public String getContractNo() {
        return contractNo;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public String getStruts() {
        return struts;
    }

    public void setStruts(String struts) {
        this.struts = struts;
    }

    public String getContractName() {
        return contractName;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
