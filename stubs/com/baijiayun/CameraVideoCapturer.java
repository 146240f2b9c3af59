// Stand-in for the live SDK's WebRTC fork (com.baijiayun): a camera capturer and its callbacks.
package com.baijiayun;

public interface CameraVideoCapturer extends VideoCapturer {
    interface CameraSwitchHandler {
        void onCameraSwitchDone(boolean isFrontCamera);

        void onCameraSwitchError(String errorDescription);
    }

    interface CameraEventsHandler {
        void onCameraError(String errorDescription);

        void onCameraOpening(String cameraName);

        void onCameraDisconnected();

        void onCameraFreezed(String errorDescription);

        void onFirstFrameAvailable();

        void onCameraClosed();
    }

    void switchCamera(CameraSwitchHandler switchEventsHandler);

    boolean isCameraZoomSupported();

    float getCameraZoomMaxRatio();

    void setZoom(int distance);

    boolean isCameraTorchSupported();

    boolean enableTorch(boolean enable);

    boolean isAutoFocusEnable();

    int enableCameraAutoFocus(boolean enable);

    int setCameraFocusPosition(int x, int y);
}
