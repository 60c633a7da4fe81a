/*
 * Maps row positions to consecutive integers starting at minValue, for a picker wheel: getItem
 * adds the index to minValue and indexOf subtracts it back, both checked against getItemsCount.
 */
package net.altenex.pickerview.wheelview.adapter;

/**
 * The whole numbers from minValue to maxValue, both included.
 */
public class NumericWheelAdapter implements WheelAdapter<Integer> {

    private final int minValue;
    private final int maxValue;

    public NumericWheelAdapter(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public Integer getItem(int index) {
        if (index >= 0 && index < getItemsCount()) {
            return minValue + index;
        }
        // An index outside the rows yields 0 rather than an exception.
        return 0;
    }

    @Override
    public int getItemsCount() {
        // Counts both ends, e.g. 1 to 12 gives 12; a maxValue below minValue gives 0 instead of a
        // negative count.
        return Math.max(0, maxValue - minValue + 1);
    }

    @Override
    public int indexOf(Integer o) {
        int index = o - minValue;
        return index >= 0 && index < getItemsCount() ? index : -1;
    }

    public int getMinValue() {
        return minValue;
    }
}
