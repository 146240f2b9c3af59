/*
 * Shows an exam result report built from a JSON string passed in the launching Intent, which Gson
 * parses into an ExamReportBean. onCreate binds the views, wires the click handlers and then calls
 * setData. setData writes the same figures into two parallel sets of views and builds the data for
 * three lists: the rate-filter buttons, the per-point rate rows and the numbered answer grid.
 * Picking a button redraws both bar charts with that entry's rates, and tapping a grid cell or an
 * analysis button opens ExamDetailActivity for this paper. The share panel captures
 * share_report_ll as a bitmap and either hands it to a share helper or saves it, uploads it and
 * posts the returned image URL to a second endpoint.
 */
package com.galtelor.onlinecourse.question.report;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.addressbook.lveducation.base.util.StringUtil;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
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
 * Views with a 2 suffix, plus finishStr22, mirror the first set and receive the same values in
 * setData. catelogid1, exampaperid and serelationid are kept only to be forwarded as extras when
 * ExamDetailActivity is opened.
 */
public class ZjxlQuestionReportActivity extends BaseActivity implements View.OnClickListener {

    private TextView isComplete;
    private TextView allCount;
    private TextView rightRate;
    private TextView answerTime;
    private MyBarChart barChart;
    private MaxRecyclerView recyclerView_button;

    private TextView isComplete2;
    private TextView finishStr2;
    private TextView allCount2;
    private TextView rightRate2;
    private TextView answerTime2;
    private MyBarChart barChart2;

    private MaxRecyclerView exam_report_recview;
    private GridLayoutManager gridLayoutManager;
    private MaxRecyclerView recyclerView_ratio;
    private ReportButtonAdapter buttonAdapter;
    private ReportDataAdapter dataAdapter;
    private TextView suggestion;
    private String jsonData;
    private ImageView button_all;
    private ImageView button_all_type_long;
    private ImageView button_wrong;

    private TextView member_name_txt;
    private TextView exam_name_txt_3;
    private ConstraintLayout share_ll;
    private LinearLayout extend;
    /**
     * Flipped by setExtendView on every tap of extend; its value before the flip decides whether
     * ll_recycleview is hidden or shown.
     */
    private boolean isExtend;
    private TextView tv_extend;
    private ImageView image_extend;
    private TextView finishStr22;
    private ConstraintLayout share_report_ll;
    private String catelogid1;
    private String exampaperid;
    /**
     * Filled by setData: index 0 is a built "全部" entry carrying the paper-wide rates, followed by
     * each point in report order. The button click handler resets the check flag on every entry
     * here, so it must hold exactly the entries buttonAdapter shows.
     */
    private List<ExamReportBean.PointListBean> buttonList = new ArrayList<>();
    private List<ExamReportBean.PointListBean> pointList;
    private ExamReportBean reportBean;
    private String serelationid;
    private ResultGridAdapter resultGridAdapter;
    /**
     * Flat data for the answer grid, also read by position in the span lookup, so it must stay in
     * step with what resultGridAdapter shows. Each point contributes one header entry whose
     * sub-exam-paper id is "99999", followed by that point's subjects.
     */
    ArrayList<ExamReportBean.PointListBean.SubjectListBean> finalList = new ArrayList();


