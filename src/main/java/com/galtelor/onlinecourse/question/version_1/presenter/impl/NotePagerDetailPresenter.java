/*
 * Shows a pager of note questions for one paper. onStart fetches the note's subject list, stores
 * one local answer row per subject, and calls requestData, which builds one question fragment per
 * distinct subject id and then fetches the subject details. Those details are held in
 * examPaperList and read at the pager position that onPageSelected records, and the delete,
 * collect and uncollect actions all act on the subject at that position. collKeyMap links each
 * subject id to the note id that the delete request sends. Recite mode, orientation and VIP state
 * reach every fragment through showFragmentList and two listener objects. setPaperId must run
 * before onStart, because the first request is built from examPaperId.
 */
package com.galtelor.onlinecourse.question.version_1.presenter.impl;

import android.content.Context;
import android.database.DatabaseUtils;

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
 * Implements the question-detail presenter contract for note pages. Many contract methods are
 * empty here, and the working ones rely on examPaperList and showPositon matching the pager.
 */
public class NotePagerDetailPresenter implements IQuestionDetailPresenter {
    /**
     * Comma-separated subject ids, set by setPaperIds and rebuilt by getCollDetail from the error
     * list.
     */
    private String paperIds = "";
    /**
     * Held weakly so the presenter does not keep the context alive. get() may return null once the
     * context is collected, and that result is passed straight to new fragments and to the VIP
     * page launch.
     */
    private WeakReference<Context> reference;
    /**
     * Subject details from the latest subject request, in the order the server returns them. It
     * stays null until that request succeeds, and every lookup by position reads this list.
     */
    private List<SubjectInfoBean> examPaperList;
    private IQuestionDetailView view;
    /**
     * Created lazily in requestData and only ever appended to. The same list is handed to the view
     * and walked for recite and orientation changes.
     */
    private ArrayList<Fragment> showFragmentList;
    /**
     * Paper id from setPaperId. It is used in the note-detail request, in every local answer row,
     * in each fragment, in the collect payload and in the delete request.
     */
    private String examPaperId = "";
    private String points = "";

    private int showPostion = 0;
    /**
     * Maps a subject id to a note id. toExamDetail fills it from relateId and getCollDetail from
     * wrongId, and deleteError reads it. A subject with no entry gives a null note id.
     */
    private HashMap<String, String> collKeyMap = new HashMap<>();
    /**
     * Callbacks from each question fragment. The collection state is forwarded to the view, a
     * request to scroll to the next question is ignored, and exam-mode limits are always off.
     */
    private QuestionDetailTabFragment.iStateListener listener = new QuestionDetailTabFragment.iStateListener() {
        @Override
        public void showColl(boolean isColl) {
            view.showColl(isColl);

        }

        @Override
        public void scrollToNext() {

        }

        @Override
        public boolean limitExamMode() {
            return false;
        }
    };

    /**
     * Reads the two VIP flags once, so later changes on the view are not seen. The field
     * initializers declared further down run before this body, so they do not reset these values.
     */
    public NotePagerDetailPresenter(Context context, IQuestionDetailView view) {
        reference = new WeakReference<>(context);
        this.view = view;

        isVipVideo = this.view.isVipVideo();
        isVipTxt = this.view.isVipTxt();
    }

    /**
     * Starts the load and sets the toolbar icons. The icons are set at once, while the request is
     * still in flight.
     */
    @Override
    public void onStart() {
        toExamDetail();
        showIcon();
    }

