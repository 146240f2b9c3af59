/*
 * Runs a question-detail screen over a list of subjects fetched for a label, with one
 * QuestionDetailFragment page per subject and toolbar actions to collect a subject, write notes on
 * it and delete it from the list. onStart requests the subject list. The result is posted to
 * initData, which builds the pages and the index maps, loads the answer card, fetches VIP state
 * and, after a short delay, the collect state of the shown subject; requestData meanwhile caches
 * the full subject content in the local database. onPageSelected keeps showPositon current, and
 * the collect, note and delete actions all act on the subject at that position. examPaperList,
 * subjectPositionIndex and positionIndex must describe the same order, so rebuildIndex runs after
 * every local removal.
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
import com.galtelor.onlinecourse.result.ErrorClearCountBean;
import com.galtelor.onlinecourse.result.GetSubjectBean;
import com.galtelor.onlinecourse.result.SubjectNoteListBean;
import com.galtelor.onlinecourse.result.SubjectUserBean;
import com.galtelor.onlinecourse.util.LogUtil;
import com.galtelor.onlinecourse.util.StringUtils;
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

public class ErrorQuestionV3Presenter implements IQuestionDetailPresenter {

    /**
     * Held weakly so the presenter does not keep the screen alive. Callbacks cast get() to
     * Activity to call runOnUiThread, so the context passed in must be an Activity.
     */
    private WeakReference<Context> reference;
    private IQuestionDetailView view;
    /**
     * Only handed on to initData; it stays empty unless setPaperIds is called.
     */
    private String paperIds="";
    /**
     * Paper id given to every fragment and used as the key for local answers in getAnswer and
     * cleanData.
     */
    private String paperId="";
    private String labelType="";
    /**
     * Set in initData from the first subject's getCatelog and used only as the id for the
     * VIP/clear-count request.
     */
    private String catlogid="";
    /**
     * Taken from the first fetched subject; used for the subject, collect, delete, note and
     * VIP-purchase calls.
     */
    private String catlogid1="";

    /**
     * One placeholder bean per page, in page order, carrying the subject id and collect state. It
     * is indexed by showPositon, so removals must stay in step with the pager.
     */
    private List<SubjectInfoBean> examPaperList;
    /**
     * Pages handed to the view, one per subject, in the same order as examPaperList.
     */
    private final ArrayList<Fragment> showFragmentList = new ArrayList<>();
    private final ArrayList<Fragment> allFragmentList = new ArrayList<>();
    /**
     * Page fragment looked up by subject id.
     */
    private final HashMap<String, Fragment> showFragBus = new HashMap<>();
    private boolean isVip = false;

    /**
     * Video-hiding flag from the clear-count response, passed to fragments through
     * vipInfoListener.
     */
    private boolean shelterVideo = false;
    private String vipId="";
    private boolean showCount=false;
    private boolean needDeleteError=false;
    private boolean analysisMode=false;

    /**
     * Zero-based page position mapped to subject id; used with subjectBeanIndex to find the shown
     * subject.
     */
    private final LinkedHashMap<Integer, String> subjectPositionIndex = new LinkedHashMap<>();
    /**
     * Subject id mapped to the same bean objects that examPaperList holds, so a collect change
     * made through either one is seen by both.
     */
    private final LinkedHashMap<String, SubjectInfoBean> subjectBeanIndex = new LinkedHashMap<>();
    /**
     * Zero-based page position mapped to the one-based number shown to the user, for example 0 to
     * 1.
     */
    private final LinkedHashMap<Integer, Integer> positionIndex = new LinkedHashMap<>();
    /**
     * Total count sent to the view next to the current number when a page is selected.
     */
    private int showSize=0;
    private String labelid;
    public void setShowCount(boolean showCount){
        this.showCount=showCount;
    }
    /**
     * Callbacks each page fragment uses to reach the view and this presenter; the fixed returns
     * set the fragment's mode flags.
     */
    private final QuestionDetailFragment.iStateListener listener = new QuestionDetailFragment.iStateListener() {
        @Override
        public boolean limitExamMode() {
            return false;
        }

        @Override
        public boolean homeLimitmode() {
            return true;
        }

        @Override
        public void showColl(boolean show) {
            view.showColl(show);
        }

        @Override
        public void setNoteSize(SubjectInfoBeanV2 subjectInfoBean) {
            view.setNoteSize(subjectInfoBean);
        }

        @Override
        public void feedBackAction() {
            view.showFeedBackLL();
        }

        @Override
        public void checkRight(boolean isRight) {
            // An automatic delete happens only when the view's delete option is on and the answer
            // was right. deleteError then removes the subject at showPositon, which is the page
            // being answered.
            if(!view.isDelete())
                return;
            if(isRight)
                deleteError();
        }

        @Override
        public void scrollToNext() {

        }
    };

    /**
     * Returns the fields live rather than copies, so fragments see VIP values updated later once
     * getErrorVIP asks them to reLoadData.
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
            // Opens VIP purchase for the current top-level catalogue; a collected context would be
            // passed as null here.
            NewVipCenterActivity.questionStart(reference.get(), catlogid1);
        }
    };

    /**
     * Entry by catalogue: labelid stays null and labelType stays empty, and both go unchanged into
     * the list request in onStart.
     */
    public ErrorQuestionV3Presenter(Context context,IQuestionDetailView view,String catlogid,String catlogid1,boolean showCount){
        this.reference = new WeakReference<>(context);
        // Records an analytics event for starting to answer, in both constructors.
        StatService.onEvent(context, "QuestionBank", "开始答题");
        this.view = view;
        this.catlogid=catlogid;
        this.catlogid1=catlogid1;
        this.showCount=showCount;
    }
    /**
     * Entry by label: the catalogue ids stay empty until the fetched subjects fill them in.
     */
    public ErrorQuestionV3Presenter(Context context,IQuestionDetailView view,String labelid,String labelType){
        this.reference = new WeakReference<>(context);
        StatService.onEvent(context, "QuestionBank", "开始答题");
        this.view = view;
        this.labelid=labelid;
        this.labelType=labelType;
    }

    @Override
    public boolean needCache() {
        return true;
    }

    @Override
    public void onStart() {
        getErrorList(labelid);
        examMode();
        view.showErrorTypeLL(false);
        view.showErrorMoreLL(true);
    }

    /**
     * Fetches VIP id, VIP flag and video-hiding flag for a catalogue and makes every page reload
     * so it reflects them. A blank id skips the request, and errors are ignored.
     */
    private void getErrorVIP(String subjectId){
        if(StringUtils.isEmpty(subjectId))
            return;
        LogUtil.e("okhttp - ErrorClearCount - errorV3");
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP).onErrorClearCount(subjectId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<ErrorClearCountBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // A Reactive Streams subscriber gets nothing until it requests; one item
                        // is enough for a single HTTP response.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<ErrorClearCountBean> baseHttpResult) {
                        DialogMaker.dismissProgressDialog();
                        if (baseHttpResult.isSuccess()) {
                            ErrorClearCountBean bean = baseHttpResult.getData();
                            vipId = bean.getVipId();
                            // Only the string "1" counts as true; any other value, including null,
                            // gives false.
                            isVip = "1".equals(bean.getIsVip());
                            shelterVideo = "1".equals(bean.getShelterVideo());
                            ((Activity)reference.get()).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    for (Fragment fragment : showFragmentList) {
                                        if (fragment instanceof QuestionDetailFragment) {
                                            ((QuestionDetailFragment) fragment).reLoadData();
                                        }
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
     * Fetches the subject list for a label and type. Each subject's fields are passed to initData,
     * and its ids are passed to requestData for caching.
     */
    private void getErrorList(String labelid) {
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP).onSubjectNoteList(labelid,labelType)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<SubjectNoteListBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<SubjectNoteListBean> p) {
                        DialogMaker.dismissProgressDialog();
                        if(p.isSuccess()) {
                            // This local list hides the field of the same name; the field is
                            // rebuilt from it in initData.
                            final List<SubjectInfoBeanV2> examPaperList = p.getData().getSubjectInfoList();
                            if(examPaperList!=null&&examPaperList.size()>0){
                                // Set here, before requestData reads it, because initData runs
                                // later through a post.
                                catlogid1=examPaperList.get(0).getCatelogId1();
                            }
                            vipId = p.getData().getVipId();
                            isVip = "1".equals(p.getData().getIsVip());
                            ((Activity)reference.get()).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    initData(examPaperList,paperIds, vipId);
                                }
                            });

                            // Ids are joined with a trailing comma, so subjects a and b give
                            // "a,b,".
                            StringBuilder subjectId = new StringBuilder();
                            if (examPaperList != null)
                            for (SubjectInfoBeanV2 subjectInfoBeanV2 : examPaperList) {
                                subjectId.append(subjectInfoBeanV2.getSubjectId()).append(",");
                            }
                            // Starts in parallel with the posted initData; an empty list still
                            // sends the request with an empty id string.
                            requestData(subjectId.toString());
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
     * Fetches full content for the listed subjects under catlogid1, turns each into insert SQL and
     * writes them to the local database in a single call. Failures are logged or ignored and never
     * shown to the user.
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
                            List<SubjectInfoBeanV2> subjectInfoList = baseHttpResult.getData().getSubjectInfoList();
                            List<String> subjectInfoBeanSql = new ArrayList<>();
                            StringBuilder subjectId = new StringBuilder();
                            for (SubjectInfoBeanV2 subjectInfoBeanV2 : subjectInfoList) {
                                subjectInfoBeanSql.add(subjectInfoBeanV2.toInsertSql());
                                subjectId.append("'").append(subjectInfoBeanV2.getSubjectId()).append("',");
                            }
                            if(subjectId.toString().endsWith(",")){
                                subjectId.replace(subjectId.length()-1,subjectId.length(),"");
                            }
                            try {
                                // One batch call inserts or updates every subject; an exception
                                // only prints its stack trace.
                                DataBaseService.getInstance().inOrUpSubjectInfoV2(subjectInfoBeanSql);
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
    public void onResumeAction() {
        // Refreshes VIP state on each resume. Before initData has set catlogid it is empty, and
        // getErrorVIP returns without a request.
        getErrorVIP(catlogid);

    }



    @Override
    public boolean backAction() {
        // Always lets the screen handle back itself.
        return true;
    }

    @Override
    public void setPaperIds(String paperIds) {
        this.paperIds=paperIds;
    }


    @Override
    public void setPaperId(String paperId) {
        this.paperId=paperId;
    }

    @Override
    public void setIsVip(boolean isVip) {
        this.isVip=isVip;
    }

    @Override
    public void answerTimeAction() {

    }

    @Override
    public void setCourseInfo(String courseId, String courseName) {

    }

    @Override
    public void setWrongData(ExamAnswerResultBean bean) {

    }

    @Override
    public void showAnalysis() {
        // From now on getAnswer returns null, so the answer card is fed no data.
        this.analysisMode=true;
    }

    @Override
    public List<AnswerBean> getAnswer() {
        if(analysisMode)
            return null;
        if(examPaperList==null)
            return null;
        if(subjectBeanIndex==null)
            return null;
        // Each id is quoted for the query, so subjects a and b give "'a','b'" once the trailing
        // comma is cut.
        StringBuilder builder = new StringBuilder();
        for (SubjectInfoBean bean : examPaperList) {
            builder.append("'").append(bean.getSubjectId()).append("',");
        }
        if(builder.toString().endsWith(",")){
            builder.replace(builder.length()-1,builder.length(),"");
        }
        List<AnswerBean> list = DataBaseService.getInstance().getMyAnswerByPaperid(paperId,builder.toString());
        List<AnswerBean> paperList = new ArrayList<>();
        if(list!=null&&list.size()>0) {
            int sortId=0;
            for (AnswerBean answerBean : list) {
                // Throws if a saved answer's subject has no bean in subjectBeanIndex; a nonzero
                // isColl counts as collected.
                answerBean.setColl(Objects.requireNonNull(subjectBeanIndex.get(answerBean.getSubjectId())).getIsColl() != 0);
                answerBeanBus.put(answerBean.getSubjectId(), answerBean);
            }
            // answerBeanBus is a LinkedHashMap, so entries keep their first-insertion order. For a
            // header entry H with paperId "99999", then a and b, the sort ids are a=1 and b=2, and
            // H has none.
            for (String key : answerBeanBus.keySet()) {
                AnswerBean bean = answerBeanBus.get(key);
                if(!"99999".equals(bean.getPaperId()))
                    bean.setSortId(++sortId);
                paperList.add(bean);
            }
        }
        System.out.println(123123);
        return paperList;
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
    public void discussAction(String data) {
    }

    @Override
    public void reciteAction() {
    }

    @Override
    public void enterNoteAction() {
        SubjectInfoBean bean = subjectBeanIndex.get(subjectPositionIndex.get(showPositon));
        if (bean == null) return;
        StudentNoteActivity.start(reference.get(),catlogid1,bean.getSubjectId());
    }

    @Override
    public void deleteAction() {
        deleteError();
    }

    @Override
    public void uploadAction() {

    }

    @Override
    public void moreAction() {

    }

    @Override
    public void saveData() {
    }



    private void checkMode(){
        // Puts every page into answering mode rather than analysis and turns the time record on.
        for (Fragment fragment : showFragmentList) {
            if(fragment instanceof QuestionDetailFragment){
                ((QuestionDetailFragment)fragment).changeAnalysisMode(false);
            }
        }
        view.showAnalysisModeIcon(false);
        view.setTimeRecordStatus(true);
    }

    @Override
    public void cleanData() {
        try {
            DataBaseService.getInstance().deleteMyAnswerByPaperId(paperId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public SubjectInfoBean getShowSubject() {
        if(subjectBeanIndex.get(subjectPositionIndex.get(showPositon))==null)
            return subjectBeanIndex.get(subjectPositionIndex.get(1));
        return subjectBeanIndex.get(subjectPositionIndex.get(showPositon));
    }

    @Override
    public void onConfigurationChanged(boolean isLand) {
        // Passes the orientation change to every page.
        for (Fragment fragment : showFragmentList) {
            if(fragment instanceof QuestionDetailFragment){
                ((QuestionDetailFragment)fragment).changeland(isLand);
            }
        }
    }

    /**
     * For each fetched subject in order, records page i as subject id and display number i+1,
     * creates its page and adds a placeholder bean to both examPaperList and subjectBeanIndex.
     * Three subjects give positions 0, 1, 2 shown as 1, 2, 3.
     */
    private void initData(List<SubjectInfoBeanV2> data,String paperIds, String vipId) {
        examPaperList = new ArrayList<>();
        subjectPositionIndex.clear();
        subjectBeanIndex.clear();
        if(data!=null&&data.size()>0){
            int index = 0;
            int realIndex = 1;
            for (SubjectInfoBeanV2 bean : data) {
                subjectPositionIndex.put(index++, bean.getSubjectId());
                positionIndex.put(index-1, realIndex++);
                showSize++;
                // Each page gets the shared listeners, so its answers and VIP checks go through
                // this presenter.
                QuestionDetailFragment fragment = new QuestionDetailFragment(reference.get(), paperId, bean.getCatelogId1(), bean.getSubjectId(), listener);
                fragment.setVipInfoListener(vipInfoListener);
                showFragmentList.add(fragment);
                showFragBus.put(bean.getSubjectId(), fragment);
                SubjectInfoBean b = new SubjectInfoBean();
                b.setSubjectId(bean.getSubjectId());
                examPaperList.add(b);
                subjectBeanIndex.put(b.getSubjectId(), b);
            }
            // Both catalogue ids come from the first subject, which assumes all subjects share
            // them.
            catlogid=data.get(0).getCatelog();
            catlogid1=data.get(0).getCatelogId1();
        }
        // allFragmentList is refilled as a plain copy of the pages.
        allFragmentList.clear();
        allFragmentList.addAll(showFragmentList);
        if (showFragmentList.size() > 0) {
            view.setFragments(showFragmentList);
            // The counters show "0" until the first onPageSelected fills in real values.
            view.setShowSize("0", false);
            view.setPaperSize("0", false);
            ((QuestionDetailFragment) showFragmentList.get(0)).setNote();
        }
        view.setAnswerCardData(getAnswer(),false);
        // Runs now because catlogid has only just been set.
        getErrorVIP(catlogid);
        checkMode();
        // Delayed by 500 ms on the main looper. showPositon is still 0 unless a page was selected,
        // so this usually loads collect state for the first subject.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                getCollInfo();
            }
        }, 500);
    }


    /**
     * Answer-card entries by key, in insertion order. setPaperList seeds it, and getAnswer
     * overwrites subject entries in place and adds new ones at the end.
     */
    private final LinkedHashMap<String,AnswerBean> answerBeanBus = new LinkedHashMap<>();
    public void setPaperList(List<ExamListBeanV2> data) {
        // For each point, a header entry keyed by the point name with paperId "99999" and the name
        // as its answer, followed by an empty entry per subject id. Later answers for those ids
        // then keep this grouped order.
        answerBeanBus.clear();
        for (ExamListBeanV2 bean : data) {
            AnswerBean answerBean = new AnswerBean();
            answerBean.setPaperId("99999");
            answerBean.setAnswer(bean.getPointName());
            answerBeanBus.put(bean.getPointName(),answerBean);
            for (ExamListBeanV2.SubjectListBean subjectListBean : bean.getSubjectList()) {
                AnswerBean temp = new AnswerBean();
                answerBeanBus.put(subjectListBean.getSubjectId(),temp);
            }
        }
    }


    /**
     * Zero-based index of the page on screen. Collect, note, delete and getShowSubject all read
     * it.
     */
    private int showPositon=0;
    @Override
    public void onPageSelected(int position) {
        // The position is stored before anything else, because getCollInfo and getAnswer below
        // read it.
        showPositon=position;
        // Counters are only updated for positions that have a display number.
        if(positionIndex.get(position)!=null) {
            view.setShowSize(String.valueOf(positionIndex.get(showPositon)), true);
            view.setPaperSize(String.valueOf(showSize), true);
        }
        examMode();
        getCollInfo();
        view.setAnswerCardData(getAnswer(),false);
    }


    @Override
    public void showAll() {

    }



    /**
     * Toolbar for answering from this list: collect and delete are shown, the rest hidden.
     */
    private void examMode(){
        view.showCollectLl(true);
        view.showPenLl(false);
        view.showAnswercardLl(false);
        view.showAnswertimeLl(false);
        view.showDeletetLl(true);
        view.showMoreLl(false);
        view.showShareLl(false);
        view.showAnalysisLl(false);
        view.showAnswerSubmitBtn(false);
    }

    private void tipMode(){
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
    private void AnalysisMode(){
        view.showCollectLl(true);
        view.showPenLl(true);
        view.showAnswercardLl(true);
        view.showAnswertimeLl(false);
        view.showDeletetLl(false);
        view.showMoreLl(true);
        view.showNextLl(true);
        view.showShareLl(false);
    }

    private void answerCardMode(){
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
     * 收藏
     */
    private void collQuestion() {
        // Acts as a toggle. A subject that already has a collId is uncollected through deleteColl,
        // and otherwise a collect note (label type 3) with an empty note is added for it.
        if (examPaperList == null || examPaperList.size() == 0)
            return;
        final SubjectInfoBean bean = examPaperList.get(showPositon);
        if (bean==null) return;//没有题目
        //收藏
        if (bean.getCollId() != null && bean.getCollId().length()>0) {
            deleteColl();
            return;
        }
        Map<String, Object> subjectIds = new HashMap<>();
        subjectIds.put("subjectId", bean.getSubjectId());
        String json = JSON.toJSONString(subjectIds);
        Map<String, Object> collNote = new HashMap<>();
        collNote.put("catelogid1", catlogid1);
        collNote.put("labelType", 3);//收藏
        collNote.put("data", "[" + json + "]");
        OnAddNoteReq onAddNoteReq = new OnAddNoteReq();
        onAddNoteReq.setLabelType(3);//收藏
        OnAddNoteReq.DataDTO dataDTO = new OnAddNoteReq.DataDTO();
        dataDTO.setNote("");
        dataDTO.setSubjectId(bean.getSubjectId());
        List<OnAddNoteReq.DataDTO> listData = new ArrayList<>();
        listData.add(dataDTO);
        onAddNoteReq.setData(listData);
        // Sends one data entry for the current subject under catlogid1.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP).addNote(catlogid1, onAddNoteReq)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult m) {
                        if(m.isSuccess()){
                            view.Toast("收藏成功");
                            // isColl is set so that getAnswer marks the subject collected on the
                            // answer card.
                            bean.setIsColl(1);
                            view.showColl(true);
                            view.setAnswerCardData(getAnswer(),false);
                            // Refetches collect info to get the new collId, without which the next
                            // toggle would collect again instead of removing.
                            getCollInfo();
                        }else {
                            view.Toast("收藏失败");
                            bean.setIsColl(0);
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
     * 删除
     */
    private void deleteColl() {
        // Removes the current subject's collect note (delete type 3, label type 3) by subject id.
        if (examPaperList == null || examPaperList.size() == 0)
            return;
        final SubjectInfoBean bean = examPaperList.get(showPositon);
        if (bean==null) return;//没有题目
        String collId = bean.getCollId();

        Map<String, String> deleteColl = new HashMap<>();
        deleteColl.put("deletetype", "1");
        deleteColl.put("labeltype", "3");
        deleteColl.put("catelogid1", catlogid1);
        deleteColl.put("noteid", collId);

        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP).onDeleteNote("3","3",catlogid1,bean.getSubjectId())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult m) {
                        if(m.isSuccess()){
                            view.Toast("取消收藏成功");
                            view.showColl(false);
                            bean.setIsColl(0);
                            // Clearing collId makes the next collQuestion call add a collect
                            // again.
                            bean.setCollId("");
                            view.setAnswerCardData(getAnswer(),false);
                        }else{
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
     * 获取收藏笔记信息
     */
    private void getCollInfo() {
        // Loads the user's collect state for the shown subject and stores the first entry's collId
        // on the bean. An empty list changes nothing.
        final SubjectInfoBean bean = subjectBeanIndex.get(subjectPositionIndex.get(showPositon));
        if (bean == null) return;//没有题目

        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP).onSubjectUser(catlogid1,bean.getSubjectId())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<SubjectUserBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<SubjectUserBean> m) {
                        DialogMaker.dismissProgressDialog();
                        if(m.isSuccess()){
                            List<SubjectCollInfoBean> listbean = m.getData().getSubjectInfoList();
                            if(listbean.size()>0){
                                SubjectCollInfoBean b = listbean.get(0);
                                bean.setCollId(listbean.get(0).getCollId());
                                // Only the string "1" shows the collected icon.
                                if (b.getIsColl().equals("1")) {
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

    // Only the non-zero parts are written, each of hours and minutes followed by ":"
    public static String secToTime(int time) {

        // Splits seconds into hours, minutes and seconds and joins the nonzero parts without
        // padding. 3725 gives hour 1, rest 125, minute 2, second 5, so "1:2:5"; 3600 gives "1:"
        // and 0 gives "".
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

    private void deleteError() {
        // Removes the shown subject from the list on the server (delete type 3, label type 2).
        // After that it drops the subject locally, moves the pager and recounts, and closes the
        // screen when nothing is left.
        if (examPaperList == null || examPaperList.size() == 0)
            return;
        final SubjectInfoBean bean = examPaperList.get(showPositon);
        if (bean==null) return;//没有题目
        String subjectId = bean.getSubjectId();
        Map<String, String> deleteColl = new HashMap<>();
        deleteColl.put("deletetype", "3");
        deleteColl.put("labeltype", "2");
        deleteColl.put("catelogid1", catlogid1);
        deleteColl.put("noteid", subjectId);
        // The id is kept before the async call, because showPositon and the list can change before
        // the reply arrives.
        final String deletesubId = examPaperList.get(showPositon).getSubjectId();
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP).onDeleteNote("3","2",catlogid1,subjectId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult m) {
                        if(m.isSuccess()){
                            view.Toast("删除成功");
                            view.showColl(false);
                            bean.setIsColl(0);
                            bean.setCollId("");
                            boolean needChange = false;
                            // True only when the deleted page was not the last. With 5 subjects
                            // and showPositon 4 it stays false, so the counters below are not
                            // updated.
                            if (showPositon < examPaperList.size() - 1) {
                                needChange = true;
                            }
                            //将本地记录清除
                            examPaperList.remove(showPositon);
                            view.removePosition(showPositon);
                            if (examPaperList == null || examPaperList.size() == 0) {
                                // Once the last subject is deleted, the screen shows a message and
                                // closes.
                                view.Toast("数据已清空");
                                view.finishActivity();
                            } else {
                                for (SubjectInfoBean bean : examPaperList) {
                                    if (bean.getSubjectId().equals(deletesubId)) {
                                        examPaperList.remove(bean);
                                        break;
                                    }
                                }
                            }
                            // Renumbers the position maps so they follow the shortened list.
                            rebuildIndex();
                            if(needChange) {
                                // showPositon now points at the subject that slid into the deleted
                                // slot, and its one-based number is showPositon + 1.
                                view.setShowSize(String.valueOf(showPositon + 1), false);
                                view.setPaperSize(String.valueOf(examPaperList.size()), false);
                                view.showColl(examPaperList.get(showPositon).getIsColl() == 1);
                            }
                        }else {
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


    private void rebuildIndex() {
        // Rebuilds both position maps and the count from examPaperList. After [a, b, c] loses b,
        // the result is 0 to a and 1 to c, shown as 1 and 2, with showSize 2.
        subjectPositionIndex.clear();
        positionIndex.clear();
        int index = 0;
        for (SubjectInfoBean b : examPaperList) {
            subjectPositionIndex.put(index, b.getSubjectId());
            positionIndex.put(index, index + 1);
            index++;
        }
        showSize = examPaperList.size();
    }

    /**
     * Holds a count type and a count text. It is an inner class, so each instance needs an
     * enclosing presenter.
     */
    public class ErrorCountBean {
        private int errorCountType;
        private String errorCount;

        public int getErrorCountType() {
            return errorCountType;
        }

        public void setErrorCountType(int errorCountType) {
            this.errorCountType = errorCountType;
        }

        public String getErrorCount() {
            return errorCount;
        }

        public void setErrorCount(String errorCount) {
            this.errorCount = errorCount;
        }
    }
}
