/*
 * Holds the string names shared between native code and web pages: the handler names the
 * JavaScript bridge uses for user info, login, navigation, HTTP calls, payment, tips, dialing,
 * sharing, contract and city data, titles and screen styling. It also holds the Intent extra keys
 * and base address that JumpToJs uses to open SingleWebActivity. Changing a value changes the name
 * the web side must use for that feature.
 */
package net.altenex.fitax.jsbridge;

/**
 * Every member is a public static final String literal, so each one is a compile-time constant
 * that the compiler copies into the classes using it. Code compiled against an old value keeps
 * that value until it is rebuilt.
 */
public class JsConstant {
    //获取用户信息
    public static final String native_userinfo = "dgg_getUserInfo";

    /**
     * 注册dgg_login，该函数的参数是一个回调函数
     */
    public static final String DGG_LOGIN = "dgg_login";

    /**
     * 同步用户信息
     */
    public static final String DGG_SYNC_USER_INFO = "dgg_syncUserInfo";

    /**
     * 返回到APP 的调用
     */
    public static final String DGG_APP_BACK = "dgg_appBack";
    /**
     * 返回到APP 的调用 或者关闭工程
     */
    public static final String native_back = "dgg_popvc";
    /**
     * 获取机型信息
     */
    public static final String DGG_DEVICE = "dgg_device";

    /**
     * 注册http网络请求（get/post）
     */
    public static final String native_net_get = "getRequest";
    /**
     * Pairs with native_net_get as the POST counterpart. Like getRequest and the keys further
     * down, it lacks the dgg_ prefix that most handler names carry.
     */
    public static final String native_net_post = "postRequest";

    public static final String DGG_REFRESH_USERDATA = "";

    /**
     * Kept separate from DGG_APP_BACK and native_back, so each of the three back-style names can
     * be handled on its own.
     */
    public static final String DGG_WEB_GO_BACK = "dgg_webGoBack";

    // 支付
    public static final String DGG_PAY = "dgg_pay";

    // 支付完成
    public static final String DGG_PAYCOMPLETE = "dgg_payComplete";
    // 提示框
    public static final String DGG_TEXT_TIP = "dgg_textTip";

    /**
     * Error variant of the DGG_TEXT_TIP prompt.
     */
    public static final String DGG_ERRORTIP = "dgg_errorTip";

    /**
     * Success variant of the DGG_TEXT_TIP prompt.
     */
    public static final String DGG_SUCCESSFULTIP = "dgg_successfulTip";

    // 调起系统拨号盘
    public static final String DGG_CALL_PHONE = "dgg_callPhone";

    /*
     * "dgg_setPagePath"
     */
    public static final String DGG_SET_PAGEPATH = "dgg_setPagePath";

    /**
     * 状态栏状态
     */
    public static final String DGG_WEB_STATUS_BAR = "dgg_WebStatusBarStyle";

    /**
     * 跳转路由
     */
    public static final String DGG_JUMP_ROUTE = "dgg_jumpRoute";

    /**
     * webView 调用关闭
     */
    public static final String DGG_CLOSE_WEBVIEW = "dgg_close_webView";

    /**
     * jsBridge固定地址
     */
    public static final String URL_BASE_JS = "";

    /**
     * 跳转到web -intent url
     */
    public static final String JUMP_URL = "jump_to_js_url";
    /**
     * 跳转到web - intent title
     */
    public static final String JUMP_TITLE = "jump_to_js_title";

    /**
     * 分享参数
     */
    public static final String DGG_SHARE = "dgg_share";

    /**
     * 输入框滚动到可见区域
     */

    public static final String DGG_SCROLL = "dgg_ScrollIntoViewIfNeeded";

    /**
     * 文件预览
     */
    public static final String DGG_FILE_PERVIEW = "dgg_filePerview";

    /**
     * 协议签署字段
     */
    public static final String IS_AGREE_AGREEMENT = "isAgreeAgreement";

    /**
     * 设置订单合同信息
     */
    public static final String DGG_ORDER_CONTRACT_INFO = "dgg_setOrderContractInfo";

    /**
     * 清除本地缓存
     */
    public static final String DGG_CLEAN_WEB = "dgg_CleanWeb";

    /**
     * 获取订单合同信息
     */
    public static final String DGG_GET_ORDER_CONTRACT_INFO = "dgg_getOrderContractInfo";

    /**
     * 获取业务城市数据
     */
    public static final String DGG_GET_CITY_INFO = "dgg_getCityInfo";

    /**
     * 刷新业务城市数据
     */
    public static final String DGG_REFRESH_CITY_INFO = "dgg_refreshCityInfo";

    /**
     * 设置网页Title
     */
    public static final String DGG_SETTITLE = "dgg_setTitle";

    /**
     * 是否全面屏设备
     */
    public static final String DGG_ISALL_SCREEN_DEVICE = "dgg_isAllScreenDevice";

    /**
     * 全屏
     */
    public static final String DGG_FULL_SCREEN = "dgg_fullScreen";

    /**
     * 修改app导航栏字体样式
     */
    public static final String DGG_CHANG_NAVGATION_COLOR = "dgg_change_navgation_color";

}
