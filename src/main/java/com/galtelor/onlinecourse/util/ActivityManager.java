/*
 * Keeps one static list of open screens. Every method synchronizes on the class, so the list is
 * only read or changed under that lock, and a screen stays referenced until it is removed.
 */
package com.galtelor.onlinecourse.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's open screens, in the order they were opened: screens add themselves in onCreate and
 * remove themselves in onDestroy, so they can be closed together (return to the tab host, log out).
 */
public class ActivityManager {

    private static final List<Activity> activities = new ArrayList<>();

    public static synchronized void addActivity(Activity activity) {
        // Null and screens already in the list are ignored, so a screen added twice is finished
        // only once.
        if (activity != null && !activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public static synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /** Closes every screen added here. */
    public static synchronized void finishAllActivity() {
        // The list is copied and cleared before anything finishes. Later removeActivity calls from
        // onDestroy then find nothing to remove, and the loop never walks a list that is changing.
        List<Activity> open = new ArrayList<>(activities);
        activities.clear();
        for (Activity activity : open) {
            // Screens that are already finishing are skipped, not finished again.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /** Closes every open screen of the given class. */
    public static synchronized void finishUpActivity(Class<? extends Activity> cls) {
        for (Activity activity : new ArrayList<>(activities)) {
            // The class must match exactly, so subclasses of cls stay open.
            if (activity.getClass() == cls) {
                activities.remove(activity);
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }
        }
    }
}
