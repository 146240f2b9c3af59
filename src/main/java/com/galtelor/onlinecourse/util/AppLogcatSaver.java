/*
 * Runs a logcat child process that writes this process's output, filtered by player tags, to a
 * file under the app's external files directory; it can later zip that file and upload it. start
 * and stop toggle isRunning, so repeated calls to either are ignored. compressLogFile needs a log
 * file that start has created. upload compresses the file and, on success, deletes the zip and
 * passes the server reply to a second presenter call.
 */
package com.galtelor.onlinecourse.util;

import android.content.Context;

import com.galtelor.onlinecourse.data.utils.UtilsPresenter;
import com.galtelor.onlinecourse.net.DataRequestCallBack;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class AppLogcatSaver {

    private static final String TAG = "AppLogcatSaver";
    /**
     * Created lazily without locking. getInstance keeps the Context from the first call and
     * ignores Contexts passed later.
     */
    private static AppLogcatSaver sInstance;
    private Context context;
    private Process logcatProcess;
    private File logFile;
    private BufferedWriter logWriter;
    private boolean isRunning = false;

    public File getLogFile() {
        return logFile;
    }

    public AppLogcatSaver(Context context) {
        // Holds the application context instead of the one passed in, so the long-lived instance
        // does not retain a caller's Activity.
        this.context = context.getApplicationContext();
    }

    public static AppLogcatSaver getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new AppLogcatSaver(context);
        }
        return sInstance;
    }

    public void start() {
        if (isRunning) return;

        try {
            File logDir = new File(context.getExternalFilesDir(null), "logs");
            if (!logDir.exists()) {
                logDir.mkdirs();
            }
            // Every start deletes and recreates this same file name, so a new session overwrites
            // the previous capture.
            logFile = new File(logDir, "logcat_gsyVideo.txt");
            if (logFile.exists()) {
                logFile.delete();
            }
            logFile.createNewFile();


            // Clears the device log buffer first; logcat without -d prints the existing buffer
            // before following new lines, so this keeps earlier entries out of the file.
            Runtime.getRuntime().exec("logcat -c"); // 清空现有日志

            String pid = String.valueOf(android.os.Process.myPid());
            String filter = "IJKMEDIA:D IjkMediaPlayer:D";
            // Passed as an argument array, so a path containing spaces is not split. --pid limits
            // output to this app's process, and "-v time" prefixes every line with a timestamp.
            String[] command = new String[]{
                    "logcat",
                    "-v", "time",
                    "-f", logFile.getAbsolutePath(),
                    "--pid=" + pid,
                    filter
            };

            logcatProcess = Runtime.getRuntime().exec(command);

            // Set only after both exec calls succeed; on IOException the flag stays false, so a
            // later start can try again.
            isRunning = true;
            LogUtil.d(TAG, "开始捕获应用日志到: " + logFile.getAbsolutePath());

        } catch (IOException e) {
            LogUtil.e(TAG, "启动logcat失败" + e);
        }
    }

    public void stop() {
        if (!isRunning) return;
        isRunning = false;

        if (logcatProcess != null) {
            // Ends the logcat child process. The file it wrote stays in place for compressLogFile.
            logcatProcess.destroy();
        }

        closeWriter();
        LogUtil.d(TAG, "已停止日志捕获");
    }

    private void closeWriter() {
        try {
            if (logWriter != null) {
                logWriter.close();
                logWriter = null;
            }
        } catch (IOException e) {
            LogUtil.e(TAG, "关闭日志写入器失败" + e);
        }
    }

    public File compressLogFile() {
        if (logFile == null || !logFile.exists()) return null;

        // The zip is written next to the log, for example logs/logcat_gsyVideo.txt.zip, and holds
        // a single entry named after the log file.
        File outputFile = new File(logFile.getParent(), logFile.getName() + ".zip");

        try (FileOutputStream fos = new FileOutputStream(outputFile);
             ZipOutputStream zos = new ZipOutputStream(fos);
             FileInputStream fis = new FileInputStream(logFile)) {

            ZipEntry zipEntry = new ZipEntry(logFile.getName());
            zos.putNextEntry(zipEntry);

            byte[] buffer = new byte[1024];
            int length;
            // Copies the log in 1 KB chunks until read reports end of file.
            while ((length = fis.read(buffer)) > 0) {
                zos.write(buffer, 0, length);
            }

            zos.closeEntry();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return outputFile;
    }

    //上传日志文件
    public void upload(Context context){
        // Returns early when no log file exists, which is the case when start has never created
        // one.
        File file = compressLogFile();
        if (file == null) return;
        UtilsPresenter presenter = new UtilsPresenter();
        presenter.uploadLogFile(file, new DataRequestCallBack<String>() {
            @Override
            public void onSuccessful(String s) {
                LogUtil.e("上传日志文件成功：" + s);
                // Only the zip is deleted; the plain log file remains until the next start
                // replaces it.
                file.delete();
                new UtilsPresenter().uploadVideoError( context, s);

            }

            @Override
            public void onFailed(String msg) {
                LogUtil.e("上传日志文件失败");
            }
        });

    }

}
