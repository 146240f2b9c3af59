/*
 * Shows one exam's result report. onCreate reads the paper id, relation ids and catalog from the
 * Intent and binds the views, then getExamReport fetches an ExamReportBean off the main thread.
 * setData then fills two parallel sets of score views, the per-point count grid and a numbered
 * answer grid. clickAble stays false until that response succeeds, so the wrong-only and
 * all-analysis buttons do nothing before then; afterwards they and the answer grid open
 * ExamDetailActivity with the same paper extras. The share panel captures share_report_ll as a
 * bitmap and either hands it to a share helper or, for the link option, saves it, uploads it and
 * posts the returned image URL through pushData2.
 */
package com.galtelor.onlinecourse.question.report;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.beans.MemberBean;
import com.galtelor.onlinecourse.exam_match.ExamRankActivity;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.question.model.bean.ExamReportBean;
import com.galtelor.onlinecourse.question.version_1.activity.impl.QuestionDetailActivity;
import com.galtelor.onlinecourse.question.version_1.fragment.adapter.ExamCountAdapter;
import com.galtelor.onlinecourse.question.version_1.fragment.adapter.ResultGridAdapter;
import com.galtelor.onlinecourse.question.version_2.activity.ExamDetailActivity;
import com.galtelor.onlinecourse.question.widget.MaxRecyclerView;
import com.galtelor.onlinecourse.question.widget.QuestionCircularProgressViewTypeTwo;
import com.galtelor.onlinecourse.study_data.CaptureViewTools;
import com.galtelor.onlinecourse.thirdPartyUtils.WeixinUtil;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.util.ActivityManager;
import com.galtelor.onlinecourse.util.FileUtil;
import com.galtelor.onlinecourse.util.HelpToolsUtil;
import com.galtelor.onlinecourse.util.ImageCutTool;
import com.galtelor.onlinecourse.util.ToastHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * 考试报告
 */
public class ExamReportActivity extends BaseActivity implements View.OnClickListener {


    //查看错题按钮
    private ImageView button_wrong;

    /**
     * Shown next to button_wrong whenever at least one question was not answered right; opens the
     * full analysis through onClick.
     */
    private ImageView button_all;
    /**
     * Single wide full-analysis button that setData shows instead of button_all and button_wrong
     * when rightCount equals allCount.
     */
    private ImageView button_all_type_long;
    //总分
    private TextView exam_point_txt;
    /**
     * Each _2 view receives the same value as its unsuffixed partner in setData, so a change to
     * one set should be mirrored in the other.
     */
    private TextView exam_point_txt_2;

    /**
     * Unit label beside the score; setData makes it visible once a score has been written.
     */
    private TextView exam_point_txt_feng;

    //试卷名称
    private TextView exam_name_txt;
    private TextView exam_name_txt_2;
    /**
     * Holds "我参加了" plus the paper name; the analysis buttons send this text as the paper name and
     * pushData2 sends it as content.
     */
    private TextView exam_name_txt_3;


    /**
     * Answer grid, laid out by gridLayoutManager and filled from finalList in setData.
     */
    private MaxRecyclerView exam_report_recview;
    private ResultGridAdapter resultGridAdapter;

    //交卷时间
    private TextView jiaojuan_txt;
    private TextView jiaojuan_txt_2;
    //正确率
    private TextView right_range_txt;
    private TextView right_range_txt_2;
    //平均分
    private TextView pingjunfen_txt;
    private TextView pingjunfen_txt_2;
    //用时
    private TextView yongshi_txt;
    private TextView yongshi_txt_2;
    //击败比
    private TextView jibaibi_txt;
    private TextView jibaibi_txt_2;

    /**
     * Five-column layout for the answer grid; its span lookup indexes finalList by adapter
     * position, so finalList must hold the adapter's items in the same order.
     */
    GridLayoutManager gridLayoutManager;

