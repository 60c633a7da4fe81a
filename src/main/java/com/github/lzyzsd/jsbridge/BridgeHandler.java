/*
 * Callback contract for handling a data string, answering through the supplied CallBackFunction.
 */
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {

    public void handler(String data, CallBackFunction function);
}
