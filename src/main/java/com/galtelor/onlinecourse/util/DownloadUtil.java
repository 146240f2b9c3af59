/*
 * Streams a URL into a file through one shared OkHttp client and reports what happens to a
 * listener. download builds the request and enqueues it. On the client's worker thread it then
 * writes the body to saveDir/fileName in 8 KB chunks and calls onDownloading each time the whole
 * percent changes. An HTTP error, a network error or a write error ends in onDownloadFailed, and a
 * failed write deletes the partial file first. bytes2String is a separate size formatter that
 * shares nothing with the download.
 */
package com.galtelor.onlinecourse.util;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a file in the background (OkHttp), reporting progress, success or failure on the
 * download thread; callers move to the UI thread themselves.
 */
public class DownloadUtil {

    /**
     * Created on first use; get is synchronized so two threads cannot each build a client.
     */
    private static DownloadUtil downloadUtil;
    private final OkHttpClient okHttpClient;

    public static synchronized DownloadUtil get() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    private DownloadUtil() {
        okHttpClient = new OkHttpClient();
    }

    /**
     * Saves url as saveDir/fileName (folders made as needed).
     */
    public void download(final String url, final String saveDir, final String fileName, final OnDownloadListener listener) {
        Request request;
        try {
            // A malformed or null URL makes the builder throw. That is reported through
            // onDownloadFailed on the calling thread, before anything is enqueued.
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException | NullPointerException e) {
            listener.onDownloadFailed(e);
            return;
        }
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // A network-level failure such as no connection or a timeout; no file has been
                // opened yet.
                listener.onDownloadFailed(e);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                File dir = new File(saveDir);
                if (!dir.exists()) {
                    // The result of mkdirs is not checked. If the folder cannot be made, the
                    // FileOutputStream below throws and the delete-and-fail path runs.
                    dir.mkdirs();
                }
                File file = new File(dir, fileName);
                try (ResponseBody body = response.body()) {
                    // A non-2xx status becomes an IOException that carries the code, for example
                    // "HTTP 404", so it takes the same delete-and-fail path as a write error.
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // contentLength is -1 when the server sends no length; progress then stays 0
                    // for the whole download.
                    long total = body.contentLength();
                    long current = 0;
                    int lastProgress = -1;
                    byte[] buf = new byte[8192];
                    try (InputStream is = body.byteStream(); FileOutputStream fos = new FileOutputStream(file)) {
                        int len;
                        while ((len = is.read(buf)) != -1) {
                            fos.write(buf, 0, len);
                            current += len;
                            // Percent of bytes so far: 4096000 of 8192000 gives 50. Only a change
                            // in the whole percent is reported, so a large file produces about 101
                            // calls rather than one per chunk.
                            int progress = total > 0 ? (int) (current * 100 / total) : 0;
                            if (progress != lastProgress) {
                                lastProgress = progress;
                                listener.onDownloading(current, total, progress);
                            }
                        }
                        fos.flush();
                    }
                    listener.onDownloadSuccess(file);
                } catch (IOException e) {
                    // Removes the partial or empty file so that a truncated file is not left under
                    // the final name.
                    file.delete();
                    listener.onDownloadFailed(e);
                }
            }
        });
    }

    /** A byte count as text: 512B, 1.5KB, 2.0MB, 1.2GB. */
    public static String bytes2String(long bytes) {
        // The thresholds are powers of 1024: 1536 bytes is 1536/1024 = 1.5, shown as "1.5KB".
        // Locale.US keeps the decimal separator a dot.
        if (bytes < 1024) {
            return bytes + "B";
        } else if (bytes < 1024L * 1024) {
            return String.format(Locale.US, "%.1fKB", bytes / 1024f);
        } else if (bytes < 1024L * 1024 * 1024) {
            return String.format(Locale.US, "%.1fMB", bytes / 1024f / 1024f);
        }
        return String.format(Locale.US, "%.1fGB", bytes / 1024f / 1024f / 1024f);
    }

    public interface OnDownloadListener {
        /** The whole file is saved. */
        void onDownloadSuccess(File file);

        /** current of total bytes saved, progress in percent. */
        void onDownloading(long current, long total, int progress);

        /**
         * Receives IllegalArgumentException or NullPointerException for a bad URL, on the caller's
         * thread; otherwise an IOException from the worker thread.
         */
        void onDownloadFailed(Exception e);
    }
}
