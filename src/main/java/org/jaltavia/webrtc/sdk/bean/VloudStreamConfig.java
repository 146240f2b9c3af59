/*
 * Describes the audio and video settings of one published stream. Callers set options on Builder,
 * then getConfig() turns its state into a VloudStreamConfig: it appends the layer given by the
 * deprecated width and height setters, sorts the video layers by pixel area from smallest to
 * largest, and picks the total video bitrate. The built object keeps the stream id and layer count
 * fixed, while the other settings stay changeable through setters. The nested enums map integer
 * indices from native code to values, each with its own handling of out-of-range input.
 */
package org.jaltavia.webrtc.sdk.bean;

import com.baijiayun.utils.LogUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 云发布单路流配置
 */
public class VloudStreamConfig {
    private static final String TAG = "VloudStreamConfig";

    /**
     * Set only by the builder; null if setStreamId was never called.
     */
    private final String streamId; // 流id
    private boolean hasVideo; // 是否有视频
    private boolean hasAudio; // 是否有音频
    private boolean videoEnable; // 是否启用视频
    private boolean audioEnable; // 是否启用音频
    private String audioCodec; // ISAC, OPUS, PCMU, MPEG4-GENERIC
    private String videoCodec; // VP8，VP9，H264
    private int audioBandWidth; // 音频码率 kbps
    private int videoBandWidth; // 总视频码率 kbps
    private int fps;

    /**
     * Counts the layers present at build time; addVideoResolution later grows videoInfos without
     * changing this number.
     */
    private final int videoStreamCount;

    private VideoStreamType videoStreamType;
    private boolean audioProcessing; //音频前处理，包含 AEC AGC NS VAD
    private boolean audioNack;
    private boolean audioRedundancy;
    /**
     * Built configs start at NONE; only setVideoLevel changes it.
     */
    private VideoLevel videoLevel;

    private String analysis; //音视频互动同层分析结果
    private ArrayList<VideoInfo> videoInfos;
    /**
     * Maps processing option names to the strings "true" or "false"; it is the builder's own map,
     * not a copy, and is read only through a private getter.
     */
    private Map<String, String> audioProcessConfig;
    private VloudDegradationPreference degradationPreference; //降质选择

    private VloudStreamConfig(String streamId, boolean hasVideo, boolean hasAudio, boolean videoEnable, boolean audioEnable, String audioCodec, String videoCodec, int fps, int audioBandWidth, int videoBandWidth, VideoInfo[] infos, int videoStreamCount, VideoStreamType videoStreamType, boolean audioProcessing, boolean audioNack, boolean audioRedundancy, VideoLevel videoLevel, String analysis, Map<String, String> audioProcessConfig, VloudDegradationPreference degradationPreference) {
        this.streamId = streamId;
        this.hasVideo = hasVideo;
        this.hasAudio = hasAudio;
        this.videoEnable = videoEnable;
        this.audioEnable = audioEnable;
        // Stored as given: the builder hands over its raw string, so the normalising setAudioCodec
        // is bypassed and the builder default "" arrives unchanged; the same holds for videoCodec.
        this.audioCodec = audioCodec;
        this.videoCodec = videoCodec;
        this.audioBandWidth = audioBandWidth;
        this.videoBandWidth = videoBandWidth;
        this.fps = fps;
        this.videoStreamCount = videoStreamCount;
        this.videoStreamType = videoStreamType;
        this.audioProcessing = audioProcessing;
        this.audioNack = audioNack;
        this.audioRedundancy = audioRedundancy;
        this.videoLevel = videoLevel;
        this.analysis = analysis;
        // Copied into a growable ArrayList because the list from Arrays.asList has a fixed size
        // and addVideoResolution must be able to add to it.
        this.videoInfos = new ArrayList<>(Arrays.asList(infos));
        this.audioProcessConfig = audioProcessConfig;
        this.degradationPreference = degradationPreference;
    }

    public void setHasVideo(boolean hasVideo) {
        this.hasVideo = hasVideo;
    }

    public boolean getHasVideo() {
        return this.hasVideo;
    }

    public void setHasAudio(boolean hasAudio) {
        this.hasAudio = hasAudio;
    }

    public boolean getHasAudio() {
        return this.hasAudio;
    }

