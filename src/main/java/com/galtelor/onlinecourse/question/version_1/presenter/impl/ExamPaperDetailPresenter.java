/*
 * Presenter for one exam paper. It downloads the paper's knowledge points, builds one description
 * page per point and one question page per subject, and keeps position-to-subject indexes that the
 * view's pager, collect button and answer card read. The flow is onStart, then
 * getExamDetailByIdNew, then initData on the UI thread, which also fetches the subject details and
 * stores them in the local database. onPageSelected updates showPositon, which collAction,
 * getShowSubject and the toolbar modes all read. The shared test/recite flag is kept in the app
 * cache under "question_mode" rather than in this object.
 */
package com.galtelor.onlinecourse.question.version_1.presenter.impl;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.onlinecourse.db.DataBaseService;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.question.model.bean.CollResponseBean;
import com.galtelor.onlinecourse.question.model.bean.ExamAnswerResultBean;
import com.galtelor.onlinecourse.question.model.bean.ExamListBeanV2;
import com.galtelor.onlinecourse.question.model.bean.SubjectInfoBean;
import com.galtelor.onlinecourse.question.presenter.IQuestionDetailPresenter;
import com.galtelor.onlinecourse.question.version_1.activity.IQuestionDetailView;
import com.galtelor.onlinecourse.question.version_1.fragment.QuestionDescribeFragment;
import com.galtelor.onlinecourse.question.version_1.fragment.QuestionDetailTabFragment;
import com.galtelor.onlinecourse.question.version_1.fragment.model.AnswerBean;
import com.galtelor.onlinecourse.question.version_1.fragment.newtype.QuestionDetailNewTabFragment;
import com.galtelor.onlinecourse.result.ExamNewBean;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.vip.VipCenterActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * All page, index and collection state is plain mutable fields. It is changed from network
 * callbacks that run on the main thread, so it is meant to be used from the UI thread only.
 */
public class ExamPaperDetailPresenter implements IQuestionDetailPresenter {

    private final IQuestionDetailView view;
    /**
     * Held weakly so that pending requests do not keep the screen alive. Every reference.get() may
     * return null once the context is collected.
     */
    private final WeakReference<Context> reference;
    /**
     * 题目和id的转换
     */
    private List<SubjectInfoBean> examPaperList;
    /**
     * 问题详情
     */
    private String paperIds = "";
    /**
     * 问题详情id
     */
    private String paperId = "";
    /**
     * 生成的fragmentList
     */
    private final ArrayList<Fragment> showFragmentList = new ArrayList<>();
    /**
     * 生成的fragmentList
     */
    private final ArrayList<Fragment> allFragmentList = new ArrayList<>();
    /**
     * Maps a subject id, or the key "answercard", to its page, so that setWrongData can rebuild
     * the visible list by id. initData only ever puts subject pages here.
     */
    private final HashMap<String, Fragment> showFragBus = new HashMap<>();
    private boolean isVip = false;
    private String courseId = "";
    /**
     * The setters below only store values. They must be called before onStart, because
     * getExamDetailByIdNew reads paperId when it starts.
     */
    private String courseTYpe = "";

    /**
     * Reads the VIP flags from the view once, at construction. Later changes in the view are not
     * seen by vipInfoListener.
     */
    public ExamPaperDetailPresenter(Context context, IQuestionDetailView view) {
        this.reference = new WeakReference<>(context);
        Log.e("题库排查", "初始化presenter");
        StatService.onEvent(context, "QuestionBank", "开始答题");
        this.view = view;
        boolean isTestMode = Objects.equals("0", ACacheDataUtil.getInstance().getStringData("question_mode"));
        isVipVideo = view.isVipVideo();
        isVipTxt = view.isVipTxt();
    }

    /**
     * Shows the toolbar for a tip page first, because the first page built by initData is always a
     * point description, never a question.
     */
    @Override
    public void onStart() {
        // 网络请求 id 和 名称
        getExamDetailByIdNew(paperId, paperIds);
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
        analysisMode = true;
    }

    @Override
    public void collAction() {
        collQuestion();
    }

    @Override
    public void answerTimeAction() {
    }

    @Override
    public void deleteAction() {
    }

