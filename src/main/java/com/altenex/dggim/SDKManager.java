/*
 * Static entry point for an Android instant-messaging SDK. init stores the config and a pending
 * user, then starts an asynchronous app-key check against the server; when that check returns "1"
 * it sets up the local database and storage and logs the pending user in over a websocket. Most
 * public calls first pass a guard (init done, check passed and, for network calls, the HTTP layer
 * ready); if the guard fails they return without any callback. Otherwise they forward to
 * DggIMHttp, report through RequestCallback and often cache results in LocalDataManager. Outgoing
 * messages are saved locally, media is uploaded first, and the send callback is parked in a map
 * keyed by local message id until handleMessage reports the socket result; socket events also fan
 * out through the notify methods to observer lists held on the single instance.
 */
package com.altenex.dggim;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.altenex.dggim.client.DggIMClient;
import com.altenex.dggim.client.QueryDirectionEnum;
import com.altenex.dggim.data.GroupInfo;
import com.altenex.dggim.data.IMMessage;
import com.altenex.dggim.data.IMUserInfo;
import com.altenex.dggim.data.RecentContact;
import com.altenex.dggim.data.UserOnlineResponse;
import com.altenex.dggim.local.LocalDataManager;
import com.altenex.dggim.msg.AudioMessage;
import com.altenex.dggim.msg.ConvertModelUtils;
import com.altenex.dggim.msg.DggIMMessage;
import com.altenex.dggim.msg.FileMessage;
import com.altenex.dggim.msg.ImageMessage;
import com.altenex.dggim.msg.MsgStatusEnum;
import com.altenex.dggim.msg.MsgTypeEnum;
import com.altenex.dggim.msg.SessionTypeEnum;
import com.altenex.dggim.msg.VideoMessage;
import com.altenex.dggim.net.api.DggIMHttp;
import com.altenex.dggim.net.base.DggIMHttpConfig;
import com.altenex.dggim.net.base.FileData;
import com.altenex.dggim.net.base.HttpManager;
import com.altenex.dggim.user.UserInfo;
import com.altenex.dggim.utils.AppUtil;
import com.altenex.dggim.utils.LogUtils;
import com.altenex.dggim.utils.NetworkUtil;
import com.altenex.dggim.utils.StorageType;
import com.altenex.dggim.utils.StorageUtil;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * sdk 的管理器，负责 im sdk 的统一入口，外部实际的功能可以通过该类实现
 */
public class SDKManager {

    /**
     * Message protocol level of this SDK; sendMessageReceipt skips messages whose own sdk version
     * is below 2, the same number as this constant.
     */
    public static final int SDK_VERSION = 2;

    public static final int getSdkVersion() {
        return SDK_VERSION;
    }

    /**
     * 该实例用仅仅用来管理全局信息
     */
    private static SDKManager instance;
    /**
     * Context from the first init only: instance is created once, so later init calls with another
     * context do not replace it, and getContext hands it out only after isInit is set.
     */
    private Context mContext;
    /**
     * getService resolves service classes through this object, so it exists as soon as the
     * instance does.
     */
    private ServiceManager serviceManager = new ServiceManager();

    /**
     * 使用 SDK 前必须先调用初始化操作
     */
    private static volatile boolean isInit = false;

    /**
     * sdk授权，校验appkey 是否存在，并获取appkey对应的包名和签名，与配置的进行校验，
     * 校验通过说明sdk正常授权，该工具才可以正常使用
     */
    private static boolean canUseSDK = false;

    /**
     * Replaced on every public init call, even when the guard in init(Context) skips the
     * authorisation check; read by the check itself and by getSysCode, getSecret and
     * getRuntimeEnv.
     */
    private static DggIMConfig imConfig;

    /**
     * Pending send callbacks keyed by local message id: sendToSocket adds an entry, and
     * handleMessage calls and removes it when the socket reports success or failure. A second send
     * with the same local id replaces the earlier callback, which is then never called back.
     */
    private static Map<String, SendCallback> sendCallbackMap = new HashMap<>();

    /**
     * The SDK's own copy of the logged-in user, holding only user id and token; getUserId,
     * getToken and the socket address read from it, and loginOut leaves it in place.
     */
    private static UserInfo imUserInfo;

    /**
     * User and nickname waiting for authorisation: init stores the user only when it is complete,
     * and loginPending takes it at most once under the class lock, so the init path and the
     * authorisation reply cannot both log in with it. pendingNickName is not cleared after use.
     */
    private static UserInfo pendingUserInfo;
    private static String pendingNickName;

    /**
     * Group id of the conversation the caller has open; set by enterConversation and cleared by
     * exitConversation. sendMessage uses it to override an outgoing message's group, and
     * notifyMsgReaded uses it to filter read events.
     */
    private String currentConversation;

    /**
     * Observer lists: the observe methods add (ignoring duplicates) or remove entries, and
     * handleMessage and the notify methods iterate them in registration order.
     */
    private ArrayList<RecentContactObserver> recentContactObserverList = new ArrayList<>();
    private ArrayList<ReceiveMsgObserver> receiveMsgObserverList = new ArrayList<>();
    private ArrayList<MsgReadedObserver> msgReadedObserverList = new ArrayList<>();
    private ArrayList<TeamDataChangedObserver> teamDataChangedObserverList = new ArrayList<>();
    /**
     * The single listener for connection events from notifyEvent; observerGlobalListener replaces
     * it rather than adding to it.
     */
    private DggIMGlobalListener globalListener;

    /**
     * 登录状态
     */
    private boolean isLogin = false;
    /**
     * isLogin becomes true when login starts a connection, and isLoginSuccess is written only by
     * notifyEvent (true for event 100, false for any other). notifyEvent also resets isLogin to
     * false, so the two flags describe different stages.
     */
    private boolean isLoginSuccess = false;

    private SDKManager(Context context) {
        mContext = context;
    }

    /**
     * Creates the singleton and starts the authorisation check at most once per process. The flag
     * is claimed inside the class lock so a concurrent second caller returns early. instance is
     * assigned before checkSDKCanUse because that check reads the context through getContext,
     * which returns null until both isInit and instance are set.
     */
    private static void init(Context context) {

        if (!isInit) {
            synchronized (SDKManager.class) {
                if (isInit) {
                    return;
                }
                isInit = true;
            }

            if (instance == null) {
                instance = new SDKManager(context);
            }
            // 校验sdk授权
            checkSDKCanUse();
        }

    }

    /**
     * Receives the result of the authorisation check; each public init call replaces it, so only
     * the latest caller's callback hears the asynchronous reply.
     */
    private static DggIMInitCallback initCallback;

    /**
     * 校验appkey 是否存在，并获取appkey对应的包名和签名，与配置的进行校验
     * 校验通过说明sdk正常授权，该工具才可以正常使用
     */
    private static void checkSDKCanUse() {

        // Without a config or app key the check fails at once and canUseSDK stays false, so every
        // guarded call afterwards returns without doing anything.
        if (imConfig == null || TextUtils.isEmpty(imConfig.getAppKey())) {
            // 未获取到appkey
            if (initCallback != null){
                initCallback.failed("SDK获取到无效的appkey,请检查配置");
            }
            canUseSDK = false;
            return;
        }

        // Package name and signature of the running app are sent to the server, which compares
        // them with what is registered for the app key.
        String packageInApp = AppUtil.getAppPackageName(getContext());
        // The signature MD5 is normalised before it is sent: colons are removed and letters
        // lowered, e.g. "AB:CD:12" becomes "abcd12".
        String signInApp = AppUtil.getAppSignatureMD5(getContext()).replace(":", "").toLowerCase();

        // HttpManager is prepared with initCheckSdk for this request; login calls its full init
        // later.
        HttpManager.getInstance().initCheckSdk();

        DggIMHttp.checkSDKCanUse(packageInApp, signInApp, imConfig.getAppKey())
                .subscribe(s -> {
                    // Only the exact string "1" counts as authorised; null, empty or any other
                    // value fails. Success is reported to initCallback before the local database
                    // and storage are initialised, and loginPending runs last so that a user
                    // passed to init logs in only once those are ready.
                    if (!TextUtils.isEmpty(s) && s.equals("1")){
                        // 授权成功
                        canUseSDK = true;
                        if (initCallback != null){
                            initCallback.success();
                        }

                        // 初始化本地数据库
                        LocalDataManager.getInstance().initObjectBox(getContext());
                        // 文件工具
                        StorageUtil.init(getContext().getApplicationContext(), getAppFileCacheDir(getContext()));

                        loginPending();
                    }else {
                        // 未授权
                        if (initCallback != null){
                            initCallback.failed("SDK未授权，请授权后使用！");
                        }
                        canUseSDK = false;
                    }
                }, e-> {
                    // 授权校验失败
                    if (initCallback != null){
                        // A request or parsing error also leaves the SDK unusable, and nothing in
                        // this class repeats the check.
                        initCallback.failed("SDK授权校验出错");
                    }
                    canUseSDK = false;
                });

    }

