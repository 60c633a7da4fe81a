/*
 * Argument-free notification that a time selection changed while the picker scrolls.
 */
package net.altenex.pickerview.listener;

/**
 * 选择器滚动监听
 */

public interface ISelectTimeCallback {
    void onTimeSelectChanged();
}
