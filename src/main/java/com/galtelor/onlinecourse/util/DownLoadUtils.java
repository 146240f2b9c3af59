/*
 * Downloads an APK through the system DownloadManager and starts the installer when it finishes.
 * The constructor calls downloadAPK, which queues the download into the app's external Downloads
 * folder, keeps its id and file path, and registers receiver for download-complete broadcasts.
 * Each broadcast makes checkStatus look up that id. Success leads to installAPK and failure to a
 * toast; both unregister the receiver. The download id, path and manager are shared state that
 * must be set by downloadAPK before any broadcast arrives.
 */
package com.galtelor.onlinecourse.util;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;

/**
 * Each instance handles one download, which starts as soon as the object is constructed.
 */
public class DownLoadUtils {
    private Context mContext;
    private String pathstr;
    private String name;
    private DownloadManager downloadManager;
    private long downloadId;
    private Dialog mDialog;

    /**
     * mContext must be assigned before downloadAPK, which uses it for the folder, the system
     * service and the receiver.
     */
    public DownLoadUtils(Context context, String path, String name) {
        mContext = context;
        downloadAPK(path, name);
        this.name = name;
    }


    /**
     * 下载APK
     */
    private void downloadAPK(String versionUrl, String name) {
        Uri uri = Uri.parse(versionUrl);

        DownloadManager.Request request = new DownloadManager.Request(uri);
        // 漫游时不允许下载
        request.setAllowedOverRoaming(false);
        //在通知栏显示下载进度
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        //通知栏标题
        request.setTitle("1998课堂");
        //描述
        request.setDescription("APP更新中");
        //下载完成后在下载列表中可见
        request.setVisibleInDownloadsUi(true);
        //指定下载目录
        File file = new File(mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), name);
        //有了以上语句，就可以不用setDestinationInExternalPublicDir语句了
        request.setDestinationUri(Uri.fromFile(file));
        //缓存目录存放
        pathstr = file.getAbsolutePath();

        // The id stays 0 if the system returns no DownloadManager, and then the status query finds
        // no row.
        if (downloadManager == null) {
            downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        }
        if (downloadManager != null) {
            downloadId = downloadManager.enqueue(request);
        }
        // 注册一个广播,用于监听
        mContext.registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    /**
     * Wakes on every download-complete broadcast; checkStatus filters by downloadId to read this
     * download's row.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            checkStatus();
        }
    };

    /**
     * 检查是否下载完毕
     */
    private void checkStatus() {
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        Cursor cursor = downloadManager.query(query);
        // With no matching row, nothing happens and the receiver stays registered.
        if (cursor.moveToFirst()) {
            int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            switch (status) {
                // Paused, pending and running states leave the receiver registered so a later
                // broadcast is checked again.
                case DownloadManager.STATUS_PAUSED:
                    break;
                case DownloadManager.STATUS_PENDING:
                    break;
                case DownloadManager.STATUS_RUNNING:
                    break;
                case DownloadManager.STATUS_SUCCESSFUL:
                    //下载完毕后，开始安装
                    installAPK();
                    cursor.close();
                    mContext.unregisterReceiver(receiver);
                    break;
                case DownloadManager.STATUS_FAILED:
                    Toast.makeText(mContext, "下载失败", Toast.LENGTH_SHORT).show();
                    cursor.close();
                    mContext.unregisterReceiver(receiver);
                    break;
            }
        }
    }


    /**
     * Opens the downloaded file with the package-archive MIME type so the system installer handles
     * it.
     */
    private void installAPK() {
        File apkFile = new File(pathstr);
        setPermission(pathstr);
        Intent intents = new Intent(Intent.ACTION_VIEW);
        // Needed because the context may not be an activity, and starting an activity from outside
        // one requires a new task.
        intents.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri apkUri = FileProvider.getUriForFile(mContext,
                    "com.galtelor.onlinecourse.fileProvider", apkFile);
            intents.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intents.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intents.setDataAndType(Uri.fromFile(new File(pathstr)),
                    "application/vnd.android.package-archive");
        }
        mContext.startActivity(intents);
    }


    /**
     * Runs chmod 644 on the file so it is readable by others; an IOException from exec is only
     * printed.
     */
    private void setPermission(String absolutePath) {
        String[] command = {"chmod", "644", absolutePath};
        Runtime runtime = Runtime.getRuntime();
        try {
            runtime.exec(command);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
