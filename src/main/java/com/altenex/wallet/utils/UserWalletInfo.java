/*
 * Holds in memory, for the whole process, whether a wallet password is set and whether real-name
 * verification is done. getInstance creates one shared instance under a class lock. The values are
 * not saved anywhere else.
 */
package com.altenex.wallet.utils;

public class UserWalletInfo {
    private static UserWalletInfo userWalletInfo = null;

    private int hasPassword = 2;//是否设置钱包密码   1 是  2  否
    private int isRealName = 2;//是否实名   1 是  2  否

    public int getHasPassword() {
        return hasPassword;
    }

    public void setHasPassword(int hasPassword) {
        this.hasPassword = hasPassword;
    }

    public int getIsRealName() {
        return isRealName;
    }

    public void setIsRealName(int isRealName) {
        this.isRealName = isRealName;
    }

    private UserWalletInfo() {
    }

    public static UserWalletInfo getInstance() {
        synchronized (UserWalletInfo.class) {
            if (userWalletInfo == null) {
                userWalletInfo = new UserWalletInfo();
            }
        }
        return userWalletInfo;
    }
}
