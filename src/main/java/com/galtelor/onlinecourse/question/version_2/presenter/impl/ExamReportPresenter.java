/*
 * Loads an exam paper in report mode and turns it into one swipeable page per point header and per
 * question, with an answer card beside them. onStart starts getExamDetailById, which stores
 * (paper, subject, sort) rows locally, builds the pages through initData and setPaperList on the
 * UI thread, and then fetches per-subject report data through requestData into the local database.
 * Several maps keyed by page index or subject id are filled together in initData and read later by
 * onPageSelected, getAnswer and getShowSubject. getAnswer merges database answer rows into the
 * answer-card map.
 */
package com.galtelor.onlinecourse.question.version_2.presenter.impl;

import android.app.Activity;
import android.content.Context;
import android.database.DatabaseUtils;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.onlinecourse.db.DataBaseService;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.question.model.bean.ExamAnswerResultBean;
import com.galtelor.onlinecourse.question.model.bean.ExamListBeanV2;
import com.galtelor.onlinecourse.question.model.bean.SubjectInfoBean;
import com.galtelor.onlinecourse.question.model.bean.SubjectInfoBeanV2;
import com.galtelor.onlinecourse.question.presenter.IQuestionDetailPresenter;
import com.galtelor.onlinecourse.question.version_1.activity.IQuestionDetailView;
import com.galtelor.onlinecourse.question.version_1.fragment.QuestionDescribeFragment;
import com.galtelor.onlinecourse.question.version_1.fragment.model.AnswerBean;
import com.galtelor.onlinecourse.question.version_1.fragment.newtype.QuestionDetailNewTabFragment;
import com.galtelor.onlinecourse.question.version_2.fragment.QuestionDetailFragment;
import com.galtelor.onlinecourse.util.ToastHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public class ExamReportPresenter implements IQuestionDetailPresenter {
    private IQuestionDetailView view;
    private WeakReference<Context> reference;
    /**
     * Maps each page index to the point name on header pages or to the subject id on question
     * pages.
     */
    private LinkedHashMap<Integer, String> subjectPositionIndex = new LinkedHashMap<>();
    /**
     * Subject id to the bean built for it in initData, used by getAnswer and getShowSubject.
     */
    private LinkedHashMap<String, SubjectInfoBean> subjectBeanIndex = new LinkedHashMap<>();
    /**
     * Page index to the 1-based question number, or null on a point header page; onPageSelected
     * uses the null to blank the counter.
     */
    private LinkedHashMap<Integer, Integer> positionIndex = new LinkedHashMap<>();


    //应答卡刷题数存储集合
    private LinkedHashMap<String, AnswerBean> answerBeanBus = new LinkedHashMap<>();

    /**
     * Question beans in page order, without header pages; getAnswer builds its database id list
     * from it.
     */
    private List<SubjectInfoBean> examPaperList = new ArrayList<>();
    private ArrayList<Fragment> showFragmentList = new ArrayList<>();
    private String paperIds = "";

    private String paperId = "";

    private LinkedHashMap<String, SubjectInfoBean> showSubBeanBus = new LinkedHashMap<>();

    /**
     * Number of question pages added by initData, shown as the total in the page counter; it is
     * never reset.
     */
    private int showSize = 0;
    private boolean shelterVideo = false;
    private String vipId = "";
    private boolean analysisMode = true;

    private String catlogid1 = "";
    private String exampaperid ="";

    /**
     * Only a weak reference to the context is kept; callbacks cast it to Activity, so it must be
     * an Activity that is still alive when responses arrive.
     */
    public ExamReportPresenter(Context context, IQuestionDetailView view, String catlogid1, String exampaperid) {
        this.reference = new WeakReference<>(context);
        this.view = view;
        this.catlogid1 = catlogid1;
        this.exampaperid = exampaperid;
    }

    @Override
    public void cleanData() {

    }

    @Override
    public void onStart() {
        // Report mode hides every toolbar action except the tool bar and the answer card, and
        // disables the submit button.
        view.showMoreLl(false);
        view.showErrorMoreLL(false);
        view.showToolLl(true);

        view.showReciteLl(false);
        view.showCollectLl(false);
        view.showPenLl(false);
        view.showNoteLl(false);
        view.showAnswercardLl(true);
        view.showShareLl(false);
        view.showAnswerSubmitBtn(false);
        view.showZanLL(false);

        getExamDetailById();
    }

    /**
     * The dialog stays up until the response or the failure callback closes it; a failure shows
     * the message and finishes the Activity.
     */
    private void getExamDetailById() {
        LinkedHashMap<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("catelogid", catlogid1);
        urlParams.put("exampaperid", exampaperid);
        LinkedHashMap<String, Object> bodyParams = new LinkedHashMap<>();
        // The teacherFlag value 1 is sent in the request body with every exam lookup.
        bodyParams.put("teacherFlag", 1);
        DialogMaker.showProgressDialog(reference.get(), "正在加载试卷...", false);
        NetRequestHelper.questionGet_v2(urlParams, bodyParams, NetFunctionIdUtil.GET_QUESTION_NEW_GET_EXAM_BY_PAPERID, new IRequestListener() {
            @Override
            public void onSuccess(Object object) {
                DialogMaker.dismissProgressDialog();
                Gson gson = new Gson();
                JsonObject jsonObject = gson.fromJson(object.toString(), JsonObject.class);
                List<ExamListBeanV2> examPaperList = gson.fromJson(jsonObject.get("pointList"), new TypeToken<List<ExamListBeanV2>>() {
                }.getType());
                String SubjectString = "";
                List<String> sqlTexts = new ArrayList<>();
                // Each subject contributes its id to a comma list and one escaped value tuple for
                // the answer table; for subjects "a" and "b" the list becomes "a,b," with the
                // trailing comma kept.
                for (ExamListBeanV2 examListBeanV2 : examPaperList) {
                    List<ExamListBeanV2.SubjectListBean> subjectListBeans = examListBeanV2.getSubjectList();
                    for (ExamListBeanV2.SubjectListBean subjectListBean : subjectListBeans) {
                        SubjectString += subjectListBean.getSubjectId() + ",";
                        String sql = DatabaseUtils.sqlEscapeString(String.valueOf(exampaperid)) + ","
                                + DatabaseUtils.sqlEscapeString(String.valueOf(subjectListBean.getSubjectId())) + ","
                                + DatabaseUtils.sqlEscapeString(String.valueOf(subjectListBean.getSortId()));
                        sqlTexts.add(sql);
                    }
                }
                // A database failure is only printed, so the pages are still built even if the
                // rows were not stored.
                try {
                    DataBaseService.getInstance().insertMyAnswerInfos(sqlTexts);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final String finalSubjectString = SubjectString;
                ((Activity) reference.get()).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        initData(examPaperList);
                        String s = gson.fromJson(jsonObject.get("examPaperName"), String.class);
                        view.setPaperName(s);
                    }
                });
                // The id list is passed with its trailing comma and may be sent before initData
                // has run.
                requestData(finalSubjectString);
            }

            @Override
            public void onFailed(final Object errorMsg) {
                ((Activity) reference.get()).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DialogMaker.dismissProgressDialog();
                        ToastHelper.showToast(reference.get(), errorMsg.toString());
                        ((Activity) reference.get()).finish();
                    }
                });
            }
        });
    }
    private void requestData(String subject) {

        LinkedHashMap<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("catelogid", catlogid1);
        // seRelationId is sent as null and the body is empty; only the catalog id and subject list
        // narrow the report.
        urlParams.put("seRelationId", null);
        urlParams.put("subjectid", subject);

        HashMap<String, Object> bodyParams = new HashMap<>();

        NetRequestHelper.questionGet_v2(urlParams, bodyParams, NetFunctionIdUtil.QUESTION_SUBJECT_REPORT,
                new IRequestListener() {
                    @Override
                    public void onSuccess(Object object) {
                        Gson gson = new Gson();
                        JsonObject jsonObject = gson.fromJson(object.toString(), JsonObject.class);

                        List<SubjectInfoBeanV2> npList = gson.fromJson(jsonObject.get("subjectInfoList"),
                                new TypeToken<List<SubjectInfoBeanV2>>() {
                                }.getType());

                        // Each bean gets the catalog id so its insert SQL carries it.
                        for (int i = 0; i < npList.size(); i++) {
                            npList.get(i).setCatelogId1(catlogid1);
                        }
                        List<String> sqlTexts = new ArrayList<>();
                        StringBuilder subjectIdsBuilder = new StringBuilder();

                        for (SubjectInfoBeanV2 subjectInfoBean : npList) {
                            sqlTexts.add(subjectInfoBean.toInsertSql());

                            subjectIdsBuilder.append(DatabaseUtils.sqlEscapeString(String.valueOf(subjectInfoBean.getSubjectId())));
                            subjectIdsBuilder.append(",");
                        }
                        // Removes the last separator, so "'a','b'," becomes "'a','b'"; when the
                        // list is empty nothing is removed.
                        if (subjectIdsBuilder.toString().endsWith(",")) {
                            subjectIdsBuilder.replace(subjectIdsBuilder.length() - 1, subjectIdsBuilder.length(), "");
                        }
                        try {
                            DataBaseService.getInstance().inOrUpSubjectInfoV2(sqlTexts);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailed(Object object) {
                        // A failed report request is only printed; pages keep whatever subject
                        // data is already stored.
                        System.out.println(123);
                    }
                });
    }

    public void setIsVip(boolean vip) {

    }

    /**
     * Interleaves one header page per point with one page per question; for points with 2 and 1
     * questions the pages are 0 header, 1 q1, 2 q2, 3 header, 4 q3, and positionIndex becomes
     * {0:null, 1:1, 2:2, 3:null, 4:3}.
     */
    private void initData(List<ExamListBeanV2> examPaperList) {
        this.examPaperList = new ArrayList<>();
        // Only these three maps and the bean list are reset; positionIndex, showFragmentList,
        // showFragBus and showSize keep entries from any earlier call.
        subjectPositionIndex.clear();
        subjectBeanIndex.clear();
        showSubBeanBus.clear();
        int index = 0;
        int showPosition = 0;
        int subjectNumber = 1;
        // sortId runs on across points instead of restarting, so the third question above gets "3"
        // even though it is the first question of its point.
        int sortId=0;
        for (ExamListBeanV2 npList : examPaperList) {
            QuestionDescribeFragment questionDescribeFragment = new QuestionDescribeFragment(reference.get(), npList.getPointName(), npList.getPointDesc());
            showFragmentList.add(questionDescribeFragment);
            subjectPositionIndex.put(index++, npList.getPointName());
            positionIndex.put(index - 1, null);
            for (ExamListBeanV2.SubjectListBean subjectInfoBean : npList.getSubjectList()) {
                sortId++;
                subjectInfoBean.setSortId(sortId+"");
                SubjectInfoBean bean = new SubjectInfoBean();
                bean.setSubjectId(subjectInfoBean.getSubjectId());
                // The collection id is stored as the collection flag; getAnswer treats any
                // non-zero value as collected.
                bean.setIsColl(subjectInfoBean.getCollectionId());
                bean.setSortId(subjectInfoBean.getSortId());
                subjectPositionIndex.put(index++, subjectInfoBean.getSubjectId());
                positionIndex.put(index - 1, subjectNumber++);
                showSubBeanBus.put(subjectInfoBean.getSubjectId(), bean);
                // When the view asks for a specific question, its page index becomes the start
                // page; otherwise page 0, the first header, is shown.
                if (subjectInfoBean.getSubjectId().equals(view.getPointSubjectId())) {
                    showPosition = index - 1;
                }
                showSize++;
                QuestionDetailFragment newFragment = new QuestionDetailFragment(reference.get(), paperId, catlogid1,
                        subjectInfoBean.getSubjectId(), true, listener);
                newFragment.setVipInfoListener(vipInfoListener);
                newFragment.setShareAnalysisMode(true, false);
                // Every question page opens in analysis mode with this presenter's listeners,
                // since this screen only shows results.
                newFragment.changeAnalysisMode(true);
                showFragmentList.add(newFragment);
                showFragBus.put(subjectInfoBean.getSubjectId(), newFragment);
                this.examPaperList.add(bean);
                subjectBeanIndex.put(subjectInfoBean.getSubjectId(), bean);
            }
        }
        setPaperList(examPaperList);
        // The view only gets the page list when there is more than one page, so a paper with only
        // one header and no questions is never handed to it.
        if (showFragmentList != null && showFragmentList.size() > 1) {
            view.setFragments(showFragmentList);
            view.setShowSize("0", false);
            view.setPaperSize("0", false);
        }
        view.setAnswerCardData(getAnswer(), true);
        view.scrolltoPositon(showPosition, false);
    }

    private HashMap<String, Fragment> showFragBus = new HashMap<>();

    @Override
    public void setCourseInfo(String courseId, String vipSubject) {
    }

    /**
     * Rebuilds the answer card in page order: a header entry keyed by point name and an empty
     * entry keyed by subject id for each question.
     */
    public void setPaperList(List<ExamListBeanV2> npList) {
        answerBeanBus.clear();
        for (ExamListBeanV2 examListBeanV2 : npList) {
            // "99999" marks a point header entry on the answer card
            AnswerBean answerBean = new AnswerBean();
            answerBean.setPaperId("99999");
            answerBean.setAnswer(examListBeanV2.getPointName());
            // A point name that equals another point name or a subject id overwrites that entry,
            // because all share one map.
            answerBeanBus.put(examListBeanV2.getPointName(), answerBean);
            List<ExamListBeanV2.SubjectListBean> list = examListBeanV2.getSubjectList();
            for (ExamListBeanV2.SubjectListBean subjectsBean : list) {
                answerBeanBus.put(subjectsBean.getSubjectId(), new AnswerBean());
            }
        }
    }

    private int showPositon = 0;

    /**
     * Only fragments of type QuestionDetailNewTabFragment in the page list get the orientation
     * change.
     */
    @Override
    public void onConfigurationChanged(boolean isLand) {
        for (Fragment f : showFragmentList) {
            if (f instanceof QuestionDetailNewTabFragment) {
                ((QuestionDetailNewTabFragment) f).changeland(isLand);
            }
        }

    }

    /**
     * On a question page the counter shows its number over showSize, for example page 4 above
     * shows "3" of "3"; header pages show empty strings.
     */
    @Override
    public void onPageSelected(int position) {
        showPositon = position;
        if (positionIndex.get(showPositon) != null) {
            view.setShowSize(String.valueOf(positionIndex.get(showPositon)), true);
            view.setPaperSize(String.valueOf(showSize), true);
        } else {
            view.setShowSize("", true);
            view.setPaperSize("", true);
        }

        view.setAnswerCardData(getAnswer(), true);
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
    public void onResumeAction() {

    }

    /**
     * Looks up stored answers for this paper restricted to the current subject ids, then returns
     * the answer-card entries in page order.
     */
    @Override
    public List<AnswerBean> getAnswer() {
        if (examPaperList == null) {
            return null;
        }
        if (subjectBeanIndex == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        for (SubjectInfoBean subjectInfoBean : examPaperList) {

            // Ids are escaped and quoted because they are joined into one id list string for the
            // database lookup.
            builder.append(DatabaseUtils.sqlEscapeString(String.valueOf(subjectInfoBean.getSubjectId())));
            builder.append(",");
        }
        if (builder.toString().endsWith(",")) {
            builder.replace(builder.length() - 1, builder.length(), "");
        }
        List<AnswerBean> list = DataBaseService.getInstance().getMyAnswerByPaperid(exampaperid, builder.toString());
        List<AnswerBean> myAnswerBeanList = new ArrayList<>();
        myAnswerBeanList.clear();
        // With no stored rows the method returns an empty list, not the placeholders from
        // setPaperList.
        if (list != null && list.size() > 0) {
            for (AnswerBean answerBean : list) {
                // Putting a row under an existing key replaces the placeholder without moving it,
                // since a LinkedHashMap keeps the first insertion order.
                answerBean.setColl(subjectBeanIndex.get(answerBean.getSubjectId()).getIsColl() != 0);
                answerBeanBus.put(answerBean.getSubjectId(), answerBean);
            }

            Iterator it = answerBeanBus.keySet().iterator();
            AnswerBean answerBean;
            SubjectInfoBean subjectInfoBean;
            while (it.hasNext()) {
                String subjectId = (String) it.next();
                answerBean = answerBeanBus.get(subjectId);
                subjectInfoBean = subjectBeanIndex.get(subjectId);
                // Header entries have no subject bean, so only question entries get their sort id
                // and right rate; the sort id parses because initData set it from a counter.
                if (!"99999".equals(answerBean.getPaperId())) {
                    answerBean.setSortId(Integer.parseInt(subjectInfoBean.getSortId()));
                    answerBean.setRightRate(subjectInfoBean.getRightRate());
                }
                // Headers are always kept; question entries are kept only when their subject id is
                // in showSubBeanBus.
                if ("99999".equals(answerBean.getPaperId()) || showSubBeanBus.get(answerBean.getSubjectId()) != null) {
                    myAnswerBeanList.add(answerBean);
                }
            }
        }
        return myAnswerBeanList;
    }

    @Override
    public void setWrongData(ExamAnswerResultBean data) {

    }

    @Override
    public void collAction() {

    }

    @Override
    public void showAnalysis() {

    }

    /**
     * Clears every page and hands the view an empty list.
     */
    @Override
    public void showAll() {
        showFragmentList.clear();
        view.setFragments(showFragmentList);

    }

    @Override
    public void enterNoteAction() {

    }

    @Override
    public void reciteAction() {

    }

    @Override
    public void moreAction() {

    }

    @Override
    public boolean backAction() {
        return false;
    }

    /**
     * Only scrollToNext is forwarded to the view; the other callbacks do nothing and both limit
     * modes report false.
     */
    private final QuestionDetailFragment.iStateListener listener = new QuestionDetailFragment.iStateListener() {
        @Override
        public void checkRight(boolean isRight) {
        }

        @Override
        public void showColl(boolean isCollection) {
        }

        @Override
        public void feedBackAction() {

        }

        @Override
        public void scrollToNext() {
            view.scrollToNext();
        }

        @Override
        public void setNoteSize(SubjectInfoBeanV2 data) {

        }

        @Override
        public boolean limitExamMode() {
            return false;
        }

        @Override
        public boolean homeLimitmode() {
            return false;
        }
    };
    /**
     * Every question page is told the user is VIP and that video is not sheltered.
     */
    private final QuestionDetailFragment.vipInfoListener vipInfoListener = new QuestionDetailFragment.vipInfoListener() {
        @Override
        public String vipId() {
            return vipId;
        }

        @Override
        public boolean isVip() {
            return true;
        }

        @Override
        public boolean isShelterVideo() {
            return false;
        }

        @Override
        public void vipBuyAction() {

        }
    };

    /**
     * On a header page there is no bean, so it falls back to page 1, which in the initData layout
     * is the first question of the first point.
     */
    @Override
    public SubjectInfoBean getShowSubject() {
        if (subjectBeanIndex.get(subjectPositionIndex.get(showPositon)) == null) {
            return subjectBeanIndex.get(subjectPositionIndex.get(1));
        } else {
            return subjectBeanIndex.get(subjectPositionIndex.get(showPositon));
        }
    }

    @Override
    public void discussAction(String content) {

    }

    @Override
    public void saveData() {

    }


    @Override
    public void uploadAction() {

    }

    @Override
    public boolean needCache() {
        return false;
    }

    @Override
    public String getExamPaperId() {
        return null;
    }

    @Override
    public void answerTimeAction() {

    }

    @Override
    public void deleteAction() {

    }
}
