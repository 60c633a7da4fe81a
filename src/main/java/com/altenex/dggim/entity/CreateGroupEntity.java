package com.altenex.dggim.entity;

/**
 * Answer of creating a group conversation: the new group as the server stored it.
 */
public class CreateGroupEntity {

    private String groupId;

    /**
     * Kind of group, as stored on the recent contact.
     */
    private int groupType;

    private String groupIcon;

    private String groupOwnerId;

    /**
     * A plain bean: the values are copied to the recent contact unchecked.
     */
    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    /**
     * Same codes as RecentContact.groupType: 2 single chat, 3 group.
     */
    public int getGroupType() {
        return groupType;
    }

    public void setGroupType(int groupType) {
        this.groupType = groupType;
    }

    public String getGroupIcon() {
        return groupIcon;
    }

    public void setGroupIcon(String groupIcon) {
        this.groupIcon = groupIcon;
    }

    public String getGroupOwnerId() {
        return groupOwnerId;
    }

    public void setGroupOwnerId(String groupOwnerId) {
        this.groupOwnerId = groupOwnerId;
    }
}
