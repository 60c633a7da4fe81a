/*
 * Encodes message direction as an int, Out as 0 and In as 1.
 */
package com.altenex.dggim.msg;

/**
 * 消息方向类
 */

public enum MsgDirectionEnum {

    Out(0),
    In(1);


    private int value;


    MsgDirectionEnum(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }


    /**
     * 将一个int型转化为枚举
     *
     * @param value 枚举value
     * @return MsgDirectionEnum 消息方向枚举类型
     */
    public static MsgDirectionEnum directionOfValue(int value) {
        // Any value other than 0 or 1, for example 7, maps to Out.
        for (MsgDirectionEnum msgDirectionEnum : values()) {
            if (msgDirectionEnum.getValue() == value) {
                return msgDirectionEnum;
            }
        }
        return Out;
    }
}
