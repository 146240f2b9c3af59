// Stand-in for Baidu Mobile Stat (com.baidu.mobstat; the served jar 4.0.7.6 has no stack map frames, so
// Java 17 refuses to load it, and it would report to an outside address): no statistics are sent.
package com.baidu.mobstat;

import android.content.Context;

public class StatService {

    public static void start(Context context) {
    }

    public static void onEvent(Context context, String eventId, String label) {
    }

    public static void onEvent(Context context, String eventId, String label, int count) {
    }
}
