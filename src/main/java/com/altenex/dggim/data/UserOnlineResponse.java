package com.altenex.dggim.data;

/**
 * 用户在线状态：服务器 user_online_case 接口对所问的每个 im 用户返回一项.
 */
public class UserOnlineResponse {

    /**
     * im 用户id（请求中 imUserIds 的一项）.
     */
    private String imUserId;

    /**
     * 是否在线.
     */
    private boolean online;
}
