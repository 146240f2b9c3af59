/*
 * Runs at most one countdown at a time for focus, agenda and lock-screen timers, each started
 * through a static helper that sends the service an Intent with the kind, length, name and server
 * record id. onStartCommand ends any running timer first, stores the new one in static fields and
 * posts finishTimer on the main thread after the set number of minutes. finishTimer reports the
 * end to the server, removes the lock overlay, may notify, and stops the service by its last start
 * id. The static fields outlive the service instance, so init() can tell whether a timer is still
 * running.
 */
package com.galtelor.onlinecourse.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.core.app.NotificationCompat;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.util.ScreenLockUtil;

import io.reactivex.schedulers.Schedulers;

/**
 * 时间管理的计时：专注（待办）、日程、锁屏。一次只运行一个计时，新的计时开始时先结束正在运行的计时。
 * 计时结束时把结果报给服务器：专注调用 end，日程与锁屏上报实际秒数；锁屏计时期间显示遮罩；
 * 标记了提醒的日程（缓存 "focus" + 记录id 为 "1"）结束时发通知。
 */
public class TimerService extends Service {

    /**
     * Timer kinds carried in the "type" extra and kept in the static type field.
     */
    private static final int TYPE_FOCUS = 0;
    private static final int TYPE_AGENDA = 1;
    private static final int TYPE_LOCK = 2;
    private static final String CHANNEL_ID = "timer";

    /** 正在运行的计时；type 为 -1 时没有计时 */
    private static int type = -1;
    /**
     * Static so init() and a new start can see the running timer without a service instance; every
     * write to them happens inside blocks locked on TimerService.class, the same monitor as the
     * static synchronized init().
     */
    private static String recordId;
    private static String name;
    private static int minute;
    private static long startTime;

    /**
     * Main-looper handler, so a timer's end and the overlay removal run on the main thread;
     * finishTask is one fixed Runnable so removeCallbacks cancels exactly the pending end.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable finishTask = this::finishTimer;
    private FrameLayout lockView;
    /**
     * Start id of the newest start command, passed to stopSelf so the service stops only if no
     * later start has arrived.
     */
    private int lastStartId;

    /** 进入时间管理前调用：没有计时在运行时清空上一次计时留下的状态 */
    public static synchronized void init() {
        // A timer counts as over when it never started or its full length has passed, e.g. minute
        // 25 started 26 minutes ago gives 1,560,000 ms >= 1,500,000 ms, so the state is cleared; a
        // timer still within its time is left untouched.
        if (startTime == 0 || System.currentTimeMillis() - startTime >= minute * 60_000L) {
            type = -1;
            recordId = null;
            name = null;
            minute = 0;
            startTime = 0;
        }
    }

    /** 待办专注计时，fRecordId 为服务器创建的专注记录；isShortRest（短休息）不改变计时 */
    public static void startFocus(Context context, int targetMin, String todoName, String fRecordId, boolean isShortRest) {
        start(context, new Intent(context, TimerService.class)
                .putExtra("type", TYPE_FOCUS)
                .putExtra("minute", targetMin)
                .putExtra("name", todoName)
                .putExtra("recordId", fRecordId));
    }

    /** 日程计时，timeRecordId 为服务器创建的计时记录 */
    public static void startAgenda(Context context, int minute, String title, String timeRecordId) {
        start(context, new Intent(context, TimerService.class)
                .putExtra("type", TYPE_AGENDA)
                .putExtra("minute", minute)
                .putExtra("name", title)
                .putExtra("recordId", timeRecordId));
    }

    /** 锁屏计时，计时期间显示遮罩 */
    public static void startLock(Context context, int minute, String timeRecordId) {
        start(context, new Intent(context, TimerService.class)
                .putExtra("type", TYPE_LOCK)
                .putExtra("minute", minute)
                .putExtra("recordId", timeRecordId));
    }

