/*
 * Stores one chat message as an ObjectBox entity and exposes it through the DggIMMessage
 * interface. Most fields hold raw stored values: ints for class, status and receiver type, and a
 * string for type. The interface methods convert these to and from the Msg*Enum types. Mention and
 * read-receipt ids are kept as JSON array strings in aite and readedList and parsed into fresh
 * lists on each call. Direction, read count and whether a receipt is still owed all compare ids
 * with SDKManager.getUserId(), so they depend on the user signed in when they are called.
 */
package com.altenex.dggim.data;

import android.text.TextUtils;

import com.altenex.dggim.SDKManager;
import com.altenex.dggim.msg.AudioMessage;
import com.altenex.dggim.msg.DggIMMessage;
import com.altenex.dggim.msg.FileMessage;
import com.altenex.dggim.msg.IMsgContent;
import com.altenex.dggim.msg.ImageMessage;
import com.altenex.dggim.msg.MsgClassEnum;
import com.altenex.dggim.msg.MsgDirectionEnum;
import com.altenex.dggim.msg.MsgStatusEnum;
import com.altenex.dggim.msg.MsgTypeEnum;
import com.altenex.dggim.msg.SessionTypeEnum;
import com.altenex.dggim.msg.SystemMessage;
import com.altenex.dggim.msg.TextMessage;
import com.altenex.dggim.msg.VideoMessage;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.NameInDb;
import io.objectbox.annotation.Unique;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 实体类---对应数据库表 IMMessage.
 * 消息实体类
 */
@Entity
public class IMMessage implements DggIMMessage {

    /**
     * ObjectBox key; 0 marks an object not yet stored, and put assigns a new id.
     */
    @Id
    long id;

    /**
     * isTheSameMsg compares this only when both sides are non-empty; otherwise only the localMsgId
     * test can match.
     */
    private String msgId;

    //    唯一约束标注，该标注在执行插入、更新操作时检查给定值在表中是否已经存在，如果存在则插入或更新失败，
    //    中止本次操作并放回错误，并且回退当前事务。注意：null值不计入唯一性约束。
    @Unique
    @NameInDb("local_msg_id")
    private String localMsgId;

    /**
     * 消息类别.
     */
    private int msgClass;

    /**
     * 消息类型（如文本、图片、语音、等）.
     */
    private String msgType;

    /**
     * 消息来源系统代码.
     */

    private String srcSyscode;

    /**
     * 目的系统代码.
     */

    private String dstSyscode;

    /**
     * 发送方账号.
     */

    private String sender;

    /**
     * 发送方类型.
     */

    private String senderType;

    /**
     * 接收方账号（可能为群号、用户号）.
     */

    private String recver;

    /**
     * 创建时间.
     */

    private long createDatetime;

    /**
     * 创建时间.
     */
    private long createTime;

    /**
     * 消息原始数据（用于跟服务器同步消息及实现消息体序列化于反序列化）.
     */

    private String content;

    /**
     * 消息摘要，用于会话摘要显示.
     */
    private String msgAbstract;

    /**
     * 接收方类型.
     */
    private int receiveType;

    /**
     * 会话id.:消息属于哪个会话
     */
    private long sessionId;
    /**
     * 消息状态.
     */
    private int msgStatus;

    private String groupId;

    /**
     * Read back by getAntiList, where a malformed value yields an empty or partial list rather
     * than an error.
     */
    private String aite;//用户id列表（JSON数组）

    /**
     * Parsed by getReadList, which msgReadedCount and needSendReaded build on; the current user's
     * own id may appear here.
     */
    private String readedList;//消息已读的人的id（JSON数组）

    private String ext1;//扩展字段

    /**
     * 删除标识.
     */
    private int isDelete = 0;


    private int sdkVersion;

    /**
     * Leaves every field at its default, so msgType and sender stay null until set, and
     * getMsgTypeEnum and getDirection need them filled in first.
     */
    public IMMessage() {

    }

