/*
 * Tracks the download of a message's content: errors, progress with percent, and the finished
 * message.
 */
package com.altenex.dggim;

import com.altenex.dggim.msg.DggIMMessage;

public interface DggIMMessageTransCallback {

    void onError(String errorMsg);

    void onProgress(long cur, long total, int percent);

    void onComplete(DggIMMessage message);

}
