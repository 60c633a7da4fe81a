/*
 * Writes IMUserInfo objects into an ObjectBox transaction. The nested Factory lets the store
 * create one cursor per transaction. put reads each string field through the entity's getters,
 * sends the fields to the native store in two batches of four, and copies the key the store
 * returns back into the entity's ID field. Property ids are taken from IMUserInfo_, so this class,
 * IMUserInfo_ and the model in MyObjectBox must stay in step.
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
public final class IMUserInfoCursor extends Cursor<IMUserInfo> {

    @Internal
    static final class Factory implements CursorFactory<IMUserInfo> {
        @Override
        public Cursor<IMUserInfo> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
            return new IMUserInfoCursor(tx, cursor, boxStoreForEntities);
        }
    }

    private final static IMUserInfo_.IMUserInfoIdGetter ID_GETTER = IMUserInfo_.__ID_GETTER;

    private final static int __ID_currentUserId = IMUserInfo_.currentUserId.id;
    private final static int __ID_userName = IMUserInfo_.userName.id;
    private final static int __ID_nickName = IMUserInfo_.nickName.id;
    private final static int __ID_userIcon = IMUserInfo_.userIcon.id;
    private final static int __ID_imUserId = IMUserInfo_.imUserId.id;
    private final static int __ID_currentSysCode = IMUserInfo_.currentSysCode.id;
    private final static int __ID_sysCode = IMUserInfo_.sysCode.id;
    private final static int __ID_noteName = IMUserInfo_.noteName.id;

    public IMUserInfoCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, IMUserInfo_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(IMUserInfo entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an entity into the box.
     *
     * @return The ID of the entity put.
     */
    @SuppressWarnings("ConstantConditions") @Override
    public final long put(IMUserInfo entity) {
        String currentUserId = entity.getCurrentUserId();
        // A null string is sent with property id 0, which makes the store skip that pair, so the
        // written object has no value for that property and reads back as null.
        int __id1 = currentUserId != null ? __ID_currentUserId : 0;
        String userName = entity.getUserName();
        int __id2 = userName != null ? __ID_userName : 0;
        String nickName = entity.getNickName();
        int __id3 = nickName != null ? __ID_nickName : 0;
        String userIcon = entity.getUserIcon();
        int __id4 = userIcon != null ? __ID_userIcon : 0;

        // First batch: PUT_FLAG_FIRST opens a multi-call write, and the key argument is 0 because
        // only the completing call takes the entity's key.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id1, currentUserId, __id2, userName, __id3, nickName, __id4, userIcon);

        String imUserId = entity.getImUserId();
        int __id5 = imUserId != null ? __ID_imUserId : 0;
        String currentSysCode = entity.getCurrentSysCode();
        int __id6 = currentSysCode != null ? __ID_currentSysCode : 0;
        String sysCode = entity.getSysCode();
        int __id7 = sysCode != null ? __ID_sysCode : 0;
        String noteName = entity.getNoteName();
        int __id8 = noteName != null ? __ID_noteName : 0;

        // PUT_FLAG_COMPLETE finishes the write and returns the key. With entity.ID 0 the store
        // assigns a new key, for example 7, which is stored back so a later put updates the same
        // object.
        long __assignedId = collect400000(cursor, entity.ID, PUT_FLAG_COMPLETE,
                __id5, imUserId, __id6, currentSysCode, __id7, sysCode, __id8, noteName);
        entity.ID = __assignedId;
        return __assignedId;
    }
}
