package net.altenex.pickerview.wheelview.adapter;

/**
 * 滚轮适配器
 */

public interface WheelAdapter<T> {

    // Get Item by index
    T getItem(int index);

    // Count
    int getItemsCount();

    // Index by object
    int indexOf(T o);
}
