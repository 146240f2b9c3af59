/*
 * Converts between time forms: a seconds count becomes a Chinese hours/minutes/seconds label, and
 * a "yyyy-MM-dd HH:mm:ss" string becomes epoch milliseconds in the default time zone.
 */
package com.galtelor.onlinecourse.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class DateUtils {

    public static String getDate(Integer seconds) {
        String date = "";
        if (seconds < 60) {
            date = seconds + "秒";
        } else if (seconds >= 60 && seconds < 60 * 60) {
            date = (seconds / 60) + "分" + (seconds % 60) + "秒";
        } else {
            // For example, 3725 seconds gives 1小时2分5秒.
            date = (seconds / (60 * 60)) + "小时" + (seconds % (60 * 60)) / 60 + "分" + ((seconds % (60 * 60)) % 60) + "秒";
        }
        return date;
    }

    public static long dateToStamp(String time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Stays 0 when parsing fails, so a bad string returns the epoch.
        long ts = 0;
        try {
            ts = format.parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return ts;
    }

}
