/*
 * Shows the homework list for one course and opens the chosen exam paper. onCreate reads the
 * course id passed by start, sets up the list, then getCourseInfo fetches the homework entries,
 * parses the homeWorkList array and hands it to setData, which fills the adapter on the UI thread.
 * Tapping an entry calls getExamDetailById, which fetches the paper's questions, stores one row
 * per question through DataBaseService, then opens QuestionDetailActivity with the paper id and a
 * comma-separated list of subject ids. A progress dialog covers the paper load and is closed on
 * both the success and the failure path.
 */
package com.galtelor.onlinecourse.course;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.live.ui.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.onlinecourse.course.adapter.CourseHandoutAdapter;
import com.galtelor.onlinecourse.course.adapter.CourseWorkAdapter;
import com.galtelor.onlinecourse.course.model.CourseWorkBean;
import com.galtelor.onlinecourse.db.DataBaseService;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.question.model.bean.ExamListBean;
import com.galtelor.onlinecourse.question.version_1.activity.impl.QuestionDetailActivity;
import com.galtelor.onlinecourse.util.HelpToolsUtil;
import com.galtelor.onlinecourse.util.ToastHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CourseHomeWorkDetailActivity extends BaseActivity implements View.OnClickListener {

    private String courseId;
    private TextView title_tv;
    private RecyclerView item_recview;
    private CourseWorkAdapter adapter;


    /**
     * The extra key "courseid" must match the one onCreate reads; any other key would leave
     * courseId null.
     */
    public static void start(Context context,String courseid){
        Intent intent = new Intent(context,CourseHomeWorkDetailActivity.class);
        intent.putExtra("courseid",courseid);
        context.startActivity(intent);
    }

    /**
     * The no-title window feature is requested before setContentView because Android refuses
     * window features once content is set; courseId is read before getCourseInfo because the
     * request is keyed on it.
     */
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
        // Without a courseid extra this is null, and the homework request is still sent with a
        // null courseId.
        courseId=getIntent().getStringExtra("courseid");
        initView();
        // 获取课程信息
        getCourseInfo(courseId);
    }

    private void initView() {
        title_tv = findViewById(R.id.title_tv);
        // The title view id comes from the live UI library's R class while the list id comes from
        // the app's own R, so the layout from getLayoutId must contain both.
        item_recview = findViewById(com.galtelor.onlinecourse.R.id.lesson_review);
        item_recview.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        title_tv.setText("课后作业");
    }


    public void setData(List<CourseWorkBean> homeWorkList) {
        // Posts the adapter work to the UI thread so this can be called from the network callback;
        // the adapter is created on the first call and reused afterwards, with its data and click
        // listener replaced each time.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (adapter==null){
                    adapter = new CourseWorkAdapter(mContext);
                    item_recview.setAdapter(adapter);
                }
                adapter.setData(homeWorkList);
                adapter.setListener(new CourseHandoutAdapter.onClickListener() {
                    @Override
                    public <T> void onClick(T data) {
                        // Only CourseWorkBean items open a paper; any other data type passed to
                        // the generic callback is ignored.
                        if (data instanceof CourseWorkBean){
                            CourseWorkBean bean= (CourseWorkBean) data;
                            getExamDetailById(bean.getExamPaperId(),bean.getExamPaperName());
                        }
                    }
                });
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch(v.getId()) {

        }
    }

    /**
     * Same layout as the lesson list screens, so it must hold the title_tv and lesson_review
     * views.
     */
    protected int getLayoutId() { //获得布局ID
        return com.galtelor.onlinecourse.R.layout.activity_lesson_list;
    }

    private void getCourseInfo(String courseid) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("courseId", courseid);
        NetRequestHelper.request(paramsMap, NetFunctionIdUtil.GET_COURSE_HOMEWORK, new IRequestListener() {
            @Override
            public void onSuccess(Object obj) {
                Gson gson = new Gson();
                JsonObject jsonObject = gson.fromJson(obj.toString(), JsonObject.class);
                // The reply is parsed as a JSON object and only its homeWorkList array becomes
                // beans; if that field is absent Gson returns null and setData receives null.
                List<CourseWorkBean> homeWorkBeans = gson.fromJson(jsonObject.get("homeWorkList"), new TypeToken<List<CourseWorkBean>>() {}.getType());
                //初始化并设置
                setData(homeWorkBeans);
            }

            @Override
            public void onFailed(Object obj) {

            }
        });
    }

    /**
     * Doubles each single quote so the text can sit inside a single-quoted SQL literal, for
     * example it's becomes it''s; a null value becomes the text null.
     */
    private static String escapeSqlText(Object value) {
        return String.valueOf(value).replace("'", "''");
    }

    /**
     * The paper id goes out in a LinkedHashMap, which keeps parameter insertion order, and the
     * dialog is not cancelable, so it stays up until one of the two callbacks closes it.
     */
    private void getExamDetailById(int exampaperid,String title) {
        LinkedHashMap<String, Object> paramsMap = new LinkedHashMap<>();
        paramsMap.put("exampaperid", exampaperid);
        DialogMaker.showProgressDialog(mContext, "正在加载试卷...", false);
        NetRequestHelper.questionGet(paramsMap, NetFunctionIdUtil.QUESTION_GET_EXAMLIST, new IRequestListener() {
            @Override
            public void onSuccess(Object obj) {
                Gson gson = new Gson();
                JsonObject jsonObject = gson.fromJson(obj.toString(), JsonObject.class);
                List<ExamListBean> list = gson.fromJson(jsonObject.get("examPaperDetailList"), new TypeToken<List<ExamListBean>>() {}.getType());
                // Builds the subject id list with a trailing comma and one value row per question:
                // for paper 12 with subjects 5 and 9 sorted 1 and 2, IDIDS becomes "5,9," and sqls
                // holds '12','5','1' and '12','9','2'.
                String IDIDS="";
                List<String> sqls = new ArrayList<>();
                for (ExamListBean examListBean : list) {
                    IDIDS+= examListBean.getSubjectId() +",";
                    sqls.add("'" + exampaperid + "'" + ",'" + escapeSqlText(examListBean.getSubjectId()) + "'" + ",'" + escapeSqlText(examListBean.getSortId()) + "'");
                }
                // A failed insert is only printed; the dialog is still closed and the question
                // screen still opens.
                try {
                    DataBaseService.getInstance().insertMyAnswerInfos(sqls);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                DialogMaker.dismissProgressDialog();
                // Copied into a final local because the anonymous Runnable can only capture
                // effectively final variables, and IDIDS is reassigned inside the loop.
                String finalIDIDS = IDIDS;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        QuestionDetailActivity.start(mContext, title, String.valueOf(exampaperid), finalIDIDS);
                    }
                });
            }

            @Override
            public void onFailed(Object obj) {
                ToastHelper.showToast(mContext,"题目加载失败");
                DialogMaker.dismissProgressDialog();
            }
        });
    }
}
