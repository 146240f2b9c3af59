// Stand-in for the NetEase NIM SDK's device description (com.netease.nimlib.device.DeviceInfo).
package com.netease.nimlib.device;

import android.os.Build;

public final class DeviceInfo {
    private DeviceInfo() {
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getModel() {
        return Build.MODEL;
    }
}
