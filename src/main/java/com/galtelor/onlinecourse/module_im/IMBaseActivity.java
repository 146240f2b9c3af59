/*
 * Base screen for the IM activities: onCreate makes the window full screen, inflates the subclass
 * layout, binds views, sets the title text and then calls initView and initData. Subclasses supply
 * the layout id and title, and their layout must contain id_tv_title.
 */
package com.galtelor.onlinecourse.module_im;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.util.HelpToolsUtil;

/**
 * @Description:  基础组件抽象类
 */
public abstract class IMBaseActivity extends BaseActivity {

    @BindView(R.id.id_tv_title)
    TextView id_tv_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HelpToolsUtil.showFullScreen(this);
        // Light status bar icons need API 23 or newer, so these flags are only set there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        setContentView(getContentViewId());
        //注册ButterKnife
        HelpToolsUtil.showFullScreenTitleBar(this);
        // Binding must follow setContentView because it looks views up in the inflated layout;
        // id_tv_title is usable only after this call.
        ButterKnife.bind(this);

        id_tv_title.setText(getTitleName());
        initView();
        initData();
    }

    protected abstract void initView();

    protected abstract void initData();

    //获取title
    protected abstract String getTitleName();
    //获取布局id
    protected abstract int getContentViewId();

}
