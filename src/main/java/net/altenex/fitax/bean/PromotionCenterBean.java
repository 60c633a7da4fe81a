/*
 * Holds promotion statistics: an income amount, an overdue flag and three counts, with plain
 * accessors.
 */
package net.altenex.fitax.bean;

public class PromotionCenterBean {
    /**
     * A long while the counts below are int; no unit or scale is applied here.
     */
    private long incomeAmount;//收益金额
    private boolean overdue;//表示是否过期 true 过期
    /**
     * Counts default to 0 when never set, which cannot be told apart from a real zero.
     */
    private int recommendCustomer;// 推荐客户数量
    private int shareCount;//分享次数
    private int validOrder;//有效订单

    public long getIncomeAmount() {
        return incomeAmount;
    }

    public void setIncomeAmount(long incomeAmount) {
        this.incomeAmount = incomeAmount;
    }

    /**
     * The boolean getter uses the is-prefix, so bean tools see the property as overdue.
     */
    public boolean isOverdue() {
        return overdue;
    }

    public void setOverdue(boolean overdue) {
        this.overdue = overdue;
    }

    public int getRecommendCustomer() {
        return recommendCustomer;
    }

    public void setRecommendCustomer(int recommendCustomer) {
        this.recommendCustomer = recommendCustomer;
    }

    public int getShareCount() {
        return shareCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public int getValidOrder() {
        return validOrder;
    }

    public void setValidOrder(int validOrder) {
        this.validOrder = validOrder;
    }
}
