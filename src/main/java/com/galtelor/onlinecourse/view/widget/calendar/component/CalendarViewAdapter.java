/*
 * Feeds a ViewPager an endless run of month or week pages built from three reused CalendarViews.
 * Each position maps to a seed date counted from an anchor, baseDate at basePosition, so a page's
 * content depends only on its distance from the anchor. Switching mode, jumping to a date or going
 * back to today moves the anchor to the page in front and rebuilds the pages. Taps from any page
 * come back through onDayTapped, which moves the shared selection and tells the listener.
 */
package com.galtelor.onlinecourse.view.widget.calendar.component;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.galtelor.onlinecourse.view.widget.Utils;
import com.galtelor.onlinecourse.view.widget.calendar.interf.IDayRenderer;
import com.galtelor.onlinecourse.view.widget.calendar.interf.OnSelectDateListener;
import com.galtelor.onlinecourse.view.widget.calendar.model.CalendarDate;
import com.galtelor.onlinecourse.view.widget.calendar.view.CalendarView;
import com.galtelor.onlinecourse.view.widget.calendar.view.Day;
import com.galtelor.onlinecourse.view.widget.calendar.view.MonthPager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

/**
 * The pages of a MonthPager: three calendar pages reused as the user moves through months (or
 * weeks). Keeps the selected day, which starts as today.
 */
public class CalendarViewAdapter extends PagerAdapter {

    public interface OnCalendarTypeChanged {
        void onCalendarTypeChanged(CalendarAttr.CalendarType type);
    }

    /**
     * Position p always uses calendars.get(p % 3), so three neighbouring positions never share a
     * view.
     */
    private final ArrayList<CalendarView> calendars = new ArrayList<>();
    private final CalendarAttr attr = new CalendarAttr();
    private final OnSelectDateListener onSelectDateListener;
    private OnCalendarTypeChanged onCalendarTypeChangedListener;
    /**
     * One selection serves all pages, so a selected day also shows as selected where it appears on
     * a neighbouring page.
     */
    private CalendarDate selectedDate = new CalendarDate();
    /** the page basePosition shows the month (week) of baseDate */
    private CalendarDate baseDate = new CalendarDate();
    private int basePosition = MonthPager.CURRENT_DAY_INDEX;
    /**
     * Set by setPrimaryItem; until the pager calls it, it equals basePosition.
     */
    private int currentPosition = MonthPager.CURRENT_DAY_INDEX;

    public CalendarViewAdapter(Context context, OnSelectDateListener onSelectDateListener,
                               CalendarAttr.WeekArrayType weekArrayType, IDayRenderer dayView) {
        this(context, onSelectDateListener, weekArrayType, dayView, CalendarAttr.CalendarType.MONTH, 6);
    }

    /** rowCount: rows a month page is laid out for (the pages show as many as the month needs). */
    public CalendarViewAdapter(Context context, OnSelectDateListener onSelectDateListener,
                               CalendarAttr.WeekArrayType weekArrayType, IDayRenderer dayView,
                               CalendarAttr.CalendarType calendarType, int rowCount) {
        this.onSelectDateListener = onSelectDateListener;
        attr.setWeekArrayType(weekArrayType);
        attr.setCalendarType(calendarType);
        for (int i = 0; i < 3; i++) {
            // Each page needs its own renderer: the first page takes the one passed in and the
            // others get copies.
            calendars.add(new CalendarView(context, attr, i == 0 ? dayView : dayView.copy(), this::onDayTapped));
        }
    }

    private void onDayTapped(CalendarView calendarView, Day day) {
        // The selection moves on every page before the listener runs, so a listener that reads the
        // pages already sees the new day.
        selectedDate = day.getDate();
        invalidateCurrentCalendar();
        if (onSelectDateListener != null) {
            onSelectDateListener.onSelectDate(day.getDate());
            // Only month pages report a greyed day from the month before or after, so the screen
            // can page there; week pages never do.
            if (attr.getCalendarType() == CalendarAttr.CalendarType.MONTH) {
                if (day.getState() == State.PAST_MONTH) {
                    onSelectDateListener.onSelectOtherMonth(-1);
                } else if (day.getState() == State.NEXT_MONTH) {
                    onSelectDateListener.onSelectOtherMonth(1);
                }
            }
        }
    }

    @Override
    public int getCount() {
        // An effectively endless count lets the user page both ways from the anchor position.
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // A view reused for a new position may still sit in the pager under its old position, so
        // it is detached first.
        CalendarView calendar = calendars.get(position % calendars.size());
        if (calendar.getParent() instanceof ViewGroup) {
            ((ViewGroup) calendar.getParent()).removeView(calendar);
        }
        // The tag records which position the view now shows; destroyItem, currentCalendar and
        // rebuildPages rely on it.
        calendar.setTag(position);
        calendar.showDate(seedFor(position), selectedDate);
        container.addView(calendar);
        return calendar;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        View view = (View) object;
        // If the view was already reused for another position, its tag no longer matches, and
        // removing it would take away that newer page.
        if (Integer.valueOf(position).equals(view.getTag()) && view.getParent() == container) {
            container.removeView(view);
        }
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        currentPosition = position;
    }