    /**
     * Returns null until init has set both the flag and the instance, so helpers that need a
     * context must run after init(Context).
     */
    private static Context getContext() {
        if (isInit && instance != null) {
            return instance.mContext;
        }

        return null;
    }

    /**
     * Shorthand for the full init with an empty nickname, which getSocketAddress turns into an
     * empty alias.
     */
    public static void init(Context context, DggIMConfig config, UserInfo userInfo, DggIMInitCallback callback) {
        SDKManager.init(context, config, userInfo, "", callback);
    }

    /**
     * 初始化SDK
     */
    public static void init(Context context, DggIMConfig imConfig, UserInfo im_userInfo, String nickName, DggIMInitCallback callback) {

        // All three values are stored before init(Context) so the authorisation reply reads this
        // config, callback and pending user when it completes. The pending user and nickname are
        // written under the same class lock that loginPending holds.
        SDKManager.initCallback = callback;
        SDKManager.imConfig = imConfig;
        synchronized (SDKManager.class) {
            // userInfoInvalid is true only for a non-null user with non-empty id and token; an
            // incomplete user is dropped here, and nothing is logged in for it.
            SDKManager.pendingUserInfo = SDKManager.userInfoInvalid(im_userInfo) ? im_userInfo : null;
            SDKManager.pendingNickName = nickName;
        }

        // On repeat calls the guard inside init(Context) skips the check, keeping canUseSDK from
        // the first check; the loginPending call below then logs the new user in at once if that
        // check passed.
        SDKManager.init(context);

        if (SDKManager.userInfoInvalid(im_userInfo)) {
            // Login goes ahead now if authorisation already succeeded; otherwise it runs when the
            // asynchronous authorisation reply succeeds. No callback is passed here, so a
            // rejected login is silent.
            loginPending();
        }

    }

    /**
     * Consumes the pending user at most once: it is cleared before login, so whichever of init and
     * the authorisation reply comes second finds null. Nothing happens until canUseSDK is true,
     * which only the successful reply sets.
     */
    private static synchronized void loginPending() {
        if (canUseSDK && pendingUserInfo != null) {
            UserInfo userInfo = pendingUserInfo;
            pendingUserInfo = null;
            SDKManager.login(userInfo, pendingNickName);
        }
    }

    /**
     * 检查初始化，授权是否成功
     */
    public static boolean isInitSuccess() {

        // Logs each unmet condition separately so a false result can be traced in the log; unlike
        // canUseHttp it does not ask about the HTTP layer.
        if (!isInit) {
            LogUtils.e("SDK未初始化");
        }

        if (!canUseSDK) {
            LogUtils.e("SDK未授权");
        }

        return isInit && canUseSDK;
    }

    /**
     * 判是否可以登录im，校验初始化、授权
     * @return
     */
    private static boolean canLogin(){
        // Same checks as isInitSuccess; login and loginOut use it.
        if (!isInit) {
            LogUtils.e("SDK未初始化");
        }

        if (!canUseSDK) {
            LogUtils.e("SDK未授权");
        }

        return isInit && canUseSDK;
    }

    /**
     * 判短是否可以使用http请求，校验初始化、授权
     * @return
     */
    private static boolean canUseHttp(){
        if (!isInit) {
            LogUtils.e("SDK未初始化");
        }

        if (!canUseSDK) {
            LogUtils.e("SDK未授权");
        }

        // Network calls additionally need HttpManager to report itself initialised; login is where
        // HttpManager.getInstance().init() is called.
        return isInit && canUseSDK && HttpManager.getInstance().isInit();
    }

    /**
     * 判短是否可以使用本地数据库，校验初始化、授权
     * @return
     */
    private static boolean canUseLocalDatabase(){
        if (!isInit) {
            LogUtils.e("SDK未初始化");
        }

        if (!canUseSDK) {
            LogUtils.e("SDK未授权");
        }

        // Local reads and writes additionally need LocalDataManager initialised, which
        // checkSDKCanUse triggers only after a successful authorisation reply.
        return isInit && canUseSDK && LocalDataManager
                .getInstance()
                .isInit();
    }

    /**
     * 登录im
     * @param im_userInfo
     */
    public static void login(UserInfo im_userInfo, String nickName){
        // Logs in without a result callback, so a refused login or invalid user is not reported to
        // the caller.
        SDKManager.login(im_userInfo, nickName, null);
    }

    /**
     * 登录im
     * @param im_userInfo
     * @param nickName
     * @param callback
     */
    public static void login(UserInfo im_userInfo, String nickName, RequestCallback<UserInfo> callback){

        // Also refuses when instance is null, which guards the isLogin write below; code 1001 is
        // shared with the invalid-user case.
        if (!canLogin() || instance == null){
            if (callback != null){
                callback.onError(1001, "SDK没有初始化或SDK未授权");
            }
            return;
        }

        if (SDKManager.userInfoInvalid(im_userInfo)){
            // Only the id and token are copied into a new UserInfo, so the connection address and
            // getters depend on this copy, not the caller's object.
            UserInfo userInfo = new UserInfo();
            userInfo.setToken(im_userInfo.getToken());
            userInfo.setUserId(im_userInfo.getUserId());

            imUserInfo = userInfo;

            // isLogin only records that a connection was started; whether the socket came up is
            // reported later through notifyEvent.
            instance.isLogin = true;

            // onSuccess fires before the connection is opened and receives the caller's object,
            // not the copy stored in imUserInfo.
            if (callback != null){
                callback.onSuccess(im_userInfo);
            }

            // imUserInfo must already be set at this point because getSocketAddress reads the
            // token through getToken.
            HttpManager.getInstance().init();
            String address = getSocketAddress(nickName);

            DggIMClient.getInstance().connect(address);
        }else {
            if (callback != null){
                callback.onError(1001, "用户信息不正确");
            }
        }

    }


    public static void loginOut(String userId, String nickName, String icon){

        if (!canLogin()){
            return;
        }

        instance.isLogin = false;

        Log.d( "====>", "关闭im 连接" );
        DggIMClient.getInstance().closeConnection();
    }

    /**
     * 是否登录im
     *
     * @return
     */
    public static boolean isLogin() {

        if (instance != null)
            return instance.isLogin;
        return false;
    }

    /**
     * im 登录成功
     * @return
     */
    public static boolean isLoginSuccess() {
        if (instance != null){
            return instance.isLoginSuccess;
        }
        return false;
    }

    /**
     * True only when the user is non-null and has both a non-empty user id and token; init and
     * login treat true as a usable user.
     */
    private static boolean userInfoInvalid(UserInfo userInfo){
        if (userInfo == null) {
            return false;
        }

        if (TextUtils.isEmpty(userInfo.getUserId())) {
            return false;
        }

        return !TextUtils.isEmpty(userInfo.getToken());
    }

    private static String getSocketAddress(String nickName) {

        // Example: with token "t1", sys code "s1" and a null nickname, the result is the socket
        // base URL followed by "dggimwebsocket?token=t1&sysCode=s1&terminal=android&alias=". The
        // values are appended as given.
        String nick = TextUtils.isEmpty(nickName) ? "" : nickName;

        return DggIMHttpConfig.getSocketBaseUrl() + "dggimwebsocket?token=" + getToken() +
                "&sysCode=" + getSysCode() + "&terminal=android&alias=" + nick;
    }

    /**
     * Returns "" instead of null when no config or sys code is set, so getSocketAddress never
     * appends the text "null".
     */
    public static String getSysCode(){
        if (imConfig != null && !TextUtils.isEmpty(imConfig.getSysCode())){
            return imConfig.getSysCode();
        }

        return "";
    }

    /**
     * "" before any login; after loginOut it still returns the last user, because imUserInfo is
     * not cleared there.
     */
    public static String getUserId() {

        if (imUserInfo != null && !TextUtils.isEmpty(imUserInfo.getUserId())) {
            return imUserInfo.getUserId();
        }

        return "";
    }

    public static String getToken() {

        if (imUserInfo != null && !TextUtils.isEmpty(imUserInfo.getToken())) {
            return imUserInfo.getToken();
        }

        return "";
    }


    /**
     * Same fallback rule as getSysCode: "" when there is no config or no secret.
     */
    public static String getSecret() {
        if (imConfig != null && !TextUtils.isEmpty(imConfig.getSecret())) {
            return imConfig.getSecret();
        }

        return "";
    }

    /**
     * Falls back to P_PRO when init has not stored a config yet.
     */
    public static RuntimeEnvEnum getRuntimeEnv() {
        return imConfig == null ? RuntimeEnvEnum.P_PRO : imConfig.getRuntimeEnv();
    }

