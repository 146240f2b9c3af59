/*
 * Shows the answer card for a question set and, after submission, the graded result. Before
 * submission, the answers reported by iqView are merged into an ordered map built by setPaperList.
 * The map is then flattened into a five-column grid, where each paper's header row spans the full
 * width. The submit button sends the answers through one of two network paths, chosen by iqView's
 * show mode. Both paths end in showExamResult, which replaces the grid with a result grid, fills
 * in the score views and passes the result back to iqView. On later visits to this view, loadData
 * finds that result and shows it again instead of the card.
 */
package com.galtelor.onlinecourse.question.version_1.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.course.util.CircularProgressView2;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.question.model.bean.ExamAnswerResultBean;
import com.galtelor.onlinecourse.question.model.bean.ExamListBeanV2;
import com.galtelor.onlinecourse.question.model.bean.SubjectInfoBean;
import com.galtelor.onlinecourse.question.version_1.activity.IQuestionDetailView;
import com.galtelor.onlinecourse.question.version_1.fragment.adapter.AnswerGridAdapterType2;
import com.galtelor.onlinecourse.question.version_1.fragment.adapter.ExamResultGridAdapter;
import com.galtelor.onlinecourse.question.version_1.fragment.model.AnswerBean;
import com.galtelor.onlinecourse.question.version_1.fragment.model.DaliyAnswerBean;
import com.galtelor.onlinecourse.question.version_1.fragment.model.ShareDataBean;
import com.galtelor.onlinecourse.question.widget.MaxRecyclerView;
import com.galtelor.onlinecourse.request_bean.OnSubmitAnswerReq;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * 答题卡公共区域
 */
public class AnswerCardFragmentTypeTwo extends BaseTabFragment implements View.OnClickListener {

    private MaxRecyclerView answer_rev;

    private GridLayoutManager gridLayoutManager;

    private AnswerGridAdapterType2 gridAdapter;

    private ExamResultGridAdapter resultGridAdapter;

    private MaxRecyclerView examRemarkRev;

    /**
     * Last result shown; initView shows it again when the view is rebuilt, and the second result
     * button passes it to iqView.showWrong.
     */
    private ExamAnswerResultBean bean;

    /**
     * Course id and type stay empty unless the four-argument constructor sets them; uploadAnswer
     * sends them as they are.
     */
    private String courseId = "";
    private String courseTYpe = "";

    private IQuestionDetailView iqView;

    // 题目list对象index，对应对应的positon
    private LinkedHashMap<Integer, String> subjectPositionIndex = new LinkedHashMap<>();
    // 试卷 和 题目对象index
    private LinkedHashMap<String, SubjectInfoBean> subjectBeanIndex = new LinkedHashMap<>();
    // 答案bean
    private LinkedHashMap<String, AnswerBean> answerBeanBus = new LinkedHashMap<>();
    /**
     * Flattened grid rows in display order, with headers and questions mixed; the span lookup in
     * initView indexes this list by adapter position.
     */
    List<AnswerBean> finalList = new ArrayList<>();

    /**
     * Kept only for its getter; the card itself is driven by answerBeanBus.
     */
    private List<ExamListBeanV2> PaperList;

    private CircularProgressView2 course_progress_tv;

    private LinearLayout submit_bottom, examResultLl, examResultButton1, examResultButton2;

    private TextView examResultButtonTv1, examResultButtonTv2;

    private LinearLayout examResultRateLl;

    private TextView uploadtime_txt;
    private TextView usetime_txt;
    private TextView right_num;
    private TextView wrong_num;
    /**
     * Total answering time in whole seconds from the latest submit in this instance; it stays 0
     * until a submit runs here, and showExamResult displays it.
     */
    private long usetime = 0;

    /**
     * Leaves mContext, iqView and the course fields at their defaults.
     */
    public AnswerCardFragmentTypeTwo() {
    }

    public AnswerCardFragmentTypeTwo(Context mContext, IQuestionDetailView iqView) {
        this.mContext = mContext;
        this.iqView = iqView;
    }

    public AnswerCardFragmentTypeTwo(Context mContext, IQuestionDetailView iqView, String courseId, String courseTYpe) {
        this.mContext = mContext;
        this.iqView = iqView;
        this.courseId = courseId;
        this.courseTYpe = courseTYpe;
    }

    @Override
    protected int getLayout() {
        return R.layout.answer_card_layout;
    }

    public List<ExamListBeanV2> getPaperList() {
        return PaperList;
    }

