/*
 * Builds a CalendarViewAdapter on a bare activity with Sunday as the first day of the week. It
 * checks the range of days a month page shows and, after switchToWeek, the range of a single week
 * row; these are the ranges whose marks the page asks for.
 */
package com.galtelor.onlinecourse.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.galtelor.onlinecourse.view.widget.calendar.component.CalendarAttr;
import com.galtelor.onlinecourse.view.widget.calendar.component.CalendarViewAdapter;
import com.galtelor.onlinecourse.view.widget.calendar.model.CalendarDate;
import com.galtelor.onlinecourse.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The calendar pages of the timetable (Me4 tab 课表, module_me/my/MyTableTimeFragment): it asks the
 * server for the marked days from the first to the last day a page shows.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomViewMeasureTest {

    /**
     * Runs once per test instance, so each test gets a new host activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void monthPageRunsFromTheWeekOfTheFirstToTheWeekOfTheLast() {
        // WeekArrayType.Sunday makes every row start on a Sunday, which sets where the range
        // begins and ends.
        CalendarViewAdapter adapter = new CalendarViewAdapter(activity, null, CalendarAttr.WeekArrayType.Sunday,
                new SetStudyTimeView(activity, R.layout.set_study_day));
        // The month page is six Sunday-to-Saturday rows, 42 days in all. It runs from the Sunday
        // on or before the first day to the Saturday after the last.
        adapter.notifyDataChanged(new CalendarDate(2024, 3, 12));
        // March 2024 begins on a Friday and ends on a Sunday: the marks are asked for this range
        assertEquals("2024-02-25", adapter.getFirstVisibleDate().toString());
        assertEquals("2024-04-06", adapter.getLastVisibleDate().toString());
        // Rows start at the first visible Sunday and step by seven days, so index 2 is the third
        // row, starting fourteen days after the first visible day.
        adapter.switchToWeek(2);
        assertEquals("2024-03-10", adapter.getFirstVisibleDate().toString());
        assertEquals("2024-03-16", adapter.getLastVisibleDate().toString());
    }
}