    /**
     * Dereferences instance directly, so it needs a prior init call and fails with a
     * NullPointerException otherwise.
     */
    public static <T> T getService(Class<T> service) {
        return instance.serviceManager.getService(service);
    }

    /**
     * Returns without any callback when the guard fails or the url is empty; otherwise
     * dggIMDownloadCallback must be non-null because every progress, completion and error is
     * forwarded to it.
     */
    public static void download(String url, DggIMDownloadCallback dggIMDownloadCallback) {

        if (!canUseHttp()) {
            return;
        }

        if (TextUtils.isEmpty(url)) {
            return;
        }

        LogUtils.i("开始下载=" + url);
        // Each download gets a fresh file name made of a random UUID plus "file" under the file
        // storage type, so two downloads of the same URL do not share a file.
        String d = StorageUtil.getWritePath(UUID.randomUUID().toString() + "file", StorageType.TYPE_FILE);

        DggIMHttp.download(url, d, new DownloadProgress() {
            @Override
            public void onProgress(long currentSize, long totalSize, int progress) {
                LogUtils.i("下载onProgress，progress=" + progress);
                dggIMDownloadCallback.onProgress(currentSize, totalSize, progress);
            }

            @Override
            public void onComplete(String s) {
                // Forwards the path that DggIMHttp reports, while the log line shows the path
                // requested here.
                dggIMDownloadCallback.onComplete(s);
                LogUtils.i("下载成功了，保存在=" + d);
            }

            @Override
            public void onError(String msg) {
                LogUtils.i("下载onError，message=" + msg);
                dggIMDownloadCallback.onError(msg);
            }
        });
    }

    /**
     * Chooses the remote id and local storage type from the message type. Each branch writes the
     * downloaded path back into the message content JSON and persists it with updateMessage before
     * onComplete, so the callback and later local queries see the local path. Types other than
     * voice, image, video and file do nothing and no callback fires.
     */
    public static void download(DggIMMessage dggIMMessage, DggIMMessageTransCallback dggIMMessageTransCallback) {

        if (!canUseHttp()) {
            return;
        }

        if (dggIMMessage.getMsgTypeEnum() == MsgTypeEnum.voice) {
            // The cast relies on getMsgContent returning an AudioMessage for voice messages; the
            // image, video and file branches rely on the same pairing with their own content
            // classes.
            AudioMessage audioMessage = (AudioMessage) dggIMMessage.getMsgContent();
            String url = audioMessage.getFileId();
            LogUtils.i("开始下载语音=" + url);
            String d = StorageUtil.getWritePath(UUID.randomUUID().toString() + "audio", StorageType.TYPE_AUDIO);

            DggIMHttp.download(url, d, new DownloadProgress() {
                @Override
                public void onProgress(long currentSize, long totalSize, int progress) {
                    LogUtils.i("语音下载onProgress，progress=" + progress);
                    dggIMMessageTransCallback.onProgress(currentSize, totalSize, progress);
                }

                @Override
                public void onComplete(String s) {
                    // 更新本地数据库中的信息
                    audioMessage.setFilePath(s);
                    // The content JSON is rebuilt from the updated object so the stored message
                    // carries the new local file path.
                    dggIMMessage.setContent(audioMessage.toJson());
                    LocalDataManager
                            .getInstance()
                            .updateMessage(dggIMMessage);
                    dggIMMessageTransCallback.onComplete(dggIMMessage);
                    LogUtils.i("语音下载成功了，保存在=" + d);
                }

                @Override
                public void onError(String msg) {
                    LogUtils.i("语音下载onError，message=" + msg);
                    dggIMMessageTransCallback.onError(msg);
                }
            });
        } else if (dggIMMessage.getMsgTypeEnum() == MsgTypeEnum.image) {
            ImageMessage imageMessage = (ImageMessage) dggIMMessage.getMsgContent();
            String url = imageMessage.getFileId();
            LogUtils.i("开始下载图片=" + url);
            String d = StorageUtil.getWritePath(UUID.randomUUID().toString() + "image", StorageType.TYPE_IMAGE);

            DggIMHttp.download(url, d, new DownloadProgress() {
                @Override
                public void onProgress(long currentSize, long totalSize, int progress) {
                    LogUtils.i("图片下载onProgress，progress=" + progress);
                    dggIMMessageTransCallback.onProgress(currentSize, totalSize, progress);
                }

                @Override
                public void onComplete(String s) {
                    // 更新本地数据库中的信息
                    imageMessage.setFilePath(s);
                    dggIMMessage.setContent(imageMessage.toJson());
                    LocalDataManager
                            .getInstance()
                            .updateMessage(dggIMMessage);
                    dggIMMessageTransCallback.onComplete(dggIMMessage);
                    LogUtils.i("图片下载成功了，保存在=" + d);
                }

                @Override
                public void onError(String msg) {
                    LogUtils.i("图片下载onError，message=" + msg);
                    dggIMMessageTransCallback.onError(msg);
                }
            });
        } else if (dggIMMessage.getMsgTypeEnum() == MsgTypeEnum.video) {
            // im_ext1 的值来区分下载的是 视频还是图片
            boolean isThumb = "thumb".equals(dggIMMessage.getExt1());
            VideoMessage videoMessage = (VideoMessage) dggIMMessage.getMsgContent();
            // Only ext1 equal to exactly "thumb" selects the thumbnail; null or any other value
            // falls through to the full video download.
            if (isThumb) {
                String url = videoMessage.getThumbUrl();
                LogUtils.i("开始下载视频缩略图=" + url);
                String d = StorageUtil.getWritePath(UUID.randomUUID().toString() + "thumb", StorageType.TYPE_THUMB_VIDEO);

                // Thumbnails use downloadVideoThumb and are recorded as the local thumb URL,
                // leaving the video's own file path untouched.
                DggIMHttp.downloadVideoThumb(url, d, new DownloadProgress() {
                    @Override
                    public void onProgress(long currentSize, long totalSize, int progress) {
                        LogUtils.i("视频缩略图下载onProgress，progress=" + progress);
                        dggIMMessageTransCallback.onProgress(currentSize, totalSize, progress);
                    }

                    @Override
                    public void onComplete(String s) {
                        // 更新本地数据库中的信息
                        videoMessage.setLocalThumbUrl(s);
                        dggIMMessage.setContent(videoMessage.toJson());
                        LocalDataManager
                                .getInstance()
                                .updateMessage(dggIMMessage);
                        dggIMMessageTransCallback.onComplete(dggIMMessage);
                        LogUtils.i("视频缩略图下载成功了，保存在=" + s);
                    }

                    @Override
                    public void onError(String msg) {
                        LogUtils.i("视频缩略图下载onError，message=" + msg);
                        dggIMMessageTransCallback.onError(msg);
                    }
                });


            } else {
                // The full video is fetched by its file id and its local path goes into filePath,
                // separate from the thumbnail field.
                String url = videoMessage.getFileId();
                LogUtils.i("开始下载视频=" + url);
                String d = StorageUtil.getWritePath(UUID.randomUUID().toString() + "video", StorageType.TYPE_VIDEO);

                DggIMHttp.download(url, d, new DownloadProgress() {
                    @Override
                    public void onProgress(long currentSize, long totalSize, int progress) {
                        LogUtils.i("视频下载onProgress，progress=" + progress);
                        dggIMMessageTransCallback.onProgress(currentSize, totalSize, progress);
                    }

                    @Override
                    public void onComplete(String s) {
                        // 更新本地数据库中的信息
                        videoMessage.setFilePath(s);
                        dggIMMessage.setContent(videoMessage.toJson());
                        LocalDataManager
                                .getInstance()
                                .updateMessage(dggIMMessage);
                        dggIMMessageTransCallback.onComplete(dggIMMessage);
                        LogUtils.i("视频下载成功了，保存在=" + s);
                    }

                    @Override
                    public void onError(String msg) {
                        LogUtils.i("视频下载onError，message=" + msg);
                        dggIMMessageTransCallback.onError(msg);
                    }
                });
            }
        } else if (dggIMMessage.getMsgTypeEnum() == MsgTypeEnum.file) {
            // Files follow the same pattern as voice and image, stored under the file storage
            // type.
            FileMessage fileMessage = (FileMessage) dggIMMessage.getMsgContent();
            String url = fileMessage.getFileId();
            LogUtils.i("开始下载文件=" + url);
            String d = StorageUtil.getWritePath(UUID.randomUUID().toString() + "file", StorageType.TYPE_FILE);

            DggIMHttp.download(url, d, new DownloadProgress() {
                @Override
                public void onProgress(long currentSize, long totalSize, int progress) {
                    LogUtils.i("文件下载onProgress，progress=" + progress);
                    dggIMMessageTransCallback.onProgress(currentSize, totalSize, progress);
                }

                @Override
                public void onComplete(String s) {
                    // 更新本地数据库中的信息
                    fileMessage.setFilePath(s);
                    dggIMMessage.setContent(fileMessage.toJson());
                    LocalDataManager
                            .getInstance()
                            .updateMessage(dggIMMessage);
                    dggIMMessageTransCallback.onComplete(dggIMMessage);
                    LogUtils.i("文件下载成功了，保存在=" + d);
                }

                @Override
                public void onError(String msg) {
                    LogUtils.i("文件下载onError，message=" + msg);
                    dggIMMessageTransCallback.onError(msg);
                }
            });
        }
    }


