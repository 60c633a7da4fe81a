/*
 * Stand-in for the NetEase QuickLogin SDK's QuickLoginListener (the carrier one-tap login services
 * can't be reached from this host): the callbacks of number prefetch and token requests.
 */
package com.netease.nis.quicklogin.listener;

import org.json.JSONObject;

/**
 * Callbacks of the one-tap login SDK. YDToken is the SDK's own token for the request, or null
 * when none was issued.
 */
public interface QuickLoginListener {

    void onGetMobileNumberSuccess(String YDToken, String mobileNumber);

    void onGetMobileNumberError(String YDToken, String msg);

    void onGetTokenSuccess(String YDToken, String accessCode);

    void onGetTokenError(String YDToken, String msg);

    /**
     * Extra messages of the SDK; true when the listener consumed it.
     */
    boolean onExtendMsg(JSONObject jsonObject);
}
