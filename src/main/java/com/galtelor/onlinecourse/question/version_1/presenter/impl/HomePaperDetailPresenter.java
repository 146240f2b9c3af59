/*
 * Runs a paged question-practice screen. It splits a comma-separated id string into unique subject
 * ids and builds one question page per id, followed by a final answer-card page, then hands the
 * page list to the view and switches toolbar sections between exam, answer-card and analysis
 * states. setPaperIds and setPaperId must be called before onStart, because requestData reads both
 * when it builds the pages. The network reply replaces the subject list with server data and
 * writes it to DataBaseService. Collect toggles post to or delete from the server and update the
 * bean of the page being shown.
 */
package com.galtelor.onlinecourse.question.version_1.presenter.impl;

import android.content.Context;
import android.database.DatabaseUtils;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.galtelor.onlinecourse.db.DataBaseService;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.question.model.bean.CollResponseBean;
import com.galtelor.onlinecourse.question.model.bean.ExamAnswerResultBean;
import com.galtelor.onlinecourse.question.model.bean.SubjectInfoBean;
import com.galtelor.onlinecourse.question.presenter.IQuestionDetailPresenter;
import com.galtelor.onlinecourse.question.version_1.activity.IQuestionDetailView;
import com.galtelor.onlinecourse.question.version_1.fragment.AnswerCardTabFragment;
import com.galtelor.onlinecourse.question.version_1.fragment.QuestionDetailTabFragment;
import com.galtelor.onlinecourse.question.version_1.fragment.model.AnswerBean;
import com.galtelor.onlinecourse.question.version_1.fragment.newtype.QuestionDetailNewTabFragment;
import com.galtelor.onlinecourse.util.ACacheDataUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HomePaperDetailPresenter implements IQuestionDetailPresenter {
    /**
     * The context is held weakly, and reference.get() is what each created fragment receives.
     */
    private WeakReference<Context> reference;
    private IQuestionDetailView view;

    private List<SubjectInfoBean> examPaperList;
    private String paperIds = "";

    private String paperId = "";

    /**
     * The list the view pages through. After requestData it ends with the answer card, and
     * onPageSelected and backAction rely on that last position.
     */
    private ArrayList<Fragment> showFragmentList = new ArrayList<Fragment>();
    /**
     * Snapshot of every page built by requestData, used by showAll to restore the list after it
     * has been filtered to wrong answers.
     */
    private ArrayList<Fragment> allFragmentList = new ArrayList<Fragment>();

    /**
     * Set only by showAnalysis. It is read by the fragment listener, backAction, cleanData,
     * getAnswer and the toolbar modes.
     */
    private boolean analysisMode = false;

    /**
     * A single listener shared by every question fragment, so each page reports collect state and
     * next-page requests to the same view.
     */
    private QuestionDetailTabFragment.iStateListener listener = new QuestionDetailTabFragment.iStateListener() {
        @Override
        public boolean limitExamMode() {
            return analysisMode;
        }

        @Override
        public void showColl(boolean isColl) {
            view.showColl(isColl);
        }

        @Override
        public void scrollToNext() {
            view.scrollToNext();
        }
    };


    public HomePaperDetailPresenter(Context context, IQuestionDetailView view) {
        this.reference = new WeakReference<>(context);
        StatService.onEvent(context, "QuestionBank", "开始答题");
        this.view = view;
    }

    /**
     * Index into showFragmentList of the page in view; getShowingBean reads it to find the current
     * subject.
     */
    private int showPositon = 0;

    @Override
    public void onPageSelected(int position) {
        this.showPositon = position;
        // The last page is the answer card. With three questions plus the card (size 4), position
        // 1 shows "2" and a total of "3".
        if (position == showFragmentList.size() - 1) {
            view.setShowSize("0", false);
            view.setPaperSize("0", false);
            answerCardMode();
        } else {
            view.setShowSize(String.valueOf(position + 1), true);
            view.setPaperSize(String.valueOf(showFragmentList.size() - 1), true);
            // The shown pages may be a subset, so the subject is found through the page's id.
            view.showColl(getShowingBean().getIsColl() == 1 ? true : false);
            examMode();
        }
    }

    @Override
    public void setCourseInfo(String subjectTypeid, String subjectId) {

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
    public void showAnalysis() {
        analysisMode = true;
        answerCardMode();
    }

    @Override
    public List<AnswerBean> getAnswer() {
        if (analysisMode && examPaperList == null) return null;
        // Builds a quoted, comma-joined id list with sqlEscapeString. For example, ids 7 and 9
        // give '7','9', which is passed with paperId to the stored-answer query.
        StringBuilder buffer = new StringBuilder();
        for (SubjectInfoBean subjectInfoBean : examPaperList) {
            buffer.append(DatabaseUtils.sqlEscapeString(String.valueOf(subjectInfoBean.getSubjectId()))).append(",");
        }
        // Trims the trailing comma. An empty subject list leaves an empty string.
        if (buffer.toString().endsWith(",")) {
            buffer.replace(buffer.length() - 1, buffer.length(), "");
        }

        return DataBaseService.getInstance().getMyAnswerByPaperid(paperId, buffer.toString());
    }

    @Override
    public void saveData() {

    }

    @Override
    public void moreAction() {

    }

    @Override
    public void discussAction(String subjectId) {

    }

    @Override
    public void enterNoteAction() {

    }

    @Override
    public void collAction() {
        collQuestion();
    }

    @Override
    public boolean backAction() {
        //在不是解析模式下，直接退出
        if (analysisMode && showPositon != showFragmentList.size() - 1) {
            // In analysis mode, a back press on a question page jumps to the answer card and
            // returns false. It returns true in every other case.
            view.scrolltoPositon(showFragmentList.size() - 1, false);
            return false;
        }
        return true;
    }

    @Override
    public void uploadAction() {

    }

    @Override
    public void deleteAction() {

    }

    @Override
    public void reciteAction() {

    }

    @Override
    public void onResumeAction() {

    }

    //显示错题
    @Override
    public void setWrongData(ExamAnswerResultBean bean) {
        // Rebuilds the visible list from the same fragment instances in showFragBus, keeping only
        // answers whose isRight is "0". The card is appended last so the last-index checks still
        // find it.
        showFragmentList.clear();
        for (ExamAnswerResultBean.AnswerInfoListBean resultList : bean.getAnswerInfoList()) {
            if ("0".equals(resultList.getIsRight())) {
                showFragmentList.add(showFragBus.get(resultList.getSubjectId()));
            }
        }
        showFragmentList.add(showFragBus.get("answercard"));
        view.setFragments(showFragmentList);
    }

    /**
     * Maps each subject id, plus the key "answercard", to its fragment, so filtered lists reuse
     * pages and getShowingBean can map a page back to its id.
     */
    private HashMap<String, Fragment> showFragBus = new HashMap<>();

    @Override
    public void cleanData() {
        // Stored answers for the paper are deleted only once analysis has been shown. A database
        // exception is printed and not rethrown.
        if (analysisMode) {
            try {
                DataBaseService.getInstance().deleteMyAnswerByPaperId(paperId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean needCache() {
        return true;
    }

    @Override
    public void setIsVip(boolean isVip) {

    }

    @Override
    public SubjectInfoBean getShowSubject() {
        return getShowingBean();
    }

    @Override
    public String getExamPaperId() {
        return null;
    }

    @Override
    public void onStart() {
        // Pages are built first, then the toolbar is set to exam mode for the first question.
        requestData(paperIds);
        examMode();
    }

    @Override
    public void showAll() {
        showFragmentList.clear();
        showFragmentList.addAll(allFragmentList);
        view.setFragments(showFragmentList);
    }

    @Override
    public void answerTimeAction() {

    }

    //监听横竖屏切换
    @Override
    public void onConfigurationChanged(boolean isPortrait) {
        // Only pages of type QuestionDetailNewTabFragment receive the orientation change.
        for (Fragment fragments : showFragmentList) {
            if (fragments instanceof QuestionDetailNewTabFragment) {
                ((QuestionDetailNewTabFragment) fragments).changeland(isPortrait);
            }
        }
    }

    private void requestData(String paperIds) {
        // Trims and deduplicates ids while keeping first-seen order, so "3, 5,3" becomes
        // ["3","5"].
        String[] split = paperIds.split(",");
        List<String> newStr = new ArrayList<>();
        for (int i = 0; i < split.length; i++) {
            String str = split[i].trim();
            if (!newStr.contains(str)) {
                newStr.add(str);
            }
        }
        // Placeholder beans carry only the id, so pages can be created before the server reply
        // arrives.
        List<SubjectInfoBean> newList = new ArrayList<>();
        for (String str : newStr) {
            SubjectInfoBean subjectInfoBean = new SubjectInfoBean();
            subjectInfoBean.setSubjectId(str);
            newList.add(subjectInfoBean);
        }
        examPaperList = new ArrayList<>();
        examPaperList.addAll(newList);
        for (SubjectInfoBean student : examPaperList) {
            QuestionDetailTabFragment tabFragment = new QuestionDetailTabFragment(reference.get(), paperId, student.getSubjectId(), listener);
            showFragmentList.add(tabFragment);
            showFragBus.put(student.getSubjectId(), tabFragment);
        }
        AnswerCardTabFragment answerCardTabFragment = new AnswerCardTabFragment(reference.get(), view);
        showFragBus.put("answercard", answerCardTabFragment);
        showFragmentList.add(answerCardTabFragment);
        allFragmentList.clear();
        allFragmentList.addAll(showFragmentList);

        // A size above 1 means at least one question page exists besides the card. Collect state
        // here comes from the placeholder bean, not from server data.
        if (showFragmentList != null && showFragmentList.size() > 1) {
            view.setFragments(showFragmentList);
            view.setShowSize("1", true);
            view.setPaperSize(String.valueOf(showFragmentList.size() - 1), true);
            view.showColl(examPaperList.get(0).getIsColl() == 1 ? true : false);
        }

        LinkedHashMap<String, Object> paramsMap = new LinkedHashMap<>();
        // The request sends the original, undeduplicated id string.
        paramsMap.put("subjectid", paperIds);
        NetRequestHelper.questionGet(paramsMap, NetFunctionIdUtil.QUESTION_GET_SUBJECT, new IRequestListener() {
            @Override
            public void onSuccess(Object data) {
                Gson gson = new Gson();
                JsonObject jsonObject = gson.fromJson(data.toString(), JsonObject.class);

                // Replaces the placeholder list with the server's subjects. From here on,
                // getShowingBean matches pages against these beans by id.
                examPaperList = gson.fromJson(jsonObject.get("subjectInfoList"), new TypeToken<List<SubjectInfoBean>>() {
                }.getType());

                List<String> insertSqlList = new ArrayList<>();
                StringBuilder buffer = new StringBuilder();
                for (SubjectInfoBean subjectInfoBean : examPaperList) {
                    // Each subject supplies its own insert statement. The batch goes to
                    // inOrUpSubjectInfo, and any exception is only printed.
                    insertSqlList.add(subjectInfoBean.toInsertSql());
                    buffer.append(DatabaseUtils.sqlEscapeString(String.valueOf(subjectInfoBean.getSubjectId()))).append(",");
                }
                if (buffer.toString().endsWith(",")) {
                    buffer.replace(buffer.length() - 1, buffer.length(), "");
                }
                try {
                    DataBaseService.getInstance().inOrUpSubjectInfo(insertSqlList);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(final Object errMsg) {
                // On failure only a toast is shown, and the placeholder beans stay in
                // examPaperList.
                view.Toast("加载失败");
            }
        });
    }


    /**
     * Exam toolbar: the more section is shown only when analysis mode is on.
     */
    private void examMode() {
        view.showCollectLl(true);
        view.showPenLl(true);
        view.showAnswercardLl(true);
        view.showAnswertimeLl(true);
        view.showDeletetLl(false);
        view.showMoreLl(analysisMode);
        view.showShareLl(false);
    }

    private void AnalysisMode() {
        view.showCollectLl(true);
        view.showPenLl(true);
        view.showAnswercardLl(true);
        view.showAnswertimeLl(false);
        view.showDeletetLl(false);
        view.showMoreLl(true);
        view.showShareLl(false);
    }

    /**
     * Card toolbar hides every section except share, which appears only in analysis mode.
     */
    private void answerCardMode() {
        view.showCollectLl(false);
        view.showPenLl(false);
        view.showAnswercardLl(false);
        view.showAnswertimeLl(false);
        view.showDeletetLl(false);
        view.showMoreLl(false);
        if (analysisMode) {
            view.showShareLl(true);
        } else {
            view.showShareLl(false);
        }
    }

    private SubjectInfoBean getShowingBean() {
        // Finds the map key whose fragment is the same instance as the current page, then the bean
        // with that id. If no bean matches, it falls back to the bean at the same index.
        Fragment fragment = showFragmentList.get(showPositon);
        for (Map.Entry<String, Fragment> entry : showFragBus.entrySet()) {
            if (entry.getValue() == fragment) {
                for (SubjectInfoBean subjectInfoBean : examPaperList) {
                    if (entry.getKey().equals(String.valueOf(subjectInfoBean.getSubjectId()))) {
                        return subjectInfoBean;
                    }
                }
            }
        }
        return examPaperList.get(showPositon);
    }

    private void collQuestion() {

        final SubjectInfoBean bean = getShowingBean();

        // A non-empty collId means the subject is already collected, so this action removes it
        // instead.
        if (bean.getCollId() != null && bean.getCollId().length() > 0) {
            deleteColl();
            return;
        }
        Map<String, Object> item = new HashMap<>();
        item.put("subjectId", bean.getSubjectId());
        item.put("memberAnswer", "");

        String json = JSON.toJSONString(item);
        Map<String, Object> params = new HashMap<>();
        params.put("memberid", ACacheDataUtil.getInstance().getMemberId());
        // The data field is a JSON array wrapping one object with the subject id and an empty
        // memberAnswer.
        params.put("data", "[" + json + "]");
        NetRequestHelper.questionPost(params, NetFunctionIdUtil.QUESTION_COLL + "/" + ACacheDataUtil.getInstance().getMemberId(), new IRequestListener() {
            @Override
            public void onSuccess(Object data) {
                view.Toast("收藏成功");
                // On success the first returned collectionId is kept on the bean so a later toggle
                // can delete it.
                bean.setIsColl(1);
                view.showColl(true);
                Gson gson = new Gson();
                JsonObject jsonObject = gson.fromJson(data.toString(), JsonObject.class);
                List<CollResponseBean> list = gson.fromJson(jsonObject.get("collectionSubjectList"), new TypeToken<List<CollResponseBean>>() {
                }.getType());
                if (list != null && list.size() > 0) {
                    bean.setCollId(list.get(0).getCollectionId());
                }
            }

            @Override
            public void onFailed(Object errMsg) {
                view.Toast("收藏失败");
                // Failure resets the flag without touching collId.
                bean.setIsColl(0);
            }
        });
    }

    private void deleteColl() {
        // Without subjects there is no bean to resolve, so nothing is sent.
        if (examPaperList == null || examPaperList.size() == 0) {
            return;
        }

        final SubjectInfoBean bean = getShowingBean();

        String collId = bean.getCollId();
        Map<String, Object> item = new HashMap<>();
        item.put("memberid", ACacheDataUtil.getInstance().getMemberId());
        item.put("collectionid", collId);

        // The delete path appends the member id and then the collection id to the collect
        // endpoint.
        NetRequestHelper.questionDelete(item, NetFunctionIdUtil.QUESTION_COLL + "/" + ACacheDataUtil.getInstance().getMemberId() + "/" + collId, new IRequestListener() {
            @Override
            public void onSuccess(Object data) {
                view.Toast("取消收藏成功");
                view.showColl(false);
                bean.setIsColl(0);
                // Clearing collId makes the next collAction post a new collection instead of
                // deleting.
                bean.setCollId("");
            }

            @Override
            public void onFailed(Object errMsg) {
                view.Toast("取消收藏失败");
            }
        });
    }

    /**
     * Splits seconds into hours, minutes and seconds and joins only the non-zero parts. For
     * example, 3725 gives hour 1, rest 125, minute 2, second 5, so "1:2:5"; 60 gives "1:" and 0
     * gives an empty string.
     */
    public static String secToTime(int time) {
        int hour = time / 3600;
        int rest = time - hour * 3600;
        int minute = rest / 60;
        int second = rest - minute * 60;

        StringBuffer buffer = new StringBuffer();
        if (hour > 0) {
            buffer.append(hour + ":");
        }
        if (minute > 0) {
            buffer.append(minute + ":");
        }
        if (second > 0) {
            buffer.append(second);
        }
        return buffer.toString();
    }


}
