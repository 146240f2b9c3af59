/*
 * Fills the sign-in day cell each time DayView draws it. It sets the number, colors and background
 * from the day's state, and shows or hides the marker from the mark data. It then calls DayView to
 * measure and lay out the result. copy() builds a fresh instance from the same layout resource.
 */
package com.galtelor.onlinecourse.view.widget.calendar.view;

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

/**
 * Sign-in calendar cell: the day number, with a marker on the days present in the mark data (the days signed in) and today's cell highlighted.
 */
public class SignInDayView extends DayView {

    /**
     * This is a final field set at construction, so every refresh compares against the same value.
     */
    private final CalendarDate today = new CalendarDate();
    private final RelativeLayout rl_day;
    private final TextView tv_day;
    private final ImageView iv_marker;

    public SignInDayView(Context context, int layoutResource) {
        super(context, layoutResource);
        rl_day = findViewById(R.id.rl_day);
        tv_day = findViewById(R.id.tv_day);
        iv_marker = findViewById(R.id.iv_marker);
    }

    @Override
    public void refreshContent() {
        CalendarDate date = day.getDate();
        State state = day.getState();
        tv_day.setText(String.valueOf(date.day));
        // SELECT or today takes precedence over the adjacent-month check, so today is highlighted
        // even when it is shown outside the current month's state.
        if (state == State.SELECT || date.equals(today)) {
            tv_day.setTextColor(ContextCompat.getColor(context, R.color.white));
            rl_day.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_today_sign));
        } else if (state == State.NEXT_MONTH || state == State.PAST_MONTH) {
            // Days belonging to the previous or next month get grey text on the unselected
            // background.
            tv_day.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
            rl_day.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_calendar_day_unselected));
        } else {
            tv_day.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
            rl_day.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_calendar_day_unselected));
        }
        // The key is date.toString(); a mark stored under any other format would never show here.
        iv_marker.setVisibility(Utils.loadMarkData().containsKey(date.toString()) ? VISIBLE : GONE);
        // This must run after the views are updated, because DayView measures the content as it
        // stands at this point.
        super.refreshContent();
    }

    @Override
    public IDayRenderer copy() {
        return new SignInDayView(context, layoutResource);
    }
}
