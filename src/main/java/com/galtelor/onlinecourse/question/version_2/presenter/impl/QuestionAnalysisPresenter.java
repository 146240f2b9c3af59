/*
 * Replays a finished exam paper on an analysis screen. It fetches the exam report, stores the
 * user's answers and the subject details in the local database, and builds pages: one describe
 * page per knowledge point, each followed by one detail page per shown subject. Control runs from
 * onStart to getExamReport, whose success path calls insertAnswer, initData2, getVipId and
 * requestData. initData2 fills the position and subject-id maps that page selection, the answer
 * card and the collect toggle use to find the current subject. setPaperId and setPaperIds must be
 * called before onStart, because the report request reads both.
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
import com.galtelor.onlinecourse.question.model.bean.ExamReportBean;
import com.galtelor.onlinecourse.question.model.bean.SubjectInfoBean;
import com.galtelor.onlinecourse.question.model.bean.SubjectInfoBeanV2;
import com.galtelor.onlinecourse.question.presenter.IQuestionDetailPresenter;
import com.galtelor.onlinecourse.question.version_1.activity.IQuestionDetailView;
import com.galtelor.onlinecourse.question.version_1.fragment.QuestionDescribeFragment;
import com.galtelor.onlinecourse.question.version_1.fragment.model.AnswerBean;
import com.galtelor.onlinecourse.question.version_1.fragment.newtype.QuestionDetailNewTabFragment;
import com.galtelor.onlinecourse.question.version_2.fragment.QuestionDetailFragment;
import com.galtelor.onlinecourse.question.version_2.model.SubjectCollInfoBean;
import com.galtelor.onlinecourse.request_bean.OnAddNoteReq;
import com.galtelor.onlinecourse.result.ExamNewBean;
import com.galtelor.onlinecourse.result.GetSubjectBean;
import com.galtelor.onlinecourse.result.SubjectUserBean;
import com.galtelor.onlinecourse.util.LogUtil;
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

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class QuestionAnalysisPresenter implements IQuestionDetailPresenter {
    /**
     * Holds the subjects that got a page, in page order. getAnswer builds its database query from
     * these ids, and deleteColl returns early while the list is empty.
     */
    private List<SubjectInfoBean> examPaperList = new ArrayList<>();
    /**
     * Comma-joined ids set through setPaperIds. onStart passes them to the report request as its
     * subject-id argument.
     */
    private String paperIds = "";
    private String paperId = "";
    private boolean isFromSearch;
    /**
     * Held weakly so this presenter does not keep the screen's context alive. Every use calls
     * get() at that moment.
     */
    private WeakReference<Context> reference;
    /**
     * Pages handed to the view. A fragment's index in this list is the page position that the
     * position maps below are keyed by.
     */
    private ArrayList<Fragment> showFragmentList = new ArrayList<>();
    /**
     * Maps a subject id to its detail fragment so setWrongData can pick pages by id. It also looks
     * up the key "answercard".
     */
    private HashMap<String, Fragment> showFragBus = new HashMap<>();
    /**
     * Starts false. setIsVip overwrites it, and so does a successful getVipId response, whichever
     * comes last.
     */
    private boolean isVip = false;
    private IQuestionDetailView view;
    private String courseId = "";
    private String courseTYpe = "";
    /**
     * Set from the server's flag, where "1" means true. vipInfoListener hands it to each detail
     * fragment.
     */
    private boolean shelterVideo = false;
    private boolean isVipTxt = false;
    private String vipId = "";
    /**
     * Set to true here and never reassigned in this class, so cleanData always deletes the cached
     * answers.
     */
    private boolean analysisMode = true;
    /**
     * Read once from the view in the constructor. When true every subject gets a page; when false
     * only subjects whose right rate is not "1" get one.
     */
    private boolean AllAnalysisMode = false;
    private String catlogid1 = "";
    private boolean limitExamMode = false;
    /**
     * Passed to every QuestionDetailFragment. It forwards the fragment's events to the view and
     * answers mode queries from limitExamMode. Because the flag is read on each call, a later
     * setLimitExamMode takes effect at once.
     */
    private final QuestionDetailFragment.iStateListener listener = new QuestionDetailFragment.iStateListener() {
        // Returns the same flag as limitExamMode below, so both queries always agree.
        @Override
        public boolean homeLimitmode() {

            return limitExamMode;
        }

        @Override
        public boolean limitExamMode() {
            return limitExamMode;
        }

        @Override
        public void scrollToNext() {
            view.scrollToNext();
        }

        @Override
        public void showColl(boolean isCollect) {
            view.showColl(isCollect);
        }

        @Override
        public void setNoteSize(SubjectInfoBeanV2 subjectInfoBean) {
            view.setNoteSize(subjectInfoBean);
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
     * Maps a page position to the point name on describe pages and to the subject id on detail
     * pages. Looking the value up in subjectBeanIndex gives the page's subject, or null on a
     * describe page.
     */
    private LinkedHashMap<Integer, String> subjectPositionIndex = new LinkedHashMap<>();
    /**
     * Every subject in the report, including those without a page, keyed by subject id. getAnswer
     * reads sort id, right rate and collect flag from here.
     */
    private LinkedHashMap<String, SubjectInfoBean> subjectBeanIndex = new LinkedHashMap<>();
    /**
     * Maps a page position to the subject's 1-based ordinal among shown subjects, or to null on
     * describe pages. onPageSelected uses the null to tell the two kinds of page apart.
     */
    private LinkedHashMap<Integer, Integer> positionIndex = new LinkedHashMap<>();
    /**
     * The subjects that got a detail page. getAnswer keeps only answer-card entries whose subject
     * id is present here.
     */
    private LinkedHashMap<String, SubjectInfoBean> showSubBeanBus = new LinkedHashMap<>();
    /**
     * Counts detail pages as initData2 adds them. It is shown as the denominator, as in "3" of
     * showSize.
     */
    private int showSize = 0;
    /**
     * Gives detail fragments the VIP state fetched by getVipId. The state is read live, so pages
     * built before that response see the updated values later.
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
    /**
     * Answer-card entries keyed by point name or subject id, seeded by setPaperList2. Because it
     * is a LinkedHashMap, putting an existing key in getAnswer keeps that key's original place.
     * The card therefore stays in point-then-subject order.
     */
    private LinkedHashMap<String, AnswerBean> answerBeanBus = new LinkedHashMap<>();
    /**
     * Index of the page currently shown. It is updated by onPageSelected and is the key every
     * current-subject lookup starts from.
     */
    private int showPositon = 0;

    /**
     * Reads isVipTxt and the all-analysis flag from the view once here, so later changes in the
     * view are not picked up. It also records a StatService event on creation.
     */
    public QuestionAnalysisPresenter(Context context, IQuestionDetailView view, boolean isLimit, String catlogid) {
        reference = new WeakReference<>(context);
        StatService.onEvent(context, "QuestionBank", "开始答题");
        this.view = view;
        isVipTxt = view.isVipTxt();
        AllAnalysisMode = view.showAllAnalysis();
        limitExamMode = isLimit;
        catlogid1 = catlogid;
    }

    /**
     * Fetches exam info for the paper and, on success, stores the VIP id and the "1"-coded isVip
     * and shelterVideo flags. vipInfoListener serves these values to the fragments. Failures leave
     * the previous values in place.
     */
    private void getVipId(String paperId) {

        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP).getExamNew_2(catlogid1, paperId, params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<ExamNewBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Asks for a single item, since each call yields one response.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<ExamNewBean> bean) {
                        DialogMaker.dismissProgressDialog();
                        if (bean.isSuccess()) {
                            vipId = bean.getData().getVipId();
                            isVip = "1".equals(bean.getData().getIsVip());
                            shelterVideo = "1".equals(bean.getData().getShelterVideo());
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
     * Loads the exam report for the paper. On success the order matters: insertAnswer must run
     * before initData2, because initData2 ends by calling getAnswer, which reads those rows back
     * from the database. A response that is not a success only dismisses the progress dialog, and
     * a network error also shows a toast.
     */
    private void getExamReport(String paperid, String subjectIds) {
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP).onExamReport(catlogid1, paperid, subjectIds)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<ExamReportBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<ExamReportBean> bean) {
                        DialogMaker.dismissProgressDialog();
                        if (bean.isSuccess()) {
                            ExamReportBean examReportBean = bean.getData();
                            insertAnswer(examReportBean);
                            initData2(examReportBean);

                            getVipId(paperId);
                            List<String> allSubject = new ArrayList<>();


                            // Joins every subject id in the report with a trailing comma, for
                            // example "a,b,". The string is sent to requestData as it stands.
                            String idsAll = "";
                            for (ExamReportBean.PointListBean pointListBean : examReportBean.getPointList()) {
                                for (ExamReportBean.PointListBean.SubjectListBean subjectListBean : pointListBean.getSubjectList()) {
                                    idsAll = idsAll + subjectListBean.getSubjectId() + ",";
                                }
                            }
                            requestData(idsAll);

                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        DialogMaker.dismissProgressDialog();
                        view.Toast("加载失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Downloads full details for the given subject ids and upserts them into the local table
     * through their insert SQL. A database failure is only printed, and network errors are
     * dropped, so the screen keeps what it already shows.
     */
    private void requestData(String searchIds) {
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP).onGetSubject(catlogid1, searchIds)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<GetSubjectBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<GetSubjectBean> bean) {
                        DialogMaker.dismissProgressDialog();
                        if (bean.isSuccess()) {
                            List<SubjectInfoBeanV2> subjectInfoBeanV2s = bean.getData().getSubjectInfoList();
                            List<String> subjectInfos = new ArrayList<>();
                            StringBuilder subjectIds = new StringBuilder();
                            for (SubjectInfoBeanV2 subjectInfoBean : subjectInfoBeanV2s) {
                                subjectInfos.add(subjectInfoBean.toInsertSql());
                                subjectIds.append(sqlText(subjectInfoBean.getSubjectId())).append(",");
                            }
                            // Drops the last comma only, so "'a','b'," becomes "'a','b'".
                            if (subjectIds.toString().endsWith(",")) {
                                subjectIds.replace(subjectIds.length() - 1, subjectIds.length(), "");
                            }
                            try {
                                DataBaseService.getInstance().inOrUpSubjectInfoV2(subjectInfos);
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

    /**
     * Starts the load with the ids set earlier and switches the toolbar to the subject-page layout
     * until the first page is selected.
     */
    @Override
    public void onStart() {
        getExamReport(paperId, this.paperIds);
        examMode();
    }

    @Override
    public void setPaperIds(String ids) {
        paperIds = ids;
    }

    @Override
    public void setPaperId(String exempaperid) {
        paperId = exempaperid;
    }

    @Override
    public void setIsVip(boolean isVip) {
        this.isVip = isVip;
    }

    @Override
    public void setCourseInfo(String courseId, String courseType) {
        this.courseId = courseId;
        this.courseTYpe = courseType;
    }

    /**
     * Builds the answer-card list. It reads the stored answers for the shown subjects from the
     * database, marks each one collected when its subject's isColl is non-zero, and merges them
     * into answerBeanBus. The result keeps point header entries, which are marked by paperId
     * "99999", and entries whose subject has a page. If the database returns no rows, the result
     * is empty, without headers.
     */
    @Override
    public List<AnswerBean> getAnswer() {
        if (examPaperList == null) {
            return null;
        }
        if (subjectBeanIndex == null) {
            return null;
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (SubjectInfoBean dataBeans : examPaperList) {
            // Each id is quoted with sqlText, so two subjects give "'a','b'" after the trailing
            // comma is cut.
            stringBuilder.append(sqlText(dataBeans.getSubjectId()) + ",");
        }
        if (stringBuilder.toString().endsWith(",")) {
            stringBuilder.replace(stringBuilder.length() - 1, stringBuilder.length(), "");
        }
        List<AnswerBean> answerBeans = DataBaseService.getInstance().getMyAnswerByPaperid(paperId, stringBuilder.toString());

        List<AnswerBean> resultBeans = new ArrayList<>();
        resultBeans.clear();

        if (null != answerBeans && answerBeans.size() > 0) {
            for (AnswerBean answerBean : answerBeans) {
                answerBean.setColl(subjectBeanIndex.get(answerBean.getSubjectId()).getIsColl() != 0);
                answerBeanBus.put(answerBean.getSubjectId(), answerBean);
            }
            for (String subid : answerBeanBus.keySet()) {

                AnswerBean bean = answerBeanBus.get(subid);
                SubjectInfoBean subjectInfoBean = subjectBeanIndex.get(subid);
                // Header entries carry no subject, so only subject entries take their sort id and
                // right rate from the indexed bean. The sort id is parsed as an integer here.
                if (!"99999".equals(bean.getPaperId())) {
                    bean.setSortId(Integer.parseInt(subjectInfoBean.getSortId()));
                    bean.setRightRate(subjectInfoBean.getRightRate());
                }
                if ("99999".equals(bean.getPaperId()) || showSubBeanBus.get(bean.getSubjectId()) != null) {
                    resultBeans.add(bean);
                }
            }
        }
        return resultBeans;
    }

    @Override
    public void collAction() {
        collQuestion();
    }

    /**
     * Opens notes for the subject on the current page. It does nothing on a describe page, where
     * the subject lookup yields null.
     */
    @Override
    public void enterNoteAction() {
        SubjectInfoBean subjectInfoBean = subjectBeanIndex.get(subjectPositionIndex.get(showPositon));
        if (null == subjectInfoBean) {
            return;
        }
        StudentNoteActivity.start(reference.get(), catlogid1, subjectInfoBean.getSubjectId());
    }

    @Override
    public String getExamPaperId() {

        return null;
    }

    @Override
    public boolean needCache() {
        return true;
    }

    @Override
    public void saveData() {

    }

    @Override
    public void discussAction(String actionStr) {

    }

    /**
     * Clears the page list and hands the view the empty list.
     */
    @Override
    public void showAll() {
        showFragmentList.clear();

        view.setFragments(showFragmentList);
    }

    @Override
    public void reciteAction() {

    }

    /**
     * Rebuilds the page list with only the subjects the result marks wrong, meaning isRight is
     * "0", that have a fragment. If a fragment is stored under "answercard", it is appended last.
     * The view is then given this shorter list.
     */
    @Override
    public void setWrongData(ExamAnswerResultBean resultBean) {
        showFragmentList.clear();
        for (ExamAnswerResultBean.AnswerInfoListBean answerInfoListBean : resultBean.getAnswerInfoList()) {
            if ("0".equals(answerInfoListBean.getIsRight()) && showFragBus.get(answerInfoListBean.getSubjectId()) != null) {
                showFragmentList.add(showFragBus.get(answerInfoListBean.getSubjectId()));
            }
        }

        if (showFragBus.get("answercard") != null) {
            showFragmentList.add(showFragBus.get("answercard"));
        }
        view.setFragments(showFragmentList);
    }

    /**
     * Deletes the answers cached for this paper by insertAnswer. Errors are only printed.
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
    public void moreAction() {

    }

    @Override
    public void deleteAction() {

    }

    @Override
    public void uploadAction() {

    }

    /**
     * Returns the current page's subject. On a describe page it falls back to the subject indexed
     * at page 1, which, in the layout initData2 builds, is the first detail page when the first
     * point has a shown subject.
     */
    @Override
    public SubjectInfoBean getShowSubject() {

        if (subjectBeanIndex.get(subjectPositionIndex.get(showPositon)) == null) {
            return subjectBeanIndex.get(subjectPositionIndex.get(1));
        } else {
            return subjectBeanIndex.get(subjectPositionIndex.get(showPositon));
        }
    }

    @Override
    public void onResumeAction() {

    }

    @Override
    public void answerTimeAction() {

    }

    @Override
    public void showAnalysis() {

    }

    @Override
    public boolean backAction() {
        return false;
    }

    /**
     * Only fragments that are QuestionDetailNewTabFragment instances get the orientation change;
     * other pages are left as they are.
     */
    @Override
    public void onConfigurationChanged(boolean isPortrait) {
        for (Fragment myfragment : showFragmentList) {
            if (myfragment instanceof QuestionDetailNewTabFragment) {
                ((QuestionDetailNewTabFragment) myfragment).changeland(isPortrait);
            }
        }
    }


    public void setLimitExamMode(boolean limitExamMode) {

        this.limitExamMode = limitExamMode;
    }

    /**
     * Builds the page layout from the report. For each point it adds a describe page, then, in
     * all-analysis mode, a page for every subject, and otherwise only for subjects whose right
     * rate is not "1". Example: point A with s1 right and s2 wrong, and point B with s3 wrong, in
     * the default mode, gives pages 0=A, 1=s2 (ordinal 1), 2=B and 3=s3 (ordinal 2), with showSize
     * 2. s1 stays in subjectBeanIndex but gets no page.
     */
    private void initData2(ExamReportBean bean) {
        examPaperList = new ArrayList<>();
        subjectPositionIndex.clear();
        subjectBeanIndex.clear();
        showSubBeanBus.clear();
        // position is the page index, subjectIndex the 1-based ordinal among shown subjects, and
        // sort a running sort id across all points and all subjects, hidden ones included.
        // enterIndex is the page to open first, and stays 0 when no subject matches.
        int position = 0;
        int enterIndex = 0;
        int subjectIndex = 1;
        int sort = 0;

        // 初始化显示数据
        for (ExamReportBean.PointListBean pointListBean : bean.getPointList()) {
            QuestionDescribeFragment qdf = new QuestionDescribeFragment(reference.get(), pointListBean.getPointName(), pointListBean.getPointDesc());
            showFragmentList.add(qdf);
            subjectPositionIndex.put(position, pointListBean.getPointName());
            positionIndex.put(position, null);
            position++;

            for (ExamReportBean.PointListBean.SubjectListBean subjectListBean : pointListBean.getSubjectList()) {
                sort++;
                // The sort id is written back onto the report item. Subjects keep numbering 1..n
                // over the whole paper even when some get no page.
                subjectListBean.setSortId(String.valueOf(sort));
                SubjectInfoBean subjectBean = new SubjectInfoBean();
                subjectBean.setSubjectId(subjectListBean.getSubjectId());
                subjectBean.setRightRate(String.valueOf(subjectListBean.getRightRate()));
                subjectBean.setIsColl(subjectListBean.getCollectionId());
                subjectBean.setSortId(subjectListBean.getSortId());
                if (!AllAnalysisMode) {
                    if (!subjectListBean.getRightRate().equals("1")) {
                        // 只显示错题和未答题
                        subjectBean.setRightRate("0");
                        subjectPositionIndex.put(position, subjectListBean.getSubjectId());
                        // The page of the subject the view asked to start from becomes the initial
                        // scroll target.
                        if (subjectListBean.getSubjectId().equals(view.getPointSubjectId())) {
                            enterIndex = position;
                        }
                        positionIndex.put(position, subjectIndex);
                        showSubBeanBus.put(subjectListBean.getSubjectId(), subjectBean);
                        position++;
                        subjectIndex++;
                        showSize++;
                        QuestionDetailFragment qdf2 = new QuestionDetailFragment(reference.get(), paperId, catlogid1, subjectListBean.getSubjectId(), isFromSearch, listener);
                        qdf2.setVipInfoListener(vipInfoListener);
                        qdf2.setAnalysisMode(true);
                        showFragmentList.add(qdf2);
                        showFragBus.put(subjectListBean.getSubjectId(), qdf2);
                        examPaperList.add(subjectBean);
                    }

                } else {
                    subjectPositionIndex.put(position, subjectListBean.getSubjectId());
                    positionIndex.put(position, subjectIndex);
                    showSubBeanBus.put(subjectListBean.getSubjectId(), subjectBean);
                    if (subjectListBean.getSubjectId().equals(view.getPointSubjectId())) {
                        enterIndex = position;
                    }
                    position++;
                    subjectIndex++;
                    showSize++;
                    QuestionDetailFragment qdf3 = new QuestionDetailFragment(reference.get(), paperId, catlogid1, subjectListBean.getSubjectId(), isFromSearch, listener);
                    qdf3.setVipInfoListener(vipInfoListener);
                    qdf3.setAnalysisMode(true);
                    showFragmentList.add(qdf3);
                    showFragBus.put(subjectListBean.getSubjectId(), qdf3);
                    examPaperList.add(subjectBean);
                }
                subjectBeanIndex.put(subjectListBean.getSubjectId(), subjectBean);

            }
        }
        // Resets the answer-card skeleton to the report's point and subject order before getAnswer
        // fills it in.
        setPaperList2(bean.getPointList());

        // The view gets the pages only when there is more than one, so a report with a single
        // point and no shown subjects shows nothing. Counters start as "0" until a page is
        // selected.
        if (showFragmentList != null && showFragmentList.size() > 1) {
            view.setFragments(showFragmentList);
            view.setShowSize("0", false);
            view.setPaperSize("0", false);
        }

        view.setAnswerCardData(getAnswer(), true);
        view.scrolltoPositon(enterIndex, false);
        // The collect lookup runs half a second later, posted to the main thread so the calling
        // thread is not blocked.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                getCollInfo();
            }
        }, 500);

    }

    /**
     * Writes one answer row per subject in the report, including subjects that get no page. Each
     * row holds the paper id, subject id, sort id, the user's answer and the time used, all quoted
     * through sqlText. Sort ids are read after initData2 would set them, but this runs first, so
     * they come as the report sent them. Insert errors are only printed.
     */
    private void insertAnswer(ExamReportBean bean) {
        List<String> answerList = new ArrayList<>();
        for (ExamReportBean.PointListBean pointListBean : bean.getPointList()) {
            for (ExamReportBean.PointListBean.SubjectListBean subjectListBean : pointListBean.getSubjectList()) {
                String answerStr = sqlText(paperId)
                        + "," + sqlText(subjectListBean.getSubjectId())
                        + "," + sqlText(subjectListBean.getSortId())
                        + "," + sqlText(subjectListBean.getSsAnswer())
                        + "," + sqlText(subjectListBean.getUseTime());
                answerList.add(answerStr);
            }
        }
        try {
            DataBaseService.getInstance().insertMyAnswerForAnalysis(answerList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Quotes a value as an SQL text literal by doubling inner single quotes, so O'Neil becomes
     * 'O''Neil'. A null becomes the text 'null', because String.valueOf turns a null object into
     * "null".
     */
    private static String sqlText(Object value) {
        return "'" + String.valueOf(value).replace("'", "''") + "'";
    }

    /**
     * Seeds answerBeanBus from an exam list. Each point gets a header entry keyed by its name,
     * with paperId "99999" and the name as its answer, followed by an empty entry per subject. If
     * the same key appears twice, it keeps its first position but the later value.
     */
    public void setPaperList(List<ExamListBeanV2> bean) {
        answerBeanBus.clear();

        for (ExamListBeanV2 examListBeanV2 : bean) {

            AnswerBean cat = new AnswerBean();
            cat.setPaperId("99999");
            cat.setAnswer(examListBeanV2.getPointName());
            answerBeanBus.put(examListBeanV2.getPointName(), cat);
            for (ExamListBeanV2.SubjectListBean subjectListBean : examListBeanV2.getSubjectList()) {
                answerBeanBus.put(subjectListBean.getSubjectId(), new AnswerBean());
            }
        }
    }

    /**
     * Same seeding as setPaperList, but from the report's point list. initData2 uses it so
     * getAnswer can fill the entries in report order.
     */
    public void setPaperList2(List<ExamReportBean.PointListBean> pointList) {
        answerBeanBus.clear();

        for (ExamReportBean.PointListBean examListBeanV2 : pointList) {

            AnswerBean cat = new AnswerBean();
            cat.setPaperId("99999");
            cat.setAnswer(examListBeanV2.getPointName());
            answerBeanBus.put(examListBeanV2.getPointName(), cat);
            for (ExamReportBean.PointListBean.SubjectListBean subjectListBean : examListBeanV2.getSubjectList()) {
                answerBeanBus.put(subjectListBean.getSubjectId(), new AnswerBean());
            }
        }
    }

    /**
     * Updates the current page and the toolbar. A detail page shows "ordinal" of showSize with
     * collect and note enabled, while a describe page blanks the counters and hides collect and
     * note. The collect icon is set from the cached flag at once, then refreshed by getCollInfo
     * when the server replies.
     */
    @Override
    public void onPageSelected(int position) {
        showPositon = position;
        if (positionIndex.get(position) != null) {
            view.setShowSize(String.valueOf(positionIndex.get(showPositon)), true);
            view.setPaperSize(String.valueOf(showSize), true);
            examMode();
        } else {
            view.setShowSize("", true);
            view.setPaperSize("", true);
            noCollMode();
        }
        getCollInfo();
        if (subjectBeanIndex.get(subjectPositionIndex.get(showPositon)) == null) {
            view.showColl(false);
        } else {
            view.showColl(subjectBeanIndex.get(subjectPositionIndex.get(showPositon)).getIsColl() == 1);
        }
        view.setAnswerCardData(getAnswer(), true);

    }

    /**
     * Toolbar layout for detail pages: collect, pen, answer card and note are visible, and submit,
     * timer and analysis are hidden.
     */
    private void examMode() {
        view.showCollectLl(true);
        view.showPenLl(true);
        view.showAnswercardLl(true);
        view.showAnswerSubmitBtn(false);
        view.showAnswertimeLl(false);
        view.showAnalysisLl(false);
        view.showNoteLl(true);
    }

    /**
     * Toolbar layout for describe pages: the same as examMode, except collect and note are hidden.
     */
    private void noCollMode() {
        view.showCollectLl(false);
        view.showPenLl(true);
        view.showAnswercardLl(true);
        view.showAnswerSubmitBtn(false);
        view.showAnswertimeLl(false);
        view.showAnalysisLl(false);
        view.showNoteLl(false);
    }


    /**
     * Toggles collect for the current subject. A non-empty collId means it is already collected,
     * so the collect is deleted instead. A new collect is sent as a note with labelType 3 and an
     * empty note text. On success getCollInfo runs because this response does not supply the
     * collId, and deleteColl needs that id on the next tap.
     */
    private void collQuestion() {
        SubjectInfoBean subjectInfoBean = subjectBeanIndex.get(subjectPositionIndex.get(showPositon));
        if (null == subjectInfoBean) {
            return;
        }
        if (null != subjectInfoBean.getCollId() && subjectInfoBean.getCollId().length() > 0) {
            deleteColl();
            return;
        }
        HashMap<String, Object> cat = new HashMap<>();
        cat.put("subjectId", subjectInfoBean.getSubjectId());
        String data = JSON.toJSONString(cat);
        Map<String, Object> map = new HashMap<>();
        map.put("catelogid1", catlogid1);
        map.put("labelType", 3);
        map.put("data", "[" + data + "]");
        LogUtil.v("okhttp - 参数 - ：?catlogid1=" + catlogid1 + "&labelType=3&data=" + "[" + data + "]");
        LogUtil.v("okhttp - 参数 catlogid1 - ：" + catlogid1);
        LogUtil.v("okhttp - 参数 data - ：" + data);

        OnAddNoteReq onAddNoteReq = new OnAddNoteReq();
        onAddNoteReq.setLabelType(3);
        OnAddNoteReq.DataDTO dataDTO = new OnAddNoteReq.DataDTO();
        dataDTO.setNote("");
        dataDTO.setSubjectId(subjectInfoBean.getSubjectId());
        List<OnAddNoteReq.DataDTO> dataList = new ArrayList<>();
        dataList.add(dataDTO);
        onAddNoteReq.setData(dataList);
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP)
                .addNote(catlogid1, onAddNoteReq)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult bean) {
                        if (bean.isSuccess()) {
                            view.Toast("收藏成功");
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
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Removes the current subject's collect by subject id with label type "3". On success it
     * clears both isColl and collId, so the next toggle in collQuestion adds again. A failure only
     * shows a toast and leaves the cached state unchanged.
     */
    private void deleteColl() {
        if (null == examPaperList || examPaperList.size() == 0) {
            return;
        }
        SubjectInfoBean subjectInfoBean = subjectBeanIndex.get(subjectPositionIndex.get(showPositon));
        if (null == subjectInfoBean) {
            return;
        }
        String collId = subjectInfoBean.getCollId();

        String deletetype = "2";
        String labeltype = "3";


        Map<String, String> map = new HashMap<>();
        map.put("deletetype", deletetype);
        map.put("labeltype", labeltype);
        map.put("catelogid1", catlogid1);
        map.put("noteid", collId);

        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP).onDeleteNote("3", labeltype, catlogid1, subjectInfoBean.getSubjectId())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult bean) {
                        if (bean.isSuccess()) {
                            view.Toast("取消收藏成功");
                            view.showColl(false);
                            subjectInfoBean.setIsColl(0);
                            subjectInfoBean.setCollId("");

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
     * Fetches the user's collect state for the current subject and copies the first entry's collId
     * and isColl onto the bean; an empty list leaves the bean unchanged. The icon is then set from
     * whichever page is current when the callback runs. If the user has moved on, it shows that
     * page's cached flag rather than the fetched subject's.
     */
    private void getCollInfo() {
        SubjectInfoBean subjectInfoBean = subjectBeanIndex.get(subjectPositionIndex.get(showPositon));
        if (null == subjectInfoBean) {
            return;
        }
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP).onSubjectUser(catlogid1, subjectInfoBean.getSubjectId())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<SubjectUserBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<SubjectUserBean> data) {
                        DialogMaker.dismissProgressDialog();
                        if (data.isSuccess()) {
                            List<SubjectCollInfoBean> subjectInfoList = data.getData().getSubjectInfoList();
                            if (subjectInfoList.size() > 0) {
                                SubjectCollInfoBean bean = subjectInfoList.get(0);
                                subjectInfoBean.setCollId(subjectInfoList.get(0).getCollId());
                                subjectInfoBean.setIsColl(subjectInfoList.get(0).getIsColl());

                            }
                            ((Activity) reference.get()).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (subjectBeanIndex.get(subjectPositionIndex.get(showPositon)) == null) {
                                        view.showColl(false);
                                    } else {
                                        view.showColl(Objects.requireNonNull(subjectBeanIndex.get(subjectPositionIndex.get(showPositon))).getIsColl() == 1);
                                    }
                                }
                            });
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
     * Formats seconds as hours, minutes and seconds joined by ":", leaving out each part that is
     * zero. Example: 3725 gives hour 1, minute 2 and second 5, so "1:2:5"; 3600 gives "1:" and 0
     * gives "".
     */
    public static String secToTime(int time) {
        int hour = time / 3600;
        time = time - hour * 3600;
        int minute = time / 60;
        time = time - minute * 60;
        int second = time;
        StringBuffer sb = new StringBuffer();
        if (hour > 0) {
            sb.append(hour + ":");
        }
        if (minute > 0) {
            sb.append(minute + ":");
        }
        if (second > 0) {
            sb.append(second);
        }
        return sb.toString();
    }
}
