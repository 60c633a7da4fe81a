package com.altenex.dggim.msg;

import android.text.TextUtils;

import com.altenex.dggim.SDKManager;
import com.altenex.dggim.data.IMMessage;

import java.text.SimpleDateFormat;

/**
 * 消息构造类
 */
public class MessageBuilder {


    /**
     * 创建文本消息
     *
     * @param account        消息接收者的帐号 (如果是单聊 则接受者account就是对方用户 如果是讨论组则account就是讨论组的id
     * @param dstSysCode     系统编码
     * @param sessionTypeEnum 会话类型
     * @param text           消息内容
     * @return IMMessage 消息结构体
     */
    public static DggIMMessage createTextMessage(String account, String dstSysCode, SessionTypeEnum sessionTypeEnum, String text) {
        // The returned object is an IMMessage in draft status with a fresh local id; it is not
        // sent here.
        DggIMMessage message = initMessage(account, dstSysCode, sessionTypeEnum);
        message.setMsgTypeEnum(MsgTypeEnum.text);

        TextMessage textMessage = new TextMessage();
        textMessage.setText(text);
        // An empty ext is set explicitly so the key is always present in the text JSON.
        textMessage.setExt("");
        message.setContent(textMessage.toJson());

        return message;
    }

    /**
     * 创建文本消息
     *
     * @param account        消息接收者的帐号 (如果是单聊 则接受者account就是对方用户 如果是讨论组则account就是讨论组的id
     * @param sessionTypeEnum 会话类型
     * @param text           消息内容
     * @return IMMessage 消息结构体
     */
    public static DggIMMessage createTextMessage(String account,SessionTypeEnum sessionTypeEnum, String text) {
        return createTextMessage(account,SDKManager.getSysCode(),sessionTypeEnum,text);
    }

    /**
     * 创建图片消息
     *
     * @param account        消息接收者的帐号 (如果是单聊 则接受者account就是对方用户 如果是讨论组则account就是讨论组的id
     * @param dstSysCode     系统编码
     * @param sessionTypeEnum 会话类型
     * @param filePath       图片文件路径
     * @return IMMessage 消息结构体
     */
    public static DggIMMessage createImageMessage(String account, String dstSysCode, SessionTypeEnum sessionTypeEnum, String filePath) {
        DggIMMessage message = initMessage(account, dstSysCode, sessionTypeEnum);
        message.setMsgTypeEnum(MsgTypeEnum.image);

        ImageMessage imageMessage = new ImageMessage();
        imageMessage.setFilePath(filePath);
        // The type is the path's extension, "" when there is none, e.g. "a/b.jpg" gives "jpg".
        imageMessage.setFileType(getExtensionName(filePath));
        message.setContent(imageMessage.toJson());
        return message;

    }
    /**
     * 创建一个带体图片消息的IMMessage对象。
     *
     * @param account    接收者账号，根据会话类型区分
     * @param sessionTypeEnum 会话类型 {@link SessionTypeEnum}
     * @param filePath  本地图片路径
     * @return IMMessage
     */
    public static DggIMMessage createImageMessage(String account,SessionTypeEnum sessionTypeEnum, String filePath) {
        return createImageMessage(account,SDKManager.getSysCode(),sessionTypeEnum,filePath);
    }


    /**
     * 创建空消息（只有本地消息id和会话信息）
     * <p>
     * 这种消息不能直接发送，除非填充body等参数。
     *
     * @param account        消息接收者的帐号 (如果是单聊 则接受者account就是对方用户 如果是讨论组则account就是讨论组的id
     * @param dstSysCode     系统编码
     * @param sessionTypeEnum 会话类型
     * @return IMMessage 消息结构体
     */
    public static DggIMMessage createEmptyMessage(String account, String dstSysCode, SessionTypeEnum sessionTypeEnum) {
        return initMessage(account, dstSysCode, sessionTypeEnum);
    }

