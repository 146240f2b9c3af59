/*
 * Queues and runs video downloads on request from inside the app, and reports their progress to
 * the UI through local broadcasts. A receiver registered in onCreate takes a map of beans from
 * each "start_download" broadcast and merges it into the static map. It then builds one Downloader
 * per bean, starts it, and attaches a DownloadObserver. The observer reads and updates the same
 * static map by task id while broadcasting state changes, and removes a bean when its task errors
 * or finishes. Each file is written with a "downloading" suffix and renamed to its final name on
 * completion.
 */
package com.galtelor.onlinecourse.services;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.galtelor.onlinecourse.OnlineCourseApplication;
import com.galtelor.onlinecourse.beans.DownloadVideoBean;
import com.galtelor.onlinecourse.util.FileDeleteUtil;
import com.galtelor.onlinecourse.util.LogUtil;
import com.galtelor.onlinecourse.util.NetUtil;
import com.galtelor.onlinecourse.util.ToastHelper;
import com.galtelor.onlinecourse.util.downloadManager.DownloadManager;
import com.galtelor.onlinecourse.util.downloadManager.Downloader;
import com.galtelor.onlinecourse.util.downloadManager.Observer;

import java.io.File;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;

/**
 * Started by local broadcast rather than by command: a receiver registered in onCreate queues
 * beans into the static map and starts one download task per entry, keyed by courseId + videoId.
 */
public class DownloadService extends Service {

    public static LinkedHashSet<DownloadVideoBean> videoBeanLinkedHashSet = new LinkedHashSet<>();
    /**
     * Shared bean registry keyed by the sender's map keys. Observers look beans up by task id
     * (courseId + videoId), so progress, pause and finish handling only find a bean when the
     * sender used that same string as its key. A duplicate key replaces the earlier bean.
     */
    public static Map<String, DownloadVideoBean> map = new HashMap<>();
    /**
     * Scratch slot overwritten on every loop iteration; after a loop it holds the last bean
     * processed.
     */
    private DownloadVideoBean downloadVideoBean;

    public static String downloadDir2;
    private BroadcastReceiver broadcastReceiver;
    /**
     * A progress broadcast is sent once every timeInterval onLoading calls.
     */
    private int timeInterval = 100;
    /**
     * Ceiling at which the per-task call counter wraps, so the long never grows without bound.
     */
    private int limit = 10000;

