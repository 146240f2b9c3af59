/*
 * Subclasses supply only a layout id and two set-up hooks. onCreate calls the hooks in a fixed
 * order, so initData can rely on whatever initView prepared.
 */
package com.galtelor.onlinecourse.module_im.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.util.HelpToolsUtil;

/**
 * 消息模块页面的基类：全屏浅色状态栏，设置布局、绑定控件后依次调用 initView、initData。
 */
public abstract class IMBaseActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HelpToolsUtil.showFullScreen(this);
        // The light status-bar flag exists only from API 23, so older versions keep the default
        // bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        setContentView(getContentViewId());
        HelpToolsUtil.showFullScreenTitleBar(this);
        // Binding must follow setContentView, because ButterKnife looks views up in the inflated
        // layout.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    protected abstract int getContentViewId();

    protected abstract void initView();

    protected abstract void initData();
}
