/*
 * Lombok-generated data holder for one calendar day, with its date parts and flags for today,
 * events and current month.
 */
package com.galtelor.onlinecourse.module_me.my;

import java.util.Calendar;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class DayEntity {

    private int dayOfMonth;
    private boolean isToday;
    private boolean hasEvent;
    private int dayOfWeek;
    private boolean isCurrentMonth;
    private int month;
    private int year;
    private Calendar date;
}
