// Stand-in for the NetEase NIM SDK's device id source (com.netease.nimlib.push.DeviceIdManager):
// one random id for the life of the process.
package com.netease.nimlib.push;

import java.util.UUID;

public final class DeviceIdManager {
    private static final String DEVICE_ID = UUID.randomUUID().toString().replace("-", "");

    private DeviceIdManager() {
    }

    public static String getDeviceId() {
        return DEVICE_ID;
    }
}
