/*
 * Runs the IM WebSocket connection inside an Android Service: each start command reads the URL
 * from the dggim_ws extra, replaces the client and holds a partial wake lock until onDestroy.
 * Outgoing messages arrive as broadcasts with one fixed action, are sent on the socket and tracked
 * by local id with a 10 s timeout posted to mHandler. Incoming frames are parsed on the socket
 * thread and reported through SDKManager with the same ack-or-timeout matching as DggIMClient. A
 * heartbeat, started by code 7000 or by a close of the current client, reconnects or rebuilds the
 * socket every 10 s.
 */
package com.altenex.dggim.client;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.PowerManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.altenex.dggim.ResponseCode;
import com.altenex.dggim.SDKManager;
import com.altenex.dggim.data.IMMessage;
import com.altenex.dggim.utils.LogUtils;
import com.google.gson.Gson;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONException;
import org.json.JSONObject;

public class DggIMService extends Service {
    private DggIMReceiver dggIMReceiver;
    private Gson gson;
    /**
     * Ten seconds: the heartbeat period and the send timeout delay.
     */
    private static final long HEART_BEAT_RATE = 10 * 1000;

    /**
     * Volatile because connect and reconnect threads and onClose compare against it to detect a
     * replaced or cleared client.
     */
    public volatile DggIMWebSocketClient client;
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    /**
     * Local binder that hands callers this service instance.
     */
    private DggIMServiceClientBinder mBinder = new DggIMServiceClientBinder();

    public class DggIMServiceClientBinder extends Binder {
        public DggIMService getService() {
            return DggIMService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        dggIMReceiver = new DggIMReceiver();
        // On API 33 and above RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app.
        IntentFilter filter = new IntentFilter("com.altenex.im.message.send");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(dggIMReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(dggIMReceiver, filter);
        }
    }

