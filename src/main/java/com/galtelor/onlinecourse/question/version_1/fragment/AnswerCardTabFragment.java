/*
 * Shows the answer card of a question set as a five-column grid, submits the answers, and then
 * swaps the grid for a per-question result view with right rate, counts and timings. The host
 * screen, reached through IQuestionDetailView, supplies the answers, paper id, show mode and any
 * stored result, and is told to scroll, show analysis, show wrong items and keep share data. Views
 * are built in onCreateView before loadData runs, and loadData runs again whenever the tab becomes
 * visible. A submit tap goes to the daily-practice or exam upload by show mode; on success both
 * call showExamResult, and the exam upload also fetches share data.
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
import com.galtelor.onlinecourse.question.model.bean.SubjectInfoBean;
import com.galtelor.onlinecourse.question.version_1.activity.IQuestionDetailView;
import com.galtelor.onlinecourse.question.version_1.fragment.adapter.AnswerGridAdapter;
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
 * 答题卡
 */

public class AnswerCardTabFragment extends BaseTabFragment implements View.OnClickListener {

    //模拟考试结果
    private ExamAnswerResultBean bean;
    private MaxRecyclerView examRemarkRev;
    /**
     * Single grid that first shows the answer card through gridAdapter and, once a result is
     * shown, is switched to resultGridAdapter.
     */
    private MaxRecyclerView answer_rev;
    private AnswerGridAdapter gridAdapter;
    private ExamResultGridAdapter resultGridAdapter;
    private LinearLayout examResultLl;
    private LinearLayout examResultButton1;
    private LinearLayout examResultButton2;
    private TextView examResultButtonTv1;
    private TextView examResultButtonTv2;
    private LinearLayout examResultRateLl;
    private CircularProgressView2 course_progress_tv;
    private TextView uploadtime_txt, usetime_txt, right_num, wrong_num;
    private LinearLayout submit_bottom;
    /**
     * Empty unless the four-argument constructor sets them; both go into every exam submission
     * request.
     */
    private String courseId = "";
    private String courseTYpe = "";

    /**
     * Returns the live map, so callers share it with this fragment and can change it.
     */
    public LinkedHashMap<Integer, String> getSubjectPositionIndex() {
        return subjectPositionIndex;
    }

    public void setSubjectPositionIndex(LinkedHashMap<Integer, String> subjectPositionIndex) {
        this.subjectPositionIndex = subjectPositionIndex;
    }

    //列表位置对应的id
    private LinkedHashMap<Integer, String> subjectPositionIndex = new LinkedHashMap<Integer, String>();

    public LinkedHashMap<String, SubjectInfoBean> getSubjectBeanIndex() {
        return subjectBeanIndex;
    }

    public void setSubjectBeanIndex(LinkedHashMap<String, SubjectInfoBean> subjectBeanIndex) {
        this.subjectBeanIndex = subjectBeanIndex;
    }

    //键值对存储题目id与题目bean之间的关系
    private LinkedHashMap<String, SubjectInfoBean> subjectBeanIndex = new LinkedHashMap<String, SubjectInfoBean>();
    /**
     * Host screen that supplies the answers and paper id and receives scroll, result and share
     * calls; it is null until a constructor or onCreateView sets it.
     */
    private IQuestionDetailView iqView;


    /**
     * Total answer time in seconds of the last upload, computed in the upload methods and shown by
     * showExamResult; it is 0 when no upload has run in this instance.
     */
    private long usetime = 0;
    private boolean clickAble = true;

    /**
     * Leaves courseId and courseTYpe as empty strings, so exam submissions from this instance send
     * empty values for them.
     */
    public AnswerCardTabFragment(Context context, IQuestionDetailView view) {
        mContext = context;
        iqView = view;
    }

    public AnswerCardTabFragment(Context mContext, IQuestionDetailView iqView, String courseId, String courseTYpe) {
        this.mContext = mContext;
        this.iqView = iqView;
        this.courseId = courseId;
        this.courseTYpe = courseTYpe;
    }

    /**
     * Used when the framework recreates the fragment; mContext and iqView are then taken from the
     * activity in onCreateView.
     */
    public AnswerCardTabFragment() {

    }

    @Override
    protected int getLayout() {
        return R.layout.answer_card_layout;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Fallback for the no-argument constructor: the context and host come from the attached
        // activity, which must implement IQuestionDetailView or iqView stays null.
        if (mContext == null) {
            mContext = getActivity();
        }
        if (iqView == null && getActivity() instanceof IQuestionDetailView) {
            iqView = (IQuestionDetailView) getActivity();
        }
        // Order matters: initView creates the adapters that loadData fills, and initListener needs
        // the views that initView looked up.
        view = inflater.inflate(getLayout(), container, false);
        initView();
        initListener();
        loadData();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before onCreateView; gridAdapter is only assigned in initView, so
        // this reloads only once the views exist.
        if (isVisibleToUser && gridAdapter != null) {
            loadData();
        }
    }

