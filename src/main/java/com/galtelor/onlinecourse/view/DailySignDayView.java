/*
 * Draws one day cell of a calendar. refreshContent picks the text colour and background: today's
 * style first, then a grey style for days outside the shown month, otherwise the normal style. It
 * then shows the sign marker when isSigned finds a matching record, and finally lets DayView
 * finish the refresh. copy() builds a new cell that shares the same record list.
 */
package com.galtelor.onlinecourse.view;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.beans.DailySignCalendarBean;
import com.galtelor.onlinecourse.view.widget.calendar.component.State;
import com.galtelor.onlinecourse.view.widget.calendar.interf.IDayRenderer;
import com.galtelor.onlinecourse.view.widget.calendar.model.CalendarDate;
import com.galtelor.onlinecourse.view.widget.calendar.view.DayView;

import java.util.List;

/**
 * Day cell of the daily-sign poster calendar: the day number, today highlighted, and a marker on
 * the days the server's sign records (dateStr "yyyy-MM-dd", isSigned 1) mark as signed. A null
 * record list marks no day.
 */
public class DailySignDayView extends DayView {

    /**
     * Built once when the cell is made; refreshContent compares every day it draws with this
     * value.
     */
    private final CalendarDate today = new CalendarDate();
    private final List<DailySignCalendarBean.DataBean.SignMonthBean> signDatas;
    private final RelativeLayout rl_day;
    private final TextView tv_day;
    private final ImageView iv_marker;

    public DailySignDayView(Context context, int layoutResource,
                            List<DailySignCalendarBean.DataBean.SignMonthBean> signDatas) {
        super(context, layoutResource);
        this.signDatas = signDatas;
        rl_day = findViewById(R.id.rl_day);
        tv_day = findViewById(R.id.tv_day);
        iv_marker = findViewById(R.id.iv_marker);
    }

    @Override
    public void refreshContent() {
        CalendarDate date = day.getDate();
        State state = day.getState();
        tv_day.setText(String.valueOf(date.day));
        // The today test comes first, so today keeps its highlight even when it falls in another
        // month's part of the grid.
        if (date.equals(today)) {
            tv_day.setTextColor(ContextCompat.getColor(context, R.color.white));
            rl_day.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_today_sign));
        } else if (state == State.NEXT_MONTH || state == State.PAST_MONTH) {
            tv_day.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
            rl_day.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_calendar_day_unselected));
        } else {
            tv_day.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
            rl_day.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_calendar_day_unselected));
        }
        // The marker is set apart from the colour branch, so signed days in another month are
        // marked too.
        iv_marker.setVisibility(isSigned(date) ? VISIBLE : GONE);
        super.refreshContent();
    }

    private boolean isSigned(CalendarDate date) {
        if (signDatas == null) {
            return false;
        }
        // The match is plain string equality between the date's toString and the record's dateStr,
        // so both must use the same form.
        String key = date.toString();
        for (DailySignCalendarBean.DataBean.SignMonthBean bean : signDatas) {
            // Null entries and records whose isSigned is not 1 are skipped; the first match wins,
            // so duplicate records do no harm.
            if (bean != null && bean.getIsSigned() == 1 && key.equals(bean.getDateStr())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public IDayRenderer copy() {
        // The copy keeps the same list reference, so every copied cell reads the same records.
        return new DailySignDayView(context, layoutResource, signDatas);
    }
}
