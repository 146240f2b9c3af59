// Stand-in for the live SDK's toast helper (com.baijiayun.livecore.utils.ToastCompat).
package com.baijiayun.livecore.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastCompat {
    public static void showToast(Context context, String text, int duration) {
        Toast.makeText(context, text, duration).show();
    }
}