    /**
     * Static launcher; the three extra keys must match the ones onCreate reads back, and jsonData
     * must be the serialized report because onCreate parses it directly.
     */
    public static void start(Context context,String catelogid1,String exampaperid,
                              String jsonData) {
        Intent intent = new Intent(context, ZjxlQuestionReportActivity.class);
        intent.putExtra("catelogid1", catelogid1);
        intent.putExtra("exampaperid", exampaperid);
        intent.putExtra("jsonData", jsonData);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HelpToolsUtil.showFullScreen(this);
        this.supportRequestWindowFeature(1);
        setContentView(R.layout.activity_question_report_new_zjxl);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        HelpToolsUtil.showFullScreenTitleBar(this);
        ActivityManager.addActivity(this);
        catelogid1 = getIntent().getStringExtra("catelogid1");
        exampaperid = getIntent().getStringExtra("exampaperid");
        // initView has to run first: setData writes into the views and adapters it creates, and
        // initClick attaches listeners to views it looks up.
        initView();
        initClick();
        initShare();


        jsonData = getIntent().getStringExtra("jsonData");
        reportBean = new Gson().fromJson(jsonData.toString(), ExamReportBean.class);
        // Only a non-null parsed bean fills the screen; otherwise every view keeps what the layout
        // gives it.
        if (reportBean != null) {
            setData();
            // Read after setData, which is fine here: onCreate runs on the main thread, so the
            // runOnUiThread block in setData has already run, and the id is needed only later by
            // click handlers.
            serelationid = reportBean.getSeRelationId();
        }
    }

    /**
     * Posts its work through runOnUiThread; called from onCreate on the main thread, the block
     * runs at once. It fills both view sets from getExamPaperAnswer, then builds buttonList for
     * the rate buttons and finalList for the answer grid, and hands pointList to the per-point
     * rate rows.
     */
    private void setData() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ExamReportBean.ExamPaperAnswerBean examPaperAnswerBean = reportBean.getExamPaperAnswer();
                isComplete.setText(examPaperAnswerBean.getFinishStr1());
                finishStr2.setText(examPaperAnswerBean.getFinishStr2());
                // Chart arguments go in the order dbRate, avgRate, rightRate, each turned into a
                // fraction by splitRate; the button handler passes the same order, so a chart
                // redraw matches this first drawing.
                barChart.setData(splitRate(examPaperAnswerBean.getDbRate()), splitRate(examPaperAnswerBean.getAvgRate()), splitRate(examPaperAnswerBean.getRightRate()));
                // The count is cast to int so it shows with no fractional part.
                allCount.setText("" + (int) examPaperAnswerBean.getAllCount());
                rightRate.setText(examPaperAnswerBean.getRightRate());
                // Use time is written only when non-empty; otherwise the view keeps its layout
                // text.
                if (!StringUtil.isEmpty(examPaperAnswerBean.getUseTime())) {
                    answerTime.setText(examPaperAnswerBean.getUseTime());
                }
                suggestion.setText(examPaperAnswerBean.getEncourageStr());

                isComplete2.setText(examPaperAnswerBean.getFinishStr1());
                finishStr22.setText(examPaperAnswerBean.getFinishStr2());

                barChart2.setTextSize(9);
                barChart2.setData(splitRate(examPaperAnswerBean.getDbRate()), splitRate(examPaperAnswerBean.getAvgRate()), splitRate(examPaperAnswerBean.getRightRate()));
                allCount2.setText("" + (int) examPaperAnswerBean.getAllCount());
                rightRate2.setText(examPaperAnswerBean.getRightRate());
                if (!StringUtil.isEmpty(examPaperAnswerBean.getUseTime())) {
                    answerTime2.setText(examPaperAnswerBean.getUseTime());
                }

