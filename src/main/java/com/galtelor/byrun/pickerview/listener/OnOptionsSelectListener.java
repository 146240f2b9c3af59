/*
 * Hidden or absent wheels report 0; v is the confirming view, or null if none was recorded.
 */
package com.galtelor.byrun.pickerview.listener;

import android.view.View;

/**
 * The confirmed positions of the one to three option wheels.
 */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
