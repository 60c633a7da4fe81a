/*
 * Handles JPush broadcasts: it logs the extras, parses the custom extra JSON into a map, then
 * branches on the intent action. Registration, custom-message, rich-push and connection actions
 * are only logged. A received notification raises the static badge counter and pushes it to
 * PushManagerUtils, while an opened notification hands the parsed map to DggRoute and resets the
 * badge to zero. Any exception is caught and dropped, so handling just stops at that step.
 */
package net.altenex.fitax.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.helper.Logger;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.altenex.fitax.bean.JsBean;
import net.altenex.fitax.dgghelper.dggroute.DggRoute;
import net.altenex.fitax.uitls.LogUitls;
import net.altenex.fitax.uitls.PushManagerUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "JIGUANG-Example";

    /**
     * Count of notifications received since one was last opened. Being static, it is shared by
     * every receiver instance and lasts only as long as the process.
     */
    public static int num = 0;

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Bundle bundle = intent.getExtras();
            // Logging runs first: with no extras, printBundle fails on the null bundle and the
            // catch below ends the whole call.
            LogUitls.logD(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

            String myStr = bundle.getString("cn.jpush.android.EXTRA");
            JsBean jsBean = new JsBean();
            LogUitls.logD("push_json", myStr);
            // Parsing happens before the action is checked, so an extra that fastjson cannot parse
            // stops handling for every action, including those that never use maps.
            Map<String, String> maps = JSON.parseObject(myStr, HashMap.class);

            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                Logger.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);
            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                Logger.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                Logger.d(TAG, "[MyReceiver] 接收到推送下来的通知");
                int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                Logger.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
                // For example, three notifications in a row give num 3 and a badge of 3; opening
                // one sets both back to 0.
                num++;
                PushManagerUtils.setBadgeNum(context, num);
            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                Logger.d(TAG, "[MyReceiver] 用户点击打开了通知");

                DggRoute.build(context, maps);
                num = 0;
                PushManagerUtils.setBadgeNum(context, num);
            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                Logger.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                Logger.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                Logger.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {
            //do nothing
        }
    }

    /**
     * Builds a multi-line log text with one line per extra. The notification id and the connection
     * flag are read with their typed getters, and the custom extra is expanded into one line per
     * JSON field, so {"a":"1","b":"2"} yields lines ending in [a - 1] and [b - 2]. An empty extra
     * is skipped with a log note, and unparseable JSON is logged while the remaining keys are
     * still printed.
     */
    private static String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Logger.i(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    Logger.e(TAG, "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.get(key));
            }
        }
        return sb.toString();
    }
}
