// Stand-in for the RTC SDK's volume meter (org.jaltavia.sdk.utils.VolumeUtil): the level (0 to 100) of a
// buffer of 16-bit samples, and a counter that comes back to 0 every resultLimit buffers (when a report is
// due).
package org.jaltavia.sdk.utils;

import java.nio.ShortBuffer;

public class VolumeUtil {
    public static class VolumeState {
        public int currentLevel;
        public int count;
        public int resultLimit;
    }

    /** Peak level of every step-th sample. */
    public static VolumeState ComputeLevel(ShortBuffer samples, int step, VolumeState state) {
        if (state == null) {
            state = new VolumeState();
        }
        int peak = 0;
        int stride = Math.max(1, step);
        for (int i = samples.position(); i < samples.limit(); i += stride) {
            peak = Math.max(peak, Math.abs((int) samples.get(i)));
        }
        state.currentLevel = Math.min(100, peak * 100 / Short.MAX_VALUE);
        state.count++;
        if (state.count >= state.resultLimit) {
            state.count = 0;
        }
        return state;
    }
}
