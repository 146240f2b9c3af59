/*
 * Presents a question-bank exam paper as a sequence of pager pages and keeps the hosting view's
 * toolbar, counters, answer card and favourite icon in step with the selected page. onStart
 * fetches the paper, resolving a label to a paper id first when needed, and initData turns the
 * returned points into a description page followed by one detail page per subject while filling
 * the shared position and subject maps. onPageSelected, getAnswer and the favourite actions read
 * those maps using the current page position. Answers come from the local database, and favourite
 * toggling goes through network calls whose results update the shared subject beans.
 */
package com.galtelor.onlinecourse.question.version_2.presenter.impl;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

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
import com.galtelor.onlinecourse.question.version_1.fragment.QuestionDescribeFragment;
import com.galtelor.onlinecourse.question.version_1.fragment.model.AnswerBean;
import com.galtelor.onlinecourse.question.version_2.fragment.QuestionDetailFragment;
import com.galtelor.onlinecourse.question.version_2.model.SubjectCollInfoBean;
import com.galtelor.onlinecourse.result.ExamNewBean;
import com.galtelor.onlinecourse.result.SubjectLabelBean;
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

/**
 * Methods other than the constructor and setters assume initData has run, because position lookups
 * read maps that only initData fills.
 */
public class QuestionAutoPresenter implements IQuestionDetailPresenter {
    /**
     * Pager pages in display order, with each point's description page placed before that point's
     * subject detail pages.
     */
    private final ArrayList<Fragment> showFragmentList = new ArrayList<>();
    private final ArrayList<Fragment> allFragmentList = new ArrayList<>();
    /**
     * Maps a subject id to its detail fragment, filled alongside showFragmentList.
     */
    private final HashMap<String, Fragment> showFragBus = new HashMap<>();
    /**
     * Held weakly so the presenter does not keep the activity alive; callers of reference.get()
     * receive null once the context is collected.
     */
    private WeakReference<Context> reference;
    private IQuestionDetailView view;
    /**
     * When equal to paperId, onStart treats paperId as a label id rather than a paper id.
     */
    private String paperIds = "";
    private String paperId = "";
    private String catlogid1 = "";
    /**
     * Holds one placeholder SubjectInfoBean per subject, in paper order; getAnswer builds its
     * subject-id filter from it.
     */
    private List<SubjectInfoBean> examPaperList;
    private boolean isVip = false;
    private boolean isVipVideo = false;
    private String vipId = "";
    private boolean analysisMode = false;
    /**
     * For a description page the value is the point name rather than a subject id, so
     * subjectBeanIndex lookups for that page return null.
     */
    private final LinkedHashMap<Integer, String> subjectPositionIndex = new LinkedHashMap<>();//下标和题目id
    private final LinkedHashMap<String, SubjectInfoBean> subjectBeanIndex = new LinkedHashMap<>();//题目id和信息
    /**
     * The value is the 1-based question number, or null for a description page; onPageSelected
     * uses the null to tell the two page kinds apart.
     */
    private final LinkedHashMap<Integer, Integer> positionIndex = new LinkedHashMap<>();//只含题目的下标和卷子中第几题
    /**
     * Forwards question-fragment callbacks to the view; checkRight is ignored and limit-exam mode
     * is always reported off.
     */
    private final QuestionDetailFragment.iStateListener listener = new QuestionDetailFragment.iStateListener() {
        @Override
        public void scrollToNext() {
            view.scrollToNext();
        }

        @Override
        public void showColl(boolean b) {
            QuestionAutoPresenter.this.view.showColl(b);
        }

        @Override
        public void setNoteSize(SubjectInfoBeanV2 subjectInfo) {
            QuestionAutoPresenter.this.view.setNoteSize(subjectInfo);
        }

        @Override
        public void checkRight(boolean b) {
        }

        @Override
        public boolean homeLimitmode() {
            // Fragments learn about analysis mode through this callback, so showAnalysis must be
            // called before they query it to take effect.
            return analysisMode;
        }

        @Override
        public boolean limitExamMode() {
            return false;
        }

        @Override
        public void feedBackAction() {
            view.showFeedBackLL();
        }
    };
    /**
     * Supplies VIP state to every detail fragment; isVip and vipId are read at call time, so later
     * setter calls and the network response are seen.
     */
    private final QuestionDetailFragment.vipInfoListener vipInfoListener = new QuestionDetailFragment.vipInfoListener() {
        @Override
        public void vipBuyAction() {
            NewVipCenterActivity.questionStart(reference.get(), catlogid1);
        }

        @Override
        public boolean isShelterVideo() {
            return isVipVideo;
        }

        @Override
        public boolean isVip() {
            return isVip;
        }

        @Override
        public String vipId() {
            return vipId;
        }
    };
    /**
     * Counts question pages across initData and is shown as the paper total in onPageSelected.
     */
    private int showSize = 0;

