/*
 * Runs the Android screen-capture permission flow and builds the screen capturer from the granted
 * result. doScreenSetup registers a broadcast receiver and launches a helper activity, which
 * announces its creation by broadcast. The activity's onActivityResult forwards the request code,
 * result code and data to the setup handler as MSG_SCREEN_INIT_PROJECTION, and start and stop post
 * MSG_SCREEN_START and MSG_SCREEN_STOP to the same handler. An atomic idle/initializing state and
 * the isScreen flag track progress. The static activity reference blocks a second start while the
 * permission dialog is pending. setHandler must be called before start, stop or any permission
 * result, since all of them use the handler directly.
 */
package org.jaltavia.sdk.adapter.vloudcore;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.baijiayun.ScreenCapturerAndroid;
import com.baijiayun.utils.LogUtil;

import java.util.concurrent.atomic.AtomicInteger;

import org.jaltavia.sdk.adapter.MainThreadProxyEventHandler;

public class BRTCScreenCapture {

    public static final int SCREEN_STATE_IDLE = 0;
    public static final int SCREEN_STATE_INITIALIZING = 1;

    private static final String TAG = "BRTCScreenCapture";

    /**
     * Message codes for the setup handler. For MSG_SCREEN_INIT_PROJECTION, arg1 carries the
     * request code, arg2 the result code and obj the result Intent.
     */
    public static final int MSG_SCREEN_INIT_PROJECTION = 2;
    public static final int MSG_SCREEN_START = 3;
    public static final int MSG_SCREEN_STOP = 4;
    public static final int MSG_SCREEN_QUIT = 5;
    public static final int MEDIA_PROJECTION_REQUEST_CODE = 1001;

    public static final String ASSISTANT_ACTIVITY_CREATED_INTENT =
            "BRTCScreenCapture.OnAssistantActivityCreated";
    /**
     * Non-null while a helper activity exists. start returns ALREADY_START until that activity has
     * handled its result.
     */
    public static BRTCScreenCaptureActivity mScreenCaptureActivity = null;

    private Context mContext;
    private AtomicInteger mState;
    public MediaProjectionManager mMediaProjectManager;
    private ScreenCapturerAndroid mScreenCapturerAndroid;
    private MainThreadProxyEventHandler mEventHandler;
    private Handler mScreenSetupHandler;
    private View mFloatingWindow;
    /**
     * True once a granted result has been forwarded. stop or a dropped result sets it false.
     */
    private boolean isScreen;

    private BroadcastReceiver mScreenBroadcastReceiver = new ScreenBroadcastReceiver(this);

    public BRTCScreenCapture(Context context) {
        mContext = context;
        mState = new AtomicInteger(SCREEN_STATE_IDLE);
    }

    public void setEventHandler(MainThreadProxyEventHandler eventHandler) {
        mEventHandler = eventHandler;
    }

    public boolean getEnable(){
        return isScreen;
    }

    /**
     * The receiver is registered before the activity is launched, so the broadcast sent from the
     * activity's onCreate is not missed. NEW_TASK is needed because the stored context may not be
     * an Activity.
     */
    public void doScreenSetup() {
        if (mMediaProjectManager == null) {
            mMediaProjectManager = (MediaProjectionManager) mContext.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        }

        // 监听辅助 Activity 创建完成的广播，然后启动该 Activity
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ASSISTANT_ACTIVITY_CREATED_INTENT);
        mContext.registerReceiver(mScreenBroadcastReceiver, intentFilter);

        Intent intent = new Intent(mContext, BRTCScreenCaptureActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    /**
     * Unregisters the receiver first, so each call must follow a doScreenSetup registration;
     * Android throws for a receiver that is not registered. An unexpected request code or a non-OK
     * result reports -1308 and returns null.
     */
    public final ScreenCapturerAndroid initProjection(int requestCode, int resultCode, Intent data) {
        mContext.unregisterReceiver(mScreenBroadcastReceiver);
        if (requestCode != MEDIA_PROJECTION_REQUEST_CODE) {
            LogUtil.d(TAG, "Unknown request code: " + requestCode);
            if (mEventHandler != null) {
                mEventHandler.onError(-1308, "", null);
            }
            return null;
        }
        if (resultCode != Activity.RESULT_OK) {
            LogUtil.e(TAG, "Screen Cast Permission Denied, resultCode: " + resultCode);
            if (mEventHandler != null) {
                mEventHandler.onError(-1308, "", null);
            }
            return null;
        }

        // Kept for pause and resume. The projection callback reports -7001 when capture is stopped
        // from outside, for example by the user.
        mScreenCapturerAndroid =
                new ScreenCapturerAndroid(
                        data,
                        new MediaProjection.Callback() {
                            @Override
                            public void onStop() {
                                LogUtil.w(TAG, "User stopped MediaProjection");
                                if (mEventHandler != null) {
                                    mEventHandler.onError(-7001, "", null);
                                }
                            }
                        });
        return mScreenCapturerAndroid;
    }

    /**
     * On API 23 and later, showing the window needs overlay permission. Without it a toast is
     * shown and the view is not stored, so hideFloatingWindow will not touch it.
     */
    public void showFloatingWindow(View floatingWindow) {
        if (floatingWindow == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(floatingWindow.getContext())) {
            Toast.makeText(
                    this.mContext.getApplicationContext(),
                    "can't show floating window for no drawing overlay permission",
                    Toast.LENGTH_SHORT).show();
            return;
        }
        mFloatingWindow = floatingWindow;

        WindowManager windowManager = (WindowManager) floatingWindow.getContext().getSystemService(Context.WINDOW_SERVICE);

        final int windowType;
        // The window type is chosen by API level: 26 and up use APPLICATION_OVERLAY. Since 26 is
        // handled first, the "greater than N" branch only covers API 25, which uses TYPE_PHONE.
        // API 24 and below use TYPE_TOAST.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            windowType = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            windowType = WindowManager.LayoutParams.TYPE_PHONE;
        } else {
            windowType = WindowManager.LayoutParams.TYPE_TOAST;
        }

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(windowType);
        lp = new WindowManager.LayoutParams(windowType);
        // Not focusable, so key input stays with the app underneath. Outside touches are still
        // reported to the window.
        lp.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        lp.flags |= WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.format = PixelFormat.TRANSLUCENT;
        windowManager.addView(floatingWindow, lp);
    }

