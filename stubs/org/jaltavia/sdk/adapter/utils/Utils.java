// Stand-in for the RTC SDK's device helpers (org.jaltavia.sdk.adapter.utils.Utils), used by the in-tree
// VloudRTC: the display rotation and the system auto-rotate setting.
package org.jaltavia.sdk.adapter.utils;

import android.content.Context;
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
}