    /**
     * 获取个人上报的信息
     *
     */
    public static void queryUserInfo(String userId, RequestCallback<IMUserInfo> callback) {

        // The server result is cached with putUser before the callback runs, so the synchronous
        // queryUserInfo(String) can read it afterwards; failures use code 5000 with the exception
        // message.
        if (!canUseHttp()){
            return;
        }

        DggIMHttp.queryUserInfo(userId)
                .subscribe(s -> {
                    LocalDataManager
                            .getInstance()
                            .putUser(s);

                    if (callback != null){
                        callback.onSuccess(s);
                    }
                }, e-> {
                    e.printStackTrace();
                    if (callback != null){
                        callback.onError(5000, e.getMessage());
                    }

                });
    }

    /**
     * Reads only the local cache filled by the network queryUserInfo, modifyUserInfo and similar
     * calls; returns null when the database is not ready, otherwise whatever LocalDataManager
     * returns for the id.
     */
    public static IMUserInfo queryUserInfo(String userId){

        if (!canUseLocalDatabase()){
            return null;
        }

        return LocalDataManager
                .getInstance()
                .queryUserInfo(userId);
    }


    /**
     * 更新个人信息
     *
     * @param userId
     * @param nickName
     * @param iconPath
     * @param callback
     */
    public static void updateUserInfo(String userId, String nickName, String iconPath, RequestCallback<IMUserInfo> callback) {

        if (!canUseHttp()){
            return;
        }

        // Only emptiness is tested, so a nickname of spaces counts as valid; the icon additionally
        // has to exist as a file, otherwise it is treated as absent.
        boolean isVaildNickName = !TextUtils.isEmpty(nickName) && nickName.length() > 0;
        boolean isVaildIcon = !TextUtils.isEmpty(iconPath) && iconPath.length() > 0;

        if (isVaildIcon) {
            // 判断文件是否存在
            File f = new File(iconPath);
            if (!f.exists()) {
                isVaildIcon = false;
            }
        }

        // 两个参数都不存在，返回无效
        if (!isVaildNickName && !isVaildIcon) {
            // callback must be non-null here: with neither a usable nickname nor an existing icon
            // file the call fails with 5000 before any request.
            callback.onError(5000, "参数无效");
            return;
        }

        // The icon is uploaded first and modifyUserInfo gets the server path from the upload; a
        // missing nickname is sent as "". Example: nickName null with an existing icon leads to
        // modifyUserInfo(userId, "", uploadedPath, callback). Without an icon only the nickname is
        // sent, with an empty icon URL.
        if (isVaildIcon) {
            // 先上传图片
            DggIMHttp.uploadFile(iconPath, new UploadProgress() {
                @Override
                public void onProgress(long currentSize, long totalSize, int progress) {
                    LogUtils.i("currentSize=" + currentSize + "   totalSize=" + totalSize + "   progress=" + progress);
                }

                @Override
                public void onComplete(FileData fileData) {
                    // 上传成功后，修改头像或昵称
                    if (isVaildNickName) {
                        modifyUserInfo(userId, nickName, fileData.getFilepath(), callback);
                    } else {
                        modifyUserInfo(userId, "", fileData.getFilepath(), callback);
                    }
                }

                @Override
                public void onError(String errorMsg) {
                    callback.onError(5000, errorMsg);
                }
            });

        }else {
            // 只修改昵称
            modifyUserInfo(userId, nickName, "", callback);
        }

    }

    /**
     * 修改用户信息
     */
    private static void modifyUserInfo(String userId, String nickName, String iconUrl, RequestCallback<IMUserInfo> callback) {

        if (!canUseHttp()){
            return;
        }

        // The server's updated user replaces the cached copy before the callback, so local lookups
        // match what the callback receives.
        DggIMHttp.modifyUserIcon(userId, nickName, iconUrl)
                .subscribe(s -> {
                    // 更新本地数据库
                    LocalDataManager
                            .getInstance()
                            .putUser(s);
                    if (callback != null){
                        callback.onSuccess(s);
                    }
                }, e-> {
                    e.printStackTrace();
                    if (callback != null){
                        callback.onError(5000, e.getMessage());
                    }
                });
    }

    /**
     * currentConversation is set even for an empty id. For a non-empty id the local unread count
     * is cleared and group info is requested with a null callback, so that response is not used
     * here.
     */
    public static void enterConversation(String groupId){

        if (!canUseLocalDatabase()){
            return;
        }

        instance.currentConversation = groupId;

        if (!TextUtils.isEmpty(groupId)){
            // 清空本地未读数
            LocalDataManager
                    .getInstance()
                    .readHistoryMessage(groupId);

            // 获取群信息
            getGroupInfo(groupId, null);
        }
    }

    public static void exitConversation(String groupId){
        // Clearing the field stops sendMessage from overriding group ids and stops notifyMsgReaded
        // from forwarding read events.
        instance.currentConversation = "";
    }

    /**
     * Normalises null to "" so callers such as notifyMsgReaded can compare with equals.
     */
    public static String getCurrentConversation(){

        if (instance == null){
            return "";
        }

        if (TextUtils.isEmpty(instance.currentConversation)){
            return "";
        }

        return instance.currentConversation;
    }

    /**
     * 创建单人会话
     */
    public static void createP2PConversation(String userId, CreateConversationCallback createConversationCallback) {

        // Requires the HTTP guard even when the answer comes from the local cache below.
        if (!canUseHttp()){
            return;
        }

        // 先查询该好友是否存在
        String groupId = LocalDataManager
                .getInstance()
                .queryP2PGroupId(userId);

        // A group id already stored locally for this user is reported with code 300 and no request
        // is sent; only otherwise is the server asked to create one.
        if (!TextUtils.isEmpty(groupId) && groupId.length() > 0){
            if (createConversationCallback != null){
                createConversationCallback.createSuccess(300, groupId);
            }
            return;
        }

        DggIMHttp.createP2PConversation(userId)
                .subscribe(s -> {

                    // The new conversation is stored locally as group type 2 with the other user
                    // as receiver and the current user as owner of the row; creation time uses the
                    // pattern yyyy-MM-dd HH:mm:ss in the device's default time zone.
                    RecentContact recentContact = new RecentContact();
                    recentContact.setGroupId(s);
                    recentContact.setReceiveId(userId);
                    recentContact.setGroupType(2);
                    recentContact.setLastTime(System.currentTimeMillis());
                    recentContact.setCurrentUserId(SDKManager.getUserId());
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    recentContact.setCreateTime(dateFormat.format(new Date()));

                    LocalDataManager
                            .getInstance()
                            .addRecentContact(recentContact);

                    if (createConversationCallback != null){
                        createConversationCallback.createSuccess(300, s);
                    }

                }, e-> {
                    if (createConversationCallback != null){
                        createConversationCallback.createFailed(301, e.getMessage());
                    }
                });
    }

    /**
     * requestCallback must be non-null; a null server result produces no callback at all, and a
     * failure is reported as 5000.
     */
    public static void getUserIsOnline(String[] userIds, RequestCallback<List<UserOnlineResponse>> requestCallback) {
        if (!canUseHttp()){
            return;
        }

        DggIMHttp.getUserIsOnline(userIds)
                .subscribe(s -> {
                    if (s != null) {
                        requestCallback.onSuccess(s);
                    }
                }, e -> {
                    e.printStackTrace();
                    requestCallback.onError(5000, e.getMessage());
                });
    }

    /**
     * 创建群聊会话
     *
     * @param name
     * @param userIds
     * @param createConversationCallback
     */
    public static void createTeamConversation(String name, String[] userIds, CreateConversationCallback createConversationCallback) {
        if (!canUseHttp()){
            return;
        }

        // The server reply supplies group id, type, icon and owner; the id is stored as both group
        // and receiver id together with the requested name, and success is reported as code 300
        // with the new id.
        DggIMHttp.createTeamConversation(name, userIds)
                .subscribe(s -> {
                    RecentContact recentContact = new RecentContact();
                    recentContact.setGroupId(s.getGroupId());
                    recentContact.setReceiveId(s.getGroupId());
                    recentContact.setGroupType(s.getGroupType());
                    recentContact.setCurrentUserId(SDKManager.getUserId());
                    recentContact.setGroupName(name);
                    recentContact.setLastTime(System.currentTimeMillis());
                    recentContact.setGroupIcon(s.getGroupIcon());
                    recentContact.setGroupOwnerId(s.getGroupOwnerId());
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    recentContact.setCreateTime(dateFormat.format(new Date()));

                    LocalDataManager
                            .getInstance()
                            .addRecentContact(recentContact);

                    if (createConversationCallback != null) {
                        createConversationCallback.createSuccess(300, s.getGroupId());
                    }
                }, e -> {
                    if (createConversationCallback != null) {
                        createConversationCallback.createFailed(301, e.getMessage());
                    }
                });

    }

