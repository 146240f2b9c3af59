/*
 * Drives a daily question-paper screen by loading its questions, building one page per question
 * and an answer card, and keeping the view's counters, toolbar buttons and favourite state in step
 * with the page shown. onStart sends the stored paperIds to the server. The reply fills
 * examPaperList, writes subject and answer rows to the local database, then builds the page lists
 * that every later call indexes into. showFragmentList holds the pages currently shown, with the
 * answer card always last; allFragmentList keeps the full set in examPaperList order, so a shown
 * page can be mapped back to its subject. showAnalysis switches to analysis mode, which changes
 * back-key handling, button visibility and cleanData.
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

public class DailyPaperDetailPresenter implements IQuestionDetailPresenter {
    private IQuestionDetailView view;

    private List<SubjectInfoBean> examPaperList;//数据

    private String paperIds = "";
    private String paperId = "";



    //将动态添加的fragment都保存在这里
    private ArrayList<Fragment> showFragmentList = new ArrayList<>();
    private ArrayList<Fragment> allFragmentList = new ArrayList<>();
    /**
     * Keyed by subject id, plus the fixed key "answercard" for the answer card, so setWrongData
     * can rebuild a subset of pages without creating new fragments.
     */
    private HashMap<String, Fragment> showFragBus = new HashMap<>();//按题目id取fragment

    private boolean analysisMode = false;//是否为解析模式

    /**
     * Handed to every question page: pages ask it whether analysis mode is on, and it forwards
     * their scroll and favourite requests to the view.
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
     * Held weakly so the presenter does not keep the screen's Context alive; get() returns null
     * once that Context has been collected.
     */
    private WeakReference<Context> reference;

    public DailyPaperDetailPresenter(Context context, IQuestionDetailView view) {
        reference = new WeakReference<>(context);
        StatService.onEvent(context, "QuestionBank", "开始答题");
        this.view = view;
    }

    /**
     * Index into showFragmentList, not allFragmentList, so it must go through subjectAt before
     * being used with examPaperList.
     */
    private int showPositon = 0;//目前的显示题目的位置


    @Override
    public void onStart() {
        // Sets paperIds first (setPaperIds), since the request sends whatever value is stored at
        // this point.
        requestData(paperIds);
        examMode();
    }


    @Override
    public void setIsVip(boolean is) {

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
        // Returns null in analysis mode, or before the subject list has loaded.
        if (!analysisMode) {
            if (examPaperList != null) {
                StringBuilder subjectId = new StringBuilder();
                for (SubjectInfoBean bean : examPaperList) {
                    // Builds a quoted, comma-separated id list for the database query, e.g. ids a
                    // and b give 'a','b',; the trailing comma is removed below. An empty paper
                    // yields an empty string.
                    subjectId.append(quote(bean.getSubjectId()) + ",");
                }
                if (subjectId.toString().endsWith(",")) {
                    subjectId.replace(subjectId.length() - 1, subjectId.length(), "");
                }
                DataBaseService baseService = DataBaseService.getInstance();
                return baseService.getMyAnswerByPaperid(paperId, subjectId.toString());
            }
        }

        return null;
    }


    @Override
    public void collAction() {
        collQuestion();
    }

    @Override
    public void deleteAction() {

    }

    @Override
    public void answerTimeAction() {

    }

    @Override
    public void uploadAction() {

    }

    @Override
    public void reciteAction() {

    }

    @Override
    public void onResumeAction() {

    }

    @Override
    public void enterNoteAction() {

    }

    @Override
    public String getExamPaperId() {
        return null;
    }

    @Override
    public boolean backAction() {
        // In analysis mode, back first jumps to the answer card (the last shown page) and returns
        // false so the caller does not leave; only on the answer card does it return true.
        if (analysisMode && showPositon != showFragmentList.size() - 1) {
            view.scrolltoPositon(showFragmentList.size() - 1, false);
            return false;
        }
        return true;
    }

    @Override
    public void setCourseInfo(String id, String name) {

    }


    @Override
    public void showAll() {
        // Restores every page after setWrongData has narrowed the list.
        showFragmentList.clear();
        showFragmentList.addAll(allFragmentList);
        view.setFragments(showFragmentList);
    }

    @Override
    public void setWrongData(ExamAnswerResultBean bean) {
        showFragmentList.clear();

        for (ExamAnswerResultBean.AnswerInfoListBean b : bean.getAnswerInfoList()) {
            // Keeps only the pages of subjects whose isRight value is "0", in the order the result
            // bean lists them, then re-adds the answer card so it stays last.
            if ("0".equals(b.getIsRight())) {
                showFragmentList.add(showFragBus.get(b.getSubjectId()));
            }
        }

        showFragmentList.add(showFragBus.get("answercard"));//答题卡fragment
        view.setFragments(showFragmentList);
    }

    @Override
    public void saveData() {

    }

    @Override
    public void cleanData() {
        // Only analysis mode removes the stored answers for paperId; a database error is printed
        // and ignored.
        if (analysisMode)//解析模式时清除做题痕迹
        {
            try {
                DataBaseService.getInstance().deleteMyAnswerByPaperId(paperId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public SubjectInfoBean getShowSubject() {
        // The shown pages may be a subset, so the subject is found through the full page list.
        // This is only valid while a question page is shown; the answer card has no subject.
        return subjectAt(showPositon);
    }

    @Override
    public void discussAction(String shareUrl) {

    }

    @Override
    public void onConfigurationChanged(boolean isLandscape) {
        //切换所有布局的横竖屏
        for (Fragment fragment : showFragmentList) {
            // Only pages that are QuestionDetailNewTabFragment instances are switched; other pages
            // in the list are left as they are.
            if (fragment instanceof QuestionDetailNewTabFragment) {
                ((QuestionDetailNewTabFragment) fragment).changeland(isLandscape);
            }
        }
    }

    @Override
    public boolean needCache() {
        return true;
    }

    @Override
    public void moreAction() {

    }

    //获取数据
    private void requestData(String subIds) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        // The server receives the paper ids under the key "subjectid"; the reply's
        // "subjectInfoList" array is read into examPaperList.
        params.put("subjectid", subIds);
        NetRequestHelper.questionGet(params,
                NetFunctionIdUtil.QUESTION_GET_SUBJECT,
                new IRequestListener() {
                    @Override
                    public void onSuccess(Object o) {
                        Gson gson = new Gson();
                        JsonObject result = gson.fromJson(o.toString(), JsonObject.class);
                        examPaperList = gson.fromJson(result.get("subjectInfoList"),
                                new TypeToken<List<SubjectInfoBean>>() {
                                }.getType());

                        List<String> subjectList = new ArrayList<>();
                        if (examPaperList != null) {
                            for (SubjectInfoBean bean : examPaperList) {
                                // Each subject becomes a SQL value string for an insert-or-update;
                                // a database failure is printed and loading carries on.
                                subjectList.add(bean.toInsertSql());
                            }
                        }
                        try {
                            DataBaseService.getInstance().inOrUpSubjectInfo(subjectList);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        List<String> answerInfoList = new ArrayList<>();//答题信息
                        if (examPaperList != null && examPaperList.size() > 0) {
                            for (int i = 0; i < examPaperList.size(); i++) {
                                SubjectInfoBean b = examPaperList.get(i);
                                // One answer-info row per question, holding the quoted paper id,
                                // subject id, an order value built from the loop index, and
                                // catalogue; these are the rows getAnswer later reads back by
                                // paper id and subject ids.
                                answerInfoList.add(
                                        quote(paperId)
                                                + "," + quote(b.getSubjectId())
                                                + "," + quote(i + "1")
                                                + "," + quote(b.getCatelog()));
                            }
                            try {
                                DataBaseService.getInstance().inOrReMyAnswerInfos(answerInfoList);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            for (SubjectInfoBean b : examPaperList) {
                                // Pages are created in examPaperList order, so a page's index in
                                // allFragmentList equals its subject's index in examPaperList,
                                // which subjectAt relies on.
                                QuestionDetailTabFragment fragment = new QuestionDetailTabFragment(
                                        reference.get(), DailyPaperDetailPresenter.this.paperId, b.getSubjectId(), listener);
                                showFragmentList.add(fragment);
                                showFragBus.put(b.getSubjectId(), fragment);
                            }
                            AnswerCardTabFragment fragment= new AnswerCardTabFragment(reference.get(),view);
                            showFragBus.put("answercard", fragment);
                            showFragmentList.add(fragment);//最后一个为answerfragment

                            allFragmentList.clear();
                            allFragmentList.addAll(showFragmentList);
                            // Needs at least one question page besides the answer card; the page
                            // total shown excludes the card, e.g. 11 pages give a paper size of
                            // 10.
                            if (showFragmentList != null && showFragmentList.size() > 1) {
                                view.setFragments(showFragmentList);
                                view.setShowSize("1", true);
                                view.setPaperSize(String.valueOf(showFragmentList.size() - 1), true);
                                // The first question's favourite flag (1 means collected) sets the
                                // initial star.
                                view.showColl(examPaperList.get(0).getIsColl() == 1);
                            }
                        }

                    }

                    @Override
                    public void onFailed(Object o) {
                        view.Toast("加载失败");
                    }
                });
    }


    @Override
    public void onPageSelected(int position) {
        showPositon = position;
        // The last shown page is always the answer card, so the counters are hidden there and the
        // card's button set is shown.
        if (position == showFragmentList.size() - 1) {//最后的
            view.setShowSize("0", false);
            view.setPaperSize("0", false);
            answerCardMode();
        } else {
            // Counters are 1-based and exclude the card, e.g. with 5 shown pages, position 2 shows
            // 3 of 4.
            view.setShowSize(String.valueOf(position + 1), true);
            view.setPaperSize(String.valueOf(showFragmentList.size() - 1), true);
            // The shown pages may be a subset, so the subject is found through the full page list.
            view.showColl(subjectAt(position).getIsColl() == 1);
            examMode();
        }


    }

    //考试模式
    private void examMode() {
        view.showCollectLl(true);
        view.showPenLl(true);
        view.showAnswercardLl(true);
        view.showAnswertimeLl(true);
        view.showDeletetLl(false);
        // The more button appears on question pages only in analysis mode.
        view.showMoreLl(analysisMode);
        view.showShareLl(false);
    }

    //解析模式
    private void AnalysisMode() {
        view.showCollectLl(true);
        view.showPenLl(true);
        view.showAnswercardLl(true);
        view.showAnswertimeLl(false);
        view.showDeletetLl(false);
        view.showMoreLl(true);
        view.showShareLl(false);
    }

    //答题卡模式
    private void answerCardMode() {
        view.showCollectLl(false);
        view.showPenLl(false);
        view.showAnswercardLl(false);
        view.showAnswertimeLl(false);
        view.showDeletetLl(false);
        view.showMoreLl(false);
        // On the answer card every button is hidden except share, which shows only in analysis
        // mode.
        view.showShareLl(analysisMode);
    }


    private SubjectInfoBean subjectAt(int position) {
        // Looks up the shown page in the full list and uses that index into examPaperList; this
        // fails for the answer card, which has no subject, and for a page missing from
        // allFragmentList.
        return examPaperList.get(allFragmentList.indexOf(showFragmentList.get(position)));
    }

    private void collQuestion() {
        final SubjectInfoBean bean = subjectAt(showPositon);
        // A non-empty collection id marks the subject as already collected, so the same button
        // removes it instead.
        if (bean.getCollId() != null && bean.getCollId().length() > 0) {
            deleteColl();
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("subjectId", bean.getSubjectId());
        map.put("memberAnswer", "");
        String s = JSON.toJSONString(map);

        Map<String, Object> params = new HashMap<>();
        params.put("memberid", ACacheDataUtil.getInstance().getMemberId());
        // The server expects the data field as a JSON array, so the single entry is wrapped in
        // brackets, e.g. [{"subjectId":"a","memberAnswer":""}].
        params.put("data", "[" + s + "]");
        NetRequestHelper.questionPost(params,
                NetFunctionIdUtil.QUESTION_COLL + "/" + ACacheDataUtil.getInstance().getMemberId(),
                new IRequestListener() {
                    @Override
                    public void onSuccess(Object o) {
                        view.Toast("收藏成功");
                        // The bean is updated in place, so onPageSelected shows the new star when
                        // the user returns to this page.
                        bean.setIsColl(1);
                        view.showColl(true);
                        Gson gson = new Gson();
                        JsonObject result = gson.fromJson(o.toString(), JsonObject.class);
                        List<CollResponseBean> collIdList = gson.fromJson(result.get("collectionSubjectList"),
                                new TypeToken<List<CollResponseBean>>() {
                                }.getType());
                        // The collection id from the first returned entry is kept so a later
                        // deleteColl can build its URL from it.
                        if (collIdList != null && collIdList.size() > 0)
                            bean.setCollId(collIdList.get(0).getCollectionId());
                    }

                    @Override
                    public void onFailed(Object o) {
                        view.Toast("收藏失败");
                        bean.setIsColl(0);
                    }
                });
    }

    private void deleteColl() {
        // Unlike collQuestion, this returns quietly if no subjects have loaded.
        if (examPaperList == null || examPaperList.size() == 0) {
            return;
        }
        final SubjectInfoBean bean = subjectAt(showPositon);

        final String collId = bean.getCollId();
        Map<String, Object> map = new HashMap<>();
        map.put("memberid", ACacheDataUtil.getInstance().getMemberId());
        map.put("collectionid", collId);
        NetRequestHelper.questionDelete(map,
                NetFunctionIdUtil.QUESTION_COLL + "/" + ACacheDataUtil.getInstance().getMemberId() + "/" + collId,
                new IRequestListener() {
                    @Override
                    public void onSuccess(Object o) {
                        view.Toast("取消收藏成功");
                        view.showColl(false);
                        // Clearing the collection id makes the next collQuestion call add the
                        // favourite again.
                        bean.setIsColl(0);
                        bean.setCollId("");
                    }

                    @Override
                    public void onFailed(Object o) {
                        view.Toast("取消收藏失败");
                    }
                });
    }


    private static String quote(Object value) {
        // sqlEscapeString wraps the text in single quotes and doubles any quote inside it, e.g.
        // O'Neil becomes 'O''Neil'; a null value becomes the text null.
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    public static String secToTime(int time) {
        // Splits seconds into parts, e.g. 3725 gives hour 1, rest 125, minute 2, second 5.
        int hour = time / 3600;
        int rest = time - hour * 3600;
        int minute = rest / 60;
        int second = rest - minute * 60;
        StringBuffer stringBuffer = new StringBuffer();
        // A zero part is left out along with its colon, so 3725 gives 1:2:5, 65 gives 1:5, 120
        // gives 2: and 0 gives an empty string.
        if (hour > 0) {
            stringBuffer.append(hour).append(":");
        }
        if (minute > 0) {
            stringBuffer.append(minute).append(":");
        }
        if (second > 0) {
            stringBuffer.append(second);
        }
        return stringBuffer.toString();
    }

}
