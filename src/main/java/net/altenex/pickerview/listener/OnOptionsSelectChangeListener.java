/*
 * Scroll callback reporting a picker's three option indices as they change.
 */
package net.altenex.pickerview.listener;

/**
 * 选择器滚动监听
 */

public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int option2, int options3);
}
