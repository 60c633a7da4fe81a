/*
 * Keeps one process-wide WebSocket connection to an IM server and turns server frames and local
 * send timeouts into SDKManager callbacks. connect(wsUrl) keeps an open socket for the same URL
 * and otherwise replaces the client, whose blocking connect runs on a background thread. Socket
 * frames and timeouts are posted to a main-looper Handler, so handleReceiveMessage runs on the
 * main thread. Sent local ids wait in localMsgIdList until the server echoes them or a 10 s
 * timeout fires. An unexpected close starts a heartbeat that reconnects every 10 s until a
 * connection status code stops it.
 */
package com.altenex.dggim.client;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.altenex.dggim.ResponseCode;
import com.altenex.dggim.SDKManager;
import com.altenex.dggim.data.IMMessage;
import com.altenex.dggim.utils.LogUtils;
import com.google.gson.Gson;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import org.java_websocket.enums.ReadyState;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONException;
import org.json.JSONObject;

public class DggIMClient {

    /**
     * Ten seconds, used both as the heartbeat interval and as the delay after which an unanswered
     * send is reported as timed out.
     */
    private static final long HEART_BEAT_RATE = 10 * 1000;

    private static DggIMClient dggIMClient;
    /**
     * Volatile because background connect threads compare their captured client with this field to
     * detect that it has been replaced or cleared.
     */
    private volatile DggIMWebSocketClient socketClient;
    /**
     * URL of the current client; empty when there is none, so after closeConnection any URL passed
     * to connect(wsUrl) builds a new client.
     */
    private String dggIM_WS = "";


    /**
     * Close code passed on a deliberate close; onClose compares against it to decide whether to
     * schedule the reconnect heartbeat. RECEIVE_MSG and SEND_MSG_OVERTIME are the Handler message
     * kinds.
     */
    public static int CLOSE_CODE = 10000;
    public static int RECEIVE_MSG = 10001;
    public static int SEND_MSG_OVERTIME = 10002;

    private DggIMClient() {
    }

    /**
     * Synchronized, so concurrent first calls still create a single instance.
     */
    public static synchronized DggIMClient getInstance() {
        if (dggIMClient == null) {
            dggIMClient = new DggIMClient();
        }
        return dggIMClient;
    }

    /**
     * The socket is reused only when the URL matches and it is open, and CONNECT_SUCCESS is
     * reported at once; otherwise the old client is closed without triggering a retry and a new
     * one is built for wsUrl.
     */
    public void connect(String wsUrl) {
        if (dggIM_WS.equals(wsUrl) && socketClient != null && socketClient.isOpen()) {
            SDKManager.notifyEvent(ResponseCode.CONNECT_SUCCESS, "该连接是存在的");
        } else {
            closeConnection();
            dggIM_WS = wsUrl;
            initSocketClient();
        }
    }

