/*
 * Shows two pages in a ViewPager under a two-tab header: a courseware page and a test page.
 * onCreate sets the window flags and layout, registers the activity, binds the views, builds the
 * adapter with both fragments in a fixed order, and then wires the listeners. A tap on a tab
 * selects page 0 or 1, and the page-change listener recolours the tab labels and toggles the
 * indicators. Swipes and taps therefore share the same highlight code. The title text is fixed.
 */
package com.galtelor.onlinecourse.activity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.adapter.CustomVpAdapter;
import com.galtelor.onlinecourse.fragment.CourseTestFragment;
import com.galtelor.onlinecourse.fragment.CourseWareFragment;
import com.galtelor.onlinecourse.util.ActivityManager;
import com.galtelor.onlinecourse.util.HelpToolsUtil;

import java.util.ArrayList;
import java.util.List;

public class CoursewareActivity extends AppCompatActivity {

    private TextView mTitleTv;
    private ViewPager mCourseWareTestVp;
    private LinearLayout mCourseWareTabContainerLl;
    private TextView mCourseWareTabTv;
    private View mCourseWareIndicatorView;
    private LinearLayout mTestTabContainerLl;
    private TextView mTestTabTv;
    private View mTestIndicatorView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HelpToolsUtil.showFullScreen(this);
        // supportRequestWindowFeature has to be called before setContentView; requesting a window
        // feature after content is added throws.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_courseware);
        HelpToolsUtil.showFullScreenTitleBar(this);
        ActivityManager.addActivity(this);

        initView();
        // initData needs mCourseWareTestVp from initView, and initListener needs both the views
        // and the adapter, so the order is fixed.
        initData();
        initListener();
    }

    private void initListener() {
        mCourseWareTestVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 0 highlights the courseware tab and position 1 the test tab.
                // onPageSelected does not fire for the page shown at start, so before the first
                // page change the tabs look as the layout defines them.
                mCourseWareTabTv.setTextColor(position == 0 ? getResources().getColor(R.color.tc_5599FE) : getResources().getColor(R.color.tc_333333));
                mTestTabTv.setTextColor(position == 1 ? getResources().getColor(R.color.tc_5599FE) : getResources().getColor(R.color.tc_333333));
                mCourseWareIndicatorView.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                mTestIndicatorView.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mCourseWareTabContainerLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCourseWareTestVp.setCurrentItem(0);
            }
        });

        mTestTabContainerLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCourseWareTestVp.setCurrentItem(1);
            }
        });
    }

    private void initData() {
        mTitleTv.setText("程序计算与方法");

        // The fragment order sets the page indices: 0 is courseware and 1 is test. These match the
        // indices used by the tab clicks and by onPageSelected.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new CourseWareFragment(this));
        fragments.add(new CourseTestFragment(this));

        CustomVpAdapter vpAdapter = new CustomVpAdapter(getSupportFragmentManager(), fragments);
        mCourseWareTestVp.setAdapter(vpAdapter);
    }

    private void initView() {
        mTitleTv = (TextView) findViewById(R.id.title_tv);
        mCourseWareTestVp = (ViewPager) findViewById(R.id.course_ware_test_vp);
        mCourseWareTabContainerLl = (LinearLayout) findViewById(R.id.course_ware_tab_container_ll);
        mCourseWareTabTv = (TextView) findViewById(R.id.course_ware_tab_tv);
        mCourseWareIndicatorView = findViewById(R.id.course_ware_indicator_view);
        mTestTabContainerLl = (LinearLayout) findViewById(R.id.test_tab_container_ll);
        mTestTabTv = (TextView) findViewById(R.id.test_tab_tv);
        mTestIndicatorView = findViewById(R.id.test_indicator_view);
    }

    @Override
    protected void onDestroy() {
        // Pairs with addActivity in onCreate, so the ActivityManager registry drops this instance.
        super.onDestroy();
        ActivityManager.removeActivity(this);
    }
}
