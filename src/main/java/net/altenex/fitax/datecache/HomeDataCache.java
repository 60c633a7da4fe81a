/*
 * Keeps home-screen menu data and a few user flags in the SPUtils key-value store, through static
 * helpers that every caller shares by the key names held in the public static fields. Menu data is
 * stored as a raw JSON string under MY_CACHE_KEY and turned into a UserMenuBean through GsonUtils
 * on every read. refreshData writes before it reads, while getCacheData only reads what an earlier
 * write left and also removes a second key. The planner token, real name and business flag are
 * each a plain setter and getter over one key, with nothing held in memory, so every read goes
 * back to SPUtils and sees the latest write. The class also holds a large JSON string with the
 * shape the menu parser expects.
 */
package net.altenex.fitax.datecache;

import net.altenex.fitax.bean.UserMenuBean;
import net.altenex.fitax.uitls.bj.GsonUtils;
import net.altenex.dggutil.SPUtils;

/**
 * 首页数据缓存
 *
 */

public class HomeDataCache {

    /**
     * Key under which the menu JSON is written by refreshData and read by both refreshData and
     * getCacheData. It is a mutable public static rather than a constant, so reassigning it at
     * runtime redirects every later read and write, and text stored under the old name is no
     * longer reached through these methods.
     */
    public static String MY_CACHE_KEY = "my_cache_key";
    /**
     * Key that getCacheData removes on every call; no method in this class writes to it. It is a
     * different string from MY_CACHE_KEY, so removing it never touches the stored menu JSON.
     */
    public static String CACHE_KEY = "cache_key";


    /**
     * Returns the menu last stored under MY_CACHE_KEY, parsed as a UserMenuBean, and clears
     * CACHE_KEY as a side effect. If nothing has been written under MY_CACHE_KEY yet, the parser
     * receives whatever SPUtils returns for an absent key, so callers should be ready for a result
     * that carries no menu data.
     */
    public static UserMenuBean getCacheData() {
        // The raw string is read before the removal on the next line; because the two lines touch
        // different keys, swapping them would not change the value returned.
        String cacheData = SPUtils.getInstance().getString(MY_CACHE_KEY);
        // Clears CACHE_KEY, not MY_CACHE_KEY, so repeated calls keep returning the same cached
        // menu until refreshData overwrites it.
        SPUtils.getInstance().remove(CACHE_KEY);
        // The stored text is parsed again on every call, so each call builds its own bean from the
        // persisted string; changes made to a returned bean stay in memory and are not written
        // back unless the bean is serialised again and passed to refreshData.
        return GsonUtils.fromJson(cacheData, UserMenuBean.class);

    }

    /**
     * Persists a freshly received menu JSON string and returns it parsed. The raw text is saved
     * before any parsing, so even text that GsonUtils cannot turn into a bean is kept and will be
     * handed to the parser again by the next getCacheData.
     */
    public static UserMenuBean refreshData(String data) {
        // There is a single slot for the menu, so each call replaces the previous payload
        // completely; the last call wins.
        SPUtils.getInstance().put(MY_CACHE_KEY, data);
        // Reads the value back from the store instead of parsing the argument directly, so the
        // bean is built from exactly what SPUtils holds after the put, the same text getCacheData
        // will later read.
        String cacheData = SPUtils.getInstance().getString(MY_CACHE_KEY);
        // Uses the same parse as getCacheData, so a bean returned here and one returned by a later
        // getCacheData are built the same way from the same stored text.
        return GsonUtils.fromJson(cacheData, UserMenuBean.class);
    }


    /**
     * Key for the planner token; isPlanner, getTokenEmpNo and setPlanner all work on this one
     * entry.
     */
    public static String PLANNER_KEY = "planner_key";//规划师token

    /**
     * Returns true when the string read from PLANNER_KEY is empty and false once any non-empty
     * text is stored there. For example, after setPlanner("") it returns true, and after
     * setPlanner("abc") it returns false.
     */
    public static boolean isPlanner() {
        // The check runs on the raw stored string with a fresh read each call, so a setPlanner
        // made anywhere is reflected on the very next call.
        return com.alibaba.android.arouter.utils.TextUtils.isEmpty(SPUtils.getInstance().getString(PLANNER_KEY));
    }