    /**
     * isVipVideo is copied from the view once here, so later changes in the view are not picked
     * up; an analytics event is recorded when answering starts.
     */
    public QuestionAutoPresenter(Context context, IQuestionDetailView view, String cataloguid) {
        reference = new WeakReference<>(context);
        StatService.onEvent(context, "QuestionBank", "开始答题");
        this.view = view;
        this.isVipVideo = view.isVipVideo();
        this.catlogid1 = cataloguid;
    }

    /**
     * Loads the paper's points and subjects, builds the pages through initData, and seeds the
     * answer database with one row per subject.
     */
    private void getExamDetailById(String catelogid, String exampaperid) {
        LinkedHashMap<String, Object> lMap = new LinkedHashMap<>();
        DialogMaker.showProgressDialog(reference.get(), "正在加载试卷...", false);
        APIManager.getInstance()
                .getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP)
                .getExamNew_2(catelogid, exampaperid, lMap)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<ExamNewBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Requests one item, which is all a single HTTP response emits.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<ExamNewBean> baseHttpResult) {
                        DialogMaker.dismissProgressDialog();
                        if (baseHttpResult.isSuccess()) {
                            List<ExamListBeanV2> examPaperList = baseHttpResult.getData()
                                    .getPointList();
                            vipId = baseHttpResult.getData()
                                    .getVipId();
                            // The limit time arrives as a string and is parsed here, so a
                            // non-numeric value throws before any pages are built.
                            Integer limitTime = Integer.valueOf(baseHttpResult.getData()
                                    .getLimitTime());
                            ((Activity) reference.get()).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Delivery already happens on the main thread through
                                    // observeOn, so runOnUiThread runs this immediately, before
                                    // the answer rows below are inserted.
                                    initData(examPaperList, paperIds, vipId);
                                    view.setExamLimitTime(limitTime);
                                }
                            });
                            List<String> strings = new ArrayList<>();
                            String subjectIds = "";
                            // Builds one row per subject as three quoted values (paper id, subject
                            // id, sort id), joined with commas for insertMyAnswerInfos; points
                            // without a subject list are skipped.
                            for (ExamListBeanV2 paper : examPaperList) {
                                if (paper.getSubjectList() == null) continue;
                                for (ExamListBeanV2.SubjectListBean s : paper.getSubjectList()) {
                                    subjectIds = subjectIds + paper.getSubjectList() + ",";
                                    String s1 = sqlLiteral(exampaperid);
                                    String s2 = "," + sqlLiteral(s.getSubjectId());
                                    String s3 = "," + sqlLiteral(s.getSortId());
                                    strings.add(s1 + s2 + s3);
                                }
                            }
                            // A database failure is only logged, so the pages stay usable without
                            // stored answers.
                            try {
                                DataBaseService.getInstance()
                                        .insertMyAnswerInfos(strings);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Errors only close the dialog, so the pager stays empty and nothing is
                        // reported to the user.
                        DialogMaker.dismissProgressDialog();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void setPaperIds(String value) {
        this.paperIds = value;
    }

    @Override
    public void setPaperId(String value) {
        this.paperId = value;
    }

    @Override
    public void setIsVip(boolean value) {
        this.isVip = value;
    }

    @Override
    public void showAnalysis() {
        analysisMode = true;
    }

    /**
     * Builds the answer-card list, and returns null in analysis mode or before initData has run.
     */
    @Override
    public List<AnswerBean> getAnswer() {
        if (analysisMode) return null;
        if (examPaperList == null) return null;
        if (subjectBeanIndex == null) return null;
        // Joins the quoted subject ids with commas, e.g. ids a and b become 'a','b' once the
        // trailing comma is trimmed, for the database filter.
        StringBuilder subjectIds = new StringBuilder();
        for (SubjectInfoBean e : examPaperList) {
            subjectIds.append(sqlLiteral(e.getSubjectId()))
                    .append(",");
        }
        if (subjectIds.toString()
                .endsWith(",")) {
            subjectIds.replace(subjectIds.length() - 1, subjectIds.length(), "");
        }
        List<AnswerBean> myAnswerByPaperid = DataBaseService.getInstance()
                .getMyAnswerByPaperid(paperId, subjectIds.toString());
        List<AnswerBean> result = new ArrayList<>();
        int sortId = 0;
        // When the database returns no rows the result is empty, even though answerBeanBus holds
        // entries from setPaperList.
        if (myAnswerByPaperid != null && myAnswerByPaperid.size() > 0) {
            // Relies on every returned subject id being in subjectBeanIndex; the stored answer
            // replaces the blank bean for that id while LinkedHashMap keeps the key's original
            // position.
            for (AnswerBean bean : myAnswerByPaperid) {
                boolean coll = subjectBeanIndex.get(bean.getSubjectId())
                        .getIsColl() != 0;
                bean.setColl(coll);
                answerBeanBus.put(bean.getSubjectId(), bean);

            }
            // Point header beans, marked with paper id "99999", keep no sort id, and the others
            // are numbered 1, 2, 3 in paper order, e.g. header, s1, s2, header, s3 gives s1=1,
            // s2=2, s3=3.
            for (String key : answerBeanBus.keySet()) {
                AnswerBean bean = answerBeanBus.get(key);
                if (!"99999".equals(bean.getPaperId())) {
                    bean.setSortId(++sortId);
                }
                result.add(bean);
            }
        }
        System.out.println(123123);
        return result;
    }

    @Override
    public String getExamPaperId() {
        return paperId;
    }

    @Override
    public void setCourseInfo(String cid, String cname) {

    }

    @Override
    public void collAction() {
        collQuestion();
    }

    @Override
    public void answerTimeAction() {

    }

    @Override
    public void uploadAction() {

    }

    /**
     * Opens notes for the subject on the current page, and does nothing on a description page.
     */
    @Override
    public void enterNoteAction() {
        String subjectId = subjectPositionIndex.get(showPositon);
        SubjectInfoBean subjectInfoBean = subjectBeanIndex.get(subjectId);
        if (subjectInfoBean == null) return;
        StudentNoteActivity.start(reference.get(), catlogid1, subjectInfoBean.getSubjectId());
    }

    /**
     * Toggles recite mode, which is stored in the cache under "question_mode". Any stored value
     * other than "0", including none, gives b=true, saves "0", switches fragments to analysis
     * display and stops the timer; a stored "0" gives b=false and saves "1".
     */
    @Override
    public void reciteAction() {
        if (showFragmentList.size() == 0) return;
        boolean b = !"0".equals(ACacheDataUtil.getInstance()
                .getStringData("question_mode"));
        ACacheDataUtil.getInstance()
                .saveStringData("question_mode", (b ? "0" : "1"));
        for (Fragment fragment : showFragmentList) {
            if (fragment instanceof QuestionDetailFragment) {
                ((QuestionDetailFragment) fragment).changeAnalysisMode(b);
            }
        }
        view.showAnalysisModeIcon(b);
        view.setTimeRecordStatus(!b);
    }

    @Override
    public void moreAction() {

    }

    @Override
    public void discussAction(String analysisTemp) {

    }

    @Override
    public void setWrongData(ExamAnswerResultBean data) {

    }

    @Override
    public boolean needCache() {
        return true;
    }

    @Override
    public void onResumeAction() {

    }

    @Override
    public void saveData() {

    }

    @Override
    public boolean backAction() {
        return true;
    }

    @Override
    public void deleteAction() {

    }

    @Override
    public void showAll() {

    }

    /**
     * Only in analysis mode are the stored answers for this paper deleted from the database.
     */
    @Override
    public void cleanData() {
        if (analysisMode) {
            try {
                DataBaseService.getInstance()
                        .deleteMyAnswerByPaperId(paperId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public SubjectInfoBean getShowSubject() {
        // Falls back to page 1, which is the first question when the first point has subjects, so
        // a description page still yields a subject.
        if (subjectBeanIndex.get(subjectPositionIndex.get(showPositon)) == null) {
            return subjectBeanIndex.get(subjectPositionIndex.get(1));
        }
        return subjectBeanIndex.get(subjectPositionIndex.get(showPositon));
    }

    @Override
    public void onConfigurationChanged(boolean b) {
        for (Fragment fragment : showFragmentList) {
            if (fragment instanceof QuestionDetailFragment) {
                ((QuestionDetailFragment) fragment).changeland(b);
            }
        }

    }

    /**
     * Resolves a label to its exam paper id, stores it in paperId and then loads that paper; a
     * failed response stops the chain silently.
     */
    private void getExamDetailByLabId(String catelogid, String labelId) {
        APIManager.getInstance()
                .getAPIService(NetFunctionIdUtil.QBC_ADMIN_NEW_HTTP)
                .onSubjectLabel(catelogid, labelId)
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
                            String examPaperId = baseHttpResult.getData()
                                    .getExamPaperId();
                            paperId = "" + examPaperId;
                            getExamDetailById(catelogid, "" + examPaperId);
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
     * Picks the load path, then starts in tip mode because page 0 is always a description page.
     */
    @Override
    public void onStart() {
        if (paperId.equals(paperIds)) {
            getExamDetailByLabId(catlogid1, paperId);
        } else {
            getExamDetailById(catlogid1, paperId);
        }
        tipMode();
    }

    /**
     * Lays out pages by walking the points. For example, point A with subjects s1 and s2 and point
     * B with s3 gives positions 0 A(null), 1 s1(1), 2 s2(2), 3 B(null), 4 s3(3), and showSize
     * grows by 3.
     */
    private void initData(List<ExamListBeanV2> data, String paperIds, String vipId) {
        int index = 0;
        int i1 = 1;
        // The lookup maps are rebuilt here, but positionIndex and showFragmentList are only added
        // to.
        examPaperList = new ArrayList<>();
        subjectPositionIndex.clear();
        subjectBeanIndex.clear();
        for (ExamListBeanV2 type : data) {
            QuestionDescribeFragment describeFragment = new QuestionDescribeFragment(reference.get(), type.getPointName(), type.getPointDesc());
            showFragmentList.add(describeFragment);
            subjectPositionIndex.put(index, type.getPointName());
            // The null number marks this position as a description page for onPageSelected.
            positionIndex.put(index, null);
            index++;
            if (type.getSubjectList() == null || type.getSubjectList()
                    .size() <= 0) continue;
            for (ExamListBeanV2.SubjectListBean subjectListBean : type.getSubjectList()) {
                subjectPositionIndex.put(index, subjectListBean.getSubjectId());
                positionIndex.put(index, i1);
                index++;
                i1++;
                showSize++;
                QuestionDetailFragment f1 = new QuestionDetailFragment(reference.get(), paperId, catlogid1, subjectListBean.getSubjectId(), listener);
                f1.setVipInfoListener(vipInfoListener);
                showFragmentList.add(f1);
                showFragBus.put(subjectListBean.getSubjectId(), f1);
                SubjectInfoBean subjectInfoBean = new SubjectInfoBean();
                subjectInfoBean.setSubjectId(subjectListBean.getSubjectId());
                examPaperList.add(subjectInfoBean);
                subjectBeanIndex.put(subjectListBean.getSubjectId(), subjectInfoBean);
            }
        }
        // answerBeanBus must be laid out before getAnswer below merges stored answers into it.
        setPaperList(data);
        allFragmentList.clear();
        allFragmentList.addAll(showFragmentList);
        // The view only receives fragments when there is more than one page, so a paper with a
        // single point and no subjects shows nothing.
        if (showFragmentList.size() > 1) {
            view.setFragments(showFragmentList);
            view.setShowSize("0", false);
            view.setPaperSize("0", false);
        }
        view.setAnswerCardData(getAnswer(), false);
        checkMode();
    }

    /**
     * Always starts in answering display, whatever "question_mode" holds in the cache, with the
     * answer timer running.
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
     * Answer-card entries keyed by point name or subject id, in page order; setPaperList fills it
     * and getAnswer replaces subject entries with stored answers.
     */
    private final LinkedHashMap<String, AnswerBean> answerBeanBus = new LinkedHashMap<>();
    private int showPositon = 0;

    /**
     * Puts a header bean per point, with paper id "99999" and the point name as its answer,
     * followed by an empty bean per subject, fixing the order used by the answer card.
     */
    public void setPaperList(List<ExamListBeanV2> data) {
        answerBeanBus.clear();
        for (ExamListBeanV2 d : data) {
            AnswerBean sortBean = new AnswerBean();
            sortBean.setPaperId("99999");
            sortBean.setAnswer(d.getPointName());
            answerBeanBus.put(d.getPointName(), sortBean);
            if (d.getSubjectList() == null) continue;
            for (ExamListBeanV2.SubjectListBean subjectListBean : d.getSubjectList()) {
                answerBeanBus.put(subjectListBean.getSubjectId(), new AnswerBean());
            }
        }
    }

    /**
     * Records the page, switches the toolbar between question and description layouts, sets the
     * favourite icon from isColl == 1, and refreshes the answer card.
     */
    @Override
    public void onPageSelected(int position) {
        showPositon = position;
        Log.e("题库排查", "页面切换 position " + position);
        if (positionIndex.get(showPositon) != null) {
            view.setShowSize(positionIndex.get(showPositon) + "", true);
            view.setPaperSize(showSize + "", true);
            examMode();
        } else {
            tipMode();
        }
        if (subjectBeanIndex.get(subjectPositionIndex.get(showPositon)) == null) {
            view.showColl(false);
        } else {
            view.showColl(subjectBeanIndex.get(subjectPositionIndex.get(showPositon))
                    .getIsColl() == 1);
        }
        view.setAnswerCardData(getAnswer(), false);
    }

    /**
     * Toolbar for a question page, where favourite and note buttons are visible.
     */
    private void examMode() {
        view.showCollectLl(true);
        view.showPenLl(true);
        view.showAnswercardLl(true);
        view.showAnswertimeLl(true);
        view.showDeletetLl(false);
        view.showShareLl(false);
        view.showNextLl(false);
        view.showAnalysisLl(false);
    }

    /**
     * Toolbar for a description page, with favourite and note hidden because there is no subject
     * to act on.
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

    /**
     * Toolbar variant with more and next buttons and no answer timer.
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
     * Hides almost every toolbar button, showing next and share only in analysis mode.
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
     * A non-empty collId means the subject is already a favourite, so the tap removes it instead.
     */
    private void collQuestion() {
        SubjectInfoBean subjectInfoBean = subjectBeanIndex.get(subjectPositionIndex.get(showPositon));
        if (subjectInfoBean == null) return;
        if (subjectInfoBean.getCollId() != null && subjectInfoBean.getCollId()
                .length() > 0) {
            deleteColl();
            return;
        }
        Map<String, Object> sMap = new HashMap<>();
        sMap.put("subjectId", subjectInfoBean.getSubjectId());
        String goodClassJson = JSON.toJSONString(sMap);
        Map<String, Object> map = new HashMap<>();
        map.put("catelogid1", catlogid1);
        map.put("labelType", 3);
        // data is a JSON array holding one object, e.g. [{"subjectId":"s1"}], and labelType 3
        // marks the entry as a favourite.
        map.put("data", "[" + goodClassJson + "]");
        APIManager.getInstance()
                .getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP)
                .getNote("/" + catlogid1, map)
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
                            view.showColl(true);
                            view.setAnswerCardData(getAnswer(), false);
                            // Fetches the new collId, because a later tap can only remove the
                            // favourite once collId is set.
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
     * Removes the current subject's favourite by its collId, sent both in the path and in the map.
     */
    private void deleteColl() {
        if (examPaperList == null || examPaperList.size() == 0) {
            return;
        }
        SubjectInfoBean subjectInfoBean = subjectBeanIndex.get(subjectPositionIndex.get(showPositon));
        if (subjectInfoBean == null) {
            return;
        }
        String collId = subjectInfoBean.getCollId();
        Map<String, Object> map = new HashMap<>();
        map.put("deletetype", "1");
        map.put("labeltype", "3");
        map.put("catelogid1", catlogid1);
        map.put("noteid", collId);
        APIManager.getInstance()
                .getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP)
                .getNote("/1/3/" + catlogid1 + "/" + collId, map)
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
                            // Clearing collId makes the next tap take the add branch in
                            // collQuestion.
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
     * Looks up the current subject's user record and stores the first entry's collId; an empty
     * list leaves collId unchanged.
     */
    private void getCollInfo() {
        SubjectInfoBean subjectInfoBean = subjectBeanIndex.get(subjectPositionIndex.get(showPositon));
        if (subjectInfoBean == null) return;
        APIManager.getInstance()
                .getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP)
                .onSubjectUser(catlogid1, subjectInfoBean.getSubjectId())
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
                            List<SubjectCollInfoBean> subjectInfoList = baseHttpResult.getData()
                                    .getSubjectInfoList();
                            if (subjectInfoList.size() > 0) {
                                SubjectCollInfoBean bean = subjectInfoList.get(0);
                                subjectInfoBean.setCollId(subjectInfoList.get(0)
                                        .getCollId());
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
     * Quotes a value for an SQL list by doubling single quotes, e.g. O'Neil becomes 'O''Neil'; a
     * null value becomes 'null'.
     */
    private static String sqlLiteral(Object value) {
        return "'" + String.valueOf(value).replace("'", "''") + "'";
    }

    // Formats seconds as h:m:s, leaving out parts that are zero
    public static String secToTime(int time) {
        // For 3725 seconds, hour=1 and rest=125 give minute=2 and second=5, so the result is
        // "1:2:5"; 65 gives "1:5", and 0 gives "".
        int hour = time / 3600;
        int rest = time - hour * 3600;
        int minute = rest / 60;
        int second = rest - minute * 60;
        StringBuilder builder = new StringBuilder();
        if (hour > 0) {
            builder.append(hour)
                    .append(":");
        }
        if (minute > 0) {
            builder.append(minute)
                    .append(":");
        }
        if (second > 0) {
            builder.append(second);
        }
        return builder.toString();
    }
}