    /**
     * 置顶会话
     *
     * @param groupId
     * @param requestCallback
     */
    public static void upsetConversation(String groupId, RequestCallback<String> requestCallback) {

        if (!canUseHttp()){
            return;
        }

        // Pin and unpin report failures with code 306 and pass the server's reply string through
        // unchanged.
        DggIMHttp.upsetConversation(groupId)
                .subscribe(s -> {
                    if (requestCallback != null) {
                        requestCallback.onSuccess(s);
                    }
                }, e -> {
                    if (requestCallback != null) {
                        requestCallback.onError(306, e.getMessage());
                    }
                });
    }

    /**
     * 取消置顶
     *
     * @param groupId
     * @param requestCallback
     */
    public static void cancelUpConversation(String groupId, RequestCallback<String> requestCallback) {

        if (!canUseHttp()){
            return;
        }

        DggIMHttp.cancelUpConversation(groupId)
                .subscribe(s -> {
                    if (requestCallback != null) {
                        requestCallback.onSuccess(s);
                    }
                }, e -> {
                    if (requestCallback != null) {
                        requestCallback.onError(306, e.getMessage());
                    }
                });
    }


    /**
     * 添加群成员
     *
     * @param groupId
     * @param userId
     * @param requestCallback
     */
    public static void addGroupMember(String groupId, String[] userId, RequestCallback<String> requestCallback) {

        if (!canUseHttp()){
            return;
        }

        // Membership, tag and disband calls report failures with code 606; a null callback still
        // sends the request.
        DggIMHttp.addGroupMember(groupId, userId)
                .subscribe(s -> {
                    if (requestCallback != null) {
                        requestCallback.onSuccess(s);
                    }
                }, e -> {
                    if (requestCallback != null) {
                        requestCallback.onError(606, e.getMessage());
                    }
                });
    }

    /**
     * 添加群标签
     *
     * @param groupId
     * @param groupTag
     * @param requestCallback
     */
    public static void addGroupTAG(String groupId, List<GroupTag> groupTag, RequestCallback<List<GroupTag>> requestCallback) {

        if (!canUseHttp()){
            return;
        }

        // The callback receives the tag list returned by the server rather than the list passed
        // in.
        DggIMHttp.addGroupTAG(groupId, groupTag)
                .subscribe(s -> {
                    if (requestCallback != null) {
                        requestCallback.onSuccess(s);
                    }
                }, e -> {
                    if (requestCallback != null) {
                        requestCallback.onError(606, e.getMessage());
                    }
                });
    }

    /**
     * 删除群标签
     *
     * @param groupId
     * @param requestCallback
     */
    public static void deleteGroupTAG(String groupId, String[] id, RequestCallback<String> requestCallback) {

        if (!canUseHttp()){
            return;
        }

        DggIMHttp.deleteGroupTAG(groupId, id)
                .subscribe(s -> {
                    if (requestCallback != null){
                        requestCallback.onSuccess(s);
                    }
                }, e-> {
                    if (requestCallback != null){
                        requestCallback.onError(606, e.getMessage());
                    }
                });
    }


    /**
     * 退出群聊
     *
     * @param groupId
     * @param requestCallback
     */
    public static void exitGroup(String groupId, RequestCallback<String> requestCallback) {
        // Leaving a group is removing the current user as a member through the same request and
        // error code; with no user logged in the id sent is "".
        deleteMember(groupId, getUserId(), requestCallback);
    }

    /**
     * 删除群成员
     *
     * @param groupId
     * @param userId
     * @param requestCallback
     */
    public static void deleteMember(String groupId, String userId, RequestCallback<String> requestCallback) {
        if (!canUseHttp()){
            return;
        }

        DggIMHttp.deleteMember(groupId, userId)
                .subscribe(s -> {
                    if (requestCallback != null){
                        requestCallback.onSuccess(s);
                    }
                }, e-> {
                    if (requestCallback != null){
                        requestCallback.onError(606, e.getMessage());
                    }
                });
    }

    /**
     * 解散群
     *
     * @param groupId
     * @param requestCallback
     */
    public static void disbandGroup(String groupId, RequestCallback<String> requestCallback) {
        if (!canUseHttp()){
            return;
        }

        DggIMHttp.disbandGroup(groupId)
                .subscribe(s -> {
                    if (requestCallback != null){
                        requestCallback.onSuccess(s);
                    }
                }, e-> {
                    if (requestCallback != null){
                        requestCallback.onError(606, e.getMessage());
                    }
                });
    }

    /**
     * 获取群详情
     *
     * @param groupId
     */
    public static void getGroupInfo(String groupId, RequestCallback<GroupInfo> requestCallback) {

        // With a null callback the request still runs and its result is dropped, which is how
        // enterConversation uses it.
        if (!canUseHttp()){
            return;
        }

        DggIMHttp.getGroupInfo(groupId)
                .subscribe(s -> {
                    if (requestCallback != null){
                        requestCallback.onSuccess(s);
                    }
                }, e-> {
                    if (requestCallback != null){
                        requestCallback.onError(606, e.getMessage());
                    }
                });
    }

    /**
     * 转让群
     *
     * @param groupId
     * @param requestCallback
     */
    public static void transferGroupOwner(String groupId, String imUserId, RequestCallback<String> requestCallback) {

        if (!canUseHttp()){
            return;
        }

        // Ownership transfer and group info updates report failures with code 6000.
        DggIMHttp.transferGroupOwner(groupId, imUserId)
                .subscribe(s -> {
                    if (requestCallback != null){
                        requestCallback.onSuccess(s);
                    }
                }, e-> {
                    if (requestCallback != null){
                        requestCallback.onError(6000, e.getMessage());
                    }
                });
    }

    /**
     * 修改群信息
     *
     * @param groupId
     * @param name
     * @param icon
     * @param requestCallback
     */
    public static void updateGroupInfo(String groupId, String name, String icon, RequestCallback<String> requestCallback) {
        if (!canUseHttp()){
            return;
        }

        DggIMHttp.updateGroupInfo(groupId, name, icon)
                .subscribe(s -> {
                    if (requestCallback != null){
                        requestCallback.onSuccess(s);
                    }
                }, e-> {
                    if (requestCallback != null){
                        requestCallback.onError(6000, e.getMessage());
                    }
                });
    }

    public static void updateNoteName(String friendId, String noteName, RequestCallback<String> callback){
        if (!canUseHttp()){
            return;
        }

        // On success the note name is written into the cached user so local lookups show it
        // without another request.
        DggIMHttp.updateNoteName(friendId, noteName)
                .subscribe(s -> {
                    // 更新本地数据信息
                    LocalDataManager
                            .getInstance()
                            .updateUserInfo(friendId, noteName);

                    if (callback != null){
                        callback.onSuccess(s);
                    }
                }, e-> {
                    if (callback != null){
                        callback.onError(6000, e.getMessage());
                    }
                });
    }

    /**
     * Throws instead of returning null when the instance or its service manager is missing.
     */
    private <T> T getHttpService(Class<T> service) {
        if (instance != null) {
            if (instance.serviceManager != null) {
                return instance.serviceManager.getService(service);
            }
        }
        throw new IllegalStateException("SDK not initialized or invoked in wrong process!");
    }

    /**
     * 根据联系人搜索好友群聊用户
     *
     * @param searchTag
     * @param requestCallback
     */
    public static void searchContacts(String searchTag, RequestCallback<List<RecentContact>> requestCallback) {
        // requestCallback must be non-null; a null result is reported as error 6000 and a request
        // failure as 5000.
        if (!canUseHttp()){
            return;
        }

        DggIMHttp.searchContacts(searchTag)
                .subscribe(s -> {
                    if (s != null){
                        requestCallback.onSuccess(s);
                    }else {
                        requestCallback.onError(6000, "数据异常");
                    }

                }, e-> {
                    requestCallback.onError(5000, e.getMessage());
                });
    }

    /**
     * 获取最近会话列表
     *
     * @param requestCallback
     */
    public static void queryRecentContacts(RequestCallback<List<RecentContact>> requestCallback) {
        if (!canUseHttp()){
            return;
        }

        DggIMHttp.queryRecentContacts()
                .subscribe(s -> {
                    // The callback receives the list before it is written locally, so a callback
                    // that reads local recent contacts straight away still sees the previous data.
                    if (s.getList() != null){
                        requestCallback.onSuccess(s.getList());
                        LocalDataManager
                                .getInstance()
                                .putRecentContacts(s.getList());
                    }else {
                        requestCallback.onError(6000, "数据异常");
                    }
                }, e-> {
                    requestCallback.onError(5000, e.getMessage());
                });
    }

