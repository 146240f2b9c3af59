/*
 * Static logger that sends each message at or above the configured level to logcat. Once init has
 * named a folder, it also appends each message, with a millisecond timestamp, to app.log there.
 * Until init runs, every level is kept and nothing is written to disk.
 */
package com.galtelor.addressbook.lveducation.base.util.log;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Logcat plus a log file: init gives the folder and the lowest level kept (android.util.Log levels).
 */
public class LogUtil {

    private static final String FILE_NAME = "app.log";
    private static String logDir;
    private static int minLevel = Log.VERBOSE;

    public static void init(String dir, int level) {
        logDir = dir;
        minLevel = level;
    }

    public static void i(String tag, String msg) {
        log(Log.INFO, tag, msg);
    }

    public static void e(String tag, String msg) {
        log(Log.ERROR, tag, msg);
    }

    private static void log(int level, String tag, String msg) {
        // Levels follow android.util.Log's ordering, so after init(dir, Log.INFO) both i and e
        // pass while lower levels are dropped.
        if (level < minLevel) {
            return;
        }
        Log.println(level, tag, String.valueOf(msg));
        if (logDir == null) {
            return;
        }
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
        // The class lock keeps lines from concurrent threads from interleaving. The file is
        // reopened in append mode for each line, and a write failure only produces a logcat
        // warning.
        synchronized (LogUtil.class) {
            try (FileWriter writer = new FileWriter(new File(logDir, FILE_NAME), true)) {
                writer.write(time + " " + tag + ": " + msg + "\n");
            } catch (IOException e) {
                Log.w("LogUtil", "log file: " + e.getMessage());
            }
        }
    }
}
