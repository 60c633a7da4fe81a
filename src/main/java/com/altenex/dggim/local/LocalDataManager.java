/*
 * Keeps the IM SDK's local data in ObjectBox: recent conversations, messages and cached user
 * profiles, each row tagged with the logged-in user id taken from SDKManager so several accounts
 * can share one store. initObjectBox must run before any other method, because the three boxes
 * stay null until then. Messages normally enter through putOrUpdateMessage, which routes new ones
 * to putMessage and known ones to updateMessage. putMessage finds or creates the conversation row
 * keyed by groupId plus current user, updates its preview and unread count, notifies SDKManager,
 * and then stores the message with that row's id as its sessionId. Read receipts, group changes
 * and note names edit stored rows in place, and some of these also notify listeners.
 */
package com.altenex.dggim.local;

import android.content.Context;
import android.text.TextUtils;

import com.altenex.dggim.SDKManager;
import com.altenex.dggim.data.GroupInfo;
import com.altenex.dggim.data.IMMessage;
import com.altenex.dggim.data.IMMessage_;
import com.altenex.dggim.data.IMUserInfo;
import com.altenex.dggim.data.IMUserInfo_;
import com.altenex.dggim.data.MyObjectBox;
import com.altenex.dggim.data.RecentContact;
import com.altenex.dggim.data.RecentContact_;
import com.altenex.dggim.msg.ConvertModelUtils;
import com.altenex.dggim.msg.DggIMMessage;
import com.altenex.dggim.msg.MsgClassEnum;
import com.altenex.dggim.msg.MsgTypeEnum;
import com.altenex.dggim.msg.SessionTypeEnum;
import com.altenex.dggim.msg.SystemMessage;
import com.google.gson.Gson;

import io.objectbox.Box;
import io.objectbox.BoxStore;
import io.objectbox.query.Query;
import io.objectbox.query.QueryBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Single shared instance holding one BoxStore and one Box per entity type; callers reach it
 * through getInstance.
 */
public class LocalDataManager {

    /**
     * Created lazily by getInstance and never replaced afterwards.
     */
    private static LocalDataManager dataManager;

    /**
     * Null until initObjectBox has run.
     */
    private BoxStore boxStore;

    private Box<IMUserInfo> imUserInfoBox;

    private Box<RecentContact> recentContactBox;

    private Box<IMMessage> messageBox;

    /**
     * Set only after all three boxes exist, so isInit reports whether the query and put methods
     * can be used.
     */
    private boolean inited = false;

    private LocalDataManager() {

    }

    /**
     * Synchronized so that concurrent first calls create only one instance; it does not open the
     * store.
     */
    public static synchronized LocalDataManager getInstance() {
        if (dataManager == null) {
            dataManager = new LocalDataManager();
        }

        return dataManager;
    }

    private void initRecentContactBox() {
        recentContactBox = boxStore.boxFor(RecentContact.class);
    }

    /**
     * Opens the store with the given Android context and creates a Box for each entity; until this
     * runs, every method that touches a box throws NullPointerException.
     */
    public void initObjectBox(Context context) {
        this.boxStore = MyObjectBox.builder().androidContext(context).build();

        initRecentContactBox();

        initMessageBox();

        initUserInfoBox();

        inited = true;
    }

    public boolean isInit() {
        return inited;
    }

    private void initUserInfoBox() {
        imUserInfoBox = boxStore.boxFor(IMUserInfo.class);
    }

    private void initMessageBox() {
        messageBox = boxStore.boxFor(IMMessage.class);
    }

    /**
     * Upserts each conversation: it stamps the current user id, looks up an existing row for the
     * same user and groupId, and copies that row's id so put overwrites it. Example: a stored row
     * with id 7 for group g1 gives the incoming g1 object id 7, and put replaces row 7. A null or
     * empty list does nothing, and no notification is sent.
     */
    public void putRecentContacts(List<RecentContact> conversations) {
        if (conversations != null && conversations.size() > 0) {
            for (RecentContact conversation : conversations) {
                String currentUserId = SDKManager.getUserId();
                conversation.setCurrentUserId(currentUserId);

                // Match on the user id just stamped and on groupId, the pair this class treats as
                // a conversation's identity.
                RecentContact contact = recentContactBox.query()
                        .equal(RecentContact_.currentUserId, conversation.getCurrentUserId())
                        .and()
                        .equal(RecentContact_.groupId, conversation.getGroupId())
                        .build()
                        .findFirst();
                if (contact != null) {
                    conversation.setId(contact.getId());
                }

                recentContactBox.put(conversation);
            }
        }
    }