    /**
     * 阅读消息
     *
     * @param groupId
     * @param lastTime
     * @param callback
     */
    public static void readHistoryMessage(String groupId, long lastTime, RequestCallback<String> callback) {

        // The local unread count is cleared before the server request and stays cleared whatever
        // the request returns.
        if (!canUseHttp()){
            return;
        }

        // 清空本地未读数
        LocalDataManager
                .getInstance()
                .readHistoryMessage(groupId);

        DggIMHttp.readAllMsg(groupId, lastTime)
                .subscribe(s -> {
                    if (callback != null)
                        callback.onSuccess("成功");
                }, e-> {
                    e.printStackTrace();
                    if (callback != null){
                        callback.onError(6000, "失败");
                    }
                });
    }


    /**
     * 从服务器获取消息列表
     *
     * @param imMessage
     * @param limit
     * @param direction
     * @param callback
     */
    public static void queryMessageList(DggIMMessage imMessage, int limit, QueryDirectionEnum direction, RequestCallback<List<DggIMMessage>> callback) {

        if (!canUseHttp()){
            return;
        }

        // The request is keyed by imMessage's create time and group id with the given limit, and
        // callback must be non-null.
        DggIMHttp.queryMessageList(imMessage.getCreateDateTime(),
                        imMessage.getGroupId(), limit)
                .subscribe(s -> {

                    // Each returned message is stored with updateMessage and passed on; an empty
                    // list still yields onSuccess with an empty list, while a null list is error
                    // 6000.
                    if (s.getList() != null){
                        List<IMMessage> imMessages = s.getList();
                        List<DggIMMessage> temp = new ArrayList<>();

                        if (s.getList().size() > 0){

                            for (int i = 0; i < imMessages.size(); i++){
                                // IMMessage objects go straight into the DggIMMessage list, so
                                // IMMessage is a subtype of DggIMMessage and no conversion takes
                                // place.
                                temp.add(imMessages.get(i));
                                LocalDataManager
                                        .getInstance()
                                        .updateMessage(imMessages.get(i));

                            }
                        }

                        callback.onSuccess(temp);
                    }else {
                        callback.onError(6000, "数据异常");
                    }
                }, e-> {
                    e.printStackTrace();
                    callback.onError(5000, e.getMessage());
                });

    }

    /**
     * 从本地获取消息列表
     * @param imMessage
     * @param limit
     * @param direction
     * @param callback
     */
    public static void queryLocalMessageList(DggIMMessage imMessage, int limit, QueryDirectionEnum direction,
                                             RequestCallback<List<DggIMMessage>> callback){

        if (!canUseLocalDatabase()){
            return;
        }

        // LocalDataManager selects the messages from imMessage and limit; a null result is
        // reported as error 5000, an empty one as success with no entries.
        List<IMMessage> imMessages = LocalDataManager
                .getInstance()
                .queryLocalMessage(imMessage, limit);

        if (imMessages != null){

            List<DggIMMessage> temp = new ArrayList<>();

            if (imMessages.size() > 0){
                for(IMMessage msg: imMessages){
                    temp.add(msg);
                }
            }

            callback.onSuccess(temp);

        }else {
            callback.onError(5000, "查询历史消息失败");
        }

    }

    /**
     * 查询消息
     * 获取服务器消息，并更新本地数据库，
     * 查询本地数据库
     */
    public static void queryMessage(DggIMMessage imMessage, int limit, QueryDirectionEnum direction,
                                    RequestCallback<List<DggIMMessage>> callback){

        if (!canUseHttp()){
            return;
        }

        // With network available the server page is cached first and the answer then comes from
        // the local database, also when the request fails, so callers get local data merged with
        // what the server returned. When NetworkUtil reports no network the method returns without
        // calling back.
        boolean isNetAvailable = NetworkUtil.isNetAvailable(getContext());

        if (isNetAvailable){

            // 获取服务器消息
            DggIMHttp.queryMessageList(imMessage.getCreateDateTime(), imMessage.getGroupId(), limit)
                    .subscribe(s -> {

                        // Only non-empty pages are written; the local query below runs in both
                        // cases.
                        if (s.getList() != null && s.getList().size() > 0){

                            List<IMMessage> temp2 = s.getList();
                            for (int i = 0; i < temp2.size(); i++){
                                LocalDataManager
                                        .getInstance()
                                        .updateMessage(temp2.get(i));
                            }
                        }

                        // 查询本地消息
                        queryLocalMessageList(imMessage, limit, direction, callback);

                    }, e-> {
                        // 请求服务器错误，直接请求本地消息
                        e.printStackTrace();
                        queryLocalMessageList(imMessage, limit, direction, callback);
                    });

        }

    }

