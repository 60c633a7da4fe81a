/*
 * Stand-in for the AMap location SDK's AMapLocation (no AMap location service on this host): one
 * location result, which on this host is always a failure with its error code and text.
 */
package com.amap.api.location;

import android.location.Location;

/**
 * A location result: on success the place (city), otherwise an error code and its description.
 */
public class AMapLocation extends Location {

    /** Error code of a successful location. */
    public static final int LOCATION_SUCCESS = 0;
    /** Error code when neither Wi-Fi and cell information nor GPS could give a location. */
    public static final int ERROR_CODE_FAILURE_NOWIFIANDAP = 13;

    private String city = "";
    private int errorCode = LOCATION_SUCCESS;
    private String errorInfo = "success";

    public AMapLocation(String provider) {
        super(provider);
    }

    /**
     * The city of the location; empty when the location failed.
     */
    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }
}
