/*
 * Runs work on one shared cached pool: threads are made on demand, reused when idle, all named
 * network, and daemon, so they do not keep the JVM running.
 */
package com.galtelor.onlinecourse.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Background threads for network and file work (downloads), off the main thread.
 */
public class ThreadManager {

    private static final ExecutorService NETWORK = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "network");
        thread.setDaemon(true);
        return thread;
    });

    public static void executeOnNetWorkThread(Runnable runnable) {
        NETWORK.execute(runnable);
    }
}
