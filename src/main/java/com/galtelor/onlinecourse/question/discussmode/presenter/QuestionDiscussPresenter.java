/*
 * Runs a screen that shows one question and its discussion. On start it stores the current subject
 * id as a local answer row and asks the question-bank API for that subject, caching the result in
 * the local database. It then builds one DiscussDetailFragment per subject id and hands them to
 * the view. Position and id maps tie the pager position to the subject bean, and answerBeanBus
 * feeds the answer card. VIP state is fetched again on every resume and pushed back into the
 * fragments. setPaperId and setCourseInfo must be called before onStart, because each fragment
 * copies paperId, groupId and joinType when it is created.
 */
package com.galtelor.onlinecourse.question.discussmode.presenter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.baidu.mobstat.StatService;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.onlinecourse.db.DataBaseService;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.question.StudentNoteActivity;
import com.galtelor.onlinecourse.question.discussmode.fragment.DiscussAnalysisTabFragment;
import com.galtelor.onlinecourse.question.discussmode.fragment.DiscussDetailFragment;
import com.galtelor.onlinecourse.question.model.bean.ExamAnswerResultBean;
import com.galtelor.onlinecourse.question.model.bean.ExamListBeanV2;
import com.galtelor.onlinecourse.question.model.bean.SubjectInfoBean;
import com.galtelor.onlinecourse.question.model.bean.SubjectInfoBeanV2;
import com.galtelor.onlinecourse.question.presenter.IQuestionDetailPresenter;
import com.galtelor.onlinecourse.question.version_1.activity.IQuestionDetailView;
import com.galtelor.onlinecourse.question.version_1.fragment.model.AnswerBean;
import com.galtelor.onlinecourse.question.version_2.fragment.QuestionDetailFragment;
import com.galtelor.onlinecourse.result.ErrorClearCountBean;
import com.galtelor.onlinecourse.result.GetSubjectBean;
import com.galtelor.onlinecourse.vip.NewVipCenterActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * Many interface actions are deliberately empty here; only the discussion, note,
 * collection-display and VIP paths do work.
 */
public class QuestionDiscussPresenter implements IQuestionDetailPresenter {

    /**
     * Set by a fragment through discussClickAction in initData and used by discussAction; it stays
     * null until some fragment has reported a discussion click.
     */
    DiscussAnalysisTabFragment.discussBackActionListener backActionListener;

    /**
     * Pairs a numeric count type with its count kept as a string.
     */
    public class ErrorCountBean{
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

    /**
     * Filled by initData with one bean per subject id that carries only the id; while it is null,
     * getAnswer returns null.
     */
    private List<SubjectInfoBean> examPaperList;
    private String paperIds="";
    private String paperId ="";
    private String labelType ="";
    private String catlogid1="";
    private String subjectId = "";
    private String joinType="";
    private String groupId="";

    /**
     * showFragmentList is the list the view pages through; allFragmentList is a copy taken after
     * each initData; showFragBus finds a fragment by subject id.
     */
    private final ArrayList<Fragment> showFragmentList = new ArrayList<>();
    private final ArrayList<Fragment> allFragmentList = new ArrayList<>();
    private final HashMap<String,Fragment> showFragBus = new HashMap<>();


    private boolean isVip = false;
    private boolean shelterVideo = false;
    private String vipId = "";
    private boolean showCount= false;


    private boolean needDeleteError=false;
    private boolean analysisMode = false;
    /**
     * subjectPositionIndex maps pager position to subject id, subjectBeanIndex maps subject id to
     * bean, and positionIndex maps position to the 1-based number shown to the user, so position 0
     * shows as 1.
     */
    private final LinkedHashMap<Integer,String> subjectPositionIndex = new LinkedHashMap<>();
    private final LinkedHashMap<String, SubjectInfoBean> subjectBeanIndex = new LinkedHashMap<>();
    private final LinkedHashMap<Integer,Integer> positionIndex = new LinkedHashMap<>();
    /**
     * Goes up by one for every subject added in initData and is shown as the total count in
     * onPageSelected.
     */
    private int showSize=0;

