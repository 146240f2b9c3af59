/*
 * Value type for a calendar day with months numbered 1 to 12; the Calendar-based constructor adds
 * 1 to Calendar's 0-based month. Equality and hashing use only year, month and day, so dates built
 * separately match in equals and as HashMap keys. The string forms pad each field to a fixed
 * width.
 */
package com.galtelor.onlinecourse.view.widget.calendar.model;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Locale;

/**
 * A day of the calendar (month 1 to 12); toString() gives the "yyyy-MM-dd" key of the mark data.
 */
public class CalendarDate implements Serializable {
    /**
     * The fields are public and mutable, and equals and hashCode read them, so a date in use as a
     * map key must not be changed.
     */
    public int year;
    public int month;
    public int day;

    public CalendarDate() {
        // With no arguments the date is today in the device's default time zone.
        this(Calendar.getInstance());
    }

    public CalendarDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    private CalendarDate(Calendar c) {
        this(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
    }

    /** "yyyy-MM" */
    public String getYYYYMM() {
        // Locale.US keeps ASCII digits whatever the device language, so keys built on any device
        // match.
        return String.format(Locale.US, "%04d-%02d", year, month);
    }

    /** "yyyy.MM.dd" */
    public String toStringFormatTypeTwo() {
        return String.format(Locale.US, "%04d.%02d.%02d", year, month, day);
    }

    /** "yyyy-MM-dd" */
    @Override
    public String toString() {
        return String.format(Locale.US, "%04d-%02d-%02d", year, month, day);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CalendarDate)) return false;
        CalendarDate other = (CalendarDate) o;
        return year == other.year && month == other.month && day == other.day;
    }

    @Override
    public int hashCode() {
        // For valid days this is the yyyyMMdd digits read as one number, so distinct valid dates
        // never collide and equal dates always hash alike.
        return (year * 100 + month) * 100 + day;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }
}