    public void setVideoEnable(boolean videoEnable) {
        this.videoEnable = videoEnable;
    }

    public boolean getVideoEnable() {
        return this.videoEnable;
    }

    public void setAudioEnable(boolean audioEnable) {
        this.audioEnable = audioEnable;
    }

    public boolean getAudioEnable() {
        return this.audioEnable;
    }

    public void setAudioCodec(String audioCodec) {
        // The name is matched after upper-casing: "aac" and "mpeg4-generic" both become
        // "MPEG4-GENERIC", and any unknown name, such as "G722", also falls back to
        // "MPEG4-GENERIC"; a null argument throws NullPointerException.
        switch (audioCodec.toUpperCase()) {
            case "MPEG4-GENERIC":
            case "AAC":
                this.audioCodec = "MPEG4-GENERIC";
                break;
            case "PCMU":
                this.audioCodec = "PCMU";
                break;
            case "ISAC":
                this.audioCodec = "ISAC";
                break;
            case "OPUS":
                this.audioCodec = "OPUS";
                break;
            default:
                this.audioCodec = "MPEG4-GENERIC";
        }
    }

    public String getAudioCodec() {
        return audioCodec;
    }

    public void setVideoCodec(String videoCodec) {
        // Same scheme as setAudioCodec: "vp8" becomes "VP8", while any name other than H264, VP9
        // or VP8 falls back to "H264".
        switch (videoCodec.toUpperCase()) {
            case "H264":
                this.videoCodec = "H264";
                break;
            case "VP9":
                this.videoCodec = "VP9";
                break;
            case "VP8":
                this.videoCodec = "VP8";
                break;
            default:
                this.videoCodec = "H264";
        }
    }

    public String getVideoCodec() {
        return videoCodec;
    }

    public void setAudioBandWidth(int audioBandWidth) {
        this.audioBandWidth = audioBandWidth;
    }

    public int getAudioBandWidth() {
        return audioBandWidth;
    }

    public void setVideoBandWidth(int videoBandWidth) {
        this.videoBandWidth = videoBandWidth;
    }

    public int getVideoBandWidth() {
        return videoBandWidth;
    }

    /**
     * Appends without re-sorting, so the list may lose its smallest-area-first order.
     */
    public void addVideoResolution(VideoInfo videoInfo) {
        videoInfos.add(videoInfo);
    }

    /**
     * Returns the live list, so changes made through it alter this config.
     */
    public ArrayList<VideoInfo> getVideoInfos() {
        return videoInfos;
    }

    public void setFps(int fps) {
        this.fps = fps;
    }

    public String getStreamId() {
        return streamId;
    }

    public int getFps() {
        return fps;
    }

    public int getVideoStreamCount() {
        return videoStreamCount;
    }

    public void setVideoStreamType(VideoStreamType type) {
        this.videoStreamType = type;
    }

    public VideoStreamType getVideoStreamType() {
        return videoStreamType;
    }

    public void setAudioProcessing(boolean audioProcessing) {
        this.audioProcessing = audioProcessing;
    }

    public boolean getAudioProcessing() {
        return audioProcessing;
    }

    public void setAudioNack(boolean enable) {
        this.audioNack = enable;
    }

    public boolean getAudioNack() {
        return audioNack;
    }

    public void setAudioRedundancy(boolean enable) {
        this.audioRedundancy = enable;
    }

    public boolean getAudioRedundancy() {
        return audioRedundancy;
    }

    public void setVideoLevel(VideoLevel level) {
        this.videoLevel = level;
    }

    public VideoLevel getVideoLevel() {
        return videoLevel;
    }

    public String getAnalysis() {
        return analysis;
    }

    public void setAnalysis(String analysis) {
        this.analysis = analysis;
    }

    private Map<String, String> getAudioProcessConfig() {
        return audioProcessConfig;
    }

    public void setDegradationPreference(VloudDegradationPreference degradationPreference) {
        this.degradationPreference = degradationPreference;
    }

    public VloudDegradationPreference getDegradationPreference() {
        return degradationPreference;
    }

    /**
     * 单路流参数配置
     */
    public static class VideoInfo implements Comparable<VideoInfo> {
        private int width;
        private int height;
        /**
         * -1 marks a layer without its own bitrate, which makes getConfig use the builder's
         * videoBandWidth instead of the per-layer sum.
         */
        private int bitrate;