    public void putMessage(DggIMMessage message) {
        long sessionId;

        String currentUserId = SDKManager.getUserId();
        boolean isFromMe = message.getSenderCount().equals(currentUserId);
        String receiveId;
        if (isFromMe) {
            receiveId = message.getReceiverCount();
        } else {
            receiveId = message.getSenderCount();
        }
        // Affects only how a newly created conversation sets receiveId and groupType.
        boolean isGroup = message.getSessionType() == SessionTypeEnum.Team;
        RecentContact recentContact = querySessionId(message);
        if (recentContact != null) {
            sessionId = recentContact.getId();
            recentContact.setLastTime(message.getCreateTime());
            recentContact.setLastContent(message.getContent());
            recentContact.setMsgType(message.getMsgTypeEnum().getValue());
            if (!TextUtils.isEmpty(message.getGroupId())) {
                recentContact.setGroupId(message.getGroupId());
            }
            recentContact.setHasPushId(message.getMsgId());//最后的一条消息推送id
            // Unread count: a non-system message from someone else, arriving while its
            // conversation is not the one currently open, raises the stored count by one, for
            // example 4 to 5. My own messages and messages into the open conversation leave it
            // unchanged.
            int addNum = 1;
            if (message.getMsgTypeEnum() != MsgTypeEnum.sys_msg) {
                if (!isFromMe && !SDKManager.getCurrentConversation().equals(recentContact.getGroupId())) {
                    addNum += recentContact.getUnReadNum();
                    recentContact.setUnReadNum(addNum);
                }
            } else {
                // System messages never change the unread count; the cast relies on a sys_msg
                // carrying SystemMessage content.
                MsgClassEnum msgClassEnum = message.getMsgClassEnum();
                SystemMessage systemMessage = (SystemMessage) message.getMsgContent();
                if (msgClassEnum == MsgClassEnum.UpdateTeamInfo) {
                    String groupIcon = systemMessage.getGroupIcon();
                    // Only a non-empty icon overwrites the stored one and is broadcast; the name
                    // and the manager id below follow the same rule.
                    if (!TextUtils.isEmpty(groupIcon) && groupIcon.length() > 0) {
                        recentContact.setGroupIcon(groupIcon);
                        SDKManager.notifyGroupIcon(groupIcon);
                    }
                    String groupName = systemMessage.getGroupName();
                    if (!TextUtils.isEmpty(groupName) && groupName.length() > 0) {
                        recentContact.setGroupName(groupName);
                        SDKManager.notifyGroupName(groupName);
                    }

                } else if (msgClassEnum == MsgClassEnum.UpdateTeamManager) {
                    String groupManagerNewId = systemMessage.getGroupManagerNewId();
                    if (!TextUtils.isEmpty(groupManagerNewId) && groupManagerNewId.length() > 0) {
                        recentContact.setGroupOwnerId(groupManagerNewId);
                        SDKManager.notifyGroupOwner(groupManagerNewId);
                    }
                }
            }

            // Saved before the notification below, so a listener that reads the store sees the new
            // state.
            recentContactBox.put(recentContact);

            // Backfills the message's groupId from its conversation so the stored message carries
            // it.
            if (TextUtils.isEmpty(message.getGroupId()) && !TextUtils.isEmpty(recentContact.getGroupId())) {
                message.setGroupId(recentContact.getGroupId());
            }

            SDKManager.notifyUpdateRecentContact(recentContact);
        } else {
            // New conversation: a team uses groupType 3 and the group id as receiveId; a
            // one-to-one chat uses groupType 2 and the other party's id.
            RecentContact recentSession = new RecentContact();
            recentSession.setLastTime(message.getCreateTime());
            recentSession.setLastContent(message.getContent());
            if (message.getGroupId() != null) {
                recentSession.setGroupId(message.getGroupId());
            }
            recentSession.setHasPushId(message.getMsgId());//最后的一条消息推送id

            recentSession.setMsgType(message.getMsgTypeEnum().getValue());
            recentSession.setCurrentUserId(currentUserId);
            if (isGroup) {
                recentSession.setReceiveId(message.getGroupId());
                recentSession.setGroupType(3);
            } else {
                recentSession.setReceiveId(receiveId);
                recentSession.setGroupType(2);
            }

            //默认是我发送的，所以未读数默认为0，我发的消息不算未读，因为当前是不会看到未读小红点的
            int addNum = 0;
            if (!isFromMe && message.getMsgTypeEnum() != MsgTypeEnum.sys_msg) {
                //别人发过来的消息，未读数为1
                addNum = 1;
                recentSession.setUnReadNum(addNum);
            }
            // The id that put returns becomes the message's sessionId below.
            sessionId = recentContactBox.put(recentSession);//如果没有id则插入,有则主键替换
            SDKManager.notifyUpdateRecentContact(recentSession);//有新会话,进行会话通知
        }

        // The cast requires the passed DggIMMessage to actually be an IMMessage.
        message.setSessionId(sessionId);
        messageBox.put((IMMessage) message);

    }

