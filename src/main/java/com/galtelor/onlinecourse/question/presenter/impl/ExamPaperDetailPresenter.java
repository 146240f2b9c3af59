/*
 * Drives a question pager for a paper in exam mode. setPaperIds stores the subject ids, and
 * onStart loads those subjects and builds one exam-flagged fragment per supported type, plus an
 * answer card that is always last. showFragmentList holds every page, while pageList holds the
 * pages currently given to the view: either all of them or, after setWrongData, only pages whose
 * result is "0" plus the card. onPageSelected maps a view position through pageList back to an
 * index in the full list, which drives the header, the favourite flag and the toolbar mode.
 * showAnalysis and the AnalysisMode flag change which toolbar buttons each mode shows.
 */
package com.galtelor.onlinecourse.question.presenter.impl;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.question.activity.IQuestionDetailView;
import com.galtelor.onlinecourse.question.fragment.AnswerCardFragment;
import com.galtelor.onlinecourse.question.fragment.BaseQuestionFragment;
import com.galtelor.onlinecourse.question.fragment.QuestionDetailFragment;
import com.galtelor.onlinecourse.question.fragment.SubjectiveTypeFragment;
import com.galtelor.onlinecourse.question.fragment.model.AnswerBean;
import com.galtelor.onlinecourse.question.model.bean.ExamAnswerResultBean;
import com.galtelor.onlinecourse.question.model.bean.SubjectInfoBean;
import com.galtelor.onlinecourse.question.presenter.IQuestionDetailPresenter;
import com.galtelor.onlinecourse.util.ACacheDataUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ExamPaperDetailPresenter implements IQuestionDetailPresenter {
    private IQuestionDetailView view;
    private WeakReference<Context> reference;
    private ArrayList<BaseQuestionFragment> showFragmentList;
    private String paperIds = "";
    private List<SubjectInfoBean> examPaperList;
    /**
     * Set by showAnalysis and not cleared here; it decides whether the more button shows in exam
     * mode and whether share shows on the answer card.
     */
    private boolean AnalysisMode = false;

    public ExamPaperDetailPresenter(Context reference, IQuestionDetailView view) {
        this.reference = new WeakReference<>(reference);
        this.view = view;
    }

    @Override
    public void onStart() {
        // The toolbar takes the exam layout at once, before the asynchronous subject load returns.
        requestData(paperIds);
        examMode();
    }

    @Override
    public boolean needCache() {
        return true;
    }

    @Override
    public void setPaperIds(String ids) {
        this.paperIds = ids;
    }

    @Override
    public void showAnalysis() {
        // Answer cards are skipped, and every other page switches to analysis.
        for (BaseQuestionFragment fragment : showFragmentList) {
            if (fragment instanceof AnswerCardFragment)
                continue;
            fragment.showAnalysisMode();
        }
        // Set before answerCardMode so that the share button comes up with the card's toolbar.
        AnalysisMode = true;
        answerCardMode();
    }

    @Override
    public List<AnswerBean> getAnswer() {
        List<AnswerBean> list = new ArrayList<>();
        // Returns an empty list, not null, when no subjects have loaded; pages with no answer add
        // nothing.
        if (showFragmentList == null)
            return list;
        for (BaseQuestionFragment fragment : showFragmentList) {
            if (fragment instanceof AnswerCardFragment)
                continue;
            if (fragment.getAnswer() != null)
                list.add(fragment.getAnswer());
        }
        return list;
    }

    @Override
    public void shareAction() {

    }

    @Override
    public void collAction() {
        collQuestion();
    }

    @Override
    public void showAll() {
        // Restores every page after a filter, and pageList must follow so that onPageSelected
        // positions match what the view shows.
        pageList = showFragmentList;
        view.setFragments(showFragmentList);
    }

    @Override
    public void setWrongData(ExamAnswerResultBean data) {
        ArrayList<BaseQuestionFragment> list = new ArrayList<>();
        // Maps subject id to its isRight result; a subject missing from the result looks up as
        // null and is left out.
        HashMap<String,String> map = new HashMap<>();
        for(ExamAnswerResultBean.AnswerInfoListBean bean:data.getAnswerInfoList()){
            map.put(bean.getSubjectId(),bean.getIsRight());
        }
        for (BaseQuestionFragment fragment : showFragmentList) {
            // The answer card is always kept, and because it is last in showFragmentList it stays
            // last here; a question page stays only when its result is "0".
            if (fragment instanceof AnswerCardFragment)
                list.add(fragment);
            else {
                if(fragment.getSubjectid()==null)
                    continue;
                String isRight = map.get(fragment.getSubjectid());
                if("0".equals(isRight)){
                    list.add(fragment);
                }
            }
        }
        // With five questions where the second and fifth have "0", pageList becomes those two plus
        // the card, three pages in all.
        pageList = list;
        view.setFragments(list);
        System.out.println(12313);
    }

    @Override
    public SubjectInfoBean getShowSubject() {
        return examPaperList.get(showPositon);
    }

    private void requestData(String paperIds) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("subjectid", paperIds);
        NetRequestHelper.questionGet(map, NetFunctionIdUtil.QUESTION_GET_SUBJECT, new IRequestListener() {
            @Override
            public void onSuccess(Object o) {
                Gson gson = new Gson();
                JsonObject jsonObject = gson.fromJson(o.toString(), JsonObject.class);
                examPaperList = gson.fromJson(jsonObject.get("subjectInfoList"), new TypeToken<List<SubjectInfoBean>>() {
                }.getType());
                showFragmentList = initFragments(examPaperList);
                if (showFragmentList != null) {
                    // More than one page means at least one question besides the answer card;
                    // otherwise the view is left untouched.
                    if (showFragmentList.size() > 1) {
                        pageList = showFragmentList;
                        view.setFragments(showFragmentList);
                        view.setShowSize("1", true);
                        // The card is left out of the total: three questions give four pages and a
                        // total of 3.
                        view.setPaperSize(String.valueOf(showFragmentList.size() - 1), true);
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

    private ArrayList<BaseQuestionFragment> initFragments(List<SubjectInfoBean> list) {
        ArrayList<BaseQuestionFragment> fragmentList = new ArrayList<>();
        for (SubjectInfoBean bean : list) {
            BaseQuestionFragment fragment = null;
            switch (bean.getSubjectType()) {
                case "1":
                    fragment = new QuestionDetailFragment(reference.get(), 1, bean, true, view);
                    break;
                case "2":
                    fragment = new QuestionDetailFragment(reference.get(), 2, bean, true, view);
                    break;
                case "3":
                    fragment = new QuestionDetailFragment(reference.get(), 3, bean, true, view);
                    break;
                case "4":
                    fragment = new SubjectiveTypeFragment(reference.get(), bean, true, view);
                    break;
            }
            if (fragment != null)
                fragmentList.add(fragment);
        }
        // Added after the loop so the answer card is always the last page, which onPageSelected
        // and setWrongData rely on.
        fragmentList.add(new AnswerCardFragment(reference.get(), view));
        return fragmentList;
    }

    private int showPositon = 0;
    /**
     * Pages currently in the view; it stays null until a load yields more than one page or a
     * filter sets it, and onPageSelected reads it.
     */
    private ArrayList<BaseQuestionFragment> pageList;

    @Override
    public void onPageSelected(int position) {
        // Converts the view position into an index in the full fragment list. In the filtered
        // example above, position 1 is the fifth question, so showPositon becomes 4.
        showPositon = showFragmentList.indexOf(pageList.get(position));
        // The last page is the answer card: the counters are hidden and the card is refreshed
        // before its toolbar is shown.
        if (position == pageList.size() - 1) {
            view.setShowSize("0", false);
            view.setPaperSize("0", false);
            pageList.get(pageList.size() - 1).refreshUI();
            answerCardMode();
        } else {
            view.setShowSize(String.valueOf(position + 1), true);
            // The position shown is 1-based, and the total leaves out the card.
            view.setPaperSize(String.valueOf(pageList.size() - 1), true);
            view.showColl(examPaperList.get(showPositon).getIsColl() == 1);
            examMode();
        }
    }

    private void examMode() {
        view.showCollectLl(true);
        view.showAnswercardLl(true);
        view.showAnswertimeLl(true);
        view.showDeletetLl(false);
        // More appears in exam mode only once analysis has been turned on.
        view.showMoreLl(AnalysisMode);
        view.showShareLl(false);
    }

    private void AnalysisMode() {
        view.showCollectLl(true);
        view.showAnswercardLl(true);
        view.showAnswertimeLl(false);
        view.showDeletetLl(false);
        view.showMoreLl(true);
        view.showShareLl(false);
    }

    private void answerCardMode() {
        view.showCollectLl(false);
        view.showAnswercardLl(false);
        view.showAnswertimeLl(false);
        view.showDeletetLl(false);
        view.showMoreLl(false);
        view.showShareLl(AnalysisMode);
    }

    private void collQuestion() {
        // Read once before the request, so the callback updates the subject that was shown when
        // the action started.
        SubjectInfoBean bean = examPaperList.get(showPositon);
        Map<String, String> map = new HashMap<>();
        map.put("subjectId", bean.getSubjectId());
        map.put("memberAnswer", "");
        // The data field carries, as a string, a JSON array holding one object with the subject id
        // and an empty memberAnswer, made by wrapping the fastjson output in brackets.
        String data = JSON.toJSONString(map);
        Map map1 = new HashMap<>();
        map1.put("memberid", ACacheDataUtil.getInstance().getMemberId());
        map1.put("data", "[" + data + "]");
        NetRequestHelper.questionPost(map1, NetFunctionIdUtil.QUESTION_COLL + "/" + ACacheDataUtil.getInstance().getMemberId(), new IRequestListener() {
            @Override
            public void onSuccess(Object o) {
                view.Toast("收藏成功");
                bean.setIsColl(1);
                view.showColl(true);
            }

            @Override
            public void onFailed(Object o) {
                view.Toast("收藏失败");
                // On failure the flag is set to 0 locally, while the view's favourite icon is left
                // as it was.
                bean.setIsColl(0);
            }
        });
    }

    //格式化成－－小時：分鐘：秒
    public static String secToTime(int time) {
        // Splits seconds into hours, minutes and seconds with no zero padding, leaving out any
        // part that is zero: 3725 gives "1:2:5", and 3605 gives "1:5".
        int hour = time / 3600;
        int last = time - hour * 3600;
        int min = last / 60;
        int second = last - min * 60;
        StringBuffer sb = new StringBuffer();
        if (hour > 0)
            sb.append(hour + ":");
        if (min > 0)
            sb.append(min + ":");
        if (second > 0)
            sb.append(second);
        return sb.toString();
    }

    @Override
    public void answerTimeAction() {

    }

    @Override
    public void deleteAction() {

    }

    @Override
    public void moreAction() {

    }

}
