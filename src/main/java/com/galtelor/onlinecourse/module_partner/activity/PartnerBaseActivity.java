/*
 * Base for the partner screens. onCreate sets up a full-screen window with no title and inflates
 * the layout from getContentViewId. It then binds the annotated views, calls initData and then
 * initView, so subclasses can use bound views in both. isFastClick offers a tap debounce shared by
 * all callers.
 */
package com.galtelor.onlinecourse.module_partner.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.galtelor.onlinecourse.util.HelpToolsUtil;

public abstract class PartnerBaseActivity extends AppCompatActivity {

    protected abstract int getContentViewId();
    protected abstract void initData();
    protected abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HelpToolsUtil.showFullScreen(this);
        // Window features must be requested before setContentView, which comes next.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getContentViewId());
        // The light status bar flag exists only from API 23 (M), hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = getWindow().getDecorView();
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        ButterKnife.bind(this);
        initData();
        initView();
    }

    /**
     * Static, so one timestamp is shared by every caller in the process.
     */
    private static long lastClickTime;

    private static final int MIN_DELAY_TIME = 1000;

    /**
     * Returns true when less than 1000 ms has passed since the previous call, and updates the
     * timestamp on every call, even rejected ones. With no call in the second before, taps at T,
     * T+500 and T+1200 give false, true, true, because T+1200 is only 700 ms after T+500.
     */
    public static boolean isFastClick() {
        boolean flag = true;
        long currentClickTime = System.currentTimeMillis();
        if ((currentClickTime - lastClickTime) >= MIN_DELAY_TIME) {
            flag = false;
        }
        lastClickTime = currentClickTime;
        return flag;
    }

}
