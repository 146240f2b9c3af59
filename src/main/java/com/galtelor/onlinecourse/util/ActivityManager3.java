/*
 * Keeps its own static list, separate from ActivityManager's and guarded by this class's lock. A
 * screen added to both lists must be removed from each, and closing this flow leaves the other
 * list untouched.
 */
package com.galtelor.onlinecourse.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The screens of the gift-redeeming flow (redeem code, pick gift courses): each adds itself when
 * it opens and removes itself when it closes, so the flow can be closed at once when it is done.
 */
public class ActivityManager3 {

    private static final List<Activity> activities = new ArrayList<>();

    public static synchronized void addActivity(Activity activity) {
        // Null and repeated adds are ignored.
        if (activity != null && !activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public static synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /** Closes every screen of the flow. */
    public static synchronized void finishAllActivity() {
        // The list is emptied first, so removeActivity calls from closing screens find nothing
        // left, and the next use of the flow starts from an empty list.
        List<Activity> open = new ArrayList<>(activities);
        activities.clear();
        for (Activity activity : open) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
