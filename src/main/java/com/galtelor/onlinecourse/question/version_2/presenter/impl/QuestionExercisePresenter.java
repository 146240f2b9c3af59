/*
 * Drives a paged question-exercise screen: onStart loads a paper over the network, records each
 * subject in the local answer database, then builds one description page per section followed by
 * one detail page per subject and hands them to the view. Three maps filled together by initData
 * turn a page position into a subject ID, a subject bean and a 1-based question number. Actions on
 * the current page (collecting, notes, collection state) resolve it through them using
 * showPositon. The answer card is rebuilt by merging database answers into the ordered skeleton
 * made by setPaperList, and collection state is toggled against the server and then re-read with
 * getCollInfo.
 */
package com.galtelor.onlinecourse.question.version_2.presenter.impl;

import android.app.Activity;
import android.content.Context;
import android.database.DatabaseUtils;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.baidu.mobstat.StatService;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.addressbook.lveducation.base.util.StringUtil;
import com.galtelor.onlinecourse.db.DataBaseService;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.question.StudentNoteActivity;
import com.galtelor.onlinecourse.question.model.bean.ExamAnswerResultBean;
import com.galtelor.onlinecourse.question.model.bean.ExamListBeanV2;
import com.galtelor.onlinecourse.question.model.bean.SubjectInfoBean;
import com.galtelor.onlinecourse.question.model.bean.SubjectInfoBeanV2;
import com.galtelor.onlinecourse.question.presenter.IQuestionDetailPresenter;
import com.galtelor.onlinecourse.question.version_1.activity.IQuestionDetailView;
import com.galtelor.onlinecourse.question.version_1.fragment.QuestionDescribeFragment;
import com.galtelor.onlinecourse.question.version_1.fragment.model.AnswerBean;
import com.galtelor.onlinecourse.question.version_2.fragment.QuestionDetailFragment;
import com.galtelor.onlinecourse.question.version_2.model.SubjectCollInfoBean;
import com.galtelor.onlinecourse.request_bean.OnAddNoteReq;
import com.galtelor.onlinecourse.result.ExamNewBean;
import com.galtelor.onlinecourse.result.GetSubjectBean;
import com.galtelor.onlinecourse.result.SubjectUserBean;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.vip.NewVipCenterActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class QuestionExercisePresenter implements IQuestionDetailPresenter {

    /**
     * A weak reference, so get() can return null once the context is collected; it is cast to
     * Activity in several places, so the context passed in must be an Activity.
     */
    private WeakReference<Context> reference;
    private IQuestionDetailView view;
    private String paperIds = "";
    private String paperId = "";
    private String catlogid1 = "";
    /**
     * Placeholder beans, one per subject in page order, filled by initData; null until the paper
     * has loaded, which makes getAnswer return null.
     */
    private List<SubjectInfoBean> examPaperList;
    /**
     * Pages currently handed to the view; showAll and setWrongData replace its contents, while
     * allFragmentList keeps the full set built by initData.
     */
    private final ArrayList<Fragment> showFragmentList = new ArrayList<>();
    private final ArrayList<Fragment> allFragmentList = new ArrayList<>();
    /**
     * Subject ID to its detail page, used by setWrongData to pick the pages of wrong answers.
     */
    private final HashMap<String, Fragment> showFragBus = new HashMap<>();
    private boolean isVip = false;
    private String courseId = "";
    private String courseTYpe = "";
    private boolean shelterVideo = false;//屏蔽视频
    private boolean isVipTxt = false;
    private String vipId = "";
    private String modelName = "";
    private boolean analysisMode = false;

    /**
     * Callbacks from each detail page: collection and note-count changes and the feedback button
     * are forwarded to the view, limitExamMode always answers false and homeLimitmode true, and
     * scrolling and right/wrong checks are ignored here.
     */
    private final QuestionDetailFragment.iStateListener listener = new QuestionDetailFragment.iStateListener() {
        @Override
        public void showColl(boolean showColl) {
            view.showColl(showColl);
        }

        @Override
        public void setNoteSize(SubjectInfoBeanV2 subjectInfoBean) {
            view.setNoteSize(subjectInfoBean);
        }

        @Override
        public boolean limitExamMode() {
            return false;
        }

        @Override
        public boolean homeLimitmode() {
            return true;
        }

        @Override
        public void scrollToNext() {

        }

        @Override
        public void checkRight(boolean isRight) {

        }

        @Override
        public void feedBackAction() {
            view.showFeedBackLL();
        }
    };


    /**
     * Page position to key: a subject ID for question pages, the section's point name for
     * description pages. Looking that name up in subjectBeanIndex yields null, which is how page
     * actions tell a description page apart.
     */
    private final LinkedHashMap<Integer, String> subjectPositionIndex = new LinkedHashMap<>();//题目位与索引
    /**
     * Subject ID to the bean for that subject; its collection fields are updated by collQuestion,
     * deleteColl and getCollInfo.
     */
    private final LinkedHashMap<String, SubjectInfoBean> subjectBeanIndex = new LinkedHashMap<>();
    /**
     * Page position to the 1-based question number across all sections, or null for a description
     * page. With sections A(s1,s2) and B(s3): 0→null, 1→1, 2→2, 3→null, 4→3.
     */
    private final LinkedHashMap<Integer, Integer> positionIndex = new LinkedHashMap<>();
    /**
     * Count of question pages, shown as the total beside the current question number.
     */
    private int showSize = 0;

    /**
     * Lets detail pages read the VIP values filled in by getExamDetailById and open the VIP
     * purchase screen for the current catalog.
     */
    private final QuestionDetailFragment.vipInfoListener vipInfoListener = new QuestionDetailFragment.vipInfoListener() {
        @Override
        public String vipId() {
            return vipId;
        }

        @Override
        public boolean isVip() {
            return isVip;
        }

        @Override
        public boolean isShelterVideo() {
            return shelterVideo;
        }

        @Override
        public void vipBuyAction() {
            NewVipCenterActivity.questionStart(reference.get(), catlogid1);
        }
    };

    public QuestionExercisePresenter() {
    }

    /**
     * Both constructors record a start-of-answering analytics event and read the VIP-text flag
     * from the view once; this one leaves catlogid1 empty.
     */
    public QuestionExercisePresenter(Context context, IQuestionDetailView view) {
        reference = new WeakReference<>(context);
        StatService.onEvent(context, "QuestionBank", "开始答题");
        this.view = view;
        this.isVipTxt = view.isVipTxt();
    }

    public QuestionExercisePresenter(Context context, IQuestionDetailView view, String catlogid1) {
        reference = new WeakReference<>(context);
        StatService.onEvent(context, "QuestionBank", "开始答题");
        this.view = view;
        this.isVipTxt = view.isVipTxt();
        this.catlogid1 = catlogid1;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    /**
     * Requests the paper, stores its subject list, builds the pages and then fetches full subject
     * details. The request sends catlogid1 and exampaperid, and modelName is added only when
     * non-empty.
     */
    private void getExamDetailById(final String catelogId, final String exampaperid) {

        Map<String, String> param = new LinkedHashMap<>();
        param.put("catelogid", catelogId);
        param.put("exampaperid", exampaperid);
        Map<String, Object> noteParams = new LinkedHashMap<>();
        if (!StringUtil.isEmpty(modelName)) {
            noteParams.put("modelName", modelName);
        }

        // The dialog is dismissed in onNext or onError; later getCollInfo and requestData
        // responses also dismiss it.
        DialogMaker.showProgressDialog(reference.get(), "正在加载试卷...", false);
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP).
                getExamNew_2(catlogid1, exampaperid, noteParams).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<BaseHttpResult<ExamNewBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // A single item is requested; the subscriber handles one response.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<ExamNewBean> httpResult) {
                        DialogMaker.dismissProgressDialog();
                        if (httpResult.isSuccess()) {

                            List<ExamListBeanV2> examPaperList = httpResult.getData().getPointList();
                            vipId = httpResult.getData().getVipId();
                            // Flags arrive as strings; only "1" counts as true, anything else
                            // including null is false.
                            isVip = "1".equals(httpResult.getData().getIsVip());
                            shelterVideo = "1".equals(httpResult.getData().getShelterVideo());
                            String subjectId = "";
                            List<String> strings = new ArrayList<>();
                            // Walks every subject of every section in order, collecting IDs into a
                            // comma-terminated list for requestData (subjects 7 and 9 give "7,9,")
                            // and one escaped value tuple per subject of paper ID, subject ID and
                            // sort ID for the local answer table.
                            for (ExamListBeanV2 exam : examPaperList) {
                                for (ExamListBeanV2.SubjectListBean subjectListBean : exam.getSubjectList()) {

                                    subjectId += subjectListBean.getSubjectId() + ",";
                                    StringBuilder Insertb = new StringBuilder();
                                    Insertb.append(sqlLiteral(exampaperid)).append(",").
                                            append(sqlLiteral(subjectListBean.getSubjectId())).append(",").
                                            append(sqlLiteral(subjectListBean.getSortId()));
                                    strings.add(Insertb.toString());
                                }
                            }
                            // A database failure is only logged, so the pages are still built.
                            try {
                                DataBaseService.getInstance().insertMyAnswerInfos(strings);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            ((Activity) reference.get()).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Delivery is already on the main thread, so runOnUiThread
                                    // runs initData at once, before the time limit is set and
                                    // before subject details are requested.
                                    initData(examPaperList, paperIds, vipId);
                                }
                            });
                            if (!StringUtil.isEmpty(httpResult.getData().getLimitTime())) {

                                // The limit comes as text; it is parsed as a float and then
                                // truncated, so "90.5" becomes 90.
                                float limitTime = Float.valueOf(httpResult.getData().getLimitTime());
                                ((Activity) reference.get()).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        view.setExamLimitTime((int) limitTime);
                                    }
                                });

                            }
                            // Runs even when the inserts above failed.
                            requestData(subjectId);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        DialogMaker.dismissProgressDialog();
                        // Failures reported through onError close the dialog and show a toast; an
                        // unsuccessful result in onNext only closes the dialog.
                        view.Toast("试卷加载失败");
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    /**
     * Fetches full details for the given comma-separated subject IDs and inserts or updates each
     * as a row through the bean's own SQL text. Request failures are silent and database errors
     * are only logged.
     */
    private void requestData(String subjectId) {
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP).onGetSubject(catlogid1,
                subjectId).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<BaseHttpResult<GetSubjectBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<GetSubjectBean> httpResult) {
                        DialogMaker.dismissProgressDialog();
                        if (httpResult.isSuccess()) {
                            List<SubjectInfoBeanV2> list = httpResult.getData().getSubjectInfoList();
                            List<String> strings = new ArrayList<>();
                            StringBuilder builder = new StringBuilder();
                            for (SubjectInfoBeanV2 bean : list) {
                                strings.add(bean.toInsertSql());
                                builder.append(sqlLiteral(bean.getSubjectId())).append(",");
                            }
                            if (builder.toString().endsWith(",")) {
                                builder.replace(builder.length() - ",".length(), builder.length(), "");
                            }

                            try {
                                DataBaseService.getInstance().inOrUpSubjectInfoV2(strings);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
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
    public void onStart() {
        getExamDetailById(catlogid1, paperId);
        tipMode();
    }

    @Override
    public void setPaperIds(String paperIds) {
        this.paperIds = paperIds;
    }

    @Override
    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    @Override
    public void setIsVip(boolean isVip) {
        this.isVip = isVip;

    }

    @Override
    public void setCourseInfo(String courseId, String courseTYpe) {
        this.courseId = courseId;
        this.courseTYpe = courseTYpe;
    }

    @Override
    public void showAnalysis() {
        // Once set, getAnswer returns null and cleanData deletes this paper's stored answers.
        analysisMode = true;
    }

    @Override
    public List<AnswerBean> getAnswer() {
        if (analysisMode) {//分析模式不需要答题卡
            return null;
        }
        if (examPaperList == null) {
            return null;
        }
        if (subjectBeanIndex == null) {
            return null;
        }
        // Subject IDs become a quoted, comma-separated list for the query, e.g. '7','9'.
        StringBuilder subjectIds = new StringBuilder();
        for (SubjectInfoBean bean : examPaperList) {
            subjectIds.append(sqlLiteral(bean.getSubjectId())).append(",");
        }
        if (subjectIds.toString().endsWith(",")) {
            subjectIds.replace(subjectIds.length() - ",".length(), subjectIds.length(), "");
        }
        List<AnswerBean> answer = DataBaseService.getInstance().getMyAnswerByPaperid(paperId, subjectIds.toString());
        List<AnswerBean> showAnswer = new ArrayList<>();
        if (answer != null && answer.size() > 0) {
            // Each database answer replaces the skeleton entry with the same subject ID and takes
            // its collected flag from the subject bean. Replacing a key keeps its original slot in
            // the linked map, so page order is preserved.
            for (AnswerBean bean : answer) {//设置题目收藏状态
                boolean isColl = subjectBeanIndex.get(bean.getSubjectId()).getIsColl() != 0;
                bean.setColl(isColl);
                answerBeanBus.put(bean.getSubjectId(), bean);
            }
            // Section headers, marked with paper ID "99999", keep their place but get no number;
            // every other entry is numbered from 1. For sections A(s1,s2) and B(s3) the card reads
            // A, 1, 2, B, 3.
            int index = 0;
            for (String key : answerBeanBus.keySet()) {
                AnswerBean bean = answerBeanBus.get(key);
                if (!"99999".equals(bean.getPaperId())) {
                    bean.setSortId(++index);
                }
                showAnswer.add(bean);
            }
        }
        System.out.println(123123);
        return showAnswer;
    }

    @Override
    public String getExamPaperId() {
        return paperId;
    }

    @Override
    public void collAction() {
        collQuestion();
    }

    @Override
    public void enterNoteAction() {
        // Resolves the current page to its subject. On a description page the lookup gives null,
        // and nothing is opened.
        SubjectInfoBean subjectInfoBean = subjectBeanIndex.get(subjectPositionIndex.get(showPositon));
        if (subjectInfoBean == null) return;
        System.out.println(1212);
        StudentNoteActivity.start(reference.get(), catlogid1, subjectInfoBean.getSubjectId());
    }

    /**
     * Page index last reported by onPageSelected; starts at 0, the first description page.
     */
    private int showPositon = 0;

    /**
     * Toggles analysis display on every shown detail page. A stored "0" switches them out of
     * analysis and stores "1"; any other value, including none, switches them in and stores "0".
     * Does nothing before pages exist.
     */
    @Override
    public void reciteAction() {
        if (showFragmentList.size() == 0) {
            return;
        }

        boolean isAnalysis = !"0".equals(ACacheDataUtil.getInstance().getStringData("question_mode"));
        ACacheDataUtil.getInstance().saveStringData("question_mode", isAnalysis ? "0" : "1");
        for (Fragment fragment : showFragmentList) {
            if (fragment instanceof QuestionDetailFragment) {
                QuestionDetailFragment detailFragment = ((QuestionDetailFragment) fragment);
                detailFragment.changeAnalysisMode(isAnalysis);
            }
        }
        view.showAnalysisModeIcon(isAnalysis);
    }

    /**
     * Resets every shown detail page to answering mode, hides the analysis icon and turns time
     * recording on; called once the pages are built.
     */
    private void checkMode() {

        ACacheDataUtil.getInstance().getStringData("question_mode");

        for (Fragment fragment : showFragmentList) {
            if (fragment instanceof QuestionDetailFragment) {
                QuestionDetailFragment detailFragment = ((QuestionDetailFragment) fragment);
                detailFragment.changeAnalysisMode(false);
            }
        }
        view.showAnalysisModeIcon(false);
        view.setTimeRecordStatus(true);
    }

    @Override
    public void answerTimeAction() {

    }

    @Override
    public void showAll() {
        showFragmentList.clear();
        showFragmentList.addAll(allFragmentList);
        view.setFragments(showFragmentList);
    }

    @Override
    public void moreAction() {

    }

    @Override
    public void deleteAction() {

    }

    @Override
    public void discussAction(String subjectId) {

    }

    @Override
    public void onResumeAction() {

    }

    @Override
    public void uploadAction() {

    }

    @Override
    public void setWrongData(ExamAnswerResultBean bean) {
        showFragmentList.clear();
        for (ExamAnswerResultBean.AnswerInfoListBean answerInfoListBean : bean.getAnswerInfoList()) {//设置当前题目
            if ("0".equals(answerInfoListBean.getIsRight()))
                showFragmentList.add(showFragBus.get(answerInfoListBean.getSubjectId()));
        }
        if (showFragBus.get("answercard") != null)
            showFragmentList.add(showFragBus.get("answercard"));
        view.setFragments(showFragmentList);
    }

    @Override
    public void saveData() {

    }

    @Override
    public void cleanData() {
        if (analysisMode) {
            try {
                DataBaseService.getInstance().deleteMyAnswerByPaperId(paperId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public SubjectInfoBean getShowSubject() {
        if (subjectBeanIndex.get(subjectPositionIndex.get(showPositon)) == null) {
            return subjectBeanIndex.get(subjectPositionIndex.get(1));
        }
        return subjectBeanIndex.get(subjectPositionIndex.get(showPositon));
    }

    @Override
    public boolean backAction() {
        return true;
    }

    @Override
    public boolean needCache() {
        return true;
    }

    @Override
    public void onConfigurationChanged(boolean isLand) {

        for (Fragment fragment : showFragmentList) {
            if (fragment instanceof QuestionDetailFragment) {
                QuestionDetailFragment detailFragment = ((QuestionDetailFragment) fragment);
                detailFragment.changeland(isLand);
            }
        }
    }

    /**
     * Lays pages out section by section: each section's description page is followed by one detail
     * page per subject, while the position maps, the subject beans and showFragBus are filled in
     * step.
     */
    private void initData(List<ExamListBeanV2> examPaperList, String paperIds, String vipId) {

        this.examPaperList = new ArrayList<>();
        subjectPositionIndex.clear();
        subjectBeanIndex.clear();

        // posiontion counts every page including descriptions, while number counts only questions,
        // so with sections A(s1,s2) and B(s3) subject s3 gets position 4 and number 3.
        int posiontion = 0;
        int number = 1;
        for (ExamListBeanV2 exam : examPaperList) {

            QuestionDescribeFragment describeFragment = new QuestionDescribeFragment(reference.get(), exam.getPointName(), exam.getPointDesc());//题型说明
            showFragmentList.add(describeFragment);
            subjectPositionIndex.put(posiontion, exam.getPointName());//题目位与索引
            positionIndex.put(posiontion, null);
            posiontion++;
            if (exam.getSubjectList() != null && exam.getSubjectList().size() > 0) {
                for (ExamListBeanV2.SubjectListBean bean : exam.getSubjectList()) {
                    subjectPositionIndex.put(posiontion, bean.getSubjectId());
                    positionIndex.put(posiontion, number);
                    posiontion++;
                    ++number;
                    showSize += 1;
                    QuestionDetailFragment detailFragment = new QuestionDetailFragment(reference.get(),
                            paperId, catlogid1, bean.getSubjectId(), listener);//题目
                    detailFragment.setVipInfoListener(vipInfoListener);
                    showFragmentList.add(detailFragment);
                    showFragBus.put(bean.getSubjectId(), detailFragment);

                    SubjectInfoBean infoBean = new SubjectInfoBean();
                    infoBean.setSubjectId(bean.getSubjectId());
                    // Each bean holds only the subject ID at first; its collection fields are
                    // filled later from the server.
                    this.examPaperList.add(infoBean);
                    subjectBeanIndex.put(bean.getSubjectId(), infoBean);
                }
            }
        }

        // The answer-card skeleton must exist before getAnswer below merges database answers into
        // it.
        setPaperList(examPaperList);
        allFragmentList.clear();
        allFragmentList.addAll(showFragmentList);
        // Pages reach the view only when there is more than one page; the counters show "0" until
        // a question page is selected.
        if (showFragmentList.size() > 1) {
            view.setFragments(showFragmentList);
            view.setShowSize("0", false);
            view.setPaperSize("0", false);
        }

        LinkedHashMap<String, String> param = new LinkedHashMap<>();
        param.put("subjectid", paperIds);
        view.setAnswerCardData(getAnswer(), false);
        checkMode();
        // Collection state for the current page is loaded half a second later on the main thread;
        // if that page is still a description page, getCollInfo returns without a request.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                getCollInfo();
            }
        }, 500);

    }


    /**
     * Answer-card skeleton keyed by section name or subject ID; insertion order is display order.
     */
    private final LinkedHashMap<String, AnswerBean> answerBeanBus = new LinkedHashMap<>();

    /**
     * Rebuilds the skeleton: a header entry per section, marked with paper ID "99999" and carrying
     * the section name as its answer, followed by an empty entry for each of its subjects.
     */
    public void setPaperList(List<ExamListBeanV2> examPaperList) {
        answerBeanBus.clear();
        for (ExamListBeanV2 exam : examPaperList) {
            //题型标题条目，以 "99999" 标记
            AnswerBean bean = new AnswerBean();
            bean.setPaperId("99999");
            bean.setAnswer(exam.getPointName());
            answerBeanBus.put(exam.getPointName(), bean);
            for (ExamListBeanV2.SubjectListBean subjectListBean : exam.getSubjectList()) {
                answerBeanBus.put(subjectListBean.getSubjectId(), new AnswerBean());
            }
        }
    }


    @Override
    public void onPageSelected(int position) {
        showPositon = position;
        if (positionIndex.get(position) != null) {
            view.setShowSize(String.valueOf(positionIndex.get(showPositon)), true);
            view.setPaperSize(String.valueOf(showSize), true);
            examMode();
        } else {
            tipMode();
        }

        getCollInfo();
        view.setAnswerCardData(getAnswer(), false);
    }


    /**
     * Question-page toolbar: collect, pen, answer card and note are shown; the rest are hidden.
     */
    private void examMode() {
        view.showCollectLl(true);
        view.showPenLl(true);
        view.showAnswercardLl(true);
        view.showAnswertimeLl(false);
        view.showDeletetLl(false);
        view.showShareLl(false);
        view.showNextLl(false);
        view.showAnalysisLl(false);
        view.showNoteLl(true);
    }


    /**
     * Description-page toolbar: every action handled here is hidden.
     */
    private void tipMode() {
        view.showCollectLl(false);
        view.showPenLl(false);
        view.showAnswercardLl(false);
        view.showAnswertimeLl(false);
        view.showDeletetLl(false);
        view.showShareLl(false);
        view.showNextLl(false);
        view.showAnalysisLl(false);
        view.showNoteLl(false);

    }

    /**
     * Analysis toolbar: collect, pen, answer card, more and next are shown; answer time, delete
     * and share are hidden.
     */
    private void AnalysisMode() {
        view.showCollectLl(true);
        view.showPenLl(true);
        view.showAnswercardLl(true);
        view.showAnswertimeLl(false);
        view.showDeletetLl(false);
        view.showMoreLl(true);
        view.showNextLl(true);
        view.showShareLl(false);
    }

    /**
     * Answer-card toolbar: page actions are hidden, and next and share appear only in analysis
     * mode.
     */
    private void answerCardMode() {
        view.showCollectLl(false);
        view.showPenLl(false);
        view.showAnswercardLl(false);
        view.showAnswertimeLl(false);
        view.showDeletetLl(false);
        view.showMoreLl(false);
        view.showReciteLl(false);
        view.showNextLl(analysisMode);
        view.showShareLl(analysisMode);
    }

    /**
     * Toggles collection of the current subject. A non-empty collection ID means it is already
     * collected, so the work goes to deleteColl; otherwise one note of label type 3 with empty
     * text is posted for the subject.
     */
    private void collQuestion() {
        SubjectInfoBean subjectInfoBean = subjectBeanIndex.get(subjectPositionIndex.get(showPositon));
        if (subjectInfoBean == null) {
            return;
        }
        if (subjectInfoBean.getCollId() != null && subjectInfoBean.getCollId().length() > 0) {

            deleteColl();
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("subjectId", subjectInfoBean.getSubjectId());
        String json = JSON.toJSONString(params);
        Map<String, Object> noteParams = new HashMap<>();
        noteParams.put("catelogid1", catlogid1);
        noteParams.put("labelType", 3);
        noteParams.put("data", "[" + json + "]");

        // This request object is what gets sent; it carries a single entry for the current
        // subject.
        OnAddNoteReq onAddNoteReq = new OnAddNoteReq();
        onAddNoteReq.setLabelType(3);
        List<OnAddNoteReq.DataDTO> list1 = new ArrayList<>();
        OnAddNoteReq.DataDTO data = new OnAddNoteReq.DataDTO();
        data.setNote("");
        data.setSubjectId(subjectInfoBean.getSubjectId());
        list1.add(data);
        onAddNoteReq.setData(list1);

        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP).addNote(catlogid1, onAddNoteReq).
                subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<BaseHttpResult>() {
                    @Override
                    public void onNext(BaseHttpResult result) {
                        if (result.isSuccess()) {
                            view.Toast("收藏成功");
                            // On success the flag and answer card are updated at once, and
                            // getCollInfo fetches the new collection ID so the next tap removes
                            // the subject.
                            subjectInfoBean.setIsColl(1);
                            view.showColl(true);
                            view.setAnswerCardData(getAnswer(), false);
                            getCollInfo();
                        } else {
                            view.Toast("收藏失败");
                            subjectInfoBean.setIsColl(0);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    // Transport errors are ignored, so the collected state on screen stays as it
                    // was.
                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }
                });
    }


    /**
     * Removes the current subject from the collection by subject ID with the fixed type values "1"
     * and "3". Returns early when no paper is loaded or the page is a description.
     */
    private void deleteColl() {
        if (examPaperList == null || examPaperList.size() == 0)
            return;

        SubjectInfoBean infoBean = subjectBeanIndex.get(subjectPositionIndex.get(showPositon));
        if (infoBean == null) {
            return;
        }
        String id = infoBean.getCollId();
        Map<String, String> param = new HashMap<>();
        param.put("deletetype", "1");
        param.put("labeltype", "3");
        param.put("catelogid1", catlogid1);
        param.put("noteid", id);

        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP).onDeleteNote("1",
                "3", catlogid1, infoBean.getSubjectId()).subscribeOn(Schedulers.newThread()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<BaseHttpResult>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult httpResult) {
                        if (httpResult.isSuccess()) {
                            view.Toast("取消收藏成功");
                            view.showColl(false);
                            // Clearing the collection ID makes the next collQuestion add the
                            // subject again rather than delete it.
                            infoBean.setIsColl(0);
                            infoBean.setCollId("");
                            view.setAnswerCardData(getAnswer(), false);
                        } else {
                            view.Toast("取消收藏失败");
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


    /**
     * Asks the server for the user's state on the current subject; the first returned entry
     * supplies the collection ID and whether the star is shown. No request is made on a
     * description page.
     */
    private void getCollInfo() {
        SubjectInfoBean subjectInfoBean = subjectBeanIndex.get(subjectPositionIndex.get(showPositon));
        if (subjectInfoBean == null) {
            return;
        }
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP).onSubjectUser(catlogid1, subjectInfoBean.getSubjectId())
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<SubjectUserBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<SubjectUserBean> httpResult) {
                        DialogMaker.dismissProgressDialog();
                        if (httpResult.isSuccess()) {
                            List<SubjectCollInfoBean> list = httpResult.getData().getSubjectInfoList();
                            // An empty list leaves both the bean and the star unchanged.
                            if (list.size() > 0) {
                                SubjectCollInfoBean bean = list.get(0);
                                subjectInfoBean.setCollId(list.get(0).getCollId());
                                if (bean.getIsColl().equals("1")) {
                                    view.showColl(true);
                                } else {
                                    view.showColl(false);
                                }
                            }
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


    /**
     * Quotes a value for SQL text through String.valueOf, so 12 becomes '12', a quote inside is
     * doubled, and null becomes 'null'.
     */
    private static String sqlLiteral(Object value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * Formats seconds as h:m:s without zero padding, leaving out any part that is zero. 3725 gives
     * hour 1, rest 125, minute 2, second 5, so "1:2:5"; 0 gives an empty string.
     */
    public static String secToTime(int time) {
        int hour = time / 3600;
        int rest = time - hour * 3600;
        int minute = rest / 60;
        int second = rest - minute * 60;
        StringBuilder sb = new StringBuilder();
        if (hour > 0) {
            sb.append(hour);
            sb.append(":");
        }
        if (minute > 0) {
            sb.append(minute);
            sb.append(":");
        }
        if (second > 0) {
            sb.append(second);
        }
        return sb.toString();
    }

}