    /**
     * Passes fragment state changes (collection flag, note size, feedback) on to the view. The
     * fixed answers put fragments in home-limit mode and out of limit-exam mode, and next-scroll
     * and right/wrong checks are ignored.
     */
    private final QuestionDetailFragment.iStateListener listener = new QuestionDetailFragment.iStateListener() {
        @Override
        public void showColl(boolean coll) {
            view.showColl(coll);
        }

        @Override
        public void setNoteSize(SubjectInfoBeanV2 infoBeanV2) {
            view.setNoteSize(infoBeanV2);
        }

        @Override
        public void scrollToNext() {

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
        public void feedBackAction() {
            view.showFeedBackLL();
        }

        @Override
        public void checkRight(boolean right) {

        }
    };

    /**
     * Fragments read VIP data through this listener, so they see the values that getErrorVIP last
     * stored once they reload.
     */
    private final QuestionDetailFragment.vipInfoListener vipInfoListener = new QuestionDetailFragment.vipInfoListener() {
        @Override
        public void vipBuyAction() {
            NewVipCenterActivity.questionStart(reference.get(),catlogid1);

        }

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
    };

    /**
     * Insertion-ordered map keyed by subject id or by point name. Its order decides the sort
     * numbers that getAnswer assigns.
     */
    private final LinkedHashMap<String, AnswerBean> answerBeanBus = new LinkedHashMap<>();

    /**
     * Held weakly so the presenter does not keep the screen alive; every use casts it to Activity,
     * so the context must be an Activity.
     */
    private WeakReference<Context> reference;
    private IQuestionDetailView view;
    /**
     * Current pager position, updated only by onPageSelected and starting at 0.
     */
    private int showPositon=0;

    /**
     * Logs an analytics event through StatService, then keeps the ids that later network calls and
     * fragments need.
     */
    public QuestionDiscussPresenter(Context context, IQuestionDetailView view, String subjectId, String catlogid1, boolean showCount){
        this.reference = new WeakReference<>(context);
        StatService.onEvent(context, "QuestionBank", "开始答题");
        this.view = view;
        this.subjectId = subjectId;
        this.catlogid1 = catlogid1;
        this.showCount = showCount;

    }

    /**
     * Same as the other constructor, except showCount keeps its default of false.
     */
    public QuestionDiscussPresenter(Context context, IQuestionDetailView view, String subjectId, String catlogid1){
        this.reference = new WeakReference<>(context);
        StatService.onEvent(context, "QuestionBank", "开始答题");
        this.view = view;
        this.subjectId = subjectId;
        this.catlogid1 = catlogid1;
    }
    public void setShowCount(boolean showCount){
        this.showCount = showCount;
    }

    /**
     * The list always holds only subjectId. For each id it builds the request string "id," and a
     * database row of values; for paperId P1 and subject S5 that row is "'P1','S5','9999'". The
     * network request runs asynchronously, so fragments are built on the UI thread right away
     * without waiting for it.
     */
    private void LoadData(){

        final List<String> list = new ArrayList<>();


        list.add(subjectId);
        final List<String> sqlList=new ArrayList<>();
        if(list.size()>0){
            String idList = "";

            for (String id : list) {
                idList = (idList + id + ",");
                sqlList.add("'"+paperId+"'"+",'"+id+"'"+",'9999'");
            }
            requestData(idList);
        }

        // A failed insert is only printed, so the fragments are still built.
        try {
            DataBaseService.getInstance().insertMyAnswerInfos(sqlList);
        } catch (Exception e) {
            e.printStackTrace();
        }

        ((Activity)reference.get()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                initData(list);
            }
        });

    }


