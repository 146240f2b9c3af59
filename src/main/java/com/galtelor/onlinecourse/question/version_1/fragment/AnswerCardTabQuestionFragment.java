/*
 * Shows the answer card for a question set: a five-column grid of the user's answers, a submit
 * button and, once a result exists, a result grid with the right rate, right and wrong counts,
 * time used and submit time. All answers and any stored result come from the IQuestionDetailView
 * given to the constructor. loadData reloads them each time the view is built or the tab becomes
 * visible. Submit posts through either the daily-practice endpoint (show mode 5) or the general
 * answer endpoint. Both success paths pass the parsed result to showExamResult, which stores it
 * here and on the host and swaps the grid to result mode on the UI thread.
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
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.question.model.bean.ExamAnswerResultBean;
import com.galtelor.onlinecourse.question.version_1.activity.IQuestionDetailView;
import com.galtelor.onlinecourse.question.version_1.fragment.adapter.AnswerGridAdapter;
import com.galtelor.onlinecourse.question.version_1.fragment.adapter.ExamResultGridAdapter;
import com.galtelor.onlinecourse.question.version_1.fragment.model.AnswerBean;
import com.galtelor.onlinecourse.question.version_1.fragment.model.DaliyAnswerBean;
import com.galtelor.onlinecourse.question.version_1.fragment.model.ShareDataBean;
import com.galtelor.onlinecourse.question.widget.MaxRecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * @desc 答题卡
 */
public class AnswerCardTabQuestionFragment extends BaseTabFragment implements View.OnClickListener {

    private MaxRecyclerView answer_rev;
    private LinearLayout submit_bottom;
    private AnswerGridAdapter gridAdapter;
    /**
     * Both default to empty strings, so a fragment built with the two-argument constructor sends
     * "" rather than null for them.
     */
    private String courseId = "", courseTYpe = "";
    private IQuestionDetailView iqView;
    private MaxRecyclerView examRemarkRev;
    private LinearLayout examResultLl, examResultButton1, examResultButton2;
    private TextView examResultButtonTv1, examResultButtonTv2;
    /**
     * Last result shown. It lets initView redraw the result after the view is rebuilt, and it is
     * what the wrong-only button hands to the host.
     */
    private ExamAnswerResultBean bean;
    private LinearLayout examResultRateLl;
    private CircularProgressView2 course_progress_tv;
    private ExamResultGridAdapter resultGridAdapter;
    private TextView uploadtime_txt, usetime_txt;
    private TextView right_num, wrong_num;
    /**
     * errorType, dateStr and labelId are sent only by the general submission, so their setters
     * must run before submit is tapped to take effect.
     */
    private String errorType = "";
    private String dateStr = "";
    private String labelId = "";
    /**
     * Total answer time in seconds after a submission. Both upload methods set it before the
     * request and showExamResult prints it, so it reads 0 for a result that was only reloaded from
     * the host.
     */
    private long usetime = 0l;

