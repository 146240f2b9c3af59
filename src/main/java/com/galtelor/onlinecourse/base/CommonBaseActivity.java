/*
 * Sets up each screen built on this base. It runs the full-screen helper, hides the title, applies
 * the subclass layout, locks portrait, and on API 23 and above lets content draw under a status
 * bar with dark text. Then it binds views and runs the subclass hooks, initData before initView.
 */
package com.galtelor.onlinecourse.base;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import butterknife.ButterKnife;

import com.netease.yunxin.kit.common.ui.activities.BaseActivity;
import com.galtelor.onlinecourse.util.HelpToolsUtil;

public abstract class CommonBaseActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        HelpToolsUtil.showFullScreen(this);

        //无标题
        this.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        // The layout is set after the no-title request because window features must be requested
        // before content is added.
        setContentView(getContentViewId());

        //禁止横屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        //内容延伸到状态栏下、状态栏黑色字体
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Binding comes after setContentView so that the annotated views already exist.
        ButterKnife.bind(this);

        //加载页面数据数据
        initData();

        //加载主组件view，配置相关view
        initView();
    }

    protected abstract int getContentViewId();

    protected abstract void initData();

    protected abstract void initView();
}
