/*
 * Reports the index of the wheel item selected after scrolling.
 */
package net.altenex.pickerview.wheelview.listener;

/**
 * 滚轮选中后的listener
 */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