                member_name_txt.setText(examPaperAnswerBean.getMemberName());
                exam_name_txt_3.setText("我参加了" + reportBean.getExamPaperAnswer().getExamPaperName());
                // Built "all" entry, checked from the start so it is the selected button, and
                // holding the same paper-wide rates the charts were just drawn with.
                ExamReportBean.PointListBean allpointListBean = new ExamReportBean.PointListBean();
                allpointListBean.setCheck(true);
                allpointListBean.setPointName("全部");
                allpointListBean.setAvgRate(examPaperAnswerBean.getAvgRate());
                allpointListBean.setDbRate(examPaperAnswerBean.getDbRate());
                allpointListBean.setRightRate(examPaperAnswerBean.getRightRate());
                buttonList.add(allpointListBean);
                pointList = reportBean.getPointList();
                // With no points, the rate rows and answer grid get no data and the button grid is
                // hidden; buttonList still gets the "all" entry and is handed to buttonAdapter
                // below.
                if (pointList != null && pointList.size() > 0) {
                    dataAdapter.setData(pointList);

                    // numbering runs on across all points
                    int i=1;
                    // Cleared before rebuilding, so running this block again does not stack a
                    // second copy of headers and subjects.
                    finalList.clear();
                    for (ExamReportBean.PointListBean pointListBean:pointList){
                        buttonList.add(pointListBean);

                        // Header entry per point. Example: point A with 3 subjects and point B
                        // with 2 give [A header, 1, 2, 3, B header, 4, 5], with sort ids 1 to 5
                        // running on across points. A point with a null or empty subject list
                        // still gets its header.
                        ExamReportBean.PointListBean.SubjectListBean subjectListBean = new ExamReportBean.PointListBean.SubjectListBean();
                        subjectListBean.setSubExamPaperId("99999");
                        subjectListBean.setPointName(pointListBean.getPointName());//知识点名称
                        finalList.add(subjectListBean);
                        if(pointListBean.getSubjectList()!=null && pointListBean.getSubjectList().size()>0){
                            for (ExamReportBean.PointListBean.SubjectListBean reportPointGroupListBean:pointListBean.getSubjectList()){
                                // Sets the sort id on the bean taken from reportBean itself, so
                                // the numbering is written into the parsed report.
                                reportPointGroupListBean.setSortId(String.valueOf(i));
                                i++;
                                finalList.add(reportPointGroupListBean);
                            }

                        }


                    }
                    resultGridAdapter.setData(finalList);
                }else {
                    recyclerView_button.setVisibility(View.GONE);
                }

