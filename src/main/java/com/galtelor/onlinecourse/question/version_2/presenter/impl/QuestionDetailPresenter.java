/*
 * Runs a question-practice screen. It loads a paper either by paper id or by knowledge-point
 * label, stores its questions and answer slots in the local database, and builds a pager where
 * each point gets a header page followed by one page per question. The loaders fill position maps.
 * Page selection, favourites, notes and the answer card later use these maps to find the question
 * on screen. Network replies are delivered on the main thread and update both the cached beans and
 * the view. onStart must run after the paper ids are set, and the Activity passed in must still be
 * alive when replies arrive.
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
import com.galtelor.onlinecourse.net.BasePresenter;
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
import com.galtelor.onlinecourse.question.version_2.model.QuestionPointInfoBean;
import com.galtelor.onlinecourse.question.version_2.model.SubjectCollInfoBean;
import com.galtelor.onlinecourse.request_bean.OnAddNoteReq;
import com.galtelor.onlinecourse.request_bean.QuestionPointReq;
import com.galtelor.onlinecourse.result.ExamNewBean;
import com.galtelor.onlinecourse.result.GetSubjectBean;
import com.galtelor.onlinecourse.result.SubjectUserBean;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.util.LogUtil;
import com.galtelor.onlinecourse.util.ToastHelper;
import com.galtelor.onlinecourse.vip.NewVipCenterActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * Paging state lives in instance maps that only initData or initDataPoint fill. Until a load
 * finishes, the lookup-based callbacks find no bean and return early.
 */
public class QuestionDetailPresenter extends BasePresenter implements IQuestionDetailPresenter {

    /**
     * onStart compares this with paperId. Equal values select the label loader, and both fields
     * start empty, so the label loader also runs when neither setter was called. Different values
     * select the paper loader.
     */
    private String paperIds = "";
    private String paperId = "";
    private String catlogid1 = "";
    /**
     * Holds one SubjectInfoBean per question, in pager order. It stays null until a loader runs,
     * and getAnswer and deleteColl treat null as "not loaded".
     */
    private List<SubjectInfoBean> examPaperList;
    /**
     * Held weakly so the presenter does not keep the screen alive. Callbacks cast get() to
     * Activity, so the context given to the constructor must be an Activity.
     */
    private WeakReference<Context> reference;
    /**
     * Pages in pager order: a header fragment for each point, then that point's question
     * fragments. Mode, orientation and save requests are pushed to every question fragment in this
     * list.
     */
    private final ArrayList<Fragment> showFragmentList = new ArrayList<>();
    /**
     * Copy of showFragmentList that initData hands to the view.
     */
    private final ArrayList<Fragment> allFragmentList = new ArrayList<>();
    /**
     * Question fragments keyed by subject id. A later duplicate subject id replaces the earlier
     * entry.
     */
    private final HashMap<String, Fragment> showFragBus = new HashMap<>();
    /**
     * Overwritten by every load reply. Fragments read these three values back through
     * vipInfoListener.
     */
    private boolean isVip = false;
    private boolean shelterVideo = false;
    private String vipId = "";
    /**
     * Sent as the optional "modelName" query parameter of the paper request, and only when it is
     * not empty.
     */
    private String modelName = "";

    /**
     * Set once by showAnalysis and never cleared here. While true, getAnswer returns null and
     * cleanData deletes stored answers. Fragments read it through homeLimitmode.
     */
    private boolean analysisMode = false;
    private IQuestionDetailView view;

    /**
     * Maps pager position to a key: the point name for header pages and the subject id for
     * question pages. Example: point A with s1 and s2, then point B with s3, gives 0→A, 1→s1,
     * 2→s2, 3→B, 4→s3.
     */
    private final LinkedHashMap<Integer, String> subjectPositionIndex = new LinkedHashMap<>();
    /**
     * Maps subject id to the bean that holds that question's favourite id and state. Header keys
     * are never added, so a lookup for a header page returns null.
     */
    private final LinkedHashMap<String, SubjectInfoBean> subjectBeanIndex = new LinkedHashMap<>();
    /**
     * Maps pager position to a 1-based question number, or to null for a header page. For the
     * example above: 0→null, 1→1, 2→2, 3→null, 4→3.
     */
    private final LinkedHashMap<Integer, Integer> positionIndex = new LinkedHashMap<>();
    /**
     * Counts the question pages added by the init methods. It is shown as the total, for example
     * "2 / 3" on s2.
     */
    private int showSize = 0;

    /**
     * Lets each question fragment query presenter state and forward UI events to the view. Most
     * methods just relay to view.
     */
    private final QuestionDetailFragment.iStateListener listener = new QuestionDetailFragment.iStateListener() {
        @Override
        public boolean homeLimitmode() {
            return analysisMode;
        }

        @Override
        public void scrollToNext() {
            view.scrollToNext();
        }

        @Override
        public void showColl(boolean collState) {
            view.showColl(collState);
        }

        @Override
        public void setNoteSize(SubjectInfoBeanV2 bean) {
            view.setNoteSize(bean);
        }

        @Override
        public boolean limitExamMode() {
            // This presenter never runs timed-exam limits for fragments. The paper loader gives
            // any limit time to the view instead.
            return false;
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
     * Gives fragments the membership data from the latest load reply. Values read before a reply
     * arrives are the defaults: empty id and false flags.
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
            // Opens the membership centre for the current top-level catalogue.
            NewVipCenterActivity.questionStart(reference.get(), catlogid1);
        }
    };

