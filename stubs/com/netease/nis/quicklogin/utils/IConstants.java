/*
 * Stand-in for the NetEase QuickLogin SDK's IConstants (the carrier one-tap login services can't
 * be reached from this host): the operator types that QuickLogin#getOperatorType reports.
 */
package com.netease.nis.quicklogin.utils;

/**
 * Constants of the one-tap login SDK.
 */
public interface IConstants {

    /**
     * The carrier behind the device's SIM: China Mobile, China Telecom, China Unicom; only Wi-Fi;
     * or unknown (no SIM or an unknown carrier).
     */
    enum OperatorType {
        TYPE_CM, TYPE_CT, TYPE_CU, TYPE_WIFI, TYPE_UNKNOWN
    }
}
