/*
 * Shows a course test detail screen whose title is set to a fixed string and whose begin button
 * opens QuestionBankActivity with no extras. onCreate registers the screen with ActivityManager,
 * which onDestroy undoes. It then looks up the views, sets the title and attaches the click
 * listener, in that order.
 */
package com.galtelor.onlinecourse.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.util.ActivityManager;
import com.galtelor.onlinecourse.util.HelpToolsUtil;

/**
 * 课程测验详情
 */
public class CourseTestDetailActivity extends Activity {
    private TextView mTitleTv;
    private TextView mBeginTestTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HelpToolsUtil.showFullScreen(this);
        setContentView(R.layout.activity_course_test_detail);
        HelpToolsUtil.showFullScreenTitleBar(this);
        ActivityManager.addActivity(this);
        initView();
        initData();
        initListener();
    }

    private void initListener() {
        mBeginTestTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No test identifier is passed, so QuestionBankActivity receives a bare intent.
                startActivity(new Intent(CourseTestDetailActivity.this,QuestionBankActivity.class));
            }
        });
    }

    private void initData() {
        mTitleTv.setText("单元测验");
    }

    private void initView() {
        // The title id comes from another package's R class, not the app's own R, so the layout
        // must contain a view with that id for setText in initData to work.
        mTitleTv = (TextView) findViewById(com.baijiayun.live.ui.R.id.title_tv);
        mBeginTestTv = (TextView) findViewById(R.id.begin_test_tv);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManager.removeActivity(this);
    }
}
