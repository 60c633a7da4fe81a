/*
 * String constants, one per stored value, for the cookie, user id, nickname, phones, token, screen
 * size, status bar height, search history, policy, user info and location. Every key shares the
 * same prefix and ends in its own name, so no two constants clash.
 */
package net.altenex.fitax.ui.fitax.finance.persistence.constant;

public class SpKey {

    public static final String FITAX_COOKIE = "dgg.fitaxsdk.persistence.constant.COOKIE";

    public static final String USER_ID = "dgg.fitaxsdk.persistence.constant.USER_ID";

    public static final String USER_NICKNAME = "dgg.fitaxsdk.persistence.constant.USER_NICKNAME";

    public static final String USER_PHONE = "dgg.fitaxsdk.persistence.constant.USER_PHONE";

    /**
     * Width and height are stored under separate keys and must be read back under the matching
     * one.
     */
    public static final String SCREEN_WIDTH = "dgg.fitaxsdk.persistence.constant.SCREEN_WIDTH";

    public static final String SCREEN_HEIGHT = "dgg.fitaxsdk.persistence.constant.SCREEN_HEIGHT";

    public static final String DEVICE_STATUS_BAR_HEIGHT = "dgg.fitaxsdk.persistence.constant.DEVICE_STATUS_BAR_HEIGHT";

    public static final String USER_TOKEN = "dgg.fitaxsdk.persistence.constant.USER_TOKEN";

    /**
     * This key is distinct from USER_PHONE and USER_ORIGIN_PHONE_NUM, so a value saved under one
     * is not found under the others.
     */
    public static final String USER_PHONE_NUM = "dgg.fitaxsdk.persistence.constant.USER_PHONE_NUM";

    public static final String USER_ORIGIN_PHONE_NUM = "dgg.fitaxsdk.persistence.constant.USER_ORIGIN_PHONE_NUM";

    //历史搜索
    public static final String USER_HOT_SEARCH = "dgg.fitaxsdk.persistence.constant.USER_HOT_SEARCH";

    /**
     * Each search-history key has a matching _CODE key with its own string, kept apart from the
     * plain history key.
     */
    public static final String USER_HOT_SEARCH_CODE = "dgg.fitaxsdk.persistence.constant.USER_HOT_SEARCH_CODE";

    public static final String USER_HOT_SERVICE_SEARCH = "dgg.fitaxsdk.persistence.constant.USER_HOT_SERVICE_SEARCH";

    public static final String USER_HOT_SERVICE_SEARCH_CODE = "dgg.fitaxsdk.persistence.constant.USER_HOT_SERVICE_SEARCH_CODE";

    public static final String USER_POLICY = "dgg.fitaxsdk.persistence.constant.USER_POLICY";

    public static final String USER_INFO = "dgg.fitaxsdk.persistence.constant.USER_INFO";

    /**
     * 定位信息
     */
    public static final String USER_LOCATION = "dgg.fitaxsdk.persistence.constant.USER_LOCATION";

    /**
     * 是否是精准定位
     */
    public static final String USER_LOCATION_POSITION = "dgg.fitaxsdk.persistence.constant.USER_LOCATION_POSITION";

}
