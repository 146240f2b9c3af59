/*
 * Static state shared by the chat screens for the app's lifetime.
 */
package com.galtelor.onlinecourse.im.session;

/**
 * Chat-session state set up at sign-in: the signed-in user's identity (e.g. "规划师", a
 * study planner), which the chat screens read to show planner-only actions.
 */
public class SessionHelper {

    /**
     * Set once by init and never reset in this class.
     */
    private static boolean initialized;
    private static String userIdentity;

    public static void init() {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void updateUserInfo(String identity) {
        userIdentity = identity;
    }

    /**
     * Null until updateUserInfo is called.
     */
    public static String getUserIdentity() {
        return userIdentity;
    }
}
