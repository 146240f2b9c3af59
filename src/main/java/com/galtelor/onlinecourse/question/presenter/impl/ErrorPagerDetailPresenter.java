/*
 * Drives a question pager over the current member's wrong-answer entries for one point id. onStart
 * loads the wrong list, which yields subject ids and a subjectId-to-wrongId map. It then loads
 * those subjects and hands the view one fragment per supported subject. examPaperList, the
 * fragment list and showPositon share one index, kept in step by initFragments filtering the
 * subject list and by onPageSelected. setPaperIds must run before onStart, because the stored id
 * is what the first request sends. Deleting removes the shown entry on the server by its wrongId,
 * then from the list and from the view.
 */
package com.galtelor.onlinecourse.question.presenter.impl;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.question.activity.IQuestionDetailView;
import com.galtelor.onlinecourse.question.fragment.BaseQuestionFragment;
import com.galtelor.onlinecourse.question.fragment.QuestionDetailFragment;
import com.galtelor.onlinecourse.question.fragment.SubjectiveTypeFragment;
import com.galtelor.onlinecourse.question.fragment.model.AnswerBean;
import com.galtelor.onlinecourse.question.model.bean.ErrorListBean;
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

public class ErrorPagerDetailPresenter implements IQuestionDetailPresenter{
    private IQuestionDetailView view;
    private WeakReference<Context> reference;
    private ArrayList<BaseQuestionFragment> showFragmentList;
    private String paperIds = "";
    /**
     * Point id stored by setPaperIds and sent as pointid when onStart loads the wrong list.
     */
    private String points = "";
    private List<SubjectInfoBean> examPaperList;
    private int showPostion = 0;
    /**
     * Maps each subject id from the wrong list to its wrong-entry id, which the delete request
     * needs; it is rebuilt on every wrong-list load.
     */
    private HashMap<String,String> collKeyMap = new HashMap<>();

    public ErrorPagerDetailPresenter(Context reference, IQuestionDetailView view) {
        this.reference = new WeakReference<>(reference);
        this.view = view;
    }

    @Override
    public void onStart() {
        getCollDetail(points);
        showIcon();
    }

    @Override
    public boolean needCache() {
        return false;
    }

