/*
 * Drives a question-book screen. It fetches subjects by id over the network, caches them in the
 * local database and reloads them with their stored answers for the current paper. It then builds
 * one page fragment per subject, plus a trailing answer-card fragment, and hands that list to the
 * view. Page changes update `showPositon` and switch the toolbar between exam and answer-card
 * layouts. Collect, uncollect and delete requests act on the subject at that position.
 * `examPaperList`, `showFragmentList` and `showPositon` are shared between the network callbacks
 * and the page callbacks, so their indexes must stay aligned.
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
import com.galtelor.onlinecourse.OnlineCourseApplication;
import com.galtelor.onlinecourse.db.DataBaseService;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.question.model.bean.CollResponseBean;
import com.galtelor.onlinecourse.question.model.bean.ExamAnswerResultBean;
import com.galtelor.onlinecourse.question.model.bean.SubjectInfoBean;
import com.galtelor.onlinecourse.question.presenter.IQuestionDetailPresenter;
import com.galtelor.onlinecourse.question.version_1.activity.IQuestionDetailView;
import com.galtelor.onlinecourse.question.version_1.fragment.AnswerCardTabQuestionFragment;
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

/**
 * Presenter whose setters must run before `onStart`, because the fetch and its callback read
 * `paperIds`, `paperId` and the answer-card settings.
 */
public class QuestionBookPresenter implements IQuestionDetailPresenter {

    /**
     * Sent as the `subjectid` request parameter when fetching subjects.
     */
    private String paperIds = "";

    /**
     * Keys the locally stored answers in every database call made here.
     */
    private String paperId = "";
    /**
     * `errorType`, `dateStr`, `labelId`, `courseId` and `courseType` are only forwarded to the
     * answer-card fragment.
     */
    private String errorType = "";
    private String dateStr = "";
    private String labelId = "";
    private String courseId = "";
    private String courseType = "";

    private IQuestionDetailView view;
    /**
     * Null until the first successful fetch; entry i corresponds to page i of the full fragment
     * list.
     */
    private List<SubjectInfoBean> examPaperList;
    /**
     * Pages currently given to the view, with the answer card as the last entry; `setWrongData`
     * may replace it with a filtered subset.
     */
    private ArrayList<Fragment> showFragmentList = new ArrayList<>();

    /**
     * Full page list snapshot taken after loading, used by `showAll` to restore.
     */
    private ArrayList<Fragment> allFragmentList = new ArrayList<>();
    /**
     * Fragments keyed by subject id, plus the key `answercard` for the answer card.
     */
    private HashMap<String, Fragment> showFragBus = new HashMap<>();

    /**
     * Set by `showAnalysis` and not reset here; it changes the toolbar, `backAction`, `cleanData`
     * and what subject fragments see through the listener.
     */
    private boolean analysisMode = false;

    /**
     * Held weakly, so `get()` may return null once the context is collected; the result is passed
     * straight into the fragment constructors.
     */
    private WeakReference<Context> reference;
    /**
     * One listener shared by every subject fragment; `limitExamMode` reports whether analysis mode
     * is on.
     */
    private QuestionDetailTabFragment.iStateListener listener = new QuestionDetailTabFragment.iStateListener() {
        @Override
        public boolean limitExamMode() {
            return analysisMode;
        }

        @Override
        public void scrollToNext() {
            view.scrollToNext();
        }

        @Override
        public void showColl(boolean isColl) {
            view.showColl(isColl);
        }
    };

    /**
     * Also records a statistics event through `StatService` on every construction.
     */
    public QuestionBookPresenter(Context reference, IQuestionDetailView view) {
        this.reference = new WeakReference<>(reference);
        StatService.onEvent(reference, "QuestionBank", "开始答题");
        this.view = view;
    }

