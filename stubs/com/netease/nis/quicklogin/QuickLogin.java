/*
 * Stand-in for the NetEase QuickLogin SDK's QuickLogin (the carrier one-tap login services can't
 * be reached from this host). The operator type is read from the SIM's operator code; with no SIM
 * it is TYPE_UNKNOWN. A number prefetch or a one-pass token request needs the carrier's gateway
 * over cellular data, which this host doesn't have: both answer with an error through their
 * listener, on the main thread. No auth page is ever shown, so the UI configs are only kept.
 */
package com.netease.nis.quicklogin;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.netease.nis.quicklogin.helper.CMLoginUiConfig;
import com.netease.nis.quicklogin.helper.CULoginUiConfig;
import com.netease.nis.quicklogin.listener.QuickLoginListenerWrapper;
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener;
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;
import com.netease.nis.quicklogin.utils.IConstants;

/**
 * One-tap login through the carrier of the device's SIM.
 */
public class QuickLogin {

    private static QuickLogin instance;

    private final String businessId;
    private CMLoginUiConfig cmLoginUiConfig;
    private CULoginUiConfig cuLoginUiConfig;

    private QuickLogin(String businessId) {
        this.businessId = businessId;
    }

    /**
     * The one instance; the first call's business id is kept.
     */
    public static synchronized QuickLogin getInstance(Context context, String businessId) {
        if (instance == null) {
            instance = new QuickLogin(businessId);
        }
        return instance;
    }

    /**
     * The carrier of the SIM, from its MCC+MNC code; TYPE_UNKNOWN without a SIM or for another
     * carrier.
     */
    public IConstants.OperatorType getOperatorType(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = telephonyManager == null ? null : telephonyManager.getSimOperator();
        if (operator == null) {
            return IConstants.OperatorType.TYPE_UNKNOWN;
        }
        switch (operator) {
            case "46000":
            case "46002":
            case "46004":
            case "46007":
            case "46008":
                return IConstants.OperatorType.TYPE_CM;
            case "46001":
            case "46006":
            case "46009":
                return IConstants.OperatorType.TYPE_CU;
            case "46003":
            case "46005":
            case "46011":
                return IConstants.OperatorType.TYPE_CT;
            default:
                return IConstants.OperatorType.TYPE_UNKNOWN;
        }
    }

    /**
     * Keeps the China Mobile auth page's look; no auth page is shown on this host.
     */
    public void setCMLoginUiConfig(CMLoginUiConfig config) {
        this.cmLoginUiConfig = config;
    }

    /**
     * Keeps the China Unicom auth page's look; no auth page is shown on this host.
     */
    public void setCULoginUiConfig(CULoginUiConfig config) {
        this.cuLoginUiConfig = config;
    }

    /**
     * Asks the carrier's gateway for the masked number. Unreachable here, so the listener gets
     * onGetMobileNumberError on the main thread.
     */
    public void prefetchMobileNumber(QuickLoginPreMobileListener listener) {
        new QuickLoginListenerWrapper(listener)
                .onGetMobileNumberError(null, "预取号失败：无可用的运营商数据网络（businessId=" + businessId + "）");
    }

    /**
     * Asks the carrier's gateway for the login token. Unreachable here, so the listener gets
     * onGetTokenError on the main thread.
     */
    public void onePass(QuickLoginTokenListener listener) {
        new QuickLoginListenerWrapper(listener)
                .onGetTokenError(null, "获取token失败：无可用的运营商数据网络（businessId=" + businessId + "）");
    }
}
