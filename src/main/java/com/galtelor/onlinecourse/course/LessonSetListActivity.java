/*
 * Lists the entries of a lesson set and lets the user drill down through nested sets. start passes
 * the set's name, id and product type; onCreate registers the screen with both activity managers,
 * titles it and requests the set's contents with the id and product type. The reply's
 * lessonSetList object is parsed into a LessonSetInfoBean whose inner list fills
 * HomeLessonAdapter. Tapping an entry whose hierarchyId is "0" opens CourseDetailV3Activity for
 * it; any other entry opens a new LessonSetListActivity for that entry, so each level of nesting
 * stacks another copy of this screen.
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

public class LessonSetListActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Extra keys read back in onCreate; start and onCreate must use the same three constants.
     */
    public static final String LESSON_NAME = "lesson_name";
    public static final String LESSON_ID = "lesson_id";
    public static final String PRODUCT_TYPE = "product_type";
    private String lessonName;
    private String lessonId;
    private String productType;
    private TextView title_tv;
    private TextView order_time_1;
    private TextView order_time_2;
    private LinearLayout class_type1;
    private LinearLayout class_type2;
    private RecyclerView lesson_review;
    private HomeLessonAdapter mLessonAdapter;



    public static void start(Context context,String lessonName,String lessonId,String productType){
        Intent intent = new Intent(context, LessonSetListActivity.class);
        intent.putExtra(LESSON_NAME,lessonName);
        intent.putExtra(LESSON_ID,lessonId);
        intent.putExtra(PRODUCT_TYPE,productType);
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
        ActivityManager.addActivity(this);
        // Each nested copy registers itself too, so every level of a drill-down is added to both
        // managers.
        ActivityManager2.addActivity(this);
        lessonName=getIntent().getStringExtra(LESSON_NAME);
        lessonId=getIntent().getStringExtra(LESSON_ID);
        productType=getIntent().getStringExtra(PRODUCT_TYPE);
        initView();
        initLessonRecView();
        // 获取课程信息
        getLessonDetailByLessonID(lessonId,productType);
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
                // Unlike LessonCourseListActivity, opening a course here leaves the managed
                // screens open, and an entry with a null hierarchyId is treated as a nested set
                // rather than a course.
                if (data.getHierarchyId() != null && data.getHierarchyId().equals("0")) {
                    startActivity(new Intent(mContext, CourseDetailV3Activity.class).putExtra("courseId", data.getLessonId()));
                } else {
                    // Recurses into this same screen with the entry's own name, id and product
                    // type, which become the parameters of the next request.
                    LessonSetListActivity.start(mContext,data.getLessonName(),data.getLessonId(),data.getProductType());
                }
            }
        });
    }

    /**
     * Hands the list to the adapter on the UI thread; it is called from inside another
     * runOnUiThread block, so this just queues one more UI task.
     */
    private void setLessonData(List<LessonSetListBean> lessonSetList) {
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

    /**
     * Sends both lessonId and productType; a productType missing from the intent is still put into
     * the map, as null.
     */
    private void getLessonDetailByLessonID(String lessonid,String productType) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("lessonId", lessonid);
        paramsMap.put("productType", productType);
        NetRequestHelper.request(paramsMap, NetFunctionIdUtil.GET_LESSONDETAIL_INFO_BYLESSONID, new IRequestListener() {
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
                            // "lessonSetList" is parsed as a single object holding the list,
                            // unlike the plain arrays used by the other screens. If the field is
                            // missing, box is null and the list is left as it is.
                            LessonSetInfoBean box   = gson.fromJson(jsonObject.get("lessonSetList"), LessonSetInfoBean.class);
                            if (box != null) {
                                setLessonData(box.getLessonSet());
                            }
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