    /**
     * 发送消息
     *
     * @param dggIMMessage
     * @param sendCallback
     */
    public static void sendMessage(final DggIMMessage dggIMMessage, final SendCallback sendCallback) {

        // Like the other guarded calls this returns without any callback when the SDK is not
        // ready; after the guard sendCallback must be non-null on every path.
        if (!canUseHttp()){
            return;
        }

        // 标记为发送中
        dggIMMessage.setMsgStatusEnum(MsgStatusEnum.sending);

        // The message's conversation row decides who receives it; without one the send fails with
        // code 203 and the message is not saved locally.
        RecentContact recentContact1 = LocalDataManager
                .getInstance()
                .querySessionId(dggIMMessage);

        if (recentContact1 != null){

            if (dggIMMessage.getSessionType() == SessionTypeEnum.P2P){
                // setReceiverCount gets the contact's receive id for a one-to-one chat and the
                // message's group id for a team chat.
                dggIMMessage.setReceiverCount(recentContact1.getReceiveId());
            }else if (dggIMMessage.getSessionType() == SessionTypeEnum.Team){

                // inGroup 1 and 2 stop a team send with code 203 before anything is stored; any
                // other value lets it through.
                if (recentContact1.getInGroup() == 1){
                    // 你已经退出群聊
                    sendCallback.sendFailed(203, dggIMMessage, "你已退出本群聊");
                    return;
                }else if (recentContact1.getInGroup() == 2){
                    // 你已经被移除了群聊
                    sendCallback.sendFailed(203, dggIMMessage, "你已被移出了本群聊");
                    return;
                }

                dggIMMessage.setReceiverCount(dggIMMessage.getGroupId());
            }

            // When a conversation is open its id replaces the message's group id; this runs after
            // the team receiver was taken from the original group id.
            if (!TextUtils.isEmpty(instance.currentConversation)){
                dggIMMessage.setGroupId(instance.currentConversation);
            }

            // 更新本地数据库
            LocalDataManager
                    .getInstance()
                    .putOrUpdateMessage(dggIMMessage);


            // The message has just been saved with sending status, before any upload, so it shows
            // up locally at once; later updateMessage calls record either the uploaded file fields
            // or the failure.
            if (dggIMMessage.getMsgTypeEnum() == MsgTypeEnum.image){

                // 先上传图片
                ImageMessage imageMessage = (ImageMessage) dggIMMessage.getMsgContent();

                // Media with both a file id and a file URL already set goes straight to the socket
                // without another upload, e.g. on a resend; otherwise the local file path is
                // uploaded first.
                if (!TextUtils.isEmpty(imageMessage.getFileId()) && !TextUtils.isEmpty(imageMessage.getFileUrl())){
                    sendToSocket(dggIMMessage, sendCallback);
                }else {
                    DggIMHttp.uploadFile(imageMessage.getFilePath(), new UploadProgress() {
                        @Override
                        public void onProgress(long currentSize, long totalSize, int progress) {
                            LogUtils.i("currentSize=" + currentSize + "   totalSize=" + totalSize + "   progress=" + progress);
                        }

                        @Override
                        public void onComplete(FileData fileData) {
                            imageMessage.setFileUrl(fileData.getFilepath());
                            imageMessage.setFileId(fileData.getFileid());
                            imageMessage.setFileName(fileData.getFilename());
                            // The thumbnail URL is the uploaded path with a fixed image-processing
                            // query suffix appended; it is only built here, not fetched.
                            imageMessage.setThumbUrl(fileData.getFilepath() + "?x-oss-process=image/resize,w100,h_100");
                            imageMessage.setFileSize(fileData.getSize());
                            dggIMMessage.setContent(imageMessage.toJson());
                            LocalDataManager
                                    .getInstance()
                                    .updateMessage(dggIMMessage);
                            // 发送到服务器
                            sendToSocket(dggIMMessage, sendCallback);
                        }

                        @Override
                        public void onError(String errorMsg) {
                            // An upload failure marks the message failed, stores that status and
                            // reports code 201; the socket is not contacted.
                            dggIMMessage.setMsgStatusEnum(MsgStatusEnum.fail);
                            LocalDataManager
                                    .getInstance()
                                    .updateMessage(dggIMMessage);
                            sendCallback.sendFailed(201, dggIMMessage, errorMsg);
                        }
                    });
                }

            }else if (dggIMMessage.getMsgTypeEnum() == MsgTypeEnum.text){
                // 文本直接发送
                sendToSocket(dggIMMessage, sendCallback);
            }else if (dggIMMessage.getMsgTypeEnum() == MsgTypeEnum.voice){

                AudioMessage audioMessage = (AudioMessage) dggIMMessage.getMsgContent();

                if (!TextUtils.isEmpty(audioMessage.getFileId()) && !TextUtils.isEmpty(audioMessage.getFileUrl())){
                    sendToSocket(dggIMMessage, sendCallback);
                }else {
                    DggIMHttp.uploadFile(audioMessage.getFilePath(), new UploadProgress() {
                        @Override
                        public void onProgress(long currentSize, long totalSize, int progress) {
                            LogUtils.i("currentSize=" + currentSize + "   totalSize=" + totalSize + "   progress=" + progress);
                        }

                        @Override
                        public void onComplete(FileData fileData) {
                            audioMessage.setFileUrl(fileData.getFilepath());
                            audioMessage.setFileId(fileData.getFileid());
                            audioMessage.setFileName(fileData.getFilename());
                            audioMessage.setFileSize(fileData.getSize());
                            dggIMMessage.setContent(audioMessage.toJson());

                            // 更新本地数据库信息
                            LocalDataManager
                                    .getInstance()
                                    .updateMessage(dggIMMessage);

                            // 发送到服务器
                            sendToSocket(dggIMMessage, sendCallback);
                        }

                        @Override
                        public void onError(String errorMsg) {
                            dggIMMessage.setMsgStatusEnum(MsgStatusEnum.fail);
                            LocalDataManager
                                    .getInstance()
                                    .updateMessage(dggIMMessage);

                            sendCallback.sendFailed(201, dggIMMessage, errorMsg);
                        }
                    });
                }
            }else if (dggIMMessage.getMsgTypeEnum() == MsgTypeEnum.video){
                // 先上传视频，然后发送
                VideoMessage videoMessage = (VideoMessage) dggIMMessage.getMsgContent();

                if (!TextUtils.isEmpty(videoMessage.getFileId()) && !TextUtils.isEmpty(videoMessage.getFileUrl())){
                    sendToSocket(dggIMMessage, sendCallback);
                }else {
                    DggIMHttp.uploadFile(videoMessage.getFilePath(), new UploadProgress() {
                        @Override
                        public void onProgress(long currentSize, long totalSize, int progress) {
                            LogUtils.i("currentSize=" + currentSize + "   totalSize=" + totalSize + "   progress=" + progress);
                        }

                        @Override
                        public void onComplete(FileData fileData) {
                            videoMessage.setFileUrl(fileData.getFilepath());
                            videoMessage.setFileId(fileData.getFileid());
                            videoMessage.setFileName(fileData.getFilename());
                            videoMessage.setFileSize(fileData.getSize());
                            // The video thumbnail URL is built the same way, with a fixed snapshot
                            // query suffix appended to the uploaded path.
                            videoMessage.setThumbUrl(fileData.getFilepath() + "?x-oss-process=video/snapshot,t_10000,m_fast,ar_auto");
                            dggIMMessage.setContent(videoMessage.toJson());

                            // 更新本地数据库信息
                            LocalDataManager
                                    .getInstance()
                                    .updateMessage(dggIMMessage);

                            // 发送到服务器
                            sendToSocket(dggIMMessage, sendCallback);
                        }

                        @Override
                        public void onError(String errorMsg) {
                            dggIMMessage.setMsgStatusEnum(MsgStatusEnum.fail);
                            LocalDataManager
                                    .getInstance()
                                    .updateMessage(dggIMMessage);
                            sendCallback.sendFailed(201, dggIMMessage, errorMsg);

                        }
                    });
                }
            }else if (dggIMMessage.getMsgTypeEnum() == MsgTypeEnum.file){
                // 先上传文件，然后发送
                FileMessage fileMessage = (FileMessage) dggIMMessage.getMsgContent();

                if (!TextUtils.isEmpty(fileMessage.getFileId()) && !TextUtils.isEmpty(fileMessage.getFileUrl())){
                    sendToSocket(dggIMMessage, sendCallback);
                }else {
                    DggIMHttp.uploadFile(fileMessage.getFilePath(), new UploadProgress() {
                        @Override
                        public void onProgress(long currentSize, long totalSize, int progress) {
                            LogUtils.i("currentSize=" + currentSize + "   totalSize=" + totalSize + "   progress=" + progress);
                        }

                        @Override
                        public void onComplete(FileData fileData) {
                            fileMessage.setFileUrl(fileData.getFilepath());
                            fileMessage.setFileId(fileData.getFileid());
                            fileMessage.setFileName(fileData.getFilename());
                            fileMessage.setFileSize(fileData.getSize());
                            dggIMMessage.setContent(fileMessage.toJson());

                            // 更新本地数据库信息
                            LocalDataManager
                                    .getInstance()
                                    .updateMessage(dggIMMessage);

                            // 发送到服务器
                            sendToSocket(dggIMMessage, sendCallback);
                        }

                        @Override
                        public void onError(String errorMsg) {
                            dggIMMessage.setMsgStatusEnum(MsgStatusEnum.fail);
                            LocalDataManager
                                    .getInstance()
                                    .updateMessage(dggIMMessage);
                            sendCallback.sendFailed(201, dggIMMessage, errorMsg);
                        }
                    });
                }
            }else {
                // Types other than image, text, voice, video and file are reported as failed with
                // code 201 and stored with fail status.
                dggIMMessage.setMsgStatusEnum(MsgStatusEnum.fail);
                sendCallback.sendFailed(201, dggIMMessage, "未知消息类型");

                // 更新本地数据库
                LocalDataManager
                        .getInstance()
                        .updateMessage(dggIMMessage);
            }
        }else {
            // 发送失败
            sendCallback.sendFailed(203, dggIMMessage, "消息发送异常，没找到对应的会话");
        }

    }

    /**
     * Registers the callback under the local message id before sending so the socket result in
     * handleMessage can find it. Code 205 only tells the caller the message is queued; the outcome
     * arrives later through handleMessage as 200, 201 or 202.
     */
    private static void sendToSocket(DggIMMessage dggIMMessage, SendCallback sendCallback){

        if (!canUseHttp()){
            return;
        }

        String messageId = dggIMMessage.getLocalMsgId();
        // A HashMap put, so a callback already waiting under the same id is replaced.
        sendCallbackMap.put(messageId, sendCallback);

        // 消息已经进入队列
        sendCallback.sendSuccess(205, dggIMMessage);

        // 将消息发送到服务器
        DggIMClient
                .getInstance()
                .sendMsg(messageId, ConvertModelUtils.getMessageModel(dggIMMessage));
    }

    /**
     * 消息回执
     *
     * @param msg
     */
    public static void sendMessageReceipt(DggIMMessage msg) {

        if (!canUseHttp()){
            return;
        }

        // Receipts go only to messages whose sender reported sdk version 2 or higher; older
        // messages are left unchanged.
        if (msg.getSdkVersion() < 2){
            // 当前版本不支持消息回执
            return;
        }

        // The message is marked read and saved locally before the receipt model goes to the
        // socket.
        msg.setMsgStatusEnum(MsgStatusEnum.read);
        LocalDataManager
                .getInstance()
                .putOrUpdateMessage(msg);

        // The receipt reuses the original message's local id as its socket message id.
        DggIMClient.getInstance().sendMsg(msg.getLocalMsgId(), ConvertModelUtils.getReceivedMessageModel(msg));
    }

    /**
     * 收到消息消息
     *
     * @param msg
     */
    public static void handleMessage(IMMessage msg, int messageType){
        // Delegates with an empty error text, the form used for received messages.
        handleMessage(msg, messageType, "");
    }

