package com.galtelor.onlinecourse.util.downloadManager;

/**
 * 下载任务的状态回调，回调在下载线程上执行
 */
public interface Observer {

    /** 任务开始 */
    void onCreate(String taskId);

    /** 已连接，获取到文件长度 */
    void onReady(String taskId);

    /** 下载中：速度、文件总长度、已下载长度 */
    void onLoading(String taskId, String speed, long length, long loadedLen);

    /** 已暂停 */
    void onPause(String taskId, long downloadedLen, long totalLen);

    /** 下载失败 */
    void onError(String taskId, String errorMessage, long downloadedLen, long totalLen);

    /** 下载完成 */
    void onFinish(String taskId);
}
