package com.altenex.dggim.user;

/**
 * The IM user the SDK logs in as: the user centre id and the login token. Both must be non-empty
 * for a login to go ahead.
 */
public class UserInfo {

    private String userId;

    private String token;

    /**
     * Both fields stay null until set.
     */
    public UserInfo() {
    }

    /**
     * Takes the values as given; nothing here checks that they are non-empty.
     */
    public UserInfo(String userId, String token) {
        this.userId = userId;
        this.token = token;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
