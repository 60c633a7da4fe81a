/*
 * Holds only a no-argument constructor and an empty static SingleDialog method.
 */
package com.altenex.wallet.utils;

public class DialogUtils {
    public DialogUtils() {
    }

    public static void SingleDialog() {
    }
}
