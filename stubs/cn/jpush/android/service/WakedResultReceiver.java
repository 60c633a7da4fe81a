/*
 * Stand-in for the JPush SDK's WakedResultReceiver (the JPush push service can't be reached from
 * this host): the receiver of "the app was woken by another app" notices, which it only logs.
 */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Receives wake-up notices of the push SDK.
 */
public class WakedResultReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("WakedResultReceiver", "woken, type=" + (intent == null ? 0 : intent.getIntExtra("type", 0)));
    }
}