        public VideoInfo(int width, int height, int bitrate) {
            this.width = width;
            this.height = height;
            this.bitrate = bitrate;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public int getBitrate() {
            return bitrate;
        }

        @Override
        public int compareTo(VideoInfo o) {
            // Orders by pixel area, smallest first: 640x360 against 1280x720 gives 230400 - 921600
            // = -691200, so 640x360 sorts first; layers of equal area, such as 640x480 and
            // 480x640, compare as equal.
            return width * height - o.width * o.height;
        }
    }

    /**
     * VloudStreamConfig Builder类
     */
    public static class Builder {
        private String streamId; // 流id

        /**
         * All four flags default to true, so a builder with nothing set describes a stream with
         * both audio and video present and enabled.
         */
        private boolean hasVideo = true; // 是否有视频
        private boolean hasAudio = true; // 是否有音频
        private boolean videoEnable = true; // 是否启用视频
        private boolean audioEnable = true; // 是否启用音频
        private String audioCodec = ""; // ISAC, OPUS, PCMU, MPEG4-GENERIC
        private String videoCodec = ""; // VP8，VP9，H264
        /**
         * Defaults to 0 and is handed to the config as is; getConfig does not derive it.
         */
        private int audioBandWidth; // 音频码率 kbps
        private int videoBandWidth; // 总视频码率 kbps
        /**
         * 0 means unset; getConfig turns these into a layer only when both are non-zero.
         */
        private int width = 0; // 视频宽度
        private int height = 0; // 视频高度
        private int fps; // 视频帧率

        private ArrayList<VideoInfo> videoInfos = new ArrayList<>();

        /**
         * setVideoStreamType may store null here; getConfig then restores BIG.
         */
        private VideoStreamType videoStreamType = VideoStreamType.BIG;

        /**
         * Processing starts on, while audio NACK and redundancy start off.
         */
        private boolean audioProcessing = true; //音频前处理，包含 AEC AGC NS VAD
        private boolean audioNack = false;
        private boolean audioRedundancy = false;

        private String analysis; //音视频互动同层分析结果
        private Map<String, String> audioProcessConfig = new HashMap<>();
        /**
         * Defaults to MAINTAIN_FRAMERATE, while VloudDegradationPreference.fromNativeIndex falls
         * back to BALANCED for an out-of-range index.
         */
        private VloudDegradationPreference degradationPreference = VloudDegradationPreference.MAINTAIN_FRAMERATE; //降质选择

        private Builder() {

        }

        /**
         * The only way to obtain a Builder, since its constructor is private.
         */
        public static Builder create() {
            return new Builder();
        }

        public Builder setHasVideo(boolean hasVideo) {
            this.hasVideo = hasVideo;
            return this;
        }

        public Builder setHasAudio(boolean hasAudio) {
            this.hasAudio = hasAudio;
            return this;
        }

        public Builder setAudioEnable(boolean audioEnable) {
            this.audioEnable = audioEnable;
            return this;
        }

        public Builder setVideoEnable(boolean videoEnable) {
            this.videoEnable = videoEnable;
            return this;
        }

        public Builder setAudioCodec(String audioCodec) {
            this.audioCodec = audioCodec;
            return this;
        }

        public Builder setVideoCodec(String videoCodec) {
            this.videoCodec = videoCodec;
            return this;
        }

        public Builder setAudioBandWidth(int audioBandWidth) {
            this.audioBandWidth = audioBandWidth;
            return this;
        }

        /**
         * 不建议使用，推荐使用addVideoInfo配置各路流
         */
        @Deprecated
        public Builder setVideoBandWidth(int videoBandWidth) {
            this.videoBandWidth = videoBandWidth;
            return this;
        }

        /**
         * 不建议使用，该接口无法指定各路流的码率，推荐使用addVideoInfo配置各路流
         */
        @Deprecated
        public Builder addVideoResolution(int width, int height) {
            // Delegates with bitrate -1, so any layer added this way makes getConfig ignore the
            // per-layer sum.
            addVideoInfo(width, height, -1);
            return this;
        }

        public Builder addVideoInfo(int width, int height, int bitrate) {
            this.videoInfos.add(new VideoInfo(width, height, bitrate));
            return this;
        }