    /**
     * mContext is later cast to Activity for runOnUiThread, so it must be an Activity.
     */
    public AnswerCardTabQuestionFragment(Context mContext, IQuestionDetailView iqView, String courseId, String courseTYpe) {
        this.mContext = mContext;
        this.iqView = iqView;
        this.courseId = courseId;
        this.courseTYpe = courseTYpe;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public void setErrorType(String errorType) {
        this.errorType = errorType;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public AnswerCardTabQuestionFragment() {
    }

    public AnswerCardTabQuestionFragment(Context mContext, IQuestionDetailView iqView) {
        this.mContext = mContext;
        this.iqView = iqView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters: initView creates the adapters and finds the views that initListener and
        // loadData use.
        view = inflater.inflate(getLayout(), container, false);
        initView();
        initListener();
        loadData();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A non-null gridAdapter means initView has run, so this reload only happens once the
        // views exist. Before that, onCreateView's own loadData covers the first display.
        if (isVisibleToUser && gridAdapter != null) {
            loadData();
        }
    }

    public void initView() {
        answer_rev = (MaxRecyclerView) view.findViewById(R.id.answer_rev);
        submit_bottom = (LinearLayout) view.findViewById(R.id.submit_bottom);
        // Five answer cells per row.
        answer_rev.setLayoutManager(new GridLayoutManager(mContext, 5));
        answer_rev.setNestedScrollingEnabled(false);
        gridAdapter = new AnswerGridAdapter(mContext);
        resultGridAdapter = new ExamResultGridAdapter(mContext);
        answer_rev.setAdapter(gridAdapter);
        gridAdapter.setListener(new AnswerGridAdapter.IGridClickListener() {
            @Override
            public void onClick(AnswerBean bean, int position) {
                // Tapping a cell moves the host to that question's position.
                iqView.scrolltoPositon(position, false);
            }
        });
        resultGridAdapter.setListener(new ExamResultGridAdapter.IGridClickListener() {
            @Override
            public void onClick(ExamAnswerResultBean.AnswerInfoListBean bean, int position) {
                iqView.scrolltoPositon(position, false);
            }
        });
        examRemarkRev = (MaxRecyclerView) view.findViewById(R.id.exam_remark_rev);
        examResultLl = (LinearLayout) view.findViewById(R.id.exam_result_ll);
        examResultButton1 = (LinearLayout) view.findViewById(R.id.exam_result_button_1);
        examResultButton2 = (LinearLayout) view.findViewById(R.id.exam_result_button_2);
        examResultButtonTv1 = (TextView) view.findViewById(R.id.exam_result_button_tv1);
        examResultButtonTv2 = (TextView) view.findViewById(R.id.exam_result_button_tv2);
        examResultRateLl = (LinearLayout) view.findViewById(R.id.exam_result_rate_Ll);
        course_progress_tv = (CircularProgressView2) view.findViewById(R.id.course_progress_tv);
        uploadtime_txt = (TextView) view.findViewById(R.id.uploadtime_txt);
        usetime_txt = (TextView) view.findViewById(R.id.usetime_txt);
        right_num = (TextView) view.findViewById(R.id.right_num);
        wrong_num = (TextView) view.findViewById(R.id.wrong_num);
        // If a result was already shown, re-show it so the rebuilt view opens in result mode
        // instead of with the submit button.
        if (bean!=null){
            showExamResult(bean);
        }
    }

    public void initListener() {
        submit_bottom.setOnClickListener(this);
        examResultButton1.setOnClickListener(this);
        examResultButton2.setOnClickListener(this);
    }

    @Override
    protected void loadData() {
        super.loadData();
        // The null check covers calls that arrive before initView has created the adapter.
        List<AnswerBean> answer = iqView.getAnswer();
        if (gridAdapter != null)
            gridAdapter.setData(answer);
        // showExamResult stores each result on the host, so a rebuilt fragment finds it here and
        // shows results again.
        ExamAnswerResultBean examResultBean = iqView.getExamResultBean();
        if (examResultBean != null) {
            showExamResult(examResultBean);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.answer_card_layout;
    }
    /**
     *提交答题
     */
    private void uploadAnswer() {
        List<AnswerBean> answer = iqView.getAnswer();
        Map<String, Object> params = new HashMap<>();
        params.put("courseType", courseTYpe);
        params.put("courseId", courseId);
        params.put("examPaperId",iqView.getPaperId());
        usetime = 0l;
        // The three params are built first, but a null or empty answer list returns here with no
        // request and no message.
        if (answer == null || answer.size() == 0) return;
        // Sums the raw per-question times and rewrites each bean's time divided by 1000. For
        // example, 1500 and 2600 give a total of 4100.
        for (AnswerBean bean : answer) {
            usetime = usetime + bean.getUseTime();
            bean.setUseTime(bean.getUseTime() / 1000);
        }
        // The compound assignment also stores the result back in the field, so the label shows
        // seconds. 4100 becomes 4 by long division.
        params.put("useTime", usetime /= 1000);
        params.put("answerList", answer);
        // The whole body is turned into one JSON string with fastjson and sent under "data", with
        // the three filter values beside it.
        String paramsJson = JSON.toJSONString(params);
        Map<String,Object> queryMap=new HashMap<>();
        queryMap.put("data",paramsJson);
        queryMap.put("errorType",errorType);
        queryMap.put("dateStr",dateStr);
        queryMap.put("labelId",labelId);
        NetRequestHelper.questionPost( queryMap, NetFunctionIdUtil.QUESTION_BOOK_ANSWER, new IRequestListener() {
            @Override
            public void onSuccess(Object response) {
                Gson gson = new Gson();
                // The response text is parsed twice: first into a JsonObject, then into the result
                // bean.
                ExamAnswerResultBean bean = gson.fromJson(gson.fromJson(response.toString(), JsonObject.class), ExamAnswerResultBean.class);
                showExamResult(bean);
                // Share data is fetched only on this general path, keyed by the relation id in the
                // result.
                getShare(bean.getSeRelationId());
                ((Activity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(mContext, "交卷成功", Toast.LENGTH_LONG).show();
                    }
                });
            }

            @Override
            public void onFailed(Object response) {
                ((Activity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(mContext, "交卷错误: " + response.toString(), Toast.LENGTH_LONG).show();
                    }
                });
            }
        });
    }


    /**
     * 每日一练提交方式
     */
    private void uploadAnswerForDaily() {
        List<AnswerBean> answer = iqView.getAnswer();
        Map<String, Object> params = new HashMap<>();
        // The paper id is sent as "planid" and also appended to the endpoint path.
        params.put("planid", iqView.getPaperId());
        List<DaliyAnswerBean> list = new ArrayList<>();
        usetime = 0l;
        // Each answer is converted by DaliyAnswerBean.to while its time is summed. Unlike the
        // general path, the beans' own times are not rewritten.
        for (AnswerBean b : answer) {
            usetime = usetime + b.getUseTime();
            list.add(DaliyAnswerBean.to(b));
        }
        usetime = usetime / 1000;
        params.put("data", JSON.toJSONString(list));
        NetRequestHelper.questionPost( params, NetFunctionIdUtil.QUESTION_UPLOAD_DAILYANSWER + "/" + iqView.getPaperId(), new IRequestListener() {
            @Override
            public void onSuccess(Object response) {
                Gson gson = new Gson();
                ExamAnswerResultBean bean = gson.fromJson(gson.fromJson(response.toString(), JsonObject.class), ExamAnswerResultBean.class);
                // This path shows the result but fetches no share data and shows no success
                // message.
                showExamResult(bean);
            }

            @Override
            public void onFailed(Object response) {
                ((Activity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(mContext, "提交错误: " + response.toString(), Toast.LENGTH_LONG).show();
                    }
                });
            }
        });
    }