    static {
        // 获取应用专属的下载目录
        File externalFilesDir = OnlineCourseApplication.getInstance()
                .getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // getExternalFilesDir returns null when shared storage is unavailable, so files fall back
        // to app-private internal storage. The static block runs at class load, which requires the
        // application instance to already exist.
        if (externalFilesDir != null) {
            downloadDir2 = externalFilesDir.toString();
        } else {
            // 备用方案：使用内部存储
            File internalDir = new File(OnlineCourseApplication.getInstance().getFilesDir(), "downloads");
            //noinspection ResultOfMethodCallIgnored
            internalDir.mkdirs();
            downloadDir2 = internalDir.toString();
            LogUtil.w("DownloadService", "使用内部存储路径: " + downloadDir2);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (broadcastReceiver == null) {
            initBroadcastReceiver();
        }
    }

    private void initDownload() {
        Iterator iteratorMap = map.keySet().iterator();
        while (iteratorMap.hasNext()) {
            String key = (String) iteratorMap.next();
            downloadVideoBean = map.get(key);
            // Target path is downloadDir2/<courseId>_<courseName>/Video/. The name gets a
            // "downloading" suffix, for example "a" becomes "adownloading", until onFinish renames
            // it.
            DownloadManager.addDownloader(new Downloader.Builder()
                    .fileName(downloadVideoBean.getFileName() + "downloading")
                    .filePath(downloadDir2 + "/" + downloadVideoBean.getCourseId() + "_" +
                            downloadVideoBean.getCourseName() + "/Video/")//绝对路径
                    .totalSize(downloadVideoBean.getLength()) //目标文件大小
                    .url(downloadVideoBean.getVideoUrl())
                    .taskId(downloadVideoBean.getCourseId() + downloadVideoBean.getVideoId())
                    .build());

            /*启动任务*/
            DownloadManager.start(downloadVideoBean.getCourseId() + downloadVideoBean.getVideoId());
            // One observer per task, so each task keeps its own updateCount.
            DownloadManager.subjectTask(downloadVideoBean.getCourseId() + downloadVideoBean.getVideoId(), new DownloadObserver());
        }
    }

    private void addDownload(Map<String, DownloadVideoBean> map) {
        Iterator iteratorMap = map.keySet().iterator();
        while (iteratorMap.hasNext()) {
            String key = (String) iteratorMap.next();
            downloadVideoBean = map.get(key);
            DownloadManager.addDownloader(new Downloader.Builder()
                    .fileName(downloadVideoBean.getFileName() + "downloading")
                    .filePath(downloadDir2 + "/" + downloadVideoBean.getCourseId() + "_" +
                            downloadVideoBean.getCourseName() + "/Video/")//绝对路径
                    .totalSize(downloadVideoBean.getLength()) //目标文件大小
                    .url(downloadVideoBean.getVideoUrl())
                    .taskId(downloadVideoBean.getCourseId() + downloadVideoBean.getVideoId())
                    .build());

            /*启动任务*/
            DownloadManager.start(downloadVideoBean.getCourseId() + downloadVideoBean.getVideoId());
            DownloadManager.subjectTask(downloadVideoBean.getCourseId() + downloadVideoBean.getVideoId(), new DownloadObserver());
        }
    }

    //注册广播接收器
    private void initBroadcastReceiver() {
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The filter already limits this receiver to the "start_download" action. The
                // extra must also say "start_download" before anything is queued.
                if (("start_download").equals(intent.getStringExtra("message"))
                        && intent.getAction() != null) {
                    @SuppressWarnings("unchecked")
                    Map<String, DownloadVideoBean> beanMap = (Map<String, DownloadVideoBean>) intent.getSerializableExtra("beanMap");
                    if (beanMap != null && beanMap.size() > 0) {
                        // Network state 1 shows the plain "added to queue" toast and 0 shows the
                        // non-wifi warning. Any other value shows no toast, but the download still
                        // starts.
                        if (NetUtil.getNetWorkState(DownloadService.this) == 1) {
                            ToastHelper.showToastCenterLong(DownloadService.this, "成功加入下载队列\n您可在右上角\"管理缓存\"查看");
                        } else if (NetUtil.getNetWorkState(DownloadService.this) == 0) { //mobile
                            ToastHelper.showToastCenterLong(DownloadService.this, "正在使用非wifi下载\n您可在右上角\"管理缓存\"查看");
                        }
                        // Beans must be in the shared map before their tasks start, because
                        // observer callbacks look them up there by task id.
                        map.putAll(beanMap);
                        // Only the beans carried by this broadcast are added and started.
                        addDownload(beanMap);
                    }
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter("start_download");

        // 使用本地广播，指向应用内：其他应用无法发来下载
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        // Unregisters the receiver from onCreate and clears the reference, so a later onCreate on
        // a fresh instance registers again.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
        broadcastReceiver = null;
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    // 时间间隔 控制进度 刷新速率
    private class DownloadObserver implements Observer {
        long updateCount = 0;

        /**
         * 任务开始
         *
         * @param taskId
         */
        @Override
        public void onCreate(String taskId) {
            Log.i("testqyz", "onCreate" + taskId);
        }

        /**
         * 获取到下载地址、文件长度
         *
         * @param taskId
         */
        @Override
        public void onReady(String taskId) {
            Log.i("testqyz", "onReady" + taskId);
        }

        @Override
        public void onLoading(String taskId, String speed, long length, long loadedLen) {
            // With timeInterval 100, calls 0, 100, 200 and so on broadcast. When the count hits
            // 10000 it broadcasts, resets to 0 and increments to 1, so the next broadcast is 100
            // calls later again. The whole map goes in the intent, which works because HashMap is
            // Serializable.
            if (updateCount % timeInterval == 0 && map.get(taskId) != null) {
                map.get(taskId).setDonwnLoading(true);
                map.get(taskId).setLoadedLen(loadedLen);
                map.get(taskId).setLength(length);
                map.get(taskId).setSpeed(speed);
                Intent intent = new Intent();
                intent.putExtra("taskId", taskId);
                intent.putExtra("map", (Serializable) map);
                intent.setAction("update_UI");
                //使用本地广播，指向应用内
                LocalBroadcastManager.getInstance(DownloadService.this).sendBroadcast(intent);
                sendBroadcast(intent);
            }
            if (updateCount >= limit) {
                updateCount = 0;
            }
            updateCount++;
        }

        @Override
        public void onPause(String taskId, long downloadedLen, long totalLen) {
            Log.i("testQyz", "send.pause");
            // The pause broadcast is sent even when the bean is absent, carrying the whole map so
            // receivers can redraw every item.
            if (map.get(taskId) != null) {
                /*暂停任务*/
                map.get(taskId).setPausing(true);
                map.get(taskId).setDonwnLoading(false);
            }
            Intent intent = new Intent();
            intent.setAction("Pause_UI");
            intent.putExtra("map", (Serializable) map);
            LocalBroadcastManager.getInstance(DownloadService.this).sendBroadcast(intent);
        }

        @Override
        public void onError(String taskId, String errorMessage, long downloadedLen, long totalLen) {
            // The failed bean is dropped from the registry. Only its task id is broadcast, because
            // the bean is no longer available to send.
            map.remove(taskId);
            Intent intent = new Intent();
            intent.putExtra("taskId", taskId);
            intent.setAction("Error_UI");
            LocalBroadcastManager.getInstance(DownloadService.this).sendBroadcast(intent);
        }

        @Override
        public void onFinish(String taskId) {
            // If the bean or its courseId is missing, nothing happens: no rename, no broadcast and
            // no observer removal.
            if (map.get(taskId) != null && map.get(taskId).getCourseId() != null) {
                // Strips the "downloading" suffix, rebuilding the same directory path the Builder
                // used when the task was created.
                FileDeleteUtil.renameFile(downloadDir2 + "/" + map.get(taskId).getCourseId() + "_" +
                                map.get(taskId).getCourseName() + "/Video/" + map.get(taskId).getFileName() + "downloading",
                        downloadDir2 + "/" + map.get(taskId).getCourseId() + "_" +
                                map.get(taskId).getCourseName() + "/Video/" + map.get(taskId).getFileName());
                map.remove(taskId);
                Intent intent = new Intent();
                intent.setAction("finish_UI");
                LocalBroadcastManager.getInstance(DownloadService.this).sendBroadcast(intent);
                /*移除观察者*/
                DownloadManager.removeTaskObserver(taskId, this);
            }

        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported, so the service can only be started.
        return null;
    }
}
