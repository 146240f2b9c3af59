/*
 * Drives a question screen for the subjects a user has noted. onStart requests the note list for
 * paperId and labelType. A successful reply builds one QuestionDetailFragment per subject through
 * initData, then fetches and stores full subject data through requestData. The current page
 * position (showPositon) is looked up through subjectPositionIndex and then subjectBeanIndex to
 * find the subject that collect, uncollect, note entry and collect-state lookups act on. Every
 * network call subscribes on a new thread, delivers on the main thread and requests a single item.
 * Two listener objects let the fragments read VIP state and pass actions on to the view.
 */
package com.galtelor.onlinecourse.question.version_2.presenter.impl;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.baidu.mobstat.StatService;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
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
import com.galtelor.onlinecourse.question.version_1.fragment.model.AnswerBean;
import com.galtelor.onlinecourse.question.version_2.fragment.QuestionDetailFragment;
import com.galtelor.onlinecourse.question.version_2.model.SubjectCollInfoBean;
import com.galtelor.onlinecourse.request_bean.OnAddNoteReq;
import com.galtelor.onlinecourse.result.GetSubjectBean;
import com.galtelor.onlinecourse.result.SubjectNoteListBean;
import com.galtelor.onlinecourse.result.SubjectUserBean;
import com.galtelor.onlinecourse.vip.NewVipCenterActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * Most state is filled by initData after the first network reply. Until then the index maps are
 * empty, and the per-page actions find no subject and return early.
 */
public class NoteQuestionPresenter implements IQuestionDetailPresenter {

    private String paperIds = "";
    /**
     * Key for the note-list request and the stored-answer queries and deletes; it is also given to
     * every fragment.
     */
    private String paperId = "";
    private String labelType = "";
    /**
     * Starts as the constructor value and is replaced by the first noted subject's catelogId1 when
     * the note list arrives; the subject fetch, collect calls and the note and VIP screens use it.
     */
    private String catlogid1 = "";
    /**
     * Rebuilt by initData with one SubjectInfoBean per subject that holds only the subject id;
     * while it is null, getAnswer returns null.
     */
    private List<SubjectInfoBean> examPaperList;
    private final ArrayList<Fragment> showFragmentList = new ArrayList<>();
    private final ArrayList<Fragment> allFragmentList = new ArrayList<>();
    /**
     * Maps each subject id to its page fragment.
     */
    private final HashMap<String, Fragment> showFragBus = new HashMap<>();
    /**
     * Read lazily by vipInfoListener, so fragments see the values the note-list reply writes after
     * they were created.
     */
    private boolean isVip = false;
    private boolean isVipVideo = false;
    private String vipId = "";
    /**
     * Set only by showAnalysis and never cleared here; when true, getAnswer returns null,
     * homeLimitmode reports true and cleanData deletes stored answers.
     */
    private boolean analysisMode = false;
    /**
     * Maps a 0-based page position to the subject id on that page.
     */
    private final LinkedHashMap<Integer, String> subjectPositionIndex = new LinkedHashMap<>();
    private final LinkedHashMap<String, SubjectInfoBean> subjectBeanIndex = new LinkedHashMap<>();
    /**
     * Maps a 0-based page position to its 1-based display number, so page 0 shows as 1.
     */
    private final LinkedHashMap<Integer, Integer> positionIndex = new LinkedHashMap<>();
    /**
     * Counts the subjects added by initData and is shown as the total in onPageSelected.
     */
    private int showSize = 0;
    /**
     * Given to each fragment; it forwards navigation, collect, note-count and feedback events to
     * the view, and limitExamMode always answers false.
     */
    private final QuestionDetailFragment.iStateListener listener = new QuestionDetailFragment.iStateListener() {

        @Override
        public boolean limitExamMode() {
            return false;
        }

        @Override
        public boolean homeLimitmode() {
            return analysisMode;
        }

        @Override
        public void scrollToNext() {
            view.scrollToNext();
        }

        @Override
        public void showColl(boolean isShow) {
            view.showColl(isShow);
        }

        @Override
        public void setNoteSize(SubjectInfoBeanV2 subjectInfoBeanV2) {
            view.setNoteSize(subjectInfoBeanV2);
        }

        @Override
        public void feedBackAction() {
            view.showFeedBackLL();
        }

        // Right or wrong results are ignored on this screen.
        @Override
        public void checkRight(boolean isRight) {
        }

    };
    /**
     * Each method reads the presenter fields at call time instead of copying them.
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
            return isVipVideo;
        }

        @Override
        public void vipBuyAction() {
            // Opens the VIP center with the current catlogid1, using whatever context the weak
            // reference still holds.
            NewVipCenterActivity.questionStart(reference.get(), catlogid1);
        }
    };
    /**
     * Insertion-ordered map from subject id, or point name for title rows, to answer-card entries;
     * setPaperList and getAnswer fill it, and its order decides the card order and sort numbers.
     */
    private final LinkedHashMap<String, AnswerBean> answerBeanBus = new LinkedHashMap<>();
    /**
     * Current 0-based page, set by onPageSelected and starting at 0.
     */
    private int showPositon = 0;
    /**
     * Held weakly so the presenter does not keep the context alive on its own; getExamDetailByNOTE
     * casts it to Activity, so an Activity must be passed.
     */
    private WeakReference<Context> reference;

