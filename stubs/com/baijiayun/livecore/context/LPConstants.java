// Stand-in for the live SDK's constants (com.baijiayun.livecore.context.LPConstants): user roles, view and
// slide settings, writing-board states.
package com.baijiayun.livecore.context;

public class LPConstants {
    public enum ZXYBConnectStatus {
        CONNECT_STATUS_UNKOWN, CONNECT_STATUS_CONNECTING, CONNECT_STATUS_SUCCESS, CONNECT_STATUS_FAIL, CONNECT_STATUS_SLEEP
    }

    public enum ZXYBConnectType {
        TYPE_BLE, TYPE_USB, TYPE_SERIALPORT
    }

    public enum LPUserType {
        Student, Teacher, Assistant, Visitor
    }

    public enum LPVideoViewType {
        SURFACE_VIEW, TEXTURE_VIEW
    }

    public enum LPAspectRatio {
        Fit, Fill
    }

    public enum PPTEditMode {
        Normal, PPTTouchMode, ShapeMode
    }

    public enum LPPPTShowWay {
        SHOW_COVERED, SHOW_FULL_SCREEN
    }
}
