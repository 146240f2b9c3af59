/*
 * Shows an exam report for one paper and relation id and lets the user share it. onCreate binds
 * the views, wires the buttons and share panel, then requests the report on a new thread. setData
 * fills two identical sets of score views and builds a five-column grid of knowledge-point headers
 * and question cells. Until a successful response sets clickAble, the result buttons do nothing;
 * grid cells and the buttons open QuestionDetailActivity in show mode 10. Each share action
 * captures share_report_ll as a bitmap and sends it to WeChat, QQ, or an upload followed by a post
 * to the user-center service.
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
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;

import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.beans.MemberBean;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.question.model.bean.ExamReportBean;
import com.galtelor.onlinecourse.question.version_1.activity.impl.QuestionDetailActivity;
import com.galtelor.onlinecourse.question.version_1.fragment.adapter.ResultGridAdapter;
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
 * Handles clicks for the three result buttons itself; onClick tells them apart by view id.
 */
public class QuestionReportActivity extends BaseActivity  implements View.OnClickListener{
    private TextView wrong_num_txt;
    private TextView right_num_txt;
    private TextView empty_num_txt;
    private TextView subject_num_txt;
    private TextView jiaojuan_txt;
    private TextView right_range_txt;
    private TextView exam_name_txt;
    private ImageView button_wrong;
    private ImageView button_all;
    private String exampaperid;
    private String serelationid;
    private QuestionCircularProgressViewTypeTwo course_progress_tv;
    private String exampapername;
    private TextView yongshi_txt;
    private ImageView button_all_type_long;
    /**
     * Flat grid source rebuilt by setData: a header bean per knowledge point followed by that
     * point's question beans. The span lookup indexes it directly.
     */
    ArrayList<ExamReportBean.PointListBean.SubjectListBean> finalList=new ArrayList<>();
    private ResultGridAdapter resultGridAdapter;
    private MaxRecyclerView exam_report_recview;
    private TextView member_name_txt;
    private TextView exam_name_txt_3;
    private TextView empty_num_txt_2;
    private TextView wrong_num_txt_2;
    private TextView right_num_txt_2;
    private TextView subject_num_txt_2;
    private QuestionCircularProgressViewTypeTwo course_progress_tv_2;

    private TextView jiaojuan_txt_2;
    private TextView right_range_txt_2;
    private TextView exam_name_txt_2;
    private ConstraintLayout share_report_ll;
    private ConstraintLayout share_ll;
    private  TextView yongshi_txt_2;
    private GridLayoutManager gridLayoutManager;

