/*
 * Presents a list of questions, each on its own page, and lets the user favourite questions or
 * remove them from the list. onStart fetches the question list for paperId and labelType. On
 * success it builds one QuestionDetailFragment per question and hands them to the view, then asks
 * for the full question data and writes it to the local database. Paging updates showPositon, and
 * the collection, note and delete actions all act on the question at that position. They share
 * examPaperList, subjectPositionIndex and subjectBeanIndex, so setPaperId and setPaperList should
 * be called before onStart.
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
import com.galtelor.onlinecourse.result.GetSubjectBean;
import com.galtelor.onlinecourse.result.SubjectNoteListBean;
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

public class ErrorQuestionPresenter implements IQuestionDetailPresenter {
    /*************************************控件**************************************/
    private WeakReference<Context> reference;
    /**
     * Receives every UI change; all network callbacks here are observed on the main thread before
     * they touch it.
     */
    private IQuestionDetailView view;

    /***********************************普通变量*************************************/
    private List<SubjectInfoBean> examPaperList;// 实际考卷列表
    /**
     * Set by setPaperIds and passed on to initData.
     */
    private String paperIds = "";
    /**
     * Set by setPaperId; it is the id for the question-list request, is given to every fragment,
     * keys stored answers in getAnswer, and is what cleanData deletes by.
     */
    private String paperId = "";
    /**
     * Comes from the constructor and is sent with the question-list request.
     */
    private String labelType = "";
    /**
     * Empty until the question list arrives, then taken from the first question; the subject,
     * collection, note and VIP requests all use it.
     */
    private String catlogid1 = "";
    /**
     * Filled by initData in list order, so index k is the page for position k; it is the list
     * passed to view.setFragments and walked for mode and orientation changes.
     */
    private final ArrayList<Fragment> showFragmentList = new ArrayList<>();// 要显示的界面队列
    /**
     * Replaced by a copy of showFragmentList at the end of initData.
     */
    private final ArrayList<Fragment> allFragmentList = new ArrayList<>();// 保存缓存的界面队列

    /**
     * Maps subjectId to the fragment that shows it.
     */
    private final HashMap<String, Fragment> showFragBus = new HashMap<>();// 在运行中的fragment
    /**
     * Set from the question-list response, true only for "1", or by setIsVip; fragments read it
     * through vipInfoListener.
     */
    private boolean isVip = false;
    /**
     * Read once from the view in the constructor.
     */
    private boolean isVipVideo = false;// 是否是有视频的vip
    private String vipId = "";
    /**
     * Set only by showAnalysis and never cleared here; while true, getAnswer returns null and
     * cleanData deletes the stored answers.
     */
    private boolean analysisMode = false;// 解析模式


    /**
     * Page position, starting at 0, mapped to subjectId; deleteError rebuilds it so positions stay
     * continuous after a removal.
     */
    private final LinkedHashMap<Integer, String> subjectPositionIndex = new LinkedHashMap<>();// 做题的索引
    /**
     * subjectId mapped to the same SubjectInfoBean objects held in examPaperList, so a flag set
     * through one is visible through the other.
     */
    private final LinkedHashMap<String, SubjectInfoBean> subjectBeanIndex = new LinkedHashMap<>();// 考试列表的索引

    /**
     * Page position mapped to the 1-based number shown to the user, e.g. position 0 to 1; filled
     * only by initData.
     */
    private final LinkedHashMap<Integer, Integer> positionIndex = new LinkedHashMap<>();// 界面的索引
    /**
     * Counts the questions added by initData; onPageSelected shows it as the total.
     */
    private int showSize = 0;

    /**
     * Shared by every fragment; it forwards collection state, note counts and feedback requests to
     * the view and answers the two mode queries with fixed values.
     */
    private final QuestionDetailFragment.iStateListener listener = new QuestionDetailFragment.iStateListener() {// 底部控制栏接口
        @Override
        public void checkRight(boolean isAllRight) {

        }

        @Override
        public void showColl(boolean isColl) {
            view.showColl(isColl);
        }

        @Override
        public boolean homeLimitmode() {
            return true;
        }

        @Override
        public boolean limitExamMode() {
            return false;
        }

        @Override
        public void setNoteSize(SubjectInfoBeanV2 subject) {
            view.setNoteSize(subject);
        }

        @Override
        public void feedBackAction() {
            view.showFeedBackLL();
        }

        @Override
        public void scrollToNext() {

        }
    };

    /**
     * Answers are read from the presenter fields on every call, so fragments built before the VIP
     * fields change still see the latest values.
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
            // Opens the VIP centre with whatever catlogid1 holds at the time; that is still empty
            // if the question list has not arrived.
            NewVipCenterActivity.questionStart(reference.get(), catlogid1);
        }
    };

    /**
     * Insertion-ordered map keyed by subjectId or by point name. setPaperList seeds it with header
     * entries followed by their subjects, and getAnswer later re-puts subject entries with stored
     * answers. Re-putting an existing key keeps its original position, so the card order stays the
     * seeded order.
     */
    private final LinkedHashMap<String, AnswerBean> answerBeanBus = new LinkedHashMap<>();// 我的答案集合
    /**
     * Current page index, starting at 0 and set only by onPageSelected; every per-question action
     * reads it.
     */
    private int showPositon = 0;

    /**
     * Logs a start event to the stats service and captures isVipVideo from the view once; later
     * changes on the view are not picked up.
     */
    public ErrorQuestionPresenter(Context context, IQuestionDetailView view, String labelType) {
        this.reference = new WeakReference<>(context);
        StatService.onEvent(context, "QuestionBank", "开始答题");
        this.view = view;
        this.isVipVideo = view.isVipVideo();
        this.labelType = labelType;
    }

    /**
     * Requests the question list on a new thread and handles the result on the main thread. On
     * success it fills catlogid1, vipId and isVip, builds the pages through initData, then calls
     * requestData with the joined subject ids. A failed result only closes the progress dialog.
     */
    private void getExamDetailByNOTE(String paperId, String labelType) {
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP)
                .onSubjectNoteList(paperId, labelType)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<SubjectNoteListBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // One item is requested because the call yields a single response.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<SubjectNoteListBean> stringBaseHttpResult) {
                        DialogMaker.dismissProgressDialog();
                        if (stringBaseHttpResult.isSuccess()) {
                            // This local list shadows the examPaperList field; initData builds the
                            // field from it.
                            List<SubjectInfoBeanV2> examPaperList = stringBaseHttpResult.getData().getSubjectInfoList();
                            if (examPaperList != null && examPaperList.size() > 0) {
                                // catlogid1 must be set before requestData and initData run,
                                // because both send it or pass it on.
                                catlogid1 = examPaperList.get(0).getCatelogId1();
                            }
                            vipId = stringBaseHttpResult.getData().getVipId();
                            isVip = "1".equals(stringBaseHttpResult.getData().getIsVip());
                            ((Activity) reference.get()).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    initData(examPaperList, paperIds, vipId);
                                }
                            });
                            // Ids are joined with a trailing comma, such as "a,b,"; a null list
                            // gives an empty string.
                            String ids = "";
                            if (examPaperList != null) {
                                for (SubjectInfoBeanV2 subjectInfoBean : examPaperList) {
                                    ids += subjectInfoBean.getSubjectId() + ",";
                                }
                            }
                            // The ids string keeps its trailing comma, e.g. "s1,s2,", when sent.
                            requestData(ids);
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
     * Fetches the full data for the given comma-joined subject ids and saves each question to the
     * local database as an insert statement from toInsertSql.
     */
    private void requestData(String ids) {
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP).onGetSubject(catlogid1, ids)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<GetSubjectBean>>() {

                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<GetSubjectBean> httpResult) {
                        DialogMaker.dismissProgressDialog();
                        if (httpResult.isSuccess()) {
                            List<SubjectInfoBeanV2> list = httpResult.getData().getSubjectInfoList();
                            List<String> data = new ArrayList<>();
                            StringBuilder subId = new StringBuilder();
                            for (SubjectInfoBeanV2 subjectInfoBeanV2 : list) {
                                data.add(subjectInfoBeanV2.toInsertSql());
                                subId.append("'").append(quoteLiteral(subjectInfoBeanV2.getSubjectId())).append("',");
                            }
                            if (subId.toString().endsWith(",")) {
                                subId.replace(subId.length() - 1, subId.length(), "");
                            }
                            // A database failure is only printed; the pages already built by
                            // initData stay on screen.
                            try {
                                DataBaseService.getInstance().inOrUpSubjectInfoV2(data);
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
     * examMode sets the toolbar right away; the question list arrives later through
     * getExamDetailByNOTE.
     */
    @Override
    public void onStart() {
        getExamDetailByNOTE(paperId, labelType);
        examMode();
    }

    /**
     * Replaces the answer-card seed. Each point gets a header entry keyed by its name, followed by
     * an empty AnswerBean for each of its subjects. A repeated name or subject id overwrites the
     * earlier value but keeps the earlier position. A null list, or a null subject list, throws
     * NullPointerException.
     */
    public void setPaperList(List<ExamListBeanV2> bean) {
        answerBeanBus.clear();
        for(ExamListBeanV2 exam:bean){
            AnswerBean b = new AnswerBean();
            // getAnswer treats "99999" as the header marker, which keeps these entries out of the
            // numbering.
            b.setPaperId("99999");
            b.setAnswer(exam.getPointName());
            answerBeanBus.put(exam.getPointName(),b);
            List<ExamListBeanV2.SubjectListBean> subjectlist = exam.getSubjectList();
            for(ExamListBeanV2.SubjectListBean bb:subjectlist){
                answerBeanBus.put(bb.getSubjectId(),new AnswerBean());
            }
        }

    }


    @Override
    public void setPaperIds(String paperIds) {
        this.paperIds = paperIds;
    }


    @Override
    public void setPaperId(String paperIds) {
        this.paperId = paperIds;
    }

    @Override
    public boolean backAction() {
        return true;
    }

    @Override
    public void onPageSelected(int position) {
        showPositon = position;
        if (positionIndex.get(position) != null) {
            view.setShowSize(String.valueOf(positionIndex.get(showPositon)), true);
            view.setPaperSize(String.valueOf(showSize), true);
        }
        examMode();
        getCollInfo();
        view.setAnswerCardData(getAnswer(), false);
    }

    @Override
    public void setIsVip(boolean isVip) {
        this.isVip = isVip;
    }

    @Override
    public String getExamPaperId() {
        return paperId;
    }

    @Override
    public void showAnalysis() {
        analysisMode = true;
    }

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
        StringBuilder ids = new StringBuilder();
        for (SubjectInfoBean bean : examPaperList) {
            ids.append("'").append(quoteLiteral(bean.getSubjectId())).append("',");
        }
        if (ids.toString().endsWith(",")) {
            ids.replace(ids.length() - 1, ids.length(), "");
        }
        List<AnswerBean> myAnswer = DataBaseService.getInstance().getMyAnswerByPaperid(paperId, ids.toString());
        List<AnswerBean> list = new ArrayList<>();
        int i = 0;
        if (myAnswer != null && myAnswer.size() > 0) {
            for (AnswerBean bean : myAnswer) {
                // Throws NullPointerException if the database returns an answer whose subjectId
                // initData did not index.
                boolean isColl = Objects.requireNonNull(subjectBeanIndex.get(bean.getSubjectId())).getIsColl() != 0;
                bean.setColl(isColl);
                answerBeanBus.put(bean.getSubjectId(), bean);
            }
            for (String bi : answerBeanBus.keySet()) {
                AnswerBean bean = answerBeanBus.get(bi);
                // Headers stay in the list but do not advance the count, e.g. header, s1, s2,
                // header, s3 gives s1, s2 and s3 sortIds 1, 2 and 3.
                if (!"99999".equals(bean.getPaperId())){
                    i++;
                    bean.setSortId(i);
                }

                list.add(bean);
            }
        }
        System.out.println(123123);
        return list;
    }


    @Override
    public void setWrongData(ExamAnswerResultBean wrongData) {
    }

    @Override
    public void reciteAction() {

    }

    @Override
    public void moreAction() {
    }

    @Override
    public void enterNoteAction() {
        SubjectInfoBean bean = subjectBeanIndex.get(subjectPositionIndex.get(showPositon));
        StudentNoteActivity.start(reference.get(), catlogid1, bean.getSubjectId());
    }

    @Override
    public void discussAction(String content) {

    }

    @Override
    public void collAction() {
        collQuestion();
    }

    @Override
    public void deleteAction() {
        deleteError();
    }

    @Override
    public void showAll() {
    }

    @Override
    public void answerTimeAction() {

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
    public void setCourseInfo(String catelogid1, String courseName) {

    }


    @Override
    public void uploadAction() {
    }

    /**
     * Takes every page out of analysis mode and switches the time record on; initData calls it
     * after the pages are built.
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
        if (subjectBeanIndex.get(subjectPositionIndex.get(showPositon)) == null) {// 当前位置没有题目时取索引1的题目
            return subjectBeanIndex.get(subjectPositionIndex.get(1));
        }
        return subjectBeanIndex.get(subjectPositionIndex.get(showPositon));
    }

    @Override
    public void onConfigurationChanged(boolean isLand) {// 更换横竖屏
        for (Fragment fragment : showFragmentList) {
            if (fragment instanceof QuestionDetailFragment) {
                ((QuestionDetailFragment) fragment).changeland(isLand);
            }
        }
    }

    /**
     * Resets examPaperList and both subject indexes, then for each question in order records
     * position to id and position to display number. It also creates and registers the question's
     * fragment and adds a bare SubjectInfoBean holding only its id. Afterwards it hands the pages
     * to the view, builds the answer card and leaves analysis mode.
     */
    private void initData(List<SubjectInfoBeanV2> examPaperList, String paperIds, String vipId) {
        this.examPaperList = new ArrayList<>();
        subjectPositionIndex.clear();
        subjectBeanIndex.clear();
        if (examPaperList != null && examPaperList.size() > 0) {
            int i = 0;
            int j = 1;
            for (SubjectInfoBeanV2 b : examPaperList) {
                subjectPositionIndex.put(i, b.getSubjectId());
                // j always runs one ahead of i, so position k is shown as question k + 1.
                positionIndex.put(i, j);
                i++;
                j++;
                showSize++;
                // 获得fragment
                QuestionDetailFragment fragment = new QuestionDetailFragment(reference.get(),paperId, b.getCatelogId1(),b.getSubjectId(),false, listener);
                fragment.setVipInfoListener(vipInfoListener);
                showFragmentList.add(fragment);
                showFragBus.put(b.getSubjectId(), fragment);


                // Only the id is copied; isColl and collId are filled later by getCollInfo and the
                // collection calls.
                SubjectInfoBean bb = new SubjectInfoBean();
                bb.setSubjectId(b.getSubjectId());
                this.examPaperList.add(bb);
                subjectBeanIndex.put(b.getSubjectId(), bb);
            }
        }
        allFragmentList.clear();
        allFragmentList.addAll(showFragmentList);
        // The view gets pages and counters only when at least one question arrived; with none, it
        // keeps whatever it showed before.
        if (showFragmentList.size() > 0) {
            view.setFragments(showFragmentList);
            view.setShowSize("0", false);
            view.setPaperSize("0", false);
            ((QuestionDetailFragment) showFragmentList.get(0)).setNote();
        }
        view.setAnswerCardData(getAnswer(), false);
        checkMode();
        // The collection state of the first question is fetched half a second later, without
        // holding the UI thread.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                getCollInfo();
            }
        }, 500);

    }

    /**
     * Toolbar layout for this screen: collect, delete and more are shown, the rest hidden. onStart
     * and every page change apply it.
     */
    private void examMode() {
        view.showCollectLl(true);
        view.showPenLl(false);
        view.showAnswercardLl(false);
        view.showAnswertimeLl(false);
        view.showDeletetLl(true);
        view.showMoreLl(true);
        view.showShareLl(false);

        view.showAnalysisLl(false);
        view.showAnswerSubmitBtn(false);
    }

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
     * Works on the question at showPositon, which must be below examPaperList's size or get
     * throws. The request posts a JSON array with one object, e.g. data = [{"subjectId":"s1"}],
     * with labelType 3 under the path "/" + catlogid1.
     */
    private void collQuestion() {
        // Like deleteColl, this returns when initData has not built examPaperList yet.
        if (examPaperList == null || examPaperList.size() == 0) {
            return;
        }
        SubjectInfoBean subject = examPaperList.get(showPositon);
        if (subject == null) {
            return;
        }
        // A non-empty collId means the question is already collected, so the tap removes it
        // instead.
        if (subject.getCollId() != null && subject.getCollId().length() > 0) {
            deleteColl();
            return;
        }
        Map<String, String> map1 = new HashMap<>();
        map1.put("subjectId", subject.getSubjectId());
        // 转换JSON数据
        String param1 = JSON.toJSONString(map1);
        Map<String, Object> map = new HashMap<>();
        map.put("catelogid1", catlogid1);
        map.put("labelType", 3);
        map.put("data", "[" + param1 + "]");
        LogUtil.e("okhttp - catelogid1:" + catlogid1);
        LogUtil.e("okhttp - subjectId:" + subject.getSubjectId());
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP).getNote("/" + catlogid1, map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult baseHttpResult) {
                        // On success getCollInfo runs again to fetch the new collId, which a later
                        // deleteColl needs; on failure isColl is set back to 0.
                        if (baseHttpResult.isSuccess()) {
                            view.Toast("收藏成功");
                            subject.setIsColl(1);
                            view.showColl(true);
                            view.setAnswerCardData(getAnswer(), false);
                            getCollInfo();
                        } else {
                            view.Toast("收藏失败");
                            subject.setIsColl(0);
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
     * Removes the favourite by sending the stored collId both in the path, "/1/3/" + catlogid1 +
     * "/" + collId, and in the body. Success clears collId and isColl, so the next collQuestion
     * adds again.
     */
    private void deleteColl() {
        if (examPaperList == null || examPaperList.size() == 0) {
            return;
        }
        SubjectInfoBean subject = examPaperList.get(showPositon);
        if (subject == null) {
            return;
        }
        String collId = subject.getCollId();
        Map<String, Object> map = new HashMap<>();
        map.put("deletetype", "1");
        map.put("labeltype", "3");
        map.put("catelogid1", catlogid1);
        map.put("noteid", collId);
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP).getNote("/1/3/" + catlogid1 + "/" + collId, map)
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
                            subject.setIsColl(0);
                            subject.setCollId("");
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
     * Asks the server for the user's state on the current question. The first returned entry's
     * collId is stored on the bean and the collect icon is set from isColl "1". An empty list
     * leaves both unchanged, and a missing subject for showPositon skips the request.
     */
    private void getCollInfo() {

        SubjectInfoBean subject = subjectBeanIndex.get(subjectPositionIndex.get(showPositon));
        if (subject == null) {
            return;
        }
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP).onSubjectUser(catlogid1, subject.getSubjectId())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(new Subscriber<BaseHttpResult<SubjectUserBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<SubjectUserBean> result) {
                        DialogMaker.dismissProgressDialog();
                        if (result.isSuccess()) {
                            List<SubjectCollInfoBean> examPaperList = result.getData().getSubjectInfoList();
                            if (examPaperList.size() > 0) {
                                SubjectCollInfoBean bean = examPaperList.get(0);
                                subject.setCollId(examPaperList.get(0).getCollId());
                                if (bean.getIsColl().equals("1")) {// 是否收藏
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
     * Doubles each single quote so the value can sit inside a '...' SQL literal, e.g. it's becomes
     * it''s; String.valueOf turns null into "null".
     */
    private static String quoteLiteral(String value) {
        return String.valueOf(value).replace("'", "''");
    }

    /**
     * Splits seconds into hours, minutes and seconds and leaves out any part that is zero, with no
     * zero padding. For example 3725 gives hour 1, rest 125, minute 2 and second 5, so "1:2:5".
     * 3600 gives "1:", and 0 or any negative value gives "".
     */
    public static String secToTime(int time) {
        int hour = time / 3600;
        int rest = time - hour * 3600;
        int minute = rest / 60;
        int second = rest - minute * 60;
        StringBuilder timeStr = new StringBuilder();
        if (hour > 0) {
            timeStr.append(hour).append(":");
        }
        if (minute > 0) {
            timeStr.append(minute).append(":");
        }
        if (second > 0) {
            timeStr.append(second);
        }
        return timeStr.toString();
    }

    /**
     * Removes the current question from this list on the server, sending its subjectId under
     * "/3/2/" + catlogid1 + "/" + id. On success the question also leaves examPaperList, the
     * view's pages and the index maps. The screen closes when nothing is left.
     */
    private void deleteError() {
        if (examPaperList == null || examPaperList.size() == 0) {
            return;
        }
        SubjectInfoBean subject = examPaperList.get(showPositon);
        if (subject == null) {
            return;
        }
        String collId = subject.getSubjectId();
        Map<String, Object> map = new HashMap<>();
        map.put("deletetype", "3");
        map.put("labeltype", "2");
        map.put("catelogid1", catlogid1);
        map.put("noteid", collId);
        // Captured before the request, so the callback removes the question that was current when
        // the call was sent, even if paging changes meanwhile.
        String deletesubId=examPaperList.get(showPositon).getSubjectId();
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP).getNote("/3/2/" + catlogid1 + "/" + collId, map)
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
                            view.Toast("删除成功");
                            view.showColl(false);
                            subject.setIsColl(0);
                            subject.setCollId("");
                            // Worked out before the removal: true when the removed question was
                            // not the last, e.g. 5 questions at position 2 gives true, and
                            // afterwards position 2 shows "3" of "4".
                            boolean isMore=showPositon < examPaperList.size() - 1;
                            // showPositon is an int, so this calls remove(int) and removes by
                            // index, not by object.
                            examPaperList.remove(showPositon);
                            view.removePosition(showPositon);
                            if (examPaperList == null || examPaperList.size() == 0) {
                                view.Toast("数据已清空");
                                view.finishActivity();
                                return;
                            }
                            // Drops a second entry with the same id if the list held one; the
                            // break right after remove keeps the for-each iterator from throwing
                            // ConcurrentModificationException.
                            for(SubjectInfoBean bb:examPaperList){
                                if(bb.getSubjectId().equals(deletesubId)){
                                    examPaperList.remove(bb);
                                    break;
                                }
                            }

                            subjectBeanIndex.remove(deletesubId);
                            // Rebuilt from scratch so that the questions after the removed one
                            // shift down by one position.
                            subjectPositionIndex.clear();
                            for (int k = 0; k < examPaperList.size(); k++) {
                                subjectPositionIndex.put(k, examPaperList.get(k).getSubjectId());
                            }

                            if (isMore) {
                                view.setShowSize(String.valueOf(showPositon+1), true);
                                view.setPaperSize(String.valueOf(examPaperList.size()), true);
                                // Safe only with isMore, since showPositon is then below the new
                                // size and indexes the question that moved into the removed slot.
                                view.showColl(examPaperList.get(showPositon).getIsColl() == 1);
                            }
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

}
