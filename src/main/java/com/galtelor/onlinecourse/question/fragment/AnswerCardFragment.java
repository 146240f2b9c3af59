/*
 * Shows the answer card for a question set: a five-column grid built from the answers held by the
 * host IQuestionDetailView, a submit button and a result panel. Submitting sends the host's
 * answers in one of two ways, chosen by the host's show mode. The server's ExamAnswerResultBean
 * then goes through showExamResult, which stores it, swaps the grid to the result adapter, fills
 * in the rate and time, hides submit and tells the host to show analysis. After an exam upload,
 * share data is fetched and passed to the host. Taps in either grid scroll the host to that
 * question, and the stored result is shown again when the view is rebuilt.
 */
package com.galtelor.onlinecourse.question.fragment;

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
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.question.activity.IQuestionDetailView;
import com.galtelor.onlinecourse.question.fragment.adapter.AnswerGridAdapter;
import com.galtelor.onlinecourse.question.fragment.adapter.ExamResultGridAdapter;
import com.galtelor.onlinecourse.question.fragment.model.AnswerBean;
import com.galtelor.onlinecourse.question.fragment.model.DaliyAnswerBean;
import com.galtelor.onlinecourse.question.version_1.fragment.model.ShareDataBean;
import com.galtelor.onlinecourse.question.model.bean.ExamAnswerResultBean;
import com.galtelor.onlinecourse.question.widget.MaxRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 答题卡界面
 */
public class AnswerCardFragment extends BaseQuestionFragment implements View.OnClickListener {

    /**
     * Holds gridAdapter while answering and resultGridAdapter once a result has been shown.
     */
    private MaxRecyclerView answer_rev; //题目展示
    private LinearLayout submit_bottom;//提交
    private AnswerGridAdapter gridAdapter;
    private IQuestionDetailView iqView;
    private ExamResultGridAdapter resultGridAdapter;
    private MaxRecyclerView examRemarkRev;
    private LinearLayout examResultLl;//考卷分析
    private LinearLayout examResultButton1;
    private LinearLayout examResultButton2;
    private TextView examResultButtonTv1;
    private TextView examResultButtonTv2;
    private LinearLayout examResultRateLl;
    private TextView examResultRightRateTv;
    private TextView examResultUseTimeTv; //做题时间
    /**
     * Last result from the server, set only in showExamResult; it stays null until a submission
     * succeeds. initView redisplays it and the second result button hands it to the host.
     */
    private ExamAnswerResultBean bean;
    /**
     * Total of the per-answer use times, summed in uploadAnswer and shown in seconds in the result
     * panel.
     */
    int usetime=0;

    public AnswerCardFragment() {
    }

    /**
     * Supplies the context and host view that every later step reads; the no-argument constructor
     * sets neither.
     */
    public AnswerCardFragment(Context mContext, IQuestionDetailView iqView) {
        this.mContext = mContext;
        this.iqView = iqView;
    }

