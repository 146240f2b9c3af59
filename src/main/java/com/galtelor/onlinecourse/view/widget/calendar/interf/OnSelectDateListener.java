/*
 * Called by the calendar adapter on each tap: onSelectDate first, then, in month mode,
 * onSelectOtherMonth for a greyed day.
 */
package com.galtelor.onlinecourse.view.widget.calendar.interf;

import com.galtelor.onlinecourse.view.widget.calendar.model.CalendarDate;

/**
 * A tapped day: one of the month shown, or (offset -1 / 1) one of the month before or after.
 */
public interface OnSelectDateListener {

    void onSelectDate(CalendarDate date);

    void onSelectOtherMonth(int offset);
}
