/*
 * Describes the RecentContact entity to the ObjectBox store: its name, numeric id, Java class,
 * cursor factory, id getter and one Property constant for each persisted field. Every EntityInfo
 * getter returns one of these static constants, so the store and query builders all share the same
 * objects. Each Property records the field's position in __ALL_PROPERTIES, its model property id,
 * its Java type and its name. Static fields initialise in the order they are written, so that
 * order here matters.
 */
package com.altenex.dggim.data;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "RecentContact". Can be used for QueryBuilder and for referencing DB names.
 */
public final class RecentContact_ implements EntityInfo<RecentContact> {

    public static final String __DB_NAME = "RecentContact";

    public static final int __ENTITY_ID = 1;

    public static final String __ENTITY_NAME = "RecentContact";

    public static final Class<RecentContact> __ENTITY_CLASS = RecentContact.class;

    /**
     * getCursorFactory hands this factory to the store, which uses it to create cursors for
     * reading and writing RecentContact objects.
     */
    public static final CursorFactory<RecentContact> __CURSOR_FACTORY = new RecentContactCursor.Factory();

    @Internal
    static final RecentContactIdGetter __ID_GETTER = new RecentContactIdGetter();

    /**
     * This instance must be declared above the Property fields because each one is built with it;
     * moved below them, the properties would receive null.
     */
    public final static RecentContact_ __INSTANCE = new RecentContact_();

    /**
     * The two numbers are the ordinal (position in __ALL_PROPERTIES) and the model property id;
     * true marks this as the id property, and "id" is its database name.
     */
    public static final Property<RecentContact> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<RecentContact> groupId = new Property<>(__INSTANCE, 1, 2, String.class, "groupId");

    public static final Property<RecentContact> groupOwnerId = new Property<>(__INSTANCE, 2, 3, String.class, "groupOwnerId");

    public static final Property<RecentContact> groupOwnerName = new Property<>(__INSTANCE, 3, 4, String.class, "groupOwnerName");

    public static final Property<RecentContact> groupName = new Property<>(__INSTANCE, 4, 5, String.class, "groupName");

    /**
     * Ordinals follow the field order, but model ids need not: groupIcon is ordinal 5 with id 23.
     * Changing an id would point the property at a different stored property.
     */
    public static final Property<RecentContact> groupIcon = new Property<>(__INSTANCE, 5, 23, String.class, "groupIcon");

    public static final Property<RecentContact> groupType = new Property<>(__INSTANCE, 6, 6, int.class, "groupType");

    public static final Property<RecentContact> userIcon = new Property<>(__INSTANCE, 7, 7, String.class, "userIcon");

    public static final Property<RecentContact> receiveId = new Property<>(__INSTANCE, 8, 8, String.class, "receiveId");

    public static final Property<RecentContact> receiveName = new Property<>(__INSTANCE, 9, 9, String.class, "receiveName");

    public static final Property<RecentContact> nickName = new Property<>(__INSTANCE, 10, 10, String.class, "nickName");

    public static final Property<RecentContact> isSpeak = new Property<>(__INSTANCE, 11, 11, int.class, "isSpeak");

    public static final Property<RecentContact> noSpeakUser = new Property<>(__INSTANCE, 12, 12, String.class, "noSpeakUser");

    /**
     * The numbers diverge here as well: ordinal 13 has id 14, and no property in this list uses id
     * 13.
     */
    public static final Property<RecentContact> lastTime = new Property<>(__INSTANCE, 13, 14, long.class, "lastTime");

    public static final Property<RecentContact> unReadNum = new Property<>(__INSTANCE, 14, 15, int.class, "unReadNum");

    public static final Property<RecentContact> hasPushId = new Property<>(__INSTANCE, 15, 16, String.class, "hasPushId");

    public static final Property<RecentContact> msgType = new Property<>(__INSTANCE, 16, 17, String.class, "msgType");

    public static final Property<RecentContact> lastContent = new Property<>(__INSTANCE, 17, 18, String.class, "lastContent");

    public static final Property<RecentContact> createTime = new Property<>(__INSTANCE, 18, 19, String.class, "createTime");

    public static final Property<RecentContact> dstSyscode = new Property<>(__INSTANCE, 19, 20, String.class, "dstSyscode");

    public static final Property<RecentContact> srcSyscode = new Property<>(__INSTANCE, 20, 21, String.class, "srcSyscode");

    public static final Property<RecentContact> currentUserId = new Property<>(__INSTANCE, 21, 22, String.class, "currentUserId");

    public static final Property<RecentContact> groupOrder = new Property<>(__INSTANCE, 22, 24, long.class, "groupOrder");

    public static final Property<RecentContact> inGroup = new Property<>(__INSTANCE, 23, 25, int.class, "inGroup");

    public static final Property<RecentContact> noteName = new Property<>(__INSTANCE, 24, 26, String.class, "noteName");

    /**
     * Entries must stay in ordinal order, 0 for id through 24 for noteName, which gives 25
     * entries. The array has to come after the fields it lists, or it would fill with nulls.
     */
    @SuppressWarnings("unchecked")
    public static final Property<RecentContact>[] __ALL_PROPERTIES = new Property[]{
        id,
        groupId,
        groupOwnerId,
        groupOwnerName,
        groupName,
        groupIcon,
        groupType,
        userIcon,
        receiveId,
        receiveName,
        nickName,
        isSpeak,
        noSpeakUser,
        lastTime,
        unReadNum,
        hasPushId,
        msgType,
        lastContent,
        createTime,
        dstSyscode,
        srcSyscode,
        currentUserId,
        groupOrder,
        inGroup,
        noteName
    };

    public static final Property<RecentContact> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<RecentContact> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<RecentContact>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<RecentContact> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<RecentContact> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<RecentContact> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Internal
    static final class RecentContactIdGetter implements IdGetter<RecentContact> {
        @Override
        public long getId(RecentContact object) {
            // Reads the field directly, so a null object throws NullPointerException.
            return object.id;
        }
    }
}
