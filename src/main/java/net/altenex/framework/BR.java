/*
 * Declares one int constant, _all, with the value 0.
 */
package net.altenex.framework;

public class BR {
    public static final int _all = 0;
}
