/*
 * Presenter for a question-answering screen built from a comma-separated list of subject ids.
 * onStart turns the ids into one question page per unique subject plus a final answer-card page,
 * then fetches full subject data and writes it to the local database. The presenter tracks the
 * visible page in showPositon and maps it back to examPaperList through the full page list. That
 * lets the bookmark, recite-mode and analysis actions work on the shown question even when only
 * wrong answers are displayed. Toolbar visibility is switched between exam and answer-card layouts
 * as pages change.
 */
package com.galtelor.onlinecourse.question.version_1.presenter.impl;

import android.content.Context;
import android.util.Log;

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
import com.galtelor.onlinecourse.util.ACacheDataUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ExamPaperOriginPresenter implements IQuestionDetailPresenter {

    /**
     * The context is held weakly, so reference.get() can return null once the context has been
     * collected; fragments built after that receive null.
     */
    private WeakReference<Context> reference;
    private IQuestionDetailView view;

    private List<SubjectInfoBean> examPaperList;
    private String paperIds = "";
    private String paperId = "";
    private ArrayList<Fragment> showFragmentList = new ArrayList<>();
    private ArrayList<Fragment> allFragmentList = new ArrayList<>();
    /**
     * Pages keyed by subject id, plus the answer card under the key "answercard", so setWrongData
     * can rebuild the visible list from ids.
     */
    private HashMap<String, Fragment> showFragBus = new HashMap<>();
    private boolean isVip = false;
    private String courseId = "";
    private String courseTYpe = "";
    /**
     * Membership flags start from the view and are then read and overwritten by every question
     * page through the listener set in requestData.
     */
    private boolean isVipVideo = false;
    private boolean isVipTxt = false;
    // 分析模式
    private boolean analysisMode = false;
    // 背题模式
    private boolean reciteMode = false;

    /**
     * One listener shared by all question pages; limitExamMode reports analysisMode, and the other
     * two calls are passed straight to the view.
     */
    private QuestionDetailTabFragment.iStateListener listener = new QuestionDetailTabFragment.iStateListener() {
        @Override
        public boolean limitExamMode() {
            return analysisMode;
        }

        @Override
        public void showColl(boolean collect) {
            view.showColl(collect);
        }

        @Override
        public void scrollToNext() {
            view.scrollToNext();
        }
    };

    public ExamPaperOriginPresenter(Context context, IQuestionDetailView view) {
        reference = new WeakReference<>(context);
        Log.e("题库排查", "初始化presenter");
        StatService.onEvent(context, "QuestionBank", "开始答题");
        this.view = view;
        // The cached "question_mode" value "0" means recite mode is on, and any other value,
        // including none, means it is off.
        reciteMode = "0".equals(ACacheDataUtil.getInstance().getStringData("question_mode"));
        view.showReciteIcon(reciteMode);
        isVipVideo = view.isVipVideo();
        isVipTxt = view.isVipTxt();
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
    public String getExamPaperId() {
        return null;
    }

    @Override
    public void setIsVip(boolean isVip) {
        this.isVip = isVip;
    }

    @Override
    public void setCourseInfo(String courseId, String courseType) {
        this.courseId = courseId;
        this.courseTYpe = courseType;
    }

    /**
     * Index of the page currently shown, set by onPageSelected; it indexes showFragmentList, not
     * examPaperList.
     */
    private int showPositon = 0;

    @Override
    public void onStart() {
        // Pages must exist before the toolbar is laid out, so data is requested first and the exam
        // layout applied afterwards.
        requestData(paperIds);
        examMode();
    }

    /**
     * 总结模式
     */
    @Override
    public void showAnalysis() {
        // Nothing shown here sets analysisMode back to false, so after this call getAnswer returns
        // null and cleanData deletes stored answers.
        analysisMode = true;
        answerCardMode();
    }

    /**
     * 获取答案
     */
    @Override
    public List<AnswerBean> getAnswer() {
        if (analysisMode) {
            return null;
        }
        if (examPaperList == null) {
            return null;
        }
        // Builds a quoted, comma-separated id list for the database query; ids a and b give
        // "'a','b'" once the trailing comma is removed, and an empty list gives an empty string.
        StringBuilder sb = new StringBuilder();
        for (SubjectInfoBean subjectInfoBean : examPaperList) {
            sb.append(quoteSqlLiteral(subjectInfoBean.getSubjectId()) + ",");
        }
        if (sb.toString().endsWith(",")) {
            sb.replace(sb.length() - 1, sb.length(), "");
        }
        return DataBaseService.getInstance().getMyAnswerByPaperid(paperId, sb.toString());
    }

    /**
     * Wraps a value in single quotes and doubles any inner quote, so O'Neil becomes 'O''Neil'; a
     * null value becomes the text null in quotes.
     */
    private static String quoteSqlLiteral(String value) {
        return "'" + String.valueOf(value).replace("'", "''") + "'";
    }

    @Override
    public boolean needCache() {
        return true;
    }

    @Override
    public void saveData() {
    }

    @Override
    public void collAction() {
        collQuestion();
    }

    @Override
    public void uploadAction() {

    }

    @Override
    public void reciteAction() {
        if (showFragmentList == null || showFragmentList.size() == 0) {
            return;
        }
        // The stored flag is read rather than the field, so the new mode is the inverse of what
        // was saved: stored "0" turns recite mode off and saves "1", anything else turns it on and
        // saves "0".
        String mode = ACacheDataUtil.getInstance().getStringData("question_mode");
        reciteMode = !"0".equals(mode);
        ACacheDataUtil.getInstance().saveStringData("question_mode", reciteMode ? "0" : "1");
        // The last page is the answer card, which is not a QuestionDetailTabFragment, so the cast
        // is skipped there.
        if (showPositon != showFragmentList.size() - 1) {
            ((QuestionDetailTabFragment) showFragmentList.get(showPositon)).setReciteMode(reciteMode);
        }
        view.showReciteIcon(reciteMode);
        // The time record is paused while recite mode is on and resumed when it is off.
        view.setTimeRecordStatus(!reciteMode);
        view.exChangeModeTv(reciteMode ? "0" : "1");
    }

    @Override
    public boolean backAction() {
        if (analysisMode) {
            // In analysis mode, back from a question page jumps to the answer card and returns
            // false; on the card itself it returns true.
            if (showPositon != showFragmentList.size() - 1) {
                view.scrolltoPositon(showFragmentList.size() - 1, false);
                return false;
            }
        }
        return true;
    }

    @Override
    public void discussAction(String remark) {

    }

    @Override
    public void enterNoteAction() {

    }

    @Override
    public void onConfigurationChanged(boolean isLand) {

    }

    @Override
    public void moreAction() {

    }

    @Override
    public void answerTimeAction() {

    }

    @Override
    public void deleteAction() {

    }

    @Override
    public void onResumeAction() {

    }

    @Override
    public void showAll() {
        // Restores every page, answer card included, after a filtered view such as setWrongData.
        showFragmentList.clear();
        showFragmentList.addAll(allFragmentList);
        view.setFragments(showFragmentList);
    }

    @Override
    public void setWrongData(ExamAnswerResultBean answerResult) {
        showFragmentList.clear();
        // Keeps, in result order, only subjects whose isRight value is "0", then appends the
        // answer card so it stays last as the other methods expect.
        for (ExamAnswerResultBean.AnswerInfoListBean answerInfoListBean : answerResult.getAnswerInfoList()) {
            if ("0".equals(answerInfoListBean.getIsRight())) {
                showFragmentList.add(showFragBus.get(answerInfoListBean.getSubjectId()));
            }
        }
        showFragmentList.add(showFragBus.get("answercard"));
        view.setFragments(showFragmentList);
    }

    @Override
    public void cleanData() {
        // Stored answers for this paper are only removed in analysis mode; a database error is
        // printed and does not stop the caller.
        if (analysisMode) {
            try {
                DataBaseService.getInstance().deleteMyAnswerByPaperId(paperId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取当前显示的题目
     */
    @Override
    public SubjectInfoBean getShowSubject() {
        // showPositon can point at the answer card (the last page), which has no subject and
        // yields null.
        if (showPositon < showFragmentList.size() - 1) {
            return examPaperList.get(subjectIndex(showPositon));
        } else {
            return null;
        }
    }


    private void requestData(String paperIds) {
        // Ids are trimmed and duplicates dropped with their first order kept, so "12, 15,12"
        // yields subjects 12 and 15.
        String[] subjectIds = paperIds.split(",");
        List<String> subjectList = new ArrayList<>();
        for (int i = 0; i < subjectIds.length; i++) {
            String subjectId = subjectIds[i].trim();
            if (!subjectList.contains(subjectId)) {
                subjectList.add(subjectId);
            }
        }
        // Placeholder beans carry only the subject id so pages can be built before the network
        // reply arrives.
        List<SubjectInfoBean> subjectInfoBeanList = new ArrayList<>();
        for (String subjectId : subjectList) {
            SubjectInfoBean infoBean = new SubjectInfoBean();
            infoBean.setSubjectId(subjectId);
            subjectInfoBeanList.add(infoBean);
        }
        examPaperList = new ArrayList<>();
        examPaperList.addAll(subjectInfoBeanList);
        for (SubjectInfoBean infoBean : examPaperList) {
            // Each page gets the paper id, its subject id and the shared state listener; the VIP
            // listener below lets every page read and update the presenter's membership flags.
            QuestionDetailTabFragment fragment = new QuestionDetailTabFragment(reference.get(), paperId, infoBean.getSubjectId(), listener);
            fragment.setNeedreciteMode(true);
            fragment.setVipListener(new QuestionDetailTabFragment.iVipStateListener() {
                @Override
                public void checkVipVideoState(boolean userVip) {
                    isVipVideo = userVip;
                }

                @Override
                public void checkVipTxtState(boolean userVip) {
                    isVipTxt = userVip;
                }

                @Override
                public boolean VipVideoState() {
                    return isVipVideo;
                }

                @Override
                public boolean VipTxtState() {
                    return isVipTxt;
                }
            });
            showFragmentList.add(fragment);
            showFragBus.put(infoBean.getSubjectId(), fragment);
        }
        // The answer card is always added last; page-count and answer-card checks elsewhere rely
        // on it being at size() - 1.
        AnswerCardTabFragment answerCardTabFragment = new AnswerCardTabFragment(reference.get(), view, courseId, courseTYpe);
        showFragBus.put("answercard", answerCardTabFragment);
        showFragmentList.add(answerCardTabFragment);
        // allFragmentList keeps the full page order matching examPaperList, which subjectIndex
        // depends on after the visible list is filtered.
        allFragmentList.clear();
        allFragmentList.addAll(showFragmentList);
        // At least one question page plus the card is needed before the view is filled; the
        // counter shows 1 of size - 1 questions, card excluded.
        if (showFragmentList != null && showFragmentList.size() > 1) {
            view.setFragments(showFragmentList);
            view.setShowSize("1", true);
            view.setPaperSize(String.valueOf(showFragmentList.size() - 1), true);
            view.showColl(examPaperList.get(0).getIsColl() == 1);
        }
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        // The raw id string is sent as given, before trimming or removing duplicates.
        params.put("subjectid", paperIds);
        NetRequestHelper.questionGet(params, NetFunctionIdUtil.QUESTION_GET_SUBJECT, new IRequestListener() {
            @Override
            public void onSuccess(Object data) {
                Gson gson = new Gson();
                JsonObject jsonObject = gson.fromJson(data.toString(), JsonObject.class);
                // On success the placeholder list is replaced by the beans parsed from
                // subjectInfoList, and each one contributes an insert-or-update statement.
                examPaperList = gson.fromJson(jsonObject.get("subjectInfoList"), new TypeToken<List<SubjectInfoBean>>() {
                }.getType());
                List<String> insertOrUpSql = new ArrayList<>();
                StringBuilder sb = new StringBuilder();
                for (SubjectInfoBean subjectInfoBean : examPaperList) {
                    insertOrUpSql.add(subjectInfoBean.toInsertSql());
                    sb.append(quoteSqlLiteral(subjectInfoBean.getSubjectId()) + ",");
                }
                if (sb.toString().endsWith(",")) {
                    sb.replace(sb.length() - 1, sb.length(), "");
                }
                try {
                    // A failed database write is only printed; the parsed list stays in use.
                    DataBaseService.getInstance().inOrUpSubjectInfo(insertOrUpSql);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(Object errorData) {
                view.Toast("加载失败");
            }
        });
    }

    @Override
    public void onPageSelected(int position) {
        this.showPositon = position;
        Log.e("题库排查", "页面切换 position " + position);
        // The last page is the answer card, so the counters are hidden and the answer-card layout
        // applied instead.
        if (position == showFragmentList.size() - 1) {
            view.setShowSize("0", false);
            view.setPaperSize("0", false);
            answerCardMode();
        } else {
            // With five questions plus the card, position 2 shows question 3 of 5.
            view.setShowSize(String.valueOf(position + 1), true);
            view.setPaperSize(String.valueOf(showFragmentList.size() - 1), true);
            // The shown pages may be a subset, so the subject is found through the full page list.
            view.showColl(examPaperList.get(subjectIndex(position)).getIsColl() == 1);
            examMode();
        }
    }

    /**
     * 考试模式
     */
    private void examMode() {
        // Exam layout: recite toggle is shown only outside analysis mode; delete, share and next
        // stay hidden.
        view.showCollectLl(true);
        view.showPenLl(true);
        view.showAnswercardLl(true);
        view.showAnswertimeLl(true);
        view.showDeletetLl(false);
        view.showMoreLl(true);
        view.showShareLl(false);
        view.showNextLl(false);
        view.showReciteLl(!analysisMode);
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

    /**
     * 答题卡模式
     */
    private void answerCardMode() {
        // Answer-card layout hides the question tools; next and share appear only in analysis
        // mode.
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
        // A non-empty collection id means the question is already bookmarked, so the action
        // removes it instead of adding it.
        SubjectInfoBean infoBean = examPaperList.get(subjectIndex(showPositon));
        if (infoBean.getCollId() != null && infoBean.getCollId().length() > 0) {
            deleteColl();
            return;
        }
        Map<String, String> answerMap = new HashMap<>();
        answerMap.put("subjectId", infoBean.getSubjectId());
        // The request sends the subject with an empty memberAnswer, wrapped in a one-element JSON
        // array.
        answerMap.put("memberAnswer", "");
        String strAnswerMap = JSON.toJSONString(answerMap);
        Map params = new HashMap<>();
        params.put("memberid", ACacheDataUtil.getInstance().getMemberId());
        params.put("data", "[" + strAnswerMap + "]");
        NetRequestHelper.questionPost(params, NetFunctionIdUtil.QUESTION_COLL + "/" + ACacheDataUtil.getInstance().getMemberId(), new IRequestListener() {
            @Override
            public void onSuccess(Object data) {
                view.Toast("收藏成功");
                // The collection id returned in the reply is stored so a later deleteColl can
                // address this bookmark.
                infoBean.setIsColl(1);
                view.showColl(true);
                Gson gson = new Gson();
                JsonObject jsonObject = gson.fromJson(data.toString(), JsonObject.class);
                List<CollResponseBean> collResponseBeans = gson.fromJson(jsonObject.get("collectionSubjectList"), new TypeToken<List<CollResponseBean>>() {
                }.getType());
                if (collResponseBeans != null && collResponseBeans.size() > 0) {
                    infoBean.setCollId(collResponseBeans.get(0).getCollectionId());
                }
            }

            @Override
            public void onFailed(Object errorData) {
                view.Toast("收藏失败");
                // On failure the bean is marked as not bookmarked.
                infoBean.setIsColl(0);
            }
        });
    }

    /**
     * 删除收藏
     */
    private void deleteColl() {
        if (examPaperList == null || examPaperList.size() == 0) {
            return;
        }
        SubjectInfoBean infoBean = examPaperList.get(subjectIndex(showPositon));
        String collId = infoBean.getCollId();
        Map params = new HashMap<>();
        params.put("memberid", ACacheDataUtil.getInstance().getMemberId());
        params.put("collectionid", collId);
        // The collection id is passed both as a parameter and as the last part of the request
        // path.
        NetRequestHelper.questionDelete(params, NetFunctionIdUtil.QUESTION_COLL + "/" + ACacheDataUtil.getInstance().getMemberId() + "/" + collId, new IRequestListener() {
            @Override
            public void onSuccess(Object data) {
                view.Toast("取消收藏成功");
                view.showColl(false);
                // Clearing the collection id makes the next collAction add a bookmark again.
                infoBean.setIsColl(0);
                infoBean.setCollId("");
            }

            @Override
            public void onFailed(Object errorData) {
                view.Toast("取消收藏失败");
            }
        });
    }

    /**
     * Maps a visible page position to its index in the full page list, which follows examPaperList.
     */
    private int subjectIndex(int position) {
        // Finds the visible page in the full list; with wrong-only pages for subjects 0 and 2,
        // position 1 maps to index 2.
        return allFragmentList.indexOf(showFragmentList.get(position));
    }

    /**
     * Formats seconds as h:m:s, leaving out zero parts; 3725 gives hour 1, rest 125, minute 2,
     * second 5, so "1:2:5", while 0 gives an empty string.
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
