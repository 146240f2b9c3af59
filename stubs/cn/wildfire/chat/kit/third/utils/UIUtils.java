// Stand-in for the Wildfire UI kit's size helper (cn.wildfire.chat.kit.third.utils.UIUtils).
package cn.wildfire.chat.kit.third.utils;

import android.content.Context;
import android.content.res.Resources;

public class UIUtils {

    public static int dip2Px(int dip) {
        return (int) (dip * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2Px(Context context, int dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