    /**
     * Toggles the cached mode. A stored "0" gives isTestMode false here and writes "1"; anything
     * else writes "0". The new value is pushed to every question page and to the view. Because the
     * early return runs before the toggle, nothing is toggled before pages exist.
     */
    @Override
    public void reciteAction() {
        if (showFragmentList.size() == 0) {
            return;
        }
        boolean isTestMode = !Objects.equals("0", ACacheDataUtil.getInstance().getStringData("question_mode"));
        ACacheDataUtil.getInstance().saveStringData("question_mode", isTestMode ? "0" : "1");
        for (Fragment fragment : showFragmentList) {
            if (fragment instanceof QuestionDetailNewTabFragment) {
                QuestionDetailNewTabFragment fragment1 = (QuestionDetailNewTabFragment) fragment;
                fragment1.changeAnalysisMode(isTestMode);
            }
        }
        view.showAnalysisModeIcon(isTestMode);
        view.setTimeRecordStatus(!isTestMode);
    }

    /**
     * Applies the stored mode without changing it. Here isTestMode is true exactly when the cache
     * holds "0", which matches the value reciteAction writes when it turns test mode on.
     */
    private void checkMode() {
        boolean isTestMode = Objects.equals("0", ACacheDataUtil.getInstance().getStringData("question_mode"));
        for (Fragment fragment : showFragmentList) {
            if (fragment instanceof QuestionDetailNewTabFragment) {
                QuestionDetailNewTabFragment fragment1 = (QuestionDetailNewTabFragment) fragment;
                fragment1.changeAnalysisMode(isTestMode);
            }
        }
        view.showAnalysisModeIcon(isTestMode);
        view.setTimeRecordStatus(!isTestMode);
    }

    @Override
    public void discussAction(String content) {

    }

    @Override
    public void enterNoteAction() {

    }

    @Override
    public void moreAction() {
    }

    @Override
    public boolean backAction() {
        return true;
    }

    @Override
    public void uploadAction() {
    }

    /**
     * Restores the full page list saved by initData, undoing the filtering done by setWrongData.
     */
    @Override
    public void showAll() {
        showFragmentList.clear();
        showFragmentList.addAll(allFragmentList);
        view.setFragments(showFragmentList);

    }

    //监听横竖屏切换
    @Override
    public void onConfigurationChanged(boolean isLand) {
        // Only question pages react to orientation changes. Description pages are skipped.
        for (Fragment fragment : showFragmentList) {
            if (fragment instanceof QuestionDetailNewTabFragment) {
                ((QuestionDetailNewTabFragment) fragment).changeland(isLand);
            }
        }
    }

    /**
     * Keeps only the pages of subjects whose isRight is "0", in answer-list order, then appends
     * the answer card if one was registered.
     */
    @Override
    public void setWrongData(ExamAnswerResultBean data) {
        showFragmentList.clear();
        for (ExamAnswerResultBean.AnswerInfoListBean bean : data.getAnswerInfoList()) {
            if ("0".equals(bean.getIsRight())) {
                // If a subject id from the result was never put into showFragBus, get returns null
                // and a null page is added to the list.
                showFragmentList.add(showFragBus.get(bean.getSubjectId()));
            }
        }
        Fragment answerCard = showFragBus.get("answercard");
        if (answerCard != null) {
            showFragmentList.add(answerCard);
        }
        view.setFragments(showFragmentList);
    }

    @Override
    public void onResumeAction() {

    }

    /**
     * 是否支持保存
     *
     * @return true
     */
    @Override
    public boolean needCache() {
        return true;
    }

    @Override
    public void saveData() {

    }

    /**
     * Only in analysis mode are the saved answers for this paper deleted from the local database.
     * Database errors are printed and ignored.
     */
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
    public String getExamPaperId() {
        return null;
    }