    /**
     * The exam toolbar is shown at once, before the asynchronous fetch returns.
     */
    @Override
    public void onStart() {
        requestData(paperIds);

        examMode();
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public void setErrorType(String errorType) {
        this.errorType = errorType;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    @Override
    public void setPaperIds(String paperIds) {
        this.paperIds = paperIds;
    }

    @Override
    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    /**
     * Switches to analysis mode and immediately shows the answer-card toolbar.
     */
    @Override
    public void showAnalysis() {
        this.analysisMode = true;
        answerCardMode();
    }

    @Override
    public void setIsVip(boolean isVip) {

    }

    @Override
    public String getExamPaperId() {
        return null;
    }

    @Override
    public boolean needCache() {
        return true;
    }

    /**
     * Builds a comma-separated list of quoted subject ids and queries stored answers for
     * `paperId`; for ids 12 and 34 the list is `'12','34'`, since `sqlEscapeString` wraps each
     * value in single quotes.
     */
    @Override
    public List<AnswerBean> getAnswer() {
        if (analysisMode && examPaperList == null)
            return null;
        StringBuilder sellistBuilder = new StringBuilder();
        for (SubjectInfoBean subjectInfoBean : examPaperList) {
            sellistBuilder.append(DatabaseUtils.sqlEscapeString(String.valueOf(subjectInfoBean.getSubjectId()))).append(",");
        }
        // Drops the trailing comma; an empty subject list leaves an empty string.
        if (sellistBuilder.toString().endsWith(","))
            sellistBuilder.replace(sellistBuilder.length() - 1, sellistBuilder.length(), "");

        return DataBaseService.getInstance().getMyAnswerByPaperid(paperId, sellistBuilder.toString());

    }

    @Override
    public void discussAction(String content) {

    }

    @Override
    public void moreAction() {

    }

    @Override
    public void onResumeAction() {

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
    public void enterNoteAction() {

    }

    @Override
    public void reciteAction() {
    }

    @Override
    public void answerTimeAction() {

    }

    @Override
    public void uploadAction() {

    }

    /**
     * Looks up the wrong-record id for the current subject in the application-wide map keyed by
     * subject id, then sends it with the member id both as parameters and in the URL path.
     */
    private void deleteError() {
        if (examPaperList == null || examPaperList.size() == 0)
            return;

        String wrongId = OnlineCourseApplication.getInstance().getNoteBookWrongBus().get(examPaperList.get(showPositon).getSubjectId());

        Map<String, Object> params = new HashMap<>();
        params.put("memberid", ACacheDataUtil.getInstance().getMemberId());
        params.put("wrongid", wrongId);

        NetRequestHelper.questionDelete(params, NetFunctionIdUtil.GET_COURSE_ERROR + "/" + ACacheDataUtil.getInstance().getMemberId() + "/" + wrongId, new IRequestListener() {
            @Override
            public void onSuccess(Object result) {
                view.Toast("删除成功");

                // Computed before removal. With 3 subjects and `showPositon` 1 it is true, and
                // after removal the former third subject sits at index 1, so the counter reads 2
                // of 2.
                boolean isNext = showPositon < (examPaperList.size() - 1);

                // Removing from the list and from the view at the same index keeps subjects and
                // pages aligned.
                examPaperList.remove(showPositon);
                view.removePosition(showPositon);

                // Deleting the last remaining subject closes the screen.
                if (examPaperList == null || examPaperList.size() == 0) {
                    view.Toast("数据已清空");
                    view.finishActivity();
                    return;
                }

                if (isNext) {
                    view.setShowSize(String.valueOf(showPositon + 1), true);
                    view.setPaperSize(String.valueOf(examPaperList.size()), true);
                    view.showColl(examPaperList.get(showPositon).getIsColl() == 1);
                }
            }

            @Override
            public void onFailed(Object result) {
                view.Toast("删除失败");
            }
        });
    }

    /**
     * Returning false tells the caller the back press was consumed; true lets it leave.
     */
    @Override
    public boolean backAction() {
        // In analysis mode, go back to the answer card before leaving
        if (analysisMode && showPositon != showFragmentList.size() - 1) {
            // Scrolls to the last page, which is the answer card.
            view.scrolltoPositon(showFragmentList.size() - 1, false);
            return false;
        }
        return true;
    }

    /**
     * Restores every loaded page after a filtered view.
     */
    @Override
    public void showAll() {
        showFragmentList.clear();

        showFragmentList.addAll(allFragmentList);
        view.setFragments(showFragmentList);
    }

    /**
     * Keeps only subjects whose `isRight` is "0" in the result, in result order, then appends the
     * answer card. For example, results for A (right), B (wrong) and C (wrong) give pages B, C,
     * answer card.
     */
    @Override
    public void setWrongData(ExamAnswerResultBean answerResultBean) {
        showFragmentList.clear();

        for (ExamAnswerResultBean.AnswerInfoListBean answerInfoListBean : answerResultBean.getAnswerInfoList()) {
            if ("0".equals(answerInfoListBean.getIsRight())) {
                showFragmentList.add(showFragBus.get(answerInfoListBean.getSubjectId()));
            }
        }
        showFragmentList.add(showFragBus.get("answercard"));
        view.setFragments(showFragmentList);
    }

    /**
     * Stored answers for the paper are deleted only in analysis mode; a failure is logged and
     * ignored.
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

    @Override
    public SubjectInfoBean getShowSubject() {
        // Returns the subject at the last page index reported by `onPageSelected`.
        return examPaperList.get(showPositon);
    }

    @Override
    public void saveData() {

    }

    @Override
    public void setCourseInfo(String courseId, String courseName) {

    }

    /**
     * Only pages of type `QuestionDetailNewTabFragment` receive the orientation change; other
     * fragment types are skipped.
     */
    @Override
    public void onConfigurationChanged(boolean isLand) {
        for (Fragment fragment : showFragmentList) {
            if (fragment instanceof QuestionDetailNewTabFragment) {
                ((QuestionDetailNewTabFragment) fragment).changeland(isLand);
            }
        }
    }


    /**
     * Fetches subjects, caches them, reloads them from the database with answers for `paperId`,
     * then builds the page list and updates the view.
     */
    private void requestData(String paperIds) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("subjectid", paperIds);

        NetRequestHelper.questionGet(params, NetFunctionIdUtil.QUESTION_GET_SUBJECT, new IRequestListener() {
            @Override
            public void onSuccess(Object result) {
                Gson gson = new Gson();
                // The response string must be a JSON object containing a `subjectInfoList` array.
                JsonObject jsonObject = gson.fromJson(result.toString(), JsonObject.class);
                examPaperList = gson.fromJson(jsonObject.get("subjectInfoList"), new TypeToken<List<SubjectInfoBean>>() {
                }.getType());

                // Collects one insert statement per subject and an id list built the same way as
                // in `getAnswer`.
                List<String> DBsqlList = new ArrayList<>();
                StringBuilder sellistBuilder = new StringBuilder();
                for (SubjectInfoBean subjectInfoBean : examPaperList) {
                    DBsqlList.add(subjectInfoBean.toInsertSql());
                    sellistBuilder.append(DatabaseUtils.sqlEscapeString(String.valueOf(subjectInfoBean.getSubjectId()))).append(",");
                }
                if (sellistBuilder.toString().endsWith(","))
                    sellistBuilder.replace(sellistBuilder.length() - 1, sellistBuilder.length(), "");

                // A caching failure is only logged; loading continues with the database query
                // below.
                try {
                    //缓存试题
                    DataBaseService.getInstance().inOrUpSubjectInfo(DBsqlList);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The network beans are discarded so that the list is refilled from the database
                // query result.
                examPaperList.clear();

                List<SubjectInfoBean> myAnswerList = DataBaseService.getInstance().getMyAnswerList(paperId, sellistBuilder.toString());
                // A null query result aborts with a toast, leaving `examPaperList` empty and no
                // pages built.
                if (myAnswerList == null) {
                    view.Toast("数据异常，加载失败");
                    return;
                }

                examPaperList.addAll(myAnswerList);
                // Creates one page per subject in list order and registers it under its subject
                // id.
                for (SubjectInfoBean subjectInfoBean : examPaperList) {
                    QuestionDetailTabFragment questionDetailTabFragment = new QuestionDetailTabFragment(reference.get(), paperId, subjectInfoBean.getSubjectId(), listener);
                    showFragmentList.add(questionDetailTabFragment);
                    showFragBus.put(subjectInfoBean.getSubjectId(), questionDetailTabFragment);
                }
                // The answer card is appended last; the "last index means answer card" checks
                // elsewhere rely on this.
                AnswerCardTabQuestionFragment answerCardTabQuestionFragment = new AnswerCardTabQuestionFragment(reference.get(), view, courseId, courseType);
                answerCardTabQuestionFragment.setErrorType(errorType);
                answerCardTabQuestionFragment.setDateStr(dateStr);
                answerCardTabQuestionFragment.setLabelId(labelId);
                showFragBus.put("answercard", answerCardTabQuestionFragment);
                showFragmentList.add(answerCardTabQuestionFragment);

                // Snapshot used by `showAll`.
                allFragmentList.clear();
                allFragmentList.addAll(showFragmentList);

                // The view is updated only when at least one subject page exists besides the
                // answer card; with 6 pages the counter reads 1 of 5.
                if (showFragmentList != null && showFragmentList.size() > 1) {
                    view.setFragments(showFragmentList);
                    view.setShowSize("1", true);
                    view.setPaperSize(String.valueOf(showFragmentList.size() - 1), true);
                    view.showColl(examPaperList.get(0).getIsColl() == 1);
                }
            }

            @Override
            public void onFailed(Object result) {
                view.Toast("加载失败");
            }
        });
    }

    /**
     * The last index is the answer card, which hides the counters. Otherwise position 2 in 6 pages
     * shows "3" of "5".
     */
    @Override
    public void onPageSelected(int position) {
        showPositon = position;
        if (position == (showFragmentList.size() - 1)) {
            view.setShowSize("0", false);
            view.setPaperSize("0", false);

            answerCardMode();
        } else {
            view.setShowSize(String.valueOf(position + 1), true);
            view.setPaperSize(String.valueOf(showFragmentList.size() - 1), true);
            view.showColl(examPaperList.get(position).getIsColl() == 1);

            examMode();
        }
    }

    /**
     * Changed only by `onPageSelected` and starts at 0; used by delete, collect, `getShowSubject`
     * and `backAction`.
     */
    private int showPositon = 0;

    /**
     * Exam toolbar; the more button appears only in analysis mode, and delete and share stay
     * hidden.
     */
    private void examMode() {
        view.showCollectLl(true);
        view.showPenLl(true);
        view.showAnswercardLl(true);
        view.showAnswertimeLl(true);
        view.showDeletetLl(false);
        view.showNoteDeleteLl(true);
        view.showMoreLl(analysisMode);
        view.showShareLl(false);
    }

    /**
     * Toolbar variant that hides answer time and shows more; it leaves the note-delete control
     * unchanged.
     */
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
     * Hides every action on the answer card except share, which is shown only in analysis mode.
     */
    private void answerCardMode() {
        view.showCollectLl(false);
        view.showPenLl(false);
        view.showAnswercardLl(false);
        view.showAnswertimeLl(false);
        view.showDeletetLl(false);
        view.showNoteDeleteLl(false);
        view.showMoreLl(false);
        view.showShareLl(analysisMode);
    }

    /**
     * Acts as a toggle: a non-empty collection id means the subject is already collected, so it is
     * removed instead.
     */
    private void collQuestion() {
        final SubjectInfoBean subjectInfoBean = examPaperList.get(showPositon);
        if (subjectInfoBean.getCollId() != null && subjectInfoBean.getCollId().length() > 0) {
            deleteColl();
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("subjectId", subjectInfoBean.getSubjectId());
        params.put("memberAnswer", "");
        // The subject is sent as a one-element JSON array string in the `data` field.
        String json = JSON.toJSONString(params);

        Map<String, Object> postBody = new HashMap<>();
        postBody.put("memberid", ACacheDataUtil.getInstance().getMemberId());
        postBody.put("data", "[" + json + "]");

        NetRequestHelper.questionPost(postBody, NetFunctionIdUtil.QUESTION_COLL + "/" + ACacheDataUtil.getInstance().getMemberId(), new IRequestListener() {
            @Override
            public void onSuccess(Object result) {
                view.Toast("收藏成功");
                // Marks the subject collected and stores the first returned collection id, so the
                // next tap takes the uncollect path.
                subjectInfoBean.setIsColl(1);
                view.showColl(true);
                Gson gson = new Gson();
                JsonObject jsonObject = gson.fromJson(result.toString(), JsonObject.class);
                List<CollResponseBean> collList = gson.fromJson(jsonObject.get("collectionSubjectList"), new TypeToken<List<CollResponseBean>>() {
                }.getType());
                if (collList != null && collList.size() > 0) {
                    subjectInfoBean.setCollId(collList.get(0).getCollectionId());
                }
            }

            @Override
            public void onFailed(Object result) {
                view.Toast("收藏失败");
                // Resets the collected flag on failure.
                subjectInfoBean.setIsColl(0);
            }
        });
    }

    /**
     * Sends the stored collection id as a parameter and in the URL. On success it clears both the
     * flag and the id, so the next tap collects again.
     */
    private void deleteColl() {
        if (examPaperList == null || examPaperList.size() == 0)
            return;

        final SubjectInfoBean subjectInfoBean = examPaperList.get(showPositon);
        String collId = subjectInfoBean.getCollId();

        Map<String, Object> params = new HashMap<>();
        params.put("memberid", ACacheDataUtil.getInstance().getMemberId());
        params.put("collectionid", collId);
        NetRequestHelper.questionDelete(params, NetFunctionIdUtil.QUESTION_COLL + "/" + ACacheDataUtil.getInstance().getMemberId() + "/" + collId, new IRequestListener() {
            @Override
            public void onSuccess(Object result) {
                view.Toast("取消收藏成功");
                view.showColl(false);
                subjectInfoBean.setIsColl(0);
                subjectInfoBean.setCollId("");
            }

            @Override
            public void onFailed(Object result) {
                view.Toast("取消收藏失败");
            }
        });
    }


    /**
     * Formats seconds as hour, minute and second parts.
     */
    public static String secToTime(int time) {
        // For 3725: hour 1, rest 125, minute 2, second 5, giving "1:2:5".
        int hour = time / 3600;
        int rest = time - hour * 3600;
        int minute = rest / 60;
        int second = rest - minute * 60;
        StringBuffer sb = new StringBuffer();
        // Zero parts are omitted, so an input of 0 yields an empty string.
        if (hour > 0) {
            sb.append(hour + ":");
        }
        if (minute > 0) {
            sb.append(minute + ":");
        }
        if (second > 0) {
            sb.append(second);
        }
        return sb.toString();
    }

}
