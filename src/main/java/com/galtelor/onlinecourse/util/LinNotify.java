/*
 * Registers the app's default notification channel at default importance under CHANNEL_ID and
 * CHANNEL_NAME.
 */
package com.galtelor.onlinecourse.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

/**
 * The app's notification channel: the home screen sets it up once at start, so notifications
 * (push messages, downloads) have a channel to post to from Android 8 on.
 */
public class LinNotify {

    public static final String CHANNEL_ID = "default";
    public static final String CHANNEL_NAME = "通知";

    public static void setNotificationChannel(Context context) {
        // Notification channels exist only from API 26 on; older systems post without one, so
        // nothing is done here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel is created only when missing, so calling this on every start does nothing
        // after the first time.
        if (manager != null && manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT));
        }
    }
}
