/*
 * Maps the message class codes carried as msgClass to named constants and back.
 */
package com.altenex.dggim.msg;

/**
 * 消息类型枚举
 */

public enum MsgClassEnum {
    /**
     * 普通消息
     */
    Normal(5),

    /**
     * 更新组会话信息
     */
    UpdateTeamInfo(50),

    /**
     * 新成员加入
     */
    AddTeamMember(51),

    /**
     * 删除群成员
     */
    DeleteTeamMember(52),

    /**
     * 更新群管理者信息
     */
    UpdateTeamManager(53),

    /**
     * 解散群
     */
    DiaBandTeam(54);


    MsgClassEnum(int value) {
        this.value = value;
    }

    /**
     * 枚举对应的消息类型
     */

    int value;

    public final int getValue() {
        return value;
    }


    /**
     * 根据整型转化类型为枚举
     *
     * @param type 类型
     * @return MsgClassEnum
     */
    public static MsgClassEnum valueOf(int type) {


        // Linear scan of the six constants; an unknown code such as 99 falls back to Normal
        // instead of failing or returning null.
        for (MsgClassEnum typeE : values()) {
            if (typeE.getValue() == type) {
                return typeE;
            }
        }
        return Normal;


    }

}
