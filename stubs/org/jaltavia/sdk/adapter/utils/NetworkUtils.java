// Stand-in for the RTC SDK's network helpers (org.jaltavia.sdk.adapter.utils.NetworkUtils), read by the
// in-tree BRTCReport: network type and SIM operator of the device, from the application context.
package org.jaltavia.sdk.adapter.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.baijiayun.ContextUtils;

public class NetworkUtils {
    /** "wifi", "mobile", "none", or "unknown" before the SDK has a context. */
    public static String getNetworkType() {
        Context context = ContextUtils.getApplicationContext();
        if (context == null) {
            return "unknown";
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "none";
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
    }

    /** The SIM operator's name, "" when unknown. */
    public static String getSimOperatorName() {
        Context context = ContextUtils.getApplicationContext();
        if (context == null) {
            return "";
        }
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String name = tm == null ? null : tm.getSimOperatorName();
        return name == null ? "" : name;
    }
}
