/*
 * Receives each batch of incoming messages; registered through DggIM.observeReceiveMessage.
 */
package com.altenex.dggim;

import com.altenex.dggim.msg.DggIMMessage;

import java.util.List;

public interface ReceiveMsgObserver {

    void onEvent(List<DggIMMessage> messageList);
}
