/*
 * Route path constants that are passed to RouteBuilder.fromPath. They must match the route names
 * registered on the Flutter side.
 */
package net.altenex.fitax.ui.flutter;

/**
 * 集中管理flutter路由，与flutter端一致
 */
public interface FlutterPaths {
    String GROUP_SEARCH = "dgg/flutter/group_search";
    String ORDER_LIST = "dgg/flutter/order_list";
    String PRODUCT_SEARCH = "product_search";
    String SHARE_RECORD = "dgg/flutter/share_record";
    String SUGGESTED_USERS = "dgg/flutter/suggested_users";
    String ARTICLE_INFO = "dgg/flutter/article_info";
    String ARTICLE_INFO_DETAILS = "/dgg/flutter/article_info/details";
    String CASE_INFO = "dgg/flutter/case_info";
    String CASE_DETAILS = "dgg/flutter/case_info/details";
    String CREATE_ORDER = "/dgg/flutter/createrOrder";
    String DGG_CASHIER_DESK = "dgg/flutter/page_pays";
    String DGG_PROMOTION_REVENUE = "/dgg/flutter/promote_center";
    String ELECTRONIC_DETAILS = "dgg/flutter/electronic_details";
    String FEEDBACK = "dgg/flutter/make_complaints_submit";
    String REPAIR_ORDER_LIST = "dgg/flutter/repair_order_list";
}
