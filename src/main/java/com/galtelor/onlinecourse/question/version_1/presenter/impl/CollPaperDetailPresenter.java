/*
 * Shows a member's collected (favourited) questions for one point id and lets the user remove them
 * from the collection. setPaperIds must run before onStart, because onStart sends the stored point
 * id to the collection list request. That request's success callback chains a second request for
 * the subjects' details. The details callback saves the subjects to the local database and builds
 * one tab fragment per subject. examPaperList, showPositon and collKeyMap are shared by paging,
 * the collect/delete actions and getShowSubject, and stay aligned with the view's pages by index.
 */
package com.galtelor.onlinecourse.question.version_1.presenter.impl;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.galtelor.onlinecourse.db.DataBaseService;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.question.model.bean.CollListBean;
import com.galtelor.onlinecourse.question.model.bean.ExamAnswerResultBean;
import com.galtelor.onlinecourse.question.model.bean.SubjectInfoBean;
import com.galtelor.onlinecourse.question.presenter.IQuestionDetailPresenter;
import com.galtelor.onlinecourse.question.version_1.activity.IQuestionDetailView;
import com.galtelor.onlinecourse.question.version_1.fragment.QuestionDetailTabFragment;
import com.galtelor.onlinecourse.question.version_1.fragment.model.AnswerBean;
import com.galtelor.onlinecourse.question.version_1.fragment.newtype.QuestionDetailNewTabFragment;
import com.galtelor.onlinecourse.util.ACacheDataUtil;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

//收藏型试卷
public class CollPaperDetailPresenter implements IQuestionDetailPresenter {

    /**
     * Held weakly so the presenter does not keep the Context alive; it is only read when fragments
     * are created, and then may return null.
     */
    private WeakReference<Context> reference;
    private IQuestionDetailView view;
    /**
     * Comma-joined subject ids with a trailing comma, for example "11,12," for subjects 11 and 12.
     */
    private String paperIds = "";
    private ArrayList<Fragment> showFragmentList = new ArrayList<>();
    /**
     * Stays null until the detail response arrives; collAction and deleteColl check for null or
     * empty before using it.
     */
    private List<SubjectInfoBean> examPaperList;
    /**
     * Point id stored by setPaperIds and sent as "pointid" by onStart.
     */
    private String points = "";
    private int showPostion = 0;
    //收藏key
    private HashMap<String, String> collKeyMap = new HashMap<>();
    /**
     * Shared by every fragment this presenter creates: limitExamMode always reports true, showColl
     * forwards to the view, and scrollToNext does nothing.
     */
    private QuestionDetailTabFragment.iStateListener listener = new QuestionDetailTabFragment.iStateListener() {

        @Override
        public boolean limitExamMode() {
            return true;
        }

        @Override
        public void showColl(boolean isColl) {
            view.showColl(isColl);
        }

        @Override
        public void scrollToNext() {
        }
    };
    /**
     * Index of the page on screen, set by onPageSelected and used as the index into examPaperList
     * for collect, delete and getShowSubject.
     */
    private int showPositon = 0;

    public CollPaperDetailPresenter(Context context, IQuestionDetailView view) {
        this.reference = new WeakReference<Context>(context);
        this.view = view;
    }

    @Override
    public void onStart() {
        // The request runs asynchronously, so showIcon sets the toolbar before any data arrives.
        getCollDetail(points);
        showIcon();
    }

