package com.altenex.dggim;

import android.content.Context;

import androidx.annotation.NonNull;

import com.altenex.dggim.client.QueryDirectionEnum;
import com.altenex.dggim.data.GroupInfo;
import com.altenex.dggim.data.IMUserInfo;
import com.altenex.dggim.data.RecentContact;
import com.altenex.dggim.data.UserOnlineResponse;
import com.altenex.dggim.msg.DggIMMessage;
import com.altenex.dggim.user.UserInfo;

import java.util.List;

/**
 * Static front for the IM SDK. Every call is passed on to SDKManager.
 */
public class DggIM {

    /**
     * sdk 服务初始化
     *
     * @param context   context
     * @param config    config
     */
    public static void init(@NonNull Context context, DggIMConfig config) {
        // With no user given, a new empty UserInfo is used.
        init(context, config, new UserInfo(), null);
    }

    public static void init(@NonNull Context context, DggIMConfig config, DggIMInitCallback callback) {
        init(context, config, new UserInfo(), callback);
    }


    /**
     * sdk 服务初始化
     *
     * @param context   context
     * @param config    config
     * @param callback  sdk初始化状态监听
     */
    public static void init(@NonNull Context context, DggIMConfig config, UserInfo userInfo, DggIMInitCallback callback) {
        SDKManager.init(context, config, userInfo, callback);
    }

    /**
     * 主动调用登录接口进行帐号登录
     *
     * @param userInfo
     */
    public static void login(UserInfo userInfo, String alias) {
        SDKManager.login(userInfo, alias);
    }

    /**
     * 主动调用登录接口进行帐号登录
     *
     * @param userInfo
     */
    public static void login(UserInfo userInfo) {
        // Logging in with no alias passes an empty alias.
        login(userInfo, "");
    }


    /**
     * 退出登录
     * @param userId
     */
    public static void loginOut(String userId, String nickName, String userIcon){
        SDKManager.loginOut(userId, nickName, userIcon);
    }

    /**
     * 获取当前login id
     * @return
     */
    public static String getCurrentUserId() {
        return SDKManager.getUserId();
    }

    /**
     * 查询服务
     *
     * @param type
     * @return
     */
    public static <T> T getService(Class<T> type) {
        return SDKManager.getService(type);
    }

    /**
     * 进入群组对话
     *
     * @param imgGroupId 群组ID
     */
    public static void enterConversation(String imgGroupId) {
        SDKManager.enterConversation(imgGroupId);
    }

    /**
     * 退出群组对话
     *
     * @param imgGroupId 群组ID
     */
    public static void exitConversation(String imgGroupId) {
        SDKManager.exitConversation(imgGroupId);
    }

    /**
     * download message
     *
     * @param message  msg
     * @param progress progress
     */
    public static void download(DggIMMessage message, DggIMMessageTransCallback progress) {
        SDKManager.download(message, progress);
    }

    /**
     * 获取下载文件流
     * @param fileUrl fileUrl
     * @param downloadProgress downloadProgress
     */
    public static  void download(@NonNull String fileUrl, @NonNull DggIMDownloadCallback downloadProgress){
        SDKManager.download(fileUrl,downloadProgress);
    }

    /**
     * whether login success
     */
    public static boolean isLoginSuccess() {
        return SDKManager.isLoginSuccess();
    }

    /**
     * 是否初始化完成
     * whether  init success
     */
    public static boolean isInitSuccess() {
        return SDKManager.isInitSuccess();
    }

    /**
     * under Logging
     */
    public static boolean isLogging() {
        // This returns SDKManager.isLogin(), which is a different check from isLoginSuccess.
        return SDKManager.isLogin();
    }


    /**
     * query user info
     * @param userId userId
     * @param callback callback
     */
    public static void queryUserInfo(String userId , RequestCallback<IMUserInfo> callback){
        SDKManager.queryUserInfo(userId, callback);
    }

    /***
     * query user info
     * @param userId userId
     * @return IMUserInfo
     */
    public static IMUserInfo queryUserInfo(String userId){
        return SDKManager.queryUserInfo(userId);
    }


    /***
     * modify userInfo
     * @param newNickName newNickName
     * @param newIcon newIcon
     * @param callback callback
     */
    public static void updateUserInfo(String userId,String newNickName,String newIcon, RequestCallback<IMUserInfo> callback){
        SDKManager.updateUserInfo( userId,newNickName, newIcon,callback);
    }