    /**
     * Returns the current user's conversation row for the message's groupId, or null if there is
     * none.
     */
    public RecentContact querySessionId(DggIMMessage message) {
        return recentContactBox.query()
                .equal(RecentContact_.groupId, message.getGroupId())
                .and()
                .equal(RecentContact_.currentUserId, SDKManager.getUserId())
                .build()
                .findFirst();
    }

    /**
     * Same lookup as above, by a bare group id.
     */
    public RecentContact querySessionId(String groupId) {
        return recentContactBox.query()
                .equal(RecentContact_.groupId, groupId)
                .and()
                .equal(RecentContact_.currentUserId, SDKManager.getUserId())
                .build()
                .findFirst();
    }

    /**
     * Finds the stored message whose localMsgId or msgId matches; when localMsgId is empty the
     * query matches on msgId alone. Null ids are turned into empty strings first so that the
     * length checks below cannot fail.
     */
    public void updateMessage(DggIMMessage message) {
        String localMsfId = message.getLocalMsgId();
        if (TextUtils.isEmpty(localMsfId)) {
            localMsfId = "";
        }

        String msgId = message.getMsgId();
        if (TextUtils.isEmpty(msgId)) {
            msgId = "";
        }
        QueryBuilder<IMMessage> builder = messageBox.query();
        if (localMsfId.length() > 0) {
            // The or() joins this condition with the msgId condition that follows.
            builder.equal(IMMessage_.localMsgId, localMsfId).or();
        }
        IMMessage dggIMMessage = builder
                .equal(IMMessage_.msgId, msgId)
                .build()
                .findFirst();

        // On a match, status and content are always overwritten, while groupId, createTime and
        // msgId are copied only when the incoming value is non-empty or positive. For example, a
        // createTime of 0 keeps the stored time, and the read list is stored as a JSON string.
        if (dggIMMessage != null) {
            //更新状态
            dggIMMessage.setMsgStatus(message.getMsgStatusEnum().getValue());
            dggIMMessage.getMsgTypeEnum();
            boolean needUpdateContent = true;

            if (needUpdateContent) {
                dggIMMessage.setContent(message.getContent());
            }

            if (!TextUtils.isEmpty(message.getGroupId())) {
                dggIMMessage.setGroupId(message.getGroupId());
            }

            if (message.getCreateTime() > 0) {
                dggIMMessage.setCreateTime(message.getCreateTime());
            }
            if (message.getReadList() != null) {
                dggIMMessage.setReadedList(new Gson().toJson(message.getReadList()));
            }
            if (msgId.length() > 0) {
                dggIMMessage.setMsgId(msgId);
            }

            messageBox.put(dggIMMessage);
        } else {
            RecentContact recentContact = querySessionId(message);
            if (recentContact != null) {
                message.setSessionId(recentContact.getId());
            }
            messageBox.put((IMMessage) message);

        }

    }

    /**
     * False for a null or empty path; otherwise reports whether the file is on disk.
     */
    private boolean isFileExists(String filePath) {
        if (TextUtils.isEmpty(filePath) || filePath.length() < 1) {
            return false;
        }

        File file = new File(filePath);
        return file.exists();
    }


