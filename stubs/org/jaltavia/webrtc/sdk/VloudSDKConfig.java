// Stand-in for the RTC engine's global settings (org.jaltavia.webrtc.sdk.VloudSDKConfig), set through the
// in-tree VloudClient: hardware video, field trials, logging, and the pipe of locally recorded audio.
package org.jaltavia.webrtc.sdk;

import com.baijiayun.Loggable;
import com.baijiayun.Logging;

import org.jaltavia.webrtc.sdk.audio.LocalAudioDataPipe;

class VloudSDKConfig {
    private static boolean videoHwAcceleration = true;
    private static final StringBuilder fieldTrials = new StringBuilder();
    private static VloudClient.VideoLowQualityType videoAdapter = VloudClient.VideoLowQualityType.DISABLED;
    private static float opusEncodeRedundancy;
    private static Logging.Severity loggingLevel = Logging.Severity.LS_INFO;
    private static String loggingStoragePath;
    private static int loggingStorageSizeKb;
    private static Loggable loggable;
    private static Logging.Severity loggableSeverity;
    private static boolean logInitialized;
    private static LocalAudioDataPipe pipe;

    static synchronized LocalAudioDataPipe getPipe() {
        if (pipe == null) {
            pipe = new LocalAudioDataPipe();
        }
        return pipe;
    }

    static boolean getVideoHwAcceleration() {
        return videoHwAcceleration;
    }

    static void setVideoHwAcceleration(boolean enabled) {
        videoHwAcceleration = enabled;
    }

    static void setVideoAdapter(VloudClient.VideoLowQualityType type) {
        videoAdapter = type;
    }

    static void setOpusEncodeRedundancy(float ratio) {
        opusEncodeRedundancy = ratio;
    }

    /** Each trial once, in the order added. */
    static synchronized void addFieldTrials(String trial) {
        if (trial != null && fieldTrials.indexOf(trial) < 0) {
            fieldTrials.append(trial);
        }
    }

    static synchronized String getFieldTrials() {
        return fieldTrials.toString();
    }

    static void setLoggingLevel(Logging.Severity severity) {
        loggingLevel = severity;
    }

    static void setLoggingStoragePath(String path, int sizeInKb, Logging.Severity severity) {
        loggingStoragePath = path;
        loggingStorageSizeKb = sizeInKb;
        loggingLevel = severity;
    }

    static void setLoggable(Loggable logger, Logging.Severity severity) {
        loggable = logger;
        loggableSeverity = severity;
    }

    /** The engine's log goes nowhere here; only whether logging is on is kept. */
    static void initLog() {
        logInitialized = true;
    }

    static void unInitLog() {
        logInitialized = false;
    }
}