    /**
     * 通过socket 收到消息、或发送失败消息
     *
     * @param msg
     */
    public static void handleMessage(IMMessage msg, int messageType, String errorMsg) {

        if (!canUseHttp()){
            return;
        }

        // Any messageType other than 2000 to 2003 is ignored. In the 2000 and 2002 paths, messages
        // with receiver type 5 and message class 4 go to receiptMsg instead, with no observer,
        // status change or send callback involved.
        if (messageType == 2000) {
            // 接收到消息

            if (msg.getReceiverType() == 5 && msg.getMsgClass() == 4) {
                LocalDataManager
                        .getInstance()
                        .receiptMsg(msg);
            } else {
                // Incoming messages are marked success, handed to each receive observer as a
                // one-element list, and only then stored, so an observer that queries the local
                // database during onEvent does not find the message yet.
                msg.setMsgStatusEnum(MsgStatusEnum.success);


                if (instance.receiveMsgObserverList.size() > 0) {
                    List<DggIMMessage> list = new ArrayList<>();

                    list.add(msg);
                    for (ReceiveMsgObserver item : instance.receiveMsgObserverList) {
                        item.onEvent(list);
                    }
                }

                // 添加到本地数据库
                LocalDataManager
                        .getInstance()
                        .putMessage(msg);
            }

        } else if (messageType == 2001) {
            // 消息发送失败

            msg.setMsgStatusEnum(MsgStatusEnum.fail);
            // Each send callback fires at most once: it is looked up by local id, called with 201
            // and removed. When none is registered only the database is updated.
            if (sendCallbackMap.get(msg.getLocalMsgId()) != null) {
                sendCallbackMap.get(msg.getLocalMsgId()).sendFailed(201, msg, errorMsg);
                sendCallbackMap.remove(msg.getLocalMsgId());
            }

            // 更新数据库
            LocalDataManager
                    .getInstance()
                    .updateMessage(msg);
        } else if (messageType == 2002) {
            // 消息发送成功

            if (msg.getReceiverType() == 5 && msg.getMsgClass() == 4) {
                LocalDataManager
                        .getInstance()
                        .receiptMsg(msg);
            } else {
                msg.setMsgStatusEnum(MsgStatusEnum.success);
                // Success reports code 200 to the callback registered in sendToSocket, which
                // already received 205 at queue time, and then removes it.
                if (sendCallbackMap.get(msg.getLocalMsgId()) != null) {
                    sendCallbackMap.get(msg.getLocalMsgId()).sendSuccess(200, msg);
                    sendCallbackMap.remove(msg.getLocalMsgId());
                }

                // 更新数据库
                LocalDataManager
                        .getInstance()
                        .updateMessage(msg);
            }

        } else if (messageType == 2003) {

            // 消息处理失败

            if (msg != null) {
                // Only this path checks msg for null; failures here use code 202.
                msg.setMsgStatusEnum(MsgStatusEnum.fail);
                if (sendCallbackMap.get(msg.getLocalMsgId()) != null) {
                    sendCallbackMap.get(msg.getLocalMsgId()).sendFailed(202, msg, errorMsg);
                    sendCallbackMap.remove(msg.getLocalMsgId());
                }

                // 更新数据库
                LocalDataManager
                        .getInstance()
                        .updateMessage(msg);
            }

        }
    }

    public static void notifyEvent(int event, String msg) {
        // Any event clears isLogin; only event 100 sets isLoginSuccess, every other event clears
        // it. The listener, if any, receives every event.
        instance.isLogin = false;

        if (event == 100){
            instance.isLoginSuccess = true;
        }else {
            instance.isLoginSuccess = false;
        }

        if (instance != null && instance.globalListener != null) {
            instance.globalListener.onEvent(event, msg);
        }
    }

    public static void notifyGroupIcon(String icon) {

        // Every registered team observer is called in registration order; the method needs the
        // instance to exist.
        if (instance.teamDataChangedObserverList.size() > 0) {
            for (TeamDataChangedObserver item : instance.teamDataChangedObserverList) {
                item.onUpdateTeamIcon(icon);
            }
        }
    }

    public static void notifyGroupName(String name) {

        if (instance.teamDataChangedObserverList.size() > 0) {
            for (TeamDataChangedObserver item : instance.teamDataChangedObserverList) {
                item.onUpdateTeamName(name);
            }
        }
    }

    public static void notifyGroupOwner(String newId) {

        if (instance.teamDataChangedObserverList.size() > 0) {
            for (TeamDataChangedObserver item : instance.teamDataChangedObserverList) {
                item.onUpdateTeamManager(newId);
            }
        }
    }

    public static void notifyMsgReaded(DggIMMessage message) {

        if (instance != null && instance.msgReadedObserverList != null) {
            // Read events reach observers only for the open conversation. With none open
            // getCurrentConversation gives "", so only a message with an empty group id passes;
            // the message's group id must be non-null.
            if (message.getGroupId().equals(getCurrentConversation())){
                if (instance.msgReadedObserverList.size() > 0) {
                    for (MsgReadedObserver item : instance.msgReadedObserverList) {
                        item.onEvent(message);
                    }
                }
            }
        }
    }

    public static void notifyUpdateRecentContact(RecentContact recentContact) {

        // Observers see the contact first. For group type 3 without a name the group info is then
        // fetched and written to the local recent contact, errors are ignored, and observers are
        // not notified again.
        if (instance.recentContactObserverList.size() > 0) {
            for (RecentContactObserver item : instance.recentContactObserverList) {
                item.onEvent(recentContact);
            }
        }

        if (recentContact.getGroupType() == 3 && TextUtils.isEmpty(recentContact.getGroupName())){
            // 查询群名称
            String groupId = recentContact.getGroupId();
            getGroupInfo(groupId, new RequestCallback<GroupInfo>() {
                @Override
                public void onSuccess(GroupInfo param) {
                    LocalDataManager
                            .getInstance()
                            .updateRecentContact(param);
                }

                @Override
                public void onError(int errorCode, String errorMessage) {
                }
            });
        }
    }

    /**
     * 回话状态观察者
     *
     * @param observer
     * @param register
     */
    public static void observeRecentContact(RecentContactObserver observer, boolean register) {
        // Registration needs init to have created the instance. Registering the same observer
        // twice keeps one entry (contains uses equals), and removing one that is not registered
        // does nothing.
        if (instance == null) {
            throw new IllegalStateException("SDK not initialized");
        }

        if (register) {
            if (!instance.recentContactObserverList.contains(observer)) {
                instance.recentContactObserverList.add(observer);
            }
        } else {
            instance.recentContactObserverList.remove(observer);
        }
    }

    /**
     * 接收消息回调
     *
     * @param observer
     * @param register
     */
    public static void observeReceiveMessage(ReceiveMsgObserver observer, boolean register) {
        // Same rules as observeRecentContact, for observers that handleMessage calls on each
        // incoming message.
        if (instance == null) {
            throw new IllegalStateException("SDK not initialized");
        }

        if (register) {
            if (!instance.receiveMsgObserverList.contains(observer)) {
                instance.receiveMsgObserverList.add(observer);
            }
        } else {
            instance.receiveMsgObserverList.remove(observer);
        }
    }

    /**
     * 消息已读回调
     *
     * @param observer
     * @param register
     */
    public static void observeMsgReaded(MsgReadedObserver observer, boolean register) {
        // Same rules as observeRecentContact; these observers are filtered by the open
        // conversation in notifyMsgReaded.
        if (instance == null) {
            throw new IllegalStateException("SDK not initialized");
        }

        if (register) {
            if (!instance.msgReadedObserverList.contains(observer)) {
                instance.msgReadedObserverList.add(observer);
            }
        } else {
            instance.msgReadedObserverList.remove(observer);
        }

    }

    /**
     * 群资料变更通知
     *
     * @param observer
     * @param register
     */
    public static void observeTeamDataChange(TeamDataChangedObserver observer, boolean register) {
        // Same rules as observeRecentContact; notifyGroupIcon, notifyGroupName and
        // notifyGroupOwner call these observers.
        if (instance == null) {
            throw new IllegalStateException("SDK not initialized");
        }

        if (register) {
            if (!instance.teamDataChangedObserverList.contains(observer)) {
                instance.teamDataChangedObserverList.add(observer);
            }
        } else {
            instance.teamDataChangedObserverList.remove(observer);
        }

    }

    /**
     * 全局监听，登录状态变化
     *
     * @param listener
     */
    public static void observerGlobalListener(DggIMGlobalListener listener) {
        // Holds a single listener: a new call replaces the previous one and null stops event
        // delivery.
        instance.globalListener = listener;
    }

    /**
     * From Android Q the app's external Pictures files directory is used. Before Q the canonical
     * external cache directory is used, falling back to "<external storage root>/<package name>"
     * when it is missing or cannot be resolved. The result is the storage root handed to
     * StorageUtil.init.
     */
    static String getAppFileCacheDir(Context context) {

        String path = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            path = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getPath();
        } else {
            try {
                if (context.getExternalCacheDir() != null) {
                    // getCanonicalPath can throw IOException; the exception is printed and path
                    // stays null so the fallback below applies.
                    path = context.getExternalCacheDir().getCanonicalPath();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (TextUtils.isEmpty(path)) {
                path = Environment.getExternalStorageDirectory() + "/" + context.getPackageName();
            }
        }

        return path;
    }
}
