package com.altenex.dggim.msg;

import java.io.Serializable;
import java.util.List;

/**
 * 消息结构类
 */
public interface DggIMMessage extends Serializable {

    /**
     * 获取消息ID
     *
     * @return String
     */
    String getMsgId();

    void setMsgId(String msgId);


    /**
     * 获取消息发送者id
     *
     * @return String
     */
    String getSenderCount();


    void setSenderCount(String senderCount);

    /**
     * 获取消息发送者类型
     *
     * @return String
     */
    String getSenderType();

    void setSenderType(String type);

    /**
     * 获取消息接收者id
     *
     * @return String
     */
    String getReceiverCount();

    void setReceiverCount(String receiver);

    /**
     * 获取接收人类型
     *
     * @return int
     */
    int getReceiverType();

    void setReceiverType(int recverType);

    /**
     * 获取消息的类型
     *
     * @return MsgTypeEnum
     */
    MsgTypeEnum getMsgTypeEnum();


    void setMsgTypeEnum(MsgTypeEnum type);

    /**
     * 获取会话ID
     *
     * @return long
     */
    long getSessionId();


    void setSessionId(long sessionId);

    /**
     * 获取会话类型
     *
     * @return SessionTypeEnum
     */
    SessionTypeEnum getSessionType();


    /**
     * 获取消息时间（毫秒）
     *
     * @return long
     */
    long getCreateTime();


    void setCreateTime(long createTime);


    /**
     * 获取yyyyMMddHHmmss格式的时间数值
     *
     * @return long
     */
    long getCreateDateTime();

    void setCreateDateTime(long createDateTime);

    /**
     * 获取会话组ID
     *
     * @return String
     */
    String getGroupId();

    void setGroupId(String groupId);

    /**
     * 已读账户列表
     *
     * @return List
     */
    List<String> getReadList();

    /**
     * 撤回账户列表
     *
     * @return List
     */
    List<String> getAntiList();

    /**
     * 扩展字段
     *
     * @return String
     */
    String getExt1();

    void setExt1(String ext);


    /**
     * 获取消息的内容
     *
     * @return String
     */
    String getContent();

    void setContent(String content);

    /**
     * 获取消息结构体
     *
     * @return IMsgContent
     */
    IMsgContent getMsgContent();

    /**
     * 获取消息的状态。
     *
     * @return MsgStatusEnum
     */
    MsgStatusEnum getMsgStatusEnum();

    void setMsgStatusEnum(MsgStatusEnum type);


    /**
     * 获取消息的方向
     *
     * @return MsgDirectionEnum
     */
    MsgDirectionEnum getDirection();


    /**
     * 获取消息的子类型
     *
     * @return int
     */
    int getMsgClass();

    void setMsgClass(int msgClass);

    MsgClassEnum getMsgClassEnum();

    void setMsgClassEnum(MsgClassEnum msgClassEnum);

    /**
     * 本地消息ID
     *
     * @return String
     */
    String getLocalMsgId();

    void setLocalMsgId(String localMsgId);

    /**
     * 获取消息在会话中显示的摘要。
     *
     * @return String
     */
    String getMsgAbstract();

    void setMsgAbstract(String abstractMsg);


    int getSdkVersion();

    /**
     * 获取源系统编码
     *
     * @return String
     */
    String getSrcSysCode();

    void setSrcSysCode(String code);

    /**
     * 目标系统编码
     *
     * @return String
     */
    String getDstSysCode();

    void setDstSysCode(String code);

    /**
     * 判断是否是用一个消息
     */
    boolean isTheSameMsg(DggIMMessage message);

    /**
     * 判断是否需要发送已读回执（针对于单聊消息）
     *
     * @return true 需要发送已读回执；false 无需发送已读回执
     */
    boolean needSendReaded();


    /***
     * 所在对方或群消息的已读人数，当前对双方而言，已读数只有自己发送而且已读状态时才能使用仅针对 p2p 消息，而且前提都是自己发出的消息
     *
     * @return int
     */
    int msgReadedCount();
}
