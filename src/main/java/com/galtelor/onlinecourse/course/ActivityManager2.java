/*
 * Keeps a static list guarded by the class lock. addActivity registers an activity, and
 * finishAllActivity finishes every registered one and empties the list.
 */
package com.galtelor.onlinecourse.course;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The course and download screens opened on top of each other, so that one action (a finished
 * purchase, a daily task) can close them all together.
 */
public class ActivityManager2 {

    private static final List<Activity> activities = new ArrayList<>();

    public static synchronized void addActivity(Activity activity) {
        // Finishing activities are pruned on every add so the static list does not keep them; null
        // and duplicates are ignored.
        activities.removeIf(Activity::isFinishing);
        if (activity != null && !activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public static synchronized void finishAllActivity() {
        // Takes a snapshot and clears the list before finishing, so an add made during finish()
        // goes to the live list and not to the one being walked.
        List<Activity> open = new ArrayList<>(activities);
        activities.clear();
        for (Activity activity : open) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
