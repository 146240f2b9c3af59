/*
 * Lists the courses under one lesson and leads into a course's detail screen. start passes the
 * lesson name and id as extras; onCreate registers the screen with ActivityManager and
 * ActivityManager2, titles it with the name, builds the list and asks the server for the lesson's
 * courses. The courseIdList array of the reply is parsed into LessonSetListBean items and shown
 * through HomeLessonAdapter. Tapping an item whose hierarchyId is "0" opens CourseDetailV3Activity
 * and then calls ActivityManager2.finishAllActivity; taps on other items do nothing.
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
import com.google.gson.reflect.TypeToken;
import com.galtelor.onlinecourse.course.model.LessonSetListBean;
import com.galtelor.onlinecourse.home.adapter.HomeLessonAdapter;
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

public class LessonCourseListActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra keys shared by start and onCreate; both sides must use the same constants.
     */
    public static final String LESSON_NAME = "lesson_name";
    public static final String LESSON_ID = "lesson_id";
    private String lessonName;
    private String lessonId;
    private TextView title_tv;
    private TextView order_time_1;
    private TextView order_time_2;
    private LinearLayout class_type1;
    private LinearLayout class_type2;
    private RecyclerView lesson_review;
    private HomeLessonAdapter mLessonAdapter;



    public static void start(Context context,String lessonName,String lessonId){
        Intent intent = new Intent(context, LessonCourseListActivity.class);
        intent.putExtra(LESSON_NAME,lessonName);
        intent.putExtra(LESSON_ID,lessonId);
        context.startActivity(intent);
    }

    @Override//activity的创建
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HelpToolsUtil.showFullScreen(this);//显示全屏
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE); //删除应用标题栏（Title）
        setContentView(getLayoutId()); //设置内容视图
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { //API 版本为23或以上
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        HelpToolsUtil.showFullScreenTitleBar(this);
        // Registered with both managers; the click handler below later calls
        // ActivityManager2.finishAllActivity.
        ActivityManager.addActivity(this);
        ActivityManager2.addActivity(this);
        lessonName=getIntent().getStringExtra(LESSON_NAME);
        lessonId=getIntent().getStringExtra(LESSON_ID);
        initView();
        initLessonRecView();
        // 获取课程信息
        getCourseByLessonID(lessonId);
    }

    private void initView() {
        title_tv = (TextView) $(R.id.title_tv);
        // A missing lesson name extra leaves lessonName null, which shows an empty title.
        title_tv.setText(lessonName);
    }

    private void initLessonRecView() {
        lesson_review = (RecyclerView) $(com.galtelor.onlinecourse.R.id.lesson_review);
        lesson_review.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mLessonAdapter = new HomeLessonAdapter(this);
        lesson_review.setAdapter(mLessonAdapter);
        mLessonAdapter.setListener(new HomeLessonAdapter.IGridClickListener() {
            @Override
            public void onClick(LessonSetListBean data) {
                // Only items at hierarchy "0" are treated as courses; the null check comes first
                // so equals is never called on null, and the item's lesson id is passed under the
                // courseId key.
                if (data.getHierarchyId() != null && data.getHierarchyId().equals("0")) {
                    startActivity(new Intent(mContext, CourseDetailV3Activity.class).putExtra("courseId", data.getLessonId()));
                    ActivityManager2.finishAllActivity();
                }
            }
        });
    }

    private void setLessonData(List<LessonSetListBean> lessonSetList) {
        // Hands the list to the adapter on the UI thread; it is called from inside another
        // runOnUiThread block, so this post just queues one more UI task.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mLessonAdapter.setData(lessonSetList);
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch(v.getId()) {

        }
    }

    /**
     * Shares the lesson list layout with the other course screens, so it must hold title_tv and
     * lesson_review.
     */
    protected int getLayoutId() { //获得布局ID
        return com.galtelor.onlinecourse.R.layout.activity_lesson_list;
    }

    private void getCourseByLessonID(String lessonid) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("lessonId", lessonid);
        NetRequestHelper.request(paramsMap, NetFunctionIdUtil.GET_COURSE_INFO_BYLESSONID, new IRequestListener() {
            @Override
            public void onSuccess(Object obj) {
                // A null reply is ignored and the list is left as it was; parsing happens inside
                // the posted Runnable, so it runs on the UI thread.
                if (obj!=null){
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Gson gson = new Gson();
                            JsonObject jsonObject = gson.fromJson(obj.toString(), JsonObject.class);
                            // Only courseIdList is read from the reply; if it is absent Gson
                            // yields null and the adapter is handed null.
                            List<LessonSetListBean>  channelBeans = gson.fromJson(jsonObject.get("courseIdList"), new TypeToken<List<LessonSetListBean>>() {}.getType());
                            //初始化并设置
                            setLessonData(channelBeans);
                        }});
                }
            }

            @Override
            public void onFailed(Object obj) {
                System.out.println(123123);
            }
        });
    }
}
