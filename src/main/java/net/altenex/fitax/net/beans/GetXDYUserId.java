package net.altenex.fitax.net.beans;

/**
 * Answer of the single sign-on with the order platform: the user as that platform knows them.
 */
public class GetXDYUserId {

    /**
     * Null when the answer carries no userInfo; check before reading the ids.
     */
    private UserInfoBean userInfo;

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * The order platform's ids and nickname of the user.
     */
    public static class UserInfoBean {

        /**
         * These are the order platform's ids, not this app's userId and customerId in GetUserInfo;
         * keep the two sets apart.
         */
        private String userId;
        private String customerId;
        private String nickName;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getCustomerId() {
            return customerId;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }
    }
}
