/*
 * Keeps a static list of open screens so that one call can close them all: add registers each
 * screen once and ignores null and repeats, and finishProgram empties the list before it finishes
 * every screen the list held.
 */
package com.galtelor.onlinecourse.question.version_1.activity;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The screens of the add-a-question-bank flow: each adds itself when it opens, and
 * finishProgram() closes them all once the choice is sent.
 */
public class ActivityContrl {

    private static final List<Activity> activities = new ArrayList<>();

    public static synchronized void add(Activity activity) {
        if (activity != null && !activities.contains(activity)) {
            activities.add(activity);
        }
    }

    /** Closes every screen added here. */
    public static synchronized void finishProgram() {
        // Works on a copy and clears the shared list first, so the loop never walks the shared
        // list itself and the list is already empty while the screens finish.
        List<Activity> open = new ArrayList<>(activities);
        activities.clear();
        for (Activity activity : open) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