    /**
     * Launches the report; both extras are read back in onCreate under the same keys.
     */
    public static  void  start(Context context,String exampaperid,String serelationid){
        Intent intent=new Intent(context,QuestionReportActivity.class);
        intent.putExtra("exampaperid",exampaperid);
        intent.putExtra("serelationid",serelationid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HelpToolsUtil.showFullScreen(this);
        // Android needs window features requested before setContentView adds content, so this call
        // has to stay above it.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_question_report_type_one);
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR only exists from API 23 (M), hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        HelpToolsUtil.showFullScreenTitleBar(this);
        ActivityManager.addActivity(this);
        exampaperid = getIntent().getStringExtra("exampaperid");
        serelationid = getIntent().getStringExtra("serelationid");
        initView();
        initClick();
        initShare();
        getExamReport(exampaperid, serelationid);
    }

    /**
     * The *_2 views, member_name_txt and exam_name_txt_3 are a second set that setData fills with
     * the same figures as the first. share_report_ll is the view the share actions capture.
     */
    private void initView() {
        exam_name_txt_2 = (TextView) $(R.id.exam_name_txt_2);
        jiaojuan_txt_2 = (TextView) $(R.id.jiaojuan_txt_2);
        yongshi_txt_2 = (TextView) $(R.id.yongshi_txt_2);
        right_range_txt_2 = (TextView) $(R.id.right_range_txt_2);
        subject_num_txt_2 = (TextView) $(R.id.subject_num_txt_2);
        empty_num_txt_2 = (TextView) $(R.id.empty_num_txt_2);
        right_num_txt_2 = (TextView) $(R.id.right_num_txt_2);
        wrong_num_txt_2 = (TextView) $(R.id.wrong_num_txt_2);
        course_progress_tv_2 = (QuestionCircularProgressViewTypeTwo) $(R.id.course_progress_tv_2);
        member_name_txt = (TextView) $(R.id.member_name_txt);
        exam_name_txt_3 = (TextView) $(R.id.exam_name_txt_3);
        share_ll = (ConstraintLayout) $(R.id.share_ll);
        share_report_ll = (ConstraintLayout) $(R.id.share_report_ll);
        exam_name_txt = (TextView) $(R.id.exam_name_txt);
        jiaojuan_txt = (TextView) $(R.id.jiaojuan_txt);
        yongshi_txt = (TextView) $(R.id.yongshi_txt);
        right_range_txt = (TextView) $(R.id.right_range_txt);
        subject_num_txt = (TextView) $(R.id.subject_num_txt);
        empty_num_txt = (TextView) $(R.id.empty_num_txt);
        right_num_txt = (TextView) $(R.id.right_num_txt);
        wrong_num_txt = (TextView) $(R.id.wrong_num_txt);
        course_progress_tv = (QuestionCircularProgressViewTypeTwo) $(R.id.course_progress_tv);
        exam_report_recview = (MaxRecyclerView) $(R.id.exam_report_recview);
        // Turns off nested scrolling for the grid, so it does not take part in its parent's nested
        // scroll.
        exam_report_recview.setNestedScrollingEnabled(false);
        // Five columns per row: a header takes all 5 spans and a question takes 1. A point with 7
        // questions therefore fills a header row, a row of 5 cells and a row of 2.
        gridLayoutManager = new GridLayoutManager(mContext, 5);
        // section headers ("99999") span the whole row
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Looks up finalList by adapter position. setData hands that same list to the
                // adapter after building it, so the positions match.
                return "99999".equals(finalList.get(position).getSubExamPaperId())? 5:1;
            }
        });
        exam_report_recview.setLayoutManager(gridLayoutManager);
        resultGridAdapter = new ResultGridAdapter(mContext);
        exam_report_recview.setAdapter(resultGridAdapter);
        resultGridAdapter.setListener(new ResultGridAdapter.IGridClickListener() {
            @Override
            public void onClick(ExamReportBean.PointListBean.SubjectListBean bean, int sortId) {
                System.out.println(123123);
                Intent intent=new Intent(mContext, QuestionDetailActivity.class);
                intent.putExtra(QuestionDetailActivity.TYPE_PAPERID,exampaperid);
                intent.putExtra(QuestionDetailActivity.TYPE_PAPERNAME,exam_name_txt.getText().toString());
                intent.putExtra(QuestionDetailActivity.TYPE_EXAMPAPERIDS,serelationid);
                intent.putExtra(QuestionDetailActivity.TYPE_PAPERSHOWMODE,10);
                intent.putExtra("isAllAnalysis",true);
                intent.putExtra("pointSubjectId",bean.getSubjectId());
                mContext.startActivity(intent);

            }
        });
        button_wrong = (ImageView) $(R.id.button_wrong);
        button_all = (ImageView) $(R.id.button_all);
        button_all_type_long = (ImageView) $(R.id.button_all_type_long);
    }

    /**
     * right_ll opens the share panel and share_finish closes it. Every share action also hides the
     * panel after it runs.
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
                String exampapern=exam_name_txt_3.getText().toString().trim();
                Bitmap bitmap = CaptureViewTools.getViewBp(share_report_ll);
                String path =System.currentTimeMillis()+"";
                if(android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.R) {

                    path = CaptureViewTools.saveImageQ(mContext, bitmap,"");
                }else {
                    path = CaptureViewTools.saveBitmap(bitmap,path);
                }
                uploadImage(path,exampapern);
                share_ll.setVisibility(View.GONE);
            }
        });

        // Same as share_weixinquan except for the second argument of shareImag, 0 here and 1
        // there.
        $(R.id.share_weixin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                Bitmap bitmap = CaptureViewTools.getViewBp(share_report_ll);

                WeixinUtil.getInstance(mContext).shareImag(bitmap,0);
                share_ll.setVisibility(View.GONE);
            }
        });

        $(R.id.share_weixinquan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //分享到微信
                Bitmap bitmap = CaptureViewTools.getViewBp(share_report_ll);

                WeixinUtil.getInstance(mContext).shareImag(bitmap,1);
                share_ll.setVisibility(View.GONE);
            }
        });
        $(R.id.share_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //分享到QQ
                Bitmap bitmap = CaptureViewTools.getViewBp(share_report_ll);
                FileUtil.shareImageToQQ(bitmap,mContext);

                share_ll.setVisibility(View.GONE);

            }
        });
    }

    /**
     * Requires initView to have run first, since it uses the button fields assigned there.
     */
    private void initClick() {
        button_wrong.setOnClickListener(this);
        button_all.setOnClickListener(this);
        button_all_type_long.setOnClickListener(this);
    }

    /**
     * Called from onNext, which observeOn already delivers on the main thread. runOnUiThread runs
     * the block at once when the caller is on the UI thread.
     */
    private void setData(ExamReportBean bean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Stored so the result buttons in onClick can pass the paper name to the detail
                // screen.
                exampapername=bean.getExamPaperAnswer().getExamPaperName();
                exam_name_txt.setText(bean.getExamPaperAnswer().getExamPaperName());
                bean.getExamPaperAnswer().getRightRate().replace("%","");
                // Counts are read into floats so the percentages below use float division. For
                // example, 18 right and 2 wrong out of 20 give a progress of 90 and an error
                // progress of 10.
                float errorCount=bean.getExamPaperAnswer().getWrongCount();
                bean.getExamPaperAnswer().getUnAnswerCount();
                float righgCount=bean.getExamPaperAnswer().getRightCount();
                float allCount=bean.getExamPaperAnswer().getAllCount();
                course_progress_tv.setProgress(righgCount/allCount*100);
                course_progress_tv.setEmProgress(errorCount/allCount*100);
                course_progress_tv_2.setProgress(righgCount/allCount*100);
                course_progress_tv_2.setEmProgress(errorCount/allCount*100);
                right_range_txt.setText(bean.getExamPaperAnswer().getRightRate());
                jiaojuan_txt.setText(bean.getExamPaperAnswer().getCreateTime());
                yongshi_txt.setText(bean.getExamPaperAnswer().getUseTime());
                // The int cast drops any fraction before display, so an all-count of 20 shows as
                // "共20题".
                subject_num_txt.setText("共"+(int)bean.getExamPaperAnswer().getAllCount()+"题");
                empty_num_txt.setText((int)bean.getExamPaperAnswer().getUnAnswerCount()+"");
                right_num_txt.setText((int)bean.getExamPaperAnswer().getRightCount()+"");
                wrong_num_txt.setText((int)bean.getExamPaperAnswer().getWrongCount()+"");
                exam_name_txt_2.setText(bean.getExamPaperAnswer().getExamPaperName());
                right_range_txt_2.setText(bean.getExamPaperAnswer().getRightRate());
                jiaojuan_txt_2.setText(bean.getExamPaperAnswer().getCreateTime());
                yongshi_txt_2.setText(bean.getExamPaperAnswer().getUseTime());
                subject_num_txt_2.setText("共"+(int)bean.getExamPaperAnswer().getAllCount()+"题");
                empty_num_txt_2.setText((int)bean.getExamPaperAnswer().getUnAnswerCount()+"");
                right_num_txt_2.setText((int)bean.getExamPaperAnswer().getRightCount()+"");
                wrong_num_txt_2.setText((int)bean.getExamPaperAnswer().getWrongCount()+"");
                MemberBean memberBean = ACacheDataUtil.getInstance().getCurrentUserInfoBean();
                member_name_txt.setText(memberBean.getMemberName());
                exam_name_txt_3.setText("我参加了"+bean.getExamPaperAnswer().getExamPaperName());
                // When every question is right, one long button replaces the wrong-only and
                // view-all pair; otherwise the pair shows and the long button is hidden.
                if(bean.getExamPaperAnswer().getRightCount()==bean.getExamPaperAnswer().getAllCount()){
                    button_all_type_long.setVisibility(View.VISIBLE);
                    button_all.setVisibility(View.GONE);
                    button_wrong.setVisibility(View.GONE);
                }else {
                    button_all_type_long.setVisibility(View.GONE);
                    button_all.setVisibility(View.VISIBLE);
                    button_wrong.setVisibility(View.VISIBLE);
                }
                // Cleared first so a repeated call rebuilds the grid instead of appending a second
                // copy.
                finalList.clear();
                // Sort ids run from 1 across all points and skip headers. Point A with 3 questions
                // gets 1 to 3 and point B with 2 gets 4 and 5. The ids are written onto the
                // response's own beans.
                int position=1;
                for (ExamReportBean.PointListBean pointListBean:bean.getPointList()) {
                    ExamReportBean.PointListBean.SubjectListBean headerBean=new ExamReportBean.PointListBean.SubjectListBean();
                    // The "99999" marker is what the span lookup checks to give this bean a full
                    // row.
                    headerBean.setSubExamPaperId("99999");
                    headerBean.setPointName(pointListBean.getPointName());
                    finalList.add(headerBean);
                    for (ExamReportBean.PointListBean.SubjectListBean  pointBean:pointListBean.getSubjectList()) {
                        pointBean.setSortId(String.valueOf(position));
                        position++;
                        finalList.add(pointBean);
                    }
                }
                resultGridAdapter.setData(finalList);



            }
        });
    }

    /**
     * Fetches on a new thread and delivers to the main thread. Only a successful result fills the
     * views and unlocks the buttons. An unsuccessful result just dismisses the progress dialog,
     * with no message and the buttons still locked. A transport error shows a toast.
     */
    private void getExamReport(String exampaperid, String serelationid) {
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP)
                .onExamReport("",exampaperid,serelationid)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new org.reactivestreams.Subscriber<BaseHttpResult<ExamReportBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Under Reactive Streams no onNext arrives without a request, and one item
                        // is asked for because one report is expected.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<ExamReportBean> result) {
                        DialogMaker.dismissProgressDialog();
                        if (result.isSuccess()) {
                            ExamReportBean examReportBean=result.getData();
                            setData(examReportBean);
                            // Set after setData, which has already run synchronously on this main
                            // thread, so the buttons unlock with the data in place.
                            clickAble=true;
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
     * Stays false until the first successful report. Each result-button case returns early while
     * it is false.
     */
    private boolean clickAble=false;

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()){
            case R.id.button_wrong:{
                if(!clickAble){
                    return;
                }
                 intent=new Intent(mContext, QuestionDetailActivity.class);
                intent.putExtra(QuestionDetailActivity.TYPE_PAPERID,exampaperid);
                intent.putExtra(QuestionDetailActivity.TYPE_PAPERNAME,exampapername);
                intent.putExtra(QuestionDetailActivity.TYPE_EXAMPAPERIDS,serelationid);
                intent.putExtra(QuestionDetailActivity.TYPE_PAPERSHOWMODE,10);
                intent.putExtra("isAllAnalysis",false);
                mContext.startActivity(intent);
            }break;
            case R.id.button_all:{
                if(!clickAble){
                    return;
                }
                 intent=new Intent(mContext, QuestionDetailActivity.class);
                intent.putExtra(QuestionDetailActivity.TYPE_PAPERID,exampaperid);
                intent.putExtra(QuestionDetailActivity.TYPE_PAPERNAME,exampapername);
                intent.putExtra(QuestionDetailActivity.TYPE_EXAMPAPERIDS,serelationid);
                intent.putExtra(QuestionDetailActivity.TYPE_PAPERSHOWMODE,10);
                intent.putExtra("isAllAnalysis",true);
                mContext.startActivity(intent);
            }break;
            case R.id.button_all_type_long:{
                if(!clickAble){
                    return;
                }
                 intent=new Intent(mContext, QuestionDetailActivity.class);
                intent.putExtra(QuestionDetailActivity.TYPE_PAPERID,exampaperid);
                intent.putExtra(QuestionDetailActivity.TYPE_PAPERNAME,exampapername);
                intent.putExtra(QuestionDetailActivity.TYPE_EXAMPAPERIDS,serelationid);
                intent.putExtra(QuestionDetailActivity.TYPE_PAPERSHOWMODE,10);
                intent.putExtra("isAllAnalysis",true);
                mContext.startActivity(intent);
            }break;
            default:break;
        }
    }



    /**
     * Turns the saved image into a string, uploads it, and on success passes the returned imageUrl
     * to pushData2. '+' is percent-encoded as %2B so a form-encoded body does not turn it into a
     * space on decoding.
     */
    private void uploadImage(String path, String content) {
        ImageCutTool.getInstance();
        String imageStr  = ImageCutTool.bitmapToString(path).replace("+","%2B");
        Map<String,Object> map = new HashMap<>();
        map.put("imageStr",imageStr);
        NetRequestHelper.request(map,NetFunctionIdUtil.FEEDBACK_GET_UPLOADIMAGE,new IRequestListener(){
            @Override
            public void onSuccess(Object response) {
                Log.e("TAG",  "图片上传成功--->"+response.toString());
                if(response!=null){
                    // The cast expects the success response to be a JSONObject.
                    JSONObject obj = (JSONObject) response;
                    // If imageUrl is absent, getString throws JSONException. It is caught here, so
                    // pushData2 is never called and nothing is shown to the user.
                    try {
                        String imageUrl=obj.getString("imageUrl");
                        pushData2(imageUrl);



                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                    System.out.println(121);
                }
            }

            @Override
            public void onFailed(Object response) {
                Log.e("TAG", "图片上传失败--->"+response.toString());

            }

        });
    }


    /**
     * Posts the share record to the user-center service. LinkedHashMap keeps the fields in
     * insertion order. Content is exam_name_txt_3's text, "我参加了" plus the paper name, set in
     * setData.
     */
    private void pushData2(String imageUrl) {
        LinkedHashMap<String,Object> map=new LinkedHashMap<>();
        map.put("activeType","1");
        map.put("imageUrl",imageUrl);//图文地址
        String content=exam_name_txt_3.getText().toString();
        map.put("content",content);
        map.put("numberDay","1");
        map.put("englishMonth","1");
        map.put("imageContent","1");
        // Shows a toast only on a successful result. An unsuccessful result or an error gives no
        // feedback.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.USER_CENTER_HTTP).onInsertPointAct(map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new org.reactivestreams.Subscriber<BaseHttpResult>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult result) {
                        DialogMaker.dismissProgressDialog();
                        if (result.isSuccess()) {
                            ToastHelper.showToast(mContext,"转发成功");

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
