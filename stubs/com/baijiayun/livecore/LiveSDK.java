// Stand-in for the Baijiayun live-class SDK's entry point: the set-up after consent. It keeps the
// settings; it joins no live class.
package com.baijiayun.livecore;

import android.content.Context;

public class LiveSDK {

    /** Prefix of the customer's environment on the live platform. */
    public static String customEnvironmentPrefix;
    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }
}