    /**
     * 较卷后获取分享数据
     *
     * @param seRelationId
     */
    private void getShare(String seRelationId) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        // The same id goes into both maps handed to questionGet.
        params.put("seRelationId",seRelationId);
        Map<String, Object> map= new HashMap<>();
        map.put("seRelationId",seRelationId);
        NetRequestHelper.questionGet(params ,map, NetFunctionIdUtil.QUESTION_EXAM_SHARE_DATA, new IRequestListener() {
            @Override
            public void onSuccess(Object response) {
                Gson gson = new Gson();
                ShareDataBean bean = gson.fromJson(gson.fromJson(response.toString(), JsonObject.class), ShareDataBean.class);
                // The parsed share data is handed to the host.
                iqView.setShareData(bean);
            }

            @Override
            public void onFailed(Object response) {
                System.out.println(123123);
            }
        });
    }

    /**
     * 展示操作结果
     *
     * @param bean
     */
    private void showExamResult(final ExamAnswerResultBean bean) {
        // Stored before the UI update so onClick and a later initView can use it.
        this.bean=bean;
        //加上提交时间
        bean.setUploadTime(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        // Keeping the result on the host is what lets loadData find it after the view is rebuilt.
        iqView.setExamResultBean(bean);
        ((Activity) mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Result mode replaces the answer adapter with the result adapter in the same
                // grid.
                answer_rev.setAdapter(resultGridAdapter);
                resultGridAdapter.setData(bean.getAnswerInfoList());
                examResultRateLl.setVisibility(View.VISIBLE);
                // rightRate arrives as text with a percent sign, so "85.5%" becomes 85.5f. Text
                // that is not a number after removing "%" throws NumberFormatException.
                course_progress_tv.setProgress((float) Double.parseDouble(bean.getRightRate().replace("%", "")));
                submit_bottom.setVisibility(View.GONE);
                examResultLl.setVisibility(View.VISIBLE);
                iqView.showAnalysis();
                usetime_txt.setText(usetime + "秒");
                uploadtime_txt.setText(bean.getUploadTime());
                int rightCount = bean.getRightCount();
                right_num.setText(rightCount + "");
                // The wrong count is every listed answer minus the right ones. For example, 20
                // entries with 17 right shows 3.
                wrong_num.setText((bean.getAnswerInfoList().size() - rightCount) + "");
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.exam_result_button_1:
                // Returns the host to the first question.
                iqView.scrolltoPositon(0, false);
                break;
            case R.id.exam_result_button_2:
                // Passes the last shown result, which is null if none has been shown yet.
                iqView.showWrong(bean);
                //只展示错题
                break;
            case R.id.submit_bottom:
                //交卷
                if (5 == iqView.getShowMode()) {
                    uploadAnswerForDaily();
                }else{
                    uploadAnswer();
                }
                break;
        }
    }
}
