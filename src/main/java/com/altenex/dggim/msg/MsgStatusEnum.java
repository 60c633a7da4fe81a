/*
 * Status codes of a message and their lookup from stored integers; codes do not follow declaration
 * order, with success at 0 and draft at -1.
 */
package com.altenex.dggim.msg;

/**
 * 消息状态的枚举类类
 */

public enum MsgStatusEnum {
    draft(-1),      // 草稿，消息未实际写入到本地消息库，仅用来填充消息内容
    sending(1),     // 发送中
    success(0),     // 已发送
    fail(2),        // 失败
    read(3),        // 已读
    unread(4);      // 未读;

    private int value;

    MsgStatusEnum(int value) {
        this.value = value;
    }

    public static MsgStatusEnum statusOfValue(int value) {
        // An unknown code such as 9 maps to sending.
        for (MsgStatusEnum msgStatusEnum : values()) {
            if (msgStatusEnum.getValue() == value) {
                return msgStatusEnum;
            }
        }
        return sending;
    }

    public final int getValue() {
        return value;
    }


}