    private IQuestionDetailView view;


    /**
     * Records a statistics event and reads isVipVideo from the view once; no loading happens until
     * onStart.
     */
    public NoteQuestionPresenter(Context context, IQuestionDetailView iQuestionDetailView, String labelType, String catlogid1) {
        this.reference = new WeakReference<>(context);
        StatService.onEvent(context, "QuestionBank", "开始答题");
        view = iQuestionDetailView;
        this.isVipVideo = iQuestionDetailView.isVipVideo();
        this.labelType = labelType;
        this.catlogid1 = catlogid1;
    }

    /**
     * First of two chained requests: the note list gives the subject ids and VIP data, and the ids
     * are then passed to requestData.
     */
    private void getExamDetailByNOTE(String paperId, String labelType) {
        APIManager.getInstance().
                getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP)
                .onSubjectNoteList(paperId, labelType)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<SubjectNoteListBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Only one item is requested, so each subscriber handles a single
                        // response. Errors dismiss the progress dialog and show a message.
                        s.request(1L);
                    }

                    @Override
                    public void onNext(BaseHttpResult<SubjectNoteListBean> examPaperBeanBaseHttpResult) {
                        // The dialog is dismissed on every reply; an unsuccessful result shows
                        // nothing more.
                        DialogMaker.dismissProgressDialog();
                        if (examPaperBeanBaseHttpResult.isSuccess()) {
                            // Assumes getData() is non-null whenever isSuccess() is true.
                            List<SubjectInfoBeanV2> examPaperList = examPaperBeanBaseHttpResult.getData().getSubjectInfoList();
                            if (examPaperList != null && examPaperList.size() > 0) {
                                SubjectInfoBeanV2 subjectInfoBeanV2 = examPaperList.get(0);
                                // Updated before requestData runs, so the subject fetch uses the
                                // catalogue of the first noted subject.
                                catlogid1 = subjectInfoBeanV2.getCatelogId1();
                            }
                            vipId = examPaperBeanBaseHttpResult.getData().getVipId();
                            // Only the exact string "1" counts as VIP. Because onNext already runs
                            // on the main thread, runOnUiThread runs initData at once, so the
                            // pages exist before requestData is sent.
                            isVip = "1".equals(examPaperBeanBaseHttpResult.getData().getIsVip());

                            ((Activity) reference.get()).runOnUiThread(() -> initData(examPaperList, paperIds, vipId));

                            // Joins the ids with a comma after each one, so ["a","b"] gives
                            // "a,b,", with the trailing comma included. If the success result
                            // carries a null list, no subjects are requested.
                            if (examPaperList != null) {
                                String subjectIds = "";
                                for (SubjectInfoBeanV2 subjectInfoBeanV2 : examPaperList) {
                                    subjectIds = subjectIds + subjectInfoBeanV2.getSubjectId() + ",";
                                }
                                // Sent even when the list is empty, with an empty id string.
                                requestData(subjectIds);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // There is no retry; the user only sees the failure message.
                        DialogMaker.dismissProgressDialog();
                        view.Toast("加载失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 题目储存到本地
     *
     * @param subjectIds
     */
    private void requestData(String subjectIds) {
        // Each returned subject becomes an insert statement through toInsertSql, and all of them
        // are written in one batch call; request errors are ignored.
        APIManager.getInstance().
                getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP)
                .onGetSubject(catlogid1, subjectIds)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<GetSubjectBean>>() {

                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1L);
                    }

                    @Override
                    public void onNext(BaseHttpResult<GetSubjectBean> getSubjectBeanBaseHttpResult) {
                        DialogMaker.dismissProgressDialog();
                        if (getSubjectBeanBaseHttpResult.isSuccess()) {
                            // Assumes a non-null subject list on success; a null list would throw
                            // in the loop.
                            List<SubjectInfoBeanV2> subjectInfoList = getSubjectBeanBaseHttpResult.getData().getSubjectInfoList();
                            List<String> insertList = new ArrayList<>();
                            StringBuilder whereIn = new StringBuilder();
                            for (SubjectInfoBeanV2 subjectInfoBeanV2 : subjectInfoList) {
                                insertList.add(subjectInfoBeanV2.toInsertSql());
                                whereIn.append(toSqlLiteral(subjectInfoBeanV2.getSubjectId()));
                                whereIn.append(",");
                            }
                            if (whereIn.toString().endsWith(",")) {
                                whereIn.replace(whereIn.length() - 1, whereIn.length(), "");
                            }
                            // A failed write is printed and swallowed, and no message reaches the
                            // view.
                            try {
                                DataBaseService.getInstance().inOrUpSubjectInfoV2(insertList);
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
        // The toolbar switches to exam mode at once, before the note list arrives.
        getExamDetailByNOTE(paperId, labelType);
        examMode();
    }

    @Override
    public void onResumeAction() {

    }

    @Override
    public void reciteAction() {

    }

    @Override
    public void setWrongData(ExamAnswerResultBean bean) {

    }

    @Override
    public boolean backAction() {
        return true;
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
    public boolean needCache() {
        return true;
    }

    @Override
    public void showAll() {

    }

    /**
     * With five subjects, selecting position 2 shows "3" and total "5". Unknown positions skip the
     * counters, but the toolbar, collect state and answer card are still refreshed for the new
     * page.
     */
    @Override
    public void onPageSelected(int position) {
        showPositon = position;

        if (positionIndex.get(showPositon) != null) {
            view.setShowSize(String.valueOf(positionIndex.get(showPositon)), true);
            view.setPaperSize(String.valueOf(showSize), true);
        }
        examMode();
        getCollInfo();
        view.setAnswerCardData(getAnswer(), false);
    }

    @Override
    public void uploadAction() {

    }

    @Override
    public void showAnalysis() {
        // Only sets the flag; initData already puts every fragment in analysis mode.
        this.analysisMode = true;
    }

    @Override
    public void discussAction(String content) {

    }

    @Override
    public void deleteAction() {

    }

    @Override
    public void answerTimeAction() {

    }

    @Override
    public void moreAction() {

    }

    /**
     * Reads stored answers for paperId limited to the current subjects, merges them into
     * answerBeanBus and numbers them for the answer card.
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

        // Builds a quoted SQL list, so ids a and o'b give 'a','o''b'. With no subjects the list
        // stays empty and is still passed to the query.
        StringBuilder whereIn = new StringBuilder();
        for (SubjectInfoBean subjectInfoBean : examPaperList) {
            whereIn.append(toSqlLiteral(subjectInfoBean.getSubjectId()));
            whereIn.append(",");
        }
        if (whereIn.toString().endsWith(",")) {
            whereIn.replace(whereIn.length() - 1, whereIn.length(), "");
        }

        List<AnswerBean> myAnswerByPaperid = DataBaseService.getInstance().getMyAnswerByPaperid(paperId, whereIn.toString());
        List<AnswerBean> answerBeans = new ArrayList<>();
        int num = 0;
        // When the database returns no answers, the result is an empty list even if setPaperList
        // has filled answerBeanBus.
        if (myAnswerByPaperid != null && myAnswerByPaperid.size() > 0) {
            for (AnswerBean answerBean : myAnswerByPaperid) {
                // Throws NullPointerException if a stored answer's subject id is not among the
                // loaded subjects.
                int isColl = Objects.requireNonNull(subjectBeanIndex.get(answerBean.getSubjectId())).getIsColl();
                boolean isCollInt = false;
                // Any non-zero isColl counts as collected.
                if (isColl != 0) {
                    isCollInt = true;
                }
                answerBean.setColl(isCollInt);
                // Putting a key that already exists replaces the value but keeps its place in the
                // LinkedHashMap order, so setPaperList placeholders keep their positions.
                answerBeanBus.put(answerBean.getSubjectId(), answerBean);
            }
            // Title rows (paperId "99999", made by setPaperList) stay in the list unnumbered;
            // [title, s1, s2, title, s3] gives s1=1, s2=2, s3=3.
            Set<String> strings = answerBeanBus.keySet();
            for (String s : strings) {
                AnswerBean answerBean = answerBeanBus.get(s);
                if (!"99999".equals(answerBean.getPaperId())) {
                    num++;
                    answerBean.setSortId(num);
                }
                answerBeans.add(answerBean);
            }
        }
        System.out.println(123123);
        return answerBeans;
    }

    @Override
    public String getExamPaperId() {
        return paperId;
    }

    @Override
    public void saveData() {

    }

    @Override
    public void collAction() {
        // Acts as a toggle: collQuestion hands off to deleteColl when the subject already has a
        // collect id.
        collQuestion();
    }

    @Override
    public void enterNoteAction() {
        // Does nothing if the current page has no subject, such as before the notes have loaded.
        SubjectInfoBean subjectInfoBean = subjectBeanIndex.get(subjectPositionIndex.get(showPositon));
        if (subjectInfoBean == null) return;
        StudentNoteActivity.start(reference.get(), catlogid1, subjectInfoBean.getSubjectId());
    }

    /**
     * Called once from initData, after the fragments exist; it also shows the analysis icon and
     * stops time recording.
     */
    private void checkMode() {
        for (Fragment fragment : showFragmentList) {
            if (fragment instanceof QuestionDetailFragment) {
                ((QuestionDetailFragment) fragment).changeAnalysisMode(true);
            }
        }
        view.showAnalysisModeIcon(true);
        view.setTimeRecordStatus(false);
    }

    @Override
    public void cleanData() {
        // Stored answers are deleted only in analysis mode; delete failures are printed and
        // swallowed.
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
        // Falls back to position 1, the second page, when the current position has no subject, and
        // returns null when neither has one, for example before initData.
        if (subjectBeanIndex.get(subjectPositionIndex.get(showPositon)) == null) {
            return subjectBeanIndex.get(subjectPositionIndex.get(1));
        } else {
            return subjectBeanIndex.get(subjectPositionIndex.get(showPositon));
        }
    }

    @Override
    public void onConfigurationChanged(boolean isLand) {
        // Forwards the orientation to every page fragment.
        for (Fragment fragment : showFragmentList) {
            if (fragment instanceof QuestionDetailFragment) {
                ((QuestionDetailFragment) fragment).changeland(isLand);
            }
        }
    }

    @Override
    public void setCourseInfo(String course, String bookId) {

    }

    /**
     * For subjects A, B and C it builds subjectPositionIndex {0:A, 1:B, 2:C} and positionIndex
     * {0:1, 1:2, 2:3}, and adds three analysis-mode fragments.
     */
    private void initData(List<SubjectInfoBeanV2> examPaperList, String paperIds, String vipId) {
        this.examPaperList = new ArrayList<>();
        subjectPositionIndex.clear();
        subjectBeanIndex.clear();
        // A null or empty list adds no pages and the view gets no fragments, but the answer card
        // and checkMode still run.
        if (examPaperList != null && examPaperList.size() > 0) {
            int sortPosition = 0;
            int positionInt = 1;
            for (SubjectInfoBeanV2 subjectInfoBeanV2 : examPaperList) {
                subjectPositionIndex.put(sortPosition, subjectInfoBeanV2.getSubjectId());
                positionIndex.put(sortPosition, positionInt);
                sortPosition++;
                positionInt++;
                showSize++;
                // Each fragment gets the presenter's paperId but its own subject's catelogId1.
                QuestionDetailFragment questionDetailFragment = new QuestionDetailFragment(reference.get(), paperId, subjectInfoBeanV2.getCatelogId1(), subjectInfoBeanV2.getSubjectId(), listener);
                questionDetailFragment.setVipInfoListener(vipInfoListener);
                //总解析
                questionDetailFragment.changeAnalysisMode(true);
                showFragmentList.add(questionDetailFragment);
                showFragBus.put(subjectInfoBeanV2.getSubjectId(), questionDetailFragment);
                SubjectInfoBean subjectInfoBean = new SubjectInfoBean();
                subjectInfoBean.setSubjectId(subjectInfoBeanV2.getSubjectId());
                // Collect fields start unset and are filled later by getCollInfo and the collect
                // actions.
                this.examPaperList.add(subjectInfoBean);
                subjectBeanIndex.put(subjectInfoBeanV2.getSubjectId(), subjectInfoBean);
            }
        }

        allFragmentList.clear();
        allFragmentList.addAll(showFragmentList);
        if (showFragmentList.size() > 0) {
            view.setFragments(showFragmentList);
            // Counters start at "0" with the flag false; onPageSelected later sets the real values
            // with the flag true.
            view.setShowSize("0", false);

            view.setPaperSize("0", false);

            // The cast holds because initData itself created every entry as a
            // QuestionDetailFragment; only the first page gets setNote here.
            QuestionDetailFragment fragment = (QuestionDetailFragment) showFragmentList.get(0);
            fragment.setNote();
        }

        // Runs after the indexes are filled, because getAnswer reads examPaperList and
        // subjectBeanIndex.
        view.setAnswerCardData(getAnswer(), false);

        checkMode();

        // The collect state of page 0 is fetched 500 ms later, without holding the UI thread.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                getCollInfo();
            }
        }, 500);

    }

    /**
     * Rebuilds answerBeanBus. Each point adds a title row keyed by its name, with paperId "99999"
     * and the point name as its answer text, followed by an empty placeholder for each of its
     * subject ids. getSubjectList must be non-null.
     */
    public void setPaperList(List<ExamListBeanV2> examListBeans) {
        answerBeanBus.clear();
        for (ExamListBeanV2 examListBean : examListBeans) {
            AnswerBean answerBeanTitle = new AnswerBean();
            answerBeanTitle.setPaperId("99999");
            answerBeanTitle.setAnswer(examListBean.getPointName());
            answerBeanBus.put(examListBean.getPointName(), answerBeanTitle);

            List<ExamListBeanV2.SubjectListBean> subjectListBeans = examListBean.getSubjectList();
            for (ExamListBeanV2.SubjectListBean subjectListBean : subjectListBeans) {
                AnswerBean answerBean = new AnswerBean();
                answerBeanBus.put(subjectListBean.getSubjectId(), answerBean);
            }
        }
    }

    /**
     * Shows collect, pen and more, and hides the answer card, timer, delete, share, analysis and
     * submit controls.
     */
    private void examMode() {
        view.showCollectLl(true);
        view.showPenLl(true);
        view.showAnswercardLl(false);
        view.showAnswertimeLl(false);
        view.showDeletetLl(false);
        view.showMoreLl(true);
        view.showShareLl(false);
        view.showAnalysisLl(false);
        view.showAnswerSubmitBtn(false);
    }

    /**
     * Hides collect and pen and shows only the answer-card control among these.
     */
    private void tipMode() {
        view.showCollectLl(false);
        view.showPenLl(false);
        view.showAnswercardLl(true);
        view.showAnswertimeLl(false);
        view.showDeletetLl(false);
        view.showShareLl(false);
        view.showNextLl(false);
        view.showAnalysisLl(false);
        view.showNoteLl(false);
        view.showAnswerSubmitBtn(false);
    }

    /**
     * Shows collect, pen, answer card, more and next.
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
     * Next and share follow analysisMode; every other listed control is hidden.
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
     * Adds a collect for the current page's subject, or removes it when a non-empty collId is
     * already known.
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
        Map<String, String> map = new HashMap<>();
        map.put("subjectId", subjectInfoBean.getSubjectId());
        String string = "[" + JSON.toJSONString(map) + "]";

        Map<String, Object> map1 = new HashMap<>();
        map1.put("catelogid1", catlogid1);
        map1.put("labelType", 3);
        map1.put("data", string);

        OnAddNoteReq onAddNoteReq = new OnAddNoteReq();
        // Label type 3 is the same value deleteColl sends when removing the collect.
        onAddNoteReq.setLabelType(3);


        OnAddNoteReq.DataDTO dataBean = new OnAddNoteReq.DataDTO();
        // The collect is sent as a single entry with an empty note for this subject.
        dataBean.setNote("");
        dataBean.setSubjectId(subjectInfoBean.getSubjectId());

        List<OnAddNoteReq.DataDTO> list = new ArrayList<>();
        list.add(dataBean);

        onAddNoteReq.setData(list);


        APIManager.getInstance().
                getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP)
                .addNote(catlogid1, onAddNoteReq)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult>() {

                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1L);
                    }

                    @Override
                    public void onNext(BaseHttpResult baseHttpResult) {
                        // After success, getCollInfo fetches the new collId; collId is only set
                        // there, and without it the next tap would add again instead of removing.
                        if (baseHttpResult.isSuccess()) {
                            view.Toast("收藏成功");
                            subjectInfoBean.setIsColl(1);
                            view.showColl(true);
                            view.setAnswerCardData(getAnswer(), false);
                            getCollInfo();
                        } else {
                            view.Toast("收藏失败");
                            // A rejected request resets the local flag; network errors are silent.
                            subjectInfoBean.setIsColl(0);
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
     * 取消收藏
     */
    private void deleteColl() {
        // Removes the collect by subject id, with label and delete types "3" and catlogid1, and
        // returns early when no subjects are loaded or the page has none.
        if (examPaperList == null || examPaperList.size() == 0) {
            return;
        }

        SubjectInfoBean subjectInfoBean = subjectBeanIndex.get(subjectPositionIndex.get(showPositon));
        if (subjectInfoBean == null) {
            return;
        }
        String ids = subjectInfoBean.getCollId();

        Map<String, String> map = new HashMap<>();
        map.put("deletetype", "1");
        map.put("labeltype", "3");
        map.put("catelogid1", catlogid1);
        map.put("noteid", ids);

        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP).
                onDeleteNote("3", "3", catlogid1, subjectInfoBean.getSubjectId())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1L);
                    }

                    @Override
                    public void onNext(BaseHttpResult baseHttpResult) {
                        // Clearing collId makes the next collAction add a collect again.
                        if (baseHttpResult.isSuccess()) {
                            view.Toast("取消收藏成功");
                            view.showColl(false);
                            subjectInfoBean.setIsColl(0);
                            subjectInfoBean.setCollId("");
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
     * Asks the server for the user's state on the current subject. The reply updates the bean
     * captured when the request was sent, even if the page has changed since.
     */
    private void getCollInfo() {
        SubjectInfoBean subjectInfoBean = subjectBeanIndex.get(subjectPositionIndex.get(showPositon));
        if (subjectInfoBean == null) {
            return;
        }
        APIManager.getInstance().
                getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP)
                .onSubjectUser(catlogid1, subjectInfoBean.getSubjectId())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<SubjectUserBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1L);
                    }

                    @Override
                    public void onNext(BaseHttpResult<SubjectUserBean> subjectUserBeanBaseHttpResult) {
                        DialogMaker.dismissProgressDialog();
                        if (subjectUserBeanBaseHttpResult.isSuccess()) {
                            // Assumes a non-null list; an empty list leaves the bean and icon
                            // unchanged.
                            List<SubjectCollInfoBean> subjectInfoBeans = subjectUserBeanBaseHttpResult.getData().getSubjectInfoList();
                            if (subjectInfoBeans.size() > 0) {
                                SubjectCollInfoBean collInfoBean = subjectInfoBeans.get(0);
                                subjectInfoBean.setCollId(subjectInfoBeans.get(0).getCollId());
                                // Only the string "1" shows the collected icon; a null isColl
                                // would throw.
                                if (collInfoBean.getIsColl().equals("1")) {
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
     * Wraps the value in single quotes and doubles any embedded quotes, so o'b becomes 'o''b'. A
     * null value becomes 'null' through String.valueOf.
     */
    private static String toSqlLiteral(String value) {
        return "'" + String.valueOf(value).replace("'", "''") + "'";
    }

    /**
     * Splits seconds into h:m:s with no zero padding and drops zero parts together with their
     * colon: 3725 gives "1:2:5", 3605 gives "1:5", and 0 gives an empty string.
     */
    public static String secToTime(int seconds) {
        int hour = seconds / 3600;
        int temp = seconds - hour * 3600;
        int minute = temp / 60;
        int second = temp - minute * 60;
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
