/*
 * A static registry: screens add themselves, and a single finishProgram call closes every one
 * still open and empties the list.
 */
package com.galtelor.onlinecourse.question.activity;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the chain of opened category-add screens so that they can all be closed at once when a
 * question bank has been added.
 */
public class ActivityContrl {
    /**
     * Static, so it holds the screens until finishProgram clears it; a screen added twice is
     * listed twice, but the second pass skips it because it is already finishing.
     */
    private static final List<Activity> activities = new ArrayList<>();

    public static void add(Activity activity) {
        activities.add(activity);
    }

    /** Finishes every registered screen still open and forgets them all. */
    public static void finishProgram() {
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
