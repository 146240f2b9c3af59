// Stand-in for the live SDK's constants (com.baijiayun.livecore.context.LPConstants): writing-board states.
package com.baijiayun.livecore.context;

public class LPConstants {
    public enum ZXYBConnectStatus {
        CONNECT_STATUS_UNKOWN, CONNECT_STATUS_CONNECTING, CONNECT_STATUS_SUCCESS, CONNECT_STATUS_FAIL, CONNECT_STATUS_SLEEP
    }

    public enum ZXYBConnectType {
        TYPE_BLE, TYPE_USB, TYPE_SERIALPORT
    }
}
