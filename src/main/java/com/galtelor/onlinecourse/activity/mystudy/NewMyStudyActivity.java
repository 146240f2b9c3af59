/*
 * Shows a two-page course screen: a ViewPager holds a MyStudyFragment and a StudyRecordFragment,
 * and two tab labels above it, each with an underline, show which page is current. The starting
 * page comes from the "page" intent extra, and the back button's visibility comes from the
 * "showback" extra. Tab clicks move the pager, and the pager's page-change listener then recolours
 * the labels and swaps the underlines, so both paths end in the same tab styling. The activity
 * registers itself with ActivityManager on create and removes itself on destroy.
 */
package com.galtelor.onlinecourse.activity.mystudy;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.adapter.CustomVpAdapter;
import com.galtelor.onlinecourse.fragment.MyStudyFragment;
import com.galtelor.onlinecourse.util.ActivityManager;
import com.galtelor.onlinecourse.util.HelpToolsUtil;

import java.util.ArrayList;
import java.util.List;

public class NewMyStudyActivity extends AppCompatActivity {


    private TextView mMyStudyTv, mStudyPlanTv;
    private View my_study_line, study_plan_line;
    private ViewPager mMyStudyVp;
    private LinearLayout mMoreOperateLl;
    private PopupWindow mPopupWindow;
    protected TextView mTitleTv;
    protected LinearLayout mBackLl;
    private String studyCourseId = "";

    private String showback = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HelpToolsUtil.showFullScreen(this);
        // The no-title feature is requested before setContentView, since Android rejects window
        // features once content has been set.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_my_study_new);
        HelpToolsUtil.showFullScreenTitleBar(this);
        ActivityManager.addActivity(this);
        // initView must run first: initData sets the adapter on the pager that initView looks up,
        // and setIndex styles the tab views it finds.
        initView();
        initData();
        initListener();
    }

    private void initData() {
        List<Fragment> list = new ArrayList<>();
        // Page order fixes the indexes used everywhere below: 0 is MyStudyFragment and 1 is
        // StudyRecordFragment, and both receive this activity as their context.
        list.add(new MyStudyFragment(this));

        list.add(new StudyRecordFragment(this));


        CustomVpAdapter adapter = new CustomVpAdapter(getSupportFragmentManager(), list);

        mMyStudyVp.setAdapter(adapter);

        // A missing "page" extra opens page 0. initListener has not run yet, so setIndex applies
        // the tab styling itself instead of waiting for onPageSelected.
        int currentIndex = getIntent().getIntExtra("page", 0);
        setIndex(currentIndex);
    }

    /**
     * 设置页面的索引
     */
    private void setIndex(int i) {
        mMyStudyVp.setCurrentItem(i);

        // Only index 0 or 1 gets the highlight colour and the visible underline; any other value,
        // say 2, leaves both labels in the tc_333333 colour and both lines hidden.
        mMyStudyTv.setTextColor(i == 0 ? getResources().getColor(R.color.tc_5599FE) : getResources().getColor(R.color.tc_333333));
        mStudyPlanTv.setTextColor(i == 1 ? getResources().getColor(R.color.tc_5599FE) : getResources().getColor(R.color.tc_333333));
        my_study_line.setVisibility(i == 0 ? View.VISIBLE : View.INVISIBLE);
        study_plan_line.setVisibility(i == 1 ? View.VISIBLE : View.INVISIBLE);

    }

    private void initListener() {

        // 返回按钮
        mBackLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes without the slide animation that the hardware back key gets in onKeyDown.
                finish();
            }
        });

        //滑动viewpage改变标签颜色和位置
        mMyStudyVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Same styling rule as setIndex, applied after swipes and tab clicks.
                mMyStudyTv.setTextColor(position == 0 ? getResources().getColor(R.color.tc_5599FE) : getResources().getColor(R.color.tc_333333));
                mStudyPlanTv.setTextColor(position == 1 ? getResources().getColor(R.color.tc_5599FE) : getResources().getColor(R.color.tc_333333));

                my_study_line.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
                study_plan_line.setVisibility(position == 1 ? View.VISIBLE : View.INVISIBLE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        //点击标签切换vp
        mMyStudyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through the pager, so onPageSelected updates the tab styling.
                mMyStudyVp.setCurrentItem(0);
            }
        });


        mStudyPlanTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyStudyVp.setCurrentItem(1);
            }
        });
    }

    private void initView() {

        mBackLl = findViewById(R.id.back_ll);
        showback = getIntent().getStringExtra("showback");
        // Only the exact string "true" shows the back button; null or any other value hides it
        // with INVISIBLE, which keeps its space in the layout.
        if (showback != null) {
            if (showback.equals("true")) {
                mBackLl.setVisibility(View.VISIBLE);
            } else {
                mBackLl.setVisibility(View.INVISIBLE);
            }
        } else {
            mBackLl.setVisibility(View.INVISIBLE);
        }

        mMyStudyVp = findViewById(R.id.my_study_vp);
        mMyStudyTv = findViewById(R.id.my_study_tv);
        mStudyPlanTv = findViewById(R.id.study_plan_tv);
        my_study_line = findViewById(R.id.my_study_line);
        study_plan_line = findViewById(R.id.study_plan_line);
        mMoreOperateLl = findViewById(R.id.more_operate_ll);
        mTitleTv = findViewById(R.id.title_tv);
        mTitleTv.setText("课程");

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 按下返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the ActivityManager.addActivity call made in onCreate.
        ActivityManager.removeActivity(this);
    }
}
