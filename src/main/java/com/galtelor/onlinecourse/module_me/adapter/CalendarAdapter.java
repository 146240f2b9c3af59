/*
 * Builds a scrollable calendar in which each outer item is one week or one month, and each item
 * holds its own RecyclerView of day cells driven by a fresh CalendarDaysAdapter. A position is an
 * offset from INITIAL_POSITION, measured from currentCalendar. So position 1000 shows the period
 * containing currentCalendar, 999 the one before it and 1001 the one after. setWeekMode and
 * setCurrentCalendar both rebind every item. Day taps from every inner adapter go to the one
 * OnDateSelectedListener given to the constructor.
 */
package com.galtelor.onlinecourse.module_me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_me.my.DayEntity;
import com.galtelor.onlinecourse.util.LogUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class CalendarAdapter extends RecyclerView.Adapter<CalendarAdapter.CalendarViewHolder> {
    /**
     * The middle of the 2001 positions from getItemCount. Position minus this value is how many
     * weeks or months to move from currentCalendar.
     */
    public static final int INITIAL_POSITION = 1000;
    private final Context context;
    private final OnDateSelectedListener listener;
    /**
     * Read on every bind, so switching it rebuilds the day grids as 7-day rows or 42-cell month
     * grids.
     */
    private boolean isWeekMode;
    /**
     * The reference date for every position. It is stored as given, and onBindViewHolder works
     * only on clones of it.
     */
    private Calendar currentCalendar;

    public CalendarAdapter(Context context, boolean isWeekMode, OnDateSelectedListener listener) {
        this.context = context;
        this.isWeekMode = isWeekMode;
        this.currentCalendar = Calendar.getInstance(); // 获取当前日期
        this.listener = listener;
    }

    public void setWeekMode(boolean isWeekMode) {
        this.isWeekMode = isWeekMode;
        notifyDataSetChanged();
    }

    public void setCurrentCalendar(Calendar currentCalendar) {
        this.currentCalendar = currentCalendar;
        notifyDataSetChanged();
    }

    @Override
    public CalendarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_item_calendar_list, parent, false);
        return new CalendarViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CalendarViewHolder holder, int position) {
        // 计算基于当前日期向前或向后跳转若干月或周
        Calendar displayCalendar = (Calendar) currentCalendar.clone();
        // Because a clone is used, currentCalendar itself never moves. For example, at position
        // 998 in month mode, add(MONTH, -2) moves the copy two months back, and Calendar rolls the
        // year over when needed.
        if (isWeekMode) {
            // For example, position 1003 moves three weeks ahead on the same weekday; bindWeek
            // then walks back to that week's first day.
            displayCalendar.add(Calendar.WEEK_OF_YEAR, position - INITIAL_POSITION);
            holder.bindWeek(displayCalendar, listener);
        } else {
            displayCalendar.add(Calendar.MONTH, position - INITIAL_POSITION);
            holder.bindMonth(displayCalendar, listener);
        }
    }

    @Override
    public int getItemCount() {
        // 以 INITIAL_POSITION 为中心，前后各 1000 项
        return 2001;
    }

    public interface OnDateSelectedListener {
        void onDateSelected(DayEntity day);
    }

    /**
     * Each bind builds a new day list, inner adapter and GridLayoutManager. A day tapped inside
     * the inner adapter is therefore forgotten when this item is rebound, and the default
     * selection is applied again.
     */
    static class CalendarViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView rvDays;

        public CalendarViewHolder(View itemView) {
            super(itemView);
            rvDays = itemView.findViewById(R.id.rv_days);
        }

        public void bindWeek(Calendar calendar, OnDateSelectedListener listener) {
            // 设置周模式UI并填充一周的日期
            SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日", Locale.getDefault());

            // Steps a copy back one day at a time until it reaches the calendar's own first day of
            // week, which comes from its locale. For example, with Monday first, a Thursday moves
            // back three days.
            Calendar calendarStart2 = (Calendar) calendar.clone();
            LogUtil.e("currentSelectedDayOfWeek2=" + calendarStart2.get(Calendar.DAY_OF_WEEK));
            int startOfWeek = calendarStart2.getFirstDayOfWeek();
            // 确保从一周的第一天开始
            while (calendarStart2.get(Calendar.DAY_OF_WEEK) != startOfWeek) {
                calendarStart2.add(Calendar.DATE, -1);
            }
            String startDay = sdf.format(calendarStart2.getTime());

            Calendar calendarEnd2 = (Calendar) calendarStart2.clone();
            calendarEnd2.add(Calendar.DATE, 6);
            String endDay = sdf.format(calendarEnd2.getTime());

            setupWeekDays(calendarStart2,  listener);
        }

        public void bindMonth(Calendar calendar, OnDateSelectedListener listener) {
            // 设置月模式UI并填充一月的日期
            setupMonthDays(calendar, listener);
        }

        /**
         * Makes seven consecutive DayEntity items from the given week start. All are flagged as
         * current-month, so no week-mode day gets the out-of-month text color.
         */
        private void setupWeekDays(Calendar calendar, OnDateSelectedListener listener) {
            // 逻辑来填充一周的日期的View
            List<DayEntity> daysOfWeek = new ArrayList<>();
            Calendar today = Calendar.getInstance();
            Calendar calendarStart2 = (Calendar) calendar.clone();
            for (int i = 0; i < 7; i++) {  // 假定通过循环建立了7天
                // dayCalendar is a fresh clone and the entity gets a further clone, so advancing
                // calendarStart2 never moves dates already stored.
                Calendar dayCalendar = (Calendar) calendarStart2.clone();

                boolean isToday = isSameDay(dayCalendar, today);
                boolean hasEvent = hasEventsOnDate(dayCalendar);
                daysOfWeek.add(new DayEntity(
                        dayCalendar.get(Calendar.DATE),
                        isToday, hasEvent, dayCalendar.get(Calendar.DAY_OF_WEEK),
                        true, dayCalendar.get(Calendar.MONTH), dayCalendar.get(Calendar.YEAR),
                        (Calendar) dayCalendar.clone()));  // 需要独立控制
                calendarStart2.add(Calendar.DATE, 1);
            }
            CalendarDaysAdapter daysAdapter = new CalendarDaysAdapter(itemView.getContext(), true, daysOfWeek);
            // Forwards inner taps to the outer listener, which is checked for null at tap time.
            daysAdapter.setListener(day -> {
                if (listener != null) {
                    listener.onDateSelected(day);
                }
            });
            // Preselects today only when it falls in this week; otherwise no cell starts selected.
            for (int i = 0; i < daysOfWeek.size(); i++) {
                if (daysOfWeek.get(i).isToday()) {
                    daysAdapter.setSelectedPosition(i);
                    break;
                }
            }
            rvDays.setAdapter(daysAdapter);
            rvDays.setLayoutManager(new GridLayoutManager(itemView.getContext(), 7));
        }

        /**
         * Fills a fixed 6 × 7 = 42-cell grid with weeks starting on Monday. The grid holds the
         * trailing days of the previous month, every day of this month, and then the first days of
         * the next month.
         */
        private void setupMonthDays(Calendar calendar, OnDateSelectedListener listener) {
            // 逻辑来决定月份天数以及如何填充这个月的日期
            List<DayEntity> daysOfMonth = new ArrayList<>();
            Calendar tempCalendar = (Calendar) calendar.clone();
            tempCalendar.set(Calendar.DAY_OF_MONTH, 1);  // 确保从月的第一天开始

            int maxDaysInMonth = tempCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            // getFirstDayOfWeek maps Monday to 1 through Sunday to 7. Subtracting 1 gives how many
            // cells before the 1st belong to the previous month: 0 for a Monday start and 6 for a
            // Sunday start.
            int firstDayOfMonthWeekday = getFirstDayOfWeek(tempCalendar) - 1;
            if (firstDayOfMonthWeekday < 0) {
                firstDayOfMonthWeekday = 6;
            }

            // 添加上个月的未填充日期
            Calendar previousMonth = (Calendar) tempCalendar.clone();
            previousMonth.add(Calendar.MONTH, -1);
            int prevMonthMaxDay = previousMonth.getActualMaximum(Calendar.DAY_OF_MONTH);
            // Example: a month starting on Wednesday has offset 2; if the previous month has 30
            // days, this loop adds its 29th and 30th.
            for (int i = prevMonthMaxDay - firstDayOfMonthWeekday + 1; i <= prevMonthMaxDay; i++) {
                Calendar pastDay = (Calendar) previousMonth.clone();
                pastDay.set(Calendar.DAY_OF_MONTH, i);
                daysOfMonth.add(createDayItem(pastDay, false, false, false));
            }

            // 添加当前月的所有日期
            Calendar today = Calendar.getInstance();
            for (int i = 1; i <= maxDaysInMonth; i++) {
                Calendar dayCalendar = (Calendar) tempCalendar.clone();
                dayCalendar.set(Calendar.DAY_OF_MONTH, i);
                daysOfMonth.add(createDayItem(dayCalendar, true, isSameDay(dayCalendar, today),
                        hasEventsOnDate(dayCalendar)));
            }

            // 添加下个月的未填充日期
            int totalSlots = 6 * 7;  // 通常月历中有最多6周显示
            // Fills the rest of the 42 cells. For example, 31 days starting on Wednesday use 2 +
            // 31 = 33 cells, leaving 9 days of the next month. The most ever used is 31 + 6 = 37,
            // so this count is not negative.
            int nextMonthDays = totalSlots - (maxDaysInMonth + firstDayOfMonthWeekday);
            Calendar nextMonth = (Calendar) tempCalendar.clone();
            nextMonth.add(Calendar.MONTH, 1);
            for (int i = 1; i <= nextMonthDays; i++) {
                Calendar futureDay = (Calendar) nextMonth.clone();
                futureDay.set(Calendar.DAY_OF_MONTH, i);
                daysOfMonth.add(createDayItem(futureDay, false, false, false));
            }

            CalendarDaysAdapter daysAdapter = new CalendarDaysAdapter(itemView.getContext(), false,
                    daysOfMonth);
            daysAdapter.setListener(day -> {
                if (listener != null) {
                    listener.onDateSelected(day);
                }
            });
            // In the current month, today's index is its date plus the leading offset minus 1. For
            // example, the 15th with offset 2 lands at index 16, after 2 previous-month cells and
            // the 1st through 14th.
            if (isSameMonth(calendar, today)) {
                daysAdapter.setSelectedPosition(today.get(Calendar.DATE) + firstDayOfMonthWeekday -1);
            }
            rvDays.setAdapter(daysAdapter);
            rvDays.setLayoutManager(new GridLayoutManager(itemView.getContext(), 7)); // 布局管理器
        }

        /**
         * Stores the calendar passed in without copying it; each caller passes a fresh clone per
         * day.
         */
        private DayEntity createDayItem(Calendar calendar, boolean isCurrentMonth,
                                        boolean isToday, boolean hasEvent) {
            return new DayEntity(
                    calendar.get(Calendar.DATE),
                    isToday,
                    hasEvent,
                    calendar.get(Calendar.DAY_OF_WEEK),
                    isCurrentMonth,
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.YEAR),
                    calendar
            );
        }

        /**
         * Returns the weekday of the given date on a Monday-based scale, turning Calendar's Sunday
         * = 1 … Saturday = 7 into Monday = 1 … Sunday = 7.
         */
        private int getFirstDayOfWeek(Calendar calendar) {
            int weekday = calendar.get(Calendar.DAY_OF_WEEK);
            return weekday == 1 ? 7 : weekday - 1;  // 将周日设为周期的第7天
        }

        /**
         * Compares the year as well, so the same month in another year does not match.
         */
        private boolean isSameMonth(Calendar calendar1, Calendar calendar2) {
            return calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR) &&
                    calendar1.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH);
        }

        private boolean isSameDay(Calendar calendar1, Calendar calendar2) {
            return calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR) &&
                    calendar1.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH) &&
                    calendar1.get(Calendar.DATE) == calendar2.get(Calendar.DATE);
        }

        // 假设方法以检索某个日期是否有标记事件
        private boolean hasEventsOnDate(Calendar dayCalendar) {
            // 查询逻辑
            return false;  // 占位返回
        }
    }
}
