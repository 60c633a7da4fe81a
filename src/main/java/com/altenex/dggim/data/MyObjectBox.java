/*
 * Builds the binary model that ObjectBox checks the database schema against, and returns a store
 * builder with the three entity descriptors registered. getModel first records the highest entity,
 * index and relation ids in use. It then adds each entity with its id pair, its last property id
 * and one entry per stored field, closing each with entityDone before the model is built. These
 * ids must agree with the matching underscore classes, such as IMUserInfo_ declaring entity id 5
 * and property id 9 for currentUserId.
 */
package com.altenex.dggim.data;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

/** In-platform representation (e.g. Java) of the database model. */
public class MyObjectBox {

    public static BoxStoreBuilder builder() {
        // The model bytes are built anew on each call and handed to the builder; callers configure
        // and open the store from the returned builder.
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        // Each registered descriptor supplies the cursor factory and properties for one entity
        // named in the model below.
        builder.entity(IMMessage_.__INSTANCE);
        builder.entity(IMUserInfo_.__INSTANCE);
        builder.entity(RecentContact_.__INSTANCE);
        return builder;
    }

    private static byte[] getModel() {


        ModelBuilder modelBuilder = new ModelBuilder();
        // The highest entity id is 5, which is IMUserInfo's id, and its unique id is repeated
        // here; a new entity would take an id above it.
        modelBuilder.lastEntityId(5, 797051866404790260L);
        // Tracks the highest index id issued, which must be at least the largest indexId declared
        // below.
        modelBuilder.lastIndexId(2, 5400621645386319812L);
        // No entity declares a relation, so the relation id and uid stay 0.
        modelBuilder.lastRelationId(0, 0L);

        buildEntityIMMessage(modelBuilder);
        buildEntityIMUserInfo(modelBuilder);
        buildEntityRecentContact(modelBuilder);
        return modelBuilder.build();
    }

    private static void buildEntityIMMessage(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("IMMessage");
        // The last property id, 38, equals the id and unique id given to sdkVersion, the highest
        // property id in this entity.
        entityBuilder.id(4, 3903194780367541799L).lastPropertyId(38, 2626397471342414941L);
        entityBuilder.flags(1);

        // Type 6 is the code used for IMUserInfo's long ID below, and 9 the code for its String
        // fields. Among properties, flags 1 appears only on each entity's key property.
        entityBuilder.property("id", 6).id(1, 7586522586205116912L)
           .    flags(1);

        entityBuilder.property("msgId", 9).id(22, 6468648484775601341L);

        // Stored name local_msg_id with Java name localMsgId; it is the only property in the model
        // with an index id, index 1.
        entityBuilder.property("local_msg_id", 9).secondaryName("localMsgId")
                .id(3, 581343773520586519L).flags(2080).indexId(1, 7844304145476659922L);

        // Every non-key property of type 5 or 6 in this model carries flags 4, while string
        // properties carry none.
        entityBuilder.property("msgClass", 5).id(23, 8287912510445701955L)
                .flags(4);

        entityBuilder.property("msgType", 9).id(24, 5346987816642047972L);

        entityBuilder.property("srcSyscode", 9).id(25, 4392346304992110593L);

        entityBuilder.property("dstSyscode", 9).id(26, 6923920636004351746L);

        entityBuilder.property("sender", 9).id(27, 5653102257377944852L);

        entityBuilder.property("senderType", 9).id(28, 1130628624610947091L);

        entityBuilder.property("recver", 9).id(29, 3641994578026329117L);

        entityBuilder.property("createDatetime", 6).id(30, 5214858670300567033L)
                .flags(4);

        entityBuilder.property("createTime", 6).id(31, 6964150263868439485L)
                .flags(4);

        entityBuilder.property("content", 9).id(13, 5700833352589523526L);

        entityBuilder.property("msgAbstract", 9).id(32, 2363619149400673338L);

        entityBuilder.property("receiveType", 5).id(33, 484297091478373486L)
                .flags(4);

        entityBuilder.property("msgStatus", 5).id(34, 5010721508202635969L)
                .flags(4);

        entityBuilder.property("groupId", 9).id(21, 6309227230710665112L);

        entityBuilder.property("isDelete", 5).id(35, 8522031644981053456L)
                .flags(4);

        entityBuilder.property("sessionId", 6).id(36, 9075654658130574539L)
                .flags(4);

        entityBuilder.property("ext1", 9).id(20, 8349908256437425417L);

        entityBuilder.property("aite", 9).id(17, 1012750269451602808L);

        entityBuilder.property("readedList", 9).id(37, 5892064785359717525L);

        entityBuilder.property("sdkVersion", 5).id(38, 2626397471342414941L)
                .flags(4);

        entityBuilder.entityDone();
    }