    /**
     * Clears the reference after removal, so repeated calls do nothing.
     */
    public void hideFloatingWindow() {
        if (mFloatingWindow != null) {
            WindowManager windowManager = (WindowManager) mFloatingWindow.getContext().getSystemService(Context.WINDOW_SERVICE);
            windowManager.removeViewImmediate(mFloatingWindow);
            mFloatingWindow = null;
        }
    }


    /**
     * 辅助 Activity，接收用户授权结果
     */
    public static class BRTCScreenCaptureActivity extends Activity {

        /**
         * Must be set before the permission result arrives. When it is null, the result is
         * dropped.
         */
        public BRTCScreenCapture mScreenCapture;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Publishing the instance statically makes start refuse until onActivityResult clears
            // it.
            mScreenCaptureActivity = this;

            // Picked up by the receiver that doScreenSetup registered.
            Intent intent = new Intent(ASSISTANT_ACTIVITY_CREATED_INTENT);
            sendBroadcast(intent);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            // The result is dropped if there is no owner, if stop already returned the state to
            // idle, or if no data came back. The owner is then reset to idle and not sharing.
            if (mScreenCapture == null || mScreenCapture.mState == null ||
                    mScreenCapture.mState.get() == SCREEN_STATE_IDLE ||
                    data == null) {
                if (mScreenCapture != null && mScreenCapture.mState != null) {
                    mScreenCapture.mState.set(SCREEN_STATE_IDLE);
                    mScreenCapture.isScreen = false;
                }
            } else {
                // The removeMessages call leaves only this newest init request pending.
                // onScreenCaptureStarted fires as soon as the message is queued, before the
                // projection is actually created.
                Message msg = new Message();
                msg.what = MSG_SCREEN_INIT_PROJECTION;
                msg.arg1 = requestCode;
                msg.arg2 = resultCode;
                msg.obj = data;
                mScreenCapture.isScreen = true;
                mScreenCapture.mScreenSetupHandler.removeMessages(MSG_SCREEN_INIT_PROJECTION);
                mScreenCapture.mScreenSetupHandler.sendMessage(msg);
                if(mScreenCapture.mEventHandler != null){
                    mScreenCapture.mEventHandler.onScreenCaptureStarted();
                }
            }
            // Clearing both references lets a later start go ahead.
            finish();
            mScreenCapture = null;
            mScreenCaptureActivity = null;
        }
    }

    /**
     * Must be set before start, stop or a permission result, as all of them dereference it without
     * a null check.
     */
    public void setHandler(Handler handler) {
        mScreenSetupHandler = handler;
    }

    public enum SCREEN_SHARE_ERROR_CODE{
        NO_ERROR,
        INVALID_STATE,
        OS_VERSION_UNSUPPORT,
        ALREADY_START,
    }

    /**
     * Only allowed from idle, and the state moves to initializing before MSG_SCREEN_START is
     * posted. An earlier start message still pending is removed, so only one is delivered.
     */
    public SCREEN_SHARE_ERROR_CODE start() {
        if (mState.get() != SCREEN_STATE_IDLE) {
            return SCREEN_SHARE_ERROR_CODE.INVALID_STATE;
        }

        if(mScreenCaptureActivity != null){
            LogUtil.e(TAG, "start failed you may best confim the user permission");
            return SCREEN_SHARE_ERROR_CODE.ALREADY_START;
        }

        mState.set(SCREEN_STATE_INITIALIZING);
        mScreenSetupHandler.removeMessages(MSG_SCREEN_START);
        mScreenSetupHandler.sendEmptyMessage(MSG_SCREEN_START);
        return SCREEN_SHARE_ERROR_CODE.NO_ERROR;
    }

    /**
     * Returns false when already idle. Otherwise it posts the stop message and resets the state at
     * once, so a permission result arriving later is dropped by onActivityResult.
     */
    public boolean stop() {
        if (mState.get() == SCREEN_STATE_IDLE) {
            return false;
        }

        mScreenSetupHandler.removeMessages(MSG_SCREEN_STOP);
        mScreenSetupHandler.sendEmptyMessage(MSG_SCREEN_STOP);
        mState.set(SCREEN_STATE_IDLE);
        isScreen = false;
        return true;
    }

    /**
     * Pause and resume only toggle the stream of the capturer built by initProjection. Both return
     * false before that capturer exists.
     */
    public boolean pause() {
        if (mScreenCapturerAndroid == null) {
            return false;
        }

        mScreenCapturerAndroid.enableScreenStream(false);

        return true;
    }

    public boolean resume() {
        if (mScreenCapturerAndroid == null) {
            return false;
        }


        mScreenCapturerAndroid.enableScreenStream(true);

        return true;
    }
}