    private void getCollDetail(String points) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("memberid", ACacheDataUtil.getInstance().getMemberId());
        params.put("pointid", points);
        // Cleared before each load so collection ids from an earlier load do not stay in the map.
        collKeyMap.clear();
        NetRequestHelper.questionGet(params, NetFunctionIdUtil.QUESTION_COLL, new IRequestListener() {
            @Override
            public void onSuccess(Object result) {
                Gson gson = new Gson();
                Type type = new TypeToken<List<CollListBean>>() {
                }.getType();
                JsonObject object = gson.fromJson(result.toString(), JsonObject.class);
                List<CollListBean> list = gson.fromJson(object.get("collectionSubjectList"), type);
                // An empty collection leaves nothing to show, so the user is told and the activity
                // closes.
                if (list == null || list.size() == 0) {
                    view.Toast("数据已清空");
                    view.finishActivity();
                } else {
                    // Each subject id is appended with a comma and its collection id is recorded,
                    // then the joined ids go to the detail request.
                    StringBuilder ids = new StringBuilder();
                    for (CollListBean bean : list) {
                        ids.append(bean.getSubjectId());
                        ids.append(",");
                        collKeyMap.put(bean.getSubjectId(), bean.getCollectionId());
                    }
                    paperIds = String.valueOf(ids);
                    requestData(paperIds);
                }
            }

            @Override
            public void onFailed(Object result) {
                System.out.println(123123);
            }
        });
    }

    //请求detail数据
    private void requestData(String ids) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("subjectid", ids);

        NetRequestHelper.questionGet(params, NetFunctionIdUtil.QUESTION_GET_SUBJECT, new IRequestListener() {
            @Override
            public void onSuccess(Object result) {
                Gson gson = new Gson();
                JsonObject object = gson.fromJson(result.toString(), JsonObject.class);
                Type type = new TypeToken<List<SubjectInfoBean>>() {
                }.getType();
                // Parsed from the "subjectInfoList" member of the response object.
                examPaperList = gson.fromJson(object.get("subjectInfoList"), type);
                //插入本地数据库
                List<String> sqlList = new ArrayList<>();
                for (SubjectInfoBean bean : examPaperList) {
                    sqlList.add(bean.toInsertSql());
                }
                try {
                    DataBaseService.getInstance().inOrUpSubjectInfo(sqlList);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (showFragmentList == null) {
                    showFragmentList = new ArrayList<>();
                }
                // Fragments are added in list order, so page index N shows examPaperList entry N.
                for (SubjectInfoBean bean : examPaperList) {
                    QuestionDetailTabFragment fragment = new QuestionDetailTabFragment(reference.get(), "", bean.getSubjectId(), listener);
                    showFragmentList.add(fragment);
                }
                if (showFragmentList != null && showFragmentList.size() > 0) {
                    view.setFragments(showFragmentList);
                    // The counter starts at "1" out of the fragment count, and the collect icon
                    // reflects the first subject.
                    view.setShowSize("1", true);
                    view.setPaperSize(String.valueOf(showFragmentList.size()), true);
                    view.showColl(examPaperList.get(0).getIsColl() == 1);
                }
            }

            @Override
            public void onFailed(Object result) {
                view.Toast("加载失败");
            }
        });
    }

    @Override
    public void onPageSelected(int position) {
        // Pages are zero-based, so position 0 is shown as "1".
        showPositon = position;
        view.setShowSize(String.valueOf(position + 1), true);
        view.setPaperSize(String.valueOf(examPaperList.size()), true);
        view.showColl(examPaperList.get(showPositon).getIsColl() == 1);
        showIcon();
    }

    /**
     * Only the collect and delete controls are shown; answer card, timer, more, share and pen are
     * hidden.
     */
    private void showIcon() {
        view.showCollectLl(true);
        view.showAnswercardLl(false);
        view.showAnswertimeLl(false);
        view.showDeletetLl(true);
        view.showMoreLl(false);
        view.showShareLl(false);
        view.showPenLl(false);
    }

    @Override
    public void enterNoteAction() {

    }

    @Override
    public void setPaperIds(String points) {
        this.points = points;
    }

    @Override
    public void collAction() {
        if (examPaperList == null || examPaperList.size() == 0) {
            view.Toast("数据已清空");
            view.finishActivity();
            return;
        }
        // Collecting has no meaning here: a collected subject is removed, and an uncollected one
        // is left as is.
        if (examPaperList.get(showPositon).getIsColl() == 1) {
            deleteColl();
        }
    }

    //解除收藏
    private void deleteColl() {
        if (examPaperList == null || examPaperList.size() == 0) {
            return;
        }
        // The collection id comes from the map filled by getCollDetail; it is null if the subject
        // was not in that list.
        String collectionId = collKeyMap.get(examPaperList.get(showPositon).getSubjectId());
        Map<String, Object> body = new HashMap<>();
        body.put("memberid", ACacheDataUtil.getInstance().getMemberId());
        body.put("collectionid", collectionId);
        // The member id and collection id are sent both in the body and as path segments after the
        // QUESTION_COLL function id.
        NetRequestHelper.questionDelete(body, NetFunctionIdUtil.QUESTION_COLL + "/" + ACacheDataUtil.getInstance().getMemberId() + "/" + collectionId, new IRequestListener() {
            @Override
            public void onSuccess(Object result) {
                view.Toast("删除成功");
                // Computed before removal: true when the removed subject was not the last one.
                // With 3 subjects at position 1 it is true, and index 1 then holds the former
                // third subject, whose counter and icon are refreshed below.
                boolean difPostion = showPositon < examPaperList.size() - 1;
                // The list and the view drop the same index, which keeps pages and list entries
                // aligned.
                examPaperList.remove(showPositon);
                view.removePosition(showPositon);
                // Removing the last remaining subject closes the screen, just as an empty initial
                // load does.
                if (examPaperList == null || examPaperList.size() == 0) {
                    view.Toast("数据已清空");
                    view.finishActivity();
                } else {
                    if (difPostion) {
                        view.setShowSize(String.valueOf(showPositon + 1), true);
                        view.setPaperSize(String.valueOf(examPaperList.size()), true);
                        view.showColl(examPaperList.get(showPositon).getIsColl() == 1);
                    }
                }
            }

            @Override
            public void onFailed(Object result) {
                view.Toast("删除失败");
            }
        });
    }

    @Override
    public List<AnswerBean> getAnswer() {
        // No answers are recorded in this mode, so null is returned.
        return null;
    }

    @Override
    public void deleteAction() {
        // Unlike collAction, this removes the current subject without checking its collected flag.
        deleteColl();
    }

    @Override
    public boolean backAction() {
        // Always true; this presenter does no extra handling when the user goes back.
        return true;
    }

    @Override
    public String getExamPaperId() {
        return null;
    }

    @Override
    public void setPaperId(String paperId) {

    }

    @Override
    public void uploadAction() {

    }

    @Override
    public boolean needCache() {
        return false;
    }

    @Override
    public void saveData() {

    }

    @Override
    public void moreAction() {

    }

    @Override
    public void discussAction(String courseId) {

    }

    @Override
    public void reciteAction() {

    }

    @Override
    public void setCourseInfo(String courseId, String courseName) {

    }

    @Override
    public void onConfigurationChanged(boolean isLandscape) {
        // Only fragments that are QuestionDetailNewTabFragment instances are told about the
        // orientation change.
        for (Fragment f : showFragmentList) {
            if (f instanceof QuestionDetailNewTabFragment) {
                ((QuestionDetailNewTabFragment) f).changeland(isLandscape);
            }
        }
    }

    @Override
    public SubjectInfoBean getShowSubject() {
        // Returns the subject at the current page index, read from examPaperList.
        return examPaperList.get(showPositon);
    }

    @Override
    public void setIsVip(boolean isVip) {

    }

    @Override
    public void setWrongData(ExamAnswerResultBean examAnswerResultBean) {

    }

    @Override
    public void cleanData() {

    }

    @Override
    public void answerTimeAction() {

    }

    @Override
    public void showAll() {

    }

    @Override
    public void showAnalysis() {

    }

    @Override
    public void onResumeAction() {

    }
}
