/*
 * Lists six constants naming the states a switched layout can show.
 */
package com.altenex.switchlayout;

/**
 * 切换布局状态
 */

public enum Status{
    NORMAL,
    LOADING,
    EMPTY,
    ERROR,
    NETWORK,
    CUSTOM;

}
