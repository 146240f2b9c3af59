/*
 * Renders one calendar day cell, setting its number, background and marker dot from the current
 * day's date and state each time refreshContent runs. refreshContent applies the today label, then
 * the state styling, then the marker, and renderMarker runs renderToday again. As a result, a
 * selected cell for today ends with the "今" label and today background. copy builds another cell
 * from the same context and layout resource, so each day can get its own renderer.
 */
package com.galtelor.onlinecourse.module_me.my.view;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.view.widget.Utils;
import com.galtelor.onlinecourse.view.widget.calendar.component.State;
import com.galtelor.onlinecourse.view.widget.calendar.interf.IDayRenderer;
import com.galtelor.onlinecourse.view.widget.calendar.model.CalendarDate;
import com.galtelor.onlinecourse.view.widget.calendar.view.DayView;

public class LiveDayView extends DayView {

    /**
     * Built once with the no-argument CalendarDate constructor when the view is created, and
     * compared by equals in renderToday.
     */
    private final CalendarDate today = new CalendarDate();
    RelativeLayout rl_day;
    TextView tv_day;
    ImageView iv_marker;

    public LiveDayView(Context context, int layoutResource) {
        super(context, layoutResource);
        // The layout resource must contain rl_day, tv_day and iv_marker, or these fields stay null
        // and every render call fails.
        rl_day= (RelativeLayout)findViewById(R.id.rl_day);
        tv_day= (TextView)findViewById(R.id.tv_day);
        iv_marker= (ImageView)findViewById(R.id.iv_marker);
    }

    @Override
    public void refreshContent() {
        // Order matters: renderSelect overwrites the color and background that renderToday set,
        // and renderMarker re-applies renderToday last so today's styling wins.
        renderToday(day.getDate());
        renderSelect(day.getState());
        renderMarker(day.getDate(),day.getState());

        super.refreshContent();
    }
    private void renderMarker(CalendarDate date, State state) {
        // The dot shows only when the date's string form is a key in the map from
        // Utils.loadMarkData, which is reloaded on every refresh.
        if (Utils.loadMarkData().containsKey(date.toString())) {
            iv_marker.setVisibility(VISIBLE);
        } else {
            iv_marker.setVisibility(GONE);
        }
        // Re-run after the marker so a selected today keeps the "今" label and today background.
        renderToday(day.getDate());
    }
    private void renderSelect(State state) {
        // SELECT gives white text on the today-sign background, days of the next or past month get
        // grey text, and all other states get dark text, both of the last two on the unselected
        // shape.
        if (state == State.SELECT) {
            tv_day.setTextColor(ContextCompat.getColor(context,R.color.white));
            rl_day.setBackground(ContextCompat.getDrawable(context,R.drawable.bg_today_sign));

        } else if (state==State.NEXT_MONTH||state==State.PAST_MONTH) {
            tv_day.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
            rl_day.setBackground(ContextCompat.getDrawable(context,R.drawable.shape_calendar_day_unselected));
        } else {
            tv_day.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
            rl_day.setBackground(ContextCompat.getDrawable(context,R.drawable.shape_calendar_day_unselected));
        }
    }

    private void renderToday(CalendarDate date) {
        // A null date leaves the cell's text as it was.
        if (date != null) {
            // Today shows "今" only while selected; an unselected today, like any other date, shows
            // its day number.
            if (date.equals(today) && day.getState() == State.SELECT) {
                tv_day.setText("今");
                tv_day.setTextColor(ContextCompat.getColor(context,R.color.white));
                rl_day.setBackground(ContextCompat.getDrawable(context,R.drawable.bg_today_sign));

            } else {
                tv_day.setText(String.valueOf(date.day));
                }
        }
    }

    @Override
    public IDayRenderer copy() {
        // Returns a new view rather than this one, so copies share no child views.
        return new LiveDayView(context, layoutResource);
    }
}