    /**
     * Parameter order differs from field order from aite onward (aite, msgStatus, groupId,
     * isDelete, sessionId, ext1, readedList), so callers must follow this signature rather than
     * the field list.
     */
    public IMMessage(long id, String msgId, String localMsgId, int msgClass,
                     String msgType, String srcSyscode, String dstSyscode,
                     String sender, String senderType, String recver, long createDatetime,
                     long createTime, String content, String msgAbstract, int receiveType,
                     String aite, int msgStatus, String groupId, int isDelete,
                     long sessionId, String ext1, String readedList, int sdkVersion) {
        this.id = id;
        this.msgId = msgId;
        this.localMsgId = localMsgId;
        this.msgClass = msgClass;
        this.msgType = msgType;
        this.srcSyscode = srcSyscode;
        this.dstSyscode = dstSyscode;
        this.sender = sender;
        this.senderType = senderType;
        this.recver = recver;
        this.createDatetime = createDatetime;
        this.createTime = createTime;
        this.content = content;
        this.msgAbstract = msgAbstract;
        this.receiveType = receiveType;
        this.aite = aite;
        this.msgStatus = msgStatus;
        this.groupId = groupId;
        this.isDelete = isDelete;
        this.sessionId = sessionId;
        this.ext1 = ext1;
        this.readedList = readedList;
        this.sdkVersion = sdkVersion;
    }

    @Override
    public int getSdkVersion() {
        return sdkVersion;
    }

