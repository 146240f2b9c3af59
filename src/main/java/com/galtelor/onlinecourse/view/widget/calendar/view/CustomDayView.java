/*
 * Fills a cell layout with one day's number, backgrounds and marker, and can copy itself so each
 * calendar page gets its own instance. refreshContent decides everything from the Day's state,
 * today's date and the shared mark data, then hands over to DayView.
 */
package com.galtelor.onlinecourse.view.widget.calendar.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.view.widget.Utils;
import com.galtelor.onlinecourse.view.widget.calendar.component.State;
import com.galtelor.onlinecourse.view.widget.calendar.interf.IDayRenderer;
import com.galtelor.onlinecourse.view.widget.calendar.model.CalendarDate;

/**
 * Question-book calendar cell: the day number, a dot under the days that have entries (the mark
 * data, keyed "yyyy-MM-dd"), the selected day on a filled background; days of the months around
 * are greyed.
 */
public class CustomDayView extends DayView {

    /**
     * Today is fixed when the cell is created and compared with each day it shows.
     */
    private final CalendarDate today = new CalendarDate();
    private final TextView dateTv;
    private final View marker;
    private final View selectedBackground;
    private final View todayBackground;

    public CustomDayView(Context context, int layoutResource) {
        super(context, layoutResource);
        dateTv = findViewById(R.id.date);
        marker = findViewById(R.id.maker);
        selectedBackground = findViewById(R.id.selected_background);
        todayBackground = findViewById(R.id.today_background);
    }

    @Override
    public void refreshContent() {
        CalendarDate date = day.getDate();
        State state = day.getState();
        dateTv.setText(String.valueOf(date.day));
        selectedBackground.setVisibility(state == State.SELECT ? VISIBLE : GONE);
        // The today background shows only on an unselected today, so the two backgrounds never
        // show together.
        todayBackground.setVisibility(state != State.SELECT && date.equals(today) ? VISIBLE : GONE);
        // Selected text is white so it reads on the filled background; days of the months around
        // take the greyed colour, and the rest take the normal one.
        if (state == State.SELECT) {
            dateTv.setTextColor(Color.WHITE);
        } else if (state == State.PAST_MONTH || state == State.NEXT_MONTH) {
            dateTv.setTextColor(Color.parseColor("#FFBBBBBB"));
        } else {
            dateTv.setTextColor(Color.parseColor("#FF333333"));
        }
        // The mark data is read on every refresh, so new marks show on the next redraw without the
        // pages being rebuilt.
        marker.setVisibility(Utils.loadMarkData().containsKey(date.toString()) ? VISIBLE : GONE);
        super.refreshContent();
    }

    @Override
    public IDayRenderer copy() {
        // A fresh view is inflated from the same layout, so pages never share child views.
        return new CustomDayView(context, layoutResource);
    }
}
