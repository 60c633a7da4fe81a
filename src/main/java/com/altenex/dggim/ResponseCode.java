/*
 * Integer result codes grouped by operation: login and logout from 1000 to 1003, message sending
 * from 200, connection from 100, conversation creation at 300 and 301, UPSET at 305 and 306,
 * adding group members at 605 and 606, and general requests at 5000 with failure 6000. Most groups
 * are a base success value plus small offsets; SEND_OUT is 205, skipping 204.
 */
package com.altenex.dggim;

public class ResponseCode {

    public static final int LOGIN_SUCCESS = 1000;
    public static final int LOGIN_FAILED = 1001;

    public static final int LOGIN_OUT_SUCCESS = 1002;
    public static final int LOGIN_OUT_FAILED = LOGIN_OUT_SUCCESS + 1;

    //消息发送接口
    public static final int SEND_SUCCESS = 200;
    public static final int SEND_FAILED = SEND_SUCCESS + 1;
    public static final int SEND_FORBID = SEND_SUCCESS + 2;
    public static final int SEND_EXCEPTION = SEND_SUCCESS + 3;
    public static final int SEND_OUT = SEND_SUCCESS + 5;

    //im连接回调
    public static final int CONNECT_SUCCESS = 100;
    public static final int CONNECT_FAILED = CONNECT_SUCCESS + 1;
    public static final int CONNECT_OFFLINE = CONNECT_SUCCESS + 2;
    public static final int CONNECT_DISCONNECT = CONNECT_SUCCESS + 3;

    // 创建群组会话
    public static final int CREATE_SUCCESS = 300;
    public static final int CREATE_FAILED = CREATE_SUCCESS + 1;


    //网络请求回调
    public static final int REQUEST_SUCCESS = 5000;
    public static final int REQUEST_FAILED = REQUEST_SUCCESS + 1000;


    // 添加群聊成员
    public static final int ADD_GROUP_SUCCESS = 605;
    public static final int ADD_GROUP_FAILED = ADD_GROUP_SUCCESS + 1;

    // 置顶
    public static final int UPSET_SUCCESS = 305;
    public static final int UPSET_FAILED = UPSET_SUCCESS + 1;

}
