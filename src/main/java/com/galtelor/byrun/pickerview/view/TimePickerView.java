/*
 * Keeps six numeric wheels showing a date between start and end. The year wheel's index is the
 * offset from the start year, and the month and day wheels begin at the earliest value allowed for
 * the selected year and month. fillMonths and fillDays rebuild those two adapters, remembering
 * their first values so that the previous choice can be carried over. setDate positions the wheels
 * from the top down, refreshMonthAndDay runs after a year or month settles, and every settle
 * reports the date to the change listener.
 */
package com.galtelor.byrun.pickerview.view;

import android.view.View;

import com.galtelor.byrun.pickerview.configure.PickerOptions;
import com.galtelor.byrun.wheelview.adapter.NumericWheelAdapter;
import com.galtelor.byrun.wheelview.view.WheelView;
import com.galtelor.onlinecourse.R;

import java.util.Calendar;
import java.util.Date;

/**
 * Year, month, day, hour, minute and second wheels (those the type shows), kept inside the
 * start and end dates; the day wheel follows the month's length.
 */
public class TimePickerView extends BasePickerView {

    /**
     * Used when the options do not give a valid start and end pair.
     */
    private static final int DEFAULT_START_YEAR = 1900;
    private static final int DEFAULT_END_YEAR = 2100;

    private final WheelView wvYear;
    private final WheelView wvMonth;
    private final WheelView wvDay;
    private final WheelView wvHour;
    private final WheelView wvMinute;
    private final WheelView wvSecond;
    private final Calendar start;
    private final Calendar end;
    private int filledFirstMonth;
    private int filledFirstDay;

    public TimePickerView(PickerOptions options) {
        super(options);
        initViews(R.layout.pickerview_time);
        wvYear = contentView.findViewById(R.id.year);
        wvMonth = contentView.findViewById(R.id.month);
        wvDay = contentView.findViewById(R.id.day);
        wvHour = contentView.findViewById(R.id.hour);
        wvMinute = contentView.findViewById(R.id.min);
        wvSecond = contentView.findViewById(R.id.second);

        start = Calendar.getInstance();
        start.set(DEFAULT_START_YEAR, Calendar.JANUARY, 1, 0, 0, 0);
        end = Calendar.getInstance();
        end.set(DEFAULT_END_YEAR, Calendar.DECEMBER, 31, 23, 59, 59);
        // Both bounds are taken only as a pair, and only when start is not after end; otherwise
        // the defaults stay.
        if (options.startDate != null && options.endDate != null && !options.startDate.after(options.endDate)) {
            // Copied by millis into the picker's own Calendars, so later changes to the option
            // Calendars do not move the range.
            start.setTimeInMillis(options.startDate.getTimeInMillis());
            end.setTimeInMillis(options.endDate.getTimeInMillis());
        }

        WheelView[] wheels = {wvYear, wvMonth, wvDay, wvHour, wvMinute, wvSecond};
        // labels[i] is the unit text for wheels[i], so the two arrays must stay in the same order.
        String[] labels = {"年", "月", "日", "时", "分", "秒"};
        for (int i = 0; i < wheels.length; i++) {
            if (wheels[i] == null) {
                continue;
            }
            styleWheel(wheels[i]);
            wheels[i].setCyclic(options.cyclic);
            wheels[i].setLabel(labels[i]);
            boolean shown = options.timeType == null || i >= options.timeType.length || options.timeType[i];
            wheels[i].setVisibility(shown ? View.VISIBLE : View.GONE);
        }
        // These ranges never depend on start or end, so each index equals its value; for example,
        // index 7 on the minute wheel means 07.
        wvHour.setAdapter(new NumericWheelAdapter(0, 23));
        wvMinute.setAdapter(new NumericWheelAdapter(0, 59));
        wvSecond.setAdapter(new NumericWheelAdapter(0, 59));
        // Index 0 is the start year; for example, a 1900 to 2100 range gives 201 items.
        wvYear.setAdapter(new NumericWheelAdapter(start.get(Calendar.YEAR), end.get(Calendar.YEAR)));

        // The initial date is cloned and pulled into the range first; for example, a date after
        // end shows end.
        Calendar date = options.date != null ? (Calendar) options.date.clone() : Calendar.getInstance();
        if (date.before(start)) {
            date = (Calendar) start.clone();
        } else if (date.after(end)) {
            date = (Calendar) end.clone();
        }
        setDate(date);

        // A new year or month can change which months and days are allowed, so those wheels are
        // rebuilt before the change is reported.
        wvYear.setOnItemSelectedListener(index -> {
            refreshMonthAndDay();
            notifyChange();
        });
        wvMonth.setOnItemSelectedListener(index -> {
            refreshMonthAndDay();
            notifyChange();
        });
        wvDay.setOnItemSelectedListener(index -> notifyChange());
        wvHour.setOnItemSelectedListener(index -> notifyChange());
        wvMinute.setOnItemSelectedListener(index -> notifyChange());
        wvSecond.setOnItemSelectedListener(index -> notifyChange());
    }

