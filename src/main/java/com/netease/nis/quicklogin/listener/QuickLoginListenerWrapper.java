/*
 * Wraps a QuickLoginListener and reposts each of the four mobile-number and token callbacks onto
 * the main looper. It does this through one Handler shared by all instances, so the wrapped
 * listener runs on the main thread whatever thread reported the result. onExtendMsg is not
 * forwarded.
 */
package com.netease.nis.quicklogin.listener;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

// Forwards listener callbacks to the main thread
public class QuickLoginListenerWrapper implements QuickLoginListener {
    /**
     * Bound to the main looper when the class loads, so creating it does not depend on the calling
     * thread's looper.
     */
    private static Handler sMainHandler = new Handler(Looper.getMainLooper());
    QuickLoginListener mBase;

    public QuickLoginListenerWrapper(QuickLoginListener base) {
        mBase = base;
    }

    /**
     * The parameters are final so the Runnable can capture them. This method returns before mBase
     * runs.
     */
    @Override
    public void onGetMobileNumberSuccess(final String YDToken, final String mobileNumber) {
        sMainHandler.post(new Runnable() {
            @Override
            public void run() {
                mBase.onGetMobileNumberSuccess(YDToken, mobileNumber);
            }
        });
    }

    @Override
    public void onGetMobileNumberError(final String YDToken, final String msg) {
        sMainHandler.post(new Runnable() {
            @Override
            public void run() {
                mBase.onGetMobileNumberError(YDToken, msg);
            }
        });
    }

    @Override
    public void onGetTokenSuccess(final String YDToken, final String accessCode) {
        sMainHandler.post(new Runnable() {
            @Override
            public void run() {
                mBase.onGetTokenSuccess(YDToken, accessCode);
            }
        });
    }

    @Override
    public void onGetTokenError(final String YDToken, final String msg) {
        sMainHandler.post(new Runnable() {
            @Override
            public void run() {
                mBase.onGetTokenError(YDToken, msg);
            }
        });
    }

    /**
     * Answers false at once on the calling thread, and mBase never receives this message.
     */
    @Override
    public boolean onExtendMsg(JSONObject jsonObject) {
        return false;
    }
}
