// Stand-in for the RTC engine's CPU meter (org.jaltavia.webrtc.sdk.util.CpuUtil): this process's CPU use,
// percent of one core, since the previous call.
package org.jaltavia.webrtc.sdk.util;

import android.os.Process;
import android.os.SystemClock;

public class CpuUtil {
    private static long lastCpuMs = -1;
    private static long lastWallMs;

    public static synchronized int getAppCpuUsage() {
        long cpuMs = Process.getElapsedCpuTime();
        long wallMs = SystemClock.elapsedRealtime();
        int usage = 0;
        if (lastCpuMs >= 0 && wallMs > lastWallMs) {
            usage = (int) Math.min(100, Math.max(0, (cpuMs - lastCpuMs) * 100 / (wallMs - lastWallMs)));
        }
        lastCpuMs = cpuMs;
        lastWallMs = wallMs;
        return usage;
    }
}
