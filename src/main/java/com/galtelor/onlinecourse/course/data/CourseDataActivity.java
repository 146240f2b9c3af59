/*
 * Lists courses in one of two modes chosen by an int intent extra. Data mode scans the app's
 * external Downloads directory for course folders that hold documents. Homework mode fetches a
 * course list from the server. Both paths build NewCourseListBean rows for NewCourseListAdapter2,
 * and a row tap opens either the data manager or the homework detail, depending on showType. The
 * empty-state layout stays visible unless a non-empty list arrives.
 */
package com.galtelor.onlinecourse.course.data;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.live.ui.R;
import com.google.gson.Gson;
import com.galtelor.onlinecourse.OnlineCourseApplication;
import com.galtelor.onlinecourse.activity.NewDataManageActivity;
import com.galtelor.onlinecourse.course.CourseHomeWorkDetailActivity;
import com.galtelor.onlinecourse.course.adapter.NewCourseListAdapter;
import com.galtelor.onlinecourse.course.model.NewCourseListBean;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.result.GetCourseHomeWorkListBean;
import com.galtelor.onlinecourse.util.HelpToolsUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class CourseDataActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra key and its two accepted values. onCreate falls back to TYPE_DATA when the
     * extra is absent; any other value leaves the title unset and loads nothing.
     */
    public static String TYPE = "type";
    public static int TYPE_DATA = 1;
    public static int TYPE_ASSI = 2;
    /**
     * App-specific Downloads directory, resolved once when the class is loaded, so
     * OnlineCourseApplication.getInstance() must already be set by then. GetFiles scans its
     * top-level entries.
     */
    public final static String downloadDir2 = OnlineCourseApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString();

    public static CourseDataActivity objectFromData(String str) {
        return new Gson().fromJson(str, CourseDataActivity.class);
    }

    private TextView title_tv;
    private TextView noCacheCourse_img;
    private LinearLayout mid_view;
    private RecyclerView course_list_review;
    private NewCourseListAdapter2 mLessonAdapter;
    private RelativeLayout RL_noCacheCourse;

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, CourseDataActivity.class);
        intent.putExtra(TYPE, type);
        context.startActivity(intent);
    }

    /**
     * Overwritten in onCreate before any list is built. The click listener reads it at click time
     * to choose where to go.
     */
    private int showType = 0;

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        HelpToolsUtil.showFullScreen(this);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayoutId());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        HelpToolsUtil.showFullScreenTitleBar(this);
        showType = getIntent().getIntExtra(TYPE, 1);
        initView();
        initLessonRecView();
        // Data mode scans local storage right away, inside onCreate. Homework mode starts a
        // network call and fills the list only when the response arrives.
        if (showType == TYPE_DATA) {
            title_tv.setText("资料下载");
            getMyCourseOrderList();
        } else if (showType == TYPE_ASSI) {
            title_tv.setText("课后作业");
            getMyCourseHomeWorkList();
        }
    }

    private void initView() {
        title_tv = (TextView) $(R.id.title_tv);
        mid_view = (LinearLayout) $(com.galtelor.onlinecourse.R.id.mid_view);
        mid_view.setVisibility(View.GONE);
        RL_noCacheCourse = findViewById(com.galtelor.onlinecourse.R.id.RL_noCacheCourse);
        noCacheCourse_img = findViewById(com.galtelor.onlinecourse.R.id.noCacheCourse_img);
    }


    private void initLessonRecView() {
        course_list_review = (RecyclerView) $(com.galtelor.onlinecourse.R.id.course_list_review);
        course_list_review.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mLessonAdapter = new NewCourseListAdapter2(this);
        course_list_review.setAdapter(mLessonAdapter);
        // A row tap passes the name and id. Data mode hands them to NewDataManageActivity as
        // courseName and courseId; homework mode opens the homework detail with the id alone.
        mLessonAdapter.setListener(new NewCourseListAdapter.onClickListener() {
            @Override
            public void onClick(String productName, String productId) {
                if (showType == TYPE_DATA) {
                    Intent intent = new Intent();
                    intent.putExtra("courseName", productName);
                    intent.putExtra("courseId", productId);
                    intent.setClass(CourseDataActivity.this, NewDataManageActivity.class);
                    startActivity(intent);
                } else if (showType == TYPE_ASSI) {
                    CourseHomeWorkDetailActivity.start(CourseDataActivity.this, productId);
                }
            }
        });
    }

    private void setLessonData(final List<NewCourseListBean> list) {
        // runOnUiThread runs the update at once when already on the main thread and posts it
        // otherwise, so this may be called from any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mLessonAdapter.setDataList(list);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    private void getMyCourseOrderList() {
        GetFiles(downloadDir2);
    }

    /**
     * Builds one row per top-level entry of Path that has a "_" in its name and holds at least one
     * document somewhere below it. For example, Download/42_Math/ch1/a.pdf gives a row "Math" with
     * id 42 and count 1. A plain file 7_x.pdf at the top level is dropped, because listing a file
     * yields null and its count stays 0. A missing or empty Path returns before touching the
     * views, so the empty-state layout stays shown.
     */
    public void GetFiles(String Path) {
        final List<NewCourseListBean> buttonDataList = new ArrayList<>();
        File[] allFiles = new File(Path).listFiles();
        if (allFiles == null || allFiles.length <= 0) return;
        for (int i = 0; i < allFiles.length; i++) {
            File f = allFiles[i];
            NewCourseListBean bean = new NewCourseListBean();
            // The id is the text before the first "_" of the entry name and the name is the text
            // after it. For example, "/files/Download/42_Math" gives id "42" and name "Math".
            // Entries whose name has no "_" are skipped.
            String entryName = f.getName();
            int sep = entryName.indexOf("_");
            if (sep < 0) continue;
            bean.setProductId(entryName.substring(0, sep));
            bean.setProductName(entryName.substring(sep + 1));
            // The count is reset for each entry because GetData only ever adds to it.
            bean.setDataCount(0);
            GetData(f.getPath(), true, bean);
            if (bean.getDataCount() > 0) {
                Log.i("testWxx", "addbean");
                buttonDataList.add(bean);
            }
        }
        // Only a non-empty result hides the empty-state layout and shows the list.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (buttonDataList != null && buttonDataList.size() > 0) {
                    course_list_review.setVisibility(View.VISIBLE);
                    RL_noCacheCourse.setVisibility(View.GONE);
                    setLessonData(buttonDataList);
                }
            }
        });
    }

    //统计目录下pdf、doc、docx文件的数量，记入bean
    public void GetData(String Path, boolean IsIterative, NewCourseListBean bean) {
        // Walks the tree depth first and adds to the bean's count. The extension match is
        // case-sensitive, so a.PDF is not counted.
        File[] allFiles = new File(Path).listFiles();
        if (allFiles == null || allFiles.length <= 0) return;
        for (int i = 0; i < allFiles.length; i++) {
            File f = allFiles[i];
            if (f.isFile()) {
                Log.i("testWxx", f.getName());
                boolean isDocument = f.getPath().endsWith(".pdf") || f.getPath().endsWith(".doc") || f.getPath().endsWith(".docx");
                if (isDocument) {
                    bean.setDataCount(bean.getDataCount() + 1);
                }
                // With IsIterative false, the loop stops at the first plain file met in each
                // directory, whether or not it was counted. GetFiles always passes true.
                if (!IsIterative)
                    break;
            } else if (f.isDirectory()) {
                // Subdirectories are entered with the same flag, so the count covers every nesting
                // level.
                GetData(f.getPath(), IsIterative, bean);
            }
        }
    }

    private void getMyCourseHomeWorkList() {
        // The request runs on a new thread and its result is delivered on the main thread.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).onGetCourseHomeWorkList("100")
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<GetCourseHomeWorkListBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Only one item is requested, which is enough for a single HTTP result.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<GetCourseHomeWorkListBean> result) {
                        // A response that is not a success builds no list, so the empty-state
                        // layout stays.
                        if (result.isSuccess()) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    List<CourseHomeWorkListBean> courseHomeWorkList = result.getData().getCourseHomeWorkList();
                                    System.out.println(123123);
                                    List<NewCourseListBean> newCourseList = new ArrayList<>();

                                    for (CourseHomeWorkListBean listBean : courseHomeWorkList) {
                                        NewCourseListBean bean = new NewCourseListBean();
                                        // Appending "" turns the id into its string form; a null
                                        // courseId becomes the text "null".
                                        bean.setProductId(listBean.getCourseId() + "");
                                        bean.setProductName(listBean.getCourseName());
                                        newCourseList.add(bean);
                                    }
                                    // The homework empty-state message is set before the check. It
                                    // can only be seen when the list turns out empty, because a
                                    // non-empty list hides its layout.
                                    noCacheCourse_img.setText("你目前没有任何作业");
                                    if (newCourseList != null && newCourseList.size() > 0) {
                                        course_list_review.setVisibility(View.VISIBLE);
                                        RL_noCacheCourse.setVisibility(View.GONE);
                                        setLessonData(newCourseList);
                                    }
                                }
                            });

                        }
                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * onCreate inflates whatever this returns. A subclass can swap the layout as long as it keeps
     * the view ids looked up in initView and initLessonRecView.
     */
    protected int getLayoutId() {
        return com.galtelor.onlinecourse.R.layout.activity_course_list_new_white;
    }

    /**
     * Gson model for one entry of the homework list. Gson fills fields by name, so courseId and
     * courseName must match the JSON keys.
     */
    public static class CourseHomeWorkListBean {
        private String courseId;
        private String courseName;

        public static CourseHomeWorkListBean objectFromData(String str) {
            return new Gson().fromJson(str, CourseHomeWorkListBean.class);
        }

        public String getCourseId() {
            return courseId;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }
    }

}
