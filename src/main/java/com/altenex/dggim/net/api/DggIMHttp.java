/*
 * Exposes the IM server's HTTP endpoints as static methods built on RxHttp. Each request method
 * builds a JSON body or query, often adding the current user id and system code read from
 * SDKManager at call time. It returns an Observable that sends nothing until subscribed, runs the
 * request on an IO thread and delivers the parsed result on the Android main thread. The file
 * transfer methods work differently: they subscribe at once and report progress, completion and
 * failure through the supplied UploadProgress or DownloadProgress callbacks on the main thread.
 * The class keeps no state between calls.
 */
package com.altenex.dggim.net.api;

import android.text.TextUtils;

import com.altenex.dggim.DownloadProgress;
import com.altenex.dggim.GroupTag;
import com.altenex.dggim.SDKManager;
import com.altenex.dggim.UploadProgress;
import com.altenex.dggim.data.GroupInfo;
import com.altenex.dggim.data.IMMessage;
import com.altenex.dggim.data.IMUserInfo;
import com.altenex.dggim.data.RecentContact;
import com.altenex.dggim.data.UserOnlineResponse;
import com.altenex.dggim.entity.CreateGroupEntity;
import com.altenex.dggim.net.base.DggIMHttpConfig;
import com.altenex.dggim.net.base.FileData;
import com.altenex.dggim.net.base.FileParser;
import com.altenex.dggim.net.base.PageListData;
import com.altenex.dggim.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpJsonParam;
import rxhttp.wrapper.param.RxHttpNoBodyParam;

public class DggIMHttp {

