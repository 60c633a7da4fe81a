/*
 * Reports click analytics through MobclickAgent. Each public method builds a new attribute map and
 * sends it under one of the event ids held in the nested MobClickEvent class. Ad, menu, message
 * and product clicks each use their own fixed attribute keys. The generic mobClickEventAgent
 * accepts a caller-built map. The constructor fills an instance map from display labels to short
 * code strings.
 */
package net.altenex.fitax.uitls;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class MobClickAgentManager {

    /**
     * Labels for the four main tabs, usable as the name argument of mobHomeClickEventAgent.
     */
    public static final String HOME_FRAGMENT = "首页";
    public static final String CLASSFI_FRAGMENT = "分类";
    public static final String MESSAGE_FRAGMENT = "消息";
    public static final String MY_FRAGMENT = "我的";

    public static final String COMPANY_PAGE = "公司注册";
    /**
     * These banner labels become the attribute keys of the matching ad-click methods.
     */
    public static final String AD_BOTM_BANNER = "首页底部banner";
    public static final String AD_TOP_BANNER = "首页顶部banner";
    public static final String AD_MID_BANNER = "首页中部banner";
    public static final String HOME_MUNE = "首页菜单";

    /**
     * Maps a display label to a code string; it is filled once by the constructor and belongs to
     * each instance.
     */
    private Map<String, String> map = new HashMap<>();

    public MobClickAgentManager() {
        inData();
    }

    private void inData() {
        // Numbering restarts for each group, so codes are not unique across groups: HOME_FRAGMENT
        // and COMPANY_PAGE both map to "1".
        map.put(HOME_FRAGMENT, String.valueOf(1));
        map.put(CLASSFI_FRAGMENT, String.valueOf(2));
        map.put(MESSAGE_FRAGMENT, String.valueOf(3));
        map.put(MY_FRAGMENT, String.valueOf(4));

        map.put(COMPANY_PAGE, String.valueOf(1));
        map.put("会计财税", String.valueOf(2));
        map.put("贷款服务", String.valueOf(3));
        map.put("网站营销", String.valueOf(4));
        map.put("商标注册", String.valueOf(5));
        map.put("专利服务", String.valueOf(6));
        map.put("法律服务", String.valueOf(7));
        map.put("交易平台", String.valueOf(8));
        map.put("精选文章", String.valueOf(9));
        map.put("精选案例", String.valueOf(10));

        map.put("电子发票", String.valueOf(1));
        map.put("电子合同", String.valueOf(2));
        map.put("我的工单", String.valueOf(3));
        map.put("我的管家", String.valueOf(4));
        // Codes may repeat within a group too; the labels here are distinct keys, so no put
        // overwrites another, yet three of them map to "4".
        map.put("到店记录", String.valueOf(4));
        map.put("我的档案", String.valueOf(4));

        // These literal keys are the same strings as AD_MID_BANNER and AD_BOTM_BANNER, so the
        // constants can look these codes up.
        map.put("首页中部banner", "mid_1");
        map.put("首页底部banner", "bottom_1");

        map.put("限时抢购（左）", "limit_1");
        map.put("限时抢购（右1）", "limit_2");
        map.put("限时抢购（右2）", "limit_3");

        map.put("促销活动（左）", "activity_1");
        map.put("促销活动（右）", "activity_2");

        map.put("热销产品1", "sell_1");
        map.put("热销产品2", "sell_2");
        map.put("热销产品3", "sell_3");
        map.put("热销产品4", "sell_4");

        map.put("精选案例banner", String.valueOf(1));
        map.put("精选文章banner", String.valueOf(2));
        map.put("我的banner", String.valueOf(3));

        map.put("商品详情页购买", String.valueOf(1));
        map.put("商品属性选择页购买", String.valueOf(2));
        map.put("提交订单", String.valueOf(3));
        map.put("支付完成", String.valueOf(4));

        map.put("商品搜索", "Product_search");
        map.put("搜索结果", "search_end");
        map.put("专属顾问", "consultant");

    }

    /**
     * Sends a single-attribute event, positionName to customId, under the given event id.
     */
    private void mobClickEventAgent(Context mContext, String clickId, String positionName, String customId) {

        Map<String, String> agentMap = new HashMap<>();
        agentMap.put(positionName, customId);
        MobclickAgent.onEvent(mContext, clickId, agentMap);
    }


    /**
     * The ad methods differ only in the first attribute key that names the slot. For position 2
     * this sends advertisingClick with {AD_TOP_BANNER: url, "position": "2"}. Because position is
     * an Integer, String.valueOf takes the Object overload, so a null position is sent as the text
     * "null".
     */
    public void mobAdTopClickEventAgent(Context mContext, String url, Integer position) {
        Map<String, String> agentMap = new HashMap<>();
        agentMap.put(MobClickAgentManager.AD_TOP_BANNER, url);
        agentMap.put("position", String.valueOf(position));
        MobclickAgent.onEvent(mContext, MobClickEvent.ADVERTISING_CLICK, agentMap);
    }

    public void mobAdMidClickEventAgent(Context mContext, String url, Integer position) {
        Map<String, String> agentMap = new HashMap<>();
        agentMap.put(MobClickAgentManager.AD_MID_BANNER, url);
        agentMap.put("position", String.valueOf(position));
        MobclickAgent.onEvent(mContext, MobClickEvent.ADVERTISING_CLICK, agentMap);
    }

    public void mobAdBotClickEventAgent(Context mContext, String url, Integer position) {
        Map<String, String> agentMap = new HashMap<>();
        agentMap.put(MobClickAgentManager.AD_BOTM_BANNER, url);
        agentMap.put("position", String.valueOf(position));
        MobclickAgent.onEvent(mContext, MobClickEvent.ADVERTISING_CLICK, agentMap);
    }

    public void mobAdFalseClickEventAgent(Context mContext, String url, Integer position) {
        Map<String, String> agentMap = new HashMap<>();
        agentMap.put("限时抢购", url);
        agentMap.put("position", String.valueOf(position));
        MobclickAgent.onEvent(mContext, MobClickEvent.ADVERTISING_CLICK, agentMap);
    }

    public void mobAdNomClickEventAgent(Context mContext, String url, Integer position) {
        Map<String, String> agentMap = new HashMap<>();
        agentMap.put("平常", url);
        agentMap.put("position", String.valueOf(position));
        MobclickAgent.onEvent(mContext, MobClickEvent.ADVERTISING_CLICK, agentMap);
    }

    public void mobAdClassfiyClickEventAgent(Context mContext, String url, Integer position) {
        Map<String, String> agentMap = new HashMap<>();
        agentMap.put("分类顶部banner", url);
        agentMap.put("position", String.valueOf(position));
        MobclickAgent.onEvent(mContext, MobClickEvent.ADVERTISING_CLICK, agentMap);
    }

    public void mobAdMyClickEventAgent(Context mContext, String url, Integer position) {
        Map<String, String> agentMap = new HashMap<>();
        agentMap.put("我的中部banner", url);
        agentMap.put("position", String.valueOf(position));
        MobclickAgent.onEvent(mContext, MobClickEvent.ADVERTISING_CLICK, agentMap);
    }

    public void mobAdHotClickEventAgent(Context mContext, String url, Integer position) {
        Map<String, String> agentMap = new HashMap<>();
        agentMap.put("热销产品", url);
        agentMap.put("position", String.valueOf(position));
        MobclickAgent.onEvent(mContext, MobClickEvent.ADVERTISING_CLICK, agentMap);
    }

    /**
     * The label itself is the attribute key. For example, HOME_FRAGMENT with position 1 sends
     * homeClick with {HOME_FRAGMENT: "1"}.
     */
    public void mobHomeClickEventAgent(Context mContext, String name, int position) {
        Map<String, String> agentMap = new HashMap<>();
        agentMap.put(name, String.valueOf(position));
        MobclickAgent.onEvent(mContext, MobClickEvent.HOME_CLICK, agentMap);
    }

    /**
     * The main-page menu sends its code under the key "菜单code", while the three pop-up menu
     * methods below use "菜单Id".
     */
    public void mobMenuHomeClickEventAgent(Context mContext, String title, String menuCode) {
        Map<String, String> agentMap = new HashMap<>();
        agentMap.put("首页主页面菜单", title);
        agentMap.put("菜单code", menuCode);
        MobclickAgent.onEvent(mContext, MobClickEvent.MENU_CLICK, agentMap);
    }

    public void mobMenuHomePopClickEventAgent(Context mContext, String title, String menuCode) {
        Map<String, String> agentMap = new HashMap<>();
        agentMap.put("首页页面弹出菜单", title);
        agentMap.put("菜单Id", menuCode);
        MobclickAgent.onEvent(mContext, MobClickEvent.MENU_CLICK, agentMap);
    }

    public void mobMenuClassfiyPopClickEventAgent(Context mContext, String title, String menuCode) {
        Map<String, String> agentMap = new HashMap<>();
        agentMap.put("分类页面弹出菜单", title);
        agentMap.put("菜单Id", menuCode);
        MobclickAgent.onEvent(mContext, MobClickEvent.MENU_CLICK, agentMap);
    }

    public void mobMenuMyClickEventAgent(Context mContext, String title, String menuCode) {
        Map<String, String> agentMap = new HashMap<>();
        agentMap.put("我的页面弹出菜单", title);
        agentMap.put("菜单Id", menuCode);
        MobclickAgent.onEvent(mContext, MobClickEvent.MENU_CLICK, agentMap);
    }

    /**
     * Three attributes (type, id and content) go out under the messageClick event id.
     */
    public void mobMessageClickEventAgent(Context mContext, String type, String messageId, String messageContent) {
        Map<String, String> agentMap = new HashMap<>();
        agentMap.put("消息类型", type);
        agentMap.put("消息Id", messageId);
        agentMap.put("消息具体内容", messageContent);
        MobclickAgent.onEvent(mContext, MobClickEvent.message_CLICK, agentMap);
    }

    /**
     * Product clicks are sent under the goodsDetailClick id, which product_CLICK holds.
     */
    public void mobProductClickEventAgent(Context mContext, String name, String productId, String url) {
        Map<String, String> agentMap = new HashMap<>();
        agentMap.put("产品名称", name);
        agentMap.put("产品Id", productId);
        agentMap.put("产品地址", url);
        MobclickAgent.onEvent(mContext, MobClickEvent.product_CLICK, agentMap);
    }

    /**
     * A null or empty map selects the onEvent overload that takes no attributes, so the event is
     * still counted with only its id.
     */
    public void mobClickEventAgent(Context mContext, String clickEvent, Map<String, String> agentMap) {
        if (agentMap == null || agentMap.isEmpty()) {
            MobclickAgent.onEvent(mContext, clickEvent);
        } else {
            MobclickAgent.onEvent(mContext, clickEvent, agentMap);
        }
    }

    /**
     * Event id strings passed as the second argument of MobclickAgent.onEvent. Several are not
     * used by the methods above and are available to callers of mobClickEventAgent.
     */
    public static class MobClickEvent {


        public static final String HOME_CLICK = "homeClick";
        public static final String MENU_CLICK = "menuClick";
        public static final String message_CLICK = "messageClick";
        public static final String ADVERTISING_CLICK = "advertisingClick";
        public static final String product_CLICK = "goodsDetailClick";
        public static final String TOOL_CLICK = "toolClick";
        public static final String SEARCH_CLICK = "searchClick";

        public static final String CONSULTANT_CLICK = "consultantClick";//专属顾问
        public static final String ORDER_PROECESS = "orderProcess";//流程


    }

}
