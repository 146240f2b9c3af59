/*
 * Maps index i to minValue + i over the inclusive range; for example, 1 to 12 has 12 items and
 * index 4 gives 5. A max below min gives 0 items, and a bad index returns minValue.
 */
package com.galtelor.byrun.wheelview.adapter;

/**
 * Wheel items minValue..maxValue.
 */
public class NumericWheelAdapter implements WheelAdapter<Integer> {

    private final int minValue;
    private final int maxValue;

    public NumericWheelAdapter(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public int getItemsCount() {
        return Math.max(0, maxValue - minValue + 1);
    }

    @Override
    public Integer getItem(int index) {
        return index >= 0 && index < getItemsCount() ? minValue + index : minValue;
    }

    @Override
    public int indexOf(Integer o) {
        return o == null ? -1 : o - minValue;
    }
}
