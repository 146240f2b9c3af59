/*
 * Drives a paged view over the user's wrong-answer subjects for one catalog. onStart asks the
 * server for the wrong subject ids, optionally filtered by type. initData builds one
 * QuestionDetailFragment per id and indexes them by page position, and requestData fetches full
 * subject details into the local database. Per-page state in showPositon and the position maps is
 * updated by onPageSelected and read by the collect, note and delete actions to find the current
 * subject. VIP flags fetched after loading reach fragments through vipInfoListener, and deleting a
 * subject rebuilds the maps so page numbers stay contiguous.
 */
package com.galtelor.onlinecourse.question.version_2.presenter.impl;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.onlinecourse.R;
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
import com.galtelor.onlinecourse.result.ErrorListBean;
import com.galtelor.onlinecourse.result.GetSubjectBean;
import com.galtelor.onlinecourse.result.MultiCountBean;
import com.galtelor.onlinecourse.result.SubjectUserBean;
import com.galtelor.onlinecourse.util.LogUtil;
import com.galtelor.onlinecourse.util.ToastHelper;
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

/**
 * 试题n：错题
 */
public class ErrorQuestionV2Presenter implements IQuestionDetailPresenter {

    private String paperIds = "";
    /**
     * Local answer-table key used for the placeholder rows, the answer lookups in getAnswer and
     * cleanData; each fragment also receives it when it is created.
     */
    private String paperId = "";
    private String labelType = "";
    /**
     * catlogid scopes the wrong-list, count and VIP requests, while catlogid1 scopes the subject,
     * note and collection calls and is passed to fragments and the VIP purchase screen.
     */
    private String catlogid = "";
    private String catlogid1 = "";
    /**
     * One bean per wrong subject id, in list order, so an index here equals a page position;
     * collQuestion, deleteColl and deleteError read it with showPositon. It is null until initData
     * runs.
     */
    private List<SubjectInfoBean> examPaperList;
    /**
     * Fragments in page order, handed to the view. allFragmentList is a copy taken after each
     * rebuild, and showFragBus maps subject id to fragment; initData adds to showFragBus without
     * clearing it.
     */
    private final ArrayList<Fragment> showFragmentList = new ArrayList<>();
    private final ArrayList<Fragment> allFragmentList = new ArrayList<>();
    private final HashMap<String,Fragment> showFragBus = new HashMap<>();
    /**
     * Held weakly so the presenter does not keep the screen alive; get() can return null once the
     * context is collected, and the casts to Activity below require the context to be an Activity.
     */
    private WeakReference<Context> reference;
    private IQuestionDetailView view;
    /**
     * isVip, shelterVideo and vipId are overwritten by the getErrorVIP response and read live by
     * fragments through vipInfoListener.
     */
    private boolean isVip = false;
    private boolean shelterVideo = false;
    private String vipId = "";
    /**
     * When true, onStart also fetches per-type counts and shows the type filter row, and an empty
     * wrong list does not close the screen.
     */
    private boolean showCount = false;
    private boolean needDeleteError = false;
    /**
     * Set only by showAnalysis; while true getAnswer returns null.
     */
    private boolean analysisMode = false;//解析模式