    /**
     * All three kinds go through a plain startService call; the service then stays alive until
     * finishTimer stops it.
     */
    private static void start(Context context, Intent intent) {
        context.startService(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null Intent or one without a "type" extra starts nothing and only updates lastStartId
        // below.
        if (intent != null && intent.hasExtra("type")) {
            // A running timer is ended now and reported with its time so far; its pending end is
            // removed first so it cannot fire a second time during the new timer.
            if (type != -1 && startTime != 0) {
                handler.removeCallbacks(finishTask);
                finishTimer();
            }
            synchronized (TimerService.class) {
                type = intent.getIntExtra("type", TYPE_FOCUS);
                minute = intent.getIntExtra("minute", 0);
                name = intent.getStringExtra("name");
                recordId = intent.getStringExtra("recordId");
                startTime = System.currentTimeMillis();
            }
            if (type == TYPE_LOCK) {
                lockView = ScreenLockUtil.getInstance().getLockView();
                ScreenLockUtil.getInstance().addView(lockView);
            }
            // The long literal keeps minutes times 60,000 in long arithmetic; a minute of 0
            // (missing extra) ends the timer on the next pass of the main loop.
            handler.postDelayed(finishTask, minute * 60_000L);
        }
        // START_NOT_STICKY means the system does not recreate the service to redeliver a start if
        // the process is killed.
        lastStartId = startId;
        return START_NOT_STICKY;
    }

    /** 计时结束：上报服务器，移除遮罩，需要时提醒 */
    private void finishTimer() {
        int endType;
        String endId;
        int realSecond;
        // The running state is copied and cleared under the lock, so init() and a new start see no
        // timer from here on.
        synchronized (TimerService.class) {
            endType = type;
            endId = recordId;
            // Elapsed whole seconds, e.g. started 90,500 ms ago gives 90; an agenda or lock timer
            // ended early reports the shorter time.
            realSecond = (int) ((System.currentTimeMillis() - startTime) / 1000);
            startTime = 0;
            type = -1;
        }
        // Focus ends report the set length in minutes, not the elapsed seconds; both calls run on
        // the io scheduler and only print failures, so the timer ends locally whatever the server
        // answers.
        if (endType == TYPE_FOCUS) {
            APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                    .onEndFocus(endId, String.valueOf(minute))
                    .subscribeOn(Schedulers.io())
                    .subscribe(result -> { }, Throwable::printStackTrace);
        } else if (endType == TYPE_AGENDA || endType == TYPE_LOCK) {
            APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                    .onUpdateTimeRecord(endId, realSecond)
                    .subscribeOn(Schedulers.io())
                    .subscribe(result -> { }, Throwable::printStackTrace);
        }
        if (lockView != null) {
            ScreenLockUtil.getInstance().removeView(lockView);
            lockView = null;
        }
        if (endType == TYPE_AGENDA && "1".equals(ACacheDataUtil.getInstance().getStringData("focus" + endId))) {
            notifyEnd(name);
        }
        // stopSelf with an older id does nothing once a newer start has come in, which is the case
        // when onStartCommand ends the previous timer before taking the new one.
        stopSelf(lastStartId);
    }

    private void notifyEnd(String title) {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        // Notification channels exist only from Android O; creating the same channel id again
        // keeps the existing one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "计时提醒", NotificationManager.IMPORTANCE_DEFAULT));
        }
        // A fixed id taken from the channel name, so a new end notice replaces the previous one
        // instead of stacking.
        manager.notify(CHANNEL_ID.hashCode(), new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(getApplicationInfo().icon)
                .setContentTitle(getString(R.string.app_name))
                .setContentText((title == null ? "" : title) + " 计时结束")
                .setAutoCancel(true)
                .build());
    }

    @Override
    public void onDestroy() {
        // If the service is destroyed early the pending end is dropped, so that timer is neither
        // reported nor notified, but the overlay is still taken off.
        handler.removeCallbacks(finishTask);
        if (lockView != null) {
            ScreenLockUtil.getInstance().removeView(lockView);
            lockView = null;
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