    /**
     * Uses the same lookup as updateMessage to choose the path: unknown messages go through
     * putMessage, which also updates the conversation and unread count, and known ones through
     * updateMessage.
     */
    public void putOrUpdateMessage(DggIMMessage message) {
        String localMsfId = message.getLocalMsgId();
        if (TextUtils.isEmpty(localMsfId)) {
            localMsfId = "";
        }

        String msgId = message.getMsgId();
        if (TextUtils.isEmpty(msgId)) {
            msgId = "";
        }
        QueryBuilder<IMMessage> builder = messageBox.query();
        if (localMsfId.length() > 0) {
            builder.equal(IMMessage_.localMsgId, localMsfId).or();
        }
        IMMessage dggIMMessage = builder
                .equal(IMMessage_.msgId, msgId)
                .build()
                .findFirst();


        if (dggIMMessage == null) {
            putMessage(message);
        } else {
            updateMessage(message);
        }

    }

    /**
     * Pages backwards through a conversation: it returns up to pageSize messages whose createTime
     * is strictly earlier than the given message's, newest first. Example: a createTime of 1000
     * and a pageSize of 20 return the 20 latest messages before 1000, and the caller passes the
     * oldest of these to get the next page.
     */
    public List<IMMessage> queryLocalMessage(DggIMMessage message, int pageSize) {

        RecentContact recentContact = querySessionId(message);
        // If no conversation exists, the id stays 0, and only messages stored with sessionId 0 can
        // match.
        long sessionID = 0;
        if (recentContact != null) {
            sessionID = recentContact.getId();
        }

        long createTime = message.getCreateTime();//分页加载传入最后一条消息

        Query<IMMessage> query = messageBox.query().equal(IMMessage_.sessionId, sessionID)
                .orderDesc(IMMessage_.createTime)
                .less(IMMessage_.createTime, createTime)
                .build();
        return query.find(0, pageSize);
    }

    /**
     * Clears the unread count of the current user's conversation; nothing is notified and a
     * missing conversation is ignored.
     */
    public void readHistoryMessage(String conversationId) {
        RecentContact recentContact = recentContactBox.query().equal(RecentContact_.groupId, conversationId)
                .and()
                .equal(RecentContact_.currentUserId, SDKManager.getUserId())
                .build()
                .findFirst();
        if (recentContact != null) {
            recentContact.setUnReadNum(0);
            recentContactBox.put(recentContact);
        }
    }

    /**
     * Upserts a profile keyed by imUserId plus current user, reusing the stored row's id so put
     * replaces that row instead of adding a duplicate.
     */
    public void putUser(IMUserInfo userInfo) {
        String userId = SDKManager.getUserId();
        userInfo.setCurrentUserId(userId);
        IMUserInfo localUseInfo = imUserInfoBox.query()
                .equal(IMUserInfo_.imUserId, userInfo.getImUserId())
                .and()
                .equal(IMUserInfo_.currentUserId, userId)
                .build()
                .findFirst();
        if (localUseInfo != null) {
            userInfo.setID(localUseInfo.getID());
        }

        imUserInfoBox.put(userInfo);

    }

    /**
     * Inserts and announces the conversation only if no row exists for its own currentUserId and
     * groupId; an existing row is left untouched. The lookup uses the currentUserId already set on
     * the object, not the one from SDKManager.
     */
    public void addRecentContact(RecentContact recentContact) {
        RecentContact contact = recentContactBox.query()
                .equal(RecentContact_.currentUserId, recentContact.getCurrentUserId())
                .and()
                .equal(RecentContact_.groupId, recentContact.getGroupId())
                .build()
                .findFirst();

        if (contact == null) {
            recentContactBox.put(recentContact);
            SDKManager.notifyUpdateRecentContact(recentContact);
        }
    }

    /**
     * Returns the groupId of the first conversation of the current user whose receiveId matches,
     * or null when none is found.
     */
    public String queryP2PGroupId(String receiveId) {
        RecentContact recentContact = recentContactBox.query()
                .equal(RecentContact_.currentUserId, SDKManager.getUserId())
                .and()
                .equal(RecentContact_.receiveId, receiveId)
                .build()
                .findFirst();
        if (recentContact != null) {
            return recentContact.getGroupId();
        }
        return null;
    }

    /**
     * Returns the cached profile. On a cache miss it asks SDKManager to fetch the user and returns
     * null at once, so a caller sees the data only on a later call. An empty receiver returns null
     * without any fetch.
     */
    public IMUserInfo queryUserInfo(String receiver) {
        IMUserInfo imUserInfo = null;
        if (!TextUtils.isEmpty(receiver)) {
            imUserInfo = imUserInfoBox.query()
                    .equal(IMUserInfo_.imUserId, receiver)
                    .and()
                    .equal(IMUserInfo_.currentUserId, SDKManager.getUserId())
                    .build()
                    .findFirst();
            if (imUserInfo == null) {
                SDKManager.queryUserInfo(receiver, null);
            }
        }
        return imUserInfo;
    }