    // 查询所有的最近会话
    public static Observable<PageListData<RecentContact>> queryRecentContacts() {
        // pageIndex and pageSize are fixed, so one call returns only the first page of up to 100
        // contacts as the server pages them.
        RxHttpJsonParam param = RxHttp.postJson("api/v1/imserver/msg_group/get_msg_list.do")
                .add("sysCode", SDKManager.getSysCode())
                .add("imUserId", SDKManager.getUserId())
                .add("pageIndex", 1)
                .add("pageSize", 100);
        // asResponsePageList parses the reply into PageListData of RecentContact. subscribeOnIo
        // keeps the network work off the caller's thread, and observeOn makes subscribers run on
        // the main thread, where they may update views directly.
        return param.subscribeOnIo().asResponsePageList(RecentContact.class).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 搜索群
     *
     * @param text 搜索内容
     */
    public static Observable<List<RecentContact>> searchContacts(String text) {
        // Only the search text is sent, as tagValue; unlike queryRecentContacts, no user id or
        // system code goes into this request.
        RxHttpJsonParam param = RxHttp.postJson("api/v1/imserver/msg_group/group_tag_search.do")
                .add("tagValue", text);
        return param.subscribeOnIo().asResponseList(RecentContact.class).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 根据得到的群聊Id阅读该群聊消息
     */
    public static Observable<String> readAllMsg(String conversationId, String lastId, long lastMsgTime) {
        // Posts to the same endpoint as the two-argument overload below but also sends lastId as
        // havePushId.
        RxHttpJsonParam param = RxHttp.postJson("/api/v1/imserver/msg_group/update_group_msg_time.do").add("groupId", conversationId)
                .add("havePushId", lastId)
                .add("lastMsgTime", lastMsgTime)
                .add("opeId", SDKManager.getUserId());
        return param.subscribeOnIo().asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread());
    }

    //设置所有消息为已读
    public static Observable<String> readAllMsg(String topicId, long lastTime) {
        // Same endpoint as the overload above but without havePushId: only groupId, lastMsgTime
        // and the current user as opeId are sent.
        RxHttpJsonParam param = RxHttp.postJson("/api/v1/imserver/msg_group/update_group_msg_time.do").add("groupId", topicId)
                .add("lastMsgTime", lastTime)
                .add("opeId", SDKManager.getUserId());
        return param.subscribeOnIo().asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 获取对话消息
    public static Observable<PageListData<IMMessage>> queryMessageList(long pullTime, String contactId, int pageSize) {
        String url = "api/v1/imserver/msg_ope/pull_im_msg.do";
        RxHttpJsonParam param = RxHttp.postJson(url);
        // pageNumber always stays 1, so this code never pages by number; which slice of history
        // comes back is steered through localPoint.
        param.add("pageNumber", 1).add("pageSize", pageSize).add("groupId", contactId);
        //这里localPoint需要添加之前获取或者现实出来的最小时间.
        if (pullTime > 0) {
            param.add("localPoint", pullTime);
        }
        return param.subscribeOnIo().asResponsePageList(IMMessage.class).observeOn(AndroidSchedulers.mainThread());

    }


    // 上传文件
    public static void uploadFile(String filePath, UploadProgress uploadProgress) {
        // FileParser turns the upload reply into the FileData that is later handed to onComplete.
        FileParser<FileData> fileParser = new FileParser<>(FileData.class);

        // The upload starts inside this method because subscribe is called here. The Disposable it
        // returns is dropped, so the caller cannot cancel the transfer and learns the outcome only
        // through uploadProgress.
        RxHttp.postForm("https://fss.files.example/oss/upload")
                .addFile("file", new File(filePath))
                .asUpload(fileParser, progress -> {
                    // Runs on the main thread and passes the bytes sent so far, the total bytes
                    // and the percentage RxHttp works out from them.
                    uploadProgress.onProgress(progress.getCurrentSize(), progress.getTotalSize(), progress.getProgress());
                }, AndroidSchedulers.mainThread())
                .subscribe(fileData -> {
                    uploadProgress.onComplete(fileData);
                }, throwable -> {
                    uploadProgress.onError("fasfsfs");

                });
    }

    public static void download(String path, String outPut, DownloadProgress downloadProgress) {
        // path is appended unencoded as the fileId query value. outPut is the local file path the
        // response body is written to.
        RxHttp.get("https://fss.files.example/oss/download?fileId=" + path)
                .asDownload(outPut, progress -> {
                    downloadProgress.onProgress(progress.getCurrentSize(), progress.getTotalSize(), progress.getProgress());
                }, AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {

                    // Runs only after the whole body has been written. outPut is handed back so
                    // the caller can open the finished file.
                    downloadProgress.onComplete(outPut);
                }, throwable -> {
                    throwable.printStackTrace();
                    LogUtils.i("下载失败=" + throwable.getMessage());
                    // Passes on the exception's message, which can be null for exceptions created
                    // without one.
                    downloadProgress.onError(throwable.getMessage());
                });
    }

    //下载缩略图
    public static void downloadVideoThumb(String url, String outPut, DownloadProgress downloadProgress) {
        // Same flow as download, but url is used exactly as given, so it must be a full address
        // rather than a file id.
        RxHttp.get(url)
                .asDownload(outPut, progress -> {
                    downloadProgress.onProgress(progress.getCurrentSize(), progress.getTotalSize(), progress.getProgress());
                }, AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {

                    downloadProgress.onComplete(outPut);
                }, throwable -> {
                    throwable.printStackTrace();
                    LogUtils.i("下载失败=" + throwable.getMessage());
                    downloadProgress.onError(throwable.getMessage());
                });
    }

    // 查询用户信息
    public static Observable<IMUserInfo> queryUserInfo(String userId) {
        RxHttpNoBodyParam param = RxHttp.get("/api/v1/imserver/msg_user/get_base_user_msg.do")
                .add("sysCode", SDKManager.getSysCode()).add("imUserId", userId);
        // Unlike most calls here this is a GET: sysCode and imUserId go in the query, and the
        // reply is parsed straight into IMUserInfo.
        return param.subscribeOnIo().asResponse(IMUserInfo.class).observeOn(AndroidSchedulers.mainThread());
    }

    // 更新用户信息 ，只有头像和昵称允许修改
    public static Observable<IMUserInfo> modifyUserIcon(String imUserId, String nickname, String userIcon) {
        // modifyUserIcon and modifyUserCon build the same request. The only difference is that
        // modifyUserCon also sends acceptJpush.
        RxHttpJsonParam rxHttpParam = RxHttp.postJson("/api/v1/imserver/msg_user/set_base_user_msg.do")
                .add("imUserId", imUserId)
                .add("opeId", SDKManager.getUserId());
        // A null or empty nickname is left out, so only the fields actually given are sent. For
        // example, ("u1", null, "icon.png") sends imUserId, opeId and userIcon. The inner length
        // check adds nothing, because isEmpty already rejects length 0.
        if (!TextUtils.isEmpty(nickname)) {
            if (nickname.length() > 0) {
                rxHttpParam.add("nickName", nickname);
            }
        }
        if (!TextUtils.isEmpty(userIcon)) {
            if (userIcon.length() > 0) {
                rxHttpParam.add("userIcon", userIcon);
            }
        }
        return rxHttpParam.subscribeOnIo().asResponse(IMUserInfo.class).observeOn(AndroidSchedulers.mainThread());
    }

    // 更新用户信息 ，只有头像和昵称允许修改
    public static Observable<IMUserInfo> modifyUserCon(String imUserId, String nickname, String userIcon) {
        RxHttpJsonParam rxHttpParam = RxHttp.postJson("/api/v1/imserver/msg_user/set_base_user_msg.do")
                .add("imUserId", imUserId)
                .add("opeId", SDKManager.getUserId());
        // acceptJpush is added as the string "true", not a JSON boolean.
        rxHttpParam.add("acceptJpush", "true");
        if (!TextUtils.isEmpty(nickname)) {
            if (nickname.length() > 0) {
                rxHttpParam.add("nickName", nickname);
            }
        }
        if (!TextUtils.isEmpty(userIcon)) {
            if (userIcon.length() > 0) {
                rxHttpParam.add("userIcon", userIcon);
            }
        }
        return rxHttpParam.subscribeOnIo().asResponse(IMUserInfo.class).observeOn(AndroidSchedulers.mainThread());
    }

    // 创建点对点对话
    public static Observable<String> createP2PConversation(String userId) {
        // The pair holds the other user first and then the current user. The current user id is
        // also sent in the imUserId header.
        String[] select = {userId, SDKManager.getUserId()};
        RxHttpJsonParam param = RxHttp.postJson("/api/v1/imserver/msg_group/create_two_group.do")
                .addHeader("imUserId", SDKManager.getUserId())
                .add("groupUsers", select);
        return param.subscribeOnIo().asResponse(String.class).observeOn(AndroidSchedulers.mainThread());
    }

    // 查询用户是否在线
    public static Observable<List<UserOnlineResponse>> getUserIsOnline(String[] groupUsers) {
        // The array is serialized as a JSON array under imUserIds, and each element of the reply
        // list is parsed as a UserOnlineResponse.
        RxHttpJsonParam param = RxHttp.postJson("/api/v1/imserver/msg_user/user_online_case.do")
                .add("imUserIds", groupUsers);
        return param.subscribeOnIo().asResponseList(UserOnlineResponse.class).observeOn(AndroidSchedulers.mainThread());
    }

    // 创建群组对话
    public static Observable<CreateGroupEntity> createTeamConversation(String groupName, String[] groupUsers) {
        RxHttpJsonParam param = RxHttp.postJson("/api/v1/imserver/msg_group/create_group.do");
        // Both inputs are optional. A null or empty name and a null or empty user array are
        // omitted, so the body can end up with no fields at all.
        if (!TextUtils.isEmpty(groupName)) {
            if (groupName.length() > 0) {
                LogUtils.i(groupName);
                param.add("groupName", groupName);
            }
        }
        if (groupUsers != null) {
            if (groupUsers.length > 0) {
                param.add("groupUsers", groupUsers);
            }
        }
        return param.subscribeOnIo().asResponse(CreateGroupEntity.class).observeOn(AndroidSchedulers.mainThread());
    }

    //设置群置顶
    public static Observable<String> upsetConversation(String groupId) {
        // Pinning and unpinning (cancelUpConversation below) differ only in endpoint; both send
        // just groupId.
        RxHttpJsonParam rxHttpJsonParam = RxHttp.postJson("/api/v1/imserver/msg_group/group_upset.do");
        rxHttpJsonParam.add("groupId", groupId);
        return rxHttpJsonParam.subscribeOnIo().asResponse(String.class).observeOn(AndroidSchedulers.mainThread());
    }

    //群取消置顶
    public static Observable<String> cancelUpConversation(String groupId) {
        RxHttpJsonParam rxHttpJsonParam = RxHttp.postJson("/api/v1/imserver/msg_group/group_upset_cancle.do");
        rxHttpJsonParam.add("groupId", groupId);
        return rxHttpJsonParam.subscribeOnIo().asResponse(String.class).observeOn(AndroidSchedulers.mainThread());
    }

    //添加成员
    public static Observable<String> addGroupMember(String groupId, String[] groupUsers) {
        // groupUsers is added as given, unlike createTeamConversation, which drops a null or empty
        // array.
        RxHttpJsonParam rxHttpJsonParam = RxHttp.postJson("/api/v1/imserver/msg_group/add_group_user.do");
        rxHttpJsonParam.add("groupId", groupId);
        rxHttpJsonParam.add("groupUsers", groupUsers);
        return rxHttpJsonParam.subscribeOnIo().asResponse(String.class).observeOn(AndroidSchedulers.mainThread());
    }

    //添加群标签
    public static Observable<List<GroupTag>> addGroupTAG(String groupId, List<GroupTag> tags) {
        // A null list is replaced with an empty one, so tagList is always sent as a JSON array.
        if (tags == null) {
            tags = new ArrayList<>();
        }
        RxHttpJsonParam rxHttpJsonParam = RxHttp.postJson("/api/v1/imserver/msg_group/group_tag_create.do");
        rxHttpJsonParam.add("groupId", groupId);
        rxHttpJsonParam.add("tagList", tags);
        return rxHttpJsonParam.subscribeOnIo().asResponseList(GroupTag.class).observeOn(AndroidSchedulers.mainThread());
    }

    //删除标签
    public static Observable<String> deleteGroupTAG(String groupId, String[] tagIds) {
        RxHttpJsonParam rxHttpJsonParam = RxHttp.postJson("/api/v1/imserver/msg_group/group_tag_remove.do");
        rxHttpJsonParam.add("groupId", groupId);
        // The array of ids is sent under the singular key tagId.
        rxHttpJsonParam.add("tagId", tagIds);
        return rxHttpJsonParam.subscribeOnIo().asResponse(String.class).observeOn(AndroidSchedulers.mainThread());
    }


    //删除成员
    public static Observable<String> deleteMember(String groupId, String imUserId) {
        RxHttpJsonParam rxHttpJsonParam = RxHttp.postJson("/api/v1/imserver/msg_group/remove_group_user.do");
        rxHttpJsonParam.add("groupId", groupId);
        // Only one member is removed per call.
        rxHttpJsonParam.add("imUserId", imUserId);
        return rxHttpJsonParam.subscribeOnIo().asResponse(String.class).observeOn(AndroidSchedulers.mainThread());
    }

    //解散群聊
    public static Observable<String> disbandGroup(String groupId) {
        RxHttpJsonParam rxHttpJsonParam = RxHttp.postJson("/api/v1/imserver/msg_group/remove_group.do");
        rxHttpJsonParam.add("groupId", groupId);
        return rxHttpJsonParam.subscribeOnIo().asResponse(String.class).observeOn(AndroidSchedulers.mainThread());
    }

    //获取群聊详情
    public static Observable<GroupInfo> getGroupInfo(String groupId) {
        RxHttpJsonParam rxHttpJsonParam = RxHttp.postJson("/api/v1/imserver/msg_group/group_info.do");
        rxHttpJsonParam.add("groupId", groupId);
        return rxHttpJsonParam.subscribeOnIo().asResponse(GroupInfo.class).observeOn(AndroidSchedulers.mainThread());
    }

    //转让群主
    public static Observable<String> transferGroupOwner(String groupId, String imUserId) {
        RxHttpJsonParam rxHttpJsonParam = RxHttp.postJson("/api/v1/imserver/msg_group/update_group_owner.do");
        rxHttpJsonParam.add("groupId", groupId);
        // The new owner's id travels under the key groupManagerNewId.
        rxHttpJsonParam.add("groupManagerNewId", imUserId);
        return rxHttpJsonParam.subscribeOnIo().asResponse(String.class).observeOn(AndroidSchedulers.mainThread());
    }

    //更改群聊信息
    public static Observable<String> updateGroupInfo(String groupId, String newName, String newIconUrl) {
        RxHttpJsonParam rxHttpJsonParam = RxHttp.postJson("/api/v1/imserver/msg_group/update_group_info.do");
        rxHttpJsonParam.add("groupId", groupId);
        // Same optional-field rule as group creation: a null or empty name or icon URL is omitted,
        // so one call can change just one of them.
        if (!TextUtils.isEmpty(newName)) {
            if (newName.length() > 0) {
                rxHttpJsonParam.add("groupName", newName);
            }
        }
        if (!TextUtils.isEmpty(newIconUrl)) {
            if (newIconUrl.length() > 0) {
                rxHttpJsonParam.add("groupIcon", newIconUrl);
            }
        }
        return rxHttpJsonParam.subscribeOnIo().asResponse(String.class).observeOn(AndroidSchedulers.mainThread());
    }

    // 添加用户的备注名称
    public static Observable<String> updateNoteName(String targetId, String noteName) {
        RxHttpJsonParam rxHttpJsonParam = RxHttp.postJson("/api/v1/imserver/msg_user/set_user_notename.do");
        rxHttpJsonParam.add("imUserId", SDKManager.getUserId());
        rxHttpJsonParam.add("sysCode", SDKManager.getSysCode());
        rxHttpJsonParam.add("targetId", targetId);
        // Unlike the optional fields elsewhere, a null or empty noteName is not omitted; it is
        // always sent as an empty string.
        rxHttpJsonParam.add("noteName", TextUtils.isEmpty(noteName) ? "" : noteName);
        return rxHttpJsonParam.subscribeOnIo().asResponse(String.class).observeOn(AndroidSchedulers.mainThread());
    }

    // 检查SDK的可用性,包名，MD5
    public static Observable<String> checkSDKCanUse(String packageName, String md5, String appKey) {
        // The endpoint and sdkId come from DggIMHttpConfig rather than a fixed path. type is
        // always 2, and the md5 argument is sent as androidSign.
        RxHttpJsonParam add = RxHttp.postJson(DggIMHttpConfig.getCheckSDKUrl())
                .add("type", 2)
                .add("sdkId", DggIMHttpConfig.getSDKId())
                .add("packageName", packageName)
                .add("androidSign", md5)
                .add("appKey", appKey);
        // asCheckSDKParser is used only here in place of asResponse, and it reads this endpoint's
        // reply as a String.
        return add.subscribeOnIo().asCheckSDKParser(String.class).observeOn(AndroidSchedulers.mainThread());
    }
}