    public void setSdkVersion(int sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public String getAite() {
        return aite;
    }

    public void setAite(String aite) {
        this.aite = aite;
    }



    public String getReadedList() {
        return readedList;
    }

    public void setReadedList(String readedList) {
        this.readedList = readedList;
    }

    @Override
    public String getGroupId() {
        return this.groupId;
    }

    @Override
    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    /**
     * Builds a new list on every call, so callers may change it without touching readedList; a
     * null or empty readedList yields an empty list.
     */
    @Override
    public List<String> getReadList() {
        List<String> ret = new ArrayList<>();
        // The finally block returns ret, so any exception, unchecked ones included, is discarded,
        // and the caller gets whatever entries were added before the failure.
        try {
            try {
                if (!TextUtils.isEmpty(this.readedList)) {
                    JSONArray array = new JSONArray(this.readedList);
                    int size = array.length();
                    for (int i = 0; i < size; i++) {
                        ret.add(array.getString(i));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } finally {
            return ret;
        }
    }

    /**
     * Same parsing as getReadList but over aite; for example ["u1","u2"] yields [u1, u2].
     */
    @Override
    public List<String> getAntiList() {
        List<String> ret = new ArrayList<>();
        try {
            try {
                if (!TextUtils.isEmpty(this.aite)) {
                    JSONArray array = new JSONArray(this.aite);
                    int size = array.length();
                    for (int i = 0; i < size; i++) {
                        ret.add(array.getString(i));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } finally {
            return ret;
        }
    }



    /**
     * Counts readers other than the current user, only for outgoing messages. Example: readedList
     * ["me","a","b"] with current user me removes me and returns 2; any incoming message returns
     * 0.
     */
    @Override
    public int msgReadedCount() {
        if(getDirection()==MsgDirectionEnum.Out){
            List<String> readList=getReadList();
            String uerId=SDKManager.getUserId();
            if(readList!=null&&readList.size()>0&&readList.contains(uerId)){
                readList.remove(uerId);
            }
            return readList!=null?readList.size():0;
        }else{
            //消息已被读的数量只对自己发送的消息有效
            return 0;
        }
    }

    /**
     * True only for an incoming message whose readedList lacks the current user's id. Example:
     * incoming with ["a"] and user me gives true; once me is in the list it gives false. Outgoing
     * messages always give false.
     */
    @Override
    public boolean needSendReaded() {
        if(getDirection()==MsgDirectionEnum.In){
            List<String> readList=getReadList();
            String uerId=SDKManager.getUserId();
            return readList==null||!readList.contains(uerId);
        }else{
            return false;
        }
    }

    @Override
    public String getLocalMsgId() {
        return this.localMsgId;
    }

    @Override
    public void setLocalMsgId(String localMsgId) {
        this.localMsgId=localMsgId;
    }

    /**
     * Converts the stored int through MsgStatusEnum.statusOfValue; setMsgStatus and
     * setMsgStatusEnum both write that same int.
     */
    @Override
    public MsgStatusEnum getMsgStatusEnum() {
        return MsgStatusEnum.statusOfValue(msgStatus);
    }

    public int getMsgStatus(){
        return this.msgStatus;
    }

    /**
     * A null argument throws NullPointerException when getValue is called.
     */
    @Override
    public void setMsgStatusEnum(MsgStatusEnum msgStatusEnum) {
        this.msgStatus=msgStatusEnum.getValue();
    }



    @Override
    public long getSessionId() {
        return this.sessionId;
    }

    @Override
    public void setSessionId(long sessionId) {
        this.sessionId=sessionId;
    }

    /**
     * Out when sender equals the current user id, otherwise In. sender must be non-null, or equals
     * throws NullPointerException. The comparison uses the user at call time, so a stored message
     * can change direction after the signed-in user changes.
     */
    @Override
    public MsgDirectionEnum getDirection() {
        return sender.equals(SDKManager.getUserId())?MsgDirectionEnum.Out:MsgDirectionEnum.In;
    }



    public int getReceiveType(){
        return this.receiveType;
    }

    public void setReceiveType(int receiveType){
        this.receiveType=receiveType;
    }

    @Override
    public String getExt1() {
        return ext1;
    }

    @Override
    public void setExt1(String ext1) {
        this.ext1=ext1;
    }

    /**
     * Picks a parser for content by the message type; types outside these six cases return null,
     * so callers must handle a null payload.
     */
    @Override
    public IMsgContent getMsgContent() {
        MsgTypeEnum msgType=getMsgTypeEnum();
        switch (msgType){
            case text:
                return TextMessage.buildMessage(getContent());
            case image:
                return ImageMessage.buildMessage(getContent());
            case voice:
                return AudioMessage.buildMessage(getContent());
            case file:
                return FileMessage.buildMessage(getContent());
            case sys_msg:
                return SystemMessage.buildMessage(getContent());
            case video:
                return VideoMessage.buildMessage(getContent());
            default:
                 return null;
        }
        }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getSrcSyscode() {
        return srcSyscode;
    }

    public void setSrcSyscode(String srcSyscode) {
        this.srcSyscode = srcSyscode;
    }

    public String getDstSyscode() {
        return dstSyscode;
    }

    public void setDstSyscode(String dstSyscode) {
        this.dstSyscode = dstSyscode;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getRecver() {
        return recver;
    }

    public void setRecver(String recver) {
        this.recver = recver;
    }

    public long getCreateDatetime() {
        return createDatetime;
    }

    public void setCreateDatetime(long createDatetime) {
        this.createDatetime = createDatetime;
    }



    public void setMsgStatus(int msgStatus) {
        this.msgStatus = msgStatus;
    }



    /**
     * Starts at 0 from the field initializer unless the all-argument constructor or setIsDelete
     * sets it.
     */
    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }



    public long getId() {
        return this.id;
    }

    public void setId(long id){
        this.id=id;
    }

    /**
     * && binds tighter than ||, so either test alone is enough: the msgIds are equal and both
     * non-empty, or the other message's localMsgId is non-null and equals this one. Example: both
     * msgIds empty and both localMsgIds "L1" gives true. message must be non-null.
     */
    @Override
    public boolean isTheSameMsg(DggIMMessage message) {
       return !TextUtils.isEmpty(msgId)&&!TextUtils.isEmpty(message.getMsgId())&&message.getMsgId().equals(msgId)
               ||message.getLocalMsgId()!=null && message.getLocalMsgId().equals(localMsgId);
    }

    /**
     * Reads receiveType, the same field behind getReceiveType and getReceiverType.
     */
    @Override
    public SessionTypeEnum getSessionType() {
        return SessionTypeEnum.typeOfValue(receiveType);
    }



    @Override
    public String getMsgId() {
        return this.msgId;
    }

    @Override
    public void setMsgId(String msgId) {
        this.msgId=msgId;
    }

    /**
     * MsgTypeEnum is an enum, so valueOf(String) looks up a constant by its exact name. An
     * unmatched name throws IllegalArgumentException, and a null msgType throws
     * NullPointerException.
     */
    @Override
    public MsgTypeEnum getMsgTypeEnum() {
        return  MsgTypeEnum.valueOf(this.msgType);
    }

    public String getMsgType() {
        return this.msgType;
    }

    /**
     * Writes the same msgType string as setMsgType, taking it from msgType.getValue().
     */
    @Override
    public void setMsgTypeEnum(MsgTypeEnum msgType) {
        this.msgType=msgType.getValue();
    }

    @Override
    public int getMsgClass() {
        return this.msgClass;
    }

    @Override
    public void setMsgClass(int msgClass) {
        this.msgClass=msgClass;
    }

    /**
     * Converts through MsgClassEnum.valueOf(int); setMsgClass and setMsgClassEnum write the same
     * int.
     */
    @Override
    public MsgClassEnum getMsgClassEnum() {
        return MsgClassEnum.valueOf(this.msgClass);
    }

    @Override
    public void setMsgClassEnum(MsgClassEnum msgClass) {
        this.msgClass=msgClass.getValue();
    }

    /**
     * Reads the same srcSyscode field as getSrcSyscode; the camel-cased pair implements
     * DggIMMessage, and the Dst pair below mirrors it.
     */
    @Override
    public String getSrcSysCode() {
        return this.srcSyscode;
    }

    @Override
    public void setSrcSysCode(String srcSyscode) {
        this.srcSyscode=srcSyscode;
    }

    @Override
    public String getDstSysCode() {
        return this.dstSyscode;
    }

    @Override
    public void setDstSysCode(String dstSyscode) {
        this.dstSyscode=dstSyscode;
    }

    /**
     * Returns sender; setSenderCount writes the field read by getSender and getDirection.
     */
    @Override
    public String getSenderCount() {
        return this.sender;
    }

    @Override
    public void setSenderCount(String sender) {
        this.sender=sender;
    }

    @Override
    public String getSenderType() {
        return this.senderType;
    }

    @Override
    public void setSenderType(String senderType) {
        this.senderType=senderType;
    }

    /**
     * Returns recver, the same field as getRecver.
     */
    @Override
    public String getReceiverCount() {
        return recver ;
    }

    @Override
    public void setReceiverCount(String recver) {
        this.recver=recver;
    }

    /**
     * createTime is stored apart from createDatetime, and both getCreateDateTime and
     * getCreateDatetime read only the latter.
     */
    @Override
    public long getCreateTime() {
        return this.createTime;
    }


    @Override
    public void setCreateTime(long createTime) {
        this.createTime=createTime;
    }

    @Override
    public long getCreateDateTime() {
        return this.createDatetime;
    }

    @Override
    public void setCreateDateTime(long createDateTime) {
        this.createDatetime=createDateTime;
    }

    /**
     * content is the raw payload parsed by getMsgContent; setContent leaves msgAbstract unchanged.
     */
    @Override
    public String getContent() {
        return this.content;
    }

    @Override
    public void setContent(String content) {
        this.content=content;
    }

    @Override
    public String getMsgAbstract() {
        return this.msgAbstract;
    }

    @Override
    public void setMsgAbstract(String msgAbstract) {
        this.msgAbstract=msgAbstract;
    }

    /**
     * Reads the same receiveType field that getSessionType converts to SessionTypeEnum.
     */
    @Override
    public int getReceiverType() {
        return this.receiveType;
    }

    @Override
    public void setReceiverType(int recverType) {
        this.receiveType=recverType;
    }

}
