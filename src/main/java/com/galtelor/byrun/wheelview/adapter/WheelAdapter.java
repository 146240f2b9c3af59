/*
 * WheelView reads it by index to count, measure and draw items.
 */
package com.galtelor.byrun.wheelview.adapter;

/**
 * The items of a wheel.
 */
public interface WheelAdapter<T> {

    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
