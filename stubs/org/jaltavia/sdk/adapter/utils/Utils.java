// Stand-in for the RTC SDK's device helpers (org.jaltavia.sdk.adapter.utils.Utils), used by the in-tree
// VloudRTC: the display rotation, the system auto-rotate setting, and posting to the main thread.
package org.jaltavia.sdk.adapter.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.WindowManager;

public class Utils {
    /** The display's Surface.ROTATION_* index (0 to 3); 0 when unknown. */
    public static int getDisplayRotation(Context context) {
        WindowManager wm = context == null ? null : (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null || wm.getDefaultDisplay() == null) {
            return 0;
        }
        return wm.getDefaultDisplay().getRotation();
    }

    public static boolean isAutoRotateOn(Context context) {
        if (context == null) {
            return false;
        }
        return Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1;
    }

    /** Runs the task now when called on the main thread, else posts it there. */
    public static void runOnUiThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            new Handler(Looper.getMainLooper()).post(task);
        }
    }
}
