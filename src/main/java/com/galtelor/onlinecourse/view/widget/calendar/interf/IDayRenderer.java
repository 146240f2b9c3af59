/*
 * Called by CalendarView: drawDay runs once per cell on each draw, with the cell's size already
 * set on the Day; copy gives the adapter a renderer for each extra page.
 */
package com.galtelor.onlinecourse.view.widget.calendar.interf;

import android.graphics.Canvas;

import com.galtelor.onlinecourse.view.widget.calendar.view.Day;

/**
 * Draws one day cell of a calendar page; each page draws with its own copy.
 */
public interface IDayRenderer {

    /** Brings the cell's views up to date with its day before it is drawn. */
    void refreshContent();

    void drawDay(Canvas canvas, Day day);

    IDayRenderer copy();
}
