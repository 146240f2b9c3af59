/*
 * Shows the user's question-practice plan as a card with a title, the last paper worked on, a
 * completion percentage and a read-only progress bar, or an add-plan prompt when no plan exists.
 * Each resume fetches the plan from the store service, turns it back into JSON and passes it to
 * getData with flag 1, which fills the views and caches the catalog, paper and next-exam ids in
 * fields. The click handlers read those cached fields. Start goes to the question bank home at 100
 * percent. Otherwise it loads the next exam, saves its paper, subject and sort rows locally and
 * opens the question detail screen.
 */
package com.galtelor.onlinecourse.im.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.beans.ViewPagerTop2Bean;
import com.galtelor.onlinecourse.course.fragment.BaseFragment;
import com.galtelor.onlinecourse.db.DataBaseService;
import com.galtelor.onlinecourse.exam_match.QuestionBankHomeActivity;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.question.model.bean.ExamListBeanV2;
import com.galtelor.onlinecourse.question.version_1.activity.impl.QuestionDetailActivity;
import com.galtelor.onlinecourse.result.ExamNewBean;
import com.galtelor.onlinecourse.study.QuestPlanActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class ViewpagerTop2Fragment extends BaseFragment  {
    private ImageView mIvBg;
    private RelativeLayout mRlPlan;
    private TextView mTvAddNewContent;
    private LinearLayout mLlPlan;
    private TextView mTvPercentage;
    private SeekBar mSb;
    private TextView mTvStudyContent;
    private TextView mTvStartStudy;
    private TextView mTvTitle;
    private TextView mTvChangePlan;
    private TextView mTvCount;
    /**
     * Whole-number completion taken from the plan's percentage text. The start button compares it
     * with 100, and the progress bar is set from it.
     */
    private int _percent;
    /**
     * These ids and the name are cached by getData for the click handlers, and they keep their
     * Java defaults until a plan has loaded.
     */
    private String _cateLogId;
    private String _examPaperId;
    private String _exampaperName;
    private String _nextDoExamId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_viewpager2_top, container, false);
        initView();
        initListener();
        return view;
    }

    private void initView() {
        mIvBg = (ImageView) view.findViewById(R.id.iv_bg);
        mRlPlan = (RelativeLayout) view.findViewById(R.id.rl_plan);
        mTvAddNewContent = (TextView) view.findViewById(R.id.tv_add_new_content);
        mLlPlan = (LinearLayout) view.findViewById(R.id.ll_plan);
        mTvPercentage = (TextView) view.findViewById(R.id.tv_percentage);
        mSb = (SeekBar) view.findViewById(R.id.sb);
        mTvStudyContent = (TextView) view.findViewById(R.id.tv_study_content);
        mTvStartStudy = (TextView) view.findViewById(R.id.tv_start_study);
        mTvTitle = (TextView) view.findViewById(R.id.tv_title);
        mTvChangePlan = (TextView) view.findViewById(R.id.tv_change_plan);
        mTvCount = (TextView) view.findViewById(R.id.tv_count);
        // The bar only displays progress: it is disabled and unfocusable, so the user cannot drag
        // it, and only getData changes its value.
        mSb.setClickable(false);
        mSb.setEnabled(false);
        mSb.setSelected(false);
        mSb.setFocusable(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume rather than once, so the card shows the plan again after returning
        // from the plan screen; the request runs on a new thread and results arrive on the main
        // thread, where views can be touched.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onGetExamPlan()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<ViewPagerTop2Bean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Reactive Streams sends nothing until demand is signalled; asking for one
                        // item is enough because the call yields a single result.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<ViewPagerTop2Bean> viewPagerTop2BeanBaseHttpResult) {
                        DialogMaker.dismissProgressDialog();
                        // A result that is not a success leaves the views and cached fields as
                        // they were.
                        if (viewPagerTop2BeanBaseHttpResult.isSuccess()) {
                            ViewPagerTop2Bean d = viewPagerTop2BeanBaseHttpResult.getData();
                            // A null payload is passed as an empty string, which Gson parses to
                            // null, so getData takes its no-plan branch and shows the add-plan
                            // prompt.
                            getData(d != null ? new Gson().toJson(d) : "", 1);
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

    @Override
    public void getData(String json, int flag) {
        super.getData(json, flag);
        // Only flag 1 is handled here; it is the flag used by onResume.
        if (flag == 1) {
            Log.e("TAG","刷题计划--->"+json);
            ViewPagerTop2Bean bean = new Gson().fromJson(json, ViewPagerTop2Bean.class);
            if (bean != null) {
                ViewPagerTop2Bean.ExamPlanBean examPlan = bean.getExamPlan();
                if (examPlan != null) {
                    mTvAddNewContent.setVisibility(View.GONE);
                    mLlPlan.setVisibility(View.VISIBLE);
                    _cateLogId = examPlan.getCateLogId();
                    _examPaperId = examPlan.getExamPaperId();
                    _exampaperName = examPlan.getExamName();
                    _nextDoExamId = examPlan.getNextDoExamId();
                    String lastDoExamPaperName = examPlan.getLastDoExamPaperName();
                    String examName = examPlan.getExamName();
                    String answerPercent = examPlan.getAnswerPercent();
                    // The percentage arrives as text such as "75%"; stripping the sign gives 75,
                    // which becomes both _percent and the bar's progress.
                    _percent = Integer.parseInt(answerPercent.replace("%", ""));

                    mTvTitle.setText(examName);
                    mTvStudyContent.setText(lastDoExamPaperName);
                    mTvPercentage.setText(answerPercent);

                    // Shows answered over total in brackets, for example 30 of 40 gives "(30/40)".
                    mTvCount.setText("(" + examPlan.getAnswerCount() + "/" + examPlan.getAllCount() + ")");

                    mSb.setProgress(_percent);
                } else {
                    // The same prompt is shown when the plan is absent from a parsed bean and when
                    // the bean itself is null.
                    mTvAddNewContent.setVisibility(View.VISIBLE);
                    mLlPlan.setVisibility(View.GONE);
                }

            } else {
                mTvAddNewContent.setVisibility(View.VISIBLE);
                mLlPlan.setVisibility(View.GONE);
            }
        }

    }

    private void initListener() {
        mTvChangePlan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Change and add both open the plan screen; the new plan shows after onResume
                // fetches it again.
                QuestPlanActivity.start(mContext);
            }
        });
        mTvAddNewContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                QuestPlanActivity.start(mContext);
            }
        });
        mTvStartStudy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an exact 100 counts as finished; any other value, including the default 0
                // before a plan loads, fetches the next exam.
                if (_percent == 100) {
                    QuestionBankHomeActivity.start(mContext,_cateLogId);
                } else {
                    getExamDetailByIdNew(_nextDoExamId, _exampaperName);
                }
            }
        });
    }
    /**
     * Quotes a value for SQL by wrapping it in single quotes and doubling any quote inside, so
     * O'Neil becomes 'O''Neil'. String.valueOf turns null into the text null, which is then
     * quoted.
     */
    private static String sqlLiteral(Object value) {
        return "'" + String.valueOf(value).replace("'", "''") + "'";
    }

    private void getExamDetailByIdNew(String exampaperid, String exampaperName) {
        // The dialog cannot be cancelled; onNext and onError both dismiss it.
        DialogMaker.showProgressDialog(mContext, "正在加载试卷...", false);
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP)
                .getExamNew_1(exampaperid)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<ExamNewBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<ExamNewBean> newBeanBaseHttpResult) {
                        DialogMaker.dismissProgressDialog();
                        if (newBeanBaseHttpResult.isSuccess()) {
                            //新的试卷接口把sortId也加上了处理
                            List<ExamListBeanV2> pointList = newBeanBaseHttpResult.getData().getPointList();
                            System.out.println(123123123);

                            // Flattens every point's subjects into one list, keeping point order
                            // and then subject order within each point.
                            List<ExamListBeanV2.SubjectListBean> tempSubjectList = new ArrayList<>();//最原始的杂乱无章的
                            tempSubjectList.clear();

                            for (ExamListBeanV2 o : pointList) {
                                tempSubjectList.addAll(o.getSubjectList());
                            }
                            //给数据库的list
                            List<String> values = new ArrayList<>();

                            String subjectIds = "";// 试卷里题目的id

                            for (ExamListBeanV2.SubjectListBean subjectListBean : tempSubjectList) {

                                // Builds the id list passed to the detail screen; each id is
                                // followed by a comma, so ids 7 and 9 give "7,9,".
                                subjectIds += subjectListBean.getSubjectId() + ",";
                                String exampaperid1 = sqlLiteral(exampaperid);
                                String subjectId = "," + sqlLiteral(subjectListBean.getSubjectId());
                                String sortid = "," + sqlLiteral(subjectListBean.getSortId());
                                // Each row is three quoted values in the order paper, subject,
                                // sort; paper 12, subject 5 and sort 3 give '12','5','3'.
                                values.add(exampaperid1 + subjectId + sortid);
                            }
                            // A failed database insert is caught and printed, so the detail screen
                            // still opens.
                            try {
                                DataBaseService.getInstance().insertMyAnswerInfos(values);//批量插入
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            String isVip = newBeanBaseHttpResult.getData().getIsVip();
                            String shelterVideo = newBeanBaseHttpResult.getData().getShelterVideo();
                            String shelterText = newBeanBaseHttpResult.getData().getShelterText();
                            String vipID = newBeanBaseHttpResult.getData().getVipId();
                            String displayType = newBeanBaseHttpResult.getData().getDisplayType();
                            // Each flag is true only when its field equals the given code. Calling
                            // equals on the constant makes a null field give false instead of
                            // throwing.
                            QuestionDetailActivity.start(mContext, exampaperName, exampaperid, subjectIds, "1".equals(shelterVideo),
                                    "1".equals(shelterText), "2".equals(displayType), vipID, "1".equals(isVip));
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Only the dialog is dismissed on failure; no screen opens and the
                        // fragment's state is unchanged.
                        DialogMaker.dismissProgressDialog();
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }
}
