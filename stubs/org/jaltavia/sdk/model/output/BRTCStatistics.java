// Stand-in for the RTC SDK's call statistics (org.jaltavia.sdk.model.output.BRTCStatistics), filled by the
// in-tree VloudRTC every two seconds.
package org.jaltavia.sdk.model.output;

import java.util.ArrayList;
import java.util.List;

public class BRTCStatistics {
    public static class BRTCLocalStatistics {
        public int width;
        public int height;
        public int frameRate;
        public int videoBitrate;
        public int audioSampleRate;
        public int audioBitrate;
        public int streamType;
    }

    public static class BRTCRemoteStatistics {
        public String userId;
        public int finalLoss;
        public int width;
        public int height;
        public int frameRate;
        public int videoBitrate;
        public int audioSampleRate;
        public int audioBitrate;
        public int jitterBufferDelay;
        public int streamType;
    }

    /** App CPU use, percent. */
    public int appCpu;
    public int rtt;
    public int upLoss;
    public int downLoss;
    public long sendBytes;
    public long receiveBytes;
    public List<BRTCLocalStatistics> localArray = new ArrayList<>();
    public List<BRTCRemoteStatistics> remoteArray = new ArrayList<>();
}
