/*
 * Receives a message once it is read; registered through DggIM.observeMsgReaded.
 */
package com.altenex.dggim;

import com.altenex.dggim.msg.DggIMMessage;

public interface MsgReadedObserver {

    void onEvent(DggIMMessage message);
}
