/*
 * Pairs each message type's wire string, which ConvertModelUtils sends as msgType, with a
 * bracketed summary label.
 */
package com.altenex.dggim.msg;

/**
 * 消息类型枚举
 */
public enum  MsgTypeEnum {

    /**
     * 未知类型
     */
    unknown("unknown","[Unknown]"),

    /**
     * 文本类型
     */
    text("text","[文本]"),

    /**
     * 图片类型
     */
    image("image","[图片]"),

    /**
     * 语音类型
     */
    voice("voice","[语音]"),

    /**
     * 视频类型
     */
    video("video","[视频]"),

    /**
     * 位置类型
     */
    location("location","[位置]"),

    /**
     * 文件类型
     */
    file("file","[文件]"),

    /**
     * 贴图类型
     */
    special("special","[表情]"),

    /**
     * 音视频通话消息类型
     */
    avchat("avchat","[音视频通话]"),

    /**
     * 文件链接类型
     */
    link("link","[链接]"),

    /**
     * 集成通知消息类型
     */
    notification("notification","[通知消息]"),

    /**
     * 提醒消息类型
     */

    tip("tip","[提醒消息]"),

    /**
     * 机器人消息类型
     */

    robot("robot","[机器人消息]"),


    /**
     * im内置模板消息类型
     */

    im_tmplate("im_tmplate","[内置模板]"),

    /**
     * 业务模板消息类型
     */

    bus_template("bus_template","[业务模板]"),

    /**
     * 系统消息消息类型
     */

    sys_msg("sys_msg","[系统消息]"),

    /**
     * 命令消息类型
     */

    commond("commond","[命令消息]"),

    /**
     * 平台消息类型
     */

    platform_msg("platform_msg","[平台消息]"),


    /**
     * 自定义消息类型
     */

    custom("custom","[自定义消息]");


    /**
     * Wire string; changing it changes what getMessageModel sends as msgType.
     */
    private final String value;
     /**
      * Label returned by getSendMessageTip; it is package-private, so code in this package can
      * also read it directly.
      */
     final String sendMessageTip;


    /**
     * No lookup from string to constant is defined here; Enum.valueOf(String) works for that only
     * because each constant's name equals its value string.
     */
    MsgTypeEnum(String value,String tip){
        this.value = value;
        this.sendMessageTip = tip;
    }

    public final String getValue() {
        return value;
    }
    

    public final String getSendMessageTip() {
        return sendMessageTip;
    }
}