    /**
     * Passed to every question page. It lets a page ask whether exam answering is limited (true in
     * analysis mode), move the pager forward, and update the collect icon.
     */
    private final QuestionDetailTabFragment.iStateListener listener = new QuestionDetailTabFragment.iStateListener() {

        @Override
        public boolean limitExamMode() {
            return analysisMode;
        }

        @Override
        public void scrollToNext() {
            view.scrollToNext();
        }

        @Override
        public void showColl(boolean isColl) {
            view.showColl(isColl);
        }

    };
    /**
     * 位置和subjectid索引
     */
    private final LinkedHashMap<Integer, String> subjectPositionIndex = new LinkedHashMap<>();
    /**
     * subjectid和题目索引
     */
    private final LinkedHashMap<String, SubjectInfoBean> subjectBeanIndex = new LinkedHashMap<>();
    /**
     * 位置和题号索引
     */
    private final LinkedHashMap<Integer, Integer> positionIndex = new LinkedHashMap<>();
    /**
     * Number of question pages, not of all pages. It is shown as the total beside the current
     * question number.
     */
    private int showSize = 0;

    /**
     * Looks up the current page's subject. Description pages map to a point name, which is not a
     * subject id, so the lookup falls back to position 1, the first subject after the first point
     * header.
     */
    @Override
    public SubjectInfoBean getShowSubject() {
        if (subjectBeanIndex.get(subjectPositionIndex.get(showPositon)) == null) {
            return subjectBeanIndex.get(subjectPositionIndex.get(1));
        }
        return subjectBeanIndex.get(subjectPositionIndex.get(showPositon));
    }

    /**
     * Gives each question page the VIP id taken from the paper response and the VIP flags. The buy
     * action opens the VIP center for this paper.
     */
    private final QuestionDetailNewTabFragment.vipInfoListener vipInfoListener = new QuestionDetailNewTabFragment.vipInfoListener() {
        @Override
        public String vipId() {
            return vipId;
        }

        @Override
        public boolean isVip() {

            return isVip;
        }

        @Override
        public boolean isVipVideo() {

            return isVipVideo;
        }

        @Override
        public void vipBuyAction() {
            VipCenterActivity.start(reference.get(), "4", paperId);
        }
    };