        /**
         * 不建议使用，该接口无法指定各路流的码率
         * 推荐使用addVideoInfo配置各路流
         */
        @Deprecated
        public Builder setVideoWidth(int width) {
            // Takes effect only together with a non-zero height, when getConfig appends a layer at
            // bitrate -1.
            this.width = width;
            return this;
        }

        /**
         * 不建议使用，该接口无法指定各路流的码率
         * 推荐使用addVideoInfo配置各路流
         */
        @Deprecated
        public Builder setVideoHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder setFps(int fps) {
            this.fps = fps;
            return this;
        }

        public Builder setStreamId(String streamId) {
            this.streamId = streamId;
            return this;
        }

        public Builder setVideoStreamType(VideoStreamType type) {
            this.videoStreamType = type;
            return this;
        }

        public Builder setAudioProcessing(boolean audioProcessing) {
            this.audioProcessing = audioProcessing;
            return this;
        }

        public Builder setAudioNack(boolean audioNack) {
            this.audioNack = audioNack;
            return this;
        }

        public Builder setAudioRedundancy(boolean audioRedundancy) {
            this.audioRedundancy = audioRedundancy;
            return this;
        }

        public Builder setAnalysis(String analysis) {
            this.analysis = analysis;
            return this;
        }

        public Builder setAudioProcessConfig(Map<String, Boolean> config) {
            for (Map.Entry<String, Boolean> entry : config.entrySet()) {
                // Values are stored as "true" or "false" and merged into the existing map, so a
                // repeated key keeps the last value; a null value throws NullPointerException on
                // toString().
                this.audioProcessConfig.put(entry.getKey(), entry.getValue().toString());
            }
            return this;
        }

        public Builder setVloudDegradationPreference(VloudDegradationPreference degradationPreference) {
            this.degradationPreference = degradationPreference;
            return this;
        }

        public VloudStreamConfig getConfig() {
            // Runs on every call, so calling getConfig twice with width and height set adds that
            // layer a second time.
            if (height != 0 && width != 0) {
                addVideoInfo(width, height, -1);
            }
            // Sorts the builder's own list in place using VideoInfo.compareTo, so the toString
            // logged next lists layers smallest first.
            Collections.sort(this.videoInfos);
            boolean needReportAutoVideoPrams = false;
            int calcVideoBandWidth = 0;
            int videoStreamCount = this.videoInfos.size();
            VideoInfo[] videoConfigs = new VideoInfo[videoStreamCount];
            this.videoInfos.toArray(videoConfigs);
            // Example: layers 640x360 at 500 and 1280x720 at 1500 sum to 2000; if one layer has
            // bitrate -1 the flag is set and the partial sum is discarded below.
            for (int i = 0; i < videoStreamCount; i++) {
                if (videoConfigs[i].getBitrate() == -1) {
                    needReportAutoVideoPrams = true;
                }
                calcVideoBandWidth += videoConfigs[i].getBitrate();
            }
            // 有未指定码率的流时，直接使用用户传递的videoBandWidth字段
            // 否则使用各路流码率之和
            this.videoBandWidth = needReportAutoVideoPrams ? videoBandWidth : calcVideoBandWidth;
            // Guards against setVideoStreamType(null) so the built config always gets a type.
            if (null == videoStreamType) {
                videoStreamType = VideoStreamType.BIG;
            }
            // Logs after the bitrate and layer list are final, so the logged videoBandWidth is the
            // chosen value.
            LogUtil.i(TAG, toString());
            // The video level is always NONE and the analysis always empty here, whatever
            // setAnalysis stored; the audio processing map is passed without copying, so later
            // setAudioProcessConfig calls on this builder also change configs it already built.
            return new VloudStreamConfig(streamId, hasVideo, hasAudio, videoEnable, audioEnable, audioCodec, videoCodec, fps, audioBandWidth, videoBandWidth, videoConfigs, videoStreamCount, videoStreamType, audioProcessing, audioNack, audioRedundancy, VideoLevel.NONE, "", audioProcessConfig, degradationPreference);
        }

