/*
 * Runs a pager of a member's wrong-answer questions for one exam paper. onStart fetches the
 * paper's wrong-question entries, and requestData turns their ids into one tab fragment per
 * distinct subject, then loads the subject details that collect and delete actions depend on. Page
 * actions read examPaperList at showPositon, the index that onPageSelected sets, so they rely on
 * the server's subject list following the page order. collKeyMap maps each subject id to the
 * record id the server needs to delete that wrong answer. Collecting sends a POST or a DELETE
 * depending on whether the current subject already has a collection id, and both paths then
 * refresh the local copy through updateColl.
 */
package com.galtelor.onlinecourse.question.version_1.presenter.impl;

import android.content.Context;
import android.database.DatabaseUtils;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.onlinecourse.collect.bean.NoteListBean;
import com.galtelor.onlinecourse.db.DataBaseService;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.question.model.bean.CollResponseBean;
import com.galtelor.onlinecourse.question.model.bean.ErrorListBean;
import com.galtelor.onlinecourse.question.model.bean.ExamAnswerResultBean;
import com.galtelor.onlinecourse.question.model.bean.SubjectInfoBean;
import com.galtelor.onlinecourse.question.presenter.IQuestionDetailPresenter;
import com.galtelor.onlinecourse.question.version_1.activity.IQuestionDetailView;
import com.galtelor.onlinecourse.question.version_1.fragment.QuestionDetailTabFragment;
import com.galtelor.onlinecourse.question.version_1.fragment.model.AnswerBean;
import com.galtelor.onlinecourse.question.version_1.fragment.newtype.QuestionDetailNewTabFragment;
import com.galtelor.onlinecourse.result.NoteDetailBean;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.vip.VipCenterActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * Several interface hooks are left empty; the ones with bodies cover loading, paging, collecting,
 * deleting, recite mode and rotation.
 */
public class ErrorPagerDetailPresenter implements IQuestionDetailPresenter {

    /**
     * The context is held weakly so the presenter does not keep it alive; get() returns null once
     * it has been collected, and fragments and the VIP screen receive whatever get() returns.
     */
    private WeakReference<Context> reference;
    private IQuestionDetailView view;
    /**
     * examPaperId is set by setPaperId and read by every request, so setPaperId has to run before
     * onStart.
     */
    private String paperIds = "", examPaperId = "", points = "";
    private int showPostion = 0;

    /**
     * Maps a subject id to the relateId from the note-detail response, or to the wrongId in the
     * per-point path; deleteError reads it for the wrongid parameter, and a repeated subject id
     * keeps the last value put.
     */
    private HashMap<String, String> collKeyMap = new HashMap<>();


    // 视图间监听
    private QuestionDetailTabFragment.iStateListener listener = new QuestionDetailTabFragment.iStateListener() {

        // Every page fragment gets this listener: scroll-to-next does nothing, no exam-mode limit
        // applies, and collect-state changes pass straight to the view.
        @Override
        public void scrollToNext() {
        }

        //切换收藏按钮
        @Override
        public void showColl(boolean isColl) {
            view.showColl(isColl);
        }

        @Override
        public boolean limitExamMode() {
            return false;
        }
    };

    public ErrorPagerDetailPresenter(Context context, IQuestionDetailView detailView) {
        reference = new WeakReference<Context>(context);
        this.view = detailView;
        // Java runs all field initializers before the constructor body, including the false
        // defaults declared further down, so these values are not overwritten.
        isVipVideo = view.isVipVideo();
        isVipTxt = view.isVipTxt();
    }

    @Override
    public void onStart() {

        // toExamDetail only starts an asynchronous request, so showIcon sets up the toolbar before
        // any page exists.
        toExamDetail();
        showIcon();
    }

