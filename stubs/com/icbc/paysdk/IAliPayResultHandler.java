/*
 * Stand-in for the ICBC pay SDK's IAliPayResultHandler (the ICBC/Alipay payment services can't be
 * reached from this host): receives the result code of an Alipay payment.
 */
package com.icbc.paysdk;

/**
 * Receives the result of a payment; "9000" is paid, "6001" cancelled, anything else failed.
 */
public interface IAliPayResultHandler {
    void onResp(String resultcode);
}
