/*
 * Builds and draws one page of day cells and turns taps into day callbacks. showDate lays out the
 * grid from a seed date using the shared CalendarAttr: a whole month padded to full weeks, or the
 * one week that holds the seed. Each Day records its date, row, column and a state measured
 * against the seed's month and the selection. onDraw hands every Day to the page's renderer, and
 * onTouchEvent maps a tap point back to a Day.
 */
package com.galtelor.onlinecourse.view.widget.calendar.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.galtelor.onlinecourse.view.widget.calendar.component.CalendarAttr;
import com.galtelor.onlinecourse.view.widget.calendar.component.State;
import com.galtelor.onlinecourse.view.widget.calendar.interf.IDayRenderer;
import com.galtelor.onlinecourse.view.widget.calendar.model.CalendarDate;

import java.util.Calendar;

/**
 * One calendar page: the weeks of a month (or one week), seven day cells a row, each drawn by
 * the day renderer. A tap on a cell is passed to the adapter.
 */
public class CalendarView extends View {

    /** Told which day was tapped. */
    public interface OnDayTapListener {
        void onDayTapped(CalendarView calendarView, Day day);
    }

    private final CalendarAttr attr;
    private final IDayRenderer renderer;
    private final OnDayTapListener tapListener;
    /**
     * Movement below this distance counts as a tap; anything more is left to the pager as a swipe.
     */
    private final int touchSlop;
    private CalendarDate seedDate = new CalendarDate();
    /**
     * There are zero rows until showDate runs, and drawing, taps and getFirstDate/getLastDate
     * check for that case.
     */
    private Day[][] weeks = new Day[0][7];
    private float downX;
    private float downY;

    public CalendarView(Context context, CalendarAttr attr, IDayRenderer renderer, OnDayTapListener tapListener) {
        super(context);
        this.attr = attr;
        this.renderer = renderer;
        this.tapListener = tapListener;
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** The date this page was built from: a day of its month (week). */
    public CalendarDate getSeedDate() {
        return seedDate;
    }

    /** Rebuilds the page for seed, with selected marked. */
    public void showDate(CalendarDate seed, CalendarDate selected) {
        seedDate = seed;
        Calendar start = toCalendar(seed);
        int firstDayOfWeek = attr.getWeekArrayType() == CalendarAttr.WeekArrayType.Monday
                ? Calendar.MONDAY : Calendar.SUNDAY;
        int rows;
        if (attr.getCalendarType() == CalendarAttr.CalendarType.MONTH) {
            start.set(Calendar.DAY_OF_MONTH, 1);
            // This counts the blank cells before the 1st: with Monday weeks and the 1st on a
            // Sunday, (1 - 2 + 7) % 7 = 6.
            int offset = (start.get(Calendar.DAY_OF_WEEK) - firstDayOfWeek + 7) % 7;
            int days = start.getActualMaximum(Calendar.DAY_OF_MONTH);
            // Rows round up to whole weeks: 6 leading cells and 31 days give (6 + 31 + 6) / 7 = 6
            // rows, and a 28-day month starting on the first weekday fills exactly 4.
            rows = (offset + days + 6) / 7;
            // The grid starts on its first cell, which is a day of the month before whenever
            // offset is above 0.
            start.add(Calendar.DAY_OF_MONTH, -offset);
        } else {
            int offset = (start.get(Calendar.DAY_OF_WEEK) - firstDayOfWeek + 7) % 7;
            // Week mode moves back to the week's first day, so any seed within the week gives the
            // same row.
            start.add(Calendar.DAY_OF_MONTH, -offset);
            rows = 1;
        }
        weeks = new Day[rows][7];
        for (int row = 0; row < rows; row++) {
            for (int col = 0; col < 7; col++) {
                CalendarDate date = new CalendarDate(start.get(Calendar.YEAR), start.get(Calendar.MONTH) + 1,
                        start.get(Calendar.DAY_OF_MONTH));
                weeks[row][col] = new Day(stateOf(date, selected), date, row, col);
                // Calendar.add rolls over month and year ends, so trailing cells run into the next
                // month.
                start.add(Calendar.DAY_OF_MONTH, 1);
            }
        }
        invalidate();
    }

    /** Re-marks the selected day. */
    public void updateSelected(CalendarDate selected) {
        for (Day[] week : weeks) {
            for (Day day : week) {
                day.setState(stateOf(day.getDate(), selected));
            }
        }
        invalidate();
    }

    private State stateOf(CalendarDate date, CalendarDate selected) {
        // The selected day wins over the month states, so a selected greyed day is drawn as
        // selected.
        if (date.equals(selected)) {
            return State.SELECT;
        }
        // Months are compared as one number, year * 12 + month, so December of one year comes
        // before January of the next.
        int month = date.year * 12 + date.month;
        int seedMonth = seedDate.year * 12 + seedDate.month;
        if (month < seedMonth) {
            return State.PAST_MONTH;
        } else if (month > seedMonth) {
            return State.NEXT_MONTH;
        }
        return State.CURRENT_MONTH;
    }

    private static Calendar toCalendar(CalendarDate date) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(date.year, date.month - 1, date.day);
        return c;
    }

    public int getRowCount() {
        return weeks.length;
    }

    /** The day at row and column (0-based). */
    public Day getDay(int row, int col) {
        return weeks[row][col];
    }

    public CalendarDate getFirstDate() {
        return weeks.length == 0 ? seedDate : weeks[0][0].getDate();
    }

    public CalendarDate getLastDate() {
        return weeks.length == 0 ? seedDate : weeks[weeks.length - 1][6].getDate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (weeks.length == 0 || renderer == null) {
            return;
        }
        // Integer division can leave a few pixels unused: a 1000 px wide page gets 142 px cells
        // and 6 px to spare.
        int cellWidth = getWidth() / 7;
        int cellHeight = getHeight() / weeks.length;
        for (Day[] week : weeks) {
            for (Day day : week) {
                // One renderer draws every cell of the page, so each cell's size is set on its Day
                // before the call.
                day.cellWidth = cellWidth;
                day.cellHeight = cellHeight;
                renderer.drawDay(canvas, day);
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                // Claiming the down event is what makes the view receive the matching up event.
                return true;
            case MotionEvent.ACTION_UP:
                // Both axes must stay within the slop, and the grid and view must have a size, so
                // the divisions and array indexes below stay valid.
                if (Math.abs(event.getX() - downX) < touchSlop && Math.abs(event.getY() - downY) < touchSlop
                        && weeks.length > 0 && getWidth() > 0 && getHeight() > 0) {
                    // The down point picks the cell, and min keeps a touch on the far edge inside
                    // the grid: on a 700 px wide page, x = 700 gives 7, which is clamped to 6.
                    int col = Math.min(6, (int) (downX / (getWidth() / 7f)));
                    int row = Math.min(weeks.length - 1, (int) (downY / ((float) getHeight() / weeks.length)));
                    if (tapListener != null) {
                        tapListener.onDayTapped(this, weeks[row][col]);
                    }
                    // Goes through the click machinery so accessibility services and any click
                    // listener see the tap.
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