    /**
     * subjectPositionIndex maps a zero-based page position to a subject id, subjectBeanIndex maps
     * that id to its bean, and positionIndex maps the page position to the one-based number shown.
     * Example: ids [a,b,c] give {0:a,1:b,2:c} and {0:1,1:2,2:3}, with showSize 3.
     */
    private final LinkedHashMap<Integer,String> subjectPositionIndex = new LinkedHashMap<>();
    private final LinkedHashMap<String,SubjectInfoBean> subjectBeanIndex = new LinkedHashMap<>();
    private final LinkedHashMap<Integer,Integer> positionIndex = new LinkedHashMap<>();
    private int showSize = 0;
    /**
     * Callbacks shared by every fragment: collection, note and feedback events are forwarded to
     * the view, and a correct answer can remove the subject from the wrong list.
     */
    private final QuestionDetailFragment.iStateListener listener = new QuestionDetailFragment.iStateListener() {
        @Override
        public void showColl(boolean isColl) {
            view.showColl(isColl);
        }

        @Override
        public void setNoteSize(SubjectInfoBeanV2 infoBeanV2) {
            view.setNoteSize(infoBeanV2);
        }

        @Override
        public void feedBackAction() {
            view.showFeedBackLL();
        }

        @Override
        public void checkRight(boolean isRight) {
            // A correct answer deletes the subject only while the view reports delete mode on;
            // otherwise answering leaves the list unchanged.
            if(!view.isDelete()) {
                return;
            }
            if(isRight){
                deleteError();
            }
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
        public void scrollToNext() {

        }
    };

    /**
     * Fragments query VIP state through this listener instead of holding copies, so values set
     * later by getErrorVIP are seen after each fragment's reLoadData.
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
            // Opens the VIP purchase screen for catlogid1 using the context from the weak
            // reference.
            NewVipCenterActivity.questionStart(reference.get(),catlogid1);
        }
    };

    /**
     * Records a Baidu Mobile Stats event at creation; showCount keeps its default of false.
     */
    public ErrorQuestionV2Presenter(Context context, IQuestionDetailView view, String catlogid, String catlogid1) {
        this.reference = new WeakReference<>(context);
        StatService.onEvent(context, "QuestionBank", "开始答题");
        this.view = view;
        this.catlogid = catlogid;
        this.catlogid1 = catlogid1;
    }

    /**
     * Same as the four-argument constructor but also sets showCount, which onStart reads to decide
     * whether to load type counts.
     */
    public ErrorQuestionV2Presenter(Context context, IQuestionDetailView view, String catlogid, String catlogid1,boolean showCount){
        this.reference = new WeakReference<>(context);
        StatService.onEvent(context, "QuestionBank", "开始答题");
        this.view = view;
        this.catlogid = catlogid;
        this.catlogid1 = catlogid1;
        this.showCount = showCount;
    }

    /**
     * Affects only onStart and getErrorList responses that arrive after the call.
     */
    public void setShowCount(boolean showCount){
        this.showCount = showCount;
    }

    /**
     * Element type of the count list in MultiCountBean; each entry's count text and type number
     * are passed together to setErrorCountTxt.
     */
    public class ErrorCountBean {
        private String errorCount;
        private int errorCountType;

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

    /**
     * Requests the wrong subject ids for a catalog, with type null for all or "2", "3" or "4" from
     * the filter row. On success the pages are rebuilt first, then one local placeholder row per
     * id is written and full details are requested.
     */
    private void getErrorList(String catlogid, String type){
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP)
                .onErrorList(catlogid, type)
                .subscribeOn(Schedulers.newThread())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程中执行
                .subscribe(new Subscriber<BaseHttpResult<ErrorListBean>>() {

                    @Override
                    public void onSubscribe(Subscription s) {
                        // Asks for exactly one element, since the call yields a single response.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<ErrorListBean> result) {
                        // Dismissed before the success check so the dialog closes on both
                        // outcomes.
                        DialogMaker.dismissProgressDialog();
                        if (result.isSuccess()) {
                            List<String> subjectList = result.getData().getSubjectList();
                            ((Activity)reference.get()).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // With counts shown an empty list is allowed so the filter row
                                    // stays usable; otherwise the screen toasts and calls finish,
                                    // which does not stop the following initData call.
                                    if (showCount){

                                    }else {
                                        if (subjectList == null || subjectList.size() == 0){
                                            ToastHelper.showToast(reference.get(), "暂无错题");
                                            ((Activity) reference.get()).finish();
                                        }
                                    }

                                    // Runs for null and empty lists too, so old pages are cleared
                                    // before anything new appears.
                                    initData(subjectList);

                                }
                            });
                            // 每道错题在本地答题表中记一条占位记录
                            List<String> sqlBeans = new ArrayList<>();
                            // Each row is the quoted paperId, the quoted subject id and '9999'.
                            // Example: paperId p1 and ids [a,b] give rows 'p1','a','9999' and
                            // 'p1','b','9999', and subjectIds "a,b," keeps its trailing comma.
                            if (subjectList != null && subjectList.size() > 0) {
                                String subjectIds = "";
                                for (String item : subjectList) {
                                    subjectIds = subjectIds + item + ",";
                                    String s = quoteSqlValue(paperId);
                                    String s1 = "," + quoteSqlValue(item);
                                    sqlBeans.add(s + s1 + ",'9999'");
                                }
                                requestData(subjectIds);
                            }
                            // Runs even when sqlBeans is empty; database errors are printed and
                            // swallowed so the screen keeps loading.
                            try {
                                DataBaseService.getInstance().insertMyAnswerInfos(sqlBeans);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Only the wrong-list failure shows a message; the screen stays open with
                        // whatever pages it had.
                        DialogMaker.dismissProgressDialog();
                        view.Toast("加载失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches the VIP flags for the catalog; only the string "1" sets isVip or shelterVideo, any
     * other value or null clears them. Each current fragment is then reloaded so it reads the new
     * values through vipInfoListener.
     */
    private  void getErrorVIP(String catlogid){
        LogUtil.e("okhttp - ErrorClearCount - errorV2");
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP)
                .onErrorClearCount(catlogid)
                .subscribeOn(Schedulers.newThread())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程中执行
                .subscribe(new Subscriber<BaseHttpResult<ErrorClearCountBean>>() {

                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<ErrorClearCountBean> result) {
                        DialogMaker.dismissProgressDialog();

                        if (result.isSuccess()) {
                            vipId = result.getData().getVipId();
                            // Comparing from the literal side means a null flag yields false
                            // instead of throwing.
                            isVip = "1".equals(result.getData().getIsVip());
                           shelterVideo = "1".equals(result.getData().getShelterVideo());

                            ((Activity)reference.get()).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Iterates the fragment list as it stands when the response
                                    // arrives, so pages rebuilt after the request also get
                                    // reloaded.
                                    for (Fragment fragment : showFragmentList) {
                                        if (fragment instanceof QuestionDetailFragment) {
                                            QuestionDetailFragment fragment1 = (QuestionDetailFragment) fragment;
                                            fragment1.reLoadData();
                                        }
                                    }
                                }
                            });
                        } else {
                            // A server-side failure shows a toast, while a transport error in
                            // onError is ignored.
                            ToastHelper.showToast(reference.get(), "题目加载失败");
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


    private void getErrorVIP22(String catlogid){

    }

    /**
     * Fetches per-type wrong counts and passes each to the view, and separately installs the
     * filter click handler without waiting for the response.
     */
    private void getErrorMultiCount(String catlogid){

        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP)
                .onMultiCount(catlogid)
                .subscribeOn(Schedulers.newThread())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程中执行
                .subscribe(new Subscriber<BaseHttpResult<MultiCountBean>>() {

                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<MultiCountBean> result) {
                        DialogMaker.dismissProgressDialog();

                        if (result.isSuccess()) {
                            List<ErrorCountBean> errorCountList = result.getData().getErrorCountList();
                            System.out.println(1231);
                            // Each entry updates one count label through the view.
                            for (ErrorCountBean bean : errorCountList){
                                view.setErrorCountTxt(bean.getErrorCount(),bean.getErrorCountType());
                            }
                        } else {

                        }
                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });


        // Each of the four filter views reloads the whole list through getErrorList, which
        // rebuilds every page through initData; clicks from other ids are ignored.
        view.setErrorTypeClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                System.out.println(123123);
                switch (v.getId()){
                    case R.id.error_type_0_txt:
                        getErrorList(catlogid,null);
                        break;
                    case R.id.error_type_2_txt:
                        getErrorList(catlogid,"2");
                        break;
                    case R.id.error_type_3_txt:
                        getErrorList(catlogid,"3");
                        break;
                    case R.id.error_type_4_txt:
                        getErrorList(catlogid,"4");
                        break;
                }
            }
        });
    }

    /**
     * Fetches full subject info for a comma-separated id list under catlogid1 and writes it into
     * the local subject table, one statement per subject from toInsertSql.
     */
    private void requestData(String subjectIds){

        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP)
                .onGetSubject(catlogid1,subjectIds)
                .subscribeOn(Schedulers.newThread())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程中执行
                .subscribe(new Subscriber<BaseHttpResult<GetSubjectBean>>() {

                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<GetSubjectBean> result) {
                        DialogMaker.dismissProgressDialog();

                        if (result.isSuccess()) {
                            List<SubjectInfoBeanV2> subjectInfoList = result.getData().getSubjectInfoList();
                            List<String> sqlBeans = new ArrayList<>();
                            StringBuilder builder = new StringBuilder();
                            for (SubjectInfoBeanV2 item : subjectInfoList) {
                                sqlBeans.add(item.toInsertSql());
                                builder.append(quoteSqlValue(item.getSubjectId()));
                                builder.append(",");
                            }
                            if (builder.toString().endsWith(",")) {
                                builder.replace(builder.length() - 1, builder.length(), "");
                            }
                            // Database errors are printed and swallowed; the response has no other
                            // effect on the screen.
                            try {
                                DataBaseService.getInstance().inOrUpSubjectInfoV2(sqlBeans);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        } else {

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
     * The list request is asynchronous, so the filter row and toolbar below are set before any
     * page exists.
     */
    @Override
    public void onStart() {
        getErrorList(catlogid,null);
        if(showCount){
            getErrorMultiCount(catlogid);
            view.showErrorTypeLL(true);
        }else {
            view.showErrorTypeLL(false);
        }

        // Sets the toolbar for this screen and shows the extra row for wrong-answer actions.
        examMode();
        view.showErrorMoreLL(true);
    }

    @Override
    public void setPaperIds(String ids) {
        this.paperIds = ids;
    }

    @Override
    public void setPaperId(String id) {
        this.paperId = id;
    }//设置试卷id

    @Override
    public void setIsVip(boolean isVip) {
        this.isVip = isVip;
    }

    @Override
    public void showAnalysis() {
        this.analysisMode = true;
    }

    /**
     * Builds the answer card. It queries local rows for paperId and the current subject ids, marks
     * each row as collected from its bean, merges the rows into answerBeanBus, then numbers every
     * non-header entry in map order. Example: entries [header P, a, b] give a sortId 1 and b
     * sortId 2, with P unnumbered. No local rows gives an empty list, not null.
     */
    @Override
    public List<AnswerBean> getAnswer() {
        if(analysisMode){
            return null;
        }
        if(examPaperList == null){
            return null;
        }if(subjectBeanIndex==null){
            return null;
        }

        // Example: ids a and o'b produce 'a','o''b' once the trailing comma is trimmed.
        StringBuilder builder = new StringBuilder();
        for (SubjectInfoBean item : examPaperList){
            builder.append(quoteSqlValue(item.getSubjectId()));
            builder.append(",");
        }
        if (builder.toString().endsWith(",")) {
            builder.replace(builder.length() - 1, builder.length(), "");
        }
        List<AnswerBean> dbAnswerList = DataBaseService.getInstance().getMyAnswerByPaperid(paperId, builder.toString());

        List<AnswerBean> resultList = new ArrayList<>();
        int index = 0;
        if (dbAnswerList != null && dbAnswerList.size() > 0) {
            for (AnswerBean item : dbAnswerList) {
                // requireNonNull throws if a local row names a subject id that is no longer in
                // subjectBeanIndex.
                item.setColl(Objects.requireNonNull(subjectBeanIndex.get(item.getSubjectId())).getIsColl() != 0);
                // Putting an existing key in a LinkedHashMap keeps its original position, so the
                // order set by setPaperList survives, while new ids are appended at the end.
                answerBeanBus.put(item.getSubjectId(),item);
            }

            for (String key : answerBeanBus.keySet()){
                AnswerBean bean = answerBeanBus.get(key);
                // Only header entries carry "99999"; entries with a null paperId, such as the
                // empty beans from setPaperList, are numbered as well.
                if (!"99999".equals(bean.getPaperId())) {
                    index += 1;
                    bean.setSortId(index);
                }
                resultList.add(bean);
            }

        }

        System.out.println(123123);
        return resultList;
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
    public void enterNoteAction() {
        // Returns silently while no subjects are loaded.
        if(subjectBeanIndex == null||subjectPositionIndex==null||subjectBeanIndex.size()==0||subjectPositionIndex.size()==0){
            return;
        }

        // The current subject is resolved from page position to id and then to bean.
        SubjectInfoBean bean = subjectBeanIndex.get(subjectPositionIndex.get(showPositon));
        if(bean == null){
            return;
        }

        StudentNoteActivity.start(reference.get(),catlogid1,bean.getSubjectId());
    }

    @Override
    public void deleteAction() {
        deleteError();
    }

    @Override
    public void moreAction() {

    }


    @Override
    public void answerTimeAction() {

    }

    @Override
    public void discussAction(String content) {

    }

    @Override
    public void uploadAction() {

    }

    @Override
    public void reciteAction() {

    }

    @Override
    public void showAll() {

    }

    @Override
    public boolean backAction() {
        return false;
    }

    @Override
    public void onResumeAction() {

    }

    @Override
    public boolean needCache() {
        return true;
    }

    @Override
    public void setWrongData(ExamAnswerResultBean wrongData) {

    }

    @Override
    public void setCourseInfo(String courseName, String courseUrl) {

    }

    /**
     * Turns analysis off in every page, hides its icon and enables time recording; it runs after
     * each rebuild.
     */
    private void checkMode(){
        for (Fragment fragment : showFragmentList){
            if (fragment instanceof QuestionDetailFragment) {
                QuestionDetailFragment fragment1 = (QuestionDetailFragment) fragment;
                fragment1.changeAnalysisMode(false);
            }
        }

        view.showAnalysisModeIcon(false);
        view.setTimeRecordStatus(true);
    }

    @Override
    public void cleanData() {
        try{
            DataBaseService.getInstance().deleteMyAnswerByPaperId(paperId);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public SubjectInfoBean getShowSubject() {
        // Falls back to key 1, the second page, since keys are zero-based. Example: showPositon 5
        // after the list shrank to three returns the bean at key 1, or null with fewer than two
        // subjects.
        if(subjectBeanIndex.get(subjectPositionIndex.get(showPositon)) == null){
            return subjectBeanIndex.get(subjectPositionIndex.get(1));
        }
        return subjectBeanIndex.get(subjectPositionIndex.get(showPositon));
    }

    @Override
    public void saveData() {

    }

    @Override
    public void onConfigurationChanged(boolean isLand) {
        for (Fragment fragment : showFragmentList){
            if (fragment instanceof QuestionDetailFragment) {
                QuestionDetailFragment fragment1 = (QuestionDetailFragment) fragment;
                fragment1.changeland(isLand);
            }
        }
    }

    /**
     * Answer-card entries keyed by subject id, or by point name for header entries; setPaperList
     * fills it, getAnswer merges local rows into it, and initData does not clear it.
     */
    private final LinkedHashMap<String,AnswerBean> answerBeanBus = new LinkedHashMap<>();

    /**
     * Resets all page state and builds one fragment and bean per id in order, with zero-based
     * positions and one-based display numbers. Example: [a,b] gives {0:a,1:b}, {0:1,1:2} and
     * showSize 2. Then it sets the answer card, leaves analysis mode, fetches VIP flags and
     * schedules a collection lookup.
     */
    private void initData(List<String> subjectIds){
        examPaperList = new ArrayList<>();
        subjectPositionIndex.clear();
        positionIndex.clear();
        showSize = 0;
        subjectBeanIndex.clear();
        showFragmentList.clear();

        if(subjectIds!=null && subjectIds.size()>0){
            int index = 0;
            int position = 1;
            for (String subjectId : subjectIds){
                subjectPositionIndex.put(index,subjectId);
                positionIndex.put(index,position);
                index++;
                position++;
                showSize++;
                // Every fragment shares the same listener and receives paperId, catlogid1 and its
                // subject id at creation.
                QuestionDetailFragment fragment = new QuestionDetailFragment(reference.get(), paperId,catlogid1, subjectId,listener);

                fragment.setVipInfoListener(vipInfoListener);
                showFragmentList.add(fragment);
                showFragBus.put(subjectId,fragment);
                SubjectInfoBean infoBean = new SubjectInfoBean();
                infoBean.setSubjectId(subjectId);
                examPaperList.add(infoBean);
                subjectBeanIndex.put(subjectId,infoBean);
            }

        }else {
            // An empty list is still handed to the view so previous pages are removed.
            view.setFragments(showFragmentList);
        }

        allFragmentList.clear();
        allFragmentList.addAll(showFragmentList);

        // Counters are shown as "0" with the flag false until onPageSelected sets real values;
        // only the first page is told to load its note.
        if (showFragmentList.size() > 0) {
            view.setFragments(showFragmentList);
            view.setShowSize("0", false);
            view.setPaperSize("0",false);
            QuestionDetailFragment fragment1 = (QuestionDetailFragment) showFragmentList.get(0);
            fragment1.setNote();
        }

        view.setAnswerCardData(getAnswer(), false);

        checkMode();
        // Called after the fragments exist so the reload in its response reaches them.
        getErrorVIP(catlogid);

        // Fetches collection state for the current question 500 ms later, without holding the
        // UI thread.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // Reads showPositon when the timer fires, so a page change during the delay is
                // honoured.
                getCollInfo();
            }
        }, 500);
    }

    /**
     * Rebuilds the answer-card order from the point list: for each point, a header bean with
     * paperId "99999" and the point name as answer, keyed by that name, then one empty bean per
     * subject id. Example: point P with subjects a and b gives keys P, a, b. A repeated key
     * overwrites the earlier entry in its original place.
     */
    public void setPaperList(List<ExamListBeanV2> examPaperList){
        answerBeanBus.clear();

        for (ExamListBeanV2 item : examPaperList) {
            AnswerBean bean = new AnswerBean();
            bean.setPaperId("99999");
            bean.setAnswer(item.getPointName());
            answerBeanBus.put(item.getPointName(), bean);


            for (ExamListBeanV2.SubjectListBean sub : item.getSubjectList()) {
                answerBeanBus.put(sub.getSubjectId(),new AnswerBean());
            }
        }
    }

    /**
     * Zero-based current page, starting at 0 and changed only by onPageSelected; it indexes both
     * examPaperList and subjectPositionIndex.
     */
    private int showPositon = 0;

    /**
     * Stores the page, updates the counters, resets the toolbar, refreshes the collection icon and
     * rebuilds the answer card. Example: position 2 with five subjects shows "3" of "5".
     */
    @Override
    public void onPageSelected(int position) {
        showPositon = position;
        LogUtil.e("okhttp - onPageSelected:" + showPositon);
        // Positions with no entry, such as one past the end after a deletion, skip the counter
        // update.
        if(positionIndex.get(showPositon) !=null) {
            view.setShowSize(String.valueOf(positionIndex.get(showPositon)), true);
            view.setPaperSize(String.valueOf(showSize), true);
        }

        examMode();
        getCollInfo();

        LogUtil.e("okhttp - subjectBeanIndex:" + new Gson().toJson(subjectBeanIndex));
        LogUtil.e("okhttp - subjectPositionIndex:" + new Gson().toJson(subjectPositionIndex));
        LogUtil.e("okhttp - showPositon:" + showPositon);

        view.setAnswerCardData(getAnswer(), false);
    }

    /**
     * Toolbar for this screen with only collect and delete visible; it runs on start and on every
     * page change.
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
     * Toggles collection for the current page. A non-empty collId, stored by getCollInfo, means it
     * is already collected and goes to deleteColl. Otherwise it sends an addNote request with
     * labelType 3 and an empty note for the subject.
     */
    private void collQuestion() {
        if (examPaperList == null || examPaperList.size() == 0) {
            return;
        }
        SubjectInfoBean subjectInfoBean = examPaperList.get(showPositon);
        if (subjectInfoBean == null) {
            return;
        }
        if (subjectInfoBean.getCollId() != null && subjectInfoBean.getCollId().length() > 0) {
            deleteColl();
            return;
        }
        Map map = new HashMap();
        map.put("subjectId", subjectInfoBean.getSubjectId());

        String data = JSON.toJSONString(map);
        Map map1 = new HashMap();
        map1.put("catelogid1", catlogid1);
        map1.put("labelType", 3);
        map1.put("data", "[" + data + "]");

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
                .subscribeOn(Schedulers.newThread())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程中执行
                .subscribe(new Subscriber<BaseHttpResult>() {

                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult result) {
                        // The follow-up getCollInfo fetches the new collId so the next tap goes to
                        // deleteColl.
                        if (result.isSuccess()) {
                            view.Toast("收藏成功");
                            subjectInfoBean.setIsColl(1);
                            view.showColl(true);
                            view.setAnswerCardData(getAnswer(), false);

                            getCollInfo();
                        } else {
                            view.Toast("收藏失败");
                            // On a server failure the bean is marked not collected, while a
                            // transport error leaves it unchanged.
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
     * Removes the collection through onDeleteNote with "3", "3", catlogid1 and the subject id. On
     * success it clears isColl and collId so the next tap adds it again.
     */
    private void deleteColl() {
        if (examPaperList == null || examPaperList.size() == 0) {
            return;
        }
        SubjectInfoBean subjectInfoBean = examPaperList.get(showPositon);
        if (subjectInfoBean == null) {
            return;
        }
        String collId = subjectInfoBean.getCollId();

        Map map = new HashMap();
        map.put("deletetype", "1");
        map.put("labeltype", "3");
        map.put("catelogid1", catlogid1);
        map.put("noteid", collId);

        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP)
                .onDeleteNote("3","3",catlogid1,subjectInfoBean.getSubjectId())
                .subscribeOn(Schedulers.newThread())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程中执行
                .subscribe(new Subscriber<BaseHttpResult>() {

                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult result) {
                        // The answer card is rebuilt so its collected marks match.
                        if (result.isSuccess()) {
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
     * Looks up the user's state for the current subject; it returns silently when no subject is
     * loaded. The first entry's collId is stored on the bean, and only "1" shows the icon as
     * collected. An empty list leaves both unchanged.
     */
    private void getCollInfo() {
        LogUtil.e("okhttp - getCollInfo:" + showPositon);
        // The bean is captured when the request is sent, so a late response updates that page's
        // bean even if the user has moved on, while showColl changes the icon shown now.
        SubjectInfoBean subjectInfoBean = subjectBeanIndex.get(subjectPositionIndex.get(showPositon));
        if (subjectInfoBean == null) {
            return;
        }

        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP)
                .onSubjectUser(catlogid1, subjectInfoBean.getSubjectId())
                .subscribeOn(Schedulers.newThread())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程中执行
                .subscribe(new Subscriber<BaseHttpResult<SubjectUserBean>>() {

                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<SubjectUserBean> result) {
                        DialogMaker.dismissProgressDialog();

                        LogUtil.e("okhttp - getCollInfo - isSuccess：" + new Gson().toJson(result));
                        if (result.isSuccess()) {
                            List<SubjectCollInfoBean> collList = result.getData().getSubjectInfoList();
                            LogUtil.e("okhttp - getCollInfo - collList：" + collList.size());
                            if (collList.size() > 0) {
                                SubjectCollInfoBean collInfoBean = collList.get(0);
                                subjectInfoBean.setCollId(collList.get(0).getCollId());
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
     * Turns a value into a SQL string literal by wrapping it in single quotes and doubling
     * embedded ones. Example: O'Neil becomes 'O''Neil'; null becomes 'null' through
     * String.valueOf.
     */
    private static String quoteSqlValue(String value) {
        return "'" + String.valueOf(value).replace("'", "''") + "'";
    }

    /**
     * Splits seconds into hours, minutes and seconds and appends each part only when it is above
     * zero, with ":" after hours and minutes and no zero padding. Example: 3725 gives 1, 2 and 5,
     * so "1:2:5"; 3600 gives "1:", and 0 gives "".
     */
    public static String secToTime(int time) {
        int hour = time / 3600;
        int rest = time - hour * 3600;
        int minute = rest / 60;
        int second = rest - minute * 60;

        StringBuilder builder = new StringBuilder();

        if(hour>0){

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
     * Removes the current subject from the server wrong list through onDeleteNote with "3", "2",
     * catlogid1 and the subject id. On success it drops the page from examPaperList and the view,
     * closes the screen when nothing is left, and rebuilds the position maps from what remains.
     * deleteAction and a correct answer in delete mode both call it.
     */
    private void deleteError() {
        if (examPaperList == null || examPaperList.size() == 0) {
            return;
        }

        SubjectInfoBean subjectInfoBean = examPaperList.get(showPositon);
        if (subjectInfoBean == null) {
            return;
        }

        String subjectId = subjectInfoBean.getSubjectId();

        Map map = new HashMap();
        map.put("deletetype", "3");
        map.put("labeltype", "2");
        map.put("catelogid1", catlogid1);
        map.put("noteid", subjectId);

        OnAddNoteReq req = new OnAddNoteReq();
        req.setLabelType(2);
        OnAddNoteReq.DataDTO dataDTO = new OnAddNoteReq.DataDTO();
        dataDTO.setNote("");
        dataDTO.setSubjectId(subjectId);
        List<OnAddNoteReq.DataDTO> dataDTOList = new ArrayList<>();
        dataDTOList.add(dataDTO);
        req.setData(dataDTOList);
        // Fixed when the request is sent, while the removals in onNext use showPositon as it
        // stands when the response arrives.
        String deletesubId = examPaperList.get(showPositon).getSubjectId();
        LogUtil.e("Okhttp - Url = 3/2/"+catlogid1+"/"+subjectId);

        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP)
                .onDeleteNote("3","2",catlogid1,subjectId)
                .subscribeOn(Schedulers.newThread())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程中执行
                .subscribe(new Subscriber<BaseHttpResult>() {

                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult result) {
                        if (result.isSuccess()) {
                            view.Toast("删除成功");
                            view.showColl(false);
                            subjectInfoBean.setIsColl(0);
                            subjectInfoBean.setCollId("");


                            // Taken before removal: true when the deleted page was not the last.
                            // Example: five subjects at position 2 gives true, and the page now at
                            // 2 shows "3" of "4".
                            boolean hasNext = showPositon < examPaperList.size()-1;
                            examPaperList.remove(showPositon);
                            view.removePosition(showPositon);

                            // Returns before the maps are rebuilt, because the screen is closing.
                            if (examPaperList == null || examPaperList.size() == 0) {
                                view.Toast("数据已清空");
                                view.finishActivity();
                                return;
                            }
                            // Removes at most one remaining entry with the deleted id; the break
                            // stops iteration right after the list changes, which avoids a
                            // ConcurrentModificationException.
                            for (SubjectInfoBean item : examPaperList) {
                                if (item.getSubjectId().equals(deletesubId)) {
                                    examPaperList.remove(item);
                                    break;
                                }
                            }

                            // Rebuilt from the remaining order. Example: remaining [a,c] gives
                            // {0:a,1:c} and {0:1,1:2} with showSize 2; subjectBeanIndex only loses
                            // the deleted id.
                            subjectPositionIndex.clear();
                            positionIndex.clear();
                            subjectBeanIndex.remove(deletesubId);
                            for (int i = 0; i < examPaperList.size(); i++) {
                                subjectPositionIndex.put(i, examPaperList.get(i).getSubjectId());
                                positionIndex.put(i, i + 1);
                            }
                            showSize = examPaperList.size();

                            // When the last page was deleted, the counters and collect icon are
                            // not updated here.
                            if (hasNext) {
                                view.setShowSize(String.valueOf(showPositon + 1),false);
                                view.setPaperSize(String.valueOf(examPaperList.size()),false);
                                // The icon follows the subject that has moved into the deleted
                                // page's position.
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
