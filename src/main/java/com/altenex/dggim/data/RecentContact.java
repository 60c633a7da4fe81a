package com.altenex.dggim.data;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Transient;

/**
 * 实体类---对应数据库表 RecentContact.
 * 最近会话：一个单聊（groupType 2）或群聊（groupType 3）会话，按当前登录用户（currentUserId）区分。
 * The server's conversation list is read into this class by name, and the local store keeps it
 * through the generated RecentContact_ / RecentContactCursor.
 */
@Entity
public class RecentContact {

    /**
     * ObjectBox key; a put with 0 inserts a new row and the cursor writes the assigned id back.
     */
    @Id
    long id;

    /**
     * 会话组id.
     */
    private String groupId;

    /**
     * 群主id.
     */
    private String groupOwnerId;

    /**
     * 群主名称.
     */
    private String groupOwnerName;

    /**
     * 群名称.
     */
    private String groupName;

    /**
     * 群头像.
     */
    private String groupIcon;

    /**
     * 会话类型：2 单聊，3 群聊.
     */
    private int groupType;

    /**
     * 对方头像.
     */
    private String userIcon;

    /**
     * 接收方id：单聊为对方用户id，群聊为群id.
     */
    private String receiveId;

    /**
     * 接收方名称.
     */
    private String receiveName;

    /**
     * 接收方昵称，显示时优先于 receiveName.
     */
    private String nickName;

    /**
     * 是否可发言；只有大于 0 的会话计入未读总数.
     */
    private int isSpeak;

    /**
     * 禁言用户列表.
     */
    private String noSpeakUser;

    /**
     * 最后一条消息时间（毫秒）.
     */
    private long lastTime;

    /**
     * 未读数.
     */
    private int unReadNum;

    /**
     * 最后一条消息的推送id.
     */
    private String hasPushId;

    /**
     * 最后一条消息的类型（MsgTypeEnum 的值）.
     */
    private String msgType;

    /**
     * 最后一条消息的内容（消息体 JSON）.
     */
    private String lastContent;

    /**
     * 会话创建时间（yyyy-MM-dd HH:mm:ss）.
     */
    private String createTime;

    /**
     * 目的系统代码.
     */
    private String dstSyscode;

    /**
     * 来源系统代码.
     */
    private String srcSyscode;

    /**
     * 该会话所属的当前登录用户id.
     */
    private String currentUserId;

    /**
     * 置顶排序.
     */
    private long groupOrder;

    /**
     * 是否在群中：0 在群中，1 已退出，2 已被移出.
     */
    private int inGroup;

    /**
     * 备注名.
     */
    private String noteName;

    /**
     * 服务器会话列表给出的最后消息时间（毫秒）；不入库，本地会话以 lastTime 代替.
     */
    @Transient
    private long lastMsgTime;

    /**
     * ObjectBox needs this no-argument constructor to build rows it reads from the store.
     */
    public RecentContact() {
    }

    public long getId() {
        return id;
    }

    /**
     * A non-zero id makes the next put overwrite that row, while 0 inserts a new one.
     */
    public void setId(long id) {
        this.id = id;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupOwnerId() {
        return groupOwnerId;
    }

    public void setGroupOwnerId(String groupOwnerId) {
        this.groupOwnerId = groupOwnerId;
    }

    /**
     * Several fields (owner name, user icon, receive name, nick name, isSpeak, noSpeakUser, sys
     * codes, groupOrder) have no setter. They are filled only from the server's list or the store.
     */
    public String getGroupOwnerName() {
        return groupOwnerName;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupIcon() {
        return groupIcon;
    }

    public void setGroupIcon(String groupIcon) {
        this.groupIcon = groupIcon;
    }

    public int getGroupType() {
        return groupType;
    }

    public void setGroupType(int groupType) {
        this.groupType = groupType;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public String getReceiveId() {
        return receiveId;
    }

    public void setReceiveId(String receiveId) {
        this.receiveId = receiveId;
    }

    public String getReceiveName() {
        return receiveName;
    }

    public String getNickName() {
        return nickName;
    }

    public int getIsSpeak() {
        return isSpeak;
    }

    public String getNoSpeakUser() {
        return noSpeakUser;
    }

    /**
     * This is the locally kept time, in ms. Sorting and labels should read getLastMsgTime, which
     * prefers the server's value.
     */
    public long getLastTime() {
        return lastTime;
    }

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }

    public int getUnReadNum() {
        return unReadNum;
    }

    /**
     * Kept per conversation. Only conversations with isSpeak above 0 count towards the unread
     * total.
     */
    public void setUnReadNum(int unReadNum) {
        this.unReadNum = unReadNum;
    }

    public String getHasPushId() {
        return hasPushId;
    }

    public void setHasPushId(String hasPushId) {
        this.hasPushId = hasPushId;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getLastContent() {
        return lastContent;
    }

    public void setLastContent(String lastContent) {
        this.lastContent = lastContent;
    }

    /**
     * Kept as the server's text and not parsed here.
     */
    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDstSyscode() {
        return dstSyscode;
    }

    public String getSrcSyscode() {
        return srcSyscode;
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    public void setCurrentUserId(String currentUserId) {
        this.currentUserId = currentUserId;
    }

    public long getGroupOrder() {
        return groupOrder;
    }

    /**
     * 0 in the group, 1 left, 2 removed. Other values are not checked.
     */
    public int getInGroup() {
        return inGroup;
    }

    public void setInGroup(int inGroup) {
        this.inGroup = inGroup;
    }

    public String getNoteName() {
        return noteName;
    }

    public void setNoteName(String noteName) {
        this.noteName = noteName;
    }

    /**
     * Time of the last message, used to sort and label the conversation list: the server's value
     * when the list came from the server, else the locally kept lastTime.
     */
    public long getLastMsgTime() {
        // lastMsgTime is @Transient, so it is always 0 on rows read from the store. For example,
        // lastMsgTime 0 and lastTime 5000 give 5000. Any value of 0 or below falls back the same
        // way.
        return lastMsgTime > 0 ? lastMsgTime : lastTime;
    }
}
