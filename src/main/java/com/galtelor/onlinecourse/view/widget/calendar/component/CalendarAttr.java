/*
 * Holds a calendar's two display settings. The adapter creates one instance and passes it to all
 * its pages, so changing the type there changes how every page lays out the next time it is
 * rebuilt.
 */
package com.galtelor.onlinecourse.view.widget.calendar.component;

/**
 * How a calendar is shown: a week row or the whole month, weeks starting on Sunday or Monday.
 */
public class CalendarAttr {

    public enum WeekArrayType {
        Sunday, Monday
    }

    public enum CalendarType {
        WEEK, MONTH
    }

    private WeekArrayType weekArrayType = WeekArrayType.Sunday;
    private CalendarType calendarType = CalendarType.MONTH;

    public WeekArrayType getWeekArrayType() {
        return weekArrayType;
    }

    public void setWeekArrayType(WeekArrayType weekArrayType) {
        this.weekArrayType = weekArrayType;
    }

    public CalendarType getCalendarType() {
        return calendarType;
    }

    public void setCalendarType(CalendarType calendarType) {
        this.calendarType = calendarType;
    }
}
