/*
 * Reports conversation creation: a code with the new id, or a reason.
 */
package com.altenex.dggim;

public interface CreateConversationCallback {

    void createSuccess(int code, String conversationId);

    void createFailed(int code, String reason);

}
