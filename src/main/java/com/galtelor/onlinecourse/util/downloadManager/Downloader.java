/*
 * Downloads one URL into filePath/fileName on its own thread, resuming from the length of the file
 * already on disk through a Range header. start makes a new thread only when none is alive; pause
 * only raises a volatile flag. Observers hear every state from the download thread in this order:
 * onCreate, onReady, repeated onLoading, then one of onPause, onError or onFinish.
 */
package com.galtelor.onlinecourse.util.downloadManager;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 一个下载任务：把 url 下载到 filePath/fileName，可暂停，再次开始时从已下载的长度续传
 */
public class Downloader {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final String taskId;
    private final String url;
    private final String filePath;
    private final String fileName;
    private final long totalSize;
    /**
     * Copy-on-write, so observers can be added or removed from other threads while the download
     * thread loops over them.
     */
    private final List<Observer> observers = new CopyOnWriteArrayList<>();
    private volatile boolean paused;
    private Thread thread;

    private Downloader(Builder builder) {
        taskId = builder.taskId;
        url = builder.url;
        filePath = builder.filePath;
        fileName = builder.fileName;
        totalSize = builder.totalSize;
    }

    public String getTaskId() {
        return taskId;
    }

    public void addObserver(Observer observer) {
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public void removeObserver(Observer observer) {
        observers.remove(observer);
    }

    public synchronized boolean isRunning() {
        return thread != null && thread.isAlive();
    }

    /** 开始（或继续）下载；已在下载时不做处理 */
    public synchronized void start() {
        if (isRunning()) {
            return;
        }
        // A start that arrives after pause while the old thread is still alive returns above, so
        // paused stays true and that thread still stops.
        paused = false;
        thread = new Thread(this::download, "download-" + taskId);
        thread.start();
    }

    /** 暂停：下载线程在写完当前数据块后停止 */
    public void pause() {
        paused = true;
    }

    private void download() {
        for (Observer observer : observers) {
            observer.onCreate(taskId);
        }
        File dir = new File(filePath);
        //noinspection ResultOfMethodCallIgnored
        dir.mkdirs();
        File file = new File(dir, fileName);
        // File.length is 0 when the file does not exist yet, so a first run asks for bytes=0-;
        // with 1048576 bytes on disk it asks for bytes=1048576-.
        long loaded = file.length();
        // totalSize from the builder is only the fallback for when the server reports no content
        // length.
        long length = totalSize;
        Request request = new Request.Builder().url(url).header("Range", "bytes=" + loaded + "-").build();
        try (Response response = CLIENT.newCall(request).execute();
             RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            ResponseBody body = response.body();
            // Any non-2xx status, or a missing body, reaches onError with the message "HTTP " plus
            // the code.
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code());
            }
            // Only 206 confirms that the range was honoured; a 200 sends the whole file from byte
            // 0.
            if (response.code() != 206) {
                // 服务器不支持续传：从头写
                loaded = 0;
                out.setLength(0);
            }
            if (body.contentLength() > 0) {
                // The content length covers only the remaining part: 1,000,000 bytes on disk plus
                // 4,000,000 sent gives 5,000,000.
                length = loaded + body.contentLength();
            }
            out.seek(loaded);
            for (Observer observer : observers) {
                observer.onReady(taskId);
            }
            byte[] buffer = new byte[8192];
            long startTime = System.currentTimeMillis();
            long startLoaded = loaded;
            InputStream in = body.byteStream();
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                loaded += read;
                // The elapsed time is at least 1 ms, so the first chunk cannot divide by zero.
                // Speed counts only this session's bytes: 2,048,000 bytes in 1000 ms gives
                // 2000KB/s.
                long elapsed = Math.max(1, System.currentTimeMillis() - startTime);
                String speed = ((loaded - startLoaded) * 1000 / elapsed / 1024) + "KB/s";
                for (Observer observer : observers) {
                    observer.onLoading(taskId, speed, length, loaded);
                }
                // The chunk just read is already written and reported, so the file, the last
                // onLoading and onPause all agree on loaded.
                if (paused) {
                    for (Observer observer : observers) {
                        observer.onPause(taskId, loaded, length);
                    }
                    return;
                }
            }
        } catch (IOException | IllegalArgumentException e) {
            for (Observer observer : observers) {
                observer.onError(taskId, e.getMessage(), loaded, length);
            }
            return;
        }
        for (Observer observer : observers) {
            observer.onFinish(taskId);
        }
    }

    public static class Builder {
        private String taskId;
        private String url;
        private String filePath;
        private String fileName;
        private long totalSize;

        public Builder taskId(String taskId) {
            this.taskId = taskId;
            return this;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder filePath(String filePath) {
            this.filePath = filePath;
            return this;
        }

        public Builder fileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        public Builder totalSize(long totalSize) {
            this.totalSize = totalSize;
            return this;
        }

        public Downloader build() {
            return new Downloader(this);
        }
    }
}