    public void receiptMsg(IMMessage imMessage) {
        ConvertModelUtils.ReceivedBean received = ConvertModelUtils.getReceived(imMessage.getContent());
        if (received != null) {
            List<String> msgIdList = received.getMsgId();
            if (msgIdList != null && msgIdList.size() > 0) {
                for (String msgId : msgIdList) {
                    if (!TextUtils.isEmpty(msgId)) {
                        //知道消息体里已读的id，再从本地查询到这条消息，设置已读用户
                        IMMessage dbMsg = messageBox.query().equal(IMMessage_.msgId, msgId).build().findFirst();
                        if (dbMsg != null) {
                            List<String> readedList = dbMsg.getReadList();
                            if (readedList == null) {
                                readedList = new ArrayList<>();
                            }
                            String currentUserId = SDKManager.getUserId();
                            String senderCount = imMessage.getSenderCount();
                            //消息是我发的
                            if (senderCount.equals(currentUserId)) {
                                // Adding only absent ids means a repeated receipt neither saves
                                // again nor notifies again.
                                if (!readedList.contains(currentUserId)) {
                                    readedList.add(currentUserId);
                                    dbMsg.setReadedList(new Gson().toJson(readedList));
                                    messageBox.put(dbMsg);
                                    SDKManager.notifyMsgReaded(dbMsg);
                                }
                            } else {
                                if (imMessage.getReceiverCount().equals(currentUserId)) {
                                    //消息是别人发的，我是接收方，我是否已经对该消息已读回执了
                                    if (!readedList.contains(senderCount)) {
                                        //还没有回执
                                        readedList.add(senderCount);
                                        dbMsg.setReadedList(new Gson().toJson(readedList));
                                        messageBox.put(dbMsg);
                                        SDKManager.notifyMsgReaded(dbMsg);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Marks the current user's conversation for this group id with inGroup 1; nothing is notified
     * and a missing conversation is ignored.
     */
    public void exitGroup(String object) {
        RecentContact recentContact = recentContactBox.query()
                .equal(RecentContact_.currentUserId, SDKManager.getUserId())
                .and()
                .equal(RecentContact_.groupId, object)
                .build()
                .findFirst();
        if (recentContact != null) {
            recentContact.setInGroup(1);
            recentContactBox.put(recentContact);
        }

    }

    /**
     * Overwrites the conversation's group type, name, icon and owner with the given values,
     * including empty ones, and notifies; it does nothing if the conversation does not exist.
     */
    public void updateRecentContact(GroupInfo groupInfo) {
        RecentContact recentContact = querySessionId(groupInfo.getGroupId());
        if (recentContact != null) {
            recentContact.setGroupType(groupInfo.getGroupType());
            recentContact.setGroupName(groupInfo.getGroupName());
            recentContact.setGroupIcon(groupInfo.getGroupIcon());
            recentContact.setGroupOwnerId(groupInfo.getGroupOwnerId());
            recentContactBox.put(recentContact);
            SDKManager.notifyUpdateRecentContact(recentContact);
        }
    }

    /**
     * Sets a note name on the cached profile and then on the matching one-to-one conversation,
     * which uses groupType 2. If the profile is not cached, neither row changes.
     */
    public void updateUserInfo(String contactId, String noteName) {
        String currentUserId = SDKManager.getUserId();
        IMUserInfo imUserInfo = imUserInfoBox.query()
                .equal(IMUserInfo_.imUserId, contactId)
                .and()
                .equal(IMUserInfo_.currentUserId, currentUserId)
                .build()
                .findFirst();
        if (imUserInfo != null) {
            imUserInfo.setNoteName(noteName);
            imUserInfoBox.put(imUserInfo);
            RecentContact recentContact = recentContactBox.query()
                    .equal(RecentContact_.currentUserId, currentUserId)
                    .and()
                    .equal(RecentContact_.receiveId, contactId)
                    .and()
                    .equal(RecentContact_.groupType, 2)
                    .build()
                    .findFirst();
            if (recentContact != null) {
                recentContact.setNoteName(noteName);
                recentContactBox.put(recentContact);
                SDKManager.notifyUpdateRecentContact(recentContact);
            }

        }
    }
}