    /**
     * Four-column per-point count grid set up in initNumRecview; it receives the raw point list in
     * setData.
     */
    ExamCountAdapter dAdapter;

    /**
     * Flattened answer grid: for each knowledge point, one header item marked with sub-exam-paper
     * id "99999", followed by that point's questions, numbered continuously across points.
     */
    ArrayList<ExamReportBean.PointListBean.SubjectListBean> finalList = new ArrayList<>();


    //单选题
    private TextView single_num_txt;
    //多选
    private TextView mutli_num_txt;
    //填空
    private TextView fill_num_txt;
    //主观
    private TextView sub_num_txt;

    /**
     * setData sets these bars to whole percentages of allCount: right, unanswered and wrong.
     */
    private SeekBar right_seekbar,right_seekbar_2;
    private SeekBar wrong_seekbar,wrong_seekbar_2;
    private SeekBar empty_seekbar,empty_seekbar_2;

    /**
     * Tap targets; each toggles the caption row of its matching bar.
     */
    private LinearLayout empty_seekbar_click_ll,empty_seekbar_click_ll_2;
    private LinearLayout wrong_seekbar_click_ll,wrong_seekbar_click_ll_2;
    private LinearLayout right_seekbar_click_ll,right_seekbar_click_ll_2;


    /**
     * Caption rows switched between VISIBLE and INVISIBLE; INVISIBLE keeps their space, so the
     * layout does not shift when they toggle.
     */
    private LinearLayout empty_seekbar_txt_ll,empty_seekbar_txt_ll_2;
    private LinearLayout wrong_seekbar_txt_ll,wrong_seekbar_txt_ll_2;
    private LinearLayout right_seekbar_txt_ll,right_seekbar_txt_ll_2;

    /**
     * Captions of the form "共N题,…" that setData fills.
     */
    private TextView empty_seekbar_txt,empty_seekbar_txt_2;
    private TextView wrong_seekbar_txt,wrong_seekbar_txt_2;
    private TextView right_seekbar_txt,right_seekbar_txt_2;


    /**
     * Ring views: setProgress takes the parsed right rate and setEmProgress takes the wrong share.
     */
    private QuestionCircularProgressViewTypeTwo course_progress_tv,course_progress_tv_2;


    //参加考试信息
    private TextView member_name_txt;

    /**
     * share_report_ll is the view captured into a bitmap by every share option.
     */
    private ConstraintLayout share_report_ll,share_ll;


    //试卷id
    private String exampaperid;
    /**
     * Paper name copied from the response in setData.
     */
    private String exampapername;

    /**
     * Sent with the report request and passed on to ExamRankActivity.
     */
    private String catelog;


    /**
     * Filled from the Intent only by the five-argument start; replaced by the response's
     * catelogId1 once the report loads.
     */
    private String catelogid1;

    /**
     * Launches the report without catelogid1, so that field is null until a successful response
     * sets it.
     */
    public static void start(Context context, String paperid, String serelationid, String catelog) {
        Intent intent = new Intent(context, ExamReportActivity.class);
        intent.putExtra("exampaperid", paperid);
        intent.putExtra("serelationid", serelationid);
        intent.putExtra("catelog", catelog);
        context.startActivity(intent);
    }

    /**
     * Same as the four-argument start, but also passes catelogid1 so it is set before the report
     * arrives.
     */
    public static void start(Context context, String paperid, String serelationid, String catelog,String catelogid1) {
        Intent intent = new Intent(context, ExamReportActivity.class);
        intent.putExtra("exampaperid", paperid);
        intent.putExtra("serelationid", serelationid);
        intent.putExtra("catelog", catelog);
        intent.putExtra("catelogid1", catelogid1);
        context.startActivity(intent);
    }