    /** The date a page is built from: its month's (week's) day. */
    private CalendarDate seedFor(int position) {
        Calendar c = Calendar.getInstance();
        c.clear();
        // Months are 1-based in CalendarDate and 0-based in Calendar, hence the -1 here and the +1
        // on the way out.
        c.set(baseDate.year, baseDate.month - 1, baseDate.day);
        if (attr.getCalendarType() == CalendarAttr.CalendarType.MONTH) {
            // Month pages are seeded with the 1st: from an anchor on the 15th, position
            // basePosition + 2 gives the 1st of the month two later.
            c.set(Calendar.DAY_OF_MONTH, 1);
            c.add(Calendar.MONTH, position - basePosition);
        } else {
            // Week pages step seven days per position; CalendarView then moves the seed back to
            // the start of its week.
            c.add(Calendar.DAY_OF_MONTH, 7 * (position - basePosition));
        }
        return new CalendarDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
    }

    private CalendarView currentCalendar() {
        CalendarView calendar = calendars.get(currentPosition % calendars.size());
        if (!Integer.valueOf(currentPosition).equals(calendar.getTag())) {
            // not laid out yet (asked right after setAdapter): build the page for the position now
            calendar.setTag(currentPosition);
            calendar.showDate(seedFor(currentPosition), selectedDate);
        }
        return calendar;
    }

    private void rebuildPages() {
        for (CalendarView calendar : calendars) {
            Object tag = calendar.getTag();
            // Pages never instantiated have no tag and are built when instantiateItem first asks
            // for them.
            if (tag instanceof Integer) {
                calendar.showDate(seedFor((Integer) tag), selectedDate);
            }
        }
    }

    public ArrayList<CalendarView> getPagers() {
        return calendars;
    }

    /** Redraws the pages, e.g. after the mark or on/off data changed. */
    public void invalidateCurrentCalendar() {
        // Only day states are recomputed and the pages' dates stay; the redraw also lets renderers
        // that read the mark data while drawing pick up new marks.
        for (CalendarView calendar : calendars) {
            calendar.updateSelected(selectedDate);
        }
    }

    public void setMarkData(HashMap<String, String> markData) {
        // The map goes into the static Utils store, which every calendar shares.
        Utils.setMarkData(markData);
        invalidateCurrentCalendar();
    }

    public void setOnCalendarTypeChangedListener(OnCalendarTypeChanged listener) {
        this.onCalendarTypeChangedListener = listener;
    }

    public CalendarAttr.CalendarType getCalendarType() {
        return attr.getCalendarType();
    }

    /** Whole months, showing the month of the page shown now. */
    public void switchToMonth() {
        if (attr.getCalendarType() == CalendarAttr.CalendarType.MONTH) {
            return;
        }
        // The seed of the page in front becomes the anchor, so month mode opens on the month
        // containing that seed.
        baseDate = currentCalendar().getSeedDate();
        basePosition = currentPosition;
        attr.setCalendarType(CalendarAttr.CalendarType.MONTH);
        rebuildPages();
        if (onCalendarTypeChangedListener != null) {
            onCalendarTypeChangedListener.onCalendarTypeChanged(CalendarAttr.CalendarType.MONTH);
        }
    }

    /** One week a page, starting from row rowIndex of the month shown now. */
    public void switchToWeek(int rowIndex) {
        if (attr.getCalendarType() == CalendarAttr.CalendarType.WEEK) {
            return;
        }
        CalendarView current = currentCalendar();
        // rowIndex is clamped to the page's rows: 9 on a five-row page becomes 4, and a negative
        // index becomes 0.
        int row = Math.max(0, Math.min(rowIndex, current.getRowCount() - 1));
        // The first cell of that row anchors the week pages, so the week in front is the chosen
        // row even when that cell is a day of the month before.
        baseDate = current.getRowCount() > 0 ? current.getDay(row, 0).getDate() : current.getSeedDate();
        // Anchoring at the current position keeps the pager where it is; only the pages' content
        // changes.
        basePosition = currentPosition;
        attr.setCalendarType(CalendarAttr.CalendarType.WEEK);
        rebuildPages();
        if (onCalendarTypeChangedListener != null) {
            onCalendarTypeChangedListener.onCalendarTypeChanged(CalendarAttr.CalendarType.WEEK);
        }
    }

    /** Selects date and shows its month (week) on the page shown now. */
    public void notifyDataChanged(CalendarDate date) {
        selectedDate = date;
        baseDate = date;
        // The page in front becomes the anchor, so it shows the date's month or week without the
        // pager moving.
        basePosition = currentPosition;
        rebuildPages();
    }

    public void backToToday() {
        notifyDataChanged(new CalendarDate());
    }

    /** First day of the page shown now. */
    public CalendarDate getFirstVisibleDate() {
        return currentCalendar().getFirstDate();
    }

    /** Last day of the page shown now. */
    public CalendarDate getLastVisibleDate() {
        return currentCalendar().getLastDate();
    }
}
