/*
 * Declares the message-center calls: counts combined with messages, the message list, messages by
 * code, marking as read, counting, checking the app version and reporting user info. Every method
 * except postUserInfo builds its path on the messageList prefix. postUserInfo's path starts with
 * '/', so it resolves from the host root. Most calls POST a string map as the body, while
 * getMsgList is a parameterless GET. setMsgToReaded and getMsgCount return a String payload, and
 * postUserInfo returns a raw BaseData.
 */
package net.altenex.fitax.net.api;

import com.altenex.library.bean.BaseData;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import net.altenex.fitax.bean.AppVersionBean;
import net.altenex.fitax.bean.MessageBean;
import net.altenex.fitax.bean.MessageClassifyBean;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Each path is the prefix followed by '/api/...' or '/mccommon/...'. For example, getMsgCount
 * posts to 'mc-comon/api/v1/app/msg/getMsgCount'.
 */
public interface MessageApi {
    /**
     * Because this prefix has no leading slash, the joined paths resolve under the base URL's path
     * rather than the host root.
     */
    String messageList = "mc-comon";

    /**
     * 获得 消息列表 和每个状态的消息数量，以及消息
     * @param messageHashMap
     * @return
     */
    @POST(messageList + "/api/v1/app/msg/getMsgCountAndMsg")
    Observable<BaseData<List<MessageClassifyBean>>>getMsgCountAndMsg(@Body HashMap<String, String> messageHashMap);

    /**
     * 获得 消息列表 和每个状态的消息数量，以及消息
     * @return
     */
    @GET(messageList + "/api/v1/app/msg/dggapp/msgList ")
    Observable<BaseData<List<MessageClassifyBean>>>getMsgList();



    /**
     * 根据状态获取消息列表
     * @param msgHashMap  getMsgByCode
     * @return
     */
    @POST(messageList + "/api/v1/app/msg/getMsgByCode")
    Observable<BaseData<List<MessageBean>>>getMsgByCode(@Body HashMap<String, String> msgHashMap);

    /**
     * 消息变已读
     *
     * @param mHashMap
     * @return
     */
    @POST(messageList + "/api/v1/app/msg/setMsgToReaded")
    Observable<BaseData<String>> setMsgToReaded(@Body HashMap<String, String> mHashMap);

    /**
     * 获取消息数量
     *
     * @param mHashMap
     * @return
     */
    @POST(messageList + "/api/v1/app/msg/getMsgCount")
    Observable<BaseData<String>> getMsgCount(@Body HashMap<String, String> mHashMap);

    /**
     * 检查版本更新
     *
     * @param body
     * @return
     */
    @POST(messageList + "/mccommon/app/get")
    Observable<BaseData<AppVersionBean>> getAppVersion(@Body HashMap<String, String> body);

    /**
     * 上报用户信息
     *
     * @param mHashMap
     * @return
     */
    @POST("/api/v1/imserver/msg_user/set_base_user_msg.do")
    Observable<BaseData> postUserInfo(@Body HashMap<String, String> mHashMap);
}
