/*
 * Holds one calendar cell: the date and state can be swapped when a page is refilled, while the
 * row and column stay fixed from construction.
 */
package com.galtelor.onlinecourse.view.widget.calendar.view;

import com.galtelor.onlinecourse.view.widget.calendar.component.State;
import com.galtelor.onlinecourse.view.widget.calendar.model.CalendarDate;

/**
 * One cell of a calendar page: its date, its state, where it sits and how big a cell is.
 */
public class Day {

    private State state;
    private CalendarDate date;
    private final int posRow;
    private final int posCol;
    /**
     * The cell size has no setter here; DayView reads both values to size the drawn view and to
     * offset it by column and row.
     */
    int cellWidth;
    int cellHeight;

    public Day(State state, CalendarDate date, int posRow, int posCol) {
        this.state = state;
        this.date = date;
        this.posRow = posRow;
        this.posCol = posCol;
    }

    public State getState() {
        return state;
    }

    public void setState(State state) {
        this.state = state;
    }

    public CalendarDate getDate() {
        return date;
    }

    public void setDate(CalendarDate date) {
        this.date = date;
    }

    public int getPosRow() {
        return posRow;
    }

    public int getPosCol() {
        return posCol;
    }
}
