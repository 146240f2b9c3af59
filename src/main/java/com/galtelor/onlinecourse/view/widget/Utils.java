/*
 * Process-wide static maps that all calendar pages read, so data set from one screen affects every
 * calendar shown, plus a dp-to-pixel helper.
 */
package com.galtelor.onlinecourse.view.widget;

import android.content.Context;

import java.util.HashMap;

/**
 * Shared state of the calendar screens: the marked days and the days set on or off
 * (both keyed "yyyy-MM-dd"), and dp to pixels.
 */
public class Utils {

    private static HashMap<String, String> markData = new HashMap<>();
    private static final HashMap<String, String> clickAbleData = new HashMap<>();

    /** Days with a mark (a plan, a course, a sign-in). */
    public static HashMap<String, String> loadMarkData() {
        // The live map is returned, not a copy; a reference kept from before setMarkData still
        // points at the replaced map.
        return markData;
    }

    public static void setMarkData(HashMap<String, String> data) {
        // A null argument leaves an empty map, so readers never get null.
        markData = data == null ? new HashMap<>() : data;
    }

    public static void cleanMarkData() {
        markData.clear();
    }

    /** Days switched on ("1") or off ("0") by the user. */
    public static HashMap<String, String> loadClickAbleData() {
        return clickAbleData;
    }

    public static int dpi2px(Context context, float dpi) {
        // Adding 0.5 rounds to the nearest pixel: density 2.75 and 10 dp give 27.5 + 0.5,
        // truncated to 28 px.
        return (int) (context.getResources().getDisplayMetrics().density * dpi + 0.5f);
    }
}
