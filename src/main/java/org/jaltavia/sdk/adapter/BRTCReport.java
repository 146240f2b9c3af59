/*
 * Sends error reports as HTTP GET requests, one at a time, from a single background thread fed by
 * a deque. init stores the shared report domain and starts the thread, and addReportTask turns
 * report params into a URL and queues it at the tail. A failed send sleeps for the retry delay and
 * pushes the same task back to the head, so it is sent again before newer reports. dispose puts a
 * stop marker at the head, which ends the loop ahead of any reports still waiting.
 */
package org.jaltavia.sdk.adapter;

import android.os.Build;

import com.baijiayun.ThreadUtils;
import com.baijiayun.utils.LogUtil;

import java.util.concurrent.BlockingDeque;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingDeque;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.jaltavia.sdk.adapter.utils.NetworkUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class BRTCReport {
    /**
     * Static, so it is shared by every instance. It is read when each ReportTask is built, not
     * when the task is sent, so init has to run before reports are added.
     */
    private static String sdkDomain = null;
    private static final String TAG = "BRTCSDKErrReport";
    /**
     * A deque rather than a plain queue, so retries and the stop marker can jump to the front
     * while normal reports go to the back.
     */
    private BlockingDeque<Task> reportQueue = new LinkedBlockingDeque<>();
    private ReportThread reportThread;
    /**
     * Upper bound, in milliseconds, that the worker waits for a task's completion callback before
     * moving on.
     */
    private static final int TASK_EXECUTE_TIMEOUT_MS = 20000;
    private static int RETRY_INTERVAL_MS = 8000;

    /**
     * The worker ignores the boolean from doTask and waits for one of the two callbacks instead.
     */
    private interface Task {
        boolean doTask(BRTCReport.TaskEvents events);

        String getTaskName();
    }

    private interface TaskEvents {
        void onFinished();

        void onError();
    }

    /**
     * Never run. The worker spots it by its name and leaves the loop before calling doTask.
     */
    private class StopTask implements Task {
        @Override
        public boolean doTask(TaskEvents events) {
            return false;
        }

        @Override
        public String getTaskName() {
            return "StopTask";
        }
    }

    private class ReportThread extends Thread {

        /**
         * Set true at the start of run(); waitForReady polls it, and quit clears it.
         */
        private boolean running;

        @Override
        public void run() {
            super.run();
            running = true;
            BRTCReport.Task task;
            // The running flag is only checked between tasks, so a thread blocked in take() only
            // wakes for the next queued item, such as the StopTask.
            while (!isInterrupted() && running) {
                try {
                    task = reportQueue.take();
                    if (task == null) {
                        continue;
                    }
                    // The stop marker is recognised by its name, compared case-insensitively, not
                    // by its type.
                    if (task.getTaskName().compareToIgnoreCase("StopTask") == 0) {
                        LogUtil.i(TAG, "Receive stop task, quit thread loop");
                        break;
                    }
                    // ReportTask performs its HTTP call on this same thread and counts the latch
                    // down in its finally block, so the wait returns at once. The latch and
                    // timeout only matter for tasks that complete asynchronously.
                    final CountDownLatch latch = new CountDownLatch(1);
                    task.doTask(new TaskEvents() {
                        @Override
                        public void onFinished() {
                            latch.countDown();
                        }

                        @Override
                        public void onError() {
                            latch.countDown();
                        }
                    });
                    ThreadUtils.awaitUninterruptibly(latch, TASK_EXECUTE_TIMEOUT_MS);

                } catch (InterruptedException e) {
                    LogUtil.e(TAG, "ReportThread catch InterruptedException: " + e.getMessage());
                    e.printStackTrace();
                    Thread.currentThread().interrupt(); // Restore the interrupted status
                }
            }
            LogUtil.i(TAG, "BRTCReport thread finished");
        }

        /**
         * Polls every 20 ms until run() has set running, so init does not return before the worker
         * loop has begun.
         */
        public final void waitForReady() {
            while (!running) {
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    LogUtil.e(TAG, "ReportThread waitForReady catch InterruptedException: " + e.getMessage());
                    e.printStackTrace();
                    Thread.currentThread().interrupt(); // Restore the interrupted status
                }
                LogUtil.i(TAG, "wait for BRTCReport");
            }
        }

        /**
         * Only clears the flag. A thread waiting in take() still needs a queued item to wake and
         * notice it.
         */
        public final void quit() {
            running = false;
        }

        public boolean isRunning() {
            return running;
        }
    }

    /**
     * The URL is built once, when the task is created. Null params leave reportURL null, and
     * doTask then signals an error and the report is dropped.
     */
    private class ReportTask implements Task {
        private String reportURL;
        private int errCode;

        public ReportTask(BRTCReportParams params) {
            if (null != params) {
                buildReportURL(params);
            }
        }

        private void buildReportURL(BRTCReportParams params) {
            JSONObject jsonObject = new JSONObject();
            try {
                // A null message becomes an empty string, so ext is still valid JSON such as
                // {"err_msg":""}.
                String errMsgStr = params.errMsg == null? "":params.errMsg;
                jsonObject.put("err_msg", errMsgStr);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            errCode = params.errCode;

            // Uses the static domain as it is at this moment, so a later init with another domain
            // does not change reports already queued.
            reportURL = sdkDomain + "?"
                    + "appid=" + params.appId
                    + "&rid=" + params.roomId
                    + "&uid=" + params.userId
                    + "&rtc_type=" + params.rtcType
                    + "&sig=" + params.sig
                    + "&sdk_ver=" + "1.1.4"
                    + "&os=" + "Android"
                    + "&os_ver=" + Build.VERSION.RELEASE
                    + "&err_code=" + params.errCode
                    + "&network_type=" + NetworkUtils.getNetworkType()
                    + "&carrier_name=" + NetworkUtils.getSimOperatorName()
                    + "&device=" + Build.MANUFACTURER + Build.MODEL
                    + "&ext=" + jsonObject.toString();
            // Keep the signature out of the log
            LogUtil.i(TAG, reportURL.replace("&sig=" + params.sig, "&sig=***"));
        }

        /**
         * Runs on the worker thread, so the sleep holds back every queued report for the retry
         * delay. addFirst makes this task the next one taken. It keeps being re-queued until the
         * server gives a successful response.
         */
        private void addToQueueAfterFailed() {
            LogUtil.w(TAG, "Failed to send error report, try after " + RETRY_INTERVAL_MS + " ms");
            try {
                Thread.sleep(RETRY_INTERVAL_MS);
            } catch (InterruptedException e) {
                LogUtil.e(TAG, "addToQueueAfterFailed catch InterruptedException: " + e.getMessage());
                e.printStackTrace();
                Thread.currentThread().interrupt(); // Restore the interrupted status
            }
            reportQueue.addFirst(this);
        }

        @Override
        public boolean doTask(TaskEvents events) {
            // A task with no URL is reported as an error and not re-queued.
            if (reportURL == null || reportURL.isEmpty()) {
                events.onError();
                return false;
            }
            OkHttpClient client = new OkHttpClient();
            Request request = new Request.Builder()
                    .url(reportURL)
                    .get()
                    .build();
            Call call = client.newCall(request);
            try {
                Response response = call.execute();
                // A non-2xx status counts as a failure and is retried the same way as a thrown
                // exception.
                if (!response.isSuccessful()) {
                    addToQueueAfterFailed();
                }
            } catch (Exception e) {
                addToQueueAfterFailed();
                e.printStackTrace();
            } finally {
                // Signals completion even when a retry was queued, so the worker's latch is always
                // released.
                events.onFinished();
            }
            return true;
        }

        @Override
        public String getTaskName() {
            return "ReportTask";
        }
    }

    /**
     * The domain is replaced on every call, but the thread is only created while none exists. The
     * call blocks until that thread is running.
     */
    public void init(String sdkDomain) {
        BRTCReport.sdkDomain = sdkDomain;
        if (reportThread == null) {
            reportThread = new ReportThread();
            reportThread.start();
            reportThread.waitForReady();
        }
        LogUtil.i(TAG, "BRTCReport init");
    }

    /**
     * The stop marker goes to the head, so pending reports behind it are left unsent. Dropping the
     * thread reference lets a later init start a fresh worker.
     */
    public void dispose() {
        reportQueue.addFirst(new StopTask());
        if (reportThread != null) {
            reportThread.quit();
            reportThread = null;
        }
        LogUtil.i(TAG, "BRTCReport dispose");
    }

    /**
     * New reports go to the tail, so they are sent in the order added, after any retried task at
     * the head.
     */
    public synchronized void addReportTask(BRTCReportParams params) {
        if (reportQueue != null) {
            reportQueue.addLast(new ReportTask(params));
        }
    }
}