    private static void buildEntityIMUserInfo(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("IMUserInfo");
        // Property ids are not in field order. currentUserId holds id 9, the highest one, so
        // lastPropertyId is 9 with the same unique id.
        entityBuilder.id(5, 797051866404790260L).lastPropertyId(9, 4801352314296200765L);

        entityBuilder.property("ID", 6).id(1, 6465445027857199839L)
                .flags(1);

        entityBuilder.property("currentUserId", 9).id(9, 4801352314296200765L);

        // The stored name comes from @NameInDb, and the Java field name goes in as the secondary
        // name.
        entityBuilder.property("user_name", 9).secondaryName("userName")
                .id(2, 6420668662588056081L);

        entityBuilder.property("nick_name", 9).secondaryName("nickName")
                .id(3, 5688996842713485379L);

        entityBuilder.property("user_icon", 9).secondaryName("userIcon")
                .id(4, 8610198649554768508L);

        entityBuilder.property("im_user_id", 9).secondaryName("imUserId")
                .id(5, 1355154855386034045L);

        entityBuilder.property("currentSysCode", 9).id(7, 6133399762740046368L);

        entityBuilder.property("sysCode", 9).id(8, 3526406076608838876L);

        entityBuilder.property("noteName", 9).id(6, 2724454111892321035L);

        entityBuilder.entityDone();
    }

    private static void buildEntityRecentContact(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("RecentContact");
        // lastPropertyId 26 equals noteName's id; id 13 is not used by any property below.
        entityBuilder.id(1, 169811735177364605L).lastPropertyId(26, 554442753151029733L);
        entityBuilder.flags(1);

        entityBuilder.property("id", 6).id(1, 3208046842647281166L)
                .flags(1);

        entityBuilder.property("groupId", 9).id(2, 2024914806289977937L);

        entityBuilder.property("groupOwnerId", 9).id(3, 2122467174262229060L);

        entityBuilder.property("groupOwnerName", 9).id(4, 7709884456831607313L);

        entityBuilder.property("groupName", 9).id(5, 4379390652555824604L);

        entityBuilder.property("groupIcon", 9).id(23, 4435419380494011327L);

        entityBuilder.property("groupType", 5).id(6, 8203410629451533943L)
                .flags(4);

        entityBuilder.property("userIcon", 9).id(7, 5630767256382816105L);

        entityBuilder.property("receiveId", 9).id(8, 1474578250272517000L);

        entityBuilder.property("receiveName", 9).id(9, 3326209287294211523L);

        entityBuilder.property("nickName", 9).id(10, 8206975970302556003L);

        entityBuilder.property("isSpeak", 5).id(11, 7839487703114223190L)
                .flags(4);

        entityBuilder.property("noSpeakUser", 9).id(12, 4071208542847040639L);

        entityBuilder.property("lastTime", 6).id(14, 8869187413827811404L)
                .flags(4);

        entityBuilder.property("unReadNum", 5).id(15, 2389807633068285656L)
                .flags(4);

        entityBuilder.property("hasPushId", 9).id(16, 7268352055508649697L);

        entityBuilder.property("msgType", 9).id(17, 8494126727157528819L);

        entityBuilder.property("lastContent", 9).id(18, 3756516024998022767L);

        // Stored with the string code 9 in this entity, matching RecentContactCursor's String
        // getter, while IMMessage stores its createTime with the long code 6.
        entityBuilder.property("createTime", 9).id(19, 6103259613766475786L);

        entityBuilder.property("dstSyscode", 9).id(20, 3394927724548263368L);

        entityBuilder.property("srcSyscode", 9).id(21, 1078359637179223227L);

        entityBuilder.property("currentUserId", 9).id(22, 4673290141071479387L);

        entityBuilder.property("groupOrder", 6).id(24, 1845141357113030735L)
                .flags(4);

        entityBuilder.property("inGroup", 5).id(25, 1089258313027026914L)
                .flags(4);

        entityBuilder.property("noteName", 9).id(26, 554442753151029733L);

        entityBuilder.entityDone();
    }

}
