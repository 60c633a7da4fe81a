/*
 * Lets password dialog configs report their kind through getType, returning TYPE_DOUBLE or
 * TYPE_SINGE.
 */
package com.altenex.wallet.utils;

public interface PassWordConfig {
    public static final String TYPE_DOUBLE = "double";
    public static final String TYPE_SINGE = "singe";

    public String getType();
}
