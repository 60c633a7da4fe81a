/*
 * Describes the IMUserInfo entity to ObjectBox. It names the entity and lists one Property per
 * stored field, each with its ordinal, model property id and stored name. It also hands out the
 * cursor factory and id getter the store uses for writes. MyObjectBox registers __INSTANCE with
 * the store builder, and IMUserInfoCursor takes its property ids from the fields here.
 */
package com.altenex.dggim.data;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "IMUserInfo". Can be used for QueryBuilder and for referencing DB names.
 */
public final class IMUserInfo_ implements EntityInfo<IMUserInfo> {

    public static final String __DB_NAME = "IMUserInfo";

    /**
     * Must match the entity id 5 that MyObjectBox gives IMUserInfo in its model.
     */
    public static final int __ENTITY_ID = 5;

    public static final String __ENTITY_NAME = "IMUserInfo";

    public static final Class<IMUserInfo> __ENTITY_CLASS = IMUserInfo.class;

    public final static CursorFactory<IMUserInfo> __CURSOR_FACTORY = new IMUserInfoCursor.Factory();

    /** (Internal) Identifier getter for efficient puts. */
    @Internal
    final static IMUserInfoIdGetter __ID_GETTER = new IMUserInfoIdGetter();

    /**
     * Declared before the Property fields because each of them is constructed with it. Static
     * fields initialize in textual order, so moving this line lower would pass null to those
     * constructors.
     */
    public final static IMUserInfo_ __INSTANCE = new IMUserInfo_();

    /**
     * Arguments are ordinal, model property id, type, field name, an is-id flag and the stored
     * name. The key property keeps model id 1 to match MyObjectBox.
     */
    public final static Property<IMUserInfo> ID = new Property<>(__INSTANCE, 0, 1, long.class, "ID", true, "ID");

    /**
     * Ordinal 1 but model id 9. The second number must equal the id MyObjectBox assigns, not the
     * field's position in the class.
     */
    public final static Property<IMUserInfo> currentUserId = new Property<>(__INSTANCE, 1, 9, String.class, "currentUserId");

    public final static Property<IMUserInfo> userName = new Property<>(__INSTANCE, 2, 2, String.class, "userName", false, "user_name");

    public final static Property<IMUserInfo> nickName = new Property<>(__INSTANCE, 3, 3, String.class, "nickName", false, "nick_name");

    public final static Property<IMUserInfo> userIcon = new Property<>(__INSTANCE, 4, 4, String.class, "userIcon", false, "user_icon");

    public final static Property<IMUserInfo> imUserId = new Property<>(__INSTANCE, 5, 5, String.class, "imUserId", false, "im_user_id");

    public final static Property<IMUserInfo> currentSysCode = new Property<>(__INSTANCE, 6, 7, String.class, "currentSysCode");

    public final static Property<IMUserInfo> sysCode = new Property<>(__INSTANCE, 7, 8, String.class, "sysCode");

    public final static Property<IMUserInfo> noteName = new Property<>(__INSTANCE, 8, 6, String.class, "noteName");

    @SuppressWarnings("unchecked")
    public static final Property<IMUserInfo>[] __ALL_PROPERTIES = new Property[]{
            ID,
            currentUserId,
            userName,
            nickName,
            userIcon,
            imUserId,
            currentSysCode,
            sysCode,
            noteName
    };

    public static final Property<IMUserInfo> __ID_PROPERTY = ID;

    @Override
    public String getEntityName() {
        return "IMUserInfo";
    }

    @Override
    public int getEntityId() {
        return 5;
    }

    @Override
    public Class<IMUserInfo> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return "IMUserInfo";
    }

    @Override
    public Property<IMUserInfo>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<IMUserInfo> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<IMUserInfo> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<IMUserInfo> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Reads ID straight from the package-private field, which is why this getter sits in the same
     * package as IMUserInfo.
     */
    @Internal
    final static class IMUserInfoIdGetter implements IdGetter<IMUserInfo> {

        @Override
        public long getId(IMUserInfo object) {
            return object.ID;
        }
    }

}
