package net.altenex.fitax.net.beans;

/**
 * Answer of a login: the session token and the user's ids; state tells a first login
 * (REGISTER_SUCCESS) from a normal one.
 */
public class LoginBean {

    private String token;
    private String userId;
    /**
     * Maps to the key userCenterUserId, unlike GetUserInfo's userCenterId.
     */
    private String userCenterUserId;
    /**
     * Compare with equals, putting the constant first, so a null state compares false instead of
     * throwing.
     */
    private String state;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserCenterUserId() {
        return userCenterUserId;
    }

    public void setUserCenterUserId(String userCenterUserId) {
        this.userCenterUserId = userCenterUserId;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
