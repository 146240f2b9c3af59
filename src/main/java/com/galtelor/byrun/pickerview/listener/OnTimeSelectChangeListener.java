/*
 * TimePickerView calls it after any wheel settles, with the date built from all six wheels.
 */
package com.galtelor.byrun.pickerview.listener;

import java.util.Date;

/**
 * The date and time each time a wheel comes to rest, before any confirmation.
 */
public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
