/*
 * Question screen that pages through QuestionFragment pages in a ViewPager. Four instances, each
 * built with this activity, are handed to CustomVpAdapter. The title bar text is a fixed string
 * set once in initData.
 */
package com.galtelor.onlinecourse.activity;

import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.adapter.CustomVpAdapter;
import com.galtelor.onlinecourse.im.fragment.QuestionFragment;
import com.galtelor.onlinecourse.util.ActivityManager;
import com.galtelor.onlinecourse.util.HelpToolsUtil;

import java.util.ArrayList;
import java.util.List;

public class QuestionBankActivity extends AppCompatActivity {

    private TextView mTitleTv;
    private ViewPager mQuestionsVp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HelpToolsUtil.showFullScreen(this);
        //去掉标题栏
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_question_bank);
        HelpToolsUtil.showFullScreenTitleBar(this);
        ActivityManager.addActivity(this);
        initView();
        initData();
        initListener();

    }

    private void initData() {
        mTitleTv.setText("题目1/2");
        List<Fragment> list = new ArrayList<>();
        // Four separate instances, one per page, each given this activity through its constructor.
        list.add(new QuestionFragment(this));
        list.add(new QuestionFragment(this));
        list.add(new QuestionFragment(this));
        list.add(new QuestionFragment(this));
        // Uses the support fragment manager that AppCompatActivity provides.
        CustomVpAdapter vpAdapter = new CustomVpAdapter(getSupportFragmentManager(),list);
        mQuestionsVp.setAdapter(vpAdapter);
    }

    private void initListener() {

    }

    private void initView() {
        // initData writes to this view, so initView must run first.
        mTitleTv = findViewById(com.baijiayun.live.ui.R.id.title_tv);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManager.removeActivity(this);
    }
}
