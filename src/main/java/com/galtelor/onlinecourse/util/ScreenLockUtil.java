/*
 * Shows and hides an overlay window above other apps through the system WindowManager, using a
 * lazily created shared instance. getLockView inflates the overlay and also builds the layout
 * params that the one-argument addView uses, so it must run before that addView. The isAddView
 * flag lets only one overlay be attached at a time, and removeView clears it. Tapping the lock
 * icon inside the overlay calls removeView on that overlay.
 */
package com.galtelor.onlinecourse.util;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.galtelor.onlinecourse.OnlineCourseApplication;
import com.galtelor.onlinecourse.R;

/**
 * 屏幕黑屏控制工具类
 */
public class ScreenLockUtil {

    private WindowManager.LayoutParams mLayoutParams;
    private WindowManager mWindowManager;
    private boolean isAddView;
    private static ScreenLockUtil instance;


    public static ScreenLockUtil getInstance() {
        if (instance == null) {
            synchronized (ScreenLockUtil.class) {
                if (instance == null) {
                    instance = new ScreenLockUtil();
                }
            }
        }
        return instance;
    }

    public ScreenLockUtil() {
        init();
    }

    private void init() {
        mWindowManager = (WindowManager) OnlineCourseApplication.getInstance().getSystemService(Context.WINDOW_SERVICE);

    }

    /**
     * 获取将要覆盖的View
     *
     * @return 覆盖用的悬浮View
     */
    public FrameLayout getLockView() {
        FrameLayout iconFloatView = (FrameLayout) LayoutInflater.from(OnlineCourseApplication.getInstance()).inflate(R.layout.timer_floating_ll, null);
        iconFloatView.findViewById(R.id.lock_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeView(iconFloatView);
            }
        });
        // Each call replaces mLayoutParams, so addView(View) uses the params from the latest
        // getLockView call.
        mLayoutParams = new WindowManager.LayoutParams();
        // From Android O, TYPE_APPLICATION_OVERLAY is the window type for drawing over other apps;
        // older versions use TYPE_PHONE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mLayoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            mLayoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        mLayoutParams.width = 0 + ViewGroup.LayoutParams.MATCH_PARENT;
        mLayoutParams.height = 2500;
        // FLAG_NOT_TOUCH_MODAL lets touches outside this window reach the windows behind it, and
        // FLAG_NOT_FOCUSABLE keeps key input away from the overlay.
        mLayoutParams.flags = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        mLayoutParams.format = PixelFormat.TRANSLUCENT; //支持透明
        mLayoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL; //悬浮窗的开始位置
        mLayoutParams.x = 0;
        mLayoutParams.y = -101; //距离顶部的距离
        mLayoutParams.verticalMargin = 0; //位置偏移百分比
        iconFloatView.setClipChildren(false);
        iconFloatView.setClipToPadding(false);
        return iconFloatView;
    }

    /**
     * 添加覆盖视图
     */
    public synchronized void addView(View view) {
        // While an overlay is attached, a second add is ignored, even for a different view or
        // different params.
        if (!isAddView) {
            mWindowManager.addView(view, mLayoutParams);
            isAddView = true;
        }
    }

    public synchronized void addView(View view, WindowManager.LayoutParams layoutParams) {
        if (!isAddView) {
            mWindowManager.addView(view, layoutParams);
            isAddView = true;
        }
    }

    /**
     * 移除覆盖视图
     */
    public synchronized void removeView(View view) {
        // Only the flag is checked, so a call when nothing is attached does nothing.
        if (isAddView) {
            mWindowManager.removeView(view);
            isAddView = false;
        }
    }
}
