// Stand-in for the writing-board SDK's Bluetooth device entry (com.zxyb.zxybbaselib.ble.entity.BleDevice).
package com.zxyb.zxybbaselib.ble.entity;

public class BleDevice {
    public String name;
    public String address;

    public BleDevice(String name, String address) {
        this.name = name;
        this.address = address;
    }
}
