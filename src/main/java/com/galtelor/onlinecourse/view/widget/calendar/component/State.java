/*
 * Computed per cell by CalendarView; SELECT takes priority over the month states.
 */
package com.galtelor.onlinecourse.view.widget.calendar.component;

/**
 * A day cell of the calendar: in the month shown, in the month before or after, or the selected day.
 */
public enum State {
    CURRENT_MONTH, PAST_MONTH, NEXT_MONTH, SELECT
}
