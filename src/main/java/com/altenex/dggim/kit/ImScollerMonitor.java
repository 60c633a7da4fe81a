/*
 * One callback with no arguments; implementers must supply any state they need themselves.
 */
package com.altenex.dggim.kit;

public interface ImScollerMonitor {

    void imScollerMonitor();
}
