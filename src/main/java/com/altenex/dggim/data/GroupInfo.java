/*
 * Group details read through getters only; with no setters or constructor, fields keep their
 * defaults (null, and 0 for groupType) unless something sets them by reflection, as JSON mappers
 * do.
 */
package com.altenex.dggim.data;

/**
 * 群详情：服务器 group_info 接口返回的群资料，用于刷新本地最近会话的群名称、头像、类型和群主.
 */
public class GroupInfo {

    /**
     * 会话组id.
     */
    private String groupId;

    /**
     * 会话类型：2 单聊，3 群聊.
     */
    private int groupType;

    /**
     * 群名称.
     */
    private String groupName;

    /**
     * 群头像.
     */
    private String groupIcon;

    /**
     * 群主id.
     */
    private String groupOwnerId;

    public String getGroupId() {
        return groupId;
    }

    public int getGroupType() {
        return groupType;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getGroupIcon() {
        return groupIcon;
    }

    public String getGroupOwnerId() {
        return groupOwnerId;
    }
}
