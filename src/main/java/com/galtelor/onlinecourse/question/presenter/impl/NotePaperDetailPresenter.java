/*
 * Shows the user's noted subjects as swipeable question pages and lets the user delete the note
 * for the current one. onStart sends a note request for the point id stored by setPaperIds,
 * records each subject's note id, and then makes a second request for those subjects' details,
 * from which one fragment is built for each supported question type. The view is filled only after
 * that second request succeeds, so examPaperList stays null until then. showPositon tracks the
 * visible page, and deleteColl and getShowSubject both read it to pick the current subject.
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
import com.galtelor.onlinecourse.question.model.bean.ExamAnswerResultBean;
import com.galtelor.onlinecourse.question.model.bean.NoteListBean;
import com.galtelor.onlinecourse.question.model.bean.SubjectInfoBean;
import com.galtelor.onlinecourse.question.presenter.IQuestionDetailPresenter;
import com.galtelor.onlinecourse.util.ACacheDataUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class NotePaperDetailPresenter implements IQuestionDetailPresenter {
    private IQuestionDetailView view;
    private WeakReference<Context> reference;
    /**
     * Subjects in page order from the detail response. Deletes remove entries here and in the view
     * at the same index so the two stay aligned.
     */
    private List<SubjectInfoBean> examPaperList;
    /**
     * Comma-joined subject ids from the note response, with a trailing comma, e.g. "a,b,".
     */
    private String paperIds = "";
    /**
     * Id stored by setPaperIds and sent as "pointid" in the note request.
     */
    private String points = "";
    private ArrayList<BaseQuestionFragment> showFragmentList;
    private int showPostion = 0;

    /**
     * Maps subject id to note id. deleteColl uses it to find the "collectionid" for the current
     * subject. A repeated subject id keeps the last note id read.
     */
    private HashMap<String, String> collKeyMap = new HashMap<>();
    /**
     * Zero-based index of the visible page. It is set by onPageSelected and starts at 0.
     */
    private int showPositon = 0;

    public NotePaperDetailPresenter(Context context, IQuestionDetailView view) {
        this.reference = new WeakReference<>(context);
        this.view = view;
    }

    @Override
    public void onStart() {
        // Reads points, so setPaperIds must be called before onStart or the initial empty value is
        // sent.
        getCollDetail(points);
        // The action icons are set right away, before any data arrives.
        showIcon();
    }

    private void getCollDetail(String pointId) {
        final LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("memberid", ACacheDataUtil.getInstance().getMemberId());
        map.put("pointid",pointId);
        // Cleared before the request so ids from an earlier load cannot stay mapped.
        collKeyMap.clear();
        NetRequestHelper.questionGet(map, NetFunctionIdUtil.QUESTION_NOTE, new IRequestListener() {
            @Override
            public void onSuccess(Object object) {
                Gson gson = new Gson();
                JsonObject jsonObject = gson.fromJson(object.toString(), JsonObject.class);
                List<NoteListBean> list = gson.fromJson(jsonObject.get("noteList"), new TypeToken<List<NoteListBean>>() {
                }.getType());;
                // Builds the id string and the note-id map in the same pass. Notes for "a" then
                // "b" give "a,b," and two map entries.
                StringBuilder builder = new StringBuilder();
                for (NoteListBean noteListBean : list) {
                    builder.append(noteListBean.getSubjectId());
                    builder.append(",");
                    collKeyMap.put(noteListBean.getSubjectId(), noteListBean.getNoteId());
                }
                paperIds = builder.toString();
                // The detail request is chained here, so it starts only once the note ids are
                // known.
                requestData(paperIds);
            }

            @Override
            public void onFailed(Object object) {
                System.out.println(123123);
            }
        });
    }

    private void requestData(String paperIds) {
        final LinkedHashMap<String, Object> map = new LinkedHashMap<>();

        map.put("subjectid", paperIds);
        NetRequestHelper.questionGet(map, NetFunctionIdUtil.QUESTION_GET_SUBJECT, new IRequestListener() {
            @Override
            public void onSuccess(Object object) {
                Gson gson = new Gson();
                JsonObject jsonObject = gson.fromJson(object.toString(), JsonObject.class);
                examPaperList = gson.fromJson(jsonObject.get("subjectInfoList"), new TypeToken<List<SubjectInfoBean>>() {
                }.getType());
                showFragmentList = initFragments(examPaperList);
                // An empty result leaves the view untouched, so no page count or collect state is
                // shown.
                if (showFragmentList != null && showFragmentList.size() > 0) {
                    view.setFragments(showFragmentList);
                    // The first page is shown as "1", a one-based index.
                    view.setShowSize("1", true);
                    // Only a flag value of 1 is shown as collected.
                    view.showColl(examPaperList.get(0).getIsColl()==1);
                    view.setPaperSize(String.valueOf(showFragmentList.size()), true);
                }
            }

            @Override
            public void onFailed(Object object) {
                view.Toast("加载失败");
            }
        });
    }

    /**
     * Maps subject type "1", "2" or "3" to a QuestionDetailFragment using that number as its mode,
     * and type "4" to a SubjectiveTypeFragment. Any other type gets no fragment and is left out of
     * the result.
     */
    private ArrayList<BaseQuestionFragment> initFragments(List<SubjectInfoBean> examPaperList) {
        ArrayList<BaseQuestionFragment> list = new ArrayList<>();
        for (SubjectInfoBean paperBean : examPaperList) {
            String type = paperBean.getSubjectType();
            BaseQuestionFragment fragment = null;
            switch (type) {
                case "1":
                    // 单选
                    fragment = new QuestionDetailFragment(reference.get(), 1, paperBean, false,view);
                    break;
                case "2":
                    fragment = new QuestionDetailFragment(reference.get(), 2, paperBean, false,view);
                    // 多选
                    break;
                case "3":
                    fragment = new QuestionDetailFragment(reference.get(), 3, paperBean, false,view);
                    // 判断
                    break;
                case "4":
                    // 简答
                    fragment = new SubjectiveTypeFragment(reference.get(), paperBean, false,view);
                    break;
            }

            if (fragment != null) list.add(fragment);
        }
        return list;
    }

    @Override
    public void onPageSelected(int position) {
        // Stored so that later collect, delete and getShowSubject calls act on this page.
        showPositon = position;
        // Converts the zero-based position to the one-based label, so position 0 shows "1".
        view.setShowSize(String.valueOf(position+1), true);
        view.setPaperSize(String.valueOf(examPaperList.size()),true);
        view.showColl(examPaperList.get(showPositon).getIsColl()==1);
        showIcon();
    }

    /**
     * For notes, only the collect and delete actions are shown. The answer card, timer, more and
     * share actions are hidden.
     */
    private void showIcon() {
        view.showCollectLl(true);
        view.showAnswercardLl(false);
        view.showAnswertimeLl(false);
        view.showDeletetLl(true);
        view.showMoreLl(false);
        view.showShareLl(false);
    }

    @Override
    public void showAll() {

    }

    @Override
    public void showAnalysis() {

    }

    @Override
    public void setPaperIds(String paperIds) {
        this.points = paperIds;
    }

    @Override
    public void collAction() {
        //取消收藏
        if (examPaperList.get(showPositon).getIsColl()==1) {
            deleteColl();
        }
    }

    /**
     * Returns early when nothing is loaded. The note id is looked up by the current subject id and
     * sent both as a parameter and in the path, as QUESTION_COLL/memberId/noteId.
     */
    private void deleteColl() {
        if (examPaperList == null || examPaperList.size() == 0) return;
        String collId = collKeyMap.get(examPaperList.get(showPositon).getSubjectId());
        Map<String, Object> map = new HashMap<>();
        map.put("memberid", ACacheDataUtil.getInstance().getMemberId());
        map.put("collectionid", collId);
        NetRequestHelper.questionDelete(map, NetFunctionIdUtil.QUESTION_COLL + "/" + ACacheDataUtil.getInstance().getMemberId() + "/" + collId, new IRequestListener() {
            @Override
            public void onSuccess(Object object) {
                view.Toast("删除成功");
                // Computed before the removal. With 3 subjects at position 2, 2 < 2 is false, so
                // the last page is removed and the counters are not refreshed.
                boolean hasNext = showPositon < examPaperList.size() - 1;
                examPaperList.remove(showPositon);
                view.removePosition(showPositon);
                if (!hasNext) return;
                // showPositon is unchanged, so the same index now points at the subject that
                // followed the removed one.
                view.setShowSize(String.valueOf(showPositon + 1), true);
                view.setPaperSize(String.valueOf(examPaperList.size()),true);
                view.showColl(examPaperList.get(showPositon).getIsColl()==1);
            }

            @Override
            public void onFailed(Object object) {
                view.Toast("删除失败");
            }
        });
    }

    @Override
    public void answerTimeAction() {

    }

    @Override
    public List<AnswerBean> getAnswer() {
        return null;
    }

    @Override
    public void shareAction() {

    }

    @Override
    public boolean needCache() {
        return false;
    }

    @Override
    public void setWrongData(ExamAnswerResultBean value) {

    }

    @Override
    public void deleteAction() {
        // The delete button shares the collect path but skips the collected-flag check made in
        // collAction.
        deleteColl();
    }

    @Override
    public void moreAction() {

    }

    @Override
    public SubjectInfoBean getShowSubject() {
        // Reads examPaperList, so this is only valid after the detail request has succeeded.
        return examPaperList.get(showPositon);
    }


}
