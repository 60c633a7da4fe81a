/*
 * Holds one constant, _all = 0, which convertBrIdToString maps back to "_all".
 */
package com.altenex.wallet;

public class BR {
  public static final int _all = 0;
}