    public void initView() {

        answer_rev = view.findViewById(R.id.answer_rev);
        submit_bottom = view.findViewById(R.id.submit_bottom);
        //设置展示方式
        answer_rev.setLayoutManager(new GridLayoutManager(mContext, 5));
        answer_rev.setNestedScrollingEnabled(false);
        gridAdapter = new AnswerGridAdapter(mContext);
        resultGridAdapter = new ExamResultGridAdapter(mContext);
        answer_rev.setAdapter(gridAdapter);
        gridAdapter.setListener(new AnswerGridAdapter.IGridClickListener() {
            @Override
            public void onClick(AnswerBean answerBean, int position) {
                subjectPositionIndex.get(position);
                iqView.scrolltoPositon(position, false);
            }
        });
        resultGridAdapter.setListener(new ExamResultGridAdapter.IGridClickListener() {
            @Override
            public void onClick(ExamAnswerResultBean.AnswerInfoListBean answerBean, int position) {
                iqView.scrolltoPositon(position, false);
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

        //所有控件就绪后再展示已有结果
        if (bean != null) {
            showExamResult(bean);
        }
    }

    public void initListener() {
        // All three views route to onClick below, which switches on the view id.
        submit_bottom.setOnClickListener(this::onClick);
        examResultButton1.setOnClickListener(this::onClick);
        examResultButton2.setOnClickListener(this::onClick);
    }

    @Override
    protected void loadData() {
        super.loadData();

        // The answer list is read again from the host on each load, so the grid shows answers
        // given since the last visit.
        List<AnswerBean> answer = iqView.getAnswer();
        if (gridAdapter != null) {
            gridAdapter.setData(answer);
        }
        // A result already stored on the host replaces the answer grid with the result view.
        ExamAnswerResultBean examResultBean = iqView.getExamResultBean();
        if (examResultBean != null) {
            showExamResult(examResultBean);
        }
    }

    /**
     * 上传模拟考试答案
     */
    private void uploadAnswer() {
        // clickAble is cleared before the request and is set back when nothing is sent or the
        // request fails, so while a submit is pending or after a successful one every further tap
        // only shows the toast.
        if (!clickAble) {
            Toast.makeText(mContext, "正在上传", Toast.LENGTH_LONG).show();
            return;
        }
        clickAble = false;
        List<AnswerBean> list = iqView.getAnswer();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("courseType", courseTYpe);
        map.put("courseId", courseId);
        map.put("examPaperId", iqView.getPaperId());
        usetime = 0;
        // With a null or empty answer list nothing is sent and clickAble is set back.
        if (null != list && list.size() != 0) {
            // The total is summed from the raw values before each answer's own value is divided by
            // 1000: raw times 1500 and 2600 give 4100, which the long division below turns into 4
            // seconds; the answers themselves are sent with their divided values.
            for (AnswerBean temp : list) {
                usetime += temp.getUseTime();
                temp.setUseTime(temp.getUseTime() / 1000);
            }
            usetime = usetime / 1000;
            map.put("useTime", usetime);
            map.put("answerList", list);
            JSON.toJSONString(map);
            // The request sent to the server is this object, carrying the same course, paper,
            // total time and answer list; the model name is sent empty.
            OnSubmitAnswerReq test = new OnSubmitAnswerReq();
            test.setCourseId(courseId);
            test.setCourseType(courseTYpe);
            test.setUseTime(usetime);
            test.setModelName("");
            test.setExamPaperId(iqView.getPaperId());
            test.setAnswerList(list);
            // The call runs on a new thread and its callbacks on the main thread, so onNext and
            // onError can touch views and toasts.
            APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP)
                    .onAnswerNew(courseId, test)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<BaseHttpResult<ExamAnswerResultBean>>() {

                        @Override
                        public void onSubscribe(Subscription s) {
                            // Reactive Streams delivers nothing until demand is signalled; one
                            // item is requested because a single response is expected.
                            s.request(1);
                        }

                        @Override
                        public void onNext(BaseHttpResult<ExamAnswerResultBean> voidBaseHttpResult) {
                            // On success the result view replaces the answer grid, and share data
                            // is fetched with the result's relation id.
                            if (voidBaseHttpResult.isSuccess()) {
                                ExamAnswerResultBean bean = voidBaseHttpResult.getData();
                                showExamResult(bean);
                                getShare(bean.getSeRelationId());
                                ((Activity) mContext).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(mContext, "交卷成功", Toast.LENGTH_LONG).show();
                                    }
                                });
                            } else {
                                clickAble = true;
                                Toast.makeText(mContext, "交卷错误: " + voidBaseHttpResult.getMessage(), Toast.LENGTH_LONG).show();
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
        } else {
            clickAble = true;
        }
    }

    /**
     * 上传每日一练答案
     */
    private void uploadAnswerForDaily() {
        // The answer list must be non-null here, since it is iterated without a check.
        List<AnswerBean> list = iqView.getAnswer();
        Map<String, Object> map = new HashMap<>();
        map.put("planid", iqView.getPaperId());
        List<DaliyAnswerBean> beanQueue = new ArrayList<>();
        usetime = 0;
        // Each answer is converted with DaliyAnswerBean.to; the summed time, for example 4100
        // giving 4, is kept only for display and is not put in the request.
        for (AnswerBean temp : list) {
            usetime += temp.getUseTime();
            beanQueue.add(DaliyAnswerBean.to(temp));
        }
        usetime = usetime / 1000;
        // The converted list travels as one JSON string under data, and the paper id is both the
        // planid field and the last path segment.
        map.put("data", JSON.toJSONString(beanQueue));
        NetRequestHelper.questionPost(map, NetFunctionIdUtil.QUESTION_UPLOAD_DAILYANSWER + "/" + iqView.getPaperId(), new IRequestListener() {
            @Override
            public void onSuccess(Object o) {
                // The raw response text is parsed to a JsonObject and then mapped onto
                // ExamAnswerResultBean, which Gson does by the bean's field names.
                Gson gson = new Gson();
                JsonObject root = gson.fromJson(o.toString(), JsonObject.class);
                ExamAnswerResultBean examAnswerResultBean = gson.fromJson(root, ExamAnswerResultBean.class);
                showExamResult(examAnswerResultBean);
            }

            @Override
            public void onFailed(Object o) {
                ((Activity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(mContext, "提交错误: " + o.toString(), Toast.LENGTH_LONG).show();
                    }
                });
            }
        });
    }

    /**
     * Fetches share data for a submitted exam and hands it to the host; the relation id goes into
     * both maps given to questionGet.
     */
    private void getShare(String seRelationId) {
        LinkedHashMap<String, Object> pm = new LinkedHashMap<>();
        pm.put("seRelationId", seRelationId);
        Map<String, Object> map = new HashMap<>();
        map.put("seRelationId", seRelationId);
        NetRequestHelper.questionGet(pm, map, NetFunctionIdUtil.QUESTION_EXAM_SHARE_DATA, new IRequestListener() {
            @Override
            public void onSuccess(Object o) {
                Gson gson = new Gson();
                JsonObject root = gson.fromJson(o.toString(), JsonObject.class);
                ShareDataBean shareDataBean = gson.fromJson(root, ShareDataBean.class);
                iqView.setShareData(shareDataBean);
            }

            @Override
            public void onFailed(Object o) {
                System.out.println(123123);
            }
        });
    }

    /**
     * Stores the result on this fragment and on the host, so later loadData calls and the
     * wrong-questions button reuse it. Each call stamps the current time as the upload time, in
     * yyyy-MM-dd HH:mm form, replacing any earlier value.
     */
    private void showExamResult(ExamAnswerResultBean examAnswerResultBean) {
        bean = examAnswerResultBean;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        bean.setUploadTime(sdf.format(new Date()));
        iqView.setExamResultBean(bean);
        ((Activity) mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                answer_rev.setAdapter(resultGridAdapter);//展示新的adapter
                resultGridAdapter.setData(examAnswerResultBean.getAnswerInfoList());
                examResultRateLl.setVisibility(View.VISIBLE);
                // The rate arrives as text such as 85.5%; the percent sign is stripped and 85.5
                // becomes the progress value. A null or non-numeric rate throws here.
                double rate = Double.parseDouble(examAnswerResultBean.getRightRate().replace("%", ""));

                course_progress_tv.setProgress((float) rate);

                // Hiding the submit button removes the way to submit again from this card.
                submit_bottom.setVisibility(View.GONE);
                examResultLl.setVisibility(View.VISIBLE);
                iqView.showAnalysis();
                usetime_txt.setText(usetime + "秒");
                uploadtime_txt.setText(examAnswerResultBean.getUploadTime());
                int rightNum = examAnswerResultBean.getRightCount();
                right_num.setText("" + rightNum);
                // The wrong count is the item count minus the right count: 20 items with 17 right
                // shows 3.
                wrong_num.setText("" + (examAnswerResultBean.getAnswerInfoList().size() - rightNum));
            }
        });
    }


    @Override
    public void onClick(View v) {
        // Submit picks the upload by the host's show mode; the first result button returns to
        // question 0, and the second passes the stored result to showWrong, which is null if no
        // result has been shown yet.
        switch (v.getId()) {
            case R.id.submit_bottom:
                int showMode1 = iqView.getShowMode();

                // 5: 每日一练模式
                if (5 == showMode1) {
                    uploadAnswerForDaily();
                } else {
                    uploadAnswer();
                }
                break;
            case R.id.exam_result_button_1:
                iqView.scrolltoPositon(0, false);
                break;
            case R.id.exam_result_button_2:
                iqView.showWrong(bean);
                break;
        }
    }
}