    /**
     * Runs the blocking connect on a new thread so the caller is not held during the handshake;
     * the client is captured now and checked again when the thread starts.
     */
    private void connect() {
        final DggIMWebSocketClient client = socketClient;
        new Thread() {
            @Override
            public void run() {
                // closeConnection may have dropped or replaced this client before the thread ran.
                if (client == null || client != socketClient) {
                    return;
                }
                try {
                    //connectBlocking多出一个等待操作，会先连接再发送，否则未连接发送会报错
                    client.connectBlocking();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * Cancels any pending heartbeat, then reconnects the captured client on a new thread, skipping
     * it if it is no longer current.
     */
    private void reconnectWs() {
        mHandler.removeCallbacks(heartBeatRunnable);
        final DggIMWebSocketClient client = socketClient;
        new Thread() {
            @Override
            public void run() {
                if (client == null || client != socketClient) {
                    return;
                }
                try {
                    client.reconnectBlocking();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * Clears the field even if close throws; unlike closeConnection it neither passes CLOSE_CODE
     * nor clears the URL.
     */
    private void closeConnect() {
        try {

            if (socketClient != null) {
                socketClient.close();
            }
        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            socketClient = null;
        }
    }

    /**
     * Clearing the URL forces the next connect(wsUrl) to rebuild, CLOSE_CODE stops onClose from
     * scheduling a retry, and removing the heartbeat drops any retry already queued. Does nothing
     * when no client exists.
     */
    public void closeConnection() {
        if (socketClient != null) {
            dggIM_WS = "";
            socketClient.closeConnection(CLOSE_CODE, "主动断开");
            socketClient = null;
            mHandler.removeCallbacks(heartBeatRunnable);
        }
    }

    private void initSocketClient() {
        URI uri = URI.create(dggIM_WS);
        socketClient = new DggIMWebSocketClient(uri) {
            @Override
            public void onMessage(String msg) {
                // Runs on the socket's own thread; posting to the main-looper Handler moves
                // parsing of each frame to the main thread, in arrival order.
                Message message = new Message();
                message.what = RECEIVE_MSG;
                message.obj = msg;
                mHandler.sendMessage(message);

            }

            @Override
            public void onOpen(ServerHandshake handshakedata) {
                super.onOpen(handshakedata);
                LogUtils.i("websocket连接成功");
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
                super.onClose(code, reason, remote);
                // Removing first leaves at most one pending heartbeat, 10 s out; a close with
                // CLOSE_CODE leaves none.
                mHandler.removeCallbacks(heartBeatRunnable);
                if (code != CLOSE_CODE) {
                    mHandler.postDelayed(heartBeatRunnable, HEART_BEAT_RATE);//开启心跳检测
                }
            }

        };
        if (socketClient == null) {
            return;
        }
        // A freshly built client is NOT_YET_CONNECTED, so this normally takes the connect branch.
        if (!socketClient.isOpen()) {
            if (socketClient.getReadyState().equals(ReadyState.NOT_YET_CONNECTED)) {
//               开启连接
                connect();
            } else if (socketClient.getReadyState().equals(ReadyState.CLOSING) ||
                    socketClient.getReadyState().equals(ReadyState.CLOSED)) {
//              开启重连
                reconnectWs();
                socketClient.reconnect();
            }
        }
    }


    /**
     * Bound to the main looper, so send timeouts, received frames and heartbeat checks all run on
     * one thread in posting order.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // A timeout is rewritten as a code 2011 frame whose data is the outgoing text, so
            // handleReceiveMessage parses it like a server reply and recovers its local id.
            if (msg.what == SEND_MSG_OVERTIME) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("code", 2011);
                    jsonObject.put("data", msg.obj);
                    handleReceiveMessage(jsonObject.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (msg.what == RECEIVE_MSG) {
                handleReceiveMessage((String) msg.obj);
            }
        }
    };


    /**
     * Reconnects a closed client, or builds a new one for the stored URL when the field is null,
     * then repeats every 10 s until codes 7000, 202, 7001, 7002, a new close or closeConnection
     * remove it.
     */
    private Runnable heartBeatRunnable = new Runnable() {
        @Override
        public void run() {
            LogUtils.e("心跳包检测websocket连接状态");
            if (socketClient != null) {
                if (socketClient.isClosed()) {
                    LogUtils.e("开始重连........");
                    reconnectWs();
                }
            } else {
                //如果client已为空，重新初始化
                socketClient = null;
                LogUtils.e("开始初始化并连接........");
                initSocketClient();
            }
            //每隔一定的时间，对长连接进行一次心跳检测
            mHandler.removeCallbacks(this);
            mHandler.postDelayed(this, HEART_BEAT_RATE);
        }
    };


    /**
     * Only codes 200, 201 and 2011 with data reach message callbacks, 203 and 204 report a refused
     * send, and 7000, 202, 7001 and 7002 are connection states; other codes are ignored and
     * invalid JSON is logged.
     */
    private void handleReceiveMessage(String message) {
        LogUtils.i("收到的消息：" + message);
        try {
            JSONObject jsonObject = new JSONObject(message);
            if (jsonObject.has("code")) {
                int code = jsonObject.getInt("code");
                if (code == 200 || code == 201 || code == 2011) {

                    if (jsonObject.has("data")) {

                        IMMessage messageModel = new Gson().fromJson(jsonObject.getString("data"), IMMessage.class);
                        // Type 2000 for a plain incoming message with code 200, 2001 for code 201.
                        int msgType = 2000;

                        if (code == 201) {
                            msgType = 2001;
                        }

                        // A timeout counts only while its id is pending. E.g. after sending id a
                        // the list is [a]; a 200 echo for a removes it as type 2002, and the
                        // timeout 10 s later finds no a and returns. If the timeout comes first, a
                        // is removed and reported as 2001.
                        if (code == 2011) {
                            if (!localMsgIdList.contains(messageModel.getLocalMsgId())) {
                                return;
                            }

                            localMsgIdList.remove(messageModel.getLocalMsgId());
                            msgType = 2001;

                        }

                        // A reply whose local id is pending confirms this client's own send, so it
                        // is removed and reported as 2002. remove drops only the first copy, so an
                        // id sent twice stays pending once.
                        if (localMsgIdList.contains(messageModel.getLocalMsgId())) {
                            localMsgIdList.remove(messageModel.getLocalMsgId());
                            msgType = 2002;
                        }
                        SDKManager.handleMessage(messageModel, msgType);
                    }

                } else if (code == 203 || code == 204) {
                    // Text falls back to a fixed one per code when msg is absent or empty; data
                    // may be absent, so the callback can receive null.
                    String msg = "";
                    if (jsonObject.has("msg")) {
                        msg = jsonObject.getString("msg");
                        if (TextUtils.isEmpty(msg)) {
                            msg = "";
                        }
                    }
                    if (TextUtils.isEmpty(msg)) {
                        if (code == 203) {
                            msg = "禁止发送消息";
                        } else if (code == 204) {
                            msg = "您已不在此群中,无法发送消息!";
                        }
                    }
                    IMMessage dataModel = null;
                    if (jsonObject.has("data")) {
                        dataModel = new Gson().fromJson(jsonObject.getString("data"), IMMessage.class);
                    }
                    SDKManager.handleMessage(dataModel, 2003, msg);
                } else if (code == 7000) {
                    SDKManager.notifyEvent(ResponseCode.CONNECT_SUCCESS, "连接成功");
                    // Connected, so the reconnect heartbeat is no longer needed.
                    mHandler.removeCallbacks(heartBeatRunnable);
                } else if (code == 202) {
                    //异地登录
                    SDKManager.notifyEvent(ResponseCode.CONNECT_OFFLINE, "您在另一个设备登录");
                    mHandler.removeCallbacks(heartBeatRunnable);
                    // Closing with CLOSE_CODE keeps onClose from scheduling a retry after a login
                    // elsewhere.
                    closeConnection();
                } else if (code == 7001) {
                    mHandler.removeCallbacks(heartBeatRunnable);
                    //连接失败
                    SDKManager.notifyEvent(ResponseCode.CONNECT_FAILED, "连接失败");
                } else if (code == 7002) {
                    mHandler.removeCallbacks(heartBeatRunnable);
                    //鉴权失败
                    SDKManager.notifyEvent(ResponseCode.CONNECT_FAILED, "鉴权失败");
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
            LogUtils.e("数据解析出问题：e=" + e.toString());
        }
    }

    /**
     * Local ids of sends still awaiting an echo or timeout; added in sendMsg, removed in
     * handleReceiveMessage, duplicates kept.
     */
    private List<String> localMsgIdList = new ArrayList<>();

    /**
     * The id is recorded before sending so an early echo is recognized. The timeout is queued even
     * when the echo arrives and is then dropped; when the socket is not open it is delivered at
     * once, so the send is reported through the 2011 path as type 2001 immediately.
     */
    public void sendMsg(String localMsgId, String message) {
        LogUtils.i("sendMsg=" + message);
        this.localMsgIdList.add(localMsgId);
        Message msg = new Message();
        msg.what = SEND_MSG_OVERTIME;
        msg.obj = message;
        if (socketClient != null && socketClient.isOpen()) {
            socketClient.send(message);
            //发送超时检测
            mHandler.sendMessageDelayed(msg, HEART_BEAT_RATE);
        } else {
            mHandler.sendMessage(msg);
        }
    }


}
