// Stand-in for the writing-board SDK's scan listener (com.zxyb.zxybbaselib.ble.listener.XYScanDeviceCallback).
package com.zxyb.zxybbaselib.ble.listener;

public interface XYScanDeviceCallback {
    void onStartScan();
}
