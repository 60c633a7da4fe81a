/*
 * Reports the SDK initialization result: success, or failure with a message code.
 */
package com.altenex.dggim;

public interface DggIMInitCallback {

    void success();

    void failed(String msgCode);

}