    private void getCollDetail(String pointId) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("memberid", ACacheDataUtil.getInstance().getMemberId());
        map.put("pointid", pointId);
        // Cleared before the request so that entries from an earlier load do not outlive it; the
        // success callback then refills it.
        collKeyMap.clear();
        NetRequestHelper.questionGet(map, NetFunctionIdUtil.QUESTION_ERROR, new IRequestListener() {

            @Override
            public void onSuccess(Object o) {
                Gson gson = new Gson();
                JsonObject jsonObject = gson.fromJson(o.toString(), JsonObject.class);
                List<ErrorListBean> list = gson.fromJson(jsonObject.get("errorSubjectList"), new TypeToken<List<ErrorListBean>>() {
                }.getType());
                StringBuilder sb = new StringBuilder();
                // Builds the id string and the wrong-id map in one pass. For subjects a and b the
                // string becomes "a,b," with a trailing comma, and that string is sent as
                // subjectid by the second request.
                for(ErrorListBean bean:list){
                    sb.append(bean.getSubjectId()).append(",");
                    collKeyMap.put(bean.getSubjectId(),bean.getWrongId());
                }
                paperIds = String.valueOf(sb);
                requestData(paperIds);
            }

            @Override
            public void onFailed(Object o) {
                // Failure is only printed; the view gets no message and no subject request is
                // made.
                System.out.println(123123);
            }
        });
    }

    @Override
    public void setPaperIds(String ids) {
        this.points = ids;
    }

    @Override
    public void collAction() {
        // The favourite flag of the shown subject gates this action: only a flagged subject leads
        // to deletion of its wrong entry, and any other subject does nothing.
        if(examPaperList.get(showPositon).getIsColl() == 1){
            deleteError();
        }

    }

    @Override
    public void showAll() {

    }

    @Override
    public void setWrongData(ExamAnswerResultBean data) {

    }

    @Override
    public SubjectInfoBean getShowSubject() {
        // Valid only after the subject request has succeeded, since examPaperList stays null until
        // then; showPositon indexes the filtered list.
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
                // Views are set up only when at least one fragment was built. Subjects whose type
                // is not "1" to "4" get no page and are dropped from examPaperList by
                // initFragments.
                if (showFragmentList != null && showFragmentList.size() > 0) {
                    view.setFragments(showFragmentList);
                    view.setShowSize("1", true);
                    // The first favourite flag is read from examPaperList, not from the fragment
                    // list. Both hold only the subjects that mapped to a page.
                    view.showColl(examPaperList.get(0).getIsColl() == 1);
                    view.setPaperSize(String.valueOf(showFragmentList.size()), true);
                }
            }

            @Override
            public void onFailed(Object o) {
                view.Toast("加载失败");
            }
        });
    }

    /**
     * Types "1" to "3" share one fragment class with the type passed as a number, and "4" uses the
     * subjective fragment. The false flag marks non-exam use, while the exam presenter passes
     * true. Unknown types are skipped without an error and removed from the given list.
     */
    private ArrayList<BaseQuestionFragment> initFragments(List<SubjectInfoBean> list) {
        ArrayList<BaseQuestionFragment> fragmentList = new ArrayList<>();
        List<SubjectInfoBean> shownList = new ArrayList<>();
        for (SubjectInfoBean bean : list) {
            BaseQuestionFragment fragment = null;
            switch (bean.getSubjectType()) {
                case "1":
                    fragment = new QuestionDetailFragment(reference.get(), 1, bean,false,view);
                    break;
                case "2":
                    fragment = new QuestionDetailFragment(reference.get(), 2, bean,false,view);
                    break;
                case "3":
                    fragment = new QuestionDetailFragment(reference.get(), 3, bean,false,view);
                    break;
                case "4":
                    fragment = new SubjectiveTypeFragment(reference.get(), bean,false,view);
                    break;
            }
            if(fragment != null) {
                fragmentList.add(fragment);
                shownList.add(bean);
            }

        }
        // Rewrites the caller's list in place so it holds exactly the subjects that got a page, in
        // the same order, which lets a page index also index examPaperList.
        list.clear();
        list.addAll(shownList);
        return fragmentList;
    }
    /**
     * Index of the shown page, shared by examPaperList and the fragment list; it starts at the
     * first page and changes only in onPageSelected.
     */
    private int showPositon = 0;

    @Override
    public void shareAction() {

    }

    @Override
    public void onPageSelected(int position) {
        showPositon = position;
        // The counter is 1-based, and the total is read from examPaperList, so it shrinks after
        // deletions.
        view.setShowSize(String.valueOf(showPositon + 1), true);
        view.setPaperSize(String.valueOf(examPaperList.size()), true);
        view.showColl(examPaperList.get(showPositon).getIsColl() == 1);
        showIcon();
    }

    private void showIcon() {
        // Of the toolbar buttons only delete is shown here; this is reapplied on start and on
        // every page change.
        view.showCollectLl(false);
        view.showAnswercardLl(false);
        view.showAnswertimeLl(false);
        view.showDeletetLl(true);
        view.showMoreLl(false);
        view.showShareLl(false);
    }

    @Override
    public void answerTimeAction() {

    }

    @Override
    public List<AnswerBean> getAnswer() {
        return null;
    }

    @Override
    public void showAnalysis() {

    }

    @Override
    public void deleteAction() {
        deleteError();

    }

    private void deleteError() {
        // Nothing is sent before the subjects load or once the last one has been removed.
        if(examPaperList == null || examPaperList.size()==0)
            return;
        // The wrong id comes from the map filled by the wrong-list load, keyed by the shown
        // subject's id.
        String wrongId = collKeyMap.get(examPaperList.get(showPositon).getSubjectId());
        // Fixed at request time so that the entry removed on success is the one the request
        // deleted, even if the user pages in the meantime.
        final int position = showPositon;
        Map map = new HashMap<>();
        map.put("memberid", ACacheDataUtil.getInstance().getMemberId());
        map.put("wrongid", wrongId);
        // The wrong id is sent both in the map and in the path after the member id.
        NetRequestHelper.questionDelete(map, NetFunctionIdUtil.QUESTION_ERROR + "/" + ACacheDataUtil.getInstance().getMemberId() + "/" + wrongId, new IRequestListener() {
            @Override
            public void onSuccess(Object o) {
                view.Toast("删除成功");
                // Tested before removal: when the shown page was not the last, the same index now
                // holds the next subject and the header must be refreshed. With three subjects and
                // index 1, needShow is true and the header shows 2 of 2; at index 2 it is false
                // and nothing is refreshed.
                boolean needShow = showPositon < examPaperList.size()-1;
                examPaperList.remove(position);
                view.removePosition(position);
                if(needShow){
                    view.setShowSize(String.valueOf(showPositon + 1), true);
                    view.setPaperSize(String.valueOf(examPaperList.size()), true);
                    view.showColl(examPaperList.get(showPositon).getIsColl() == 1);
                }
            }

            @Override
            public void onFailed(Object o) {
                view.Toast("删除失败");
            }
        });
    }

    @Override
    public void moreAction() {
    }

}
