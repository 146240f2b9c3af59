/*
 * Runs a practice session for the questions of one knowledge point. onStart loads the point's
 * question list, records each question in the local answer table and builds one
 * QuestionDetailFragment per question, followed by a closing PointNextFragment; it then fetches
 * the full question contents into the local database. subjectPositionIndex maps a page position to
 * a subject id, and subjectBeanIndex maps that id to a SubjectInfoBean, so the current question is
 * always found through showPositon. Collect and uncollect requests update that bean and rebuild
 * the answer card from the locally stored answers merged into answerBeanBus.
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
import com.galtelor.onlinecourse.question.version_2.activity.ExamDetailActivity;
import com.galtelor.onlinecourse.question.version_2.fragment.QuestionDetailFragment;
import com.galtelor.onlinecourse.question.version_2.model.SubjectCollInfoBean;
import com.galtelor.onlinecourse.question.version_2.point.PointNextFragment;
import com.galtelor.onlinecourse.request_bean.OnAddNoteReq;
import com.galtelor.onlinecourse.result.GetKnowledgeSubjectBean;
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

// 考点练习
public class PointExercisePresenter implements IQuestionDetailPresenter {
    /**
     * Held weakly. Every use calls reference.get() directly, and getExamDetailById casts the
     * result to Activity.
     */
    private WeakReference<Context> reference;
    private IQuestionDetailView view;
    /**
     * paperIds is sent as the point id to onGetKnowledgeSubject and onInsertKnowledgeRecord, and
     * is passed on when a practice run is restarted.
     */
    private String paperIds = "";
    /**
     * paperId keys the local answer rows: they are inserted, queried, cleaned and deleted by it.
     */
    private String paperId = "";
    /**
     * Rebuilt by initData with one SubjectInfoBean per question that carries only the subject id.
     * getAnswer returns null while this is null.
     */
    private List<SubjectInfoBean> examPaperList; // 所有试题Id，用于答题卡
    /**
     * Sent with every question-bank request and handed to each fragment and to the note, VIP and
     * restart screens.
     */
    private String catlogid1 = "";
    /**
     * Pages currently given to the view. After initData the last page is the PointNextFragment,
     * which is why the counters use size() - 1.
     */
    private final ArrayList<Fragment> showFragmentList = new ArrayList<>(); // 显示的Fragement
    /**
     * Copy of the full page list, taken at the end of initData, so that showAll can restore it
     * after setWrongData has filtered the pages.
     */
    private final ArrayList<Fragment> allFragmentList = new ArrayList<>(); // fragment备份
    /**
     * Maps a subject id to its fragment so that setWrongData can pick pages by id. An entry under
     * "answercard", if present, is appended last.
     */
    private final HashMap<String, Fragment> showFragBus = new HashMap<>();

    /**
     * isVip, isVipVideo and vipId reach fragments only through vipInfoListener, so a fragment
     * always sees the values current at the moment it asks.
     */
    private boolean isVip = false; // 当前用户购买权限
    private String courseId = ""; // 当前课程编号
    private String courseTYpe = ""; // 当前课程type
    /**
     * Both encryption flags are copied once from the view in the constructor.
     */
    private boolean isVipVideo = false; // 视频是否加密
    private boolean isVipTxt = false; // 文档是否加密
    private String vipId = ""; // vipId
    private String modelName = "";

    /**
     * Leaves reference and view null. Every method that touches them needs one of the other
     * constructors.
     */
    public PointExercisePresenter() {
    }

    /**
     * Records a "QuestionBank" start event with Baidu StatService and caches the view's video and
     * document flags. catlogid1 stays empty.
     */
    public PointExercisePresenter(Context context, IQuestionDetailView view) {
        reference = new WeakReference<>(context);
        StatService.onEvent(context, "QuestionBank", "开始答题");
        this.view = view;
        isVipVideo = view.isVipVideo();
        isVipTxt = view.isVipTxt();
    }

    /**
     * Same as the two-argument constructor, but also stores the catalog id sent with every
     * question-bank request.
     */
    public PointExercisePresenter(Context context, IQuestionDetailView view, String catlogid1) {
        reference = new WeakReference<>(context);
        StatService.onEvent(context, "QuestionBank", "开始答题");
        this.view = view;
        isVipVideo = view.isVipVideo();
        isVipTxt = view.isVipTxt();
        this.catlogid1 = catlogid1;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    /**
     * 根据pointId获取数据
     */
    private void getExamDetailById(String paperId, String pointId) {
        // The request is built on a new thread and its result is delivered on the main thread, so
        // the view can be touched directly in onNext.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onGetKnowledgeSubject(paperId, pointId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<GetKnowledgeSubjectBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Asks for exactly one element, enough for the single HTTP result. Without
                        // a request, onNext would never be delivered.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<GetKnowledgeSubjectBean> dataInfoBaseHttpResult) {
                        // The dialog is dismissed even when isSuccess is false, and that case
                        // shows no message.
                        DialogMaker.dismissProgressDialog();
                        if (dataInfoBaseHttpResult.isSuccess()) {
                            List<ExamListBeanV2.SubjectListBean> subjectList = dataInfoBaseHttpResult.getData().getSubjectList();
                            final List<ExamListBeanV2.SubjectListBean> finalSubjectList = subjectList;

                            // Each id is followed by a comma, so ids 7 and 9 give "7,9,". The
                            // string is passed to onGetSubject with the trailing comma.
                            String subjectIds = "";
                            List<String> idList = new ArrayList<>();
                            for (ExamListBeanV2.SubjectListBean subjectListBean : subjectList) {
                                subjectIds = subjectIds + subjectListBean.getSubjectId() + ",";
                                // Builds one quoted value tuple per question for
                                // insertMyAnswerInfos. For paper P1, subject 7 and sort 1 this
                                // gives 'P1','7','1'.
                                idList.add("'" + paperId + "'" + ",'" + subjectListBean.getSubjectId() + "'" + ",'" + subjectListBean.getSortId() + "'");
                            }
                            // Insert failures are only printed, so the pages are still built.
                            try {
                                DataBaseService.getInstance().insertMyAnswerInfos(idList);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // observeOn already puts this on the main thread, where runOnUiThread
                            // executes at once. So initData finishes before requestData starts.
                            final String stringIdList = subjectIds;
                            ((Activity) reference.get()).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    initData(finalSubjectList, paperIds, vipId);
                                }
                            });
                            // Gets the full question contents. Its result goes only to the
                            // database, not to the pages.
                            requestData(stringIdList);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Any transport error closes the dialog and shows a load-failure toast.
                        DialogMaker.dismissProgressDialog();
                        view.Toast("加载失败");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 根据题目id获取数据
     */
    private void requestData(String subjectIds) {
        // Fetches the full contents for the comma-separated ids from the question-bank service.
        // Each question's toInsertSql output becomes one statement in the batch passed to
        // inOrUpSubjectInfoV2.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP)
                .onGetSubject(catlogid1, subjectIds)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<GetSubjectBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<GetSubjectBean> dataInfoBaseHttpResult) {
                        DialogMaker.dismissProgressDialog();
                        if (dataInfoBaseHttpResult.isSuccess()) {
                            List<SubjectInfoBeanV2> subjectInfoList = dataInfoBaseHttpResult.getData().getSubjectInfoList();
                            List<String> subjectList = new ArrayList<>();
                            StringBuilder sb = new StringBuilder();
                            for (SubjectInfoBeanV2 infoBean : subjectInfoList) {
                                subjectList.add(infoBean.toInsertSql());
                                sb.append("'");
                                sb.append(infoBean.getSubjectId());
                                sb.append("',");
                            }

                            if (sb.toString().endsWith(",")) {
                                sb.replace(sb.length() - 1, sb.length(), "");
                            }

                            // 将题目信息写入数据库
                            try {
                                DataBaseService.getInstance().inOrUpSubjectInfoV2(subjectList);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    // Errors are dropped without a message.
                    @Override
                    public void onError(Throwable t) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    /**
     * Resets the toolbar and then loads. paperIds is passed as the point id, so setPaperId and
     * setPaperIds must be called before onStart.
     */
    @Override
    public void onStart() {
        showMode();
        getExamDetailById(paperId, paperIds);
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
    public void setCourseInfo(String courseId, String coureType) {
        this.courseId = courseId;
        this.courseTYpe = coureType;
    }

    @Override
    public void discussAction(String discussValue) {
    }

    /**
     * Set by showAnalysis and never reset in this class. While it is true, getAnswer returns null
     * and cleanData deletes the paper's local answers.
     */
    private boolean analysisMode = false;

    @Override
    public void showAnalysis() {
        analysisMode = true;
    }

    /**
     * 获取所有做过的题目
     */
    @Override
    public List<AnswerBean> getAnswer() {
        // Returns null before initData has run and in analysis mode.
        if (analysisMode) return null;
        if (examPaperList == null) return null;
        if (subjectBeanIndex == null) return null;
        // Quotes every question id for the database filter. Ids 7 and 9 become '7','9' once the
        // last comma is cut.
        StringBuilder sb = new StringBuilder();
        for (SubjectInfoBean sb2 : examPaperList) {
            sb.append("'");
            sb.append(sb2.getSubjectId());
            sb.append("',");
        }

        if (sb.toString().endsWith(",")) {
            sb.replace(sb.length() - 1, sb.length(), "");
        }

        List<AnswerBean> answerBeans = DataBaseService.getInstance().getMyAnswerByPaperid(paperId, sb.toString());
        List<AnswerBean> returnList = new ArrayList<>();
        // When no local rows come back, the result is an empty list, even if setPaperList seeded
        // entries.
        if (answerBeans != null && answerBeans.size() > 0) {
            int index = 0;
            for (AnswerBean answerBean : answerBeans) {
                // The collected flag comes from the cached bean's isColl, which the collect and
                // uncollect responses update.
                answerBean.setColl(subjectBeanIndex.get(answerBean.getSubjectId()).getIsColl() != 0);
                // answerBeanBus is a LinkedHashMap, so putting an existing key replaces the value
                // but keeps its position. The order seeded by setPaperList therefore survives.
                answerBeanBus.put(answerBean.getSubjectId(), answerBean);
            }

            // Numbers entries from 1 in map order and skips the point-name markers with paperId
            // "99999". The order [pointA, 7, 9] gives 7 → 1 and 9 → 2.
            for (String key : answerBeanBus.keySet()) {
                AnswerBean answerBean = answerBeanBus.get(key);
                if (!"99999".equals(answerBean.getPaperId())) {
                    answerBean.setSortId(++index);
                }
                returnList.add(answerBean);
            }
        }
        System.out.println(123123);
        return returnList;
    }

    @Override
    public String getExamPaperId() {
        return paperId;
    }

    @Override
    public void answerTimeAction() {
    }

    @Override
    public void collAction() {
        collQuestion();
    }

    @Override
    public void reciteAction() {
        // Returns before any page exists, so the cached mode is not flipped.
        if (showFragmentList.size() == 0) return;
        String analysisMode = ACacheDataUtil.getInstance().getStringData("question_mode");
        // A stored "1", or no stored value, turns analysis on for every page and stores "0". A
        // stored "0" turns it off and stores "1", so each call flips the mode.
        boolean isAnalysisMode = !"0".equals(analysisMode);
        ACacheDataUtil.getInstance().saveStringData("question_mode", isAnalysisMode ? "0" : "1");
        for (Fragment fragment : showFragmentList) {
            if (fragment instanceof QuestionDetailFragment) {
                ((QuestionDetailFragment) fragment).changeAnalysisMode(isAnalysisMode);
            }
        }

        view.showAnalysisModeIcon(isAnalysisMode);
    }

    @Override
    public void deleteAction() {
    }

    @Override
    public void moreAction() {
    }

    @Override
    public void uploadAction() {
    }

    @Override
    public void enterNoteAction() {
        // On the closing page the position has no subject id, so the lookup yields null and
        // nothing opens.
        SubjectInfoBean subjectInfoBean = subjectBeanIndex.get(subjectPositionIndex.get(showPositon));
        if (subjectInfoBean == null) return;
        System.out.println(1212);
        StudentNoteActivity.start(reference.get(), catlogid1, subjectInfoBean.getSubjectId());
    }

    /**
     * 初始化为非解析模式
     */
    private void checkMode() {
        ACacheDataUtil.getInstance().getStringData("question_mode");
        for (Fragment fragment : showFragmentList) {
            if (fragment instanceof QuestionDetailFragment) {
                ((QuestionDetailFragment) fragment).changeAnalysisMode(false);
            }
        }

        view.showAnalysisModeIcon(false);
        view.setTimeRecordStatus(true);
    }

    @Override
    public void showAll() {
        // Restores the snapshot taken by initData, including the closing page.
        showFragmentList.clear();
        showFragmentList.addAll(allFragmentList);
        view.setFragments(showFragmentList);
    }

    @Override
    public void setWrongData(ExamAnswerResultBean bean) {
        // Keeps only pages whose answer has isRight "0", in the order of the answer info list.
        showFragmentList.clear();
        for (ExamAnswerResultBean.AnswerInfoListBean answerInfoListBean : bean.getAnswerInfoList()) {
            if ("0".equals(answerInfoListBean.getIsRight())) {
                showFragmentList.add(showFragBus.get(answerInfoListBean.getSubjectId()));
            }
        }
        Fragment answerCard = showFragBus.get("answercard");
        if (answerCard != null) showFragmentList.add(answerCard);
        view.setFragments(showFragmentList);
    }

    @Override
    public void cleanData() {
        // Local answers for the paper are deleted only in analysis mode. Failures are printed, not
        // thrown.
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
        // When the current position has no question, as on the closing page, falls back to the
        // subject at position 1.
        return subjectBeanIndex.get(subjectPositionIndex.get(showPositon)) == null ? subjectBeanIndex.get(subjectPositionIndex.get(1)) : subjectBeanIndex.get(subjectPositionIndex.get(showPositon));
    }

    @Override
    public void onConfigurationChanged(boolean land) {
        // Only question pages receive the orientation; the closing page is skipped.
        for (Fragment fragment : showFragmentList) {
            if (fragment instanceof QuestionDetailFragment) {
                ((QuestionDetailFragment) fragment).changeland(land);
            }
        }
    }

    @Override
    public boolean backAction() {
        // Returns false, so back presses are never consumed here.
        return false;
    }

    @Override
    public boolean needCache() {
        // Returns true, telling the caller that this session's data is cached.
        return true;
    }

    @Override
    public void saveData() {

    }

    @Override
    public void onResumeAction() {
    }

    /**
     * One listener is shared by all question fragments. It forwards note counts, collect state and
     * feedback to the view, and reports limitExamMode false and homeLimitmode true.
     */
    private final QuestionDetailFragment.iStateListener listener = new QuestionDetailFragment.iStateListener() {
        @Override
        public void setNoteSize(SubjectInfoBeanV2 bean) {
            view.setNoteSize2(bean);
        }

        @Override
        public void showColl(boolean status) {
            view.showColl2(status);
        }

        @Override
        public void feedBackAction() {
            view.showFeedBackLL();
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
        public void checkRight(boolean right) {
        }


        @Override
        public void scrollToNext() {
        }
    };

    /**
     * Keys are page positions 0..n-1 in question order. The closing page has no entry, so lookups
     * for it yield null.
     */
    private final LinkedHashMap<Integer, String> subjectPositionIndex = new LinkedHashMap<>(); // 获取fraggment对应的subjectId(整个过程中)
    private final LinkedHashMap<String, SubjectInfoBean> subjectBeanIndex = new LinkedHashMap<>(); // 通过subjectId 获取bean (整个过程中)
    /**
     * Maps a position to its 1-based serial, for example 0 → 1 and 4 → 5.
     */
    private final LinkedHashMap<Integer, Integer> positionIndex = new LinkedHashMap<>();// （position with serial）
    /**
     * Counts every question page added by initData.
     */
    private int showSize = 0;

    /**
     * The paperIds and vipId parameters shadow the fields of the same name. Both index maps are
     * cleared before pages are appended in question order.
     */
    private void initData(List<ExamListBeanV2.SubjectListBean> subjectInfoListBeans, String paperIds, String vipId) {
        examPaperList = new ArrayList<>();
        subjectPositionIndex.clear();
        subjectBeanIndex.clear();
        int position = 0;
        int serial = 1;
        if (subjectInfoListBeans != null && subjectInfoListBeans.size() > 0) {
            for (ExamListBeanV2.SubjectListBean subjectInfoListBean : subjectInfoListBeans) {
                subjectPositionIndex.put(position, subjectInfoListBean.getSubjectId());
                positionIndex.put(position, serial);
                position++;
                serial++;
                showSize++;
                // Each fragment gets the paper id, catalog id and subject id, plus the shared
                // state and VIP listeners.
                QuestionDetailFragment f = new QuestionDetailFragment(reference.get(), paperId, catlogid1, subjectInfoListBean.getSubjectId(), listener);
                f.setVipInfoListener(vipInfoListener);
                showFragmentList.add(f);
                showFragBus.put(subjectInfoListBean.getSubjectId(), f);
                // The bean starts with only its subject id. getCollInfo later fills collId, and
                // the collect calls set isColl.
                SubjectInfoBean subjectInfoBean = new SubjectInfoBean();
                subjectInfoBean.setSubjectId(subjectInfoListBean.getSubjectId());
                examPaperList.add(subjectInfoBean);
                subjectBeanIndex.put(subjectInfoListBean.getSubjectId(), subjectInfoBean);
            }
        }


        // Closing page. "Next" reports status "2" and closes. "Again" does the same, clears the
        // saved answers and reopens the lesson-point practice with the same ids.
        PointNextFragment fragment = new PointNextFragment(reference.get());
        fragment.setListener(new PointNextFragment.onClickListener() {
            @Override
            public void onNext() {
                uploadStatus("2");
                view.finishActivity();
            }

            @Override
            public void onAgain() {
                uploadStatus("2");
                // Cleared before restarting so the new run starts without saved answers.
                DataBaseService.getInstance().cleanMyAnswerByPaperId(paperId);
                view.finishActivity();
                // 重新开始练习
                ExamDetailActivity.startForLessonPoint(reference.get(), catlogid1, paperId, paperIds);
            }
        });
        showFragmentList.add(fragment);
        allFragmentList.clear();
        allFragmentList.addAll(showFragmentList);
        // With no questions only the closing page exists, so no pages or counter are set. Five
        // questions give seven... six pages and the counter "1/5".
        if (showFragmentList.size() > 1) {
            view.setFragments(showFragmentList);
            view.steNumCountTxt("1/" + (showFragmentList.size() - 1));
        }
        checkMode(); // 获取模式，调整初始态
        showMode();
        // The collect state of the page at showPositon is fetched after a 500 ms delay on the main
        // looper.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                getCollInfo();
            }
        }, 500);
    }

    /**
     * Posts a study record for paperId and paperIds with the given status and "1". The response is
     * ignored.
     */
    private void uploadStatus(String status) {
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onInsertKnowledgeRecord(paperId, paperIds, status, "1")
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult dataInfoBaseHttpResult) {
                        if (dataInfoBaseHttpResult.isSuccess()) {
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
     * Lets fragments read the VIP state lazily and open the VIP purchase screen for this catalog.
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
            NewVipCenterActivity.questionStart(reference.get(), catlogid1);
        }
    };

    /**
     * Ordered answer map for the answer card. Keys are subject ids plus point names seeded by
     * setPaperList, and getAnswer merges the local answers into it.
     */
    private final LinkedHashMap<String, AnswerBean> answerBeanBus = new LinkedHashMap<>();

    /**
     * Seeds the answer card in display order. For each point it adds a marker keyed by the point
     * name, with paperId "99999" and the point name as its answer, then an empty entry per
     * subject. Call it before getAnswer so this order holds.
     */
    public void setPaperList(List<ExamListBeanV2> data) {
        answerBeanBus.clear();
        for (ExamListBeanV2 examListBeanV2 : data) {
            AnswerBean answerBean = new AnswerBean();
            answerBean.setPaperId("99999");
            answerBean.setAnswer(examListBeanV2.getPointName());
            answerBeanBus.put(examListBeanV2.getPointName(), answerBean);
            for (ExamListBeanV2.SubjectListBean subjectListBean : examListBeanV2.getSubjectList()) {
                answerBeanBus.put(subjectListBean.getSubjectId(), new AnswerBean());
            }
        }
    }

    private int showPositon = 0;

    /**
     * Position 2 with five questions shows "3/5". On the closing page (position + 1 == size) the
     * counter is cleared and the note and collect buttons are hidden.
     */
    @Override
    public void onPageSelected(int position) {
        showPositon = position;
        showMode();
        getCollInfo();
        view.steNumCountTxt(position + 1 + "/" + (showFragmentList.size() - 1));
        if (position + 1 == showFragmentList.size()) {
            view.steNumCountTxt("");
            view.showNoteLl2(false);
            view.showCollectLl2(false);
        } else {
            view.showNoteLl2(true);
            view.showCollectLl2(true);
        }
        // Refreshes the answer card on every page change. In analysis mode getAnswer passes null.
        view.setAnswerCardData(getAnswer(), false);
    }

    /**
     * Toolbar for practice: collect, pen, answer card and note are shown, while time, delete,
     * share, next, analysis, more and tools are hidden.
     */
    private void showMode() {
        view.showCollectLl(true);
        view.showPenLl(true);
        view.showAnswercardLl(true);
        view.showAnswertimeLl(false);
        view.showDeletetLl(false);
        view.showShareLl(false);
        view.showNextLl(false);
        view.showAnalysisLl(false);
        view.showNoteLl(true);
        view.showMoreLl(false);

        view.showNoteLl2(true);
        view.showCollectLl2(true);
        view.showToolLl(false);
    }

    /**
     * Same buttons as showMode, but leaves the more, secondary and tool bars untouched.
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
     * Hides every question tool.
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
     * Shows collect, pen, answer card, more and next, and hides time, delete and share.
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
     * Hides every question tool. Next and share follow analysisMode.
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
     * 收藏题目
     */
    private void collQuestion() {
        // Works on the question at showPositon. A non-empty collId means it is already collected,
        // so the tap is routed to deleteColl instead.
        final SubjectInfoBean subjectInfoBean = subjectBeanIndex.get(subjectPositionIndex.get(showPositon));
        if (subjectInfoBean == null) return;
        if (subjectInfoBean.getCollId() != null && subjectInfoBean.getCollId().length() > 0) {
            deleteColl();
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("subjectId", subjectInfoBean.getSubjectId());
        String s = JSON.toJSONString(map);
        Map<String, Object> request = new HashMap<>();
        request.put("catelogid1", catlogid1);
        request.put("labelType", 3);
        request.put("data", "[" + s + "]");
        // The request holds one item with labelType 3, the subject id and an empty note.
        OnAddNoteReq req = new OnAddNoteReq();
        req.setLabelType(3);
        OnAddNoteReq.DataDTO dataDTO = new OnAddNoteReq.DataDTO();
        dataDTO.setNote("");
        dataDTO.setSubjectId(subjectInfoBean.getSubjectId());
        List<OnAddNoteReq.DataDTO> dataDTOList = new ArrayList<>();
        dataDTOList.add(dataDTO);
        req.setData(dataDTOList);
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP)
                .addNote(catlogid1, req)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult result) {
                        // On success the bean and icon show the question as collected, the answer
                        // card is rebuilt, and getCollInfo fetches the collId needed for a later
                        // removal.
                        if (result.isSuccess()) {
                            view.Toast("收藏成功");
                            subjectInfoBean.setIsColl(1);
                            view.showColl2(true);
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
     * 删除收藏
     */
    private void deleteColl() {
        // Does nothing until initData has produced at least one question.
        if (examPaperList == null || examPaperList.size() == 0) return;
        final SubjectInfoBean subjectInfoBean = subjectBeanIndex.get(subjectPositionIndex.get(showPositon));
        if (subjectInfoBean == null) return;
        String s = subjectInfoBean.getCollId();
        Map<String, String> map = new HashMap<>();
        map.put("deletetype", "1");
        map.put("labeltype", "3");
        map.put("catelogid1", catlogid1);
        map.put("noteid", s);
        // The delete call sends "3", "3", the catalog id and the subject id.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP)
                .onDeleteNote("3", "3", catlogid1, subjectInfoBean.getSubjectId())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult result) {
                        // On success both isColl and collId are cleared, so the next tap adds the
                        // question again.
                        if (result.isSuccess()) {
                            view.Toast("取消收藏成功");
                            view.showColl2(false);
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

    private void getCollInfo() {
        // Looks up the question at showPositon. The closing page has none, so nothing is
        // requested.
        final SubjectInfoBean subjectInfoBean = subjectBeanIndex.get(subjectPositionIndex.get(showPositon));
        if (subjectInfoBean == null) return;
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP)
                .onSubjectUser(catlogid1, subjectInfoBean.getSubjectId())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<SubjectUserBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<SubjectUserBean> dataInfoBaseHttpResult) {
                        DialogMaker.dismissProgressDialog();
                        if (dataInfoBaseHttpResult.isSuccess()) {
                            List<SubjectCollInfoBean> subjectInfoList = dataInfoBaseHttpResult.getData().getSubjectInfoList();
                            // Only the first entry is used: its collId is stored on the bean, and
                            // an isColl of "1" shows the collected icon.
                            if (subjectInfoList.size() > 0) {
                                SubjectCollInfoBean bean = subjectInfoList.get(0);
                                subjectInfoBean.setCollId(subjectInfoList.get(0).getCollId());
                                if (bean.getIsColl().equals("1")) {
                                    view.showColl2(true);
                                } else {
                                    view.showColl2(false);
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
     * 秒计数总时间
     */
    public static String secToTime(int time) {
        // Splits seconds into hours, minutes and seconds, and leaves out zero parts. 3725 gives
        // hour 1, rest 125, minute 2 and second 5, so "1:2:5". 3605 gives "1:5", and 0 gives "".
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