    @Override
    public int getLayout() {
        return R.layout.answer_card_layout;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initLayout() {
        super.initLayout();
    }

    @Override
    public void initView() {
        answer_rev = (MaxRecyclerView) view.findViewById(R.id.answer_rev);
        submit_bottom = (LinearLayout) view.findViewById(R.id.submit_bottom);
        // Five answer cells per row.
        answer_rev.setLayoutManager(new GridLayoutManager(mContext, 5));
        // Nested scrolling is off so the grid scrolls together with its scrolling parent instead
        // of on its own.
        answer_rev.setNestedScrollingEnabled(false);

        gridAdapter = new AnswerGridAdapter(mContext);
        resultGridAdapter = new ExamResultGridAdapter(mContext);//卷练后问题展示grid
        answer_rev.setAdapter(gridAdapter);//练习模式 默认

        //卷练问题展示
        gridAdapter.setListener(new AnswerGridAdapter.IGridClickListener() {
            @Override
            public void onClick(AnswerBean answerBean, int position) {
                // A tap moves the host to the question at the same position as the tapped cell.
                iqView.scrolltoPositon(position, false);
            }
        });
        resultGridAdapter.setListener(new ExamResultGridAdapter.IGridClickListener() {
            @Override
            public void onClick(ExamAnswerResultBean.AnswerInfoListBean answerBean, int position) {
                iqView.scrolltoPositon(position, false);
            }
        });

        //卷练评语
        examRemarkRev = view.findViewById(R.id.exam_remark_rev);
        //考卷分析
        examResultLl = view.findViewById(R.id.exam_result_ll);
        examResultButton1 = view.findViewById(R.id.exam_result_button_1);
        examResultButton2 = view.findViewById(R.id.exam_result_button_2);
        examResultButtonTv1 = view.findViewById(R.id.exam_result_button_tv1);
        examResultButtonTv1 = view.findViewById(R.id.exam_result_button_tv2);
        examResultRateLl = view.findViewById(R.id.exam_result_rate_Ll);
        examResultRightRateTv = view.findViewById(R.id.right_rate_tv);
        examResultUseTimeTv = view.findViewById(R.id.use_time_tv);

        // When the view is recreated after a result arrived, the result panel is rebuilt from the
        // stored bean instead of showing the empty answer grid.
        if (bean != null) {
            showExamResult(bean);
        }

    }

    @Override
    public void initListener() {
        submit_bottom.setOnClickListener(this::onClick);
        examResultButton1.setOnClickListener(this::onClick);
        examResultButton2.setOnClickListener(this::onClick);
    }

    @Override
    public void refreshUI() {
        // Pulls the current answers from the host each time, so the grid reflects answers made
        // since the last refresh.
        List<AnswerBean> list = iqView.getAnswer();
        gridAdapter.setData(list);
    }

    //上传答案
    private void uploadAnswer() {
        // The exam parameters are serialized with fastjson into one JSON string and sent as the
        // single form field "data".
        Map<String, Object> params = new HashMap<>();
        params.put("examPaperId", iqView.getPaperId());
         // Reset before summing so a second submission does not add onto the first; for use times
         // "30" and "45" the total is 75. Integer.parseInt throws NumberFormatException for a null
         // or non-numeric use time.
         usetime = 0;
        for (AnswerBean bean : iqView.getAnswer()) {
            usetime += Integer.parseInt(bean.getUseTime());
        }
        params.put("useTime", usetime);
        params.put("answerList", iqView.getAnswer());
        String data = JSON.toJSONString(params);
        Map<String, Object> formBody = new HashMap<>();
        formBody.put("data", data);
        NetRequestHelper.questionPost(formBody, NetFunctionIdUtil.QUESTION_UPLOAD_ANSWER, new IRequestListener() {
            @Override
            public void onSuccess(Object response) {
                Gson gson = new Gson();
                // The response text is parsed into a JsonObject first and then mapped onto
                // ExamAnswerResultBean.
                JsonObject jsonObject = gson.fromJson(response.toString(), JsonObject.class);
                ExamAnswerResultBean bean = gson.fromJson(jsonObject, ExamAnswerResultBean.class);
                // showExamResult posts its own view updates to the UI thread, so it can be called
                // from this callback; getShare then uses the relation id from the same result.
                showExamResult(bean);
                getShare(bean.getSeRelationId());
                ((Activity) (mContext)).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(mContext, "提交成功", Toast.LENGTH_LONG).show();
                    }
                });

            }

            @Override
            public void onFailed(Object response) {

                ((Activity) (mContext)).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(mContext, "提交错误: " + response.toString(), Toast.LENGTH_LONG).show();

                    }
                });
            }
        });

    }

    //上传答案
    private void uploadAnswerForDaily() {
        // The daily upload sends the paper id as "planid", converts each answer with
        // DaliyAnswerBean.to and serializes that list into "data". The paper id is also appended
        // to the function id after a "/". usetime is not summed on this path.
        Map<String, Object> params = new HashMap<>();
        params.put("planid", iqView.getPaperId());
        List<DaliyAnswerBean> dlist = new ArrayList<>();

        for (AnswerBean bean : iqView.getAnswer()) {
            DaliyAnswerBean dayBean = DaliyAnswerBean.to(bean);
            dlist.add(dayBean);
        }
        String data = JSON.toJSONString(dlist);
        params.put("data", data);
        NetRequestHelper.questionPost(params, NetFunctionIdUtil.QUESTION_UPLOAD_DAILYANSWER + "/" + iqView.getPaperId(), new IRequestListener() {
            @Override
            public void onSuccess(Object response) {
                Gson gson = new Gson();
                JsonObject jsonObject = gson.fromJson(response.toString(), JsonObject.class);
                ExamAnswerResultBean bean = gson.fromJson(jsonObject, ExamAnswerResultBean.class);
                // Unlike uploadAnswer, this path neither requests share data nor shows a success
                // toast.
                showExamResult(bean);
            }

            @Override
            public void onFailed(Object response) {
                ((Activity) (mContext)).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(mContext, "提交错误: " + response.toString(), Toast.LENGTH_LONG).show();

                    }
                });
            }
        });
    }

    private void toCanvas(String seRelationId) {

        LinkedHashMap<String, Object> linkedHashMap = new LinkedHashMap<>();
        Map<String, Object> params = new HashMap<>();
        params.put("seRelationId", seRelationId);
        NetRequestHelper.questionGet(linkedHashMap, params, NetFunctionIdUtil.QUESTION_EXAM_TOCANVAS, new IRequestListener() {
            public void onSuccess(Object response) {
                Gson gson = new Gson();
                JsonObject jsonObject = gson.fromJson(response.toString(), JsonObject.class);

            }

            public void onFailed(Object response) {
                System.out.println(123123);
            }
        });
    }

    /**
     * Requests the share data for a submitted exam and passes the parsed ShareDataBean to the host
     * through setShareData; only uploadAnswer calls it.
     */
    private void getShare(String seRelationId) {
        LinkedHashMap<String, Object> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("seRelationId", seRelationId);
        Map<String, Object> params = new HashMap<>();
        params.put("seRelationId", seRelationId);
        NetRequestHelper.questionGet(linkedHashMap, params, NetFunctionIdUtil.QUESTION_EXAM_SHARE_DATA, new IRequestListener() {
            public void onSuccess(Object response) {
                Gson gson = new Gson();
                JsonObject jsonObject = gson.fromJson(response.toString(), JsonObject.class);
                ShareDataBean shareBean = gson.fromJson(jsonObject, ShareDataBean.class);
                iqView.setShareData(shareBean);
            }

            public void onFailed(Object response) {
                System.out.println(123123);
            }
        });
    }

    //显示卷练的结果
    private void showExamResult(ExamAnswerResultBean bean) {
        // Stored before the UI update is posted, so initView and the wrong-answer button see the
        // result even if the view is rebuilt.
        this.bean = bean;

        ((Activity) (mContext)).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Swapping the adapter switches the grid from answer cells to result cells; the
                // result adapter's listener scrolls the host in the same way.
                answer_rev.setAdapter(resultGridAdapter);
                resultGridAdapter.setData(bean.getAnswerInfoList());
                examResultRateLl.setVisibility(View.VISIBLE);//显示正确率
                examResultRightRateTv.setText(bean.getRightRate());
                // Shows the value of usetime when the runnable runs, with the seconds suffix.
                examResultUseTimeTv.setText(usetime+"秒");
                submit_bottom.setVisibility(View.GONE);
                examResultLl.setVisibility(View.VISIBLE);//显示卷练解析
                // Lets the host switch into its analysis display once the result is on screen.
                iqView.showAnalysis();

            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit_bottom:
                // Show mode 5 selects the daily upload; every other mode uses the exam upload.
                if (5 == iqView.getShowMode()) {
                    uploadAnswerForDaily();
                } else {
                    uploadAnswer();
                }
                break;
            case R.id.exam_result_button_1:
                // Scrolls the host back to the first question.
                iqView.scrolltoPositon(0, false);
                break;
            case R.id.exam_result_button_2:
                // Passes the last stored result to the host.
                iqView.showWrong(bean);
                break;
        }
    }
}