    /**
     * 获取错题题目ids并加载题目
     */
    private void toExamDetail() {
        // Loads this paper's wrong-question ids from the note-detail service with the fixed type "3".
        // Backpressure is requested for one item only, so onNext runs at most once.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).onNoteDetail("3", examPaperId).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<NoteDetailBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<NoteDetailBean> noteDetailBeanBaseHttpResult) {
                        // The progress dialog is closed on both success and error, so it does not
                        // stay on screen whichever way the request ends.
                        DialogMaker.dismissProgressDialog();
                        // If the result fails or the list is empty, no pages are built and no
                        // message is shown.
                        if (noteDetailBeanBaseHttpResult.isSuccess()) {
                            NoteDetailBean noteDetailBean = noteDetailBeanBaseHttpResult.getData();
                            List<NoteListBean.subjectList> list = noteDetailBean.getSubjectList();
                            if (list != null && list.size() > 0) {
                                StringBuilder builder = new StringBuilder();
                                List<String> insertSqls = new ArrayList<>();
                                for (NoteListBean.subjectList subjectList : list) {
                                    collKeyMap.put(subjectList.getSubjectId(), subjectList.getRelateId());
                                    // The ids build up as "a,b,c," with a trailing comma;
                                    // String.split in requestData drops the trailing empty piece.
                                    builder.append(subjectList.getSubjectId());
                                    builder.append(",");
                                    // Each entry is a value tuple with both ids escaped and
                                    // quoted; for example, paper P7 and subject S9 give
                                    // 'P7','S9','1'.
                                    StringBuilder insertSql = new StringBuilder();
                                    insertSql.append(DatabaseUtils.sqlEscapeString(String.valueOf(examPaperId)));
                                    insertSql.append(",").append(DatabaseUtils.sqlEscapeString(String.valueOf(subjectList.getSubjectId())));
                                    insertSql.append(",'1'");
                                    insertSqls.add(insertSql.toString());
                                }
                                // Pages are built before the local insert, and an insert failure
                                // is only printed, so a database error does not stop the pages
                                // from showing.
                                requestData(builder.toString());
                                try {
                                    DataBaseService.getInstance().insertMyAnswerInfos(insertSqls);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        DialogMaker.dismissProgressDialog();
                        view.Toast("加载失败");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 按考点获取错题并加载题目
     *
     * @param examPoint 考点id
     */
    private void getCollDetail(String examPoint) {
        LinkedHashMap<String, Object> request = new LinkedHashMap<>();
        request.put("memberid", ACacheDataUtil.getInstance().getMemberId());
        request.put("pointid", examPoint);
        // Cleared first so the map holds only this point's wrong answers, keyed to their wrongId.
        collKeyMap.clear();
        NetRequestHelper.questionGet(request, NetFunctionIdUtil.QUESTION_ERROR, new IRequestListener() {
            @Override
            public void onSuccess(Object result) {
                Gson gson = new Gson();
                // The response string is parsed to a JsonObject, and its "errorSubjectList" array
                // is then converted to beans.
                List<ErrorListBean> bodyDetailsList = gson.fromJson(gson.fromJson(result.toString(), JsonObject.class).get("errorSubjectList"),
                        new TypeToken<List<ErrorListBean>>() {
                        }.getType());
                if (bodyDetailsList != null && bodyDetailsList.size() != 0) {
                    StringBuilder builder = new StringBuilder();
                    for (ErrorListBean item : bodyDetailsList) {
                        builder.append(item.getSubjectId());
                        builder.append(",");
                        collKeyMap.put(item.getSubjectId(), item.getWrongId());
                    }
                    paperIds = String.valueOf(builder);

                    requestData(paperIds);
                } else {
                    view.Toast("数据已清空");
                    view.finishActivity();
                }


            }

            @Override
            public void onFailed(Object error) {
                System.out.println(123123);
            }
        });
    }


    /**
     * Null until the subject response arrives; its indices are read together with showPositon, so
     * it has to stay in step with the pager.
     */
    private List<SubjectInfoBean> examPaperList;
    private ArrayList<Fragment> showFragmentList;
    /**
     * Distinct ids in first-seen order; collQuestion falls back to this list when examPaperList
     * has not loaded.
     */
    List<String> subjectIdList = new ArrayList<>();

    /**
     * Splits, trims and de-duplicates the ids; for example, "12,15,12," gives [12, 15] and
     * pageSize 2.
     */
    private void requestData(String ids) {
        String[] list = ids.split(",");

        subjectIdList = new ArrayList<>();
        for (int i = 0; i < list.length; i++) {
            String id = list[i].trim();
            if (!subjectIdList.contains(id)) {
                subjectIdList.add(id);
            }
        }
        pageSize = subjectIdList.size();


        // The list is created once, and new pages are added after any it already holds.
        if (showFragmentList == null) {
            showFragmentList = new ArrayList<>();
        }


        // Each distinct id gets one fragment, which is given the VIP listener and the current
        // recite mode when it is created.
        for (String item : subjectIdList) {
            QuestionDetailNewTabFragment questionDetailNewTabFragment = new QuestionDetailNewTabFragment(
                    reference.get(), examPaperId, item, listener);

            questionDetailNewTabFragment.setVipInfoListener(vipInfoListener);
            questionDetailNewTabFragment.setAnalysisMode(reciteMode);
            view.showAnalysisModeIcon(reciteMode);
            showFragmentList.add(questionDetailNewTabFragment);
        }
        // The position label starts at "1" and the total is the number of fragments.
        if (showFragmentList != null && showFragmentList.size() > 0) {
            view.setFragments(showFragmentList);
            view.setShowSize("1", true);
            view.setPaperSize(String.valueOf(showFragmentList.size()), true);
        }

        LinkedHashMap<String, Object> request = new LinkedHashMap<>();
        // The server receives the raw id string, duplicates and trailing comma included, not the
        // de-duplicated list.
        request.put("subjectid", ids);
        NetRequestHelper.questionGet(request, NetFunctionIdUtil.QUESTION_GET_SUBJECT, new IRequestListener() {
                    @Override
                    public void onSuccess(Object result) {

                        Gson gson = new Gson();
                        JsonObject jsonObject = gson.fromJson(result.toString(), JsonObject.class);

                        examPaperList = gson.fromJson(jsonObject.get("subjectInfoList"), new TypeToken<List<SubjectInfoBean>>() {
                        }.getType());

                        List<String> insertSqls = new ArrayList<>();
                        // A response without "subjectInfoList" leaves examPaperList null, so the
                        // loop is skipped.
                        if (examPaperList != null) {
                            for (SubjectInfoBean item : examPaperList) {
                                insertSqls.add(item.toInsertSql());
                            }
                        }
                        try {
                            // Subjects are inserted or updated locally; a failure is only printed,
                            // and the view still gets the collect state.
                            DataBaseService.getInstance().inOrUpSubjectInfo(insertSqls);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (examPaperList != null && examPaperList.size() > 0) {
                            // Only the first page's collect state is shown now; later pages update
                            // theirs in onPageSelected.
                            view.showColl(1 == examPaperList.get(0).getIsColl());
                        }
                    }

                    @Override
                    public void onFailed(Object error) {
                        view.Toast("加载失败");

                    }
                }
        );
    }

    /**
     * The total shown in the page label; deleteError changes it after a removal.
     */
    private int pageSize = 0;

    @Override
    public void onPageSelected(int p) {
        // Becomes the index that collect, delete and getShowSubject act on.
        showPositon = p;
        // Pages are zero-based and labels one-based, so p = 0 shows "1".
        view.setShowSize(String.valueOf(p + 1), true);
        view.setPaperSize(String.valueOf(pageSize), true);
        // get(p) needs at least p + 1 loaded subjects, which holds while the server list matches
        // the pages.
        if (examPaperList != null && examPaperList.size() > 0)
            view.showColl(1 == examPaperList.get(p).getIsColl());
        showIcon();
    }

    /**
     * The toolbar shows collect, pen, delete, more and analysis, and hides the answer card, timer
     * and share.
     */
    private void showIcon() {
        view.showCollectLl(true);
        view.showPenLl(true);
        view.showAnswercardLl(false);
        view.showAnswertimeLl(false);
        view.showDeletetLl(true);
        view.showMoreLl(true);
        view.showShareLl(false);
        view.showAnalysisLl(true);
    }

    @Override
    public void uploadAction() {

    }

    @Override
    public List<AnswerBean> getAnswer() {
        return null;
    }

    @Override
    public void cleanData() {

    }

    @Override
    public void saveData() {

    }

    @Override
    public void setPaperIds(String ids) {
        this.paperIds = ids;
    }

    @Override
    public void setPaperId(String paperId) {
        this.examPaperId = paperId;
    }

    @Override
    public String getExamPaperId() {
        return null;
    }

    private boolean isVipVideo = false, isVipTxt = false;
    ///////////////////////vip信息///


    private String vipId = "";
    private boolean isVip = false;
    /**
     * Zero-based index of the visible page, written by onPageSelected and read by every
     * per-question action.
     */
    private int showPositon = 0;

    @Override
    public void setIsVip(boolean isVip) {
        this.isVip = isVip;
    }

    @Override
    public void collAction() {
        // Collecting toggles: a subject that already has a collection id is un-collected instead.
        collQuestion();
    }

    private void deleteError() {
        // Nothing happens before the subject list has loaded.
        if (examPaperList == null || examPaperList.size() == 0) {
            return;
        }
        // Returns null if the subject was not in the note-detail or wrong-answer response.
        String wrongId = collKeyMap.get(examPaperList.get(showPositon).getSubjectId());
        String deletesubId = examPaperList.get(showPositon).getSubjectId();
        // The index is copied so the callback removes the page the request was sent for, even if
        // the user swipes while it is pending.
        final int position = showPositon;
        final Map<String, Object> request = new HashMap<>();
        request.put("memberid", ACacheDataUtil.getInstance().getMemberId());
        request.put("wrongid", wrongId);
        request.put("examPaperId", examPaperId);
        NetRequestHelper.questionDelete(request, NetFunctionIdUtil.QUESTION_ERROR + "/" + ACacheDataUtil.getInstance().getMemberId() + "/" + wrongId, new IRequestListener() {
            @Override
            public void onSuccess(Object result) {

                view.Toast("删除成功");
                // 如果当前删除的题目不是最后一道, 则刷新页码和收藏状态
                boolean currentIsNotLast = showPositon < examPaperList.size() - 1;
                // The page the delete was sent for is removed from the list and from the view at
                // the same index, so examPaperList and the pager keep matching positions; both
                // must shrink together.
                examPaperList.remove(position);
                view.removePosition(position);

                // Deleting the last remaining question closes the screen.
                if (examPaperList == null || examPaperList.size() == 0) {
                    view.Toast("数据已清空");
                    view.finishActivity();
                    return;
                } else {
                    // Any other entry with the deleted subject id is also removed from the list.
                    for (SubjectInfoBean p : examPaperList) {
                        if (p.getSubjectId().equals(deletesubId)) {
                            examPaperList.remove(p);
                            break;
                        }
                    }
                }

                // With 5 items at index 2, after the delete the labels read "3" of "4" and show
                // the collect state of the subject that moved into index 2.
                if (currentIsNotLast) {
                    pageSize = examPaperList.size();

                    view.setShowSize(String.valueOf(showPositon + 1), true);
                    view.setPaperSize(String.valueOf(examPaperList.size()), true);
                    view.showColl(1 == examPaperList.get(showPositon).getIsColl());
                }
            }

            @Override
            public void onFailed(Object error) {
                view.Toast("删除失败");
            }
        });
    }

    private void collQuestion() {

        // Before the subject list loads, a bare bean with only the current subject id stands in,
        // so collecting still works.
        SubjectInfoBean collectionTitleBean = null;
        if (examPaperList == null || examPaperList.size() == 0) {
            collectionTitleBean = new SubjectInfoBean();
            collectionTitleBean.setSubjectId(subjectIdList.get(showPositon));
        } else
            collectionTitleBean = examPaperList.get(showPositon);

        if (collectionTitleBean == null) {
            return;
        }
        // A non-empty collection id means the subject is already collected, so this call
        // un-collects it.
        if (collectionTitleBean.getCollId() != null && collectionTitleBean.getCollId().length() > 0) {
            deleteColl();
            return;
        }

        final SubjectInfoBean finalCollectionTitleBean = collectionTitleBean;
        Map<String, Object> collectMap = new HashMap<>();

        collectMap.put("subjectId", finalCollectionTitleBean.getSubjectId());
        collectMap.put("memberAnswer", "");
        collectMap.put("examPaperId", examPaperId);

        // fastjson serialises the three fields; the "data" value then wraps them as a one-element
        // JSON array, such as [{"subjectId":"S1",...}].
        String s = JSON.toJSONString(collectMap);

        Map<String, Object> request = new HashMap<>();
        request.put("memberid", ACacheDataUtil.getInstance().getMemberId());

        request.put("data", "[" + s + "]");

        // The member id goes both in the body and at the end of the URL path.
        NetRequestHelper.questionPost(request, NetFunctionIdUtil.QUESTION_COLL + "/" + ACacheDataUtil.getInstance().getMemberId(), new IRequestListener() {
            @Override
            public void onSuccess(Object result) {
                view.Toast("收藏成功");
                // The bean is marked collected before the response is parsed, so the flag is set
                // even if the response has no collection list.
                finalCollectionTitleBean.setIsColl(1);
                view.showColl(true);
                Gson gson = new Gson();
                List<CollResponseBean> bodyDetailsList = gson.fromJson(gson.fromJson(result.toString(), JsonObject.class)
                        .get("collectionSubjectList"), new TypeToken<List<CollResponseBean>>() {
                }.getType());

                if (bodyDetailsList != null && bodyDetailsList.size() > 0) {
                    // Storing the first returned collection id sends the next tap to deleteColl.
                    finalCollectionTitleBean.setCollId(bodyDetailsList.get(0).getCollectionId());
                }

                // Fetches the subject again so the local database holds the server's new collect
                // state.
                updateColl(finalCollectionTitleBean.getSubjectId());
                if (examPaperList != null && examPaperList.size() > 0) {
                    for (SubjectInfoBean p : examPaperList) {
                        if (p.getSubjectId().equals(finalCollectionTitleBean.getSubjectId())) {
                            break;
                        }
                    }
                }
            }

            @Override
            public void onFailed(Object error) {
                view.Toast("收藏失败");
                // A failed request clears the flag on this bean only; the view keeps what it last
                // showed.
                finalCollectionTitleBean.setIsColl(0);
            }
        });
    }

    private void deleteColl() {
        // Only loaded subjects can carry a collection id, so nothing happens before the list
        // loads.
        if (examPaperList == null || examPaperList.size() == 0) {
            return;
        }
        final SubjectInfoBean subjectInfoBean = examPaperList.get(showPositon);

        String collId = subjectInfoBean.getCollId();

        final Map<String, Object> request = new HashMap<>();
        request.put("memberid", ACacheDataUtil.getInstance().getMemberId());
        request.put("collectionid", collId);
        NetRequestHelper.questionDelete(request, NetFunctionIdUtil.QUESTION_COLL + "/" + ACacheDataUtil.getInstance().getMemberId() + "/" + collId, new IRequestListener() {
            @Override
            public void onSuccess(Object result) {
                view.Toast("取消收藏成功");
                view.showColl(false);
                subjectInfoBean.setIsColl(0);
                subjectInfoBean.setCollId("");
                // The local row is cleared at once, then refreshed from the server by updateColl.
                DataBaseService.getInstance().undateColl(0, "", subjectInfoBean.getSubjectId());

                updateColl(subjectInfoBean.getSubjectId());
            }

            @Override
            public void onFailed(Object error) {
                view.Toast("取消收藏失败");
            }
        });
    }


    //更新收藏
    private void updateColl(final String id) {
        // Fetches one subject and writes it to the database; examPaperList and the view are left
        // as they are.
        LinkedHashMap<String, Object> request = new LinkedHashMap<>();
        request.put("subjectid", id);
        NetRequestHelper.questionGet(request, NetFunctionIdUtil.QUESTION_GET_SUBJECT, new IRequestListener() {
                    @Override
                    public void onSuccess(Object result) {
                        Log.e("题库排查", "开始请求获取数据 题目ID为： " + id + "，开始网络获取 成功");
                        Gson gson = new Gson();
                        List<SubjectInfoBean> list = gson.fromJson(gson.fromJson(result.toString(), JsonObject.class).get("subjectInfoList"),
                                new TypeToken<List<SubjectInfoBean>>() {
                                }.getType());
                        List<String> insertSqls = new ArrayList<>();
                        StringBuilder sb = new StringBuilder();
                        for (SubjectInfoBean item : list) {
                            insertSqls.add(item.toInsertSql());
                            sb.append("'" + item.getSubjectId() + "',");
                        }
                        // Drops the final comma, so "'7'," becomes "'7'".
                        if (sb.toString().endsWith(",")) {
                            sb.replace(sb.length() - 1, sb.length(), "");
                        }
                        Log.e("题库排查", "请求数据入库 题目ID为： " + id);
                        try {
                            DataBaseService.getInstance().inOrUpSubjectInfo(insertSqls);
                            Log.e("题库排查", "请求数据入库完成  题目ID为： " + id);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailed(Object error) {
                        Log.e("题库排查", "开始请求获取数据 题目ID为： " + id + "，开始网络获取 失败");
                    }
                }
        );


    }

    @Override
    public void deleteAction() {
        deleteError();
    }

    @Override
    public void discussAction(String content) {

    }

    @Override
    public void moreAction() {

    }

    @Override
    public void enterNoteAction() {

    }

    @Override
    public void showAnalysis() {

    }

    @Override
    public void reciteAction() {
        // Does nothing until pages exist, so the mode is never switched with no fragment to apply
        // it to.
        if (showFragmentList == null || showFragmentList.size() == 0) {
            return;
        }
        reciteMode = !reciteMode;
        // Recite on is saved as "0" and off as "1".
        ACacheDataUtil.getInstance().saveStringData("question_mode", reciteMode ? "0" : "1");
        for (Fragment fragment : showFragmentList) {
            if (fragment instanceof QuestionDetailNewTabFragment) {
                ((QuestionDetailNewTabFragment) fragment).changeAnalysisMode(reciteMode);
            }
        }

        view.showAnalysisModeIcon(reciteMode);
        // The answer timer runs only outside recite mode.
        view.setTimeRecordStatus(!reciteMode);
    }

    @Override
    public void answerTimeAction() {

    }

    /**
     * Starts false for each presenter; the saved "question_mode" value is written here but never
     * read back.
     */
    private boolean reciteMode = false;

    @Override
    public void showAll() {
    }

    @Override
    public void onResumeAction() {

    }

    @Override
    public void setCourseInfo(String courseId, String courseName) {

    }

    @Override
    public boolean backAction() {
        return true;
    }

    @Override
    public SubjectInfoBean getShowSubject() {
        // Callers need the subject list loaded, since examPaperList is null before the subject
        // response arrives.
        return examPaperList.get(showPositon);
    }

    @Override
    public void onConfigurationChanged(boolean isLandscape) {
        // showFragmentList stays null until requestData runs, so a rotation before the first load
        // returns here without touching any page.
        if (showFragmentList == null) {
            return;
        }
        for (Fragment fragment : showFragmentList) {
            if (fragment instanceof QuestionDetailNewTabFragment) {
                ((QuestionDetailNewTabFragment) fragment).changeland(isLandscape);
            }
        }
    }

    @Override
    public boolean needCache() {
        return false;
    }

    /**
     * Reads the presenter's fields on each call, so later setIsVip calls reach fragments that
     * already exist.
     */
    private QuestionDetailNewTabFragment.vipInfoListener vipInfoListener = new QuestionDetailNewTabFragment.vipInfoListener() {
        @Override
        public String vipId() {
            return vipId;
        }

        @Override
        public boolean isVip() {
            return isVip;
        }

        @Override
        public boolean isVipVideo() {
            return isVipVideo;
        }

        @Override
        public void vipBuyAction() {
            // Opens the VIP centre for this paper with the fixed type "4"; the context comes from
            // the weak reference and may be null.
            VipCenterActivity.start(reference.get(), "4", examPaperId);
        }
    };

    @Override
    public void setWrongData(ExamAnswerResultBean examAnswerResultBean) {

    }
}
