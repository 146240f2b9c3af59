/*
 * Keeps weak references to the activities of the login flow in one static list shared across the
 * app.
 */
package com.galtelor.onlinecourse.im.login;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 登录流程中打开的页面
 */
public class LoginActivityManager {

    /**
     * Weak references do not keep finished activities alive; entries are added but never removed
     * here.
     */
    private static final List<WeakReference<Activity>> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(new WeakReference<>(activity));
    }
}
