package com.altenex.phonenumberlogin;

/**
 * Reason passed to DggPhoneNumberLoginCallback.error.
 */
public enum LoginErrorStatus {
    ERROR_PREFETCH, //预取号错误
    ERROR_LOGIN,    //授权登录错误
    ERROR_ONLY_WIFI,//仅wifi联网
    ERROR_UNKNOWN   //未知错误
}
