package net.altenex.fitax.bean;

/**
 * Answer of the work-number check: whether the account exists with that password, and the user id
 * it belongs to.
 */
public class IBossIdIsHas {

    private boolean flag;
    /**
     * Read this after checking the flag. Without a matching account and password, there is no user
     * it belongs to.
     */
    private String userId;

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
