/*
 * Adds a one-hour event with a ten-minute alert to the device calendar through the calendar
 * content provider. addCalendarEvent first gets a calendar id from checkAndAddCalendarAccount,
 * which returns the first calendar on the device or, if there is none, inserts a local calendar as
 * a sync adapter and queries again. The event and then its reminder are inserted in that order,
 * because the reminder needs the new event's id. Failures end the method early without reporting
 * to the caller.
 */
package com.galtelor.onlinecourse.util;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.CalendarContract;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

public class CalendarReminderUtils {

    private static String CALENDARS_NAME = "1998课堂";
    private static String CALENDARS_ACCOUNT_NAME = "reminder@example.com";
    private static String CALENDARS_ACCOUNT_TYPE = "com.galtelor.onlinecourse";
    private static String CALENDARS_DISPLAY_NAME = "1998课堂";

    private static String CALANDER_URL = "content://com.android.calendar/calendars";
    private static String CALANDER_EVENT_URL = "content://com.android.calendar/events";
    private static String CALANDER_REMIDER_URL = "content://com.android.calendar/reminders";

    /**
     * 3,600,000 ms, added to the start time to get the event's end.
     */
    private static Long ONE_HOUR = 60 * 60 * 1000L;

    /**
     * 检查是否已经添加了日历账户，存在则返回第一个账户的id，否则返回-1
     *
     * @param context 上下文
     * @return 获取查询账户的id
     */
    public static int checkCalendarAccount(Context context) {
        // No selection is passed, so any calendar on the device counts, not only one added by this
        // class; a null cursor or no rows gives -1.
        Cursor cursor = context.getContentResolver().query(Uri.parse(CALANDER_URL), null, null, null, null);
        try {
            if (cursor == null) {//查询返回空值
                return -1;
            }
            int count = cursor.getCount();
            if (count > 0) { //存在现有账户，取第一个账户的id返回
                cursor.moveToFirst();
                // The id column is read as int, which callers compare against 0.
                return cursor.getInt(cursor.getColumnIndex(CalendarContract.Calendars._ID));
            } else {
                return -1;
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * 添加日历账户，账户创建成功则返回账户id，否则返回-1
     *
     * @param context 上下文
     * @return 返回账户id
     */
    public static long addCalendarAccount(Context context) {
        TimeZone timeZone = TimeZone.getDefault();
        ContentValues value = new ContentValues();
        value.put(CalendarContract.Calendars.NAME, CALENDARS_NAME);

        value.put(CalendarContract.Calendars.ACCOUNT_NAME, CALENDARS_ACCOUNT_NAME);
        value.put(CalendarContract.Calendars.ACCOUNT_TYPE, CALENDARS_ACCOUNT_TYPE);
        value.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, CALENDARS_DISPLAY_NAME);
        value.put(CalendarContract.Calendars.VISIBLE, 1);
        value.put(CalendarContract.Calendars.CALENDAR_COLOR, Color.BLUE);
        value.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        value.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        value.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, timeZone.getID());
        value.put(CalendarContract.Calendars.OWNER_ACCOUNT, CALENDARS_ACCOUNT_NAME);
        value.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0);

        Uri calendarUri = Uri.parse(CALANDER_URL);
        // Inserting a calendar requires acting as a sync adapter with the account name and type in
        // the query, which these parameters supply.
        calendarUri = calendarUri.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, CALENDARS_ACCOUNT_NAME)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CALENDARS_ACCOUNT_TYPE)
                .build();

        Uri result = context.getContentResolver().insert(calendarUri, value);
        // The new row's id comes from the last path segment of the returned uri; a null uri means
        // the insert failed.
        return result == null ? -1 : ContentUris.parseId(result);
    }

    /**
     * 检查是否存在现有账户，不存在则先添加一个日历账户，成功则返回账户id，否则返回-1
     */
    private static int checkAndAddCalendarAccount(Context context) {
        int oldId = checkCalendarAccount(context);
        if (oldId >= 0) {
            return oldId;
        } else {
            long addId = addCalendarAccount(context);
            if (addId >= 0) {
                // The inserted id is not returned directly; the calendar list is queried again and
                // its first row is used.
                return checkCalendarAccount(context);
            } else {
                return -1;
            }
        }
    }

    public static void addCalendarEvent(Context context, String title, String description, String reminderTime) {
        int calId = checkAndAddCalendarAccount(context); //获取日历账户的id
        if (calId < 0) { //获取账户id失败直接返回，添加日历事件失败
            return;
        }
        //添加日历事件
        ContentValues event = new ContentValues();
        event.put("title", title);
        event.put("description", description);
        event.put("calendar_id", calId); //插入账户的id
        try {
            // The text must match yyyy-MM-dd HH:mm:ss and is read in the device's default time
            // zone; a mismatch throws ParseException, which the catch below turns into a silent
            // return. E.g. a start at 09:00:00 gives an end at 10:00:00.
            long start = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(reminderTime).getTime();

            Calendar mCalendar = Calendar.getInstance();
            mCalendar.setTimeInMillis(start);//设置开始时间
            start = mCalendar.getTime().getTime();
            mCalendar.setTimeInMillis(start + ONE_HOUR);//设置终止时间，开始时间加一小时
            long end = mCalendar.getTime().getTime();
            event.put(CalendarContract.Events.DTSTART, start);
            event.put(CalendarContract.Events.DTEND, end);
            event.put(CalendarContract.Events.HAS_ALARM, 1);//设置有闹钟提醒
            // Start and end are absolute milliseconds; the zone id stored with the event is fixed,
            // independent of the zone used for parsing above.
            event.put(CalendarContract.Events.EVENT_TIMEZONE, "Asia/Shanghai");  //这个是时区
            Uri newEvent = context.getContentResolver().insert(Uri.parse(CALANDER_EVENT_URL), event); //这里就正式把事件添加到系统日历了， 同时会返回一个uri
            if (newEvent == null) { //添加日历事件失败直接返回
                return;
            }
            //事件提醒的设定
            ContentValues values = new ContentValues();
            // Links the reminder to the event just inserted, using the id parsed from its uri.
            values.put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(newEvent));
            values.put(CalendarContract.Reminders.MINUTES, 10);// 提前10分钟有提醒
            values.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
            context.getContentResolver().insert(Uri.parse(CALANDER_REMIDER_URL), values);
        } catch (Exception e) {
            return;
        }
    }

}