    /**
     * Assigns pager positions in one pass. For example, two points with 2 and 1 subjects give: 0
     * header, 1 and 2 subjects numbered 1 and 2, 3 header, 4 subject numbered 3, so showSize is 3.
     * Pages are appended to showFragmentList, which is not cleared here.
     */
    private void initData(List<ExamListBeanV2> list, String subjectIdList, String packageId) {
        examPaperList = new ArrayList<>();
        subjectPositionIndex.clear();
        subjectBeanIndex.clear();
        int viewpagerpostion = 0;
        int subjectPosition = 1;
        for (ExamListBeanV2 examPointItem : list) {
            QuestionDescribeFragment fragment = new QuestionDescribeFragment(reference.get(), examPointItem.getPointName(), examPointItem.getPointDesc());
            showFragmentList.add(fragment);
            // A header position maps to its point name and to a null number. onPageSelected uses
            // the null to tell header pages apart from question pages.
            subjectPositionIndex.put(viewpagerpostion, examPointItem.getPointName());
            positionIndex.put(viewpagerpostion, null);
            viewpagerpostion++;
            if (examPointItem.getSubjectList() != null && examPointItem.getSubjectList().size() > 0) {
                for (ExamListBeanV2.SubjectListBean newBean : examPointItem.getSubjectList()) {
                    subjectPositionIndex.put(viewpagerpostion, newBean.getSubjectId());
                    positionIndex.put(viewpagerpostion, subjectPosition);
                    viewpagerpostion++;
                    subjectPosition++;
                    showSize++;
                    QuestionDetailNewTabFragment fragment1 = new QuestionDetailNewTabFragment(reference.get(), paperId, newBean.getSubjectId(), listener);
                    fragment1.setVipInfoListener(vipInfoListener);
                    showFragmentList.add(fragment1);
                    showFragBus.put(newBean.getSubjectId(), fragment1);
                    // A placeholder that holds only the subject id. It keeps getAnswer and the
                    // collect lookups working until the subject request below replaces it.
                    SubjectInfoBean bean = new SubjectInfoBean();
                    bean.setSubjectId(newBean.getSubjectId());
                    examPaperList.add(bean);
                    subjectBeanIndex.put(newBean.getSubjectId(), bean);
                }
            }
        }
        setPaperList(list);
        allFragmentList.clear();
        allFragmentList.addAll(showFragmentList);
        // The pager is filled only when there is more than one page. A paper with a single point
        // and no subjects shows nothing.
        if (showFragmentList.size() > 1) {
            view.setFragments(showFragmentList);
            view.setShowSize("0", false);
            view.setPaperSize("0", false);
        }

        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("subjectid", subjectIdList);
        // Fetches full details for the ids in paperIds. On success the placeholder beans are
        // replaced, so later collection flags come from the server.
        NetRequestHelper.questionGet(map, NetFunctionIdUtil.QUESTION_GET_SUBJECT, new IRequestListener() {
            @Override
            public void onSuccess(Object requestResult) {
                Gson gson = new Gson();
                JsonObject jsonObject = gson.fromJson(requestResult.toString(), JsonObject.class);
                examPaperList = gson.fromJson(jsonObject.get("subjectInfoList"), new TypeToken<List<SubjectInfoBean>>() {
                }.getType());
                List<String> sqllist = new ArrayList<>();
                StringBuilder builder = new StringBuilder();
                // The index is rebuilt only from the server list. A subject the server does not
                // return then has no entry, and collect and answer lookups on it find null.
                subjectBeanIndex.clear();
                for (SubjectInfoBean bean : examPaperList) {
                    sqllist.add(bean.toInsertSql());
                    builder.append("'");
                    builder.append(bean.getSubjectId());
                    builder.append("',");
                    subjectBeanIndex.put(bean.getSubjectId(), bean);
                }
                // Strips the trailing comma, so ids 7 and 9 give "'7','9'". The string is built
                // here but only the insert statements are used.
                if (builder.toString().endsWith(",")) {
                    builder.replace(builder.length() - 1, builder.length(), "");
                }

                try {
                    DataBaseService.getInstance().inOrUpSubjectInfo(sqllist);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(Object errorMsg) {
                view.Toast("加载失败");
            }
        });
        // Runs right after the request is sent, not after it returns, so the first answer card is
        // built from the placeholder beans.
        view.setAnswerCardData(getAnswer(), false);
        checkMode();
    }

    /**
     * Seeds the ordered answer-card map. Each point gets a header entry marked with paper id
     * "99999" and its name as the answer, and each subject gets an empty AnswerBean, so card order
     * follows the pager order.
     */
    public void setPaperList(List<ExamListBeanV2> list) {
        answerBeanBus.clear();
        for (ExamListBeanV2 examPointItem : list) {
            AnswerBean bean = new AnswerBean();
            bean.setPaperId("99999");
            bean.setAnswer(examPointItem.getPointName());
            answerBeanBus.put(examPointItem.getPointName(), bean);
            if (examPointItem.getSubjectList() == null) {
                continue;
            }
            for (ExamListBeanV2.SubjectListBean newBean : examPointItem.getSubjectList()) {
                answerBeanBus.put(newBean.getSubjectId(), new AnswerBean());
            }
        }
    }

    /**
     * Insertion order here defines the answer-card order. getAnswer replaces values but never adds
     * or reorders the seeded keys, as long as the answers come from this paper.
     */
    private final LinkedHashMap<String, AnswerBean> answerBeanBus = new LinkedHashMap<>();

    /**
     * The pager position is stored first, because the toolbar, collect and answer-card updates
     * below all read showPositon.
     */
    @Override
    public void onPageSelected(int position) {
        showPositon = position;
        Log.e("题库排查", "页面切换 position " + position);
        // A non-null number means a question page, shown as "n" of showSize. Header pages switch
        // to the tip toolbar instead.
        if (positionIndex.get(showPositon) != null) {
            view.setShowSize(String.valueOf(positionIndex.get(showPositon)), true);
            view.setPaperSize(String.valueOf(showSize), true);
            examMode();
        } else {
            tipMode();
        }
        if (subjectBeanIndex.get(subjectPositionIndex.get(showPositon)) == null) {
            view.showColl(false);
        } else {
            view.showColl(subjectBeanIndex.get(subjectPositionIndex.get(showPositon)).getIsColl() == 1);
        }
        view.setAnswerCardData(getAnswer(), false);
    }

    /**
     * Returns null in analysis mode or before initData, and an empty list when the database has no
     * saved answers. Otherwise it returns the whole card, headers included, with saved answers
     * merged in.
     */
    @Override
    public List<AnswerBean> getAnswer() {
        if (analysisMode) {
            return null;
        }
        if (examPaperList == null) {
            return null;
        }
        if (subjectBeanIndex == null) {
            return null;
        }
        // Builds the quoted id list the database query expects, for example "'7','9'" for ids 7
        // and 9.
        StringBuilder builder = new StringBuilder();
        for (SubjectInfoBean bean : examPaperList) {
            builder.append("'");
            builder.append(bean.getSubjectId());
            builder.append("',");
        }
        if (builder.toString().endsWith(",")) {
            builder.replace(builder.length() - 1, builder.length(), "");
        }

        List<AnswerBean> list = DataBaseService.getInstance().getMyAnswerByPaperid(paperId, builder.toString());
        List<AnswerBean> listBus = new ArrayList<>();
        if (list != null && list.size() > 0) {
            int sortId = 0;
            for (AnswerBean item : list) {
                // Throws if a saved answer's subject is missing from subjectBeanIndex, for example
                // one the subject request did not return.
                item.setColl(Objects.requireNonNull(subjectBeanIndex.get(item.getSubjectId())).getIsColl() != 0);
                answerBeanBus.put(item.getSubjectId(), item);
            }
            // Header entries keep sortId unset. For example header, A, B, header, C numbers A=1,
            // B=2, C=3.
            for (String key : answerBeanBus.keySet()) {
                AnswerBean bean = answerBeanBus.get(key);
                if (!"99999".equals(bean.getPaperId())) {
                    sortId++;
                    bean.setSortId(sortId);
                }
                listBus.add(bean);
            }
        }
        System.out.println(123123);
        return listBus;
    }

    /**
     * Toolbar for a question page: collect, pen, answer card, timer and analysis are shown.
     */
    private void examMode() {
        view.showCollectLl(true);
        view.showPenLl(true);
        view.showAnswercardLl(true);
        view.showAnswertimeLl(true);
        view.showDeletetLl(false);
        view.showShareLl(false);
        view.showNextLl(false);
        view.showAnalysisLl(true);
    }

    /**
     * Toolbar for a point description page: there is nothing to collect or annotate, so only the
     * answer card and timer remain.
     */
    private void tipMode() {
        view.showCollectLl(false);

        view.showPenLl(false);
        view.showAnswercardLl(true);
        view.showAnswertimeLl(true);
        view.showDeletetLl(false);
        view.showShareLl(false);
        view.showNextLl(false);
        view.showAnalysisLl(false);
    }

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
     * Toggles collection for the current page's subject. A null collId ends the call, a non-empty
     * collId removes the collection, and only an empty collId posts a new collection.
     */
    private void collQuestion() {

        SubjectInfoBean subjectInfoBean = subjectBeanIndex.get(subjectPositionIndex.get(showPositon));

        if (subjectInfoBean == null || subjectInfoBean.getCollId() == null) {
            return;
        }
        if (subjectInfoBean.getCollId() != null && subjectInfoBean.getCollId().length() > 0) {
            deleteColl();
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("subjectId", subjectInfoBean.getSubjectId());
        params.put("memberAnswer", "");
        params.put("examPaperId", paperId);
        // The body sends one JSON array holding a single object with an empty memberAnswer, and
        // the member id goes in both the body and the path.
        String info = JSON.toJSONString(params);
        Map<String, Object> bodyParamsrr = new HashMap<>();
        bodyParamsrr.put("memberid", ACacheDataUtil.getInstance().getMemberId());
        bodyParamsrr.put("data", "[" + info + "]");

        NetRequestHelper.questionPost(bodyParamsrr, NetFunctionIdUtil.QUESTION_COLL + "/" + ACacheDataUtil.getInstance().getMemberId(), new IRequestListener() {
            @Override
            public void onSuccess(Object requestResult) {
                view.Toast("收藏成功");
                // The flag is set before the response is parsed. The collId from the response is
                // needed later by deleteColl to remove the collection.
                subjectInfoBean.setIsColl(1);
                view.showColl(true);
                Gson gson = new Gson();
                JsonObject jsonObject = gson.fromJson(requestResult.toString(), JsonObject.class);
                List<CollResponseBean> list = gson.fromJson(jsonObject.get("collectionSubjectList"), new TypeToken<List<CollResponseBean>>() {
                }.getType());
                if (list != null && list.size() > 0) {
                    subjectInfoBean.setCollId(list.get(0).getCollectionId());
                }
                view.setAnswerCardData(getAnswer(), false);
            }

            @Override
            public void onFailed(Object errorMsg) {
                view.Toast("收藏失败");
                // Only the flag is reset on failure. The collect icon is not changed.
                subjectInfoBean.setIsColl(0);
            }
        });

    }


    /**
     * Removes the current subject's collection by its collId. It clears the flag and the id only
     * after the server succeeds, so a failed request leaves the state as it was.
     */
    private void deleteColl() {
        if (examPaperList == null || examPaperList.size() == 0) {
            return;
        }
        SubjectInfoBean subjectInfoBean = subjectBeanIndex.get(subjectPositionIndex.get(showPositon));
        String collId = subjectInfoBean.getCollId();
        Map<String, Object> bodyParamsrr = new HashMap<>();
        bodyParamsrr.put("memberid", ACacheDataUtil.getInstance().getMemberId());
        bodyParamsrr.put("collectionid", collId);
        NetRequestHelper.questionDelete(bodyParamsrr, NetFunctionIdUtil.QUESTION_COLL + "/" + ACacheDataUtil.getInstance().getMemberId() + "/" + collId, new IRequestListener() {
            @Override
            public void onSuccess(Object requestResult) {
                view.Toast("取消收藏成功");
                view.showColl(false);
                subjectInfoBean.setIsColl(0);
                subjectInfoBean.setCollId("");
                view.setAnswerCardData(getAnswer(), false);
            }

            @Override
            public void onFailed(Object errorMsg) {
                view.Toast("取消收藏失败");
            }
        });
    }

    /**
     * Formats seconds as hours, minutes and seconds joined by colons, leaving out any zero part.
     * For example 3725 gives hour 1, rest 125, minute 2, second 5, which prints "1:2:5".
     */
    public static String secToTime(int time) {
        int hour = time / 3600;
        int rest = time - hour * 3600;
        int minute = rest / 60;
        int second = rest - minute * 60;
        StringBuilder builder = new StringBuilder();
        if (hour > 0) {
            builder.append(hour);
            builder.append(":");
        }
        if (minute > 0) {
            builder.append(minute);
            builder.append(":");
        }
        if (second > 0) {
            builder.append(second);
        }
        return builder.toString();
    }

    /**
     * Pager position of the page currently shown. It starts at 0, which is the first point's
     * description page.
     */
    private int showPositon = 0;
    /**
     * Set by showAnalysis and never cleared here. While true, getAnswer returns null, the pages
     * limit exam mode, and cleanData deletes the saved answers.
     */
    private boolean analysisMode = false;
    private boolean isVipVideo = false;
    private boolean isVipTxt = false;
    private String vipId = "";

    /***
     * tab 初始化 传递题库所有id
     */

    private void getExamDetailByIdNew(String examId, String subjectList) {
        DialogMaker.showProgressDialog(reference.get(), "正在加载试卷...",
                false);
        // The request runs on a new thread and is delivered on the main thread. The progress
        // dialog is closed on both success and error.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP).getExamNew_1(examId).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseHttpResult<ExamNewBean>>() {
            @Override
            public void onSubscribe(Subscription s) {
                // Only one item is requested, matching the single response of this call.
                s.request(1);
            }

            @Override
            public void onNext(BaseHttpResult<ExamNewBean> netResp) {
                DialogMaker.dismissProgressDialog();
                if (netResp.isSuccess()) {
                    List<ExamListBeanV2> newList = netResp.getData().getPointList();
                    // The VIP id is stored before the posted initData runs. The cast requires the
                    // context to be an Activity; initData is given the ids from paperIds and this
                    // VIP id.
                    vipId = netResp.getData().getVipId();
                    ((Activity) reference.get()).runOnUiThread(() -> initData(newList, subjectList, vipId));

                }
            }

            @Override
            public void onError(Throwable e) {
                DialogMaker.dismissProgressDialog();
                view.Toast("加载失败");
            }

            @Override
            public void onComplete() {

            }
        });

    }
}
