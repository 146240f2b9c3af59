/*
 * A process-wide registry of Downloader objects keyed by task id, with every method synchronized
 * on the class. The methods only look up tasks and forward to start, pause and the observer list.
 * A paused download thread runs on until its current chunk is written. An observer can attach only
 * to a task already added, so addDownloader must come before subjectTask.
 */
package com.galtelor.onlinecourse.util.downloadManager;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The video download tasks by task id: add, start, pause, remove them, and watch their progress.
 */
public class DownloadManager {

    /**
     * Insertion order is kept, so startAll and pauseAll go through tasks in the order they were
     * added; a replaced task keeps its old place.
     */
    private static final Map<String, Downloader> DOWNLOADERS = new LinkedHashMap<>();

    /** Adds a task; a task with the same id is replaced (and paused). */
    public static synchronized void addDownloader(Downloader downloader) {
        Downloader old = DOWNLOADERS.put(downloader.getTaskId(), downloader);
        // Re-adding the same instance leaves it running; only a different object under the same id
        // is paused.
        if (old != null && old != downloader) {
            old.pause();
        }
    }

    public static synchronized Downloader getDownloader(String taskId) {
        return DOWNLOADERS.get(taskId);
    }

    public static synchronized void start(String taskId) {
        Downloader downloader = DOWNLOADERS.get(taskId);
        if (downloader != null) {
            downloader.start();
        }
    }

    public static synchronized void pause(String taskId) {
        Downloader downloader = DOWNLOADERS.get(taskId);
        if (downloader != null) {
            downloader.pause();
        }
    }

    public static synchronized void startAll() {
        for (Downloader downloader : DOWNLOADERS.values()) {
            downloader.start();
        }
    }

    public static synchronized void pauseAll() {
        for (Downloader downloader : DOWNLOADERS.values()) {
            downloader.pause();
        }
    }

    /** Stops the task and forgets it. */
    public static synchronized void remove(String taskId) {
        // Only the task leaves the map; nothing here touches the file written so far.
        Downloader downloader = DOWNLOADERS.remove(taskId);
        if (downloader != null) {
            downloader.pause();
        }
    }

    /** Watches a task's progress. */
    public static synchronized void subjectTask(String taskId, Observer observer) {
        Downloader downloader = DOWNLOADERS.get(taskId);
        if (downloader != null) {
            downloader.addObserver(observer);
        }
    }

    public static synchronized void removeTaskObserver(String taskId, Observer observer) {
        Downloader downloader = DOWNLOADERS.get(taskId);
        if (downloader != null) {
            downloader.removeObserver(observer);
        }
    }
}
