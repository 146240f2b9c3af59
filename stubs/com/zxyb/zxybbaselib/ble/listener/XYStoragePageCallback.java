// Stand-in for the writing-board SDK's stored-page listener (com.zxyb.zxybbaselib.ble.listener.XYStoragePageCallback).
package com.zxyb.zxybbaselib.ble.listener;

public interface XYStoragePageCallback {
}
