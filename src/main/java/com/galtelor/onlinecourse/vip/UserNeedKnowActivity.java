/*
 * Shows a fixed full-screen page with no title bar, built from a layout resource; start is the
 * only entry point.
 */
package com.galtelor.onlinecourse.vip;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.util.HelpToolsUtil;

public class UserNeedKnowActivity extends BaseActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, UserNeedKnowActivity.class);
        context.startActivity(intent);
    }

    protected int getLayoutId() {
        return R.layout.activity_user_need_know;
    }

    /**
     * Unlike NewVipCenterActivity, the window feature and content view are set here before
     * super.onCreate runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        HelpToolsUtil.showFullScreen(this);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayoutId());
        super.onCreate(savedInstanceState);
        HelpToolsUtil.showFullScreenTitleBar(this);
    }
}
