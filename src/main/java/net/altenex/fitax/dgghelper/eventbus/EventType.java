/*
 * Defines the int codes that name app events: payment results and the extra-agreement choice
 * (32–36), page switching and going back (37–41), login, logout and WeChat code (2–4), and refresh
 * requests for user, city, progress, download, message, home and tool data (5–20, 48–50). It holds
 * no state or logic; other code only reads these constants.
 */
package net.altenex.fitax.dgghelper.eventbus;

/**
 * The static final int fields are compile-time constants, so Java copies their values into each
 * class that reads them, and every such class must be recompiled after a value here changes.
 */
public class EventType {
    /**
     * 支付成功
     */
    public final static int PAY_SUCCEED = 32;
    /**
     * 支付失败
     */
    public final static int PAY_ERROR = 33;
    /**
     * 升级提示框，返回首页
     */
    public final static int HOME_PAGE = 34;

    /**
     * 附加协议 取消，关闭界面
     */
    public final static int FINSH_PAY_PAGE_DISAGREE = 35;
    /**
     * 附加协议 同意当前结束界面
     */
    public final static int FINSH_PAY_PAGE_AGREE = 36;

    public final static int SHEAR_CALL_BACK = 34;
    /**
     * 切换MainActivity 的Fragment
     */
    public final static int CHANGE_MAIN_PAGE_INDEX = 37;
    /**
     * 切换MainFragment 的vp 的Fragment
     */
    public final static int CHANGE_MAIN_FRAGMENT_PAGE_INDEX = 38;

    /**
     * 刷新消息未读数量
     */
    public final static int REFRESH_MESSAGE_NUMBER_NO = 39;

    public final int TEST_1 = 0x00000001;

    /**
     * Value 40 sits in the page-switch range, just after CHANGE_MAIN_FRAGMENT_PAGE_INDEX (38) and
     * REFRESH_MESSAGE_NUMBER_NO (39).
     */
    public final static int CHANGE_MAIN_FIRST_PAGE_INDEX = 40;

    /**
     * 退出Activity,包括当前，和上一个
     */
    public final static int BACK_TWO_TOP = 41;

    /**
     * 退出成功
     */
    public final static int LOGIN_OUT_SUCCESS = 0x00000003;
    /**
     * 登录成功
     */
    public final static int LOGIN_SUCCESS = 0x00000002;
    /**
     * 获取微信成功
     */
    public final static int GET_WECHAT_CODE_SUCESS_ = 0x00000004;
    /**
     * 刷新用户数据
     */
    public final static int REFRESH_USER_DATA = 5;
    /**
     * 刷新城市数据
     */
    public final static int REFRESH_CITY_DATA = 7;
    /**
     * 刷新城市数据
     */
    public final static int REFRESH_CITY_DATA_HOME = 7;
    /**
     * Value 8 sits between REFRESH_CITY_DATA (7) and REFRESH_PROGRESS (9).
     */
    public final static int REFRESH_HOME_NO_READE = 8;
    /**
     * 刷新进度
     */
    public final static int REFRESH_PROGRESS = 9;
    /**
     * 刷新下载失败
     */
    public final static int REFRESH_DOWN_FAIL = 16;

    /**
     * 刷新下载成功
     */
    public final static int REFRESH_DOWN_SUC= 19;
    /**
     * 刷新消息列表
     */
    public final static int REFRESH_MESSAGE_LIST = 17;
    /**
     * 刷新我的数据
     */
    public final static int REFRESH_MY_DATA = 20;
    /**
     * 刷新首页标题数据
     */
    public final static int REFRESH_HOME_CLASS = 49;
    /**
     * 刷新首页表格数据
     */
    public final static int REFRESH_HOME_CLASS_HOME = 50;
    /**
     * 刷新ST001信息
     */
    public final static int REFRESH_TOOL = 18;

    /**
     * 推送通知
     */
    public final static int NOTICFICE_PUST =48;
}