    /**
     * Rebuilds answerBeanBus so its insertion order gives the grid layout. Each paper adds a
     * header bean marked with paper id "99999" and its point name as text, followed by one empty
     * placeholder for each subject id. Papers A(s1,s2) and B(s3) give A, s1, s2, B, s3.
     */
    public void setPaperList(List<ExamListBeanV2> paperList) {
        PaperList = paperList;
        answerBeanBus.clear();
        for (ExamListBeanV2 paper : paperList) {
            AnswerBean bean = new AnswerBean();
            bean.setPaperId("99999");
            bean.setAnswer(paper.getPointName());
            answerBeanBus.put(paper.getPointName(), bean);
            for (ExamListBeanV2.SubjectListBean subjectBean : paper.getSubjectList()) {
                // Placeholders hold each subject's slot in the order, so that loadData can put
                // answers in later without moving them.
                answerBeanBus.put(subjectBean.getSubjectId(), new AnswerBean());
            }
        }
    }

    public LinkedHashMap<Integer, String> getSubjectPositionIndex() {
        return subjectPositionIndex;
    }

    public void setSubjectPositionIndex(LinkedHashMap<Integer, String> subjectPositionIndex) {
        this.subjectPositionIndex = subjectPositionIndex;
    }

    public LinkedHashMap<String, SubjectInfoBean> getSubjectBeanIndex() {
        return subjectBeanIndex;
    }

    public void setSubjectBeanIndex(LinkedHashMap<String, SubjectInfoBean> subjectBeanIndex) {
        this.subjectBeanIndex = subjectBeanIndex;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The views must exist before loadData runs, because loadData may touch the adapters and
        // result views.
        view = inflater.inflate(getLayout(), container, false);
        initView();
        initListener();
        loadData();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // gridAdapter is set only in initView, so this skips the reload when the fragment becomes
        // visible before its view is created.
        super.setUserVisibleHint(isVisibleToUser);
        //可见情况刷新数据
        if (isVisibleToUser && gridAdapter != null) {
            loadData();
        }
    }