    /**
     * Returns the stored planner token exactly as it was saved, with no emptiness check; isPlanner
     * reads the same entry and gives the empty-or-not answer.
     */
    public static String getTokenEmpNo() {
        // Reads straight from SPUtils, so the result always matches the most recent setPlanner on
        // this key.
        return SPUtils.getInstance().getString(PLANNER_KEY);
    }

    /**
     * Stores the planner token as given with no validation; storing an empty string puts the entry
     * back into the state where isPlanner returns true.
     */
    public static void setPlanner(String data) {
        // Overwrites any earlier token, since the entry holds one value at a time.
        SPUtils.getInstance().put(PLANNER_KEY, data);
    }

    /**
     * Key for the real-name verification value, written only by setRealName and read only by
     * getRealName in this class.
     */
    public static String REAL_NAME_KEY = "realName_key";//实名认证key
    /**
     * Overwrites the stored real name with the argument as given; there is no validation, so an
     * empty string is stored like any other value.
     */
    public static void setRealName(String realName) {
        // The write goes straight to SPUtils with nothing cached here, so getRealName sees it on
        // its next call.
        SPUtils.getInstance().put(REAL_NAME_KEY, realName);
    }

    /**
     * Returns the stored real name as-is; before any setRealName, the result is whatever SPUtils
     * returns for an absent key.
     */
    public static String getRealName() {
        return SPUtils.getInstance().getString(REAL_NAME_KEY);
    }

    /**
     * Key for the business flag, which, unlike the string entries above, is written and read as a
     * boolean.
     */
    public static String isBusiness_KEY = "isBusiness_key";
    /**
     * Persists the flag as a boolean under isBusiness_KEY; each call replaces the previous value.
     */
    public static void setBusiness(boolean isBusiness) {
        SPUtils.getInstance().put(isBusiness_KEY, isBusiness);
    }

    /**
     * Returns false when no flag has been stored, because false is the default passed to
     * getBoolean; only an earlier setBusiness(true) makes this return true.
     */
    public static boolean isBusiness() {
        return SPUtils.getInstance().getBoolean(isBusiness_KEY,false);
    }

