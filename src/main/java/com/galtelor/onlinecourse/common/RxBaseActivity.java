/*
 * Base for data-binding screens. onCreate stores the context, lets the subclass read its
 * parameters, makes the status bar transparent with dark icons, binds the layout and then calls
 * the subclass hooks.
 */
package com.galtelor.onlinecourse.common;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Data-binding screen base: initParam reads the start parameters, the layout from
 * initContentView is bound into {@link #binding}, then initData runs before initView, so views can
 * use what initData read.
 */
public abstract class RxBaseActivity<V extends ViewDataBinding> extends AppCompatActivity {

    /**
     * Set in onCreate by DataBindingUtil.setContentView and null before that, so initParam must
     * not use it.
     */
    protected V binding;

    /**
     * The activity itself, kept for subclasses.
     */
    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        initParam();

        //内容延伸到状态栏下、状态栏黑色字体; the layouts pad themselves with StatusBarPaddingView
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        // The light-status-bar flag exists only from API 23; older versions get the transparent
        // colour alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        binding = DataBindingUtil.setContentView(this, initContentView(savedInstanceState));
        // With a lifecycle owner set, LiveData bound in the layout updates the views while the
        // screen is active.
        binding.setLifecycleOwner(this);

        initData();
        initView();
    }

    /**
     * Runs first in onCreate, before the content view exists.
     */
    public void initParam() {
    }

    /**
     * @return the layout id to bind
     */
    public abstract int initContentView(Bundle savedInstanceState);

    protected abstract void initData();

    protected abstract void initView();
}
