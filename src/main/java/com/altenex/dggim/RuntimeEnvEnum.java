/*
 * Runtime environments the config can select through DggIMConfig.setRuntimeEnv.
 */
package com.altenex.dggim;

public enum RuntimeEnvEnum {

    D_DEV,
    T_TEST,
    Y_PRE,
    P_PRO,
}
