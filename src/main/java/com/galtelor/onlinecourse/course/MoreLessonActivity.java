/*
 * Shows a paged list of lesson sets for a label id and province taken from the Intent, using the
 * same flow as the exam paper screen. Page 1 is requested in onCreate, and further pages come 500
 * ms after each load-more scroll callback. Paging stops once the index reaches the total stored
 * from a reply. Requests send mark 1 with lessonSetPage keys and read the "lessonSetList" object.
 * A tapped lesson set opens a course detail screen when its hierarchy id is "0" and a lesson-set
 * list screen otherwise.
 */
package com.galtelor.onlinecourse.course;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.live.ui.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.galtelor.onlinecourse.course.model.LessonSetListBean;
import com.galtelor.onlinecourse.home.adapter.HomeLessonAdapter;
import com.galtelor.onlinecourse.home.adapter.onLoadMoreListener;
import com.galtelor.onlinecourse.home.model.LessonSetInfoBean;
import com.galtelor.onlinecourse.module_course.CourseDetailV3Activity;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.util.ActivityManager;
import com.galtelor.onlinecourse.util.HelpToolsUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MoreLessonActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Same key value as the exam paper screen, so either screen's start writes extras the other
     * could read.
     */
    public static final String LESSON_ID = "labelID";
    public static final String LESSON_PROVICE = "categoryName";


    private LinearLayout class_type1, class_type2;
    private TextView order_time_1, order_time_2;
    private RecyclerView lesson_review;
    private String labelID,province,lessonName;
    private TextView title_tv;
    /**
     * Read into lessonName in onCreate, but start never puts it, so lessonName is null when the
     * screen is opened through start.
     */
    public static final String LESSON_NAME = "lesson_name";
    private HomeLessonAdapter mLessonAdapter;

    public static void start(Context context,String labelID,String province ){
        Intent intent = new Intent(context,MoreLessonActivity.class);
        intent.putExtra(LESSON_ID,labelID);
        intent.putExtra(LESSON_PROVICE,province);
        context.startActivity(intent);
    }

    /**
     * Page number of the last lesson-set request; it starts at 0 so the first call asks for page
     * 1.
     */
    int showExamPpaerIndex = 0;
    /**
     * Total lesson-set pages from the last successful reply; 0 means unknown and disables the end
     * check.
     */
    int allPageSize = 0;

    protected int getLayoutId() {
        return com.galtelor.onlinecourse.R.layout.activity_lesson_list;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HelpToolsUtil.showFullScreen(this);
        // This has to come before setContentView, because features cannot be requested once
        // content is added.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayoutId());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // 如果 API level 是大于等于 23(Android 6.0) 时
            //判读是否更改状态栏颜色和字体颜色
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        HelpToolsUtil.showFullScreenTitleBar(this);
        //添加界面到栈
        ActivityManager.addActivity(this);
        ActivityManager2.addActivity(this);

        lessonName = getIntent().getStringExtra(LESSON_NAME);
        labelID = getIntent().getStringExtra(LESSON_ID);
        province = getIntent().getStringExtra(LESSON_PROVICE);

        initView();
        initLessonRecView();
        // Loads page 1; all later pages are driven by the scroll listener.
        getNextExamPaper();

    }


    private void initView(){
        title_tv = (TextView) $(R.id.title_tv);
        title_tv.setText(("精选好课"));
    }

    private void initLessonRecView(){
        lesson_review = (RecyclerView) $(com.galtelor.onlinecourse.R.id.lesson_review);
        lesson_review.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        lesson_review.addOnScrollListener(new onLoadMoreListener() {
            @Override
            protected void onLoading(int countItem, int lastItem) {
                // Only schedules the request; the end check in getNextExamPaper decides whether
                // one is sent.
                getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getNextExamPaper();
                    }
                }, 500);
            }
        });

        mLessonAdapter = new HomeLessonAdapter(MoreLessonActivity.this);
        lesson_review.setAdapter(mLessonAdapter);
        mLessonAdapter.setListener(new HomeLessonAdapter.IGridClickListener() {
            @Override
            public void onClick(LessonSetListBean bean) {
                // The null check comes first, so a missing hierarchy id takes the else branch. "0"
                // opens the course detail screen with the lesson id as "courseId"; any other value
                // opens the lesson-set list with name, id and product type.
                if (bean.getHierarchyId() != null && bean.getHierarchyId().equals("0")) { // 一级页面
                    startActivity(new Intent(mContext, CourseDetailV3Activity.class)
                            .putExtra("courseId", bean.getLessonId()));
                }else {
                    LessonSetListActivity.start(mContext,bean.getLessonName(),bean.getLessonId(),bean.getProductType());
                }
            }
        });

    }

    /**
     * Replaces all items with the second flag fixed at true, posted to the UI thread where adapter
     * changes belong.
     */
    private  void setLessonData( final List<LessonSetListBean> list) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mLessonAdapter.setData(list,true);
            }
        });

    }

    /**
     * Appends one page; isLast marks whether it is the final one.
     */
    private  void addLessonData( final List<LessonSetListBean> list, final boolean isLast) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mLessonAdapter.addData(list, isLast);
            }
        });

    }



    @Override
    public void onClick(View v) {
        switch (v.getId()){


        }
    }

    private void getNextExamPaper(){
        // Example: allPageSize 4 and index 4 returns without a request; before the first reply,
        // allPageSize is 0 and every call proceeds.
        if(allPageSize != 0 && allPageSize == showExamPpaerIndex) return;
        // The index is raised before sending, so the request below carries the new page number.
        showExamPpaerIndex += 1;

        Map<String, Object> map = new HashMap<>();
        // mark 1 goes with the lessonSet paging keys; the paper screen sends mark 0 with paper
        // keys to the same function id.
        map.put("mark",1);
        map.put("labelId",labelID);
        map.put("lessonSetPageSize","6");
        map.put("lessonSetPage",showExamPpaerIndex);
        map.put("province",province);

        NetRequestHelper.request(map, NetFunctionIdUtil.HOME_GEIPAPERORLESSON, new IRequestListener() {
            @Override
            public void onSuccess(final Object s) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Gson gson = new Gson();
                        JsonObject obj = gson.fromJson(s.toString(),JsonObject.class);
                        // Page data sits under "lessonSetList" and is parsed again as
                        // LessonSetInfoBean.
                        String json = obj.get("lessonSetList").toString();
                        LessonSetInfoBean info = gson.fromJson(json,LessonSetInfoBean.class);

                        // Example: page 2 with lessonSetAllPage 2 passes true; allPageSize is
                        // stored after this, so the next scroll stops at the end check.
                        addLessonData(info.getLessonSet(),showExamPpaerIndex == info.getLessonSetAllPage());
                        allPageSize = info.getLessonSetAllPage();
                    }
                });
            }

            @Override
            public void onFailed(Object s) {
                // The failure path posts an empty runnable: nothing is shown, and the index stays
                // at the page just requested.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                    }
                });
            }
        });
    }
}