    /**
     * URL from the last start intent; kept when a sticky restart passes a null intent, and reused
     * by the heartbeat when it rebuilds the client.
     */
    String dggIM_WS = "";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            dggIM_WS = intent.getStringExtra("dggim_ws");
            LogUtils.i("onStartCommand=" + dggIM_WS);
        }
        // Each start command closes the previous client and replaces it.
        closeConnect();
        initSocketClient(dggIM_WS);
        gson = new Gson();
        acquireWakeLock();
        // START_STICKY asks the system to recreate the service after it is killed, calling this
        // again with a null intent.
        return Service.START_STICKY;
    }

    PowerManager.WakeLock wakeLock;//电源管理

    @SuppressLint("InvalidWakeLockTag")
    private void acquireWakeLock() {
        // The wake lock is acquired once and is released in onDestroy.
        if (null == wakeLock) {
            PowerManager pm = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
            // A partial wake lock keeps the CPU running even with the screen off.
            wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, "PostLocationService");
            if (null != wakeLock) {
                wakeLock.acquire();
            }
        }
    }

    /**
     * Each broadcast is a send: the id is recorded, the text is sent if the socket is open, and a
     * what 5000 timeout is queued for 10 s later, or delivered at once when the socket is not
     * open.
     */
    private class DggIMReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.altenex.im.message.send")) {
                String localMsgId = intent.getStringExtra("local_msg_id");
                String message = intent.getStringExtra("message");
                localMsgIdList.add(localMsgId);
                Message msg = new Message();
                msg.what = 5000;
                msg.obj = message;
                if (client != null && client.isOpen()) {
                    client.send(message);
                    //发送超时检测
                    mHandler.sendMessageDelayed(msg, HEART_BEAT_RATE);
                } else {
                    mHandler.sendMessage(msg);
                }
            }
        }
    }

    private void initSocketClient(String new_ws) {
        URI uri = URI.create(new_ws);
        client = new DggIMWebSocketClient(uri) {
            @Override
            public void onMessage(String msg) {
                // Handled directly on the socket thread, unlike timeouts, which arrive through
                // mHandler.
                handleReceiveMessage(msg);
            }

            @Override
            public void onOpen(ServerHandshake handshakedata) {
                super.onOpen(handshakedata);
                LogUtils.i("websocket连接成功");
                // An open socket needs no reconnect check.
                mHandler.removeCallbacks(heartBeatRunnable);
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
                super.onClose(code, reason, remote);
                // A close of the current client schedules a reconnect check after 1 s; a client
                // that has already been replaced or dropped does not.
                if (client != this) {
                    return;
                }
                mHandler.removeCallbacks(heartBeatRunnable);
                mHandler.postDelayed(heartBeatRunnable, 1000);//开启心跳检测
            }

        };
        // The connect thread captures this new client; if it is replaced before the thread runs,
        // the thread exits.
        connect();
    }

    /**
     * The no-argument Handler binds to the looper of the thread that creates the service; it
     * carries the what 5000 timeouts and the heartbeat.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // As in DggIMClient, the outgoing text becomes the data of a code 2011 frame.
            if (msg.what == 5000) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("code", 2011);
                    jsonObject.put("data", msg.obj);
                    handleReceiveMessage(jsonObject.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    };
    /**
     * Reconnects a closed client or rebuilds a null one from dggIM_WS, then reposts itself every
     * 10 s; started by code 7000 and onClose, stopped by onOpen, 202, 7001 and 7002.
     */
    private Runnable heartBeatRunnable = new Runnable() {
        @Override
        public void run() {

            if (client != null) {
                if (client.isClosed()) {
                    reconnectWs();
                }
            } else {
                //如果client已为空，重新初始化
                client = null;
                initSocketClient(dggIM_WS);
            }
            //每隔一定的时间，对长连接进行一次心跳检测
            mHandler.postDelayed(this, HEART_BEAT_RATE);
        }
    };

    private void handleReceiveMessage(String message) {
        LogUtils.i("收到的消息：" + message);

        try {
            JSONObject jsonObject = new JSONObject(message);
            if (jsonObject.has("code")) {
                int code = jsonObject.getInt("code");
                // As in DggIMClient: 200 and 201 carry messages, 2011 is the send timeout built by
                // the handler; a pending id is drained by its ack or by its timeout.
                if ((code == 200 || code == 201 || code == 2011) && jsonObject.has("data")) {
                    IMMessage messageModel = new Gson().fromJson(jsonObject.getString("data"), IMMessage.class);
                    int msgType = code == 200 ? 2000 : 2001;
                    if (code == 2011) {
                        // remove reports whether the id was pending. E.g. with list [a], an ack
                        // for a removes it and is reported as 2002, and the later timeout for a
                        // finds nothing and returns; if the timeout comes first it is reported as
                        // 2001.
                        if (!localMsgIdList.remove(messageModel.getLocalMsgId())) {
                            return;
                        }
                    } else if (localMsgIdList.remove(messageModel.getLocalMsgId())) {
                        msgType = 2002;
                    }
                    SDKManager.handleMessage(messageModel, msgType);
                }
                // Status codes only; 204 and unknown codes pass this test but match no branch, so
                // nothing is reported for them, and 203 is excluded outright.
                if (code != 200 && code != 201 && code != 2011 && code != 203) {
                    if (code == 7000) {
                        SDKManager.notifyEvent(ResponseCode.CONNECT_SUCCESS, "连接成功");
                        // Unlike DggIMClient, the heartbeat starts on a successful connect and
                        // keeps checking every 10 s.
                        mHandler.postDelayed(heartBeatRunnable, HEART_BEAT_RATE);//开启心跳检测。
                    } else if (code == 202) {
                        SDKManager.notifyEvent(ResponseCode.CONNECT_OFFLINE, "您在另一个设备登录");
                        // Only the heartbeat stops; the client is not closed here.
                        mHandler.removeCallbacks(heartBeatRunnable);
                    } else if (code == 7001) {
                        mHandler.removeCallbacks(heartBeatRunnable);
                        SDKManager.notifyEvent(ResponseCode.CONNECT_FAILED, "连接失败");
                    } else if (code == 7002) {
                        mHandler.removeCallbacks(heartBeatRunnable);
                        SDKManager.notifyEvent(ResponseCode.CONNECT_FAILED, "鉴权失败");
                    }
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
            LogUtils.e("数据解析出问题：e=" + e.toString());
        }
    }

    private void connect() {
        // Captured now so the thread can tell whether closeConnect or a new start replaced it in
        // the meantime.
        final DggIMWebSocketClient client = this.client;
        new Thread() {
            @Override
            public void run() {
                // closeConnect may have dropped or replaced this client before the thread ran.
                if (client == null || client != DggIMService.this.client) {
                    return;
                }
                try {
                    //connectBlocking多出一个等待操作，会先连接再发送，否则未连接发送会报错
                    client.connectBlocking();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    @Override
    public void onDestroy() {
        LogUtils.e("onDestroy");
        // Clearing client first makes the old client's later onClose see itself as stale and skip
        // the heartbeat; removeCallbacksAndMessages then drops queued heartbeats and timeouts.
        closeConnect();
        if (dggIMReceiver != null) {
            unregisterReceiver(dggIMReceiver);
        }
        mHandler.removeCallbacksAndMessages(null);
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
        wakeLock = null;
        super.onDestroy();
    }

    /**
     * Clears the field even if close throws, so onClose and pending connect threads of the old
     * client see it is no longer current.
     */
    private void closeConnect() {
        try {
            if (null != client) {
                client.close();
            }
        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            client = null;
        }
    }

    private void checkLockAndShowNotification(String text) {
        KeyguardManager km = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
        //判断锁屏
        if (km.inKeyguardRestrictedInputMode()) {
            //若锁屏 WakeLock点亮屏幕
            PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
            if (!pm.isScreenOn()) {
                @SuppressLint("InvalidWakeLockTag") PowerManager.WakeLock wl = pm.newWakeLock(
                        PowerManager.ACQUIRE_CAUSES_WAKEUP |
                                PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "bright");
                wl.acquire(); //点亮屏幕
                wl.release(); //任务结束后释放
            }
            sendNotification(text);
        } else {
            //若无锁屏 显示通知栏通知
            sendNotification(text);
        }
    }

    private void sendNotification(String text) {
    }

    /**
     * Cancels pending heartbeats, then reconnects the captured client on a new thread only if it
     * is still current; only InterruptedException is caught.
     */
    private void reconnectWs() {
        mHandler.removeCallbacks(heartBeatRunnable);
        final DggIMWebSocketClient client = this.client;
        new Thread() {
            @Override
            public void run() {
                if (client == null || client != DggIMService.this.client) {
                    return;
                }
                try {
                    LogUtils.e("开启重连");
                    client.reconnectBlocking();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * Pending local ids: one added per broadcast send, removed by its ack or timeout; duplicates
     * are kept.
     */
    private List<String> localMsgIdList = new ArrayList<>();
}