    //考卷id集合
    private String serelationid;
    /**
     * Set true only in the success branch of getExamReport; onClick ignores the analysis buttons
     * until then.
     */
    private boolean clickAble = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HelpToolsUtil.showFullScreen(this);
        // Window features must be requested before setContentView adds content, otherwise the
        // framework throws, so this call has to stay ahead of the next line.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_question_report_type_two);
        // The light status bar flag exists only from API 23, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        HelpToolsUtil.showFullScreenTitleBar(this);

        ActivityManager.addActivity(this);

        // These extras must be read before getExamReport runs, because the request uses them at
        // once; the click listeners read them later, when they fire.
        exampaperid = getIntent().getStringExtra("exampaperid");
        serelationid = getIntent().getStringExtra("serelationid");
        catelog = getIntent().getStringExtra("catelog");
        catelogid1 = getIntent().getStringExtra("catelogid1");

        initView();
        initNumRecview();
        initClick();
        // Called last so that every view setData writes to is already bound and every adapter
        // already exists.
        getExamReport(exampaperid, serelationid);
    }

    /**
     * Binds both view sets, builds the answer grid with its span rule and item click, and attaches
     * the caption toggles to the three tap targets.
     */
    private void initView() {
        member_name_txt = (TextView) $(R.id.member_name_txt);
        exam_name_txt_3 = (TextView) $(R.id.exam_name_txt_3);
        exam_point_txt = (TextView) $(R.id.exam_point_txt);
        exam_point_txt_feng = (TextView) $(R.id.exam_point_txt_feng);
        exam_name_txt = (TextView) $(R.id.exam_name_txt);
        jiaojuan_txt = (TextView) $(R.id.jiaojuan_txt);
        right_range_txt = (TextView) $(R.id.right_range_txt);
        pingjunfen_txt = (TextView) $(R.id.pingjunfen_txt);
        yongshi_txt = (TextView) $(R.id.yongshi_txt);
        jibaibi_txt = (TextView) $(R.id.jibaibi_txt);
        single_num_txt = (TextView) $(R.id.single_num_txt);
        mutli_num_txt = (TextView) $(R.id.mutli_num_txt);
        fill_num_txt = (TextView) $(R.id.fill_num_txt);
        sub_num_txt = (TextView) $(R.id.sub_num_txt);
        right_seekbar = (SeekBar) $(R.id.right_seekbar);
        wrong_seekbar = (SeekBar) $(R.id.wrong_seekbar);
        empty_seekbar = (SeekBar) $(R.id.empty_seekbar);
        empty_seekbar_txt_ll = (LinearLayout) $(R.id.empty_seekbar_txt_ll);
        wrong_seekbar_txt_ll = (LinearLayout) $(R.id.wrong_seekbar_txt_ll);
        right_seekbar_txt_ll = (LinearLayout) $(R.id.right_seekbar_txt_ll);
        empty_seekbar_txt = (TextView) $(R.id.empty_seekbar_txt);
        wrong_seekbar_txt = (TextView) $(R.id.wrong_seekbar_txt);
        right_seekbar_txt = (TextView) $(R.id.right_seekbar_txt);
        course_progress_tv = (QuestionCircularProgressViewTypeTwo) $(R.id.course_progress_tv);
        exam_report_recview = (MaxRecyclerView) $(R.id.exam_report_recview);
        // With nested scrolling off, the grid scrolls together with its parent instead of on its
        // own.
        exam_report_recview.setNestedScrollingEnabled(false);
        button_wrong = (ImageView) $(R.id.button_wrong);
        button_all = (ImageView) $(R.id.button_all);
        button_all_type_long = (ImageView) $(R.id.button_all_type_long);


        gridLayoutManager = new GridLayoutManager(mContext,5);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // section header items span the whole row
                if("99999".equals(finalList.get(position).getSubExamPaperId())){
                    return 5;
                }
                return 1;
            }
        });
        exam_report_recview.setLayoutManager(gridLayoutManager);
        resultGridAdapter = new ResultGridAdapter(mContext);
        exam_report_recview.setAdapter(resultGridAdapter);
        resultGridAdapter.setListener(new ResultGridAdapter.IGridClickListener() {
            @Override
            public void onClick(ExamReportBean.PointListBean.SubjectListBean data, int position) {

                System.out.println(123123);
                Intent intent = new Intent(mContext, ExamDetailActivity.class);
                intent.putExtra(QuestionDetailActivity.TYPE_PAPERID, exampaperid);
                intent.putExtra(QuestionDetailActivity.TYPE_PAPERNAME, exam_name_txt.getText().toString());
                intent.putExtra(QuestionDetailActivity.TYPE_EXAMPAPERIDS, serelationid);
                intent.putExtra(QuestionDetailActivity.TYPE_PAPERSHOWMODE, 10);
                intent.putExtra(ExamDetailActivity.TYPE_CATLOGID1, catelogid1);
                intent.putExtra("isAllAnalysis",true);
                // Only this path sends pointSubjectId; the onClick buttons start the detail screen
                // without it.
                intent.putExtra("pointSubjectId",data.getSubjectId());
                mContext.startActivity(intent);
            }
        });

        share_report_ll = (ConstraintLayout) $(R.id.share_report_ll);






        exam_point_txt_2 = (TextView) $(R.id.exam_point_txt_2);
        exam_name_txt_2 = (TextView) $(R.id.exam_name_txt_2);
        course_progress_tv_2 = (QuestionCircularProgressViewTypeTwo) $(R.id.course_progress_tv_2);
        jiaojuan_txt_2 = (TextView) $(R.id.jiaojuan_txt_2);
        right_range_txt_2 = (TextView) $(R.id.right_range_txt_2);
        pingjunfen_txt_2 = (TextView) $(R.id.pingjunfen_txt_2);
        yongshi_txt_2 = (TextView) $(R.id.yongshi_txt_2);
        jibaibi_txt_2 = (TextView) $(R.id.jibaibi_txt_2);
        right_seekbar_2 = (SeekBar) $(R.id.right_seekbar_2);
        wrong_seekbar_2 = (SeekBar) $(R.id.wrong_seekbar_2);
        empty_seekbar_2 = (SeekBar) $(R.id.empty_seekbar_2);


        empty_seekbar_click_ll = (LinearLayout) $(R.id.empty_seekbar_click_ll);
        empty_seekbar_click_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each tap flips the row: VISIBLE becomes INVISIBLE, and anything else becomes
                // VISIBLE.
                if(empty_seekbar_txt_ll.getVisibility() == View.VISIBLE) {
                    empty_seekbar_txt_ll.setVisibility(View.INVISIBLE);
                }else{
                    empty_seekbar_txt_ll.setVisibility(View.VISIBLE);
                }

            }
        });

        wrong_seekbar_click_ll = (LinearLayout) $(R.id.wrong_seekbar_click_ll);
        wrong_seekbar_click_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(wrong_seekbar_txt_ll.getVisibility() == View.VISIBLE){
                    wrong_seekbar_txt_ll.setVisibility(View.INVISIBLE);
                }else{
                    wrong_seekbar_txt_ll.setVisibility(View.VISIBLE);
                }

            }
        });

        right_seekbar_click_ll = (LinearLayout) $(R.id.right_seekbar_click_ll);
        right_seekbar_click_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(right_seekbar_txt_ll.getVisibility() == View.VISIBLE){
                    right_seekbar_txt_ll.setVisibility(View.INVISIBLE);
                }else{
                    right_seekbar_txt_ll.setVisibility(View.VISIBLE);
                }

            }
        });




    }

    /**
     * The count grid gets its adapter here with no data; setData later supplies the point list.
     */
    private void initNumRecview() {
        RecyclerView question_num_recyclerview = (RecyclerView) $(R.id.question_num_recyclerview);
        question_num_recyclerview.setLayoutManager(new GridLayoutManager(mContext, 4));
        dAdapter = new ExamCountAdapter(mContext);
        question_num_recyclerview.setAdapter(dAdapter);

    }

    /**
     * Wires the analysis buttons to onClick, sets up the share panel, and opens the ranking screen
     * from rank_ll; the ranking path is not gated by clickAble.
     */
    private void initClick() {
        button_wrong.setOnClickListener(this);
        button_all.setOnClickListener(this);
        button_all_type_long.setOnClickListener(this);
        initShare();

        $(R.id.rank_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExamRankActivity.start(mContext,exampaperid,serelationid,catelog);
            }
        });
    }

    /**
     * right_ll opens the share panel and share_finish closes it. Every option captures
     * share_report_ll at tap time, so the image shows whatever setData has filled by then, and
     * each option closes the panel afterwards.
     */
    private void initShare() {
        $(R.id.right_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                $(R.id.share_ll).setVisibility(View.VISIBLE);
            }
        });
        $(R.id.share_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                $(R.id.share_ll).setVisibility(View.GONE);
            }
        });

        $(R.id.share_link).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read here and passed to uploadImage as its describe argument.
                String examName = exam_name_txt_3.getText().toString().trim();
                Bitmap bp = CaptureViewTools.getViewBp(share_report_ll);
                String iconName = "" + System.currentTimeMillis();
                String saveImage;
                // From API 30, saveImageQ saves the bitmap through the context with an empty name;
                // on older devices saveBitmap writes it under iconName, the current time in
                // milliseconds as a decimal string.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
                    saveImage = CaptureViewTools.saveImageQ(mContext,bp, "");
                }else {
                    saveImage = CaptureViewTools.saveBitmap(bp, iconName);
                }
                // Receives whichever path the branch above returned.
                uploadImage(saveImage,examName);
                $(R.id.share_ll).setVisibility(View.GONE);
            }
        });
        $(R.id.share_weixin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bitmap bp = CaptureViewTools.getViewBp(share_report_ll);
                // The only difference from the share_weixinquan handler is the second argument: 0
                // here, 1 there.
                WeixinUtil.getInstance(mContext).shareImag(bp,0);
                $(R.id.share_ll).setVisibility(View.GONE);
            }
        });
        $(R.id.share_weixinquan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bitmap bp = CaptureViewTools.getViewBp(share_report_ll);
                WeixinUtil.getInstance(mContext).shareImag(bp,1);
                $(R.id.share_ll).setVisibility(View.GONE);
            }
        });

        $(R.id.share_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bitmap bp = CaptureViewTools.getViewBp(share_report_ll);
                // Hands the same captured bitmap to FileUtil.shareImageToQQ.
                FileUtil.shareImageToQQ(bp,mContext);
                $(R.id.share_ll).setVisibility(View.GONE);
            }
        });
    }

    /**
     * Work is wrapped in runOnUiThread; when the caller is already on the main thread, as onNext
     * is, the runnable runs at once.
     */
    private void setData(ExamReportBean examReportBean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // Reads the cached current user and shows their name; the returned bean is used
                // directly.
                MemberBean currentUserInfoBean = ACacheDataUtil.getInstance().getCurrentUserInfoBean();
                member_name_txt.setText(currentUserInfoBean.getMemberName());

                exam_name_txt_3.setText("我参加了"+examReportBean.getExamPaperAnswer().getExamPaperName());
                exampapername =  examReportBean.getExamPaperAnswer().getExamPaperName();

                exam_point_txt.setText(examReportBean.getExamPaperAnswer().getSeScore());
                exam_point_txt_feng.setVisibility(View.VISIBLE);
                exam_name_txt.setText(examReportBean.getExamPaperAnswer().getExamPaperName());
                right_range_txt.setText(examReportBean.getExamPaperAnswer().getRightRate());
                jiaojuan_txt.setText(examReportBean.getExamPaperAnswer().getCreateTime());
                pingjunfen_txt.setText(examReportBean.getExamPaperAnswer().getAvgScore());
                yongshi_txt.setText(examReportBean.getExamPaperAnswer().getUseTime());
                jibaibi_txt.setText(examReportBean.getExamPaperAnswer().getBeatRate());


                exam_point_txt_2.setText(examReportBean.getExamPaperAnswer().getSeScore());
                exam_name_txt_2.setText(examReportBean.getExamPaperAnswer().getExamPaperName());
                right_range_txt_2.setText(examReportBean.getExamPaperAnswer().getRightRate());
                jiaojuan_txt_2.setText(examReportBean.getExamPaperAnswer().getCreateTime());
                pingjunfen_txt_2.setText(examReportBean.getExamPaperAnswer().getAvgScore());
                yongshi_txt_2.setText(examReportBean.getExamPaperAnswer().getUseTime());
                jibaibi_txt_2.setText(examReportBean.getExamPaperAnswer().getBeatRate());


                dAdapter.setData(examReportBean.getPointList());

                String rightRate = examReportBean.getExamPaperAnswer().getRightRate();
                // rightRate comes as text such as "80%"; the percent sign is stripped and the rest
                // parsed, so "80%" gives 80.0 for both rings. Text that is not a number once
                // stripped throws NumberFormatException.
                float rightRate_num = Float.parseFloat(rightRate.replace("%", ""));

                // The rings' second segment is the wrong count's share of all questions, times
                // 100, computed in the counts' own numeric type.
                float small = (examReportBean.getExamPaperAnswer().getWrongCount() / examReportBean.getExamPaperAnswer().getAllCount()) * 100;
                course_progress_tv.setProgress(rightRate_num);
                course_progress_tv.setEmProgress(small);

                course_progress_tv_2.setProgress(rightRate_num);
                course_progress_tv_2.setEmProgress(small);

                // Each bar's share is multiplied by 100 and cast with (int), which drops any
                // fraction because setProgress takes whole numbers.
                right_seekbar.setProgress((int) (examReportBean.getExamPaperAnswer().getRightCount() / examReportBean.getExamPaperAnswer().getAllCount() * 100));
                empty_seekbar.setProgress((int) (examReportBean.getExamPaperAnswer().getUnAnswerCount() / examReportBean.getExamPaperAnswer().getAllCount() * 100));
                wrong_seekbar.setProgress((int) (examReportBean.getExamPaperAnswer().getWrongCount() / examReportBean.getExamPaperAnswer().getAllCount() * 100));


                right_seekbar_2.setProgress((int) (examReportBean.getExamPaperAnswer().getRightCount() / examReportBean.getExamPaperAnswer().getAllCount() * 100));
                empty_seekbar_2.setProgress((int) (examReportBean.getExamPaperAnswer().getUnAnswerCount() / examReportBean.getExamPaperAnswer().getAllCount() * 100));
                wrong_seekbar_2.setProgress((int) (examReportBean.getExamPaperAnswer().getWrongCount() / examReportBean.getExamPaperAnswer().getAllCount() * 100));

                // Counts are cast to int for display; for example, 20 questions with 15 right
                // reads "共20题,答对15题".
                right_seekbar_txt.setText("共"+(int)examReportBean.getExamPaperAnswer().getAllCount()+"题,答对"+(int)examReportBean.getExamPaperAnswer().getRightCount()+"题");
                empty_seekbar_txt.setText("共"+(int)examReportBean.getExamPaperAnswer().getAllCount()+"题,未答"+(int)examReportBean.getExamPaperAnswer().getUnAnswerCount()+"题");
                wrong_seekbar_txt.setText("共"+(int)examReportBean.getExamPaperAnswer().getAllCount()+"题,答错"+(int)examReportBean.getExamPaperAnswer().getWrongCount()+"题");



                // When every question is right there is nothing wrong to review, so only the long
                // button shows. This also applies when both counts are zero.
                if(examReportBean.getExamPaperAnswer().getRightCount() == examReportBean.getExamPaperAnswer().getAllCount()){
                   button_all_type_long.setVisibility(View.VISIBLE);
                    button_all.setVisibility(View.GONE);
                    button_wrong.setVisibility(View.GONE);
                }else{
                    button_all_type_long.setVisibility(View.GONE);
                    button_all.setVisibility(View.VISIBLE);
                    button_wrong.setVisibility(View.VISIBLE);
                }


                // Cleared first so that a repeated call rebuilds the list instead of appending to
                // it; the span lookup reads this same list.
                finalList.clear();
                // Numbering runs across all points, and header items do not use up a number: point
                // A with 3 questions gives 1–3, and point B with 2 gives 4–5.
                int repeatNum = 1;

                for(ExamReportBean.PointListBean pointListBeanItem:examReportBean.getPointList()){


                    // header item for the knowledge point
                    ExamReportBean.PointListBean.SubjectListBean subjectListBeanItem = new ExamReportBean.PointListBean.SubjectListBean();
                    // The marker that getSpanSize checks to give this item a full row.
                    subjectListBeanItem.setSubExamPaperId("99999");
                    subjectListBeanItem.setPointName(pointListBeanItem.getPointName());
                    finalList.add(subjectListBeanItem);

                    for(ExamReportBean.PointListBean.SubjectListBean subjectListBeanItem1:pointListBeanItem.getSubjectList()){
                        // Each question gets its running number as its sortId, and its
                        // collectionId is blanked.
                        subjectListBeanItem1.setSortId(String.valueOf(repeatNum));
                        subjectListBeanItem1.setCollectionId("");
                        finalList.add(subjectListBeanItem1);
                        repeatNum++;
                    }
                }

                // Handed over only after the loop, once headers and numbered questions are all in
                // place.
                resultGridAdapter.setData(finalList);
            }
        });
    }

    /**
     * Requests the report on a new thread and delivers the result on the main thread. On success
     * it fills the views, adopts the response's catalog id and enables the buttons.
     */
    private void getExamReport(String examPaperId, String examPaperRelationIds) {

        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP)
                .onExamMegagameReport(catelog,examPaperId,examPaperRelationIds)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<ExamReportBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Under Reactive Streams nothing is delivered until demand is signalled;
                        // one item is requested because the call returns a single response.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<ExamReportBean> baseHttpResult) {
                        DialogMaker.dismissProgressDialog();
                        // A response that is not successful is dropped without a message, and
                        // clickAble stays false.
                        if (baseHttpResult.isSuccess()) {

                            ExamReportBean examReportBean = baseHttpResult.getData();

                            setData(examReportBean);
                            // Replaces the Intent value, so later detail screens get the catalog
                            // id that came from the server.
                            catelogid1 = examReportBean.getCatelogId1();
                            clickAble = true;

                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // On failure a toast is shown and clickAble stays false, so the analysis
                        // buttons stay inert.
                        DialogMaker.dismissProgressDialog();
                        ToastHelper.showToast(mContext, "获取报告失败");
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }


    /**
     * Both branches build the same ExamDetailActivity intent with show mode 10 and limitType true;
     * they differ only in isAllAnalysis.
     */
    @Override
    public void onClick(View v) {

        Intent intent;
        switch (v.getId()){
            case R.id.button_wrong:

                // Returning here, rather than breaking, also skips starting any activity before
                // the report has loaded.
                if(!clickAble){
                    return;
                }

                intent = new Intent(mContext, ExamDetailActivity.class);
                intent.putExtra(QuestionDetailActivity.TYPE_PAPERID, exampaperid);
                intent.putExtra(QuestionDetailActivity.TYPE_PAPERNAME, exam_name_txt_3.getText().toString());
                intent.putExtra(QuestionDetailActivity.TYPE_EXAMPAPERIDS, serelationid);
                intent.putExtra(ExamDetailActivity.TYPE_CATLOGID1, catelogid1);
                intent.putExtra(QuestionDetailActivity.TYPE_PAPERSHOWMODE, 10);
                // false asks the detail screen for wrong answers only; the other branch passes
                // true.
                intent.putExtra("isAllAnalysis",false);
                intent.putExtra("limitType",true);
                mContext.startActivity(intent);

                break;
            // The long button and button_all share this branch, so they behave the same.
            case R.id.button_all_type_long:
            case R.id.button_all:

                if(!clickAble){
                    return;
                }

                intent = new Intent(mContext, ExamDetailActivity.class);
                intent.putExtra(QuestionDetailActivity.TYPE_PAPERID, exampaperid);
                intent.putExtra(QuestionDetailActivity.TYPE_PAPERNAME, exam_name_txt_3.getText().toString());
                intent.putExtra(QuestionDetailActivity.TYPE_EXAMPAPERIDS, serelationid);
                intent.putExtra(ExamDetailActivity.TYPE_CATLOGID1, catelogid1);
                intent.putExtra(QuestionDetailActivity.TYPE_PAPERSHOWMODE, 10);
                intent.putExtra("isAllAnalysis",true);
                intent.putExtra("limitType",true);
                mContext.startActivity(intent);

                break;
            default:
                break;

        }
    }


    /**
     * Turns the image at path into a string via ImageCutTool and posts it under "imageStr". On
     * success it expects a JSONObject with "imageUrl" and passes that URL to pushData2; the
     * describe argument is not read.
     */
    private void uploadImage(String path,String describe) {



        ImageCutTool instance = ImageCutTool.getInstance();
        String aliUrl = instance.bitmapToString(path);
        // In form-encoded data a literal '+' decodes as a space, so each one is sent as %2B to
        // keep the string intact.
        aliUrl = aliUrl.replace("+", "%2B");
        Map map = new HashMap();
        map.put("imageStr", aliUrl);

        NetRequestHelper.request(map, NetFunctionIdUtil.FEEDBACK_GET_UPLOADIMAGE, new IRequestListener() {
            @Override
            public void onSuccess(Object data) {
                Log.e("TAG","图片上传成功--->"+String.valueOf(data));
                if (data != null) {
                    // The cast assumes the listener delivers a JSONObject. If "imageUrl" is
                    // missing, getString throws JSONException, the stack trace is printed and
                    // pushData2 is skipped.
                    JSONObject jsonObject = (JSONObject)data;

                    try {
                        String imageUrl = jsonObject.getString("imageUrl");
                        pushData2(imageUrl);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    System.out.println(121);
                }
            }

            @Override
            public void onFailed(Object data) {
                // A failed upload is only logged; the user sees no message.
                Log.e("TAG","图片上传失败--->"+data.toString());
            }
        });



    }


    /**
     * Posts the uploaded image URL, with the text of exam_name_txt_3 as content, to the
     * user-center service. A toast appears only when the result reports success.
     */
    private void pushData2(String imageUrl) {

        // LinkedHashMap iterates in insertion order, so the fields go out in the order they are
        // put.
        LinkedHashMap params = new LinkedHashMap<>();

        // activeType, numberDay, englishMonth and imageContent are always sent as the fixed string
        // "1".
        params.put("activeType", "1");
        params.put("imageUrl", imageUrl);
        params.put("content",exam_name_txt_3.getText().toString());
        params.put("numberDay", "1");
        params.put("englishMonth", "1");
        params.put("imageContent", "1");

        APIManager.getInstance().getAPIService(NetFunctionIdUtil.USER_CENTER_HTTP).onInsertPointAct(params).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult baseHttpResult) {
                        DialogMaker.dismissProgressDialog();
                        // onError is empty, so a failed post shows nothing; only success produces
                        // the toast.
                        if (baseHttpResult.isSuccess()) {
                            ToastHelper.showToast(mContext, "转发成功");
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


}
