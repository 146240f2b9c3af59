/*
 * Shows the report for a finished exam paper. It reads the paper and catalog ids from the launch
 * intent, fetches the report from the question-bank API, and fills two matching sets of summary
 * views and bar charts, a row of point buttons and a grid of question cells. Tapping a button
 * redraws both charts from that point's rates, while grid cells and the answer buttons open the
 * analysis screen with the same ids. The share panel captures the report layout as a bitmap and
 * either passes it to share utilities or uploads it and posts the returned image URL. State shared
 * across these paths is the fetched report and the button and grid lists built from it.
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
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.addressbook.lveducation.base.util.StringUtil;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.db.DataBaseService;
import com.galtelor.onlinecourse.module_im.learnplan.util.LearnPlanTaskHelper;
import com.galtelor.onlinecourse.module_im.wf.activity.ShareToActivity;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.question.model.bean.CategoryBean;
import com.galtelor.onlinecourse.question.model.bean.ExamReportBean;
import com.galtelor.onlinecourse.question.version_1.activity.impl.QuestionDetailActivity;
import com.galtelor.onlinecourse.question.version_1.fragment.adapter.ResultGridAdapter;
import com.galtelor.onlinecourse.question.version_2.activity.ExamDetailActivity;
import com.galtelor.onlinecourse.question.widget.MaxRecyclerView;
import com.galtelor.onlinecourse.study_data.CaptureViewTools;
import com.galtelor.onlinecourse.thirdPartyUtils.WeixinUtil;
import com.galtelor.onlinecourse.util.ActivityManager;
import com.galtelor.onlinecourse.util.FileUtil;
import com.galtelor.onlinecourse.util.HelpToolsUtil;
import com.galtelor.onlinecourse.util.ImageCutTool;
import com.galtelor.onlinecourse.util.MyBarChart;
import com.galtelor.onlinecourse.util.ToastHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * 试卷报告页面
 */
