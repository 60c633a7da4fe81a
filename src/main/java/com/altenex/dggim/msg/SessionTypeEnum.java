/*
 * Gives each session kind a fixed integer code and looks a constant up again from its code.
 */
package com.altenex.dggim.msg;

public enum SessionTypeEnum {

    None(-1),

    P2P(1),

    Team(2),
    /**
     * 群广播
     */
    Broadcast(3),
    /**
     * 个人广播
     */
    Tag(4),
    /**
     * 超级群
     */
    SUPER_TEAM(5),
    
    /**
     * 系统通知
     */
    System(10001),
    
    /**
     * 聊天室
     */
    ChatRoom(10002);
    
    
    private int value;

    private SessionTypeEnum(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }


    /**
     * 未匹配的值按 P2P 处理
     */
    public static SessionTypeEnum typeOfValue(int value) {
        for(SessionTypeEnum type : values()) {
            if(type.getValue() == value) {
                return type;
            }
        }
        // For example 7 matches no constant and falls through to P2P, while -1 still finds None.
        return SessionTypeEnum.P2P;
    }
}
