/*
 * Reports screen-recording state to a listener whenever the observed content changes. onChange
 * reads the first line of a fixed sysfs file and passes the result on. Until a listener is set,
 * changes are ignored and the file is not read.
 */
package com.galtelor.onlinecourse.util;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;

public class ScreenRecordObserver extends ContentObserver {

    private OnScreenRecordStateChangedListener listener;
    public static final String SCREEN_RECORD_STATE_PATH = "/sys/class/graphics/fb0/screen_state"; // 默认路径

    /**
     * 构造函数
     *
     * @param handler
     */
    public ScreenRecordObserver(Handler handler) {
        super(handler);
    }

    /**
     * 设置屏幕录制状态改变监听器
     *
     * @param listener
     */
    public void setOnScreenRecordStateChangedListener(OnScreenRecordStateChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        if (listener != null) {
            boolean isRecording = isScreenRecording();
            listener.onScreenRecordStateChanged(isRecording);
        }
    }

    /**
     * 检查当前屏幕是否正在录制
     *
     * @return true 屏幕正在录制，false 没有录制
     */
    public boolean isScreenRecording() {
        try {
            FileInputStream fis = new FileInputStream(SCREEN_RECORD_STATE_PATH);
            BufferedReader br = new BufferedReader(new InputStreamReader(fis));
            String line = br.readLine();
            br.close();
            // Any first line other than "0" counts as recording, including the null returned for
            // an empty file.
            return !"0".equals(line);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 屏幕录制状态改变监听器接口
     */
    public interface OnScreenRecordStateChangedListener {
        void onScreenRecordStateChanged(boolean isRecording);
    }
}
