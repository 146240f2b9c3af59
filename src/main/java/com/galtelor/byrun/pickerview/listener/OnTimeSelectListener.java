/*
 * Gets the wheels' date at confirm time and the confirming view.
 */
package com.galtelor.byrun.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * The confirmed date and time.
 */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
