/*
 * Thin wrapper over SPUtils shared preferences for string values, with a fixed key under which the
 * logged-in user's information is kept as one JSON string.
 */
package com.altenex.library.data.userinfo;

import net.altenex.dggutil.SPUtils;

public class DggSpHelper {

    public static final String QDS_USER_INFO = "dgg_user_info";

    /**
     * 获得 的值
     *
     * @param key
     * @param def
     * @return
     */
    public static String getString(String key, String def) {
        return SPUtils.getInstance().getString(key, def);
    }

    /**
     * 提交数据
     *
     * @param key
     * @param value
     */
    public static void commitString(String key, String value) {
        SPUtils.getInstance().put(key, value);
    }

    public static void setUserInfoJson(String userinfo) {
        commitString(QDS_USER_INFO, userinfo);
    }

    public static String getUserInfoJson() {
        // Returns an empty string when nothing has been stored under the user info key.
        return getString(QDS_USER_INFO, "");
    }
}
