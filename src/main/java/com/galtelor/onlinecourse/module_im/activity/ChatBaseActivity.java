/*
 * Base chat screen that inflates the subclass layout, binds its views and then calls initChat, in
 * that order.
 */
package com.galtelor.onlinecourse.module_im.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.netease.yunxin.kit.common.ui.activities.BaseActivity;

/**
 * @Description:  基础组件抽象类
 */
public abstract class ChatBaseActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Passing null instead of savedInstanceState gives the superclass no saved state to
        // restore after recreation.
        super.onCreate(null);
        setContentView(getContentViewId());
        //注册ButterKnife
        ButterKnife.bind(this);
        initChat();
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    protected abstract void initChat();

    //获取布局id
    protected abstract int getContentViewId();
}