    public QuestionDetailPresenter(Context context, IQuestionDetailView view, String catelogId1) {
        // Only a weak reference is kept. The strong context is used just for the
        // start-of-answering statistics event below.
        this.reference = new WeakReference<>(context);
        StatService.onEvent(context, "QuestionBank", "开始答题");
        this.view = view;
        this.catlogid1 = catelogId1;
    }

    /**
     * 设置二级模块名字，为了提交到后台
     *
     * @param modelName
     */
    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    /**
     * 根据试卷id加载试卷详情，并缓存题目信息
     */
    private void getExamDetailById(String cataLogid1, String paperId, boolean canLimit) {
        // Insertion-ordered map of optional query parameters. If no model name was set, it is sent
        // empty.
        LinkedHashMap<String, Object> allMap = new LinkedHashMap<>();
        if (!StringUtil.isEmpty(modelName)) {
            allMap.put("modelName", modelName);
        }

        // Non-cancellable progress dialog. It stays open until this request's onNext or onError
        // closes it.
        DialogMaker.showProgressDialog(reference.get(), "正在加载试卷...", false);
        // observeOn(mainThread) delivers onNext on the main thread. The progress dialog is closed
        // in onNext or onError.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP).getExamNew_2(cataLogid1, paperId, allMap).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseHttpResult<ExamNewBean>>() {
            @Override
            public void onError(Throwable t) {
                DialogMaker.dismissProgressDialog();
                view.Toast("试卷加载失败");
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Subscription s) {
                // Asks for one item only, so onNext runs at most once for this subscription.
                s.request(1);
            }

            @Override
            public void onNext(BaseHttpResult<ExamNewBean> examBeanV2Result) {
                DialogMaker.dismissProgressDialog();
                // A reply that is not a success only closes the dialog. No pages are built and no
                // message is shown.
                if (examBeanV2Result.isSuccess()) {
                    List<ExamListBeanV2> pointList = examBeanV2Result.getData().getPointList();
                    vipId = examBeanV2Result.getData().getVipId();
                    // The server marks flags with the string "1". Any other value, including null,
                    // reads as false.
                    isVip = "1".equals(examBeanV2Result.getData().getIsVip());
                    shelterVideo = "1".equals(examBeanV2Result.getData().getShelterVideo());
                    // Each row holds the escaped paper id, subject id and sort id. For example,
                    // paper p1, subject s7 and sort 3 give 'p1','s7','3'.
                    List<String> insertList = new ArrayList<>();
                    String subIds = "";
                    for (ExamListBeanV2 examListBeanV2 : pointList) {
                        for (ExamListBeanV2.SubjectListBean subjectListBean : examListBeanV2.getSubjectList()) {
                            // Comma-terminated id list for requestData, such as "s7,s8,". The
                            // trailing comma is sent as is.
                            subIds += subjectListBean.getSubjectId() + ",";
                            String s1 = sqlLiteral(paperId);
                            String s2 = "," + sqlLiteral(subjectListBean.getSubjectId());
                            String s3 = "," + sqlLiteral(subjectListBean.getSortId());
                            String s = s1 + s2 + s3;
                            insertList.add(s);
                        }
                    }

                    // A database failure is only logged, so the pages are still built from the
                    // reply.
                    try {
                        DataBaseService.getInstance().insertMyAnswerInfos(insertList);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    LogUtil.e("展示Fragment - 数据：" + pointList.size());
                    // Pages and answer slots are built before the paper name and limit time are
                    // pushed to the view.
                    initData(pointList, paperIds, vipId);
                    view.setPaperName(examBeanV2Result.getData().getExamPaperName());
                    if (canLimit && !StringUtil.isEmpty(examBeanV2Result.getData().getLimitTime())) {
                        // The limit string is parsed as a float and truncated toward zero when
                        // cast, so "45.9" is shown as 45. The limit is applied only when canLimit
                        // is true and the value is not empty.
                        final float limitTime = Float.valueOf(examBeanV2Result.getData().getLimitTime());
                        ((Activity) reference.get()).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                view.setExamLimitTime((int) limitTime);
                            }
                        });
                    }
                    // Full question data is fetched after the pages exist. It only updates the
                    // local database and does not rebuild any page.
                    requestData(subIds);
                }
            }
        });
    }

    /**
     * Fetches full question records for a comma-separated id list and upserts them locally.
     * Failures and unsuccessful replies are ignored without a message.
     */
    private void requestData(String subjectIds) {
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP).onGetSubject(catlogid1, subjectIds).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseHttpResult<GetSubjectBean>>() {
            @Override
            public void onError(Throwable t) {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Subscription s) {
                s.request(1);
            }

            @Override
            public void onNext(BaseHttpResult<GetSubjectBean> subjectBeanV2BaseHttpResult) {
                DialogMaker.dismissProgressDialog();
                if (subjectBeanV2BaseHttpResult.isSuccess()) {
                    List<SubjectInfoBeanV2> subjectInfoList = subjectBeanV2BaseHttpResult.getData().getSubjectInfoList();
                    for (int i = 0; i < subjectInfoList.size(); i++) {
                        // Each record is tagged with the presenter's catalogue id before its
                        // insert SQL is built, so rows are stored under that catalogue.
                        subjectInfoList.get(i).setCatelogId1(catlogid1);
                    }
                    List<String> insertSql = new ArrayList<>();
                    StringBuilder idBuilder = new StringBuilder();
                    for (SubjectInfoBeanV2 subjectInfoBeanV2 : subjectInfoList) {
                        insertSql.add(subjectInfoBeanV2.toInsertSql());
                        idBuilder.append("'");
                        idBuilder.append(subjectInfoBeanV2.getSubjectId());
                        idBuilder.append("',");
                    }

                    if (idBuilder.toString().endsWith(",")) {
                        idBuilder.replace(idBuilder.length() - 1, idBuilder.length(), "");
                    }

                    try {
                        // Insert-or-update, so reloading the same paper refreshes the rows instead
                        // of failing on duplicates. An exception here is only logged.
                        DataBaseService.getInstance().inOrUpSubjectInfoV2(insertSql);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 按知识点标签加载题目，并缓存题目信息
     */
    private void getExamDetailByLabIdV2(String cataLogid1, String paperId) {
        // Loads a paper generated from a knowledge-point label. The reply carries the full
        // question records, so no second fetch is needed, unlike getExamDetailById.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP).onSubjectLabel1(cataLogid1, paperId).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseHttpResult<QuestionPointInfoBean>>() {
            @Override
            public void onError(Throwable t) {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Subscription s) {
                s.request(1);
            }

            @Override
            public void onNext(BaseHttpResult<QuestionPointInfoBean> namePointResult) {
                DialogMaker.dismissProgressDialog();
                if (namePointResult.isSuccess()) {
                    QuestionPointInfoBean data = namePointResult.getData();
                    // The server assigns the paper id here. It replaces the field, so later answer
                    // queries, deletes and getExamPaperId all use the server's id.
                    QuestionDetailPresenter.this.paperId = data.getExamPaperId();
                    vipId = data.getVipId();
                    isVip = "1".equals(data.getIsVip());
                    shelterVideo = "1".equals(data.getShelterVideo());
                    List<SubjectInfoBeanV2> allSubjectList = new ArrayList<>();
                    for (QuestionPointInfoBean.PointListDTO pointListDTO : data.getPointList()) {
                        List<SubjectInfoBeanV2> subjectList = pointListDTO.getSubjectList();
                        allSubjectList.addAll(subjectList);
                    }

                    // Tags every question with the catalogue id before its insert SQL is built, as
                    // requestData does.
                    for (int i = 0; i < allSubjectList.size(); i++) {
                        allSubjectList.get(i).setCatelogId1(catlogid1);
                    }

                    List<String> insertSql = new ArrayList<>();
                    List<String> insertSql2 = new ArrayList<>();
                    StringBuilder idBuilder = new StringBuilder();
                    for (SubjectInfoBeanV2 subjectInfoBeanV2 : allSubjectList) {
                        insertSql.add(subjectInfoBeanV2.toInsertSql());
                        idBuilder.append("'");
                        idBuilder.append(subjectInfoBeanV2.getSubjectId());
                        idBuilder.append("',");

                        String s1 = sqlLiteral(data.getExamPaperId());
                        String s2 = "," + sqlLiteral(subjectInfoBeanV2.getSubjectId());
                        // Label papers have no per-question order from the server, so every answer
                        // row gets the fixed sort id '9999'. For example, paper p2 and subject s4
                        // give 'p2','s4','9999'.
                        String s = s1 + s2 + ",'9999'";
                        insertSql2.add(s);
                    }

                    if (idBuilder.toString().endsWith(",")) {
                        idBuilder.replace(idBuilder.length() - 1, idBuilder.length(), "");
                    }

                    // Question records are written before answer rows. If the first call throws,
                    // the second is skipped, and the error is only logged.
                    try {
                        DataBaseService.getInstance().inOrUpSubjectInfoV2(insertSql);
                        DataBaseService.getInstance().insertMyAnswerInfos(insertSql2);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    ((Activity) reference.get()).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Runs after the paper id above is replaced, so new fragments and the
                            // answer query use the server's id.
                            initDataPoint(data.getPointList(), QuestionDetailPresenter.this.paperId, vipId);
                            view.setPaperName(data.getExamPaperName());
                        }
                    });
                    // Reports the generated paper back to the server. This call does not wait for
                    // the pages to be built.
                    XunLianAddPost(data);
                } else {
                    // An unsuccessful reply shows the server message and closes the screen. The
                    // context must still be a live Activity at this point.
                    ToastHelper.showToast(reference.get(), namePointResult.getMessage().toString());
                    ((Activity) reference.get()).finish();
                }
            }
        });
    }

    /**
     * Sends the server a copy of a label-generated paper. It includes the paper's ids and per-type
     * counts plus a (subject id, subject type) pair for each question, in point order. The reply
     * is ignored.
     */
    private void XunLianAddPost(QuestionPointInfoBean data) {
        List<QuestionPointReq.SubAddBean> subAddBeans = new ArrayList<>();

        for (QuestionPointInfoBean.PointListDTO pointListDTO : data.getPointList()) {
            List<SubjectInfoBeanV2> subjectList = pointListDTO.getSubjectList();
            for (SubjectInfoBeanV2 subjectInfoBeanV2 : subjectList) {
                QuestionPointReq.SubAddBean bean = new QuestionPointReq.SubAddBean(subjectInfoBeanV2.getSubjectId(), subjectInfoBeanV2.getSubjectType());
                subAddBeans.add(bean);
            }
        }

        QuestionPointReq questionPointReq = new QuestionPointReq();
        questionPointReq.setCatelogId(data.getCatelogId());
        questionPointReq.setCatelogId1(data.getCatelogId1());
        questionPointReq.setExamPaperId(data.getExamPaperId());
        questionPointReq.setLabelId(data.getLabelId());
        questionPointReq.setFillCount(data.getFillCount());
        questionPointReq.setExamPaperName(data.getExamPaperName());
        questionPointReq.setMchoiceCount(data.getMchoiceCount());
        questionPointReq.setSchoiceCount(data.getSchoiceCount());
        questionPointReq.setSubjectiveCount(data.getSubjectiveCount());
        questionPointReq.setPointList(subAddBeans);
        // The request body is the JSON of questionPointReq, built by the inherited getJsonRaw.
        // Errors and results are dropped without a message.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP).getExamLabelAdd(getJsonRaw(questionPointReq)).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseHttpResult>() {
            @Override
            public void onError(Throwable t) {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Subscription s) {
                s.request(1);
            }

            @Override
            public void onNext(BaseHttpResult baseHttpResult) {

            }
        });
    }

    /**
     * Always true, so the screen's back handling is never blocked here.
     */
    @Override
    public boolean backAction() {
        return true;
    }

    @Override
    public void onStart() {
        // Starts exactly one loader, chosen by comparing the two paper ids. The setters must be
        // called before this for the paper loader to be used.
        if (paperId.equals(paperIds)) {
            getExamDetailByLabIdV2(catlogid1, paperId);
        } else {
            getExamDetailById(catlogid1, paperId, true);
        }
        // Hides every toolbar item at start. They appear once a question page is selected in
        // onPageSelected.
        tipMode();
    }

    @Override
    public void onResumeAction() {

    }

    @Override
    public void setPaperIds(String papers) {
        this.paperIds = papers;
    }

    @Override
    public void setPaperId(String paper) {
        this.paperId = paper;
    }

    @Override
    public void setIsVip(boolean isVip) {
        this.isVip = isVip;
    }

    @Override
    public void setWrongData(ExamAnswerResultBean errorData) {

    }


    @Override
    public void showAnalysis() {
        // Switches on analysis mode for the presenter. It is not reset anywhere here.
        analysisMode = true;
    }

    @Override
    public boolean needCache() {
        // Always asks the caller to cache.
        return true;
    }


    @Override
    public void uploadAction() {

    }

    @Override
    public void discussAction(String s) {

    }

    @Override
    public void answerTimeAction() {

    }

    @Override
    public void showAll() {

    }


    @Override
    public void setCourseInfo(String catelogId1, String courseId) {

    }

    /**
     * Builds the answer-card list in pager order, header entries included. It merges saved answers
     * from the database into the placeholders created by setPaperList or setPaperList2.
     */
    @Override
    public List<AnswerBean> getAnswer() {
        // No card data in analysis mode or before a load, and callers get null rather than an
        // empty list.
        if (analysisMode) {
            return null;
        }
        if (examPaperList == null) {
            return null;
        }
        if (subjectBeanIndex == null) {
            return null;
        }
        // Escaped, comma-joined id list for an SQL IN clause. For s1, s2 and s3 it becomes
        // 's1','s2','s3'.
        StringBuilder subjectIds = new StringBuilder();
        for (SubjectInfoBean infoBean : examPaperList) {
            subjectIds.append(sqlLiteral(infoBean.getSubjectId()));
            subjectIds.append(",");
        }
        if (subjectIds.toString().endsWith(",")) {
            subjectIds.replace(subjectIds.length() - 1, subjectIds.length(), "");
        }
        // Answers are looked up by the current paperId. For label papers this is the
        // server-assigned id.
        List<AnswerBean> myAnswerByPaperid = DataBaseService.getInstance().getMyAnswerByPaperid(paperId, subjectIds.toString());
        List<AnswerBean> calData = new ArrayList<>();
        if (myAnswerByPaperid != null && myAnswerByPaperid.size() > 0) {
            for (AnswerBean answerBean : myAnswerByPaperid) {
                // Every subject id returned by the database must be in subjectBeanIndex. If one is
                // missing, requireNonNull throws NullPointerException.
                boolean isColl = Objects.requireNonNull(subjectBeanIndex.get(answerBean.getSubjectId())).getIsColl() != 0;
                answerBean.setColl(isColl);
                // Putting to an existing key keeps its place in the LinkedHashMap, so saved
                // answers stay in pager order.
                answerBeanBus.put(answerBean.getSubjectId(), answerBean);
            }

            // Numbers only question entries, 1, 2, 3…, and skips headers marked "99999". The
            // header for A, then s1 and s2, the header for B, then s3, gives s1=1, s2=2, s3=3. If
            // the database returns no rows, the result is an empty list.
            int no = 0;
            for (String s : answerBeanBus.keySet()) {
                AnswerBean answerBean = answerBeanBus.get(s);
                if (!"99999".equals(answerBean.getPaperId())) {
                    answerBean.setSortId(++no);
                }
                calData.add(answerBean);
            }
        }
        System.out.println(123123);
        return calData;
    }

    /**
     * After a label load this returns the server-assigned id rather than the one passed to
     * setPaperId.
     */
    @Override
    public String getExamPaperId() {
        return paperId;
    }

    /**
     * Toggles the favourite for the question on screen. collQuestion chooses between adding and
     * removing.
     */
    @Override
    public void collAction() {
        collQuestion();
    }

    @Override
    public void deleteAction() {

    }

    @Override
    public void enterNoteAction() {
        // Does nothing if the current page has no question bean, such as a header page.
        SubjectInfoBean subjectInfoBean = subjectBeanIndex.get(subjectPositionIndex.get(showPositon));
        if (subjectInfoBean == null) return;
        StudentNoteActivity.start(reference.get(), catlogid1, subjectInfoBean.getSubjectId());
    }

    @Override
    public void moreAction() {

    }

    @Override
    public void reciteAction() {
        // Does nothing before any page is built.
        if (showFragmentList.size() == 0) {
            return;
        }
        // Flips the saved mode. A saved "0" or any other value leads to analysis on or off as
        // shown, and the opposite is saved. A saved "0" turns analysis off and saves "1"; any
        // other value, including none, turns it on and saves "0".
        boolean isAnalysis = !"0".equals(ACacheDataUtil.getInstance().getStringData("question_mode"));
        ACacheDataUtil.getInstance().saveStringData("question_mode", isAnalysis ? "0" : "1");
        for (Fragment fragment : showFragmentList) {
            if (fragment instanceof QuestionDetailFragment) {
                QuestionDetailFragment fragment1 = (QuestionDetailFragment) fragment;
                fragment1.changeAnalysisMode(isAnalysis);
            }
        }
        // The icon follows the new mode, and the answer timer runs only while analysis is off.
        view.showAnalysisModeIcon(isAnalysis);
        view.setTimeRecordStatus(!isAnalysis);
    }

    /**
     * Forces every question fragment out of analysis view and clears the icon. The saved
     * "question_mode" value is left unchanged.
     */
    private void checkMode() {
        for (Fragment fragment : showFragmentList) {
            if (fragment instanceof QuestionDetailFragment) {
                QuestionDetailFragment fragment1 = (QuestionDetailFragment) fragment;
                fragment1.changeAnalysisMode(false);
            }
        }
        view.showAnalysisModeIcon(false);
    }

    @Override
    public void cleanData() {
        // Stored answers for the current paper are deleted only in analysis mode. Otherwise they
        // are kept. A failure is only logged.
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
        // On a header page, or before a load, this falls back to position 1, the first question
        // when the first point has questions. If that point is empty, position 1 is another header
        // and the result is null.
        if (subjectBeanIndex.get(subjectPositionIndex.get(showPositon)) == null) {
            return subjectBeanIndex.get(subjectPositionIndex.get(1));
        }
        return subjectBeanIndex.get(subjectPositionIndex.get(showPositon));
    }

    /**
     * Passes the landscape flag to every question fragment; header fragments are skipped.
     */
    @Override
    public void onConfigurationChanged(boolean isLand) {
        for (Fragment fragment : showFragmentList) {
            if (fragment instanceof QuestionDetailFragment) {
                QuestionDetailFragment fragment1 = (QuestionDetailFragment) fragment;
                fragment1.changeland(isLand);
            }
        }
    }

    /**
     * Asks every question fragment to save its own state; header pages have nothing to save.
     */
    @Override
    public void saveData() {
        for (Fragment fragment : showFragmentList) {
            if (fragment instanceof QuestionDetailFragment) {
                QuestionDetailFragment fragment1 = (QuestionDetailFragment) fragment;
                fragment1.saveData();
            }
        }
    }

    /**
     * Builds the pages and indexes for a paper loaded by id. Positions and numbers go up together,
     * a header and then its questions, as in the A/B example on subjectPositionIndex. The
     * paperIdList and vipId arguments are not read; the fields are used instead.
     */
    private void initData(List<ExamListBeanV2> paperList, String paperIdList, String vipId) {
        // Only the two subject maps and this list are reset here. The page lists and the counter
        // are appended to.
        this.examPaperList = new ArrayList<>();
        int position = 0;
        int no = 1;
        subjectPositionIndex.clear();
        subjectBeanIndex.clear();
        for (ExamListBeanV2 examListBeanV2 : paperList) {
            // Header page showing the point name and description. Its position maps to the point
            // name, and it gets no question number.
            QuestionDescribeFragment leadFragment = new QuestionDescribeFragment(reference.get(), examListBeanV2.getPointName(), examListBeanV2.getPointDesc());
            showFragmentList.add(leadFragment);
            subjectPositionIndex.put(position, examListBeanV2.getPointName());
            positionIndex.put(position, null);
            position++;
            if (examListBeanV2.getSubjectList() != null && examListBeanV2.getSubjectList().size() > 0) {
                for (ExamListBeanV2.SubjectListBean examBean : examListBeanV2.getSubjectList()) {
                    subjectPositionIndex.put(position, examBean.getSubjectId());
                    positionIndex.put(position, no);
                    position++;
                    no++;
                    showSize++;
                    QuestionDetailFragment fragment = new QuestionDetailFragment(reference.get(), paperId, catlogid1, examBean.getSubjectId(), listener);
                    // Only paper-id loads set this share/analysis option on their question
                    // fragments.
                    fragment.setShareAnalysisMode(true, false);
                    fragment.setVipInfoListener(vipInfoListener);
                    showFragmentList.add(fragment);
                    showFragBus.put(examBean.getSubjectId(), fragment);
                    SubjectInfoBean bean = new SubjectInfoBean();
                    bean.setSubjectId(examBean.getSubjectId());
                    examPaperList.add(bean);
                    subjectBeanIndex.put(examBean.getSubjectId(), bean);
                }
            }
        }
        // Creates the answer-card placeholders that getAnswer fills, so it must run before
        // getAnswer is called below.
        setPaperList(paperList);
        allFragmentList.clear();
        allFragmentList.addAll(showFragmentList);
        LogUtil.e("展示Fragment0 ：" + allFragmentList.size());
        // The view gets pages only when there is more than a single page. A paper with one header
        // and no questions is not shown.
        if (allFragmentList.size() > 1) {
            view.setFragments(allFragmentList);
            view.setShowSize("0", false);
            view.setPaperSize("0", false);
        }
        // Fills the answer card right away from any answers already stored for this paper.
        view.setAnswerCardData(getAnswer(), false);
        checkMode();
        // Fetches favourite state for the current page 500 ms later, without holding the main
        // thread.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                getCollInfo();
            }
        }, 500);
    }

    /**
     * Same page-building as initData for label-generated papers, with these differences: the
     * header shows the point name as both title and description; question fragments get no
     * share/analysis option; showFragmentList itself is passed to the view; and no delayed
     * favourite fetch is posted.
     */
    private void initDataPoint(List<QuestionPointInfoBean.PointListDTO> paperList, String paperIdList, String vipId) {
        this.examPaperList = new ArrayList<>();
        int position = 0;
        int no = 1;
        subjectPositionIndex.clear();
        subjectBeanIndex.clear();
        for (QuestionPointInfoBean.PointListDTO examListBeanV2 : paperList) {
            QuestionDescribeFragment leadFragment = new QuestionDescribeFragment(reference.get(), examListBeanV2.getPointName(), examListBeanV2.getPointName());
            showFragmentList.add(leadFragment);
            subjectPositionIndex.put(position, examListBeanV2.getPointName());
            positionIndex.put(position, null);
            position++;
            if (examListBeanV2.getSubjectList() != null && examListBeanV2.getSubjectList().size() > 0) {
                for (SubjectInfoBeanV2 examBean : examListBeanV2.getSubjectList()) {
                    subjectPositionIndex.put(position, examBean.getSubjectId());
                    positionIndex.put(position, no);
                    position++;
                    no++;
                    showSize++;
                    QuestionDetailFragment fragment = new QuestionDetailFragment(reference.get(), paperId, catlogid1, examBean.getSubjectId(), listener);
                    fragment.setVipInfoListener(vipInfoListener);
                    showFragmentList.add(fragment);
                    showFragBus.put(examBean.getSubjectId(), fragment);
                    SubjectInfoBean bean = new SubjectInfoBean();
                    bean.setSubjectId(examBean.getSubjectId());
                    examPaperList.add(bean);
                    subjectBeanIndex.put(examBean.getSubjectId(), bean);
                }
            }
        }
        setPaperList2(paperList);
        allFragmentList.clear();
        allFragmentList.addAll(showFragmentList);
        if (showFragmentList.size() > 1) {
            view.setFragments(showFragmentList);
            view.setShowSize("0", false);
            view.setPaperSize("0", false);
        }
        view.setAnswerCardData(getAnswer(), false);
        checkMode();
    }

    /**
     * Resets answerBeanBus to the paper layout. Each point gets a header entry, marked with paper
     * id "99999" and holding the point name as its answer text, followed by an empty AnswerBean
     * per question. Keys set the card order, and a point name equal to a subject id would share
     * one entry.
     */
    public void setPaperList(List<ExamListBeanV2> paperList) {
        answerBeanBus.clear();
        for (ExamListBeanV2 examListBeanV2 : paperList) {
            AnswerBean dotBean = new AnswerBean();
            dotBean.setPaperId("99999");
            dotBean.setAnswer(examListBeanV2.getPointName());
            answerBeanBus.put(examListBeanV2.getPointName(), dotBean);
            for (ExamListBeanV2.SubjectListBean examBean : examListBeanV2.getSubjectList()) {
                answerBeanBus.put(examBean.getSubjectId(), new AnswerBean());
            }
        }
    }

    /**
     * Same layout reset as setPaperList, for label-generated papers.
     */
    public void setPaperList2(List<QuestionPointInfoBean.PointListDTO> paperList) {
        answerBeanBus.clear();
        for (QuestionPointInfoBean.PointListDTO examListBeanV2 : paperList) {
            AnswerBean dotBean = new AnswerBean();
            dotBean.setPaperId("99999");
            dotBean.setAnswer(examListBeanV2.getPointName());
            answerBeanBus.put(examListBeanV2.getPointName(), dotBean);
            for (SubjectInfoBeanV2 examBean : examListBeanV2.getSubjectList()) {
                answerBeanBus.put(examBean.getSubjectId(), new AnswerBean());
            }
        }
    }

    /**
     * Answer-card entries keyed by point name or subject id, in pager order. The setPaperList
     * methods replace them, and getAnswer updates them.
     */
    private final LinkedHashMap<String, AnswerBean> answerBeanBus = new LinkedHashMap<>();

    /**
     * Index of the page on screen, set only by onPageSelected. At 0 it points to the first header
     * page.
     */
    private int showPositon = 0;

    /**
     * Updates the counter, toolbar and favourite display for the new page, then refreshes the
     * answer card.
     */
    @Override
    public void onPageSelected(int position) {
        showPositon = position;
        // Question pages show "number / total" and the question toolbar; header pages hide all
        // toolbar items.
        if (positionIndex.get(position) != null) {
            view.setShowSize(positionIndex.get(showPositon) + "", true);
            view.setPaperSize(String.valueOf(showSize), true);
            examMode();
        } else {
            tipMode();
        }
        // Asks the server for the latest favourite state. The cached flag below is shown until the
        // reply arrives.
        getCollInfo();
        // Header pages have no bean, so the favourite icon is cleared. Question pages show their
        // cached state, where 1 means a favourite.
        if (subjectBeanIndex.get(subjectPositionIndex.get(showPositon)) == null) {
            view.showColl(false);
        } else {
            view.showColl(Objects.requireNonNull(subjectBeanIndex.get(subjectPositionIndex.get(showPositon))).getIsColl() == 1);
        }
        view.setAnswerCardData(getAnswer(), false);
    }

    /**
     * Toolbar for a question page: collect, pen, answer card and note are shown; time, delete,
     * share, next and analysis are hidden.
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
     * Hides every toolbar item, for header pages and at start.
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
     * Toolbar set for analysis: collect, pen, answer card, more and next are shown; answer time,
     * delete and share are hidden.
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
     * Toolbar set while the answer card is open: only next and share are shown, and only in
     * analysis mode.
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
     * Adds the question on screen to favourites, or removes it if a favourite id is already known.
     * Header pages do nothing.
     */
    private void collQuestion() {
        SubjectInfoBean subjectInfoBean = subjectBeanIndex.get(subjectPositionIndex.get(showPositon));
        if (subjectInfoBean == null) {
            return;
        }
        // A non-empty favourite id means the question is already a favourite, so the tap removes
        // it instead.
        if (subjectInfoBean.getCollId() != null && subjectInfoBean.getCollId().length() > 0) {
            deleteColl();
            return;
        }
        Map<String, String> addMap = new HashMap<>();
        addMap.put("subjectId", subjectInfoBean.getSubjectId());
        String string = JSON.toJSONString(addMap);
        Map<String, Object> params = new HashMap<>();
        params.put("catelogid1", catlogid1);
        params.put("labelType", 3);
        params.put("data", "[" + string + "]");
        // Sent as label type 3 with one entry: this subject and an empty note. The params map
        // above is not part of the request.
        OnAddNoteReq onAddNoteReq = new OnAddNoteReq();
        onAddNoteReq.setLabelType(3);
        OnAddNoteReq.DataDTO dataDTO = new OnAddNoteReq.DataDTO();
        dataDTO.setNote("");
        dataDTO.setSubjectId(subjectInfoBean.getSubjectId());
        List<OnAddNoteReq.DataDTO> list = new ArrayList<>();
        list.add(dataDTO);
        onAddNoteReq.setData(list);
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP).addNote(catlogid1, onAddNoteReq).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseHttpResult>() {
            @Override
            public void onError(Throwable t) {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Subscription s) {
                s.request(1);
            }

            @Override
            public void onNext(BaseHttpResult stringStringBaseHttpResult) {
                // On success the bean is marked, the icon and card are refreshed, and then
                // getCollInfo fetches the new favourite id. deleteColl needs that id to take the
                // removal path next time.
                if (stringStringBaseHttpResult.isSuccess()) {
                    view.Toast("收藏成功");
                    subjectInfoBean.setIsColl(1);
                    view.showColl(true);
                    view.setAnswerCardData(getAnswer(), false);
                    getCollInfo();
                } else {
                    view.Toast("收藏失败");
                    // On failure only the local flag is cleared, and the icon stays as it was.
                    // Transport errors go to the empty onError.
                    subjectInfoBean.setIsColl(0);
                }
            }
        });
    }

    /**
     * Removes the favourite for the question on screen. It stops early before a load, with an
     * empty list, or on a header page.
     */
    private void deleteColl() {
        if (examPaperList == null || examPaperList.size() == 0) {
            return;
        }
        int position = showPositon;
        SubjectInfoBean subjectInfoBean = subjectBeanIndex.get(subjectPositionIndex.get(position));
        if (subjectInfoBean == null) {
            return;
        }
        String noteid = subjectInfoBean.getCollId();
        Map<String, Object> params = new HashMap<>();
        params.put("deletetype", "2");
        params.put("labeltype", "3");
        params.put("catelogid1", catlogid1);
        params.put("noteid", noteid);
        // The server call is keyed by subject id and catalogue. The stored favourite id is not
        // sent.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP).onDeleteNote("3", "3", catlogid1, subjectInfoBean.getSubjectId()).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseHttpResult>() {
            @Override
            public void onError(Throwable t) {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Subscription s) {
                s.request(1);
            }

            @Override
            public void onNext(BaseHttpResult stringStringBaseHttpResult) {
                if (stringStringBaseHttpResult.isSuccess()) {
                    view.Toast("取消收藏成功");
                    view.showColl(false);
                    subjectInfoBean.setIsColl(0);
                    // Clearing the id makes the next collQuestion call add the favourite again.
                    subjectInfoBean.setCollId("");
                } else {
                    view.Toast("取消收藏失败");
                }
            }
        });
    }

    /**
     * Reads the user's favourite id and state for the question on screen. It does nothing on a
     * header page.
     */
    private void getCollInfo() {
        SubjectInfoBean subjectInfoBean = subjectBeanIndex.get(subjectPositionIndex.get(showPositon));
        if (subjectInfoBean == null) {
            return;
        }
        // The bean is captured at request time. A late reply updates that question's bean even if
        // the user has paged on, but it sets the icon for whatever page is shown.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP).onSubjectUser(catlogid1, subjectInfoBean.getSubjectId()).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseHttpResult<SubjectUserBean>>() {
            @Override
            public void onError(Throwable t) {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Subscription s) {
                s.request(1);
            }

            @Override
            public void onNext(BaseHttpResult<SubjectUserBean> getCollBeanBaseHttpResult) {
                DialogMaker.dismissProgressDialog();
                if (getCollBeanBaseHttpResult.isSuccess()) {
                    List<SubjectCollInfoBean> collBeanList = getCollBeanBaseHttpResult.getData().getSubjectInfoList();
                    // An empty list leaves the bean and the icon unchanged.
                    if (collBeanList.size() > 0) {
                        SubjectCollInfoBean subjectCollInfoBean = collBeanList.get(0);
                        subjectInfoBean.setCollId(collBeanList.get(0).getCollId());
                        subjectInfoBean.setIsColl(collBeanList.get(0).getIsColl());
                        ((Activity) reference.get()).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The icon is on only when the state string is exactly "1".
                                if (subjectCollInfoBean.getIsColl().equals("1")) {
                                    view.showColl(true);
                                } else {
                                    view.showColl(false);
                                }
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Turns any value into a quoted SQL literal. String.valueOf turns null into "null", and
     * embedded quotes are doubled, so it's becomes 'it''s'.
     */
    private static String sqlLiteral(Object value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * Formats seconds as hour:minute:second and leaves out any part equal to zero. 3725 gives hour
     * 1, minute 2, second 5, so "1:2:5". 3605 gives "1:5", and 0 gives a string with no
     * characters.
     */
    public static String secToTime(int time) {
        int hour = time / 3600;
        int rest = time - hour * 3600;
        int minute = rest / 60;
        int second = rest - minute * 60;
        StringBuilder timeBuilder = new StringBuilder();
        // Each part is printed only when positive, with its separator, so negative input produces
        // no parts.
        if (hour > 0) {
            timeBuilder.append(hour);
            timeBuilder.append(":");
        }
        if (minute > 0) {
            timeBuilder.append(minute);
            timeBuilder.append(":");
        }
        if (second > 0) {
            timeBuilder.append(second);
        }
        return timeBuilder.toString();
    }
}
