/*
 * Single-method callback receiving one string; BridgeHandler.handler takes one to reply through.
 */
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    public void onCallBack(String data);
}
