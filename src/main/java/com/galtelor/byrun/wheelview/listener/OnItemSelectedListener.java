/*
 * WheelView calls it only on settling after a drag or fling, never from setCurrentItem.
 */
package com.galtelor.byrun.wheelview.listener;

/**
 * The wheel came to rest on index.
 */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
