// Stand-in for the RTC engine's beauty filter manager (org.jaltavia.webrtc.sdk.VloudBeautyManager): keeps the
// processors that filter local frames, and the I420 thread and converter they share. No filters here.
package org.jaltavia.webrtc.sdk;

import android.os.Handler;

import com.baijiayun.YuvConverter;

import java.util.ArrayList;
import java.util.List;

import org.jaltavia.webrtc.sdk.video.GPUImageProcessor;

public class VloudBeautyManager {
    private final List<GPUImageProcessor> observers = new ArrayList<>();
    private Handler i420Handler;
    private YuvConverter yuvConverter;

    public synchronized void addObserver(GPUImageProcessor processor) {
        if (processor != null && !observers.contains(processor)) {
            observers.add(processor);
        }
    }

    public synchronized void removeObserver(GPUImageProcessor processor) {
        observers.remove(processor);
    }

    public Handler getI420Handler() {
        return i420Handler;
    }

    public void setI420Handler(Handler handler) {
        i420Handler = handler;
    }

    public YuvConverter getYuvConverter() {
        return yuvConverter;
    }

    public void setYuvConverter(YuvConverter converter) {
        yuvConverter = converter;
    }
}