    public void initView() {
        answer_rev = view.findViewById(R.id.answer_rev);
        submit_bottom = view.findViewById(R.id.submit_bottom);
        // Five columns; header rows take all of them, and each question takes one cell.
        gridLayoutManager = new GridLayoutManager(mContext, 5);
        answer_rev.setLayoutManager(gridLayoutManager);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Marker "99999" identifies the header beans made by setPaperList.
                if ("99999".equals(finalList.get(position).getPaperId())) {
                    return 5;
                } else {
                    return 1;
                }
            }
        });
        answer_rev.setNestedScrollingEnabled(false);
        //网格适配器
        gridAdapter = new AnswerGridAdapterType2(mContext);
        resultGridAdapter = new ExamResultGridAdapter(mContext);
        answer_rev.setAdapter(gridAdapter);
        gridAdapter.setListener(new AnswerGridAdapterType2.IGridClickListener() {
            @Override
            public void onClick(AnswerBean bean, int i) {
                // The cell index is passed straight through, so iqView must use the same position
                // numbering as the grid.
                iqView.scrolltoPositon(i, false);
            }
        });
        // Used only once showExamResult has swapped it in as the adapter.
        resultGridAdapter.setListener(new ExamResultGridAdapter.IGridClickListener() {
            @Override
            public void onClick(ExamAnswerResultBean.AnswerInfoListBean bean, int i) {
                iqView.scrolltoPositon(i, false);
            }
        });

        examRemarkRev = view.findViewById(R.id.exam_remark_rev);
        examResultLl = view.findViewById(R.id.exam_result_ll);
        examResultButton1 = view.findViewById(R.id.exam_result_button_1);
        examResultButton2 = view.findViewById(R.id.exam_result_button_2);
        examResultButtonTv1 = view.findViewById(R.id.exam_result_button_tv1);
        examResultButtonTv2 = view.findViewById(R.id.exam_result_button_tv2);
        examResultRateLl = view.findViewById(R.id.exam_result_rate_Ll);
        course_progress_tv = view.findViewById(R.id.course_progress_tv);
        uploadtime_txt = view.findViewById(R.id.uploadtime_txt);
        usetime_txt = view.findViewById(R.id.usetime_txt);
        right_num = view.findViewById(R.id.right_num);
        wrong_num = view.findViewById(R.id.wrong_num);
        // Set when a result was already shown before the view was recreated; the result screen is
        // restored instead of the empty card.
        if (bean != null) {
            showExamResult(bean);
        }
    }

    public void initListener() {
        submit_bottom.setOnClickListener(this::onClick);
        examResultButton1.setOnClickListener(this::onClick);
        examResultButton2.setOnClickListener(this::onClick);
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Cleared first, so a reload never repeats rows, even on the result path below.
        finalList.clear();

        // 1. 检查
        ExamAnswerResultBean examResultBean = iqView.getExamResultBean();
        // A result held by iqView means the paper was already submitted; the card is not rebuilt.
        if (examResultBean != null) {
            showExamResult(examResultBean);
            return;
        }

        List<AnswerBean> answer = iqView.getAnswer();
        if (answer != null && answer.size() > 0) {
            //对应的虚拟list
            for (AnswerBean answerBean : answer) {
                // Putting an existing key back into a LinkedHashMap keeps its original position,
                // so each answer takes its placeholder's slot. A subject id without a placeholder
                // is added at the end.
                answerBeanBus.put(answerBean.getSubjectId(), answerBean);
            }

            int sortIndex = 0;
            //按照与题库一致的排序显示数据
            for (String key : answerBeanBus.keySet()) {
                AnswerBean answerBean = answerBeanBus.get(key);
                // Headers get no number. In the A(s1,s2) B(s3) example, s1, s2 and s3 get sort ids
                // 1, 2 and 3, numbering straight across papers.
                if (!"99999".equals(answerBean.getPaperId())) {
                    sortIndex++;
                    answerBean.setSortId(sortIndex);
                }
                finalList.add(answerBean);
            }
            if (null != gridAdapter) {
                gridAdapter.setData(finalList);
            }
        }
    }

    /**
     * Guards against double submission in uploadAnswer. It is reset on every failure path, but it
     * stays false after a successful submit.
     */
    private boolean clickAble = true;

    //答题卡提交
    private void uploadAnswer() {
        if (!clickAble) {
            Toast.makeText(mContext, "正在上传", Toast.LENGTH_LONG).show();
            return;
        }
        clickAble = false;
        List<AnswerBean> answer = iqView.getAnswer();
        Map<String, Object> data = new HashMap<>();
        data.put("courseType", courseTYpe);
        data.put("courseId", courseId);
        data.put("examPaperId", iqView.getPaperId());
        //保留总计时长
        usetime = 0L;
        // With nothing to submit, the guard is released and no request is made.
        if (answer == null || answer.size() == 0) {
            clickAble = true;
            return;
        }
        for (AnswerBean answerBean : answer) {
            usetime += answerBean.getUseTime();
            // Each answer's time is converted from milliseconds to seconds in place. These are the
            // same objects iqView returned, and the converted values are what gets sent.
            answerBean.setUseTime(answerBean.getUseTime() / 1000);
        }
        // The sum is taken before the per-answer conversion, so rounding happens only once: 1500
        // ms plus 2700 ms gives 4200, then 4 seconds.
        usetime /= 1000;
        data.put("useTime", usetime);
        data.put("answerList", answer);
        JSON.toJSONString(data);
        OnSubmitAnswerReq req = new OnSubmitAnswerReq();
        req.setCourseId(courseId);
        req.setCourseType(courseTYpe);
        req.setUseTime(usetime);
        req.setModelName("");
        req.setExamPaperId(iqView.getPaperId());
        req.setAnswerList(answer);
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP)
                .onAnswerNew(courseId, req)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseHttpResult<ExamAnswerResultBean>>() {
            @Override
            public void onSubscribe(Subscription s) {
                s.request(1);
            }

            @Override
            public void onNext(BaseHttpResult<ExamAnswerResultBean> result) {
                // A response can arrive but still fail at the service level; that case is reported
                // with the server's message and the guard is released.
                if (result.isSuccess()) {
                    //返回结果解析显示
                    ExamAnswerResultBean answerResultBean = result.getData();
                    showExamResult(answerResultBean);
                    // The share data is fetched with the relation id from the graded result, so it
                    // can only be requested after success.
                    getShare(answerResultBean.getSeRelationId());

                    ((Activity) mContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(mContext, "交卷成功", Toast.LENGTH_LONG).show();
                        }
                    });
                } else {
                    clickAble = true;
                    Toast.makeText(mContext, "交卷错误: " + result.getMessage(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onError(Throwable t) {
                clickAble = true;
                Toast.makeText(mContext, "交卷错误: " + t.getMessage(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    //答题卡提交
    private void uploadAnswerForDaily() {
        // Daily-plan submission, used when the show mode is 5. It has no double-submit guard, and
        // per-answer times are left unconverted because DaliyAnswerBean.to takes each bean as it
        // is.
        List<AnswerBean> answer = iqView.getAnswer();

        Map<String, Object> param = new HashMap<>();
        param.put("planid", iqView.getPaperId());

        List<DaliyAnswerBean> senddata = new ArrayList<>();

        //保留总计时长
        usetime = 0L;
        for (AnswerBean answerBean : answer) {
            usetime += answerBean.getUseTime();
            DaliyAnswerBean daliyAnswerBean = DaliyAnswerBean.to(answerBean);
            senddata.add(daliyAnswerBean);
        }
        // Only the displayed total is converted to seconds here; the per-answer values are not
        // changed.
        usetime /= 1000;

        // The answers go as a single JSON string form field named "data", next to planid. The plan
        // id is also added to the request path.
        param.put("data", JSON.toJSONString(senddata));

        NetRequestHelper.questionPost(param, NetFunctionIdUtil.QUESTION_UPLOAD_DAILYANSWER + "/" + iqView.getPaperId(), new IRequestListener() {
            @Override
            public void onSuccess(Object response) {
                Gson gson = new Gson();
                // The response is read as text, parsed into a JSON tree and then mapped onto the
                // result bean.
                JsonObject jsonRs = gson.fromJson(response.toString(), JsonObject.class);
                ExamAnswerResultBean bean = gson.fromJson(jsonRs, ExamAnswerResultBean.class);
                showExamResult(bean);
            }

            @Override
            public void onFailed(Object response) {
                // 错误消息
                ((Activity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(mContext, "提交错误: " + response.toString(), Toast.LENGTH_LONG).show();
                    }
                });
            }
        });
    }

    private void getShare(String seRelationId) {
        LinkedHashMap<String, Object> formParams = new LinkedHashMap<>();
        // The same relation id is sent both as a form parameter and as a URL parameter.
        formParams.put("seRelationId", seRelationId);

        Map<String, Object> urlParams = new HashMap<>();
        urlParams.put("seRelationId", seRelationId);

        NetRequestHelper.questionGet(formParams, urlParams, NetFunctionIdUtil.QUESTION_EXAM_SHARE_DATA, new IRequestListener() {
            @Override
            public void onSuccess(Object response) {
                Gson gson = new Gson();
                JsonObject jsonRs = gson.fromJson(response.toString(), JsonObject.class);
                ShareDataBean bean = gson.fromJson(jsonRs, ShareDataBean.class);
                // Share info only reaches iqView; this fragment does not display it.
                iqView.setShareData(bean);
            }

            @Override
            public void onFailed(Object response) {
                System.out.println(123123);
            }
        });
    }

    private void showExamResult(ExamAnswerResultBean bean) {
        // Both paths call this when a result arrives. Storing the result locally and in iqView
        // makes later loadData calls and view rebuilds show the result instead of the card.
        this.bean = bean;
        // The upload time is the device's current time to the minute, not a value from the server.
        bean.setUploadTime(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        iqView.setExamResultBean(bean);
        //结果页面数据
        ((Activity) mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //适配器
                answer_rev.setAdapter(resultGridAdapter);
                // The result list has no header rows, so the full-width span used for headers is
                // dropped.
                gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        return 1;
                    }
                });
                //数据刷新
                resultGridAdapter.setData(bean.getAnswerInfoList());
                examResultRateLl.setVisibility(View.VISIBLE);
                // The rate arrives as text with a percent sign; "75%" becomes 75.0 for the
                // progress ring.
                course_progress_tv.setProgress((float) Double.parseDouble(bean.getRightRate().replace("%", "")));
                submit_bottom.setVisibility(View.GONE);
                examResultLl.setVisibility(View.VISIBLE);
                //开启解析功能
                iqView.showAnalysis();
                usetime_txt.setText(usetime + "秒");
                uploadtime_txt.setText(bean.getUploadTime());
                int rightCount = bean.getRightCount();
                right_num.setText(rightCount + "");
                // Wrong count is total answered minus right: 10 results with 7 right shows 3.
                wrong_num.setText((bean.getAnswerInfoList().size() - rightCount) + "");
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit_bottom:
                // Show mode 5 selects the daily-plan upload; every other mode uses the exam
                // upload.
                if (5 == iqView.getShowMode()) {
                    uploadAnswerForDaily();
                } else {
                    uploadAnswer();
                }
                break;
            case R.id.exam_result_button_1:
                // Goes back to the first question, so the answers can be reviewed with the
                // analysis turned on.
                iqView.scrolltoPositon(0, false);
                break;
            case R.id.exam_result_button_2:
                // Passes the current result, which is null if no result has been shown in this
                // instance.
                iqView.showWrong(bean);
                break;
            default:
                break;
        }
    }
}
