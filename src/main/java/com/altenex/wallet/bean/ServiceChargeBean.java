/*
 * Plain holder for one user's service-charge figures as strings: a person rate amount, a company
 * rate amount, a total and a user id.
 */
package com.altenex.wallet.bean;

/*快递公司代收服务费用的实体*/
public class ServiceChargeBean {

    private String personRateAmount;
    private String userId;
    private String companyRateAmount;
    /**
     * Stored exactly as set; nothing here derives it from or checks it against the person and
     * company amounts.
     */
    private String rateAmoutTotal;  //总金额

    public String getPersonRateAmount() {
        return personRateAmount;
    }

    public void setPersonRateAmount(String personRateAmount) {
        this.personRateAmount = personRateAmount;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCompanyRateAmount() {
        return companyRateAmount;
    }

    public void setCompanyRateAmount(String companyRateAmount) {
        this.companyRateAmount = companyRateAmount;
    }

    public String getRateAmoutTotal() {
        return rateAmoutTotal;
    }

    public void setRateAmoutTotal(String rateAmoutTotal) {
        this.rateAmoutTotal = rateAmoutTotal;
    }
}
