// Stand-in for the live SDK's WebRTC fork (com.baijiayun): lists cameras and makes capturers.
package com.baijiayun;

import java.util.List;

public interface CameraEnumerator {
    String[] getDeviceNames();

    boolean isFrontFacing(String deviceName);

    boolean isBackFacing(String deviceName);

    CameraVideoCapturer createCapturer(String deviceName, CameraVideoCapturer.CameraEventsHandler eventsHandler);

    List<CameraEnumerationAndroid.CaptureFormat> getSupportedFormats(String deviceName);
}