    /** Shows the given date (inside the range). */
    public void setDate(Calendar date) {
        // Order matters: firstMonth, firstDay and lastDay all read the wheels above them. The year
        // must therefore be set before the months are filled, and the month before the days.
        wvYear.setCurrentItem(date.get(Calendar.YEAR) - start.get(Calendar.YEAR));
        fillMonths();
        // The month index is the month number minus the first allowed month; for example, a range
        // starting in March of this year with a date in May gives 5 - 3 = 2.
        wvMonth.setCurrentItem(date.get(Calendar.MONTH) + 1 - firstMonth());
        fillDays();
        wvDay.setCurrentItem(date.get(Calendar.DAY_OF_MONTH) - firstDay());
        wvHour.setCurrentItem(date.get(Calendar.HOUR_OF_DAY));
        wvMinute.setCurrentItem(date.get(Calendar.MINUTE));
        wvSecond.setCurrentItem(date.get(Calendar.SECOND));
    }

    private int selectedYear() {
        return start.get(Calendar.YEAR) + wvYear.getCurrentItem();
    }

    private int firstMonth() {
        // Only the start year begins at start's month; every other year begins at 1.
        return selectedYear() == start.get(Calendar.YEAR) ? start.get(Calendar.MONTH) + 1 : 1;
    }

    private int lastMonth() {
        // Only the end year stops at end's month; every other year runs to 12.
        return selectedYear() == end.get(Calendar.YEAR) ? end.get(Calendar.MONTH) + 1 : 12;
    }

    private int selectedMonth() {
        // Gives the month number 1 to 12, counting from firstMonth for the selected year.
        return firstMonth() + wvMonth.getCurrentItem();
    }

    private int firstDay() {
        // Only the month in which the range starts begins at start's day; for example, a start on
        // the 15th gives 15 onward in that month.
        return selectedYear() == start.get(Calendar.YEAR) && selectedMonth() == start.get(Calendar.MONTH) + 1
                ? start.get(Calendar.DAY_OF_MONTH) : 1;
    }

    private int lastDay() {
        // The cleared Calendar set to day 1 of the selected month lets getActualMaximum give that
        // month's length, such as 29 for a leap-year February.
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(selectedYear(), selectedMonth() - 1, 1);
        int max = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        // In the end year's end month, the last day is end's day of month when that is smaller.
        if (selectedYear() == end.get(Calendar.YEAR) && selectedMonth() == end.get(Calendar.MONTH) + 1) {
            max = Math.min(max, end.get(Calendar.DAY_OF_MONTH));
        }
        return max;
    }

    private void fillMonths() {
        // Kept so that refreshMonthAndDay can recover the month shown under the old adapter after
        // the year wheel has already moved.
        filledFirstMonth = firstMonth();
        wvMonth.setAdapter(new NumericWheelAdapter(filledFirstMonth, lastMonth()));
    }

    private void fillDays() {
        filledFirstDay = firstDay();
        wvDay.setAdapter(new NumericWheelAdapter(filledFirstDay, lastDay()));
    }

    private void refreshMonthAndDay() {
        // Absolute month and day come from the old first values, because firstMonth and firstDay
        // already reflect the new year; for example, old first month 3 at index 2 is May.
        int month = filledFirstMonth + wvMonth.getCurrentItem();
        int day = filledFirstDay + wvDay.getCurrentItem();
        fillMonths();
        // Pulls the kept month into the new range. May with a new range of 6 to 12 gives index 0
        // (June), and May in a year ending in April gives April.
        wvMonth.setCurrentItem(Math.max(0, Math.min(month, lastMonth()) - firstMonth()));
        fillDays();
        // Same for the day; for example, day 31 moved into a 30-day month becomes 30.
        wvDay.setCurrentItem(Math.max(0, Math.min(day, lastDay()) - firstDay()));
    }

    /** The date the wheels show now. */
    public Date getSelectedDate() {
        Calendar c = Calendar.getInstance();
        c.clear();
        // Built on a cleared Calendar so that milliseconds are 0. The day is firstDay plus the
        // wheel index, mirroring how fillDays numbered the wheel.
        c.set(selectedYear(), selectedMonth() - 1, firstDay() + wvDay.getCurrentItem(),
                wvHour.getCurrentItem(), wvMinute.getCurrentItem(), wvSecond.getCurrentItem());
        return c.getTime();
    }

    private void notifyChange() {
        if (mPickerOptions.timeSelectChangeListener != null) {
            mPickerOptions.timeSelectChangeListener.onTimeSelectChanged(getSelectedDate());
        }
    }

    @Override
    public void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            // Uses the date the wheels show at confirm time, with the confirming view passed
            // through.
            mPickerOptions.timeSelectListener.onTimeSelect(getSelectedDate(), clickView);
        }
    }
}
