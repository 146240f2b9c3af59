/*
 * Drives a sectioned exam screen. It loads a paper's point list from the question-bank service and
 * writes one local answer row per subject. It then builds a pager in which each point gets a
 * describe page followed by one detail page per subject, and fetches the full subject data in the
 * background. Three position maps translate the current pager index into a point name or subject
 * id, a 1-based question number, and a cached SubjectInfoBean. Page changes, the collect toggle,
 * recite toggling and the answer card all work from these maps. Every network callback runs on the
 * main thread and reports back through the shared view and the weakly held context.
 */
package com.galtelor.onlinecourse.question.version_2.presenter.impl;

import android.app.Activity;
import android.content.Context;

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
import com.galtelor.onlinecourse.result.SubjectLabelBean;
import com.galtelor.onlinecourse.result.SubjectUserBean;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.util.TimeUtil;
import com.galtelor.onlinecourse.vip.NewVipCenterActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * Presenter behind IQuestionDetailView for point-grouped papers. Its state is filled once the
 * paper loads, and many actions are empty because this screen does not offer them.
 */
public class QuestionMatchPresenter implements IQuestionDetailPresenter {
    /**
     * Held weakly so the presenter does not keep the screen alive. Several callbacks cast
     * reference.get() to Activity, so the context passed in must be an Activity.
     */
    private WeakReference<Context> reference;
    private IQuestionDetailView view;
    /**
     * End time string parsed by TimeUtil.dateToStampLong. When it is non-empty it takes priority
     * over the limit time sent by the server.
     */
    private String endTime;
    /**
     * Catalog id sent with every request and handed to each detail fragment, the note screen and
     * the VIP screen.
     */
    private String catlogid1 = "";
    /**
     * One SubjectInfoBean per subject, in pager order. It stays null until initData runs, and
     * getAnswer returns null until then.
     */
    private List<SubjectInfoBean> examPaperList;
    /**
     * Pager pages in display order: for each point, its describe fragment followed by its subject
     * fragments.
     */
    private final ArrayList<Fragment> showFragmentList = new ArrayList<>();
    private final ArrayList<Fragment> allFragmentList = new ArrayList<>();
    /**
     * onStart compares this against paperId to decide whether paperId holds a label id or a paper
     * id.
     */
    private String paperIds = "";
    private String paperId = "";
    /**
     * Subject id to detail fragment, filled while the pager is built.
     */
    private final HashMap<String, Fragment> showFragBus = new HashMap<>();
    /**
     * These three VIP values are replaced by the loaded paper's flags. Fragments read them later
     * through vipInfoListener.
     */
    private boolean isVip = false;
    private boolean shelterVideo = false;
    private String vipId = "";
    /**
     * Set by showAnalysis. It makes getAnswer return null, lets cleanData delete the stored
     * answers, and is reported to fragments through homeLimitmode.
     */
    private boolean analysisMode = false;
    /**
     * Pager position to key: the point name for describe pages, the subject id for question pages.
     */
    private final LinkedHashMap<Integer, String> subjectPositionIndex = new LinkedHashMap<>();
    /**
     * Subject id to bean. Point names are not stored as keys, so lookups for describe pages return
     * null. Several actions rely on that null to do nothing.
     */
    private final LinkedHashMap<String, SubjectInfoBean> subjectBeanIndex = new LinkedHashMap<>();
    /**
     * Pager position to the 1-based question number, or null for a describe page. Example: point A
     * with two subjects and point B with one gives positions 0..4 mapped to null, 1, 2, null, 3.
     */
    private final LinkedHashMap<Integer, Integer> positionIndex = new LinkedHashMap<>();

    /**
     * Running count of subject pages added by initData, shown as the total next to the current
     * question number.
     */
    private int showSize = 0;

    /**
     * Callback given to every detail fragment. Most methods forward straight to the view.
     * limitExamMode is fixed to true for this screen.
     */
    private final QuestionDetailFragment.iStateListener listener = new QuestionDetailFragment.iStateListener() {

        @Override
        public void scrollToNext() {
            view.scrollToNext();
        }

        // A correctness report from a fragment triggers nothing here.
        @Override
        public void checkRight(boolean isRight) {

        }

        @Override
        public void showColl(boolean isColl) {
            view.showColl(isColl);
        }

        @Override
        public void setNoteSize(SubjectInfoBeanV2 bean) {
            view.setNoteSize(bean);
        }

        @Override
        public boolean limitExamMode() {
            return true;
        }

        // Fragments learn whether the screen was opened for analysis through this method.
        @Override
        public boolean homeLimitmode() {
            return analysisMode;
        }

        @Override
        public void feedBackAction() {
            view.showFeedBackLL();
        }
    };

