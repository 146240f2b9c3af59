/*
 * Shows a paged, vertically scrolling list of exam papers for the label id and province passed in
 * the launching Intent, and opens the questions of a tapped paper. onCreate reads the extras,
 * builds the title and RecyclerView, then requests page 1; after that, each load-more scroll
 * callback requests the next page 500 ms later. showExamPpaerIndex and allPageSize are shared by
 * getNextExamPaper and its callbacks. The index is the page last asked for, and the total, once a
 * reply has set it, stops further requests. Tapping a paper fetches its detail list, joins the
 * subject ids into one comma string and starts the question screen with it.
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
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.onlinecourse.home.adapter.HomeExamPaperAdapter2;
import com.galtelor.onlinecourse.home.adapter.onLoadMoreListener;
import com.galtelor.onlinecourse.home.model.TestPaperInfoBean;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.question.model.bean.ExamListBean;
import com.galtelor.onlinecourse.question.version_1.activity.impl.QuestionDetailActivity;
import com.galtelor.onlinecourse.util.ActivityManager;
import com.galtelor.onlinecourse.util.HelpToolsUtil;
import com.galtelor.onlinecourse.util.ToastHelper;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MoreExamPaperActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Extra key for the label id; start writes it and onCreate reads it, so both sides must use
     * this constant.
     */
    public static final String LESSON_ID = "labelID";
    /**
     * Extra key for the province; its string value differs from the constant's name, so always go
     * through the constant.
     */
    public static final String LESSON_PROVICE = "categoryName";


    private LinearLayout class_type1, class_type2;
    private TextView order_time_1, order_time_2;
    private RecyclerView lesson_review;
    private String labelID,province,lessonName;
    private TextView title_tv;

    private HomeExamPaperAdapter2 mLessonAdapter;

    /**
     * Both values end up in every page request as "labelId" and "province".
     */
    public static void start(Context context,String labelID,String province ){
        Intent intent = new Intent(context,MoreExamPaperActivity.class);
        intent.putExtra(LESSON_ID,labelID);
        intent.putExtra(LESSON_PROVICE,province);
        context.startActivity(intent);
    }

    /**
     * Page number of the last request; it starts at 0 so the first call asks for page 1.
     */
    int showExamPpaerIndex = 0;
    /**
     * Total page count from the last successful reply; 0 means not yet known, which turns off the
     * end-of-list check.
     */
    int allPageSize = 0;

    protected int getLayoutId() {
        return com.galtelor.onlinecourse.R.layout.activity_lesson_list;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HelpToolsUtil.showFullScreen(this);
        // Window features must be requested before content is added, so this stays ahead of
        // setContentView or Android throws.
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

        labelID = getIntent().getStringExtra(LESSON_ID);
        province = getIntent().getStringExtra(LESSON_PROVICE);

        initView();
        initLessonRecView();
        // Only page 1 is loaded here; every later page comes from the scroll listener.
        getNextExamPaper();

    }


    private void initView(){
        title_tv = (TextView) $(R.id.title_tv);
        title_tv.setText(("精选试卷"));
    }



    private void initLessonRecView(){
        lesson_review = (RecyclerView) $(com.galtelor.onlinecourse.R.id.lesson_review);
        lesson_review.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        lesson_review.addOnScrollListener(new onLoadMoreListener() {
            @Override
            protected void onLoading(int countItem, int lastItem) {
                // Each load-more callback only schedules a request; whether one is sent is decided
                // by the end check at the top of getNextExamPaper.
                getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getNextExamPaper();
                    }
                }, 500);
            }
        });

        mLessonAdapter = new HomeExamPaperAdapter2(MoreExamPaperActivity.this);
        lesson_review.setAdapter(mLessonAdapter);
        mLessonAdapter.setListener(new HomeExamPaperAdapter2.IlickListener() {
            @Override
            public void onClick(TestPaperInfoBean.TestPaperBean bean) {
                // A tap does not navigate directly; the paper's question list is fetched first and
                // navigation follows on success.
                getExamDetailById(bean.getExampaperId(),bean.getExampaperName());
            }
        });

    }

    /**
     * Replaces the adapter contents, always passing true as the second flag; it is posted to the
     * UI thread because RecyclerView adapters must be changed there.
     */
    private  void setLessonData( final List<TestPaperInfoBean.TestPaperBean> list) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mLessonAdapter.setData(list,true);
            }
        });

    }

    /**
     * Appends one page; isLast tells the adapter whether this page is the final one.
     */
    private  void addLessonData( final List<TestPaperInfoBean.TestPaperBean> list, final boolean isLast) {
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
        // Example: with allPageSize 3 and index 3 this returns at once; while allPageSize is still
        // 0, every call goes through.
        if(allPageSize != 0 && allPageSize == showExamPpaerIndex) return;
        // The index is advanced before the request is sent and is rolled back when the
        // request fails. A failed page is therefore asked for again on the next scroll.
        showExamPpaerIndex += 1;

        Map<String, Object> map = new HashMap<>();
        // The same function id is also used with mark 1 and lesson-set paging keys; here mark 0
        // goes with the paper paging keys.
        map.put("mark",0);
        map.put("labelId",labelID);
        // The page size goes out as the string "6", while the page number goes out as an int.
        map.put("paperPageSize","6");
        map.put("paperPage",showExamPpaerIndex);
        map.put("province",province);

        NetRequestHelper.request(map, NetFunctionIdUtil.HOME_GEIPAPERORLESSON, new IRequestListener() {
            @Override
            public void onSuccess(final Object s) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Gson gson = new Gson();
                        JsonObject obj = gson.fromJson(s.toString(),JsonObject.class);
                        String json = obj.get("testPaperList").toString();
                        // The page object sits under "testPaperList" and is parsed again into
                        // TestPaperInfoBean.
                        TestPaperInfoBean info = gson.fromJson(json,TestPaperInfoBean.class);

                        // isLast compares this request's page with the total in this same reply,
                        // e.g. page 3 of 3 gives true. allPageSize is stored afterwards, so the
                        // next scroll then returns early.
                        addLessonData(info.getTestPaper(),showExamPpaerIndex == info.getPaperAllPage());
                        allPageSize = info.getPaperAllPage();
                    }
                });
            }

            @Override
            public void onFailed(Object s) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showExamPpaerIndex -= 1;
                        ToastHelper.showToast(mContext, "试卷加载失败");
                    }
                });
            }
        });
    }

    /**
     * Shows a progress dialog that cannot be cancelled; both callbacks dismiss it.
     */
    private void getExamDetailById(final String exampaperid,final String exampaperName) {
        LinkedHashMap<String, Object> data = new LinkedHashMap<>();
        data.put("exampaperid", exampaperid);
        DialogMaker.showProgressDialog(mContext, "正在加载试卷...", false);
        NetRequestHelper.questionGet(data, NetFunctionIdUtil.QUESTION_GET_EXAMLIST, new IRequestListener() {
            @Override
            public void onSuccess(final Object s) {
                // This callback is not posted to the UI thread; only the navigation in
                // enterPaperDeatil is.
                Gson gson = new Gson();
                JsonObject obj = gson.fromJson(s.toString(), JsonObject.class);
                JsonElement data = obj.get("examPaperDetailList");
                String json = data.toString();
                List<ExamListBean> exams = gson.fromJson(json, new TypeToken<List<ExamListBean>>() {
                }.getType());
                String ids = "";
                for (ExamListBean num : exams) {
                    // Each id is followed by a comma, so subject ids 5 and 8 give "5,8," with a
                    // trailing comma.
                    ids = ids + num.getSubjectId() + ",";
                }
                // The dialog is closed before the detail screen is started.
                DialogMaker.dismissProgressDialog();
                //跳转页面
                enterPaperDeatil(exampaperid, exampaperName, ids);
            }

            @Override
            public void onFailed(Object e) {
                ToastHelper.showToast(mContext, "题目加载失败");
                DialogMaker.dismissProgressDialog();
            }
        });
    }

    /**
     * Posts the start to the UI thread, so it can be called from the network callback's thread.
     */
    public void enterPaperDeatil(final String exampaperID, final String exampaperName, final String ids){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                QuestionDetailActivity.start(MoreExamPaperActivity.this,exampaperName,exampaperID,ids);
            }
        });
    }


}
