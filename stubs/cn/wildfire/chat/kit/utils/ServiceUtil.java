// Stand-in for the Wildfire UI kit's system-service helper (cn.wildfire.chat.kit.utils.ServiceUtil).
package cn.wildfire.chat.kit.utils;

import android.content.Context;
import android.view.WindowManager;

public class ServiceUtil {

    public static WindowManager getWindowManager(Context context) {
        return (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }
}
