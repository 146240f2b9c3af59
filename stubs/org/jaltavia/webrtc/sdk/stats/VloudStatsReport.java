// Stand-in for the RTC engine's stream report (org.jaltavia.webrtc.sdk.stats.VloudStatsReport), as the
// in-tree VloudRTC reads it.
package org.jaltavia.webrtc.sdk.stats;

public class VloudStatsReport {
    /** Kbps (bitrate) or percent (packetLoss) per direction and media. */
    public static class Directions {
        public double audioUpload;
        public double videoUpload;
        public double audioDownload;
        public double videoDownload;
        public double total;
    }

    public static class Resolution {
        public int width;
        public int height;
    }

    public static class Transport {
        public double rtt;
    }

    /**
     * Nothing here sets these private fields, so each getter returns 0, while the engine's report
     * carries measured byte counts and jitter buffer delay.
     */
    public static class StatsStatistics {
        private long audioBytesSent;
        private long videoBytesSent;
        private long audioBytesReceived;
        private long videoBytesReceived;
        private double audioJitterBufferMs;

        public long getAudioBytesSent() {
            return audioBytesSent;
        }

        public long getVideoBytesSent() {
            return videoBytesSent;
        }

        public long getAudioBytesReceived() {
            return audioBytesReceived;
        }

        public long getVideoBytesReceived() {
            return videoBytesReceived;
        }

        public double getAudioJitterBufferMs() {
            return audioJitterBufferMs;
        }
    }

    public Directions bitrate = new Directions();
    public Directions packetLoss = new Directions();
    public Resolution resolution = new Resolution();
    public double framerate;
    public Transport[] transport_new;
    public StatsStatistics statsStatistics = new StatsStatistics();
}
