// Stand-in for the JPush SDK (cn.jpush.android.api), which no registry serves. No push server is
// reached: the device never registers, so the registration ID stays null; stop/resume is remembered.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    private static boolean stopped;

    public static void init(Context context) {
    }

    public static String getRegistrationID(Context context) {
        return null;
    }

    public static boolean isPushStopped(Context context) {
        return stopped;
    }

    public static void resumePush(Context context) {
        stopped = false;
    }

    public static void stopPush(Context context) {
        stopped = true;
    }
}
