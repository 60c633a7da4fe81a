/*
 * Stand-in for the ICBC pay SDK's AliPayAPI (the ICBC/Alipay payment services and the Alipay app
 * can't be reached from this host). A payment never goes through here: doAliPay hands an unpaid
 * result back to the app's result page, <package>.alipay.AliPayEntryActivity, under the intent
 * extra "resultCode"; handleIntent passes the intent's result code (unpaid when absent) to the
 * handler. Only an intent that a test builds itself can carry the paid code "9000".
 */
package com.icbc.paysdk;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

import com.icbc.paysdk.model.ThirdPayReq;

/**
 * Starts Alipay payments through ICBC and reads their results.
 */
public class AliPayAPI {

    private static final String EXTRA_RESULT_CODE = "resultCode";
    /** Alipay's "order payment failed" code. */
    private static final String CODE_FAILED = "4000";

    private static AliPayAPI instance;

    private AliPayAPI() {
    }

    public static synchronized AliPayAPI getInstance() {
        if (instance == null) {
            instance = new AliPayAPI();
        }
        return instance;
    }

    /**
     * Starts the payment of req. Without Alipay the payment fails, and the app's result page is
     * opened with the failure code.
     */
    public void doAliPay(Activity activity, ThirdPayReq req) {
        String packageName = activity.getPackageName();
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(packageName, packageName + ".alipay.AliPayEntryActivity"));
        intent.putExtra(EXTRA_RESULT_CODE, CODE_FAILED);
        activity.startActivity(intent);
    }

    /**
     * Passes the result code carried by intent to handler; an intent without one counts as failed.
     */
    public void handleIntent(Intent intent, IAliPayResultHandler handler) {
        String code = intent == null ? null : intent.getStringExtra(EXTRA_RESULT_CODE);
        handler.onResp(code == null ? CODE_FAILED : code);
    }
}