                buttonAdapter.setData(buttonList);
            }
        });
    }

    /**
     * Turns a percent string into a fraction: "85.5%" keeps the text before the last "%", parses
     * 85.5 and returns 0.855. Null, text with no "%" (lastIndexOf gives -1, so substring throws)
     * or non-numeric text all give 0.
     */
    private float splitRate(String s) {
        float result = 0f;
        try {
            result = Float.parseFloat(s.substring(0, s.lastIndexOf("%")));
        } catch (Exception e) {
            return 0f;
        }
        return result / 100;
    }

    private void initView() {
        button_wrong = (ImageView) $(R.id.button_wrong);
        button_all = (ImageView) $(R.id.button_all);
        button_all_type_long = (ImageView) $(R.id.button_all_type_long);

        isComplete2 = findViewById(R.id.tv_isComplete2);
        finishStr22 = findViewById(R.id.finishStr22);
        allCount2 = findViewById(R.id.empty_num_txt2);
        rightRate2 = findViewById(R.id.right_num_txt2);
        answerTime2 = findViewById(R.id.wrong_num_txt2);
        barChart2 = findViewById(R.id.barChart2);

        member_name_txt = (TextView) $(R.id.member_name_txt);
        exam_name_txt_3 = (TextView) $(R.id.exam_name_txt_3);
        share_ll = (ConstraintLayout) $(R.id.share_ll);
        share_report_ll = (ConstraintLayout) $(R.id.share_report_ll);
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
        recyclerView_button = findViewById(R.id.recyclerView_button);
        // Rate buttons are laid out three per row.
        recyclerView_button.setLayoutManager(new GridLayoutManager(mContext, 3));
        buttonAdapter = new ReportButtonAdapter(mContext);
        // Unchecks every entry, checks the tapped one, refreshes the buttons and redraws both
        // charts with its rates in the dbRate, avgRate, rightRate order.
        buttonAdapter.setClickListener(new ReportButtonAdapter.ClickListener() {
            @Override
            public void onClick(ExamReportBean.PointListBean pointListBean) {
                for (ExamReportBean.PointListBean bean : buttonList) {
                    bean.setCheck(false);
                }
                pointListBean.setCheck(true);
                buttonAdapter.notifyDataSetChanged();
                barChart.setData(splitRate(pointListBean.getDbRate()), splitRate(pointListBean.getAvgRate()), splitRate(pointListBean.getRightRate()));
                barChart2.setData(splitRate(pointListBean.getDbRate()), splitRate(pointListBean.getAvgRate()), splitRate(pointListBean.getRightRate()));

            }
        });
        recyclerView_button.setAdapter(buttonAdapter);
        recyclerView_ratio = findViewById(R.id.recyclerView_ratio);
        recyclerView_ratio.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        dataAdapter = new ReportDataAdapter(mContext);
        recyclerView_ratio.setAdapter(dataAdapter);



        exam_report_recview = (MaxRecyclerView) $(R.id.exam_report_recview);
        exam_report_recview.setNestedScrollingEnabled(false);
        // Five columns; the span lookup below uses the same 5, so the two numbers must change
        // together.
        gridLayoutManager = new GridLayoutManager(mContext,5);

        // point headers span the whole row
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Header entries take all 5 spans, so each point name fills its own row, and
                // subject cells take 1. Example: after a header, subjects 1 to 5 fill one row and
                // subject 6 wraps to the next.
                if("99999".equals(finalList.get(position).getSubExamPaperId())){
                    return 5;
                }
                return 1;
            }
        });
        exam_report_recview.setLayoutManager(gridLayoutManager);
        resultGridAdapter = new ResultGridAdapter(mContext);
        exam_report_recview.setAdapter(resultGridAdapter);

        // A cell tap opens the detail screen in all-analysis mode, with pointSubjectId choosing
        // the tapped subject. The paper name comes from exam_name_txt_3, so it carries the "我参加了"
        // prefix set in setData.
        resultGridAdapter.setListener(new ResultGridAdapter.IGridClickListener() {

            @Override
            public void onClick(ExamReportBean.PointListBean.SubjectListBean item,
                                int position) {
                Intent intent = new Intent(mContext, ExamDetailActivity.class);
                intent.putExtra(QuestionDetailActivity.TYPE_PAPERID, exampaperid);
                intent.putExtra(QuestionDetailActivity.TYPE_PAPERNAME, exam_name_txt_3.getText().toString());
                intent.putExtra(QuestionDetailActivity.TYPE_EXAMPAPERIDS, serelationid);
                intent.putExtra(ExamDetailActivity.TYPE_CATLOGID1, catelogid1);
                intent.putExtra(QuestionDetailActivity.TYPE_PAPERSHOWMODE, 10);//试卷报告
                // 全部解析
                intent.putExtra("isAllAnalysis", true);
                intent.putExtra("pointSubjectId",item.getSubjectId());
                mContext.startActivity(intent);
            }
        });



    }


    /**
     * Scales dp by screen density and rounds half up: 10 dp at density 1.75 gives 17.5 + 0.5 = 18
     * px. If the resources lookup throws, the dp value is returned unscaled as pixels.
     */
    private int dp2Pix(Context context, float dp) {
        try {
            float scale = context.getResources().getDisplayMetrics().density;
            return (int) (dp * scale + 0.5f);
        } catch (Exception e) {
            return (int) dp;
        }
    }


    private void initClick() {
        extend.setOnClickListener(this);
        button_wrong.setOnClickListener(this);
        button_all.setOnClickListener(this);
        button_all_type_long.setOnClickListener(this);
    }

    //计时
    public static String secToTime(int time) {
        // Formats seconds as mm:ss under an hour and h:mm:ss from an hour on. Example: 125 gives
        // minute 2, second 5, so "02:05"; 3725 gives minute 62, so hour 1, minute 2, second 3725 -
        // 3600 - 120 = 5, so "1:02:05". Hours are not padded, and zero or negative input gives
        // "00:00".
        String timeStr = null;
        int hour = 0;
        int minute = 0;
        int second = 0;
        if (time <= 0)
            return "00:00";
        else {
            minute = time / 60;
            if (minute < 60) {
                second = time % 60;
                timeStr = unitFormat(minute) + ":" + unitFormat(second);
            } else {
                hour = minute / 60;
                //minute
                minute = minute - hour * 60;
                //second
                second = time - hour * 3600 - minute * 60;
                timeStr = hour + ":" + unitFormat(minute) + ":" + unitFormat(second);
            }
        }
        return timeStr;
    }

    //拼接秒表时间
    private static String unitFormat(int i) {
        // Pads to two digits: 7 gives "07", 12 gives "12", and zero or negative gives "00". Values
        // of 100 or more appear in full.
        StringBuffer sb = new StringBuffer();
        if (i > 0) {

            if (i < 10) {
                sb.append("0" + i);
            } else {
                sb.append(i);
            }
        } else if (i <= 0) {
            sb.append("00");
        }
        return sb.toString();
    }

    @Override
    public void onClick(View view) {
        // Both analysis buttons send the same paper extras with show mode 10 and differ only in
        // isAllAnalysis: false for button_wrong, true for button_all.
        switch (view.getId()) {
            case R.id.extend:
                setExtendView();
                break;
            case R.id.button_wrong:
                Intent intent = new Intent(mContext, ExamDetailActivity.class);
                intent.putExtra(QuestionDetailActivity.TYPE_PAPERID, exampaperid);
                intent.putExtra(QuestionDetailActivity.TYPE_PAPERNAME, exam_name_txt_3.getText().toString());
                intent.putExtra(QuestionDetailActivity.TYPE_EXAMPAPERIDS, serelationid);
                intent.putExtra(ExamDetailActivity.TYPE_CATLOGID1, catelogid1);
                intent.putExtra(QuestionDetailActivity.TYPE_PAPERSHOWMODE, 10);//试卷报告
                //答错的全部解析
                intent.putExtra("isAllAnalysis", false);
                mContext.startActivity(intent);
                break;
            // The intent declared in the previous case is reused here, because all cases of a
            // switch share one scope.
            case R.id.button_all:
                //跳转全部解析
                intent = new Intent(mContext, ExamDetailActivity.class);
                intent.putExtra(QuestionDetailActivity.TYPE_PAPERID, exampaperid);
                intent.putExtra(QuestionDetailActivity.TYPE_PAPERNAME, exam_name_txt_3.getText().toString());
                intent.putExtra(QuestionDetailActivity.TYPE_EXAMPAPERIDS, serelationid);
                intent.putExtra(ExamDetailActivity.TYPE_CATLOGID1, catelogid1);
                intent.putExtra(QuestionDetailActivity.TYPE_PAPERSHOWMODE, 10);
                intent.putExtra("isAllAnalysis", true);
                mContext.startActivity(intent);
                break;
        }
    }

    /**
     * Reads isExtend before flipping it: from false it shows ll_recycleview, sets the label to
     * "收起" and shows the up arrow, then sets true. The next tap reverses each step.
     */
    private void setExtendView() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                findViewById(R.id.ll_recycleview).setVisibility(isExtend?View.GONE:View.VISIBLE);
                tv_extend.setText(isExtend?"展开":"收起");
                image_extend.setBackgroundResource(isExtend?R.drawable.arrow_down_1:R.drawable.arrow_up_1);
                isExtend = !isExtend;
            }
        });

    }


    private void initShare() {
        // right_ll opens the share panel and share_finish closes it; each share button below also
        // hides it after acting.
        $(R.id.right_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //显示分享页面

                share_ll.setVisibility(View.VISIBLE);
            }
        });

        $(R.id.share_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share_ll.setVisibility(View.GONE);
            }
        });

        // Captures share_report_ll as a bitmap. At API level R and above it saves through
        // saveImageQ with an empty name; below that it uses saveBitmap with the current time in
        // milliseconds as the name. The returned path then goes to uploadImage with the trimmed
        // paper title.
        $(R.id.share_link).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String title = exam_name_txt_3.getText().toString().trim();
                Bitmap bitmap = CaptureViewTools.getViewBp(share_report_ll);
                String picName = "" + System.currentTimeMillis();
                String fileName;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    fileName = CaptureViewTools.saveImageQ(mContext, bitmap, "");
                } else {
                    fileName = CaptureViewTools.saveBitmap(bitmap, picName);
                }
                uploadImage(fileName, title);
                share_ll.setVisibility(View.GONE);
            }
        });

        // Each share button captures share_report_ll afresh at tap time. This one passes 0 as the
        // second argument of shareImag, and share_weixinquan passes 1.
        $(R.id.share_weixin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bitmap bitmap = CaptureViewTools.getViewBp(share_report_ll);
                WeixinUtil.getInstance(mContext).shareImag(bitmap, 0);
                share_ll.setVisibility(View.GONE);
            }
        });

        $(R.id.share_weixinquan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bitmap bitmap = CaptureViewTools.getViewBp(share_report_ll);
                WeixinUtil.getInstance(mContext).shareImag(bitmap, 1);
                share_ll.setVisibility(View.GONE);
            }
        });

        $(R.id.share_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bitmap bitmap = CaptureViewTools.getViewBp(share_report_ll);
                FileUtil.shareImageToQQ(bitmap, mContext);
                share_ll.setVisibility(View.GONE);
            }
        });

    }

    private void uploadImage(String imagePath, String title) {
        ImageCutTool.getInstance();
        // Reads the saved image file into a string for the request body.
        String s = ImageCutTool.bitmapToString(imagePath);
        // Escapes every "+" as %2B, since in URL-encoded data an unescaped plus decodes as a
        // space.
        final String url = s.replace("+", "%2B");

        Map<String, Object> queryParam = new HashMap<>();
        queryParam.put("imageStr", url);
        // The result is cast to JSONObject and its "imageUrl" goes on to pushData2. If the key is
        // missing, the JSONException is printed and nothing is posted.
        NetRequestHelper.request(queryParam, NetFunctionIdUtil.FEEDBACK_GET_UPLOADIMAGE,
                new IRequestListener() {
                    @Override
                    public void onSuccess(Object result) {
                        Log.e("TAG", "图片上传成功--->" + result.toString());
                        if (result == null) {
                            return;
                        }
                        JSONObject jsonObject = (JSONObject) result;
                        try {
                            String imageUrl = jsonObject.getString("imageUrl");
                            pushData2(imageUrl);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        System.out.println(121);
                    }

                    @Override
                    public void onFailed(Object errorException) {
                        Log.e("TAG", "图片上传失败--->" + errorException.toString());
                    }
                });
    }

    private void pushData2(String url) {
        // LinkedHashMap keeps the parameters in insertion order; only imageUrl and content vary,
        // the rest are fixed "1" values.
        LinkedHashMap<String, Object> hashMap = new LinkedHashMap<>();
        hashMap.put("activeType", "1");
        hashMap.put("imageUrl", url);
        hashMap.put("content", exam_name_txt_3.getText().toString());
        hashMap.put("numberDay", "1");
        hashMap.put("englishMonth", "1");
        hashMap.put("imageContent", "1");

        // The request runs on a new thread and its result is delivered on the main thread, so
        // onNext can touch the dialog and show a toast.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.USER_CENTER_HTTP)
                .onInsertPointAct(hashMap)
                .subscribeOn(Schedulers.newThread())
                // 请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())
                // 请求完成后在主线程中执行
                .subscribe(new Subscriber<BaseHttpResult>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // A Reactive Streams subscriber gets no onNext until it requests, so this
                        // asks for one item.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult result) {
                        // The progress dialog is dismissed whatever the outcome, but the "转发成功"
                        // toast appears only when the result reports success.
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
