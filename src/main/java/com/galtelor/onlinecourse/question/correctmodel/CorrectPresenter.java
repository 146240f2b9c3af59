/*
 * Drives a question-correction screen: it fetches a paper's subject list from the question-bank
 * service, records the paper-to-subject layout and the subject details in the local database, and
 * builds one CorrectContentFragment per subject for the view to page through. onStart picks the
 * route: when paperId equals paperIds the id is first resolved as a label into an exam paper id,
 * otherwise the paper is loaded directly, and both routes end in getExamDetailById, whose response
 * runs initData and then requestData. The position, subject and answer maps that initData fills
 * back page selection, notes and the answer card, which getAnswer rebuilds from saved answers. Two
 * listener objects let each fragment read VIP state and forward its events to the view.
 */
package com.galtelor.onlinecourse.question.correctmodel;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.database.DatabaseUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.baidu.mobstat.StatService;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.addressbook.lveducation.base.util.StringUtil;
import com.galtelor.onlinecourse.db.DataBaseService;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.question.StudentNoteActivity;
import com.galtelor.onlinecourse.question.correctmodel.fragment.CorrectContentFragment;
import com.galtelor.onlinecourse.question.model.bean.ExamAnswerResultBean;
import com.galtelor.onlinecourse.question.model.bean.ExamListBeanV2;
import com.galtelor.onlinecourse.question.model.bean.SubjectInfoBean;
import com.galtelor.onlinecourse.question.model.bean.SubjectInfoBeanV2;
import com.galtelor.onlinecourse.question.presenter.IQuestionDetailPresenter;
import com.galtelor.onlinecourse.question.version_1.activity.IQuestionDetailView;
import com.galtelor.onlinecourse.question.version_1.fragment.model.AnswerBean;
import com.galtelor.onlinecourse.question.version_2.fragment.QuestionDetailFragment;
import com.galtelor.onlinecourse.result.ExamNewBean;
import com.galtelor.onlinecourse.result.GetSubjectBean;
import com.galtelor.onlinecourse.result.SubjectLabelBean;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.vip.VipCenterActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class CorrectPresenter implements IQuestionDetailPresenter {
    /**
     * Set through setPaperIds; onStart only compares it with paperId to choose the loading route,
     * so with both left at their empty default the label lookup is taken.
     */
    private String paperIds="";
    /**
     * Current exam paper id: set by setPaperId, or overwritten with the id resolved in
     * getExamDetailByLabId; used for saved answers, new fragments, the VIP purchase page and
     * cleanData.
     */
    private String paperId="";
    /**
     * Catalog id from the constructor; it is sent with every subject request and handed to each
     * fragment and to the note screen.
     */
    private String catlogid1="";


    /**
     * The Context is held weakly, so this presenter does not keep it reachable; every use goes
     * through get(), which yields null once the Context has been collected.
     */
    private WeakReference<Context> reference;
    private IQuestionDetailView view;
    /**
     * The index in this list equals the pager position, which onPageSelected relies on when it
     * enables the event bus for one fragment only.
     */
    private final ArrayList<Fragment> showFragmentList = new ArrayList<>();//正在显示的fragment
    private final ArrayList<Fragment> allFragmentList = new ArrayList<>();//所有存在的fragment
    /**
     * Keyed by subject id, so a repeated subject id keeps only the last fragment built for it.
     */
    private final HashMap<String, Fragment> showFragBus = new HashMap<>();//所有fragment

    /**
     * isVip, shelterVideo and vipId are refreshed from each paper response in getExamDetailById,
     * where "1" means true, and fragments read them through vipInfoListener; setIsVip can also set
     * isVip before loading.
     */
    private boolean isVip = false;
    private boolean shelterVideo = false;
    private String vipId = "";
    /**
     * Optional; it is sent as the modelName request parameter only when non-empty.
     */
    private String modelName = "";

    /**
     * Only showAnalysis sets this, and nothing here clears it; while it is true, getAnswer returns
     * null and fragments see homeLimitmode as true.
     */
    private boolean analysisMode=false;

    private final LinkedHashMap<Integer, String> subjectPositionIndex = new LinkedHashMap<>();//key position,   value subjectId
    private final LinkedHashMap<String, SubjectInfoBean> subjectBeanIndex = new LinkedHashMap<>();//key subjectId,   value subjectBean
    /**
     * Positions start at 0 and sorts at 1, so a paper with 2 and then 3 subjects maps positions
     * 0..4 to sorts 1..5.
     */
    private final LinkedHashMap<Integer, Integer> positionIndex = new LinkedHashMap<>();//key position,   value sort
    /**
     * Count of subjects indexed by initData, shown as the paper size on each page change.
     */
    private int showSize=0;

    //是否缓存数据
    @Override
    public boolean needCache(){
        return true;
    }

    //处理fragment相关事件
    private final QuestionDetailFragment.iStateListener listener = new QuestionDetailFragment.iStateListener() {
        //家庭限制使用模式
        @Override
        public boolean homeLimitmode() {
            // Reports analysis mode to fragments as their home-limit flag, which is true only
            // after showAnalysis.
            return analysisMode;
        }

        //处理视频播放完成问题
        @Override
        public void scrollToNext() {
            view.scrollToNext();
        }

        //监听错题合集红点显示
        @Override
        public void showColl(boolean show) {
            view.showColl(show);
        }

        //笔记数目变化监听
        @Override
        public void setNoteSize(SubjectInfoBeanV2 addBean) {
            view.setNoteSize(addBean);
        }

        // Right or wrong results from fragments are ignored by this presenter.
        @Override
        public void checkRight(boolean right) {
        }

        @Override
        public boolean limitExamMode() {
            // Fragments are never put into limited exam mode by this presenter.
            return false;
        }

        @Override
        public void feedBackAction() {
            view.showFeedBackLL();
        }

    };
    //处理vip相关事情
    private final QuestionDetailFragment.vipInfoListener vipInfoListener= new QuestionDetailFragment.vipInfoListener() {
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
            // Opens the VIP center for the current paperId, passing the Context taken from the
            // weak reference.
            VipCenterActivity.start(reference.get(), "4",paperId);

        }
    };


    /**
     * Holds the Context weakly, reports a start event to Baidu statistics and keeps the catalog
     * id; no request is made until onStart.
     */
    public CorrectPresenter(Context context, IQuestionDetailView view,String catalogId) {
        reference = new WeakReference<>(context);
        StatService.onEvent(context, "QuestionBank", "开始答题");//百度统计
        this.view = view;
        this.catlogid1 = catalogId;

    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    /**
     * 试题详情页
     */
    @SuppressLint("CheckResult")
    private void getExamDetailById(String catalogId,String paperId,boolean isIncorrect) {
        // Inside the callbacks below, paperId means this method's parameter, which shadows the
        // field, so answer-layout rows are stored under the id passed in.
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        if (!StringUtil.isEmpty(modelName)) {
            params.put("modelName", modelName);
        }

        // Shown before the request; closed by onNext or onError here.
        DialogMaker.showProgressDialog(reference.get(), "正在加载试卷...", false);
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP).getExamNew_2(catalogId,paperId,params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<ExamNewBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Requests the single response the call emits; a reactive-streams
                        // subscriber receives nothing until it asks for items.
                        s.request(1);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(final BaseHttpResult<ExamNewBean> result) {
                        // The progress dialog shown before the request is closed here; onError
                        // closes it as well.
                        DialogMaker.dismissProgressDialog();
                        // A failed result only closes the dialog and does nothing else.
                        if (result.isSuccess()) {
                            final List<ExamListBeanV2> examPaperList = result.getData().getPointList();
                            // VIP fields are updated before any fragment is built, so
                            // vipInfoListener reports the new values to the new fragments.
                            vipId = result.getData().getVipId();
                            isVip = "1".equals(result.getData().getIsVip());
                            shelterVideo = "1".equals(result.getData().getShelterVideo());
                            // subjectIds keeps a trailing comma, so subjects 11 and 12 give
                            // "11,12,", and it is sent as it is to requestData.
                            String subjectIds = "";
                            List<String> insert = new ArrayList<>();
                            for (ExamListBeanV2 examListBean : examPaperList) {
                                for (ExamListBeanV2.SubjectListBean list : examListBean.getSubjectList()) {
                                    subjectIds += list.getSubjectId() + ",";
                                    // Each row holds paper id, subject id and sort id as escaped
                                    // SQL literals: paper 7, subject 11, sort 1 becomes
                                    // '7','11','1'.
                                    insert.add(sqlLiteral(paperId) + "," + sqlLiteral(list.getSubjectId()) + "," + sqlLiteral(list.getSortId()));
                                }
                            }
                            // A database failure is only printed; the screen is still built and
                            // the subject request is still sent.
                            try {
                                DataBaseService.getInstance().insertMyAnswerInfos(insert);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // The subscriber already runs on the main thread, where runOnUiThread
                            // runs the block at once, so initData finishes before requestData
                            // starts. The Context must be an Activity for this cast.
                            String finalSubjectIds = subjectIds;
                            ((Activity) reference.get()).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    initData(examPaperList,paperIds,vipId);
                                    view.setPaperName(result.getData().getExamPaperName());
                                }
                            });
                            // Fetches the subject details for the same ids after the fragments
                            // exist.
                            requestData(finalSubjectIds);

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the dialog is closed, the error is logged, and a toast is
                        // shown only if the Context is still reachable; nothing is retried.
                        DialogMaker.dismissProgressDialog();
                        Log.e("CorrectPresenter", "getExamDetailById failed", e);
                        Context context = reference.get();
                        if (context != null) {
                            Toast.makeText(context, "试卷加载失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
    @SuppressLint("CheckResult")
    private void requestData(String subjectIds) {
        // Downloads the full subject data for the comma-separated ids under the constructor's
        // catalog id and stores it locally; nothing is passed back to the view.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP).
                onGetSubject(catlogid1,subjectIds).
                subscribeOn(Schedulers.newThread()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<BaseHttpResult<GetSubjectBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(final BaseHttpResult<GetSubjectBean> bean) {
                        // Dismisses the loading dialog again, after getExamDetailById has already
                        // dismissed it.
                        DialogMaker.dismissProgressDialog();
                        if (bean.isSuccess()) {
                            List<SubjectInfoBeanV2> subjectInfoList = bean.getData().getSubjectInfoList();

                            List<String> insert = new ArrayList<>();
                            StringBuilder subjectWhere = new StringBuilder();
                            for(SubjectInfoBeanV2 infoBean:subjectInfoList) {
                                // Each bean builds its own insert statement through toInsertSql,
                                // and inOrUpSubjectInfoV2 writes the whole batch.
                                insert.add(infoBean.toInsertSql());
                                subjectWhere.append(sqlLiteral(infoBean.getSubjectId())).append(",");
                            }
                            if (subjectWhere.toString().endsWith(",")) {
                                subjectWhere.replace(subjectWhere.length() - 1, subjectWhere.length(), "");
                            }
                            // Write failures are printed and otherwise ignored; onError below is
                            // empty, so a failed request leaves no trace.
                            try {
                                DataBaseService.getInstance().inOrUpSubjectInfoV2(insert);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 根据课程号(labid)查询试卷（新)
     *
     * @param catalogId
     * @param labelId
     */
    @SuppressLint("CheckResult")
    private void getExamDetailByLabId(String catalogId, String labelId) {
        // Resolves a label id into an exam paper id and then loads that paper. onStart calls this
        // with paperId as the label when paperId equals paperIds.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QBC_ADMIN_NEW_HTTP).onSubjectLabel(catalogId, labelId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<SubjectLabelBean>>() {

                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<SubjectLabelBean> result) {
                        DialogMaker.dismissProgressDialog();
                        // An unsuccessful result stops here without loading any paper.
                        if (result.isSuccess()) {
                            String examPaperId = result.getData().getExamPaperId();
                            // Replaces the field with the resolved id before loading, so later
                            // answer queries, new fragments and cleanData use the paper id rather
                            // than the label id. String concatenation turns a null id into "null".
                            paperId="" + examPaperId;
                            getExamDetailById(catalogId, examPaperId + "",false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public void onStart() {
        // Both fields default to empty, so calling onStart without setPaperId and setPaperIds
        // takes the label route with an empty id.
        if(paperId.equals(paperIds)) {
            getExamDetailByLabId(catlogid1, paperId);
        } else {
            getExamDetailById(catlogid1, paperId,false);
        }
    }

    @Override
    public void onConfigurationChanged(boolean islandscape) {
        // Only fragments of the expected type receive the orientation change.
        for (Fragment f : showFragmentList) {
            if (f instanceof CorrectContentFragment) {
                ((CorrectContentFragment) f).changeland(islandscape);
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Stored for getShowSubject and enterNoteAction. A position with a sort entry shows the
        // exam toolbar with the counter sort of showSize, so position 0 shows 1 of 5; any other
        // position gets the tip toolbar with every entry hidden.
        showPositon=position;
        if (positionIndex.get(position) != null) {
            view.setShowSize(String.valueOf(positionIndex.get(showPositon)), true);
            view.setPaperSize(String.valueOf(showSize), true);
            examMode();
        } else {
            tipMode();
        }

        // Only the fragment at the selected position keeps its event bus registration and all
        // others unregister. Each entry is cast to CorrectContentFragment, so the list must hold
        // only that type.
        for(int  i=0; i<showFragmentList.size();i++) {
            if(position==i) {
                Log.e("EventBus_Subscriber", "onReceiveMsg_MAIN:  register" + i);
                ((CorrectContentFragment) showFragmentList.get(i)).initEventBus(true);
            } else {
                Log.e("EventBus_Subscriber", "onReceiveMsg_MAIN:  unregister" + i);
                ((CorrectContentFragment) showFragmentList.get(i)).initEventBus(false);
            }
        }
        // The answer card is rebuilt from the database on every page change.
        view.setAnswerCardData(getAnswer(),false);
    }

    //任务map
    public void setPaperList(List<ExamListBeanV2> list ) {
        // Rebuilds answerBeanBus in paper order: each point gets a heading bean marked with paper
        // id "99999" and keyed by its point name, followed by one empty bean per subject keyed by
        // subject id. LinkedHashMap keeps this insertion order, which getAnswer uses for
        // numbering; a key seen twice keeps its first position but holds the later bean.
        answerBeanBus.clear();
        for(ExamListBeanV2 pagerBean:list) {
            AnswerBean bean = new AnswerBean();
            bean.setPaperId("99999");
            bean.setAnswer(pagerBean.getPointName());
            answerBeanBus.put(pagerBean.getPointName(),bean);

            for (ExamListBeanV2.SubjectListBean subjectBean:pagerBean.getSubjectList()) {
                AnswerBean beanItem = new AnswerBean();
                answerBeanBus.put(subjectBean.getSubjectId(),beanItem);
            }
        }
    }

    //初始化界面
    private int showPositon=0;
    private void initData(List<ExamListBeanV2> list,String paperIds,String vipId) {
        // Only examPaperList and the two subject maps are reset here; positionIndex, showSize,
        // showFragmentList and showFragBus are only added to, so a second call appends to them.
        examPaperList = new ArrayList<>();
        subjectPositionIndex.clear();
        subjectBeanIndex.clear();

        int startIndex=0;
        int sortIndex=1;
        for(ExamListBeanV2 paper:list) {
            //对应试卷的任务
            if(paper.getSubjectList()!=null&&paper.getSubjectList().size()>0) {
                for(ExamListBeanV2.SubjectListBean subjectBean:paper.getSubjectList()) {
                    // startIndex and sortIndex advance together, so within one call the sort is
                    // always the position plus 1.
                    subjectPositionIndex.put(startIndex, subjectBean.getSubjectId());
                    positionIndex.put(startIndex,sortIndex);
                    startIndex++;
                    sortIndex++;
                    showSize++;

                    // Each fragment gets the field paperId, the catalog id and the shared
                    // listeners; its image-pick callback forwards the position to the view's
                    // popup.
                    CorrectContentFragment fragment = new CorrectContentFragment(reference.get(),paperId,catlogid1,subjectBean.getSubjectId(),listener);
                    fragment.setVipInfoListener(vipInfoListener);
                    fragment.setImagePickListener(new CorrectContentFragment.imagePickListener() {
                        @Override
                        public void showPop(int currentPosition) {
                            view.showImagePopWindow(currentPosition);
                        }
                    });
                    showFragmentList.add(fragment);
                    showFragBus.put(subjectBean.getSubjectId(), fragment);
                    //初始化数据
                    SubjectInfoBean bean = new SubjectInfoBean();
                    bean.setSubjectId(subjectBean.getSubjectId());
                    examPaperList.add(bean);
                    subjectBeanIndex.put(subjectBean.getSubjectId(), bean);
                }
            }
        }
        // Must follow the loop, because getAnswer below expects answerBeanBus to list every point
        // and subject.
        setPaperList(list);
        //初始化显示
        allFragmentList.clear();
        // allFragmentList is a copy of the list as first shown, and only this method writes to it.
        allFragmentList.addAll(showFragmentList);
        view.setFragments(showFragmentList);

        // The first page is prepared directly here by registering its event bus and loading its
        // note; later pages are switched in onPageSelected.
        if(showFragmentList.size()>0) {
            ((CorrectContentFragment)showFragmentList.get(0)).initEventBus(true);
            ((CorrectContentFragment)showFragmentList.get(0)).setNote();
        }
        // The counter starts at 1 even when the paper has no subjects.
        view.setShowSize("1",false);
        view.setPaperSize(String.valueOf(showFragmentList.size()),false);
        view.setAnswerCardData(getAnswer(),false);

        // Analysis display is switched off in every fragment before the exam toolbar is shown.
        checkMode();
        examMode();
    }
    //设置界面状态不进行数据对比
    private void checkMode() {
        for (Fragment f : showFragmentList) {
            if (f instanceof CorrectContentFragment) {
                ((CorrectContentFragment) f).changeAnalysisMode(false);
            }
        }
        view.showAnalysisModeIcon(false);
    }

    //============默认界面显示状态区
    //正式考试模式
    private void examMode() {
        // Shows only the pen, answer card and answer time entries.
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
    //提示模式
    private void tipMode() {
        // Hides every toolbar entry; onPageSelected uses this for positions that have no sort
        // entry.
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

    //动画显示解析
    private void AnalysisMode() {
        // Shows the collect, pen, answer card, more and next entries, and hides time, delete and
        // share.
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
        // Hides every entry except next and share, which follow analysisMode.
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
    //===================


    @Override
    public void reciteAction() {
        // Nothing is toggled before a paper has loaded.
        if (showFragmentList.size() == 0) {
            return;
        }
        // The cached mode flips on each call: a missing value or anything other than "0" turns
        // analysis on and stores "0", and a stored "0" turns it off and stores "1". The flag is
        // read from the cache, not from this presenter.
        String mode = ACacheDataUtil.getInstance().getStringData("question_mode");
        boolean isAnalysisMode = !"0".equals(mode);
        ACacheDataUtil.getInstance().saveStringData("question_mode", isAnalysisMode ? "0" : "1");

        for (Fragment f : showFragmentList) {
            if (f instanceof CorrectContentFragment) {
                ((CorrectContentFragment) f).changeAnalysisMode(isAnalysisMode);
            }
        }
        view.showAnalysisModeIcon(isAnalysisMode);
        // Answer timing runs only while analysis is off.
        view.setTimeRecordStatus(!isAnalysisMode);
    }


    @Override
    public void onResumeAction() {

    }

    //保存作答情况
    @Override
    public void saveData() {

    }

    @Override
    public void showAll() {
    }
    @Override
    public void cleanData() {
        try {
            // Removes the saved answer rows of the current paper; failures are only printed.
            DataBaseService.getInstance().deleteMyAnswerByPaperId(paperId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Formats seconds as h:m:s without zero padding and drops any part that is zero: 3725 gives
     * 1:2:5, 3605 gives 1:5, 120 gives 2: and 0 gives an empty string.
     */
    public static String secToTime(int time) {
        int hour = time / 3600;
        int rest = time - hour * 3600;
        int minute = rest / 60;
        int second = rest - minute * 60;
        StringBuilder timeStr = new StringBuilder();
        if (hour > 0) {
            timeStr.append(hour);
            timeStr.append(":");
        }
        if (minute > 0) {
            timeStr.append(minute);
            timeStr.append(":");
        }
        if (second > 0) {
            timeStr.append(second);
        }
        return timeStr.toString();
    }

    @Override
    public boolean backAction() {
        // Always lets the back action go ahead.
        return true;
    }

    @Override
    public void setPaperIds(String paperIds) {
        this.paperIds=paperIds;
    }

    @Override
    public void setPaperId(String paperId) {
        // Must be called before onStart for a specific paper to be loaded.
        this.paperId=paperId;
    }

    @Override
    public void setIsVip(boolean isVip) {
        this.isVip=isVip;
    }

    @Override
    public void moreAction() {

    }

    @Override
    public void uploadAction() {

    }

    @Override
    public void showAnalysis() {
        // From here on getAnswer returns null, fragments see homeLimitmode as true, and the answer
        // card toolbar shows next and share.
        analysisMode=true;
    }

    @Override
    public void collAction() {
    }
    private void getCollInfo() {

    }
    @Override
    public void deleteAction() {

    }
    @Override
    public void enterNoteAction() {
        //当前显示的试题
        SubjectInfoBean bean = subjectBeanIndex.get(subjectPositionIndex.get(showPositon));
        // Nothing happens when the current position has no subject, as before the paper has
        // loaded; a null id from subjectPositionIndex simply finds nothing in subjectBeanIndex.
        if (bean == null) return;
        StudentNoteActivity.start(reference.get(),catlogid1,bean.getSubjectId());
    }

    @Override
    public void discussAction(String paperId) {
    }

    @Override
    public List<AnswerBean> getAnswer() {
            // Returns null, not an empty list, in analysis mode or before initData has created
            // examPaperList, so callers must accept null.
            if(analysisMode) {
                return null;
            }
            //初始逻辑
            if (examPaperList == null) {
                return null;
            }
            if (subjectBeanIndex == null) {
                return null;
            }
            // Builds a comma-separated list of escaped literals, so subjects 11 and 12 become
            // '11','12' once the trailing comma is removed.
            StringBuilder subjectWhere = new StringBuilder();
            for(SubjectInfoBean bean:examPaperList) {
                subjectWhere.append(sqlLiteral(bean.getSubjectId())).append(",");
            }
            if (subjectWhere.toString().endsWith(",")) {
                subjectWhere.replace(subjectWhere.length() - 1, subjectWhere.length(), "");
            }

            List<AnswerBean> answerListBeans = DataBaseService.getInstance().getMyAnswerByPaperid(paperId,subjectWhere.toString());
            List<AnswerBean> datas = new ArrayList<>();
            if (answerListBeans != null&&answerListBeans.size()>0) {
                for (AnswerBean bean : answerListBeans) {
                    // requireNonNull throws if a stored row names a subject missing from
                    // subjectBeanIndex; the query is limited to those subjects. The row then
                    // replaces the placeholder in answerBeanBus without changing its position.
                    bean.setColl(Objects.requireNonNull(subjectBeanIndex.get(bean.getSubjectId())).getIsColl() != 0);
                    answerBeanBus.put(bean.getSubjectId(), bean);
                }
                // Numbers the answers in answerBeanBus order and skips point headings: points A
                // with s1, s2 and B with s3 give s1=1, s2=2, s3=3. Subjects with no saved row keep
                // their empty placeholder and are numbered too.
                int sort=0;
                for (String s : answerBeanBus.keySet()) {
                    AnswerBean bean = answerBeanBus.get(s);
                    if(!"99999".equals(bean.getPaperId())) {
                        sort=sort+1;
                        bean.setSortId(sort);
                        datas.add(bean);
                    }
                }
            }
            // Empty when the database has no rows for the paper, even though placeholders exist.
            return datas;
    }
    /**
     * Null until initData runs; then it holds one placeholder SubjectInfoBean per subject, in page
     * order.
     */
    private List<SubjectInfoBean> examPaperList;
    /**
     * Filled by setPaperList and updated by getAnswer; its iteration order is the answer card
     * order.
     */
    private final LinkedHashMap<String, AnswerBean> answerBeanBus = new LinkedHashMap<>();

    private static String sqlLiteral(Object value) {
        // Quotes a value with DatabaseUtils.sqlEscapeString, which doubles single quotes: O'Brien
        // becomes 'O''Brien', and null becomes 'null'.
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }
    //当前试卷id
    @Override
    public String getExamPaperId() {
        return paperId;
    }

    @Override
    public void setWrongData(ExamAnswerResultBean bean) {
    }

    @Override
    public void answerTimeAction() {

    }

    //当前显示试题
    @Override
    public SubjectInfoBean getShowSubject() {
        // When the current position has no subject, this falls back to the entry at position 1,
        // the second subject; that lookup can also return null.
        SubjectInfoBean bean = subjectBeanIndex.get(subjectPositionIndex.get(showPositon));
        if (bean == null) {
            return subjectBeanIndex.get(subjectPositionIndex.get(1));//有可能无显示数据
        } else {
            return subjectBeanIndex.get(subjectPositionIndex.get(showPositon));
        }
    }

    @Override
    public void setCourseInfo(String courseId,String courseName) {

    }
}
