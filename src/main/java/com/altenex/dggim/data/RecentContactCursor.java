/*
 * Writes RecentContact objects into an ObjectBox transaction, with one cursor per transaction
 * created through the nested Factory. put reads each field through the entity's getters and sends
 * sixteen strings in four batches of four. A final call then carries the last two strings and the
 * six numeric properties, and the key it returns is copied into the entity's id field. Property
 * ids are read once from RecentContact_, so this class, RecentContact_ and the model in
 * MyObjectBox must agree.
 */
package com.altenex.dggim.data;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for one ObjectBox transaction.
 */
public final class RecentContactCursor extends Cursor<RecentContact> {

    @Internal
    static final class Factory implements CursorFactory<RecentContact> {
        @Override
        public Cursor<RecentContact> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
            return new RecentContactCursor(tx, cursor, boxStoreForEntities);
        }
    }

    private final static RecentContact_.RecentContactIdGetter ID_GETTER = RecentContact_.__ID_GETTER;

    /**
     * Property ids are resolved once at class load. put pairs each id with its value so the store
     * knows which stored property a value belongs to.
     */
    private final static int __ID_groupId = RecentContact_.groupId.id;
    private final static int __ID_groupOwnerId = RecentContact_.groupOwnerId.id;
    private final static int __ID_groupOwnerName = RecentContact_.groupOwnerName.id;
    private final static int __ID_groupName = RecentContact_.groupName.id;
    private final static int __ID_groupIcon = RecentContact_.groupIcon.id;
    private final static int __ID_groupType = RecentContact_.groupType.id;
    private final static int __ID_userIcon = RecentContact_.userIcon.id;
    private final static int __ID_receiveId = RecentContact_.receiveId.id;
    private final static int __ID_receiveName = RecentContact_.receiveName.id;
    private final static int __ID_nickName = RecentContact_.nickName.id;
    private final static int __ID_isSpeak = RecentContact_.isSpeak.id;
    private final static int __ID_noSpeakUser = RecentContact_.noSpeakUser.id;
    private final static int __ID_lastTime = RecentContact_.lastTime.id;
    private final static int __ID_unReadNum = RecentContact_.unReadNum.id;
    private final static int __ID_hasPushId = RecentContact_.hasPushId.id;
    private final static int __ID_msgType = RecentContact_.msgType.id;
    private final static int __ID_lastContent = RecentContact_.lastContent.id;
    private final static int __ID_createTime = RecentContact_.createTime.id;
    private final static int __ID_dstSyscode = RecentContact_.dstSyscode.id;
    private final static int __ID_srcSyscode = RecentContact_.srcSyscode.id;
    private final static int __ID_currentUserId = RecentContact_.currentUserId.id;
    private final static int __ID_groupOrder = RecentContact_.groupOrder.id;
    private final static int __ID_inGroup = RecentContact_.inGroup.id;
    private final static int __ID_noteName = RecentContact_.noteName.id;

    public RecentContactCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, RecentContact_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(RecentContact entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an entity into the box.
     *
     * @return The ID of the entity put.
     */
    @SuppressWarnings("ConstantConditions") @Override
    public final long put(RecentContact entity) {
        String groupId = entity.getGroupId();
        // Each string is null-checked: a null value is sent with id 0, which the store skips, so
        // that property is left out of the written object.
        int __id1 = groupId != null ? __ID_groupId : 0;
        String groupOwnerId = entity.getGroupOwnerId();
        int __id2 = groupOwnerId != null ? __ID_groupOwnerId : 0;
        String groupOwnerName = entity.getGroupOwnerName();
        int __id3 = groupOwnerName != null ? __ID_groupOwnerName : 0;
        String groupName = entity.getGroupName();
        int __id4 = groupName != null ? __ID_groupName : 0;

        // PUT_FLAG_FIRST starts the write; the key argument stays 0 until the completing call.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id1, groupId, __id2, groupOwnerId, __id3, groupOwnerName, __id4, groupName);

        String groupIcon = entity.getGroupIcon();
        int __id5 = groupIcon != null ? __ID_groupIcon : 0;
        String userIcon = entity.getUserIcon();
        // The __id numbers follow the model's property order, so gaps such as 6, 11, 13 and 14
        // belong to numeric properties that are sent in the final call.
        int __id7 = userIcon != null ? __ID_userIcon : 0;
        String receiveId = entity.getReceiveId();
        int __id8 = receiveId != null ? __ID_receiveId : 0;
        String receiveName = entity.getReceiveName();
        int __id9 = receiveName != null ? __ID_receiveName : 0;

        // Flag 0 marks a middle batch: it adds values to the open write without starting or
        // finishing it.
        collect400000(cursor, 0, 0,
                __id5, groupIcon, __id7, userIcon, __id8, receiveId, __id9, receiveName);

        String nickName = entity.getNickName();
        int __id10 = nickName != null ? __ID_nickName : 0;
        String noSpeakUser = entity.getNoSpeakUser();
        int __id12 = noSpeakUser != null ? __ID_noSpeakUser : 0;
        String hasPushId = entity.getHasPushId();
        int __id15 = hasPushId != null ? __ID_hasPushId : 0;
        String msgType = entity.getMsgType();
        int __id16 = msgType != null ? __ID_msgType : 0;

        collect400000(cursor, 0, 0,
                __id10, nickName, __id12, noSpeakUser, __id15, hasPushId, __id16, msgType);

        String lastContent = entity.getLastContent();
        int __id17 = lastContent != null ? __ID_lastContent : 0;
        String createTime = entity.getCreateTime();
        int __id18 = createTime != null ? __ID_createTime : 0;
        String dstSyscode = entity.getDstSyscode();
        int __id19 = dstSyscode != null ? __ID_dstSyscode : 0;
        String srcSyscode = entity.getSrcSyscode();
        int __id20 = srcSyscode != null ? __ID_srcSyscode : 0;

        collect400000(cursor, 0, 0,
                __id17, lastContent, __id18, createTime, __id19, dstSyscode, __id20, srcSyscode);

        String currentUserId = entity.getCurrentUserId();
        int __id21 = currentUserId != null ? __ID_currentUserId : 0;
        String noteName = entity.getNoteName();
        int __id24 = noteName != null ? __ID_noteName : 0;

        // The final call carries the remaining two strings and fills the unused string and byte
        // slots with id 0 and null. It passes the six numeric values with their ids always set, so
        // they are written even when zero. The trailing zero pairs fill slots this entity does not
        // use.
        long __assignedId = collect313311(cursor, entity.id, PUT_FLAG_COMPLETE,
                __id21, currentUserId, __id24, noteName, 0, null, 0, null,
                __ID_lastTime, entity.getLastTime(), __ID_groupOrder, entity.getGroupOrder(), __ID_groupType, entity.getGroupType(), __ID_isSpeak, entity.getIsSpeak(), __ID_unReadNum, entity.getUnReadNum(), __ID_inGroup, entity.getInGroup(),
                0, 0, 0, 0);
        // With id 0 on entry the store assigns a new key, say 12. That key is written back and
        // returned, so the next put of the same object updates it instead of inserting another.
        entity.id = __assignedId;
        return __assignedId;
    }
}
