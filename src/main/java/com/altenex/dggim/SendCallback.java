/*
 * Reports a send result code with the message, and a reason on failure.
 */
package com.altenex.dggim;

import com.altenex.dggim.msg.DggIMMessage;

public interface SendCallback {

    void sendSuccess(int code, DggIMMessage dggMessage);

    void sendFailed(int code, DggIMMessage message, String reason);

}
