/*
 * Collects playback log entries as string maps in a process-wide instance and posts them in JSON
 * batches to a remote log store. Entries logged from other threads are handed to a Handler and
 * rebuilt on the Looper of the thread that created the instance. Each entry is stamped with class
 * or video identity, user fields and a formatted time. While a post is in flight, new entries go
 * to pendingLogs and are moved into logs once the response arrives. A 30-second timer calls
 * upload, and onDestroy stops the timer and makes one last delayed flush.
 */
package com.baijiayun.videoplayer;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.baijiahulian.common.networkv2.BJNetCallback;
import com.baijiahulian.common.networkv2.BJResponse;
import com.baijiahulian.common.networkv2.HttpException;
import com.baijiayun.BJYPlayerSDK;
import com.baijiayun.playback.util.LPRxUtils;
import com.baijiayun.playback.util.PBJsonUtils;
import com.baijiayun.videoplayer.log.BJLog;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 点播用户日志采集类
 */
public class TrackLogger {
    public static TrackLogger instance;
    public String url;
    public String topic;
    public Map<String, String> tags;
    public String source;
    public String classId;
    public String token;
    public String sessionId;
    public String videoId;
    public String userName = "";
    public String userId = "";
    /**
     * Set before a post and cleared in both callbacks; while it is true, addLog routes entries to
     * pendingLogs so the list being sent is not changed.
     */
    public volatile boolean uploading = false;
    public Disposable timer;                                   //日志上传定时器
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    public Date date = new Date();
    /**
     * Turns messages from other threads back into addLog calls: arg1 0 means error and any other
     * value means normal, so arg1 1 becomes addLog(false, msg). Returning false lets the Handler
     * go on to its own handleMessage.
     */
    public Handler handler = new Handler(msg -> {
        addLog(msg.arg1 != 0 ? false : true, (String) msg.obj);
        return false;
    });
    /**
     * Also decides what is discarded: when false, upload clears logs and addLog trims them.
     */
    public boolean enabled = false;       //该属性打开表示要上传日志
    public LogUploader uploader = new LogUploader();
    public Gson gson = PBJsonUtils.gson;
    public List<Map<String, String>> logs = new ArrayList<>();
    public List<Map<String, String>> pendingLogs = new ArrayList<>();
    public String userAgent = null;

    /**
     * The first call creates the instance, so its Handler binds to the calling thread's Looper,
     * and that thread must have one.
     */
    public static TrackLogger getInstance() {
        if (instance == null) {
            synchronized (TrackLogger.class) {
                if (instance == null) {
                    instance = new TrackLogger();
                }
            }
        }
        return instance;

    }

    public TrackLogger setVideoId(String videoId) {
        this.videoId = videoId;
        return this;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public void configure(String url, int logCacheSize) {
        this.url = url + "/logstores/playback-log/track";
        enabled = !TextUtils.isEmpty(url) && url.startsWith("http");
        if (enabled) {
            startTimer();
        }
    }

    public TrackLogger setClassInfo(String classId, String token, String session) {
        return setClassInfo(classId, token, session, 0);
    }

    public TrackLogger setClassInfo(String classId, String token, String session, int logCacheSize) {
        this.classId = classId;
        this.token = token;
        this.sessionId = session;
        return this;
    }

    public void setUserInfo(String userName, String userId) {
        this.userName = userName;
        this.userId = userId;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public void logInfo(String msg) {
        addLog(false, msg);
    }

    public void logError(String msg) {
        addLog(true, msg);
    }

    /**
     * Sends the whole logs list as one batch under __logs__, adding __topic__, __source__ and
     * __tags__ only when they have content. With nothing queued it returns at once; when disabled
     * it drops the queued entries instead of sending them.
     */
    public final void upload() {
        if (logs.isEmpty()) {
            return;
        }
        if (!enabled) {
            logs.clear();
            return;
        }
        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(topic)) {
            map.put("__topic__", topic);
        }
        if (!TextUtils.isEmpty(source)) {
            map.put("__source__", source);
        }
        if (tags != null && !tags.isEmpty()) {
            map.put("__tags__", tags);
        }
        map.put("__logs__", logs);
        String json = gson.toJson(map);
        uploading = true;
        uploader.post(url, json, new BJNetCallback() {
            @Override
            public void onFailure(HttpException e) {
                BJLog.e("upload fail");
                uploading = false;
            }

            @Override
            public void onResponse(BJResponse response) {
                // Any non-empty body is logged as a failure, yet the finally block still drops the
                // sent batch and promotes the entries that arrived during the post.
                try {
                    if (!TextUtils.isEmpty(response.getResponseString())) {
                        BJLog.e("upload fail" + response.getResponseString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    logs.clear();
                    logs.addAll(pendingLogs);
                    pendingLogs.clear();
                    uploading = false;
                }
            }
        });
    }

    /**
     * The handler is cleared before the delayed flush is posted, so queued cross-thread entries
     * are dropped but the flush itself survives. After 500 ms, pending entries are merged in and
     * sent once without waiting for the timer.
     */
    public void onDestroy() {
        LPRxUtils.dispose(timer);
        handler.removeCallbacksAndMessages(null);
        if (enabled) {
            handler.postDelayed(() -> {
                if (logs.size() > 0 || pendingLogs.size() > 0) {
                    logs.addAll(pendingLogs);
                    pendingLogs.clear();
                    BJLog.e("report", "onDestroy 补发大小：" + logs.size());
                    upload();
                }
            }, 500);
        }

    }

    /**
     * Fires every 30 s, starting 30 s after subscribing, and is observed on the main thread so
     * upload runs where addLog changes the lists; errors are ignored.
     */
    public final void startTimer() {
        timer = Observable
                .interval(30, 30, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    upload();
                }, throwable -> {
                });
    }

    public final TrackLogger addLog(boolean isError, String msg) {
        BJLog.d("addLog " + msg);
        if (timer == null && enabled) {
            startTimer();
        }
        //兼容子线程中打日志
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Off the main thread no entry is built here; arg1 carries the flag inverted (0 for
            // error), and the handler calls addLog again.
            Message message = Message.obtain();
            message.arg1 = isError ? 0 : 1;
            message.obj = msg;
            handler.sendMessage(message);
        } else {
            Map<String, String> log = new HashMap<>();
            log.put("info_type", isError ? "错误信息" : "普通日志");
            // With a class id the entry names the class session; without one it falls back to the
            // video id.
            if (!TextUtils.isEmpty(classId)) {
                log.put("class_id", classId);
                log.put("token", token);
                log.put("session_id", sessionId);
            } else {
                log.put("video_id", videoId);
            }
            log.put("custom_domain", BJYPlayerSDK.CUSTOM_DOMAIN);
            log.put("user_id", userId);
            log.put("user_name", userName);
            log.put("user-agent", userAgent);
            date.setTime(System.currentTimeMillis());
            log.put("timestamp", dateFormat.format(date));
            log.put("msg", msg);
            if (uploading) {
                pendingLogs.add(log);
            } else {
                logs.add(log);
            }
        }
        // With upload off, nothing drains logs, so once the list passes 500 entries (at the 501st)
        // it is cleared completely.
        if (!enabled) {
            if (logs.size() > 500) {
                logs.clear();
            }
        }
        return this;
    }
}