    /**
     * 修改用户昵称
     * @param userId
     * @param newNickName
     * @param callback
     */
    public static void updateUserNickName(String userId, String newNickName,RequestCallback<IMUserInfo> callback){
        // An empty icon is passed so that only the nickname is given.
        SDKManager.updateUserInfo( userId,newNickName, "",callback);
    }

    /**
     * 修改用户头像
     * @param userId
     * @param newIcon
     * @param callback
     */
    public static void updateUserIcon(String userId,String newIcon, RequestCallback<IMUserInfo> callback){
        // An empty nickname is passed so that only the icon is given.
        SDKManager.updateUserInfo( userId,"", newIcon,callback);
    }

    /**
     * 修改备注
     * @param userId
     * @param notename
     * @param callback
     */
    public static void updateNoteName(String userId,String notename, RequestCallback<String> callback){
        SDKManager.updateNoteName( userId,notename,callback);
    }

    /**
     * Global event listener
     */
    public static void observerGlobalListener(DggIMGlobalListener listener) {
        SDKManager.observerGlobalListener(listener);
    }


    /**
     * 建立单聊会话
     * @param otherIMUserId otherImUserId
     * @param callback callback
     */
    public static void createP2PConversation(String otherIMUserId, CreateConversationCallback callback){
        SDKManager.createP2PConversation(otherIMUserId, callback);
    }

    /**
     * 创建群组会话
     * @param groupName 会话名称
     * @param callBack     回调
     */
    public static void createTeamConversation(String groupName, CreateConversationCallback callBack) {
        // A null member array is passed, so only the name is given.
        createTeamConversation(groupName,null, callBack);
    }

    /**
     * 创建群组会话
     * @param groupUsers   用户id数组
     * @param callBack     回调
     */
    public static void createTeamConversation(String[] groupUsers, CreateConversationCallback callBack) {
        // An empty group name is passed, so only the members are given.
        createTeamConversation("",groupUsers, callBack);
    }

    /**
     * 创建群组会话
     * @param groupName 会话名称
     * @param groupUsers   用户id数组
     * @param callBack     回调
     */
    public static void createTeamConversation(String groupName, String[] groupUsers, CreateConversationCallback callBack) {
        SDKManager.createTeamConversation(groupName, groupUsers, callBack);
    }

    /***************************网络请求操作******************************/

    /** 添加群成员 */
    public static void addGroupMember(String imTaskGroupId, String[] toUserIds, RequestCallback<String> callback) {
        SDKManager.addGroupMember(imTaskGroupId, toUserIds, callback);
    }

    /** 批量添加标签 */
    public static void addGroupTAG(String imTaskGroupId, List<GroupTag> list, RequestCallback<List<GroupTag>> callback) {
        SDKManager.addGroupTAG(imTaskGroupId, list, callback);
    }

    /** 批量删除标签 */
    public static void deleteGroupTAG(String imTaskGroupId, String[] tagIdList, RequestCallback<String> callback) {
        SDKManager.deleteGroupTAG(imTaskGroupId, tagIdList, callback);
    }

    /** 删除群成员 */
    public static void deleteMember(final String groupId, final String userId, RequestCallback<String> callback) {
        SDKManager.deleteMember(groupId, userId, callback);
    }

    /** 退出群聊 */
    public static void exitGroup(final String groupId, RequestCallback<String> callback) {
        SDKManager.exitGroup(groupId, callback);
    }

    /** 解散/结束群聊 接口 */
    public static void disbandGroup(final String groupId, RequestCallback<String> callback) {
        SDKManager.disbandGroup(groupId, callback);
    }

    /** 获得群组详情 */
    public static void getGroupInfo(String groupId, RequestCallback<GroupInfo> callback) {
        SDKManager.getGroupInfo(groupId, callback);
    }


    /**
     * 转让群主
     * @param groupId 群ID
     * @param imUserId IMUserId
     * @param callback 回调
     */
    public static void transferGroupOwner(String groupId, String imUserId, RequestCallback<String> callback){
        SDKManager.transferGroupOwner(groupId, imUserId, callback);
    }

    public static void updateGroupName(String groupId,String name, RequestCallback<String> callback){
        // An empty icon is passed, so only the name is given.
        updateGroupInfo( groupId, name, "", callback);
    }

    public static void updateGroupIcon(String groupId,String icon, RequestCallback<String> callback){
        // An empty name is passed, so only the icon is given.
        updateGroupInfo( groupId, "", icon, callback);
    }