    /**
     * Answers are read from the fields at call time, so fragments created before or after the
     * paper loads see the server's VIP values once onNext has stored them.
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
            // Opens the VIP purchase screen scoped to this catalog.
            NewVipCenterActivity.questionStart(reference.get(), catlogid1);
        }
    };

    /**
     * Builds a presenter with no end time. The time limit then comes only from the server's limit
     * time.
     */
    public QuestionMatchPresenter(
            Context context,
            IQuestionDetailView view,
            String catelogid) {
        this.reference = new WeakReference<>(context);
        // Records an analytics event with StatService as soon as the presenter is created.
        StatService.onEvent(context, "QuestionBank", "开始答题");
        this.view = view;
        this.catlogid1 = catelogid;
    }

    /**
     * Builds a presenter with an end time. The remaining seconds until that time become the exam
     * limit.
     */
    public QuestionMatchPresenter(Context context, IQuestionDetailView view, String catelogid, String endTime) {
        this.reference = new WeakReference<>(context);
        StatService.onEvent(context, "QuestionBank", "开始答题");
        this.view = view;
        this.catlogid1 = catelogid;
        this.endTime = endTime;
    }

    /**
     * Loads the paper's point list, records the paper/subject/sort rows locally, builds the pager,
     * sets the time limit, then asks requestData for full subject details. Nothing past the dialog
     * dismissal happens when the result is not successful.
     */
    private void getExamDetailById(final String catelogid, final String paperId) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        // The blocking progress dialog is dismissed in onNext or onError here. requestData's
        // onNext dismisses it again.
        DialogMaker.showProgressDialog(reference.get(), "正在加载试卷...", false);
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP).getExamNew_2(catelogid, paperId, params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<ExamNewBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Requests exactly one item, enough for the single HTTP result.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<ExamNewBean> baseHttpResult) {
                        DialogMaker.dismissProgressDialog();
                        if (baseHttpResult.isSuccess()) {
                            // This local list shadows the examPaperList field, which initData
                            // fills with SubjectInfoBean copies.
                            List<ExamListBeanV2> examPaperList = baseHttpResult.getData().getPointList();
                            vipId = baseHttpResult.getData().getVipId();
                            // Only the string "1" counts as true. Any other value, including null,
                            // leaves the flag false because equals is called on the literal.
                            isVip = "1".equals(baseHttpResult.getData().getIsVip());
                            shelterVideo = "1".equals(baseHttpResult.getData().getShelterVideo());
                            // Accumulates ids with a trailing comma, e.g. subjects a and b give
                            // "a,b,". The string is sent as is to requestData.
                            String subjectIds = "";
                            List<String> sqlLis = new ArrayList<>();
                            for (ExamListBeanV2 bean : examPaperList) {
                                for (ExamListBeanV2.SubjectListBean listBean : bean.getSubjectList()) {
                                    subjectIds += listBean.getSubjectId() + ",";
                                    // Each row is three quoted literals joined by commas, e.g.
                                    // 'p1','a','3', built from the paperId argument rather than
                                    // the field.
                                    String paperIds = sqlLiteral(paperId);
                                    String sqlString = "," + sqlLiteral(listBean.getSubjectId());
                                    String sqlString1 = "," + sqlLiteral(listBean.getSortId());
                                    sqlLis.add(paperIds + sqlString + sqlString1);
                                }
                            }
                            // A failed local insert is only logged, and the paper still loads.
                            try {
                                DataBaseService.getInstance().insertMyAnswerInfos(sqlLis);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            ((Activity) reference.get()).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    initData(examPaperList, QuestionMatchPresenter.this.paperIds, vipId);
                                }
                            });

                            //设置试卷限时时间
                            if (!StringUtil.isEmpty(endTime)) {
                                try {
                                    long endTimeL = TimeUtil.dateToStampLong(endTime);
                                    Date date = new Date();
                                    long everyTime = endTimeL - date.getTime();
                                    int limitTime = (int) (everyTime / 1000);

                                    ((Activity) reference.get()).runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            view.setExamLimitTime(limitTime);
                                        }
                                    });
                                } catch (ParseException e) {
                                    // An unparseable end time is logged, and no limit is set.
                                    e.printStackTrace();
                                }

                            } else if (!StringUtil.isEmpty(baseHttpResult.getData().getLimitTime())) {
                                // The server's limit is parsed as a float and truncated when
                                // passed on, so "90.5" becomes 90.
                                float limitTime = Float.valueOf(baseHttpResult.getData().getLimitTime());
                                ((Activity) reference.get()).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        view.setExamLimitTime((int) limitTime);
                                    }
                                });
                            }
                            // Issued after the subject rows are inserted and the pager exists, so
                            // full subject data arrives for pages already created.
                            requestData(subjectIds);
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        DialogMaker.dismissProgressDialog();
                        view.Toast("加载试卷失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches full details for the comma-separated subject ids and upserts each bean's insert
     * statement into the local store. Errors are ignored.
     */
    private void requestData(String subjectIds) {
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP).onGetSubject(catlogid1, subjectIds)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<GetSubjectBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<GetSubjectBean> baseHttpResult) {
                        DialogMaker.dismissProgressDialog();
                        if (baseHttpResult.isSuccess()) {
                            List<SubjectInfoBeanV2> subjectInfoBeans = baseHttpResult.getData().getSubjectInfoList();
                            List<String> sqlLis = new ArrayList<>();
                            // Builds a quoted, comma-joined id list. The trailing-comma trim below
                            // turns 'a','b', into 'a','b'.
                            StringBuilder inStr = new StringBuilder();
                            for (SubjectInfoBeanV2 bean : subjectInfoBeans) {
                                sqlLis.add(bean.toInsertSql());
                                inStr.append(sqlLiteral(bean.getSubjectId()));
                                inStr.append(",");
                            }
                            if (inStr.toString().endsWith(",")) {
                                inStr.replace(inStr.length() - 1, inStr.length(), "");
                            }
                            try {
                                // A storage failure is only logged. The screen keeps the data it
                                // already has.
                                DataBaseService.getInstance().inOrUpSubjectInfoV2(sqlLis);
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
     * Resolves a label to an exam paper id, then loads that paper. The result is stored in
     * paperId, so getExamPaperId and getAnswer use the resolved id afterwards.
     */
    private void getExamDetailByLabId(final String catelogid, String lableId) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("catelogid", catelogid);
        params.put("labelid", lableId);
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QBC_ADMIN_NEW_HTTP).onSubjectLabel(catelogid, lableId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<SubjectLabelBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<SubjectLabelBean> baseHttpResult) {
                        DialogMaker.dismissProgressDialog();
                        if (baseHttpResult.isSuccess()) {
                            String examPaperId = baseHttpResult.getData().getExamPaperId();
                            // Concatenating with an empty string turns a null id into the text
                            // "null" rather than throwing.
                            paperId = examPaperId + "";
                            getExamDetailById(catelogid, examPaperId + "");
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
        // When both ids are equal, including both left at their empty defaults, paperId is treated
        // as a label id and resolved first. Otherwise it is loaded directly.
        if (paperId.equals(paperIds)) {
            getExamDetailByLabId(catlogid1, paperId);
        } else {
            getExamDetailById(catlogid1, paperId);
        }
        // Starts with every toolbar item hidden. onPageSelected switches to exam mode once a
        // question page is shown.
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
    public void setCourseInfo(String bookId, String catelogId) {

    }

    @Override
    public void showAnalysis() {
        analysisMode = true;
    }

    /**
     * Builds the answer-card list. It queries stored answers for paperId limited to the loaded
     * subjects, writes each one over its placeholder in answerBeanBus, and returns every bus entry
     * in pager order. Example: bus order [A, s1, s2, B, s3] numbers s1, s2, s3 as 1, 2, 3, while
     * the point headers marked "99999" are skipped in the count. It returns an empty list when the
     * store has no rows.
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
        // Quoted subject ids joined by commas, with the last comma removed, for the store query.
        StringBuilder inStr = new StringBuilder();
        for (SubjectInfoBean bean : examPaperList) {
            inStr.append(sqlLiteral(bean.getSubjectId()));
            inStr.append(",");
        }
        if (inStr.toString().endsWith(",")) {
            inStr.replace(inStr.length() - 1, inStr.length(), "");
        }

        List<AnswerBean> list = DataBaseService.getInstance().getMyAnswerByPaperid(paperId, inStr.toString());
        int index = 0;
        List<AnswerBean> newAnswerLis = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (AnswerBean bean : list) {
                // Each stored answer must belong to an indexed subject, or requireNonNull throws.
                // The collect flag is copied from the cached bean.
                bean.setColl(Objects.requireNonNull(subjectBeanIndex.get(bean.getSubjectId())).getIsColl() != 0);
                // Replacing a key in a LinkedHashMap keeps its original position, so the
                // placeholder order set by setPaperList survives.
                answerBeanBus.put(bean.getSubjectId(), bean);
            }
            for (String qid : answerBeanBus.keySet()) {
                AnswerBean bean = answerBeanBus.get(qid);
                if (!"99999".equals(bean.getPaperId())) {
                    index++;
                    bean.setSortId(index);
                }
                newAnswerLis.add(bean);
            }
        }
        System.out.println(123123);
        return newAnswerLis;
    }

    @Override
    public String getExamPaperId() {
        return paperId;
    }

    @Override
    public void setWrongData(ExamAnswerResultBean answerLis) {

    }

    @Override
    public void collAction() {
        collQuestion();
    }

    @Override
    public void uploadAction() {

    }

    @Override
    public void discussAction(String data) {

    }

    /**
     * Opens notes for the subject on the current page. On a describe page the lookup is null and
     * nothing opens.
     */
    @Override
    public void enterNoteAction() {
        SubjectInfoBean bean = subjectBeanIndex.get(subjectPositionIndex.get(showPositon));
        if (bean == null) return;
        StudentNoteActivity.start(reference.get(), catlogid1, bean.getSubjectId());
    }

    @Override
    public void deleteAction() {

    }

    @Override
    public void moreAction() {

    }

    /**
     * The presenter never blocks leaving the screen.
     */
    @Override
    public boolean backAction() {
        return true;
    }

    /**
     * Always asks the view to cache data for this screen.
     */
    @Override
    public boolean needCache() {
        return true;
    }

    @Override
    public void saveData() {

    }

    /**
     * Flips the stored "question_mode" and applies the result to every detail page. A stored "1"
     * or a missing value gives newMode true and saves "0". The next call then reads "0", gives
     * false and saves "1". With no pages built yet, nothing is toggled or saved.
     */
    @Override
    public void reciteAction() {
        if (showFragmentList.size() == 0) {
            return;
        }
        boolean newMode = !"0".equals(ACacheDataUtil.getInstance().getStringData("question_mode"));
        ACacheDataUtil.getInstance().saveStringData("question_mode", newMode ? "0" : "1");
        for (Fragment fragment : showFragmentList) {
            if (fragment instanceof QuestionDetailFragment) {
                ((QuestionDetailFragment) fragment).changeAnalysisMode(newMode);
            }
        }
        view.showAnalysisModeIcon(newMode);

    }

    @Override
    public void showAll() {

    }


    /**
     * Answer-card entries keyed by point name or subject id, in pager order. setPaperList resets
     * it, and getAnswer fills it.
     */
    private final LinkedHashMap<String, AnswerBean> answerBeanBus = new LinkedHashMap<>();

    /**
     * Puts every detail page into normal mode and starts time recording. Runs once the pager is
     * built.
     */
    private void checkMode() {
        for (Fragment fragment : showFragmentList) {
            if (fragment instanceof QuestionDetailFragment) {
                ((QuestionDetailFragment) fragment).changeAnalysisMode(false);
            }
        }
        view.showAnalysisModeIcon(false);
        view.setTimeRecordStatus(true);
    }

    /**
     * Stored answers for the paper are deleted only when the screen was opened for analysis.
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

    /**
     * Returns the current subject. On a describe page it falls back to position 1, which is the
     * first subject whenever the first point has subjects, since position 0 is always a describe
     * page.
     */
    @Override
    public SubjectInfoBean getShowSubject() {
        if (subjectBeanIndex.get(subjectPositionIndex.get(showPositon)) == null) {
            return subjectBeanIndex.get(subjectPositionIndex.get(1));
        }
        return subjectBeanIndex.get(subjectPositionIndex.get(showPositon));
    }

    /**
     * Forwards orientation changes to each detail page.
     */
    @Override
    public void onConfigurationChanged(boolean isLand) {
        for (Fragment fragment : showFragmentList) {
            if (fragment instanceof QuestionDetailFragment) {
                ((QuestionDetailFragment) fragment).changeland(isLand);
            }
        }
    }

    @Override
    public void onResumeAction() {

    }

    /**
     * Current pager index, 0 until the first page selection.
     */
    private int showPositon = 0;

    /**
     * Lays out pages and indexes in one pass over the points. Each point takes one position, then
     * each of its subjects takes the next position and the next question number. Subjects also get
     * a detail fragment, a bus entry and a bare SubjectInfoBean holding only the id.
     */
    private void initData(List<ExamListBeanV2> examPaperList, String paperList, String vipId) {
        this.examPaperList = new ArrayList<>();
        subjectPositionIndex.clear();
        subjectBeanIndex.clear();
        int index = 0;
        int subjectTipIndex = 1;
        for (ExamListBeanV2 bean : examPaperList) {
            // A describe page shows the point's name and description and is indexed by the point
            // name.
            QuestionDescribeFragment fragment = new QuestionDescribeFragment(reference.get(), bean.getPointName(), bean.getPointDesc());
            showFragmentList.add(fragment);
            subjectPositionIndex.put(index, bean.getPointName());
            positionIndex.put(index, null);
            index++;
            if (bean.getSubjectList() != null && bean.getSubjectList().size() > 0) {
                for (ExamListBeanV2.SubjectListBean list : bean.getSubjectList()) {
                    subjectPositionIndex.put(index, list.getSubjectId());
                    positionIndex.put(index, subjectTipIndex);
                    index++;
                    subjectTipIndex++;
                    showSize++;
                    // Detail pages receive the paperId field, which the label path may have just
                    // replaced.
                    QuestionDetailFragment fragment1 = new QuestionDetailFragment(reference.get(), this.paperId, catlogid1, list.getSubjectId(), listener);
                    fragment1.setVipInfoListener(vipInfoListener);
                    showFragmentList.add(fragment1);
                    showFragBus.put(list.getSubjectId(), fragment1);
                    SubjectInfoBean bean1 = new SubjectInfoBean();
                    bean1.setSubjectId(list.getSubjectId());
                    this.examPaperList.add(bean1);
                    subjectBeanIndex.put(list.getSubjectId(), bean1);
                }
            }

        }
        // The bus must be seeded before getAnswer runs below, because getAnswer only replaces
        // entries and relies on their order.
        setPaperList(examPaperList);
        //设置题目编号相关
        allFragmentList.clear();
        allFragmentList.addAll(showFragmentList);
        // Fragments and counters reach the view only when there is more than one page.
        if (showFragmentList.size() > 1) {
            view.setFragments(showFragmentList);
            view.setShowSize("0", false);
            view.setPaperSize("0", false);
        }
        view.setAnswerCardData(getAnswer(), false);

        // Runs last, after the fragments have been handed to the view.
        checkMode();
    }

    /**
     * Rebuilds answerBeanBus in pager order. Each point gets a header entry with paper id "99999"
     * whose answer text is the point name. Each subject gets an empty AnswerBean, which getAnswer
     * later replaces with a stored answer.
     */
    public void setPaperList(List<ExamListBeanV2> examPaperList) {
        answerBeanBus.clear();
        for (ExamListBeanV2 bean : examPaperList) {
            AnswerBean answerBean = new AnswerBean();
            answerBean.setPaperId("99999");
            answerBean.setAnswer(bean.getPointName());
            answerBeanBus.put(bean.getPointName(), answerBean);
            for (ExamListBeanV2.SubjectListBean bean1 : bean.getSubjectList()) {
                answerBeanBus.put(bean1.getSubjectId(), new AnswerBean());
            }

        }
    }


    /**
     * Records the page and updates the counters and toolbar. A question page shows, for example,
     * "2" of showSize and enables exam mode. A describe page falls back to tip mode. The collect
     * icon and answer card refresh either way.
     */
    @Override
    public void onPageSelected(int index) {
        showPositon = index;
        if (positionIndex.get(index) != null) {
            view.setShowSize(positionIndex.get(showPositon) + "", true);
            view.setPaperSize(showSize + "", true);
            examMode();
        } else {
            tipMode();
        }
        // Describe pages have no bean, so the collect icon is turned off there.
        if (subjectBeanIndex.get(subjectPositionIndex.get(showPositon)) == null) {
            view.showColl(false);
        } else {
            view.showColl(Objects.requireNonNull(subjectBeanIndex.get(subjectPositionIndex.get(showPositon))).getIsColl() == 1);
        }
        view.setAnswerCardData(getAnswer(), false);
    }

    /**
     * Shows the pen, answer card and timer items on question pages and hides the rest.
     */
    private void examMode() {
        view.showCollectLl(false);
        view.showPenLl(true);
        view.showAnswercardLl(true);
        view.showAnswertimeLl(true);
        view.showDeletetLl(false);
        view.showShareLl(false);
        view.showNextLl(false);
        view.showAnalysisLl(false);
        view.showNoteLl(false);
    }

    /**
     * Hides every toolbar item, used for describe pages and before loading.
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
     * Toolbar layout for reviewing answers: collect, pen, card, more and next are shown, and
     * timer, delete and share are hidden.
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
     * Hides the editing items. Next and share are shown only in analysis mode.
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

    @Override
    public void answerTimeAction() {

    }

    /**
     * Toggles collection of the current subject. A non-empty collId means it is already collected,
     * so deleteColl runs instead. Otherwise a label-type-3 note with empty text is added. After a
     * successful add, getCollInfo stores the new collId, so the next tap takes the delete branch.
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

        Map<String, Object> mapValue = new HashMap<>();
        mapValue.put("subjectId", subjectInfoBean.getSubjectId());

        String objectStr = JSON.toJSONString(mapValue);
        Map<String, Object> param = new HashMap<>();
        param.put("catelogid1", catlogid1);
        param.put("labelType", 3);
        String data = "[" + objectStr + "]";
        param.put("data", data);

        OnAddNoteReq onAddNoteReq = new OnAddNoteReq();
        onAddNoteReq.setLabelType(3);
        OnAddNoteReq.DataDTO dataDTO = new OnAddNoteReq.DataDTO();
        dataDTO.setNote("");
        dataDTO.setSubjectId(subjectInfoBean.getSubjectId());
        List<OnAddNoteReq.DataDTO> dataDTOList = new ArrayList<>();
        dataDTOList.add(dataDTO);
        onAddNoteReq.setData(dataDTOList);

        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP).addNote(catlogid1, onAddNoteReq)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult baseHttpResult) {
                        if (baseHttpResult.isSuccess()) {
                            view.Toast("收藏成功");
                            subjectInfoBean.setIsColl(1);
                            // The add response does not carry the new collId, so it is fetched
                            // separately.
                            getCollInfo();
                            view.showColl(true);
                            view.setAnswerCardData(getAnswer(), false);
                        } else {
                            view.Toast("收藏失败");
                            // On a rejected add the local flag stays uncollected, so the answer
                            // card is not refreshed.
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
     * Removes the current subject from the collection by subject id. Clearing isColl and collId on
     * success makes the next toggle add it again. Nothing is sent before a paper loads or on a
     * describe page.
     */
    private void deleteColl() {

        if (examPaperList == null || examPaperList.size() == 0) {
            return;
        }
        SubjectInfoBean subjectInfoBean = subjectBeanIndex.get(subjectPositionIndex.get(showPositon));
        if (subjectInfoBean == null) {
            return;
        }
        String noteId = subjectInfoBean.getCollId();

        Map<String, Object> map = new HashMap<>();
        map.put("deletetype", "1");
        map.put("labeltype", "3");
        map.put("catelogid1", catlogid1);
        map.put("noteid", noteId);

        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP).onDeleteNote("3", "3", catlogid1, subjectInfoBean.getSubjectId())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult baseHttpResult) {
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
     * Fetches the user's data for the current subject. It takes the collId from the first entry
     * and sets the collect icon from that entry's isColl, where "1" means collected. An empty list
     * changes nothing.
     */
    private void getCollInfo() {
        SubjectInfoBean bean = subjectBeanIndex.get(subjectPositionIndex.get(showPositon));
        if (bean == null) {
            return;
        }
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP).onSubjectUser(catlogid1, bean.getSubjectId())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<SubjectUserBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<SubjectUserBean> baseHttpResult) {
                        DialogMaker.dismissProgressDialog();
                        if (baseHttpResult.isSuccess()) {
                            List<SubjectCollInfoBean> list = baseHttpResult.getData().getSubjectInfoList();
                            if (list.size() > 0) {
                                SubjectCollInfoBean collInfoBean = list.get(0);
                                bean.setCollId(list.get(0).getCollId());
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
     * Wraps a value as a single-quoted SQL literal with embedded quotes doubled, so it's becomes
     * 'it''s'. Null becomes 'null'.
     */
    private static String sqlLiteral(Object value) {
        return "'" + String.valueOf(value).replace("'", "''") + "'";
    }

    /**
     * Formats seconds as hours, minutes and seconds joined by colons, leaving out zero parts and
     * using no padding. Example: 3725 gives hour 1, rest 125, minute 2, second 5, so "1:2:5". 3605
     * gives "1:5", and 0 gives "".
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

}
