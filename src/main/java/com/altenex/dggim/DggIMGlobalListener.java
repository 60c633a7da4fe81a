/*
 * Receives global SDK events as an action code plus message text.
 */
package com.altenex.dggim;

public interface DggIMGlobalListener {
    void onEvent(int action, String message);
}