public class NewQuestionReportActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Ids copied from the launch intent in onCreate; they are passed unchanged to the report
     * request, the analysis screen and the share call.
     */
    private String catelogid1,exampaperid,serelationid,catelogId;

    /**
     * Two matching groups of summary text views; setData fills the plain group and the group
     * ending in 2 from the same report fields.
     */
    private TextView
            isComplete, finishStr2, allCount, rightRate, answerTime, suggestion, isComplete2, finishStr22,
            allCount2,rightRate2,answerTime2;
    /**
     * Each chart takes three fractions in the order db rate, average rate, right rate, as produced
     * by splitRate.
     */
    private MyBarChart barChart,barChart2;
    private MaxRecyclerView recyclerView_button, recyclerView_ratio, exam_report_recview;
    /**
     * Button models: index 0 is the synthetic "全部" (all) entry built in setData, followed by one
     * entry per knowledge point.
     */
    private List<ExamReportBean.PointListBean> buttonList = new ArrayList<>();
    /**
     * Flattened grid rows: for each point, one marker row whose sub-paper id is "99999", followed
     * by that point's subjects. The span lookup in initView depends on that marker.
     */
    ArrayList<ExamReportBean.PointListBean.SubjectListBean> finalList = new ArrayList<>();
    private ImageView image_extend, button_wrong, button_all, button_all_type_long;
    private LinearLayout extend;
    private ReportButtonAdapter buttonAdapter;
    private ReportDataAdapter dataAdapter;
    private ResultGridAdapter resultGridAdapter;
    private GridLayoutManager gridLayoutManager;
    /**
     * False while the question list is collapsed. setExtendView reads it before flipping it.
     */
    private boolean isExtend;
    private TextView tv_extend,member_name_txt,exam_name_txt_3;
    private List<ExamReportBean.PointListBean> pointList;
    private ConstraintLayout share_ll,share_report_ll;
    /**
     * Read from the "type_from_out_app" extra. Neither start method sets it, so it is false for
     * launches made through them.
     */
    private boolean fromOutApp;
    /**
     * Set only when a successful response has non-null data; setData reads it from then on.
     */
    private ExamReportBean reportBean;

    /**
     * Launches the report with the four ids that onCreate reads back under the same keys.
     */
    public static void start(Context context, String catelogid1, String exampaperid, String serelationid, String catelogId) {
        Intent intent = new Intent(context, NewQuestionReportActivity.class);
        intent.putExtra("catelogid1", catelogid1);
        intent.putExtra("exampaperid", exampaperid);
        intent.putExtra("serelationid", serelationid);
        intent.putExtra("catelogId", catelogId);
        context.startActivity(intent);
    }

    /**
     * Same as start, plus a boolean "isLNZT" extra set to true.
     */
    public static void startFromLNZT(Context context, String catelogid1, String exampaperid, String serelationid, String catelogId) {
        Intent intent = new Intent(context, NewQuestionReportActivity.class);
        intent.putExtra("catelogid1", catelogid1);
        intent.putExtra("exampaperid", exampaperid);
        intent.putExtra("serelationid", serelationid);
        intent.putExtra("catelogId", catelogId);
        intent.putExtra("isLNZT", true);
        context.startActivity(intent);
    }

    /**
     * Set-up order matters. The window feature is requested before setContentView, as Android
     * requires. Intent extras are read before initView, which branches on fromOutApp. Views exist
     * before initClick and initShare attach listeners, and the report is requested last, once its
     * target views are bound.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //无标题栏与无状态栏，全屏代码
        HelpToolsUtil.showFullScreen(this);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_question_report_new);
        // The light status bar flag exists only from API 23, so older versions skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        HelpToolsUtil.showFullScreenTitleBar(this);

        // Registers this screen with the app's ActivityManager.
        ActivityManager.addActivity(NewQuestionReportActivity.this);
        catelogid1 = this.getIntent().getStringExtra("catelogid1");
        catelogId = this.getIntent().getStringExtra("catelogId");
        exampaperid = this.getIntent().getStringExtra("exampaperid");
        serelationid = this.getIntent().getStringExtra("serelationid");

        fromOutApp = getIntent().getBooleanExtra("type_from_out_app", false);

        initView();
        initClick();
        initShare();
        getExamReport();//获取答题报告

        // Runs right after the request is issued, without waiting for the report to arrive, and
        // passes the paper id and relation id.
        LearnPlanTaskHelper.INSTANCE.completedPlan(exampaperid, serelationid);
    }

    /**
     * 获取答题报告
     */
    private void getExamReport() {
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP).onExamReport(catelogid1, exampaperid, serelationid)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseHttpResult<ExamReportBean>>() {
            @Override
            public void onSubscribe(Subscription s) {
                // Requests a single item, since the call yields one response.
                s.request(1);
            }

            @Override
            public void onNext(BaseHttpResult<ExamReportBean> examReportBeanBaseHttpResult) {
                // On an error, onError closes any progress dialog and shows a message.
                DialogMaker.dismissProgressDialog();
                // setData runs only when the result reports success and carries a non-null bean,
                // so it can dereference reportBean directly.
                if (examReportBeanBaseHttpResult.isSuccess()) {
                    reportBean = examReportBeanBaseHttpResult.getData();
                    if(reportBean!=null){
                        setData();
                    }
                }
            }

            @Override
            public void onError(Throwable t) {
                DialogMaker.dismissProgressDialog();
                ToastHelper.showToast(mContext, "获取报告失败");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 拿到数据进行填充
     */
    private void setData() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ExamReportBean.ExamPaperAnswerBean examPaperAnswer = reportBean.getExamPaperAnswer();
                isComplete.setText(examPaperAnswer.getFinishStr1());
                finishStr2.setText(examPaperAnswer.getFinishStr2());
                // splitRate turns each percentage string into a fraction, so "75%" becomes 0.75. A
                // string it cannot parse becomes 0.
                barChart.setData(splitRate(examPaperAnswer.getDbRate()), splitRate(examPaperAnswer.getAvgRate()), splitRate(examPaperAnswer.getRightRate()));
                // The count is cast to int before it is shown, so a value of 20.0 reads "20".
                allCount.setText((int) examPaperAnswer.getAllCount()+"");
                rightRate.setText(examPaperAnswer.getRightRate());
                // Empty use times are skipped, so the layout's default text stays.
                if(!StringUtil.isEmpty(examPaperAnswer.getUseTime())){
                    answerTime.setText(examPaperAnswer.getUseTime());
                }
                suggestion.setText(examPaperAnswer.getEncourageStr());

                isComplete2.setText(examPaperAnswer.getFinishStr1());
                finishStr22.setText(examPaperAnswer.getFinishStr2());
                // Only the second chart gets the smaller text size; otherwise both charts receive
                // the same data.
                barChart2.setTextSize(9);
                barChart2.setData(splitRate(examPaperAnswer.getDbRate()), splitRate(examPaperAnswer.getAvgRate()), splitRate(examPaperAnswer.getRightRate()));
                allCount2.setText((int) examPaperAnswer.getAllCount()+"");
                rightRate2.setText(examPaperAnswer.getRightRate());
                if(!StringUtil.isEmpty(examPaperAnswer.getUseTime())){
                    answerTime2.setText(examPaperAnswer.getUseTime());
                }

                member_name_txt.setText(examPaperAnswer.getMemberName());
                // The exam name line is built here. The analysis intents and the share code later
                // read it back from this view's text.
                exam_name_txt_3.setText("我参加了" + reportBean.getExamPaperAnswer().getExamPaperName());

                // The "all" button reuses the paper-level rates and starts checked, so the charts
                // first show the overall figures.
                ExamReportBean.PointListBean pointListBean = new ExamReportBean.PointListBean();
                pointListBean.setCheck(true);
                pointListBean.setPointName("全部");
                pointListBean.setAvgRate(examPaperAnswer.getAvgRate());
                pointListBean.setDbRate(examPaperAnswer.getDbRate());
                pointListBean.setRightRate(examPaperAnswer.getRightRate());
                buttonList.add(pointListBean);

                pointList = reportBean.getPointList();
                if(pointList!=null && pointList.size()>0){
                    dataAdapter.setData(pointList);

                    // Sort ids run on across points instead of restarting. With two points of 3
                    // and 2 subjects, finalList is marker A, 1, 2, 3, marker B, 4, 5.
                    int count = 1;
                    finalList.clear();
                    for (ExamReportBean.PointListBean item:pointList){
                        buttonList.add(item);
                        ExamReportBean.PointListBean.SubjectListBean subjectListBean = new ExamReportBean.PointListBean.SubjectListBean();
                        // This marker is what getSpanSize matches to give the point's title row
                        // the full width.
                        subjectListBean.setSubExamPaperId("99999");
                        subjectListBean.setPointName(item.getPointName());
                        finalList.add(subjectListBean);
                        if(item.getSubjectList()!=null && item.getSubjectList().size()>0){
                            for (ExamReportBean.PointListBean.SubjectListBean item1:item.getSubjectList()){
                                item1.setSortId(String.valueOf(count));
                                count++;
                                finalList.add(item1);
                            }
                        }
                    }
                    resultGridAdapter.setData(finalList);
                }else{
                    recyclerView_button.setVisibility(View.GONE);
                }
                buttonAdapter.setData(buttonList);
            }
        });

    }

    /**
     * 将%格式的数值转化为float类型
     */
    private float splitRate(String rate) {
        float returnData = 0f;
        try {
            returnData = Float.parseFloat(rate.substring(0,rate.lastIndexOf("%")))/100;
        } catch (Exception e) {
        }
        return returnData;
    }

    /**
     * 初始化view
     */
    private void initView() {

        button_wrong = $(R.id.button_wrong);
        button_all = $(R.id.button_all);
        button_all_type_long = $(R.id.button_all_type_long);
        isComplete2 = findViewById(R.id.tv_isComplete2);
        finishStr22 = findViewById(R.id.finishStr22);
        allCount2 = findViewById(R.id.empty_num_txt2);
        rightRate2 = findViewById(R.id.right_num_txt2);
        answerTime2 = findViewById(R.id.wrong_num_txt2);
        barChart2 = findViewById(R.id.barChart2);
        member_name_txt = $(R.id.member_name_txt);
        exam_name_txt_3 = $(R.id.exam_name_txt_3);

        share_ll = $(R.id.share_ll);
        share_report_ll = $(R.id.share_report_ll);

        tv_extend = findViewById(R.id.tv_extend);
        image_extend = findViewById(R.id.image_extend);
        extend = findViewById(R.id.extend);

        barChart = findViewById(R.id.barChart);
        isComplete = findViewById(R.id.tv_isComplete);
        finishStr2 = findViewById(R.id.finishStr2);
        allCount = findViewById(R.id.empty_num_txt);
        rightRate = findViewById(R.id.right_num_txt);
        answerTime = findViewById(R.id.wrong_num_txt);
        suggestion = findViewById(R.id.suggestion);

        //按钮数数据
        recyclerView_button = findViewById(R.id.recyclerView_button);
        // A local three-column manager for the buttons. The field gridLayoutManager is assigned
        // separately, to the question grid below.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        recyclerView_button.setLayoutManager(gridLayoutManager);
        buttonAdapter = new ReportButtonAdapter(mContext);
        buttonAdapter.setClickListener(new ReportButtonAdapter.ClickListener() {
            @Override
            public void onClick(ExamReportBean.PointListBean pointListBean) {
                for (ExamReportBean.PointListBean item:buttonList){
                    item.setCheck(false);
                }
                pointListBean.setCheck(true);
                buttonAdapter.notifyDataSetChanged();
                barChart.setData(splitRate(pointListBean.getDbRate()), splitRate(pointListBean.getAvgRate()), splitRate(pointListBean.getRightRate()));
                barChart2.setData(splitRate(pointListBean.getDbRate()), splitRate(pointListBean.getAvgRate()), splitRate(pointListBean.getRightRate()));
            }
        });
        recyclerView_button.setAdapter(buttonAdapter);
        //按钮数数据结束

        //满分比例数据
        recyclerView_ratio = findViewById(R.id.recyclerView_ratio);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerView_ratio.setLayoutManager(linearLayoutManager);
        dataAdapter = new ReportDataAdapter(mContext);
        recyclerView_ratio.setAdapter(dataAdapter);
        //满分比例数据结束

        //人数结果数据
        exam_report_recview = $(R.id.exam_report_recview);
        // Turning off nested scrolling lets the grid lay out all its rows inside the scrolling
        // parent, as the original note says.
        exam_report_recview.setNestedScrollingEnabled(false);//网格不会嵌套滚动例如scrollview解决网格不能全部展示问题
        this.gridLayoutManager = new GridLayoutManager(mContext, 5);
        // Marker rows take all 5 spans and act as full-width point titles; each question cell
        // takes 1. The lookup indexes finalList, so the adapter must be given that same list.
        this.gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if("99999".equals(finalList.get(position).getSubExamPaperId())){
                    return 5;
                }
                return 1;
            }
        });
        exam_report_recview.setLayoutManager(this.gridLayoutManager);
        resultGridAdapter = new ResultGridAdapter(mContext);
        exam_report_recview.setAdapter(resultGridAdapter);
        resultGridAdapter.setListener(new ResultGridAdapter.IGridClickListener() {
            @Override
            public void onClick(ExamReportBean.PointListBean.SubjectListBean model, int position) {
                Intent subIntent = new Intent(mContext, ExamDetailActivity.class);
                subIntent.putExtra(QuestionDetailActivity.TYPE_PAPERID, exampaperid);
                subIntent.putExtra(QuestionDetailActivity.TYPE_PAPERNAME, exam_name_txt_3.getText().toString());
                subIntent.putExtra(QuestionDetailActivity.TYPE_EXAMPAPERIDS, serelationid);
                subIntent.putExtra(ExamDetailActivity.TYPE_CATLOGID1, catelogid1);
                subIntent.putExtra(QuestionDetailActivity.TYPE_PAPERSHOWMODE, 10);
                subIntent.putExtra("isAllAnalysis", true);
                subIntent.putExtra("pointSubjectId", model.getSubjectId());
                mContext.startActivity(subIntent);
            }
        });
        //人数结果数据结束

        if (fromOutApp) {
            $(R.id.page_top_layout1).setVisibility(View.GONE);
            $(R.id.page_top_layout2).setVisibility(View.VISIBLE);
            $(R.id.right_ll).setVisibility(View.GONE);
        } else {
            $(R.id.page_top_layout1).setVisibility(View.VISIBLE);
            $(R.id.page_top_layout2).setVisibility(View.GONE);
            $(R.id.right_ll).setVisibility(View.VISIBLE);
        }
    }

    /**
     * dp 转 px
     */
    private int dp2Pix(Context context, float dp) {
        float scale;
        try {
            scale = context.getResources().getDisplayMetrics().density;
        } catch (Exception e) {
            return (int) dp;
        }
        return (int) (dp * scale + 0.5f);
    }

    /**
     * The share panel buttons get their own listeners in initShare. Only these four views route to
     * onClick.
     */
    private void initClick() {
        extend.setOnClickListener(this);

        button_wrong.setOnClickListener(this);
        button_all.setOnClickListener(this);
        button_all_type_long.setOnClickListener(this);
    }

    /**
     * 秒转换时分秒
     */
    public static String secToTime(int time) {
        if (time <= 0) {
            return "00:00";
        }
        int hour = time / 3600;
        int rest = time - hour * 3600;
        int minute = rest / 60;
        int second = rest - minute * 60;
        StringBuffer stringBuffer = new StringBuffer();
        if (hour > 0) {
            stringBuffer.append(hour + ":");
        }
        if (minute > 0) {
            if (minute < 10) {
                stringBuffer.append("0" + minute + ":");
            } else {
                stringBuffer.append(minute + ":");
            }
        } else {
            stringBuffer.append("00:");
        }
        if (second > 0) {
            if (second < 10) {
                stringBuffer.append("0" + second);
            } else {
                stringBuffer.append(second);
            }
        } else if (second <= 0) {
            stringBuffer.append("00");
        }
        return stringBuffer.toString();
    }

    /**
     * The three answer buttons open the same analysis screen with mode 10. The isAllAnalysis flag
     * tells them apart: true for the two "all" buttons, false for wrong answers only.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_all:
            case R.id.button_all_type_long:
                Intent subIntent = new Intent(mContext, ExamDetailActivity.class);
                subIntent.putExtra(QuestionDetailActivity.TYPE_PAPERID, exampaperid);
                subIntent.putExtra(QuestionDetailActivity.TYPE_PAPERNAME, exam_name_txt_3.getText().toString());
                subIntent.putExtra(QuestionDetailActivity.TYPE_EXAMPAPERIDS, serelationid);
                subIntent.putExtra(ExamDetailActivity.TYPE_CATLOGID1, catelogid1);
                subIntent.putExtra(QuestionDetailActivity.TYPE_PAPERSHOWMODE, 10);
                subIntent.putExtra("isAllAnalysis", true);
                mContext.startActivity(subIntent);
                break;
            case R.id.button_wrong://全部错题
                subIntent = new Intent(mContext, ExamDetailActivity.class);
                subIntent.putExtra(QuestionDetailActivity.TYPE_PAPERID, exampaperid);
                subIntent.putExtra(QuestionDetailActivity.TYPE_PAPERNAME, exam_name_txt_3.getText().toString());
                subIntent.putExtra(QuestionDetailActivity.TYPE_EXAMPAPERIDS, serelationid);
                subIntent.putExtra(ExamDetailActivity.TYPE_CATLOGID1, catelogid1);
                subIntent.putExtra(QuestionDetailActivity.TYPE_PAPERSHOWMODE, 10);
                subIntent.putExtra("isAllAnalysis", false);
                mContext.startActivity(subIntent);
                break;
            case R.id.extend://展开
                setExtendView();
                break;
            // Finds the display name of catelogId among the collected categories and stops at the
            // first match. If nothing matches, the invitation text uses an empty name.
            case R.id.share_discuss_LL:
                String catelogName = "";
                for (CategoryBean bean : DataBaseService.getInstance().getAllCollcategoryList()) {
                    if (catelogId.equals(bean.getCatelogId())) {
                        catelogName = bean.getAllName();
                        break;
                    }
                }
                ShareToActivity.startShareForPaper(mContext, exampaperid, catelogid1, "邀请您一起做"+catelogName + "的题");
                break;
            default:
                break;
        }
    }

    /**
     * Toggles the question list. When collapsed, it shows the list with a "收起" (collapse) label
     * and an up arrow; when expanded, it reverses that. The flag is flipped only after the views
     * are updated.
     */
    private void setExtendView() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                findViewById(R.id.ll_recycleview).setVisibility(isExtend ? View.GONE : View.VISIBLE);
                tv_extend.setText(isExtend ? "展开" : "收起");
                image_extend.setBackgroundResource(isExtend ? R.drawable.arrow_down_1 : R.drawable.arrow_up_1);
                isExtend = !isExtend;
            }
        });
    }

    /**
     * right_ll opens the share panel, and each share action closes it once it has started its
     * work.
     */
    private void initShare() {

        $(R.id.right_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                share_ll.setVisibility(View.VISIBLE);
            }
        });
        $(R.id.share_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                share_ll.setVisibility(View.GONE);
            }
        });
        $(R.id.share_link).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String content = exam_name_txt_3.getText().toString().trim();
                // Captures share_report_ll as it is drawn at tap time, so the capture shows
                // whatever report data has loaded by then.
                Bitmap bitmap = CaptureViewTools.getViewBp(share_report_ll);
                String picturePath = "" + System.currentTimeMillis();
                String path;
                // From Android R onward the bitmap is saved through saveImageQ with an empty name.
                // Older versions save it under the current time in milliseconds as the file name.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    path = CaptureViewTools.saveImageQ(mContext, bitmap, "");
                } else {
                    path = CaptureViewTools.saveBitmap(bitmap, picturePath);
                }
                // The upload runs asynchronously, so the panel is hidden before the upload or post
                // finishes.
                uploadImage(path, content);
                share_ll.setVisibility(View.GONE);
            }
        });

        $(R.id.share_weixin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same capture goes to the share utility with scene argument 0 here and 1
                // below.
                WeixinUtil.getInstance(mContext).shareImag(CaptureViewTools.getViewBp(share_report_ll), 0);
                share_ll.setVisibility(View.GONE);
            }
        });
        $(R.id.share_weixinquan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WeixinUtil.getInstance(mContext).shareImag(CaptureViewTools.getViewBp(share_report_ll), 1);
                share_ll.setVisibility(View.GONE);
            }
        });
        $(R.id.share_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FileUtil.shareImageToQQ(CaptureViewTools.getViewBp(share_report_ll), mContext);
                share_ll.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 上传图片
     *
     * @param avatar 图片路径
     */
    private void uploadImage(String avatar, String content) {
        String pPic = ImageCutTool.getInstance().bitmapToString(avatar).replace("+", "%2B");
        Map<String, Object> bodyMap = new HashMap<>();
        bodyMap.put("imageStr", pPic);
        NetRequestHelper.request(bodyMap, NetFunctionIdUtil.FEEDBACK_GET_UPLOADIMAGE, new IRequestListener() {
            @Override
            public void onSuccess(Object object) {
                Log.e("TAG", "图片上传成功--->" + object.toString());
                if (object != null) {
                    String pPic = "";
                    try {
                        // The response is expected to be a JSONObject. If it lacks "imageUrl",
                        // getString throws JSONException, the trace is printed and nothing is
                        // posted.
                        JSONObject jsonObject = (JSONObject) object;
                        pPic = jsonObject.getString("imageUrl");
                        pushData2(pPic);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    System.out.println(121);
                }
            }

            @Override
            public void onFailed(Object object) {
                Log.e("TAG", "图片上传失败--->" + object.toString());
            }
        });
    }

    /**
     * Posts the uploaded image URL and the exam name text through onInsertPointAct; the other
     * fields are fixed at "1". A success result shows "转发成功" (forwarded successfully), and onError
     * takes no action, so a failed post shows no message.
     */
    private void pushData2(String picurl) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("activeType", "1");
        map.put("imageUrl", picurl);
        map.put("content", exam_name_txt_3.getText().toString());
        map.put("numberDay", "1");
        map.put("englishMonth", "1");
        map.put("imageContent", "1");
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.USER_CENTER_HTTP).onInsertPointAct(map)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseHttpResult>() {
            @Override
            public void onSubscribe(Subscription s) {
                // Asks for the single response the call returns.
                s.request(1);
            }

            @Override
            public void onNext(BaseHttpResult result) {
                DialogMaker.dismissProgressDialog();
                if (result.isSuccess()) {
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
