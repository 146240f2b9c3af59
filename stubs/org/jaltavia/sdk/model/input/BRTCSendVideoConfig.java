// Stand-in for the RTC SDK's video encoder settings (org.jaltavia.sdk.model.input.BRTCSendVideoConfig).
// Defaults as the adapter assumes when it has no config: H264, 15 fps, 640x360 at 400.
package org.jaltavia.sdk.model.input;

public class BRTCSendVideoConfig {
    public enum VideoCodec {
        H264, VP8
    }

    public enum FRAME_RATE {
        FRAME_RATE_FPS_15(15);

        private final int value;

        FRAME_RATE(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /** How the encoded picture follows the device orientation. */
    public enum OrientationMode {
        ADAPTIVE
    }

    public static class Resolution {
        public int width;
        public int height;

        public Resolution(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    public Resolution resolution = new Resolution(640, 360);
    public int bitrate = 400;
    public int frameRate = FRAME_RATE.FRAME_RATE_FPS_15.getValue();
    public VideoCodec codec = VideoCodec.H264;
    public OrientationMode orientationMode = OrientationMode.ADAPTIVE;
}