    /**
     * Fetches the note detail for examPaperId on a new thread and handles the result on the main
     * thread, so every view call happens on the UI thread.
     */
    private void toExamDetail() {

        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onNoteDetail("2", examPaperId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<NoteDetailBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Asks for a single emission, because the request yields one result.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<NoteDetailBean> result) {
                        // The progress dialog is dismissed whatever the outcome. A result flagged
                        // unsuccessful shows no message.
                        DialogMaker.dismissProgressDialog();
                        if (result.isSuccess()) {
                            NoteDetailBean noteDetailBean = result.getData();
                            List<NoteListBean.subjectList> subjectLists = noteDetailBean.getSubjectList();
                            // A missing or empty subject list leaves the pager empty and shows no
                            // message.
                            if (subjectLists != null && subjectLists.size() > 0) {
                                String subjectIds = "";
                                List<String> sqlLists = new ArrayList<>();
                                for (NoteListBean.subjectList list : subjectLists) {
                                    collKeyMap.put(list.getSubjectId(), list.getRelateId());
                                    // Builds a list with a trailing comma: subjects 12 and 34 give
                                    // "12,34,". requestData copes with this because String.split
                                    // drops trailing empty strings.
                                    subjectIds += list.getSubjectId() + ",";

                                    // sqlEscapeString wraps each value in single quotes and
                                    // doubles any quote inside it. Paper 7 and subject 12
                                    // therefore give the row values '7','12','1'.
                                    String examId = DatabaseUtils.sqlEscapeString(String.valueOf(examPaperId));
                                    String subId = "," + DatabaseUtils.sqlEscapeString(String.valueOf(list.getSubjectId()));
                                    String memberAnswer = "'1'";
                                    String current = examId + subId + "," + memberAnswer;
                                    sqlLists.add(current);
                                }
                                // The pager is built before the local insert. A database failure
                                // is only printed, so it does not stop the questions from showing.
                                requestData(subjectIds);

                                try {
                                    DataBaseService.getInstance().insertMyAnswerInfos(sqlLists);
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
     * Loads pages from the error list for a point id instead of a note. It maps each subject to
     * its wrongId, stores the joined ids in paperIds and passes them to requestData.
     */
    private void getCollDetail(String pointId) {
        LinkedHashMap<String, Object> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("memberid", ACacheDataUtil.getInstance().getMemberId());
        linkedHashMap.put("pointid", pointId);

        // Cleared before the request so that deleteError cannot use mappings from an earlier load.
        collKeyMap.clear();

        NetRequestHelper.questionGet(linkedHashMap, NetFunctionIdUtil.QUESTION_ERROR, new IRequestListener() {
            @Override
            public void onSuccess(Object s) {
                Gson gson = new Gson();
                JsonObject jsonObject = gson.fromJson(s.toString(), JsonObject.class);
                List<ErrorListBean> errorListBeanList = gson.fromJson(jsonObject.get("errorSubjectList"), new TypeToken<List<ErrorListBean>>() {
                }.getType());
                // A missing key or an empty list means nothing is left to show, so the screen is
                // closed.
                if (errorListBeanList == null || errorListBeanList.size() == 0) {
                    view.Toast("数据已清空");
                    view.finishActivity();
                    return;
                }
                StringBuilder pids = new StringBuilder();
                for (ErrorListBean e : errorListBeanList) {
                    pids.append(e.getSubjectId()).append(",");
                    collKeyMap.put(e.getSubjectId(), e.getWrongId());
                }
                paperIds = String.valueOf(pids);
                requestData(paperIds);


            }

            @Override
            public void onFailed(Object s) {
                System.out.println(123123);
            }
        });


    }

    List<String> subjectIdList = new ArrayList<>();
    private int pageSize = 0;

    /**
     * Turns a comma list into the page set. Ids are trimmed and de-duplicated in the order first
     * seen, one fragment is made per id, and the view gets its counters before the subject details
     * arrive. For example "12, 34,12," gives pages 12 and 34 and a pageSize of 2.
     */
    private void requestData(String subjectId) {
        String[] split = subjectId.split(",");
        subjectIdList = new ArrayList<>();
        for (int i = 0; i < split.length; i++) {
            String s = split[i].trim();
            if (!subjectIdList.contains(s)) {
                subjectIdList.add(s);
            }

        }


        // pageSize is the total that onPageSelected shows, and it is set only here.
        pageSize = subjectIdList.size();

        if (showFragmentList == null)
            showFragmentList = new ArrayList<>();

        if (subjectIdList != null) {
            for (String id : subjectIdList) {
                // Each new fragment gets the current recite mode, so new pages match the toggle
                // state.
                QuestionDetailNewTabFragment questionDetailTabFragment = new QuestionDetailNewTabFragment(reference.get(), examPaperId, id, listener);
                questionDetailTabFragment.setVipInfoListener(vipInfoListener);
                questionDetailTabFragment.setAnalysisMode(reciteMode);
                view.showAnalysisModeIcon(reciteMode);
                showFragmentList.add(questionDetailTabFragment);
            }

        }


        // The counters start at page 1 of the fragment count.
        if (showFragmentList != null && showFragmentList.size() > 0) {
            view.setFragments(showFragmentList);
            view.setShowSize("1", true);
            view.setPaperSize(String.valueOf(showFragmentList.size()), true);
        }


        LinkedHashMap<String, Object> linkedHashMap = new LinkedHashMap<>();
        // The raw list is sent unchanged, duplicates and trailing comma included, and the response
        // order sets the order of examPaperList.
        linkedHashMap.put("subjectid", subjectId);

        NetRequestHelper.questionGet(linkedHashMap, NetFunctionIdUtil.QUESTION_GET_SUBJECT, new IRequestListener() {
            @Override
            public void onSuccess(Object s) {
                Gson gson = new Gson();

                JsonObject jsonObject = gson.fromJson(s.toString(), JsonObject.class);
                // A missing key gives null, and the code below checks for it.
                examPaperList = gson.fromJson(jsonObject.get("subjectInfoList"), new TypeToken<List<SubjectInfoBean>>() {
                }.getType());

                List<String> value = new ArrayList<>();
                if (examPaperList != null)
                for (SubjectInfoBean e : examPaperList) {

                    // Each subject is turned into an upsert value and saved locally. Database
                    // errors are printed and do not block the view update.
                    String valueSub = e.toInsertSql();
                    value.add(valueSub);
                }

                try {
                    DataBaseService.getInstance().inOrUpSubjectInfo(value);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (examPaperList != null && examPaperList.size() > 0) {
                    // Only the first subject's collection state is shown, because the pager opens
                    // on the first page.
                    view.showColl(examPaperList.get(0).getIsColl() == 1);
                }

            }

            @Override
            public void onFailed(Object s) {
                view.Toast("加载失败");
            }
        });

    }

    /**
     * Empty for note pages, like the other no-op overrides below.
     */
    @Override
    public void cleanData() {

    }

    @Override
    public void moreAction() {

    }

    @Override
    public void enterNoteAction() {

    }

    @Override
    public void answerTimeAction() {

    }

    @Override
    public void deleteAction() {
        // Delete removes the note for the current page.
        deleteError();
    }

    @Override
    public void collAction() {
        // Collect toggles the collection state of the current subject.
        collQuestion();
    }

    @Override
    public void uploadAction() {

    }

    @Override
    public void reciteAction() {
        // Recite mode cannot be toggled before any fragment exists.
        if (showFragmentList == null || showFragmentList.size() == 0) {
            return;
        }
        // The stored flag is "0" when recite mode is on and "1" when it is off.
        reciteMode = !reciteMode;

        //记录一下
        ACacheDataUtil.getInstance().saveStringData("question_mode", reciteMode ? "0" : "1");

        //循环所有fragment
        for ( Fragment fragment:showFragmentList) {
            if (fragment instanceof QuestionDetailNewTabFragment) {
                QuestionDetailNewTabFragment questionDetailTabFragment = (QuestionDetailNewTabFragment) fragment;
                questionDetailTabFragment.changeAnalysisMode(reciteMode);
            }
        }
        // The answer timer runs only when recite mode is off.
        view.showAnalysisModeIcon(reciteMode);
        view.setTimeRecordStatus(!reciteMode);
    }

    /**
     * Valid only after the subject request has filled examPaperList. Before that, or for a
     * position past its end, the get call throws.
     */
    @Override
    public SubjectInfoBean getShowSubject() {
        return examPaperList.get(showPositon);
    }

    @Override
    public void showAnalysis() {

    }

    @Override
    public void setWrongData(ExamAnswerResultBean subjectBean) {

    }

    @Override
    public boolean backAction() {
        return true;
    }

    @Override
    public void setCourseInfo(String courseId, String pointId) {

    }

    @Override
    public void setPaperIds(String paperIds) {
        this.paperIds = paperIds;
    }

    /**
     * Must be called before onStart, because toExamDetail reads this id.
     */
    @Override
    public void setPaperId(String paperId) {
        this.examPaperId = paperId;
    }

    @Override
    public String getExamPaperId() {
        return null;
    }

    @Override
    public void onResumeAction() {

    }

    @Override
    public void setIsVip(boolean isVip) {
        // Fragments read this through vipInfoListener, so a change here shows on their next query.
        this.isVip = isVip;

    }

    @Override
    public void discussAction(String paperId) {

    }

    @Override
    public boolean needCache() {
        return false;
    }

    @Override
    public void saveData() {

    }

    @Override
    public List<AnswerBean> getAnswer() {
        return null;
    }

    @Override
    public void showAll() {

    }

    private boolean isVipVideo = false;
    private boolean isVipTxt = false;
    private String vipId = "";
    private boolean isVip = false;
    private int showPositon = 0;

    /**
     * Shared by every fragment. The getters read the presenter's fields at call time, and the buy
     * action opens the VIP centre with the current paper id.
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
            VipCenterActivity.start(reference.get(), "4", examPaperId);
        }
    };

    /**
     * Passes the orientation to each fragment. Before the first load this does nothing.
     */
    @Override
    public void onConfigurationChanged(boolean isLandscape) {
        if (showFragmentList == null) {
            return;
        }
        for ( Fragment fragment:showFragmentList) {
            if (fragment instanceof QuestionDetailNewTabFragment) {
                QuestionDetailNewTabFragment questionDetailTabFragment = (QuestionDetailNewTabFragment) fragment;
                questionDetailTabFragment.changeland(isLandscape);
            }
        }
    }

    /**
     * The total shown is pageSize, the count of distinct ids. The collection icon is read from
     * examPaperList at the same index, so that list is treated as being in page order.
     */
    @Override
    public void onPageSelected(int position) {
        showPositon = position;
        view.setShowSize(String.valueOf(position + 1), true);
        view.setPaperSize(String.valueOf(pageSize), true);

        if (examPaperList != null && examPaperList.size() > 0) {
            view.showColl(examPaperList.get(position).getIsColl() == 1);
        }

        // Reapplies the fixed toolbar layout on every page change.
        showIcon();

    }

    /**
     * Starts off. reciteAction flips it and stores the choice, but this presenter never reads the
     * stored value back.
     */
    private boolean reciteMode = false;

    /**
     * Shows collect, pen, delete, more and analysis, and hides answer card, answer time and share.
     * Because onPageSelected calls it too, any other change to these icons is undone on the next
     * page change.
     */
    private void showIcon() {
        {
            //是否显示背题模式 收藏 答题时间 上传图片
            view.showCollectLl(true);
            view.showPenLl(true);
            view.showAnswercardLl(false);
            view.showAnswertimeLl(false);
            view.showDeletetLl(true);
            view.showMoreLl(true);
            view.showShareLl(false);
            view.showAnalysisLl(true);
        }
    }

    /**
     * Deletes the current note on the server. The subject at showPositon gives the subject id, and
     * collKeyMap turns that into the note id, which goes into both the path and the parameters.
     */
    private void deleteError() {
        if (examPaperList == null || examPaperList.size() == 0) {
            return;
        }
        SubjectInfoBean subjectInfoBean = examPaperList.get(showPositon);
        String subjectId = subjectInfoBean.getSubjectId();

        String wrongId = collKeyMap.get(subjectId);


        Map<String, Object> map = new HashMap<>();
        map.put("memberid", ACacheDataUtil.getInstance().getMemberId());
        map.put("noteid", wrongId);
        map.put("examPaperId", examPaperId);
        String deletesubId = subjectId;


        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP)
                .getNote("/" + ACacheDataUtil.getInstance().getMemberId() + "/" + wrongId, map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult result) {

                        if (result.isSuccess()) {
                            view.Toast("删除成功");
                            // Worked out before the removal. With 3 items at position 1, 1 < 2 is
                            // true, and after the removal the former third item sits at position
                            // 1, so the counters read 2 of 2. At the last position the counters
                            // are not updated here.
                            boolean hasNext = showPositon < examPaperList.size() - 1;
                            examPaperList.remove(showPositon);
                            // The list entry and the view's page are removed at the same index so
                            // that the two stay in line.
                            view.removePosition(showPositon);
                            if (examPaperList != null && examPaperList.size() != 0) {
                                // If the server returned the same subject twice, its next entry is
                                // also removed. Only the first match goes.
                                for (SubjectInfoBean subjectInfoBean : examPaperList) {
                                    if (subjectInfoBean.getSubjectId().equals(deletesubId)) {
                                        examPaperList.remove(subjectInfoBean);
                                        break;
                                    }
                                }

                                if (hasNext) {
                                    view.setShowSize(String.valueOf(showPositon + 1), true);
                                    view.setPaperSize(String.valueOf(examPaperList.size()), true);
                                    view.showColl(examPaperList.get(showPositon).getIsColl() == 1);
                                }
                            } else {
                                // Deleting the last remaining item closes the screen.
                                view.Toast("数据已清空");
                                view.finishActivity();
                            }

                        } else view.Toast("删除失败");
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
     * Collects the current subject, or uncollects it if it already has a collection id. Before the
     * details load, a bean that holds only the subject id from subjectIdList is built. A position
     * beyond that list does nothing.
     */
    private void collQuestion() {
        SubjectInfoBean showBean = null;
        if (examPaperList == null || examPaperList.size() == 0) {

            //避免空指针 所以临时new 了个bean
            if (showPositon >= subjectIdList.size()) {
                return;
            }
            showBean = new SubjectInfoBean();
            showBean.setSubjectId(subjectIdList.get(showPositon));
        } else {
            showBean = examPaperList.get(showPositon);
        }

        if (showBean == null) {
            return;
        }
        final SubjectInfoBean bean = showBean;
        // A non-empty collection id means the subject is already collected, so the tap becomes an
        // uncollect.
        if (bean.getCollId() != null && bean.getCollId().length() > 0) {
            deleteColl();
            return;
        }
        String subjectId = bean.getSubjectId();
        Map<String, String> map = new HashMap<>();
        map.put("subjectId", subjectId);
        map.put("memberAnswer", "");
        map.put("examPaperId", examPaperId);
        // The data parameter is a JSON array with one object, holding subjectId, an empty
        // memberAnswer and examPaperId.
        String jsonString = JSON.toJSONString(map);

        Map<String, Object> param = new HashMap<>();
        param.put("memberid", ACacheDataUtil.getInstance().getMemberId());
        param.put("data", "[" + jsonString + "]");


        NetRequestHelper.questionPost(param, NetFunctionIdUtil.QUESTION_COLL + "/" + ACacheDataUtil.getInstance().getMemberId(), new IRequestListener() {
            @Override
            public void onSuccess(Object s) {
                view.Toast("收藏成功");
                // The local state is set before the response is parsed, so the icon turns on even
                // if the response has no collection id.
                bean.setIsColl(1);
                view.showColl(true);
                Gson gson = new Gson();
                JsonObject jsonObject = gson.fromJson(s.toString(), JsonObject.class);
                List<CollResponseBean> collResponseBeans = gson.fromJson(jsonObject.get("collectionSubjectList"), new TypeToken<List<CollResponseBean>>() {
                }.getType());
                if (collResponseBeans != null && collResponseBeans.size() > 0) {
                    // Keeps the server's collection id so that the next tap can uncollect. Only
                    // the first returned entry is used.
                    bean.setCollId(collResponseBeans.get(0).getCollectionId());
                }
                // Fetches the subject again so that the local database copy carries the new
                // collection state.
                updateColl(bean.getSubjectId());
                if (examPaperList != null && examPaperList.size() > 0) {
                    for (SubjectInfoBean subjectVo : examPaperList) {
                        if (subjectVo.getSubjectId().equals(bean.getSubjectId())) {


                            break;
                        }
                    }
                }


            }

            @Override
            public void onFailed(Object s) {
                view.Toast("收藏失败");
                // A failed collect resets the local flag.
                bean.setIsColl(0);
            }


        });

    }

    /**
     * Downloads one subject again and upserts it into the local database. A failed request is only
     * logged.
     */
    private void updateColl(String subjectId) {

        LinkedHashMap<String, Object> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("subjectid", subjectId);

        NetRequestHelper.questionGet(linkedHashMap, NetFunctionIdUtil.QUESTION_GET_SUBJECT, new IRequestListener() {
            @Override
            public void onSuccess(Object s) {

                android.util.Log.e("题库排查", "开始请求获取数据 题目ID为： " + subjectId + "，开始网络获取 成功");
                Gson gson = new Gson();
                JsonObject jsonObject = gson.fromJson(s.toString(), JsonObject.class);
                List<SubjectInfoBean> subjectInfoList = gson.fromJson(jsonObject.get("subjectInfoList"), new TypeToken<List<SubjectInfoBean>>() {
                }.getType());
                List<String> value = new ArrayList<>();
                StringBuilder subIds = new StringBuilder();

                // Each returned subject becomes one upsert value for the database.
                for (SubjectInfoBean infoBean : subjectInfoList) {
                    String insertSql = infoBean.toInsertSql();
                    value.add(insertSql);
                    subIds.append("'" + infoBean.getSubjectId() + "',");
                }

                if (subIds.toString().endsWith(","))
                    subIds.replace(subIds.length() - 1, subIds.length(), "");
                android.util.Log.e("题库排查", "请求数据入库 题目ID为： " + subjectId);

                try {
                    DataBaseService.getInstance().inOrUpSubjectInfo(value);
                    android.util.Log.e("题库排查", "请求数据入库完成  题目ID为： " + subjectId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(Object s) {
                android.util.Log.e("题库排查", "开始请求获取数据 题目ID为： " + subjectId + "，开始网络获取 失败");
            }
        });
    }

    /**
     * Removes the current subject's collection with a DELETE whose path ends in its collection id.
     * Then it clears the flags on the bean and in the database and fetches the subject again. It
     * needs examPaperList to be loaded, or it returns at once.
     */
    private void deleteColl() {

        if (examPaperList == null || examPaperList.size() == 0) {
            return;
        }
        // 题目
        SubjectInfoBean subjectVo = examPaperList.get(showPositon);
        //获取收藏id
        final String collId = subjectVo.getCollId();
        //服务器删除收藏
        Map<String, Object> map = new HashMap<>();
        map.put("memberid", ACacheDataUtil.getInstance().getMemberId());
        map.put("collectionid", collId);
        NetRequestHelper.questionDelete(map, NetFunctionIdUtil.QUESTION_COLL + "/" + ACacheDataUtil.getInstance().getMemberId() + "/" + collId, new IRequestListener() {
            @Override
            public void onSuccess(Object o) {
                view.Toast("取消收藏成功");
                view.showColl(false);
                //本地数据库删除收藏
                subjectVo.setIsColl(0);
                subjectVo.setCollId("");
                // The local row is cleared at once, and updateColl then replaces it with the
                // server copy.
                DataBaseService.getInstance().undateColl(0, "", subjectVo.getSubjectId());

                updateColl(subjectVo.getSubjectId());
            }

            @Override
            public void onFailed(Object o) {
                view.Toast("取消收藏失败");
            }
        });
    }

}