    /**
     * 创建空消息（只有本地消息id和会话信息）
     * <p>
     * 这种消息不能直接发送，除非填充body等参数。
     *
     * @param account        消息接收者的帐号 (如果是单聊 则接受者account就是对方用户 如果是讨论组则account就是讨论组的id
     * @param sessionTypeEnum 会话类型
     * @return IMMessage 消息结构体
     */
    public static DggIMMessage createEmptyMessage(String account, SessionTypeEnum sessionTypeEnum) {
        return createEmptyMessage(account,SDKManager.getSysCode(),sessionTypeEnum);
    }

    /**
     * 视频消息构造
     *  @param account        消息接收者的帐号 (如果是单聊 则接受者account就是对方用户 如果是讨论组则account就是讨论组的id
     * @param sessionType     会话类型
     * @param videoPath      视频路径
     *
     * @param duration       时长
     */
    public static DggIMMessage createVideoMessage(String account,  SessionTypeEnum sessionType, String videoPath, long duration) {
        return createVideoMessage(account,SDKManager.getSysCode(), sessionType, videoPath,duration);
    }

    /**
     * 视频消息构造
     *
     * @param account        消息接收者的帐号 (如果是单聊 则接受者account就是对方用户 如果是讨论组则account就是讨论组的id
     * @param dstSysCode     系统编码
     * @param sessionType     会话类型
     * @param videoPath      视频路径
     *
     * @param duration       时长
     */
    public static DggIMMessage createVideoMessage(String account, String dstSysCode, SessionTypeEnum sessionType, String videoPath,  long duration) {
        DggIMMessage message = initMessage(account, dstSysCode, sessionType);
        message.setMsgTypeEnum(MsgTypeEnum.video);

        VideoMessage videoMessage = new VideoMessage();
        videoMessage.setFilePath(videoPath);
        videoMessage.setFileType(getExtensionName(videoPath));
        videoMessage.setDuration(duration);

        message.setContent(videoMessage.toJson());
        return message;
    }

    /**
     * 音频消息构造
     *
     * @param account        消息接收者的帐号 (如果是单聊 则接受者account就是对方用户 如果是讨论组则account就是讨论组的id
     * @param dstSysCode     系统编码
     * @param sessionType     会话类型
     * @param audioPath      音频路径
     * @param audioLength    时长
     */
    public static DggIMMessage createAudioMessage(String account, String dstSysCode, SessionTypeEnum sessionType, String audioPath, long audioLength) {
        DggIMMessage message = initMessage(account, dstSysCode, sessionType);
        message.setMsgTypeEnum(MsgTypeEnum.voice);

        AudioMessage audioMessage = new AudioMessage();
        audioMessage.setFilePath(audioPath);
        audioMessage.setFileType(getExtensionName(audioPath));
        audioMessage.setDuration(audioLength);

        message.setContent(audioMessage.toJson());
        return message;
    }

    /**
     * 音频消息构造
     *
     * @param account        消息接收者的帐号 (如果是单聊 则接受者account就是对方用户 如果是讨论组则account就是讨论组的id
     * @param sessionType     会话类型
     * @param audioPath      音频路径
     * @param audioLength    时长
     */
    public static DggIMMessage createAudioMessage(String account, SessionTypeEnum sessionType, String audioPath, long audioLength) {
        return createAudioMessage(account,SDKManager.getSysCode(), sessionType,audioPath,audioLength);
    }


    /**
     * 文件消息构造
     *
     * @param account        消息接收者的帐号 (如果是单聊 则接受者account就是对方用户 如果是讨论组则account就是讨论组的id
     * @param dstSysCode     系统编码
     * @param sessionType     会话类型
     * @param filePath       文件路径
     */
    public static DggIMMessage createFileMessage(String account, String dstSysCode,SessionTypeEnum sessionType, String filePath) {
        DggIMMessage message = initMessage(account, dstSysCode, sessionType);
        message.setMsgTypeEnum(MsgTypeEnum.file);

        FileMessage fileMessage = new FileMessage();
        fileMessage.setFilePath(filePath);
        fileMessage.setFileType(getExtensionName(filePath));
        message.setContent(fileMessage.toJson());
        return message;
    }

