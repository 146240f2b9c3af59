/*
 * Static accessors over one private SharedPreferences file, reached through the application
 * instance, so they work anywhere after the application is created.
 */
package com.galtelor.onlinecourse.im.config.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.galtelor.onlinecourse.OnlineCourseApplication;

/**
 * The user's message settings, kept across restarts.
 */
public class UserPreferences {

    private static final String PREFS = "user_preferences";
    private static final String KEY_NOTIFICATION_TOGGLE = "notification_toggle";

    /**
     * Fetched on each call instead of cached; Android returns the same instance for the same name.
     */
    private static SharedPreferences prefs() {
        return OnlineCourseApplication.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Whether new-message notifications are shown (on unless turned off). */
    public static boolean getNotificationToggle() {
        return prefs().getBoolean(KEY_NOTIFICATION_TOGGLE, true);
    }

    public static void setNotificationToggle(boolean on) {
        // apply() writes asynchronously, but later reads in this process see the new value at
        // once.
        prefs().edit().putBoolean(KEY_NOTIFICATION_TOGGLE, on).apply();
    }
}
