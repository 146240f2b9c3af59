/*
 * Lets a logged-in user browse recommended courses by category and switch a multi-select mode. It
 * returns the chosen items to the caller. initData first ensures login, going through
 * LoginActivity and retrying when that result is RESULT_OK. It then loads the top-level labels and
 * builds one tab page per label. The selection mode is broadcast to listeners over EventBus, and
 * onResultToSend ends the activity with the picks as JSON.
 */
package com.galtelor.onlinecourse.course.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.base.CommonBaseActivity;
import com.galtelor.onlinecourse.course.adapter.PlanRecommendPagerAdapter;
import com.galtelor.onlinecourse.course.bean.CourseParentLabelDTO;
import com.galtelor.onlinecourse.course.bean.RecommendCourseEntity;
import com.galtelor.onlinecourse.course.presenter.CoursePresenter;
import com.galtelor.onlinecourse.im.login.LoginActivity;
import com.galtelor.onlinecourse.module_im.bean.MessageEvent;
import com.galtelor.onlinecourse.module_study.studytab.mystudy.NoScrollViewPager;
import com.galtelor.onlinecourse.net.DataRequestCallBack;
import com.galtelor.onlinecourse.util.LoginUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 推荐设置表
 */
public class PlanRecommendActivity extends CommonBaseActivity {

    @BindView(R.id.id_tab_layout)
    TabLayout id_tab_layout;
    @BindView(R.id.id_view_pager)
    NoScrollViewPager id_view_pager;
    private PlanRecommendPagerAdapter pagerAdapter;

    /**
     * Label array handed to the pager adapter, one page per entry.
     */
    private CourseParentLabelDTO[] cacheList;
    private CoursePresenter coursePresenter = new CoursePresenter();
    @BindView(R.id.id_tv_choose)
    TextView id_tv_choose;

    /**
     * Toggled by each click on id_tv_choose; starts false, showing "多选".
     */
    private boolean isMultipleChoose = false;

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, PlanRecommendActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_plan_recommend;
    }

    @Override
    protected void initView() {
    }

    private ActivityResultLauncher<Intent> forwardRefreshLauncher;
    @Override
    protected void initData() {

        // If login ends with any code other than RESULT_OK, no list is loaded and the page stays
        // empty.
        forwardRefreshLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), res -> {
            if (res.getResultCode() != RESULT_OK) {
                return;
            }
            getAllCourseList();
        });

        // Not logged in: the load waits for the login result instead of running now.
        if (!LoginUtil.isLogin()) {
            LoginActivity.startForRecommend(forwardRefreshLauncher, this);
            return;
        }
        getAllCourseList();
    }

    private void getAllCourseList() {
        coursePresenter.getAllCourseTabList(new DataRequestCallBack<List<CourseParentLabelDTO>>() {
            @Override
            public void onSuccessful(List<CourseParentLabelDTO> courseParentLabelDTOS) {
                // A null or empty list builds no pager, which is also what keeps getTabAt(0) below
                // from being null.
                if (courseParentLabelDTOS == null || courseParentLabelDTOS.size() <= 0) {
                    return;
                }
                initViewPager(courseParentLabelDTOS);
            }

            @Override
            public void onFailed(String message) {
            }
        });
    }

    int curIndex = 0;

    private void initViewPager(List<CourseParentLabelDTO> courseParentLabelDTOS) {
        // Copies the list into an array for the adapter constructor.
        cacheList = new CourseParentLabelDTO[courseParentLabelDTOS.size()];
        for (int i = 0; i < courseParentLabelDTOS.size(); i++) {
            cacheList[i] = courseParentLabelDTOS.get(i);
        }

        if (cacheList == null || cacheList.length == 0) {
            return;
        }

        pagerAdapter = new PlanRecommendPagerAdapter(getSupportFragmentManager(),cacheList);
        id_view_pager.setAdapter(pagerAdapter);
        //选中字体设置变大加粗
        id_tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView textView = new TextView(PlanRecommendActivity.this);
                // applyDimension with COMPLEX_UNIT_PX returns 16 unchanged, so the selected tab
                // text is 16 sp.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 16, getResources().getDisplayMetrics()));
                textView.setTextColor(Color.parseColor("#333333"));
                textView.setTypeface(Typeface.DEFAULT_BOLD);
                textView.setText(tab.getText());
                tab.setCustomView(textView);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Clearing the custom view brings back the tab's default text style.
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        id_view_pager.setOffscreenPageLimit(0);
        id_tab_layout.setupWithViewPager(id_view_pager);
        // Needs at least one tab, which the empty check above guarantees.
        id_tab_layout.getTabAt(0).select();
        id_view_pager.setCurrentItem(curIndex);
    }

    @OnClick({R.id.iv_back, R.id.id_tv_choose})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                // 继续执行下面的多选切换
            case R.id.id_tv_choose:
                // Each toggle sends MessageEvent code 8 with "true" or "false" so subscribers can
                // switch their selection mode.
                isMultipleChoose = !isMultipleChoose;
                if (isMultipleChoose) {
                    id_tv_choose.setText("取消");
                    EventBus.getDefault().post(new MessageEvent(8, "true"));
                } else {
                    id_tv_choose.setText("多选");
                    EventBus.getDefault().post(new MessageEvent(8, "false"));
                }
                break;

        }
    }

    /**
     * Serialises the picks with Gson under the "dataRecommend" extra, sets RESULT_OK and closes
     * the screen.
     */
    public void onResultToSend(List<RecommendCourseEntity> resultList) {
        String dataRecommend = new Gson().toJson(resultList);
        Intent intent1 = new Intent();
        intent1.putExtra("dataRecommend", dataRecommend);
        setResult(RESULT_OK, intent1);
        finish();
    }
}
