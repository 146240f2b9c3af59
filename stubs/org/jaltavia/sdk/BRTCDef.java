// Stand-in for the RTC SDK's definitions (org.jaltavia.sdk.BRTCDef), the vendor's class that the in-tree
// adapter copy uses: room params, enums and small value types, as the adapter calls them.
package org.jaltavia.sdk;

public class BRTCDef {
    public static class BRTCParams {
        public int appId;
        public String roomId;
        public String userId;
        public String sign;

        public BRTCParams(int appId, String roomId, String userId, String sign) {
            this.appId = appId;
            this.roomId = roomId;
            this.userId = userId;
            this.sign = sign;
        }
    }

    public enum BRTCVideoStreamType {
        BRTCVideoStreamTypeBig(0),
        BRTCVideoStreamTypeSub(1);

        private final int value;

        BRTCVideoStreamType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum BRTCVideoFillMode {
        BRTCVideoFillMode_Fill,
        BRTCVideoFillMode_Fit
    }

    /** In rotation order: the adapter picks one by index (values()[i]). */
    public enum BRTCVideoRotation {
        BRTCVideoRotation_0,
        BRTCVideoRotation_90,
        BRTCVideoRotation_180,
        BRTCVideoRotation_270
    }

    public enum BRTCStreamState {
        Inited, Connecting, Connected, Disconnected, Failed, Closed
    }

    public enum BRTCGSensorMode {
        BRTC_GSENSOR_MODE_DISABLE
    }

    public enum BRTCAudioQuality {
        BRTCAudioQualityDefault(0),
        BRTCAudioQualityMusic(1);

        private final int value;

        BRTCAudioQuality(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum BRTCVideoQosPreference {
        BRTCVideoQosPreferenceClear
    }

    /** From most to least verbose. */
    public enum BRTCLogLevel {
        BRTCLogLevelVerbose,
        BRTCLogLevelDebug,
        BRTCLogLevelInfo,
        BRTCLogLevelWarn,
        BRTCLogLevelError,
        BRTCLogLevelNone
    }

    public enum BRTCVideoMirrorType {
        BRTCVideoMirrorTypeEnable,
        BRTCVideoMirrorTypeDisable
    }

    public enum BRTCAudioRoute {
        BRTCAudioModeSpeakerphone,
        BRTCAudioModeEarpiece
    }

    public enum BRTCSystemVolumeType {
        BRTCSystemVolumeTypeAuto,
        BRTCSystemVolumeTypeMedia,
        BRTCSystemVolumeTypeVOIP
    }

    public static class BRTCVolumeInfo {
        public String userId;
        public int volume;

        public BRTCVolumeInfo(String userId, int volume) {
            this.userId = userId;
            this.volume = volume;
        }
    }

    public static class BRTCNetworkQosParam {
        public BRTCVideoQosPreference preference = BRTCVideoQosPreference.BRTCVideoQosPreferenceClear;
    }
}
