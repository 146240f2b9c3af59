/*
 * Static date helpers built on Calendar and SimpleDateFormat, all working in the device's default
 * time zone. getThisMonday finds the Monday of the current week and keeps the current time of day.
 * The week helpers then shift a given date by fixed day counts: +6 for the week's Sunday, -1 for
 * the previous Sunday, and -6 or -7 days back. Their names hold only when the input is such a
 * Monday. Results come back as Date or as "yyyy-MM-dd" strings through dateToString, and the
 * shifting helpers log the date they compute. Other methods parse "yyyy-MM-dd HH:mm:ss" into epoch
 * milliseconds and format seconds or milliseconds as clock-style durations.
 */
package com.galtelor.onlinecourse.util;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class TimeUtil {

    public static Date getThisMonday() {
        Calendar calendar = Calendar.getInstance();
        // 设置一周的第一天为星期一
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        // DAY_OF_WEEK always numbers SUNDAY as 1 through SATURDAY as 7, whatever first day of the
        // week is set, so Sunday must be moved to 8 to fall after Saturday.
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        // 将星期天设置为一周的最后一天
        if (dayOfWeek == Calendar.SUNDAY) {
            // Example: on Sunday offset = MONDAY (2) - 8 = -6, back to the Monday before; on
            // Wednesday (4) it is 2 - 4 = -2; on Monday it is 0.
            dayOfWeek = 8;
        }
        // 计算需要调整的天数
        int offset = calendar.getFirstDayOfWeek() - dayOfWeek;
        // 调整日历到本周一
        calendar.add(Calendar.DAY_OF_MONTH, offset);
        // Only the date moves; hours, minutes and seconds stay those of the current moment, so the
        // result is not midnight.
        return calendar.getTime();
    }

    public static String getThisMondayString() {
        Calendar calendar = Calendar.getInstance();
        // 设置一周的第一天为星期一
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        // 将星期天设置为一周的最后一天
        if (dayOfWeek == Calendar.SUNDAY) {
            dayOfWeek = 8;
        }
        // 计算需要调整的天数
        int offset = calendar.getFirstDayOfWeek() - dayOfWeek;
        // 调整日历到本周一
        calendar.add(Calendar.DAY_OF_MONTH, offset);
        // Formatting as yyyy-MM-dd drops the time of day that the calendar still carries.
        return dateToString(calendar.getTime());
    }

    public static Date getToday() {
        return Calendar.getInstance().getTime();
    }
    public static String getTodayString() {
        Calendar calendar = Calendar.getInstance();
        return dateToString(calendar.getTime());
    }
    /**
     * A new formatter per call avoids sharing SimpleDateFormat, whose instances are not
     * thread-safe; output uses the default time zone with zero-padded month and day.
     */
    public static String dateToString(Date date){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }
    //月份
    public static String getNowTime(){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        return sdf.format(new Date());
    }
    //今日
    public static String getTodayTime(){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(new Date());
    }
    // 上周同一天
    public static Date getLastWeek(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // 获取上一周时间
        calendar.add(Calendar.DATE, -7);
        Date lastWeek = calendar.getTime();
        Log.i("result",lastWeek+"");
        return lastWeek;
    }
    //本周日
    public static Date getThisWeekend(Date date){
        Calendar calendar=Calendar.getInstance();
        calendar.setTime(date);
        // Adds 6 days, which reaches Sunday only when date is a Monday such as the result of
        // getThisMonday.
        calendar.add(Calendar.DATE,6);
        Date weekend = calendar.getTime();
        Log.i("result", weekend +"");
        return weekend;
    }
    //本周日
    public static String getThisWeekendString(Date date){
        Calendar calendar=Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DATE,6);
        Date weekend = calendar.getTime();
        Log.i("result", weekend +"");
        return dateToString(weekend);
    }
    //上周同一天
    public static String getLastWeekString(Date date){
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DATE, -7);
        // 获取上一周时间
        Date lastWeek = calendar.getTime();
        Log.i("result", lastWeek + "");
        return dateToString(lastWeek);
    }
    //6天前
    public static String getLastWeekString1(Date date){
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Six days back rather than seven, so the span from the result to date covers seven
        // calendar days counting both ends.
        calendar.add(Calendar.DATE, -6);
        Date lastWeek = calendar.getTime();
        Log.i("result", lastWeek + "");
        return dateToString(lastWeek);
    }

    //上周周日
    public static Date getLastWeekend(Date date){
        Calendar calendar=Calendar.getInstance();
        calendar.setTime(date);
        // One day back, which is the Sunday ending the previous week when date is that week's
        // Monday.
        calendar.add(Calendar.DATE,-1);
        Date weekend = calendar.getTime();
        Log.i("result", weekend +"");
        return weekend;
    }
    //上周周日
    public static String getLastWeekendString(Date date){
        Calendar calendar=Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DATE,-1);
        Date weekend = calendar.getTime();
        Log.i("result", weekend +"");
        return dateToString(weekend);
    }
    /**
     * Parsing uses the default time zone; text whose start does not match the pattern throws
     * ParseException.
     */
    public static String dateToStamp(String s) throws ParseException {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = simpleDateFormat.parse(s);
        return String.valueOf(date.getTime());
        // 13位的long型时间戳，最后三位是毫秒
    }
    public static long dateToStampLong(String s) throws ParseException {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = simpleDateFormat.parse(s);
        return date.getTime();
        // 13位的long型时间戳，最后三位是毫秒
    }
    /**
     * Fractions of a second are dropped. The variable seconds first holds the remainder below one
     * hour. Example: 3725 gives remainder 125, hours 1, minutes 2, seconds 5, so "01:02:05". 3630
     * keeps remainder 30 in the empty below-60 branch, so "01:00:30". 125 takes the else branch
     * and gives "00:02:05".
     */
    public static String timeConversion(double second) {
        int hours = 0;
        int minutes = 0;
        int seconds = (int) (second % 3600);
        if (second >= 3600) {
            hours = (int) (second / 3600);
            if(seconds!=0) {
                if (seconds < 60) {
                } else {
                    minutes = seconds/60;
                    seconds = seconds%60;
                    if (seconds != 0) {
                    } else {
                        seconds = 0;
                    }
                }
            }else {
                seconds=0;
                minutes=0;
            }
        } else
        {
            minutes = (int) (second / 60);
            second = (int) (second % 60);
            if (second != 0) {
                seconds = (int) second;
            } else {
                seconds = 0;
            }
        }
        // Each field gets a leading zero only below 10; 360000 seconds gives hours 100 with zero
        // remainder, printed as "100:00:00".
        return (hours<10?"0"+hours:hours)+":"+(minutes<10?"0"+minutes:minutes)+":"+(seconds<10?"0"+seconds:seconds);
    }
    /**
     * Formats epoch milliseconds with the caller's pattern in the default locale and time zone; an
     * invalid pattern makes the SimpleDateFormat constructor throw IllegalArgumentException.
     */
    public static String getFormatedDateTime(String pattern,long dateTime) {
        SimpleDateFormat sDateFormat=new SimpleDateFormat(pattern);
        return sDateFormat.format(new java.util.Date(dateTime+0));
    }
    public static boolean isWithin24Hours(long timeOfCreation) {
        long currentTimeMillis = Calendar.getInstance().getTimeInMillis();
        long timeDifference = currentTimeMillis - timeOfCreation;
        // toHours truncates, so 23 h 59 min counts as 23 and still returns true; a creation time
        // in the future gives a negative difference and also returns true.
        long hoursDifference = TimeUnit.MILLISECONDS.toHours(timeDifference);

        // Returns true while fewer than 24 whole hours have passed since the given millisecond time,
        // i.e. when it is not older than a day.
        return hoursDifference < 24;
    }
    //音频相关格式化
    /**
     * 将毫秒数格式化为时长字符串
     * @param ms 毫秒数
     * @return 格式化后的时长字符串
     */
    public static String formatDuration(long ms) {
        // Integer division truncates each unit: 3725000 ms gives seconds 3725, minutes 62, hours 1
        // and remainders 2 and 5, so "1:02:05"; 125000 ms has no hours and gives "02:05".
        long seconds = ms / 1000;
        long minutes = seconds / 60;
        long hours = minutes / 60;
        long remainingSeconds = seconds % 60;
        long remainingMinutes = minutes % 60;
        if (hours > 0) {
            return String.format(Locale.getDefault(), "%d:%02d:%02d", hours, remainingMinutes, remainingSeconds);
        } else {
            return String.format(Locale.getDefault(), "%02d:%02d", remainingMinutes, remainingSeconds);
        }
    }

    /**
     * 验证时长是否合理
     * @param ms 毫秒数
     * @return 是否合理
     */
    public static boolean isValidDuration(long ms) {
        // 音频时长应在0-3小时之间
        return ms >= 0 && ms <= 3 * 60 * 60 * 1000;
    }
}
