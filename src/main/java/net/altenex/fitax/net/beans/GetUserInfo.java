/*
 * Holds the profile fields of the logged-in user as plain strings, each with a get and set pair
 * that stores or returns the value unchanged. Nothing is checked, trimmed or formatted, so every
 * field is null until set and may stay null when an answer leaves it out. Even sex and the status
 * name are free text here.
 */
package net.altenex.fitax.net.beans;

/**
 * The profile of the logged-in user; it carries no token.
 */
public class GetUserInfo {

    /**
     * userId, userCenterId and customerId are three separate ids; the class keeps them apart and
     * none is derived from another.
     */
    private String userId;
    private String userCenterId;
    private String customerId;
    private String accountStatusName;
    private String loginName;
    private String realName;
    /**
     * The ID card number.
     */
    private String card;
    private String phone;
    private String nickName;
    private String sex;
    /**
     * Kept exactly as given; no host or prefix is added here.
     */
    private String headFileUrl;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserCenterId() {
        return userCenterId;
    }

    public void setUserCenterId(String userCenterId) {
        this.userCenterId = userCenterId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getAccountStatusName() {
        return accountStatusName;
    }

    public void setAccountStatusName(String accountStatusName) {
        this.accountStatusName = accountStatusName;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    /**
     * Returns the full number as stored; any masking before display is up to the caller.
     */
    public String getCard() {
        return card;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getHeadFileUrl() {
        return headFileUrl;
    }

    public void setHeadFileUrl(String headFileUrl) {
        this.headFileUrl = headFileUrl;
    }
}