    /**
     * Fetches VIP info for the category. On success it stores vipId, and sets isVip and
     * shelterVideo when their fields equal "1". It then reloads every DiscussDetailFragment so
     * each one reads the new values through vipInfoListener. On error nothing happens and the old
     * values stay.
     */
    private void getErrorVIP(String categoryId){
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP)
                .onExamVip(categoryId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<ErrorClearCountBean>>() {

                    @Override
                    public void onSubscribe(Subscription s) {
                        // Reactive-streams backpressure: without this request no onNext would be
                        // delivered, and one item is all a single response needs.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<ErrorClearCountBean> result) {
                        // The progress dialog is closed on every response, successful or not.
                        DialogMaker.dismissProgressDialog();
                        if (result.isSuccess()) {
                            vipId = result.getData().getVipId();
                            isVip = "1".equals(result.getData().getIsVip());
                            shelterVideo = "1".equals(result.getData().getShelterVideo());
                            ((Activity)reference.get()).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    for (Fragment fragment : showFragmentList) {
                                        if(fragment instanceof DiscussDetailFragment){
                                            ((DiscussDetailFragment)fragment).reLoadData();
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
     * Gets the subjects for the comma-terminated id string. Each returned bean is turned into an
     * insert-or-update statement for the local cache, and the view title is set to the first
     * subject's name.
     */
    private void requestData(String subjectIds)
    {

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
                    public void onNext(BaseHttpResult<GetSubjectBean> result) {
                        DialogMaker.dismissProgressDialog();
                        if (result.isSuccess()) {
                            final List<SubjectInfoBeanV2> examPaperList = result.getData().getSubjectInfoList();
                            List<String> list =new ArrayList<>();
                            StringBuilder subIds= new StringBuilder();
                            for(SubjectInfoBeanV2 bean:examPaperList){
                                list.add(bean.toInsertSql());
                                subIds.append("'").append(bean.getSubjectId()).append("',");
                            }
                            // Drops the trailing comma, so "'S5'," becomes "'S5'".
                            if(subIds.toString().endsWith(",")){
                                subIds.replace(subIds.length()-1,subIds.length(),"");
                            }
                            try {
                                DataBaseService.getInstance().inOrUpSubjectInfoV2(list);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            ((Activity)reference.get()).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // An empty response leaves the paper name unchanged instead of
                                    // failing on get(0).
                                    if (!examPaperList.isEmpty()) {
                                        view.setPaperName(examPaperList.get(0).getSubjectName());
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
     * LoadData queues the fragment build on the UI thread; the toolbar is set to exam mode, and
     * the error-type and tool rows are hidden.
     */
    @Override
    public void onStart() {
        LoadData();
        examMode();
        view.showErrorTypeLL(false);
        view.showToolLl(false);
    }

    @Override
    public void setPaperIds(String ids) {
        paperIds = ids;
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
    public void setCourseInfo(String courseId, String joinType) {
        this.joinType = joinType;
        this.groupId = courseId;
    }

    /**
     * Once set, getAnswer returns null from then on, and answerCardMode uses the flag to show the
     * next and share buttons.
     */
    @Override
    public void showAnalysis() {
        analysisMode = true;
    }

    @Override
    public boolean backAction() {
        return false;
    }

    @Override
    public void deleteAction() {

    }

    /**
     * Builds a quoted id list from examPaperList and loads the saved answers for paperId. Each
     * answer gets its collection flag from subjectBeanIndex and is merged into answerBeanBus. Then
     * non-header entries are numbered in map order: with the bus ordered as header, S1, S2, S1
     * gets 1 and S2 gets 2. Every subject id the query returns must be in subjectBeanIndex, or
     * requireNonNull throws. An empty query result gives an empty list.
     */
    @Override
    public List<AnswerBean> getAnswer() {
        if(analysisMode){
            return null;
        }
        if(examPaperList==null){
            return null;
        }
        if(subjectBeanIndex==null){
            return null;
        }
        StringBuilder subIds= new StringBuilder();
        for(SubjectInfoBean bean:examPaperList){
            subIds.append("'").append(bean.getSubjectId()).append("',");
        }
        if(subIds.toString().endsWith(",")){
            subIds.replace(subIds.length()-1,subIds.length(),"");
        }
        int size=0;
        List<AnswerBean> list = DataBaseService.getInstance().getMyAnswerByPaperid(paperId,subIds.toString());
        List<AnswerBean> result = new ArrayList<>();
        if(list!=null && list.size()>0){

            for(AnswerBean bean:list){
                bean.setColl(Objects.requireNonNull(subjectBeanIndex.get(bean.getSubjectId())).getIsColl() != 0);
                answerBeanBus.put(bean.getSubjectId(),bean);

            }

            for(String key : answerBeanBus.keySet()){

                AnswerBean bean = answerBeanBus.get(key);
                // Point header entries (paperId "99999") are not numbered
                if(!"99999".equals(bean.getPaperId())){
                    size=size+1;
                    bean.setSortId(size);
                }
                result.add(bean);
            }
        }
        System.out.println(123123);
        return result;
    }

    @Override
    public void setWrongData(ExamAnswerResultBean result) {

    }

    @Override
    public String getExamPaperId() {
        return paperId;
    }

    /**
     * Finds the shown subject through both maps; the current position must already be indexed by
     * initData.
     */
    @Override
    public void enterNoteAction() {
        SubjectInfoBean questionSubjectBean = subjectBeanIndex.get(subjectPositionIndex.get(showPositon));
        StudentNoteActivity.start(reference.get(), catlogid1, questionSubjectBean.getSubjectId());
    }

    /**
     * Takes every fragment out of analysis mode, hides the analysis icon and turns on time
     * recording; initData runs it last.
     */
    private void checkMode() {
        for (Fragment fragment : showFragmentList) {
            if(fragment instanceof DiscussDetailFragment){
                ((DiscussDetailFragment)fragment).changeAnalysisMode(false);
            }
        }
        view.showAnalysisModeIcon(false);

        view.setTimeRecordStatus(true);
    }


    @Override
    public void collAction() {

    }

    @Override
    public void answerTimeAction() {

    }

    @Override
    public void showAll() {

    }

    @Override
    public void moreAction() {

    }

    @Override
    public void reciteAction() {

    }

    @Override
    public void saveData() {

    }

    @Override
    public boolean needCache() {
        return true;
    }

    /**
     * Deletes every stored answer for paperId, including the row LoadData inserted; failures are
     * only printed.
     */
    @Override
    public void cleanData() {
        try {
            DataBaseService.getInstance().deleteMyAnswerByPaperId(paperId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    @Override
    public void uploadAction() {

    }

    /**
     * Falls back to position 1 when the current position has no subject.
     */
    @Override
    public SubjectInfoBean getShowSubject() {
        if (subjectBeanIndex.get(subjectPositionIndex.get(showPositon)) == null) {
            return subjectBeanIndex.get(subjectPositionIndex.get(1));
        }
        return subjectBeanIndex.get(subjectPositionIndex.get(showPositon));
    }


    /**
     * Passes the orientation change on to each discussion fragment.
     */
    @Override
    public void onConfigurationChanged(boolean isShowLandscape) {
        for (Fragment fragment : showFragmentList) {
            if(fragment instanceof DiscussDetailFragment){
                ((DiscussDetailFragment)fragment).changeland(isShowLandscape);
            }
        }

    }

    /**
     * VIP status is fetched on every resume, so a purchase made in NewVipCenterActivity shows up
     * when the user returns.
     */
    @Override
    public void onResumeAction() {
        getErrorVIP(catlogid1);
    }

    /**
     * Needs a fragment to have called discussClickAction first, because that is where
     * backActionListener is set.
     */
    @Override
    public void discussAction(String type) {
        backActionListener.discussClickAction(type);

    }


    /**
     * Resets the position and bean indexes and the shown list, then for each subject id records
     * its position and number and builds a fragment with the course info and both listeners. It
     * also adds a placeholder bean holding only the id. The view then gets the fragments and zero
     * counters, the first fragment loads its note, and the answer card is filled.
     */
    private void initData(List<String> list) {
        examPaperList = new ArrayList<>();
        int position = 0;
        subjectPositionIndex.clear();
        subjectBeanIndex.clear();
        showFragmentList.clear();
        if (list != null && list.size() > 0) {
            int sort = 1;
            for (String subid : list) {
                subjectPositionIndex.put(position,subid);
                positionIndex.put(position,sort);
                position++;
                sort++;
                showSize++;

                DiscussDetailFragment fragment = new DiscussDetailFragment(reference.get(), paperId, catlogid1, subid, listener);
                fragment.setJoinInfo(groupId,joinType);
                fragment.setDiscussClickListener(new DiscussAnalysisTabFragment.discussClickListener() {
                    @Override
                    public void discussClickAction(DiscussAnalysisTabFragment.discussBackActionListener actionListener) {
                        backActionListener = actionListener;
                        view.showDiscussLL(actionListener.getDiscussType());
                    }

                    @Override
                    public void discussDialogAction(String msg, int dialogType, DiscussAnalysisTabFragment.discussBackActionListener actionListener) {
                        // Dialog type 1 shows a plain message dialog, and any other type shows the
                        // discussion dialog for that type. In both cases the clicked view id goes
                        // back to the fragment that asked for the dialog.
                        if (dialogType == 1) {
                            view.showDialog(msg, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    actionListener.discussDialogAction(v.getId());
                                }
                            });
                        } else {
                            view.showDiscussDialog(dialogType, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    actionListener.discussDialogAction(v.getId());
                                }
                            });
                        }

                    }
                });
                fragment.setVipInfoListener(vipInfoListener);
                showFragmentList.add(fragment);
                showFragBus.put(subid,fragment);
                SubjectInfoBean bean =  new SubjectInfoBean();
                bean.setSubjectId(subid);
                examPaperList.add(bean);
                subjectBeanIndex.put(subid,bean);
            }
        } else {
            // With no ids the view still gets the now empty fragment list.
            view.setFragments(showFragmentList);
        }
        // Refreshed after the loop so it matches the fragments that were just built.
        allFragmentList.clear();
        allFragmentList.addAll(showFragmentList);
        if (showFragmentList.size() > 0) {
            view.setFragments(showFragmentList);
            view.setShowSize("0",false);
            view.setPaperSize("0",false);
            ((DiscussDetailFragment)showFragmentList.get(0)).setNote();
        }
        view.setAnswerCardData(getAnswer(),false);



        checkMode();
    }
    /**
     * Seeds answerBeanBus in the paper's order: for each point, a header bean with paperId "99999"
     * and the point name as its answer, keyed by that name, then an empty bean for each of its
     * subjects. LinkedHashMap keeps a key's first position when getAnswer later puts it again, so
     * the numbering follows this order. Point names and subject ids share one key space.
     */
    public void setPaperList(List<ExamListBeanV2> urlList){
        answerBeanBus.clear();
        for(ExamListBeanV2 e:urlList){
            AnswerBean bean = new AnswerBean();
            bean.setPaperId("99999");
            bean.setAnswer(e.getPointName());
            answerBeanBus.put(e.getPointName(),bean);

            for(ExamListBeanV2.SubjectListBean subjectListBean:e.getSubjectList()){


                answerBeanBus.put(subjectListBean.getSubjectId(),new AnswerBean());

            }

        }

    }


    /**
     * Shows the number for the position out of showSize, so position 2 shows "3" of the total. The
     * collect icon is lit only when isColl equals 1, and the answer card is refreshed.
     */
    @Override
    public void onPageSelected(int position) {
        showPositon = position;
        if(positionIndex.get(showPositon)!=null) {
            view.setShowSize(String.valueOf(positionIndex.get(showPositon)),true);
            view.setPaperSize(String.valueOf(showSize),true);
        }

        examMode();
        if(subjectBeanIndex.get(subjectPositionIndex.get(showPositon))==null) {
            view.showColl(false);
        }else{
            view.showColl(Objects.requireNonNull(subjectBeanIndex.get(subjectPositionIndex.get(showPositon))).getIsColl() == 1);
        }
        view.setAnswerCardData(getAnswer(), false);



    }

    /**
     * Toolbar for answering: collect and delete are shown, the rest is hidden.
     */
    private void examMode() {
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
    /**
     * Toolbar that shows only the answer-card button.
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
     * Toolbar for reviewing: collect, pen, answer card, more and next are shown.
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
     * Hides the tool buttons; next and share follow analysisMode.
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
     * Splits seconds into hours, minutes and seconds and leaves out any part that is zero, so 3725
     * gives "1:2:5" and 0 gives an empty string.
     */
    public static String secToTime(int time) {
        int hour = time / 3600;
        int minute = (time - hour * 3600) / 60;
        int second = time - hour * 3600 - minute * 60;

        StringBuilder stringBuilder = new StringBuilder();
        if (hour > 0) {
            stringBuilder.append(hour).append(":");

        }
        if (minute > 0) {
            stringBuilder.append(minute).append(":");


        }
        if (second > 0) {
            stringBuilder.append(second);
        }
        return stringBuilder.toString();
    }
}