        @Override
        public String toString() {
            // Lists options in a fixed order; resolutions show only width by height, not each
            // layer's bitrate.
            StringBuilder sb = new StringBuilder();
            sb.append("streamId: ").append(streamId).append("; ");
            sb.append("hasVideo: ").append(hasVideo).append("; ");
            sb.append("hasAudio: ").append(hasAudio).append("; ");
            sb.append("videoEnable: ").append(videoEnable).append("; ");
            sb.append("audioEnable: ").append(audioEnable).append("; ");
            sb.append("audioCodec: ").append(audioCodec).append("; ");
            sb.append("videoCodec: ").append(videoCodec).append("; ");
            sb.append("audioBandWidth: ").append(audioBandWidth).append("; ");
            sb.append("videoBandWidth: ").append(videoBandWidth).append("; ");
            sb.append("fps: ").append(fps).append("; ");
            sb.append("resolutions: ");
            for (VideoInfo videoInfo : videoInfos) {
                sb.append("[").append(videoInfo.getWidth()).append("x").append(videoInfo.getHeight()).append("]");
            }
            sb.append("; ");
            sb.append("videoStreamCount: ").append(videoInfos.size()).append("; ");
            sb.append("videoStreamType: ").append(videoStreamType).append("; ");
            sb.append("audioProcessing: ").append(audioProcessing).append("; ");
            sb.append("audioNack: ").append(audioNack).append("; ");
            sb.append("analysis: ").append(analysis).append("; ");
            sb.append("audioRedundancy: ").append(audioRedundancy).append("; ");
            sb.append("degradationPreference: ").append(degradationPreference).append("; ");
            return sb.toString();
        }
    }

    /**
     * 流详细信息映射枚举类
     */
    public enum VideoStreamType {
        SUB, BIG;

        /**
         * Indices 0 and 1 map to SUB and BIG by ordinal; any other value, including negatives,
         * yields BIG.
         */
        static VideoStreamType fromNativeIndex(int nativeIndex) {
            switch (nativeIndex) {
                case 0:
                case 1:
                    return VideoStreamType.values()[nativeIndex];
                default:
                    return VideoStreamType.values()[VideoStreamType.BIG.ordinal()];
            }
        }
    }

    public enum VideoLevel {
        MAIN, MID, LOW, TINY, NONE;

        /**
         * No range check: indices 0 to 4 map to MAIN through NONE, and anything else throws
         * ArrayIndexOutOfBoundsException.
         */
        static VideoLevel fromNativeIndex(int nativeIndex) {
            return VideoLevel.values()[nativeIndex];
        }
    }

    public enum VloudDegradationPreference {
        DISABLED, MAINTAIN_FRAMERATE, MAINTAIN_RESOLUTION, BALANCED;

        static VloudDegradationPreference fromNativeIndex(int nativeIndex) {
            // Out-of-range input falls back to BALANCED: 2 gives MAINTAIN_RESOLUTION, while 7 or
            // -1 gives BALANCED.
            if (nativeIndex < DISABLED.ordinal() || nativeIndex > BALANCED.ordinal()) {
                return values()[BALANCED.ordinal()];
            }
            return values()[nativeIndex];
        }
    }

    /**
     * The builder's setAudioProcessConfig accepts any key, not only these names.
     */
    public static final String AUDIO_EXTENDED_FILTER_AEC = "extended_filter_aec";
    public static final String AUDIO_DELAY_AGNOSTIC_AEC = "delay_agnostic_aec";
    public static final String AUDIO_EXPERIMENTAL_NS = "experimental_ns";
    public static final String AUDIO_TYPING_DETECTION = "typing_detection";
    public static final String AUDIO_ECHO_CANCELLATION = "echo_cancellation";
    public static final String AUDIO_AUTO_GAIN_CONTROL = "auto_gain_control";
    public static final String AUDIO_EXPERIMENTAL_AGC = "experimental_agc";
    public static final String AUDIO_NOISE_SUPPRESSION = "noise_suppression";
    public static final String AUDIO_HIGHPASS_FILTER = "highpass_filter";
    public static final String AUDIO_STEREO_SWAPPING = "stereo_swapping";
    public static final String AUDIO_AUDIO_NETWORK_ADAPTOR = "audio_network_adaptor";
    public static final String AUDIO_RESIDUAL_ECHO_DETECTOR = "residual_echo_detector";
    public static final String AUDIO_AEC_DUMPFILE = "aec_dump_file_enable";
}