    /**
     * 修改群名称和群头像
     * @param groupId 群ID
     * @param name 新的群名称
     * @param icon 新的群头像
     * @param callback      回调
     */
    public static void updateGroupInfo(String groupId, String name, String icon, RequestCallback<String> callback) {
        SDKManager.updateGroupInfo(groupId, name,icon, callback);
    }


    /**
     * 已读回执
     */
    public static void sendMessageReceipt(DggIMMessage message) {
        SDKManager.sendMessageReceipt(message);
    }

    /**
     * This is an instance method, but DggIM has only static members, so it is reachable only
     * through an instance.
     */
    private <T> T getHttpService(Class<T> service) {
        return SDKManager.getService(service);
    }

    /**
     * 查询最近联系人，取最近消息
     *
     * @param callback
     */
    public static void queryRecentContacts(RequestCallback<List<RecentContact>> callback) {
        SDKManager.queryRecentContacts(callback);
    }


    public static void searchContacts(String searchTask, RequestCallback<List<RecentContact>> calback) {
        SDKManager.searchContacts(searchTask, calback);
    }

    /**
     * 已读点
     *
     * @param groupId
     * @param reportTime
     * @param callback
     */
    public static void readHistoryMessage(String groupId, long reportTime, RequestCallback<String> callback) {
        // reportTime marks the read point for the group.
        SDKManager.readHistoryMessage(groupId, reportTime, callback);
    }

    /**
     * 分页查询消息列表
     *
     * @param message
     * @param limit
     */
    public static void queryMessageList(DggIMMessage message, int limit,
                                        QueryDirectionEnum direction,
                                        boolean isRemote,
                                        RequestCallback<List<DggIMMessage>> callback) {
        // isRemote 是否走远端： true-远端分页获取，false-本地分页拉取
        if (isRemote) {
            // A remote page query, fetched from the server.
            SDKManager.queryMessageList(message, limit, direction, callback);
        } else {
            // A local page query, read from stored messages.
            SDKManager.queryLocalMessageList(message, limit, direction, callback);
        }
    }


    /**
     * 分页查询消息列表
     *
     * @param message
     * @param limit
     */
    public static void queryMessageList(DggIMMessage message,
                                        int limit,
                                        QueryDirectionEnum direction,
                                        RequestCallback<List<DggIMMessage>> callback) {
        // This calls SDKManager.queryMessage, which is separate from both the remote and the local
        // page queries above.
        SDKManager.queryMessage(message, limit, direction, callback);
    }


    /**
     * 发送消息
     *
     * @param dggMessage
     * @param callback
     */
    public static void sendMessage(DggIMMessage dggMessage, SendCallback callback) {
        SDKManager.sendMessage(dggMessage, callback);
    }


    /**
     * 观察最近联系人变化
     */
    public static void observeRecentContact(RecentContactObserver contactObserver, boolean register) {
        // register true adds the observer and false removes it. The same holds for the other
        // observe methods.
        SDKManager.observeRecentContact(contactObserver, register);
    }


    /**
     * 监听消息已读
     *
     * @param observer
     * @param register
     */
    public static void observeMsgReaded(MsgReadedObserver observer, boolean register) {
        SDKManager.observeMsgReaded(observer, register);
    }


    /**
     * 监听 群变化: 群名称修改, 群头像修改, 群主更换
     *
     * @param observer
     * @param register
     */
    public static void observeTeamDataChange(TeamDataChangedObserver observer, boolean register) {
        SDKManager.observeTeamDataChange(observer, register);
    }


    /**
     * 监听接收消息
     *
     * @param observer
     * @param register
     */
    public static void observeReceiveMessage(ReceiveMsgObserver observer, boolean register) {
        SDKManager.observeReceiveMessage(observer, register);
    }

    public static void getUserIsOnline(String[] userList, RequestCallback<List<UserOnlineResponse>> callback) {
        SDKManager.getUserIsOnline(userList, callback);
    }


    /**
     * 置顶会话
     *
     */
    public static void upsetConversation(String sessionId,RequestCallback<String> callback){
        SDKManager.upsetConversation(sessionId,callback);
    }

    /**
     * 取消置顶会话
     *
     */
    public static void cancelUpConversation(String sessionId,RequestCallback<String> callback){
        SDKManager.cancelUpConversation(sessionId,callback);
    }

}