    /**
     * JSON in the shape the menu parser expects: a top-level menu array of four groups, each with
     * code, name, sortNum and a menuMsgs array holding 5, 9, 1 and 2 items. Each item's url is
     * itself JSON kept as a string, so a quote is escaped at three levels: \\\" in the Java source
     * becomes \" in the JSON text and only becomes a plain quote when that url string is parsed a
     * second time into androidRoute, androidParams, iosRoute, iosParams and isLogin. Array order
     * does not follow sortNum: the second group's first three items carry 3, 2 and 1.
     */
    public static String json = "{\n" +
            "        \"menu\": [\n" +
            "            {\n" +
            "                \"menuMsgs\": [\n" +
            "                    {\n" +
            "                        \"filed1\": \"\",\n" +
            "                        \"filed2\": \"safe\",\n" +
            "                        \"code\": \"HANDLE_STATUS_06\",\n" +
            "                        \"filed3\": \"STATUS_NO_PAYMENT\",\n" +
            "                        \"sysId\": \"423825231074045952\",\n" +
            "                        \"rootId\": \"0\",\n" +
            "                        \"description\": \"\",\n" +
            "                        \"parentId\": \"0\",\n" +
            "                        \"url\": \"{\\\"androidRoute\\\":\\\"/dgg/flutter/order_list\\\",\\\"isLogin\\\":\\\"1\\\",\\\"iosParams\\\":{\\\"routeName\\\":\\\"/dgg/flutter/order_list?status=1\\\"},\\\"iosRoute\\\":\\\"DGGCustomer:DGGCustomer/DGGCBaseFlutterController///present/animation/\\\",\\\"androidParams\\\":{\\\"status\\\":\\\"1\\\"}}\",\n" +
            "                        \"route\": null,\n" +
            "                        \"depth\": 1,\n" +
            "                        \"name\": \" 待付款\",\n" +
            "                        \"sortNum\": 7,\n" +
            "                        \"id\": \"425613600187756544\",\n" +
            "                        \"iconUrl\": \"https://static.example/0898d9852f1744a884858c92a5ab17c6_426898670672424960.png\"\n" +
            "                    },\n" +
            "                    {\n" +
            "                        \"filed1\": \"\",\n" +
            "                        \"filed2\": \"safe\",\n" +
            "                        \"code\": \"HANDLE_STATUS_01\",\n" +
            "                        \"filed3\": \"STATUS_WAITING_HANDING\",\n" +
            "                        \"sysId\": \"423825231074045952\",\n" +
            "                        \"rootId\": \"0\",\n" +
            "                        \"description\": \"\",\n" +
            "                        \"parentId\": \"0\",\n" +
            "                        \"url\": \"{\\\"androidRoute\\\":\\\"/dgg/flutter/order_list\\\",\\\"isLogin\\\":\\\"1\\\",\\\"iosParams\\\":{\\\"routeName\\\":\\\"/dgg/flutter/order_list?status=2\\\"},\\\"iosRoute\\\":\\\"DGGCustomer:DGGCustomer/DGGCBaseFlutterController///present/animation/\\\",\\\"androidParams\\\":{\\\"status\\\":\\\"2\\\"}}\",\n" +
            "                        \"route\": \"\",\n" +
            "                        \"depth\": 1,\n" +
            "                        \"name\": \"待处理\",\n" +
            "                        \"sortNum\": 8,\n" +
            "                        \"id\": \"425614379355222016\",\n" +
            "                        \"iconUrl\": \"https://static.example/e5606d794b5d4eacac5df11f11fc7169_426898745352007680.png\"\n" +
            "                    },\n" +
            "                    {\n" +
            "                        \"filed1\": \"\",\n" +
            "                        \"filed2\": \"safe\",\n" +
            "                        \"code\": \"HANDLE_STATUS_02\",\n" +
            "                        \"filed3\": \"STATUS_HANDING\",\n" +
            "                        \"sysId\": \"423825231074045952\",\n" +
            "                        \"rootId\": \"0\",\n" +
            "                        \"description\": \"\",\n" +
            "                        \"parentId\": \"0\",\n" +
            "                        \"url\": \"{\\\"androidRoute\\\":\\\"/dgg/flutter/order_list\\\",\\\"isLogin\\\":\\\"1\\\",\\\"iosParams\\\":{\\\"routeName\\\":\\\"/dgg/flutter/order_list?status=3\\\"},\\\"iosRoute\\\":\\\"DGGCustomer:DGGCustomer/DGGCBaseFlutterController///present/animation/\\\",\\\"androidParams\\\":{\\\"status\\\":\\\"3\\\"}}\",\n" +
            "                        \"route\": null,\n" +
            "                        \"depth\": 1,\n" +
            "                        \"name\": \"处理中\",\n" +
            "                        \"sortNum\": 9,\n" +
            "                        \"id\": \"425614560683372544\",\n" +
            "                        \"iconUrl\": \"https://static.example/449a83878cfb4b6ea39c0ac91d863b16_426898821977747456.png\"\n" +
            "                    },\n" +
            "                    {\n" +
            "                        \"filed1\": \"\",\n" +
            "                        \"filed2\": \"safe\",\n" +
            "                        \"code\": \"ORDER_DPJ\",\n" +
            "                        \"filed3\": \"STATUS_CANCELLED\",\n" +
            "                        \"sysId\": \"423825231074045952\",\n" +
            "                        \"rootId\": \"0\",\n" +
            "                        \"description\": \"\",\n" +
            "                        \"parentId\": \"0\",\n" +
            "                        \"url\": \"{\\\"androidRoute\\\":\\\"/dgg/flutter/order_list\\\",\\\"isLogin\\\":\\\"1\\\",\\\"iosParams\\\":{\\\"routeName\\\":\\\"/dgg/flutter/order_list?status=5\\\"},\\\"iosRoute\\\":\\\"DGGCustomer:DGGCustomer/DGGCBaseFlutterController///present/animation/\\\",\\\"androidParams\\\":{\\\"status\\\":\\\"5\\\"}}\",\n" +
            "                        \"route\": \"\",\n" +
            "                        \"depth\": 1,\n" +
            "                        \"name\": \"已取消\",\n" +
            "                        \"sortNum\": 10,\n" +
            "                        \"id\": \"425615666855555072\",\n" +
            "                        \"iconUrl\": \"https://static.example/cc9142782d7e49008be45a72cf237088_478567208344367104.png\"\n" +
            "                    },\n" +
            "                    {\n" +
            "                        \"filed1\": \"\",\n" +
            "                        \"filed2\": \"safe\",\n" +
            "                        \"code\": \"HANDLE_STATUS_33\",\n" +
            "                        \"filed3\": \"STATUS_HANDED\",\n" +
            "                        \"sysId\": \"423825231074045952\",\n" +
            "                        \"rootId\": \"0\",\n" +
            "                        \"description\": \"\",\n" +
            "                        \"parentId\": \"0\",\n" +
            "                        \"url\": \"{\\\"androidRoute\\\":\\\"/dgg/flutter/order_list\\\",\\\"isLogin\\\":\\\"1\\\",\\\"iosParams\\\":{\\\"routeName\\\":\\\"/dgg/flutter/order_list?status=4\\\"},\\\"iosRoute\\\":\\\"DGGCustomer:DGGCustomer/DGGCBaseFlutterController///present/animation/\\\",\\\"androidParams\\\":{\\\"status\\\":\\\"4\\\"}}\",\n" +
            "                        \"route\": \"\",\n" +
            "                        \"depth\": 1,\n" +
            "                        \"name\": \"已完成\",\n" +
            "                        \"sortNum\": 30,\n" +
            "                        \"id\": \"426897356332740608\",\n" +
            "                        \"iconUrl\": \"https://static.example/80f9eded501242ffbd9598509972cd58_427068787603550208.png\"\n" +
            "                    }\n" +
            "                ],\n" +
            "                \"code\": \"DGG_ORDER_MENU\",\n" +
            "                \"depth\": 1,\n" +
            "                \"sysId\": \"423825231074045952\",\n" +
            "                \"name\": \"订单菜单分组\",\n" +
            "                \"sortNum\": 8,\n" +
            "                \"id\": \"423832576768356352\",\n" +
            "                \"parentId\": \"0\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"menuMsgs\": [\n" +
            "                    {\n" +
            "                        \"filed1\": \"\",\n" +
            "                        \"filed2\": \"\",\n" +
            "                        \"code\": \"DGG_TOOL_FP\",\n" +
            "                        \"filed3\": \"\",\n" +
            "                        \"sysId\": \"423825231074045952\",\n" +
            "                        \"rootId\": \"0\",\n" +
            "                        \"description\": \"电子发票\",\n" +
            "                        \"parentId\": \"0\",\n" +
            "                        \"url\": \"{\\\"androidRoute\\\":\\\"/dgg/android/SingleWeb\\\",\\\"isLogin\\\":\\\"1\\\",\\\"iosParams\\\":{\\\"urlstr\\\":\\\"https://customer.example/pages/invoice/invoiceList/index\\\"},\\\"iosRoute\\\":\\\"DGGCustomer:DGGCustomer/DGGCBaseWebController///push/animation/\\\",\\\"androidParams\\\":{\\\"urlstr\\\":\\\"https://customer.example/pages/invoice/invoiceList/index\\\"}}\",\n" +
            "                        \"route\": \"\",\n" +
            "                        \"depth\": 1,\n" +
            "                        \"name\": \"电子发票\",\n" +
            "                        \"sortNum\": 3,\n" +
            "                        \"id\": \"423880751726211072\",\n" +
            "                        \"iconUrl\": \"https://static.example/a41a4a2477b44442aa5537be9512ab28_426897717625892864.png\"\n" +
            "                    },\n" +
            "                    {\n" +
            "                        \"filed1\": \"\",\n" +
            "                        \"filed2\": \"\",\n" +
            "                        \"code\": \"DGG_TOOL_HT\",\n" +
            "                        \"filed3\": \"\",\n" +
            "                        \"sysId\": \"423825231074045952\",\n" +
            "                        \"rootId\": \"0\",\n" +
            "                        \"description\": \"\",\n" +
            "                        \"parentId\": \"0\",\n" +
            "                        \"url\": \"{\\\"androidRoute\\\":\\\"/dgg/flutter/electronic_contract_page\\\",\\\"isLogin\\\":\\\"1\\\",\\\"iosParams\\\":{\\\"routeName\\\":\\\"/dgg/flutter/electronic_contract_page\\\"},\\\"iosRoute\\\":\\\"DGGCustomer:DGGCustomer/DGGCBaseFlutterController///present/animation/\\\",\\\"androidParams\\\":{}}\",\n" +
            "                        \"route\": null,\n" +
            "                        \"depth\": 1,\n" +
            "                        \"name\": \"电子合同\",\n" +
            "                        \"sortNum\": 2,\n" +
            "                        \"id\": \"423881025064808448\",\n" +
            "                        \"iconUrl\": \"https://static.example/b01741b413384dd4914179e576c64681_426897850585329664.png\"\n" +
            "                    },\n" +
            "                    {\n" +
            "                        \"filed1\": \"\",\n" +
            "                        \"filed2\": \"\",\n" +
            "                        \"code\": \"DGG_TOOL_GD\",\n" +
            "                        \"filed3\": \"\",\n" +
            "                        \"sysId\": \"423825231074045952\",\n" +
            "                        \"rootId\": \"0\",\n" +
            "                        \"description\": \"\",\n" +
            "                        \"parentId\": \"0\",\n" +
            "                        \"url\": \"{\\\"androidRoute\\\":\\\"/dgg/flutter/repair_order_list\\\",\\\"isLogin\\\":\\\"1\\\",\\\"iosParams\\\":{\\\"routeName\\\":\\\"/dgg/flutter/repair_order_list?type=conductor\\\"},\\\"iosRoute\\\":\\\"DGGCustomer:DGGCustomer/DGGCBaseFlutterController///present/animation/\\\",\\\"androidParams\\\":{\\\"type\\\":\\\"conductor\\\"}}\",\n" +
            "                        \"route\": null,\n" +
            "                        \"depth\": 1,\n" +
            "                        \"name\": \"我的工单\",\n" +
            "                        \"sortNum\": 1,\n" +
            "                        \"id\": \"423881221244989440\",\n" +
            "                        \"iconUrl\": \"https://static.example/3a751f5354f9403692559bf99ff370b7_426898082203185152.png\"\n" +
            "                    },\n" +
            "                    {\n" +
            "                        \"filed1\": \"\",\n" +
            "                        \"filed2\": \"\",\n" +
            "                        \"code\": \"DGG_TOOL_GJ\",\n" +
            "                        \"filed3\": \"\",\n" +
            "                        \"sysId\": \"423825231074045952\",\n" +
            "                        \"rootId\": \"0\",\n" +
            "                        \"description\": \"\",\n" +
            "                        \"parentId\": \"0\",\n" +
            "                        \"url\": \"{\\\"androidRoute\\\":\\\"/dgg/android/Manager\\\",\\\"isLogin\\\":\\\"1\\\",\\\"iosParams\\\":{\\\"\\\":\\\"\\\"},\\\"iosRoute\\\":\\\"DGGCustomer:DGGCustomer/DGGCStewardController//UserCenter/push/animation/\\\",\\\"androidParams\\\":{}}\",\n" +
            "                        \"route\": \"\",\n" +
            "                        \"depth\": 1,\n" +
            "                        \"name\": \"我的管家\",\n" +
            "                        \"sortNum\": 4,\n" +
            "                        \"id\": \"423881512099000320\",\n" +
            "                        \"iconUrl\": \"https://static.example/486c52cc87a8499ca2a47fa266b4f4c0_426898342552023040.png\"\n" +
            "                    },\n" +
            "                    {\n" +
            "                        \"filed1\": \"\",\n" +
            "                        \"filed2\": \"\",\n" +
            "                        \"code\": \"DGG_TOOL_DDJL\",\n" +
            "                        \"filed3\": \"\",\n" +
            "                        \"sysId\": \"423825231074045952\",\n" +
            "                        \"rootId\": \"0\",\n" +
            "                        \"description\": \"\",\n" +
            "                        \"parentId\": \"0\",\n" +
            "                        \"url\": \"{\\\"androidRoute\\\":\\\"/dgg/android/SingleWeb\\\",\\\"isLogin\\\":\\\"1\\\",\\\"iosParams\\\":{\\\"urlstr\\\":\\\"https://customer.example/pages/user/interviewRecord/index\\\"},\\\"iosRoute\\\":\\\"DGGCustomer:DGGCustomer/DGGCBaseWebController///push/animation/\\\",\\\"androidParams\\\":{\\\"urlstr\\\":\\\"https://customer.example/pages/user/interviewRecord/index\\\"}}\",\n" +
            "                        \"route\": \"\",\n" +
            "                        \"depth\": 1,\n" +
            "                        \"name\": \"到店记录\",\n" +
            "                        \"sortNum\": 5,\n" +
            "                        \"id\": \"423881672258498560\",\n" +
            "                        \"iconUrl\": \"https://static.example/24e4c985901e4d40bd59aa2a089f35d8_426898493341446144.png\"\n" +
            "                    },\n" +
            "                    {\n" +
            "                        \"filed1\": \"\",\n" +
            "                        \"filed2\": \"\",\n" +
            "                        \"code\": \"DGG_TOOL_DA\",\n" +
            "                        \"filed3\": \"\",\n" +
            "                        \"sysId\": \"423825231074045952\",\n" +
            "                        \"rootId\": \"0\",\n" +
            "                        \"description\": \"\",\n" +
            "                        \"parentId\": \"0\",\n" +
            "                        \"url\": \"{\\\"androidRoute\\\":\\\"/dgg/android/SingleWeb\\\",\\\"isLogin\\\":\\\"1\\\",\\\"iosParams\\\":{\\\"urlstr\\\":\\\"https://customer.example/pages/user/file/index\\\"},\\\"iosRoute\\\":\\\"DGGCustomer:DGGCustomer/DGGCBaseWebController///push/animation/\\\",\\\"androidParams\\\":{\\\"urlstr\\\":\\\"https://customer.example/pages/user/file/index\\\"}}\",\n" +
            "                        \"route\": \"\",\n" +
            "                        \"depth\": 1,\n" +
            "                        \"name\": \"我的档案\",\n" +
            "                        \"sortNum\": 6,\n" +
            "                        \"id\": \"423881765573373952\",\n" +
            "                        \"iconUrl\": \"https://static.example/333f2445a8f641e9b442aef747cc8959_426898574308290560.png\"\n" +
            "                    },\n" +
            "                    {\n" +
            "                        \"filed1\": \"\",\n" +
            "                        \"filed2\": \"safe\",\n" +
            "                        \"code\": \"DGG_DISTRIBUTION\",\n" +
            "                        \"filed3\": \"\",\n" +
            "                        \"sysId\": \"423825231074045952\",\n" +
            "                        \"rootId\": \"0\",\n" +
            "                        \"description\": \"\",\n" +
            "                        \"parentId\": \"0\",\n" +
            "                        \"url\": \"{\\\"androidRoute\\\":\\\"/dgg/flutter/promote_center\\\",\\\"isLogin\\\":\\\"1\\\",\\\"iosParams\\\":{\\\"routeName\\\":\\\"/dgg/flutter/promote_center\\\"},\\\"iosRoute\\\":\\\"DGGCustomer:DGGCustomer/DGGCBaseFlutterController///present/animation/\\\",\\\"version\\\":\\\"1.3.6\\\",\\\"androidParams\\\":{}}\",\n" +
            "                        \"route\": null,\n" +
            "                        \"depth\": 1,\n" +
            "                        \"name\": \"推广有礼\",\n" +
            "                        \"sortNum\": 36,\n" +
            "                        \"id\": \"453180240618074112\",\n" +
            "                        \"iconUrl\": \"https://static.example/e20ec8d65e084d038f240cfd0291d3c7_453188275713355776.png\"\n" +
            "                    },\n" +
            "                    {\n" +
            "                        \"filed1\": \"\",\n" +
            "                        \"filed2\": \"safe\",\n" +
            "                        \"code\": \"DGG_WALLET\",\n" +
            "                        \"filed3\": \"\",\n" +
            "                        \"sysId\": \"423825231074045952\",\n" +
            "                        \"rootId\": \"0\",\n" +
            "                        \"description\": \"\",\n" +
            "                        \"parentId\": \"0\",\n" +
            "                        \"url\": \"{\\\"androidRoute\\\":\\\"/wallet/android/MyWallet\\\",\\\"isLogin\\\":\\\"1\\\",\\\"iosParams\\\":{\\\"gg\\\":\\\"gg\\\"},\\\"iosRoute\\\":\\\"DGGCustomer:DGGCustomer/DGGWalletViewController///push/animation/\\\",\\\"version\\\":\\\"1.3.6\\\",\\\"androidParams\\\":{}}\",\n" +
            "                        \"route\": null,\n" +
            "                        \"depth\": 1,\n" +
            "                        \"name\": \"我的零钱\",\n" +
            "                        \"sortNum\": 37,\n" +
            "                        \"id\": \"457984153959542784\",\n" +
            "                        \"iconUrl\": \"https://static.example/e21ff5d6f2d840989fb37b5cb5e553de_458043926348312576.png\"\n" +
            "                    },\n" +
            "                    {\n" +
            "                        \"filed1\": \"\",\n" +
            "                        \"filed2\": \"\",\n" +
            "                        \"code\": \"DGG_CWT\",\n" +
            "                        \"filed3\": \"\",\n" +
            "                        \"sysId\": \"423825231074045952\",\n" +
            "                        \"rootId\": \"0\",\n" +
            "                        \"description\": \"\",\n" +
            "                        \"parentId\": \"0\",\n" +
            "                        \"url\": \"{\\\"androidRoute\\\":\\\"/dgg/flutter/finance_tax_splash\\\",\\\"isLogin\\\":\\\"1\\\",\\\"iosParams\\\":{\\\"routeName\\\":\\\"/dgg/flutter/finance_tax_splash\\\"},\\\"iosRoute\\\":\\\"DGGCustomer:DGGCustomer/DGGCBaseFlutterController///present/animation/\\\",\\\"androidParams\\\":{}}\",\n" +
            "                        \"route\": \"\",\n" +
            "                        \"depth\": 1,\n" +
            "                        \"name\": \"记账中心\",\n" +
            "                        \"sortNum\": 47,\n" +
            "                        \"id\": \"482520200328261632\",\n" +
            "                        \"iconUrl\": \"https://static.example/0830414dde1343d5ad4970a4e44a0302_482520290858119168.png\"\n" +
            "                    }\n" +
            "                ],\n" +
            "                \"code\": \"DGG_TOOL_MENU\",\n" +
            "                \"depth\": 1,\n" +
            "                \"sysId\": \"423825231074045952\",\n" +
            "                \"name\": \"工具菜单分组\",\n" +
            "                \"sortNum\": 9,\n" +
            "                \"id\": \"423832683207208960\",\n" +
            "                \"parentId\": \"0\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"menuMsgs\": [\n" +
            "                    {\n" +
            "                        \"filed1\": \"\",\n" +
            "                        \"filed2\": \"\",\n" +
            "                        \"code\": \"testcode43\",\n" +
            "                        \"filed3\": \"\",\n" +
            "                        \"sysId\": \"423825231074045952\",\n" +
            "                        \"rootId\": \"0\",\n" +
            "                        \"description\": \"\",\n" +
            "                        \"parentId\": \"0\",\n" +
            "                        \"url\": \"{\\\"androidRoute\\\":\\\"/dgg/flutter/order_a_meal\\\",\\\"isLogin\\\":\\\"1\\\",\\\"iosParams\\\":{\\\"routeName\\\":\\\"/dgg/flutter/order_a_meal?tokenEmpNo=\\\"},\\\"iosRoute\\\":\\\"DGGCustomer:DGGCustomer/DGGCBaseFlutterController///present/animation/\\\",\\\"version\\\":\\\"1.3.7\\\",\\\"androidParams\\\":{}}\",\n" +
            "                        \"route\": null,\n" +
            "                        \"depth\": 1,\n" +
            "                        \"name\": \"订餐\",\n" +
            "                        \"sortNum\": 16,\n" +
            "                        \"id\": \"426068977400426496\",\n" +
            "                        \"iconUrl\": \"https://static.example/c6ed613ab1b14156971b8feedcc9112c_426090355675639808.jpg\"\n" +
            "                    }\n" +
            "                ],\n" +
            "                \"code\": \"DGG_GHS_TOOL\",\n" +
            "                \"depth\": 1,\n" +
            "                \"sysId\": \"423825231074045952\",\n" +
            "                \"name\": \"规划师工具\",\n" +
            "                \"sortNum\": 4,\n" +
            "                \"id\": \"471354224706596864\",\n" +
            "                \"parentId\": \"0\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"menuMsgs\": [\n" +
            "                    {\n" +
            "                        \"filed1\": \"{\\\"color\\\":\\\"#FF1577FE\\\",\\\"title\\\":\\\"重要通知\\\"}\",\n" +
            "                        \"filed2\": \"\",\n" +
            "                        \"code\": \"DGG_JYPT\",\n" +
            "                        \"filed3\": \"\",\n" +
            "                        \"sysId\": \"423825231074045952\",\n" +
            "                        \"rootId\": \"0\",\n" +
            "                        \"description\": \"\",\n" +
            "                        \"parentId\": \"0\",\n" +
            "                        \"url\": \"{\\\"androidRoute\\\":\\\"/dgg/android/SingleWeb\\\",\\\"isLogin\\\":\\\"0\\\",\\\"iosParams\\\":{\\\"urlstr\\\":\\\"https://trade.example/\\\",\\\"navType\\\":\\\"2\\\"},\\\"iosRoute\\\":\\\"DGGCustomer:DGGCustomer/DGGCBaseWebController///push/animation/\\\",\\\"androidParams\\\":{\\\"urlstr\\\":\\\"https://trade.example/\\\",\\\"navType\\\":\\\"2\\\"}}\",\n" +
            "                        \"route\": \"\",\n" +
            "                        \"depth\": 1,\n" +
            "                        \"name\": \"交易平台\",\n" +
            "                        \"sortNum\": 27,\n" +
            "                        \"id\": \"426895383919341568\",\n" +
            "                        \"iconUrl\": \"https://static.example/e543bff8394c4c4c91257e63cd89fab0_426895417436024832.png\"\n" +
            "                    },\n" +
            "                    {\n" +
            "                        \"filed1\": \"\",\n" +
            "                        \"filed2\": \"\",\n" +
            "                        \"code\": \"DGG_FLFW\",\n" +
            "                        \"filed3\": \"\",\n" +
            "                        \"sysId\": \"423825231074045952\",\n" +
            "                        \"rootId\": \"0\",\n" +
            "                        \"description\": \"\",\n" +
            "                        \"parentId\": \"0\",\n" +
            "                        \"url\": \"{\\\"androidRoute\\\":\\\"/dgg/android/SingleWeb\\\",\\\"isLogin\\\":\\\"0\\\",\\\"iosParams\\\":{\\\"urlstr\\\":\\\"http://legal.example/zqfl/\\\",\\\"navType\\\":\\\"2\\\"},\\\"iosRoute\\\":\\\"DGGCustomer:DGGCustomer/DGGCBaseWebController///push/animation/\\\",\\\"androidParams\\\":{\\\"urlstr\\\":\\\"https://register.example/\\\",\\\"navType\\\":\\\"2\\\"}}\",\n" +
            "                        \"route\": null,\n" +
            "                        \"depth\": 1,\n" +
            "                        \"name\": \"法律平台\",\n" +
            "                        \"sortNum\": 26,\n" +
            "                        \"id\": \"426894981526204416\",\n" +
            "                        \"iconUrl\": \"https://static.example/9f39912dea314415bab3aeb835c7beff_426895111839035392.png\"\n" +
            "                    }\n" +
            "                ],\n" +
            "                \"code\": \"DGG_WDZC_MENU\",\n" +
            "                \"depth\": 1,\n" +
            "                \"sysId\": \"423825231074045952\",\n" +
            "                \"name\": \"我的资产\",\n" +
            "                \"sortNum\": 13,\n" +
            "                \"id\": \"483282794857115648\",\n" +
            "                \"parentId\": \"0\"\n" +
            "            }\n" +
            "        ]\n" +
            "    }";
}