    /**
     * 文件消息构造
     *
     * @param account        消息接收者的帐号 (如果是单聊 则接受者account就是对方用户 如果是讨论组则account就是讨论组的id
     * @param sessionType     会话类型
     * @param filePath       文件路径
     */
    public static DggIMMessage createFileMessage(String account,SessionTypeEnum sessionType, String filePath) {

        return createFileMessage(account,SDKManager.getSysCode(),sessionType,filePath);
    }

    private static IMMessage initMessage(String accountId, String dstSysCode, SessionTypeEnum sessionTypeEnum) {
        IMMessage imMessage = new IMMessage();
        //消息状态
        imMessage.setMsgStatusEnum(MsgStatusEnum.draft);

        //本地消息id

        imMessage.setLocalMsgId(getLocalMsgId());

        //发送端类型为安卓

        imMessage.setSenderType("android");

        //消息类型
        imMessage.setMsgClass(MsgClassEnum.Normal.getValue());

        // One timestamp feeds both createTime and createDateTime so the two always agree.
        long now = System.currentTimeMillis();

        //消息创建时间

        imMessage.setCreateTime(now);


        //消息创建时间的数值形式
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
        // Local-time digits parsed as a number, e.g. 2:05:09 pm on 3 Jan of year Y gives
        // Y0103140509; creating a SimpleDateFormat per call avoids sharing its non-thread-safe
        // state.
        imMessage.setCreateDateTime(Long.valueOf(formatter.format(now)));

        String SrcSysCode = SDKManager.getSysCode();
        String DstSysCode = dstSysCode;
        // A null destination code is stored as "" rather than null.
        if (TextUtils.isEmpty(DstSysCode)) {
            DstSysCode = "";
        }


        //消息发送账户id

        String sender = getNotEmptyString(SDKManager.getUserId());

        //消息发送者账户

        imMessage.setSenderCount(sender);

        //源系统编码（发送人系统编码）
        imMessage.setSrcSysCode(SrcSysCode);
        //接收人系统编码
        imMessage.setDstSysCode(DstSysCode);
        //会话组id
        imMessage.setGroupId(accountId);
        //接收人类型
        imMessage.setReceiverType(sessionTypeEnum.getValue());

        imMessage.setSdkVersion(SDKManager.getSdkVersion());
        return imMessage;
    }

    /***
     *
     * 获取本地消息id
     *
     *
     * @return id字符串
     */

    private static String getLocalMsgId() {
        // A random value from 100000 to 199999, always six digits, appended after the millisecond
        // time to separate ids created in the same millisecond; uniqueness is not guaranteed.
        int rand = (int) (Math.random() * 100000 + 100000);
        return "android" + System.currentTimeMillis() + rand;
    }

    /**
     * 判断字符串是否为空
     *
     * @return 不为空返回原串，为空返回  空串
     */

    private static String getNotEmptyString(final String string) {
        if (TextUtils.isEmpty(string)) {
            return "";
        }

        // Blank and the literal text "null" are treated as empty, so a missing user id becomes "".
        if (string.trim().length() < 1) {
            return "";
        }

        if (string.equals("null")) {
            return "";
        }


        return string;

    }


    /**
     * 获取文件后缀名
     */
    private static String getExtensionName(String filename) {
        if ((filename != null) && (filename.length() > 0)) {
            int dot = filename.lastIndexOf('.');
            // A trailing dot or no dot yields "", e.g. "file." and "file" both give "".
            if ((dot > -1) && (dot < (filename.length() - 1))) {
                return filename.substring(dot + 1);
            }
        }
        return "";
    }
}
