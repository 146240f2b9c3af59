/*
 * Draws one day cell of a course-plan calendar from two shared maps in Utils: the mark map decides
 * whether the day shows as picked, and the click-able map decides whether an unpicked day is dark
 * or grey. refreshContent sets the label, colour and backgrounds, then hands over to DayView.
 */
package com.galtelor.onlinecourse.study.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.view.widget.Utils;
import com.galtelor.onlinecourse.view.widget.calendar.interf.IDayRenderer;
import com.galtelor.onlinecourse.view.widget.calendar.model.CalendarDate;
import com.galtelor.onlinecourse.view.widget.calendar.view.DayView;

/**
 * Course-plan calendar cell: only the plan's study days (the click-able data) can be picked and
 * show in dark text, other days in grey; a picked day (marked "0" in the mark data, keyed
 * "yyyy-MM-dd") shows on the selected background in white; today shows "今".
 */
public class CourseDayView extends DayView {

    /**
     * Built once per cell and compared with each bound date through equals to choose the "今"
     * label.
     */
    private final CalendarDate today = new CalendarDate();
    private final TextView dateTv;
    private final View selectedBackground;
    private final View todayBackground;

    public CourseDayView(Context context, int layoutResource) {
        super(context, layoutResource);
        dateTv = findViewById(R.id.date);
        selectedBackground = findViewById(R.id.selected_background);
        todayBackground = findViewById(R.id.today_background);
    }

    @Override
    public void refreshContent() {
        CalendarDate date = day.getDate();
        // The same key looks up both maps.
        String key = date.toString();
        dateTv.setText(date.equals(today) ? "今" : String.valueOf(date.day));
        // The today background is always hidden; today differs only in its label.
        todayBackground.setVisibility(GONE);
        // The picked mark wins over the click-able check, so a picked day is white whether or not
        // it is click-able.
        if ("0".equals(Utils.loadMarkData().get(key))) {
            selectedBackground.setVisibility(VISIBLE);
            dateTv.setTextColor(Color.WHITE);
        } else {
            selectedBackground.setVisibility(GONE);
            // Any day missing from the click-able map is drawn grey.
            dateTv.setTextColor(Utils.loadClickAbleData().get(key) == null
                    ? Color.parseColor("#FFBBBBBB") : Color.parseColor("#FF333333"));
        }
        // Called after this cell's own settings, so DayView's refresh runs on the updated views.
        super.refreshContent();
    }

    @Override
    public IDayRenderer copy() {
        // Returns a new cell on the same context and layout; no date or state from this cell is
        // carried over.
        return new CourseDayView(context, layoutResource);
    }
}
