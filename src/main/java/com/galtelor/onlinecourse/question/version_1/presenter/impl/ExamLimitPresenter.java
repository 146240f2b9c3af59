/*
 * Drives a question-detail screen for one exam paper in a limited exam mode. It loads the paper
 * from a cache entry or the network and flattens its points and subjects into one ordered row of
 * ViewPager pages. Several position-keyed maps translate a page index into a point, subject or
 * answer-card key. onStart must run after setPaperId, since the load reads paperId. Page changes,
 * answer-card refreshes and collect toggles all resolve the current subject through those maps,
 * and answer-card rows are rebuilt by merging stored answers into entries seeded in page order.
 */
package com.galtelor.onlinecourse.question.version_1.presenter.impl;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.addressbook.lveducation.base.util.StringUtil;
import com.galtelor.onlinecourse.db.DataBaseService;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.question.model.bean.CollResponseBean;
import com.galtelor.onlinecourse.question.model.bean.ExamAnswerResultBean;
import com.galtelor.onlinecourse.question.model.bean.ExamListBeanV2;
import com.galtelor.onlinecourse.question.model.bean.SubjectInfoBean;
import com.galtelor.onlinecourse.question.presenter.IQuestionDetailPresenter;
import com.galtelor.onlinecourse.question.version_1.activity.IQuestionDetailView;
import com.galtelor.onlinecourse.question.version_1.fragment.QuestionDescribeFragment;
import com.galtelor.onlinecourse.question.version_1.fragment.QuestionDetailTabFragment;
import com.galtelor.onlinecourse.question.version_1.fragment.model.AnswerBean;
import com.galtelor.onlinecourse.question.version_1.fragment.newtype.QuestionDetailNewTabFragment;
import com.galtelor.onlinecourse.result.ExamNewBean;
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

public class ExamLimitPresenter implements IQuestionDetailPresenter {
    /**
     * Holds one bean per subject, in page order, rebuilt by initData; it stays null until the
     * first load, and getAnswer returns null until then.
     */
    private List<SubjectInfoBean> examPaperList;
    private String paperIds = "";
    private String paperId = "";
    private WeakReference<Context> reference;
    private IQuestionDetailView view;
    /**
     * showFragmentList is what the pager shows, while allFragmentList keeps the full set so that
     * showAll can restore it after setWrongData narrows the list.
     */
    private ArrayList<Fragment> showFragmentList = new ArrayList<>();
    private ArrayList<Fragment> allFragmentList = new ArrayList<>();
    /**
     * Maps each subject id to its fragment, which lets setWrongData pick pages by subject id.
     */
    private HashMap<String, Fragment> showFragBus = new HashMap<>();
    private boolean isVip = false;
    private String courseId = "";
    private String courseTYpe = "";
    private boolean isVipVideo = false;
    private boolean isVipTxt = false;
    private String vipId = "";
    private final Gson gson = new Gson();
    private boolean analysisMode = false;//解析模式
    private boolean reciteMode = false;//背题模式
    /**
     * Shared by every subject fragment; limitExamMode always answers true, and the other two
     * callbacks only forward to the view.
     */
    private QuestionDetailTabFragment.iStateListener listener = new QuestionDetailTabFragment.iStateListener() {
        @Override
        public boolean limitExamMode() {
            return true;
        }

        @Override
        public void showColl(boolean collected) {
            view.showColl(collected);
        }

        @Override
        public void scrollToNext() {
            view.scrollToNext();
        }
    };
    /**
     * Page index to key: a point name for a description page, a subject id for a question page, or
     * "answercard" for the index after the last page.
     */
    private LinkedHashMap<Integer, String> subjectPositionIndex = new LinkedHashMap<>();
    /**
     * Subject id to bean, used to read and update the collected state of the subject on the
     * current page.
     */
    private LinkedHashMap<String, SubjectInfoBean> subjectBeanIndex = new LinkedHashMap<>();
    /**
     * Page index to 1-based question number, or null on description pages; onPageSelected uses the
     * null to pick tipMode.
     */
    private LinkedHashMap<Integer, Integer> positionIndex = new LinkedHashMap<>();
    /**
     * Counts subject pages; it is shown as the total beside the current question number.
     */
    private int showSize = 0;
    /**
     * Reads the fields at call time, so VIP changes made through setIsVip after the fragments
     * exist are still seen.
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
            VipCenterActivity.start(reference.get(), "4", paperId);
        }
    };
    /**
     * Answer-card entries in page order; a LinkedHashMap keeps the first insertion order when
     * getAnswer later replaces values under existing keys.
     */
    private LinkedHashMap<String, AnswerBean> answerBeanBus = new LinkedHashMap<>();
    /**
     * Current pager index, set only by onPageSelected and 0 before the first page change.
     */
    private int showPositon = 0;

    /**
     * The context is held weakly and later cast to Activity in checkData, so it must be an
     * Activity that is still alive when loading finishes.
     */
    public ExamLimitPresenter(Context context, IQuestionDetailView view) {
        reference = new WeakReference<>(context);
        Log.e("题库排查", "初始化presenter");
        StatService.onEvent(context, "QuestionBank", "开始答题");
        this.view = view;
        // Recite mode is on only when the cached "question_mode" value is exactly "0".
        reciteMode = "0".equals(ACacheDataUtil.getInstance().getStringData("question_mode"));
        isVipVideo = view.isVipVideo();
        isVipTxt = view.isVipTxt();
    }

    /**
     * A non-empty cache entry under "ExamData" plus the exam id skips the request, and checkData
     * then runs at once on the calling thread.
     */
    private void getExamDetailByIdNew(String examId, String ids) {
        String dataStr = ACacheDataUtil.getInstance().getStringData("ExamData" + examId);
        if (StringUtil.isEmpty(dataStr)) {
            DialogMaker.showProgressDialog(reference.get(), "正在加载试卷...", false);
            // The progress dialog is shown only on the network path and closed in onNext or
            // onError.
            APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP).getExamNew_1(examId).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseHttpResult<ExamNewBean>>() {
                @Override
                public void onSubscribe(Subscription s) {
                    // Requests only the single result the call emits; onComplete therefore has
                    // nothing to do.
                    s.request(1);
                }

                @Override
                public void onNext(BaseHttpResult<ExamNewBean> examListBeanBaseHttpResult) {
                    DialogMaker.dismissProgressDialog();
                    // A response that is not a success closes the dialog and does nothing else, so
                    // no pages are built and no message is shown.
                    if (examListBeanBaseHttpResult.isSuccess()) {
                        // Re-serializing the data lets the network path share checkData's JSON
                        // parsing with the cached path.
                        String dataStr = new Gson().toJson(examListBeanBaseHttpResult.getData());
                        checkData(dataStr);
                    }
                }

                @Override
                public void onError(Throwable t) {
                    DialogMaker.dismissProgressDialog();
                    view.Toast("试卷加载失败");
                }

                @Override
                public void onComplete() {
                }
            });
        } else {
            checkData(dataStr);
        }
    }

    /**
     * Parses "pointList" and "vipId" from the JSON and hands them to initData on the UI thread,
     * because initData creates fragments and updates the view.
     */
    private void checkData(String dataStr) {
        JsonObject object = gson.fromJson(dataStr, JsonObject.class);
        List<ExamListBeanV2> examPaperList = gson.fromJson(object.get("pointList"), new TypeToken<List<ExamListBeanV2>>() {
        }.getType());
        // vipId is stored before initData runs, so vipInfoListener returns it as soon as the
        // fragments exist.
        vipId = gson.fromJson(object.get("vipId"), String.class);
        ((Activity) reference.get()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                initData(examPaperList, paperIds, vipId);
            }
        });

    }

    @Override
    public void onStart() {
        getExamDetailByIdNew(paperId, paperIds);
        tipMode();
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
    public void setIsVip(boolean isVip) {
        this.isVip = isVip;
    }

    @Override
    public void setCourseInfo(String id, String type) {
        courseId = id;
        courseTYpe = type;
    }

    @Override
    public void showAnalysis() {
        analysisMode = true;
    }

    /**
     * Returns null in analysis mode or before a paper has loaded. Otherwise it returns the seeded
     * answer-card entries, with stored answers merged in, or an empty list when the database holds
     * no answers for these subjects.
     */
    @Override
    public List<AnswerBean> getAnswer() {
        if (analysisMode) {
            return null;
        } else {
            if (examPaperList == null) {
                return null;
            }
            // Builds a quoted id list for the query, for example subjects a and b give "'a','b'"
            // once the trailing comma is removed.
            StringBuilder subjectValues = new StringBuilder();
            for (SubjectInfoBean bean : examPaperList) {
                subjectValues.append("'" + bean.getSubjectId() + "',");
            }
            if (subjectValues.toString().endsWith(",")) {
                subjectValues.replace(subjectValues.length() - 1, subjectValues.length(), "");
            }
            // Only answers for this paper and the subjects loaded into examPaperList come back.
            List<AnswerBean> dbAnswerBeans = DataBaseService.getInstance().getMyAnswerByPaperid(paperId, subjectValues.toString()); //查库答案
            List<AnswerBean> pageAnswerBeans = new ArrayList<>();
            pageAnswerBeans.clear();//左侧内容
            // With no stored answers the seeded entries are not returned at all, so the card gets
            // an empty list.
            if (dbAnswerBeans != null && dbAnswerBeans.size() > 0) {
                for (AnswerBean bean : dbAnswerBeans) {
                    // Any non-zero isColl counts as collected here, while onPageSelected lights
                    // the icon only for exactly 1.
                    bean.setColl(subjectBeanIndex.get(bean.getSubjectId()).getIsColl() != 0);
                    answerBeanBus.put(bean.getSubjectId(), bean);//更新答案列表
                }
                int number = 0;//排序功能
                // Numbers only subject entries and skips point headers. For points P1 with s1 and
                // s2, then P2 with s3, the order P1, s1, s2, P2, s3 gives s1=1, s2=2 and s3=3.
                for (String key : answerBeanBus.keySet()) {
                    AnswerBean bean1 = answerBeanBus.get(key);
                    if (!"99999".equals(bean1.getPaperId())) {
                        number++;
                        bean1.setSortId(number);
                    }
                    pageAnswerBeans.add(bean1);
                }
            } else {
                pageAnswerBeans.clear();//左侧内容
            }
            System.out.println(123123);
            return pageAnswerBeans;
        }
    }

    @Override
    public void collAction() {
        collQuestion();
    }

    @Override
    public boolean needCache() {
        return true;
    }

    @Override
    public void onResumeAction() {
    }

    /**
     * 关闭解析模式，并开启答题计时
     */
    private void checkMode() {
        // Only fragments in the current show list are switched out of analysis mode.
        for (Fragment fragment : showFragmentList) {
            if (fragment instanceof QuestionDetailNewTabFragment) {
                ((QuestionDetailNewTabFragment) fragment).changeAnalysisMode(false);
            }
        }
        view.showAnalysisModeIcon(false);
        view.setTimeRecordStatus(true);
    }

    @Override
    public void showAll() {
        // Restores every page built by initData, undoing the filtering done by setWrongData.
        showFragmentList.clear();
        showFragmentList.addAll(allFragmentList);
        view.setFragments(showFragmentList);
    }

    @Override
    public void setWrongData(ExamAnswerResultBean bean) {
        showFragmentList.clear();
        // Keeps only answers whose isRight is "0", in the order the result bean lists them.
        for (ExamAnswerResultBean.AnswerInfoListBean bean1 : bean.getAnswerInfoList()) {
            if ("0".equals(bean1.getIsRight())) {
                showFragmentList.add(showFragBus.get(bean1.getSubjectId()));
            }
        }
        // The answer-card page is appended only when showFragBus holds an entry under
        // "answercard".
        if (showFragBus.get("answercard") != null) {
            showFragmentList.add(showFragBus.get("answercard"));
        }
        view.setFragments(showFragmentList);
    }

    @Override
    public void cleanData() {
        // Stored answers for this paper are deleted only in analysis mode, and a failed delete is
        // logged and ignored.
        if (analysisMode) {
            try {
                DataBaseService.getInstance().deleteMyAnswerByPaperId(paperId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //获取当前位置对应的题目
    @Override
    public SubjectInfoBean getShowSubject() {
        // On a description or answer-card page, this falls back to the page at index 1, which is
        // the first subject when the first point has any subjects.
        if (subjectBeanIndex.get(subjectPositionIndex.get(showPositon)) == null) {
            return subjectBeanIndex.get(subjectPositionIndex.get(1));
        } else {
            return subjectBeanIndex.get(subjectPositionIndex.get(showPositon));
        }
    }

    @Override
    public void onConfigurationChanged(boolean isLandscape) {
        // Passes the new orientation to every subject fragment in the current show list;
        // description pages are left as they are.
        for (Fragment fragment : showFragmentList) {
            if (fragment instanceof QuestionDetailNewTabFragment) {
                ((QuestionDetailNewTabFragment) fragment).changeland(isLandscape);
            }
        }
    }

    /**
     * Builds the pages in one pass. Each point adds a description page, and then one question page
     * for each of its subjects, with the index maps filled in step.
     */
    private void initData(List<ExamListBeanV2> subjectList, String paperIds, String vipId) {
        this.examPaperList = new ArrayList<>();
        subjectPositionIndex.clear();
        subjectBeanIndex.clear();
        // fo is the page index and fos the 1-based question number. For P1 with two subjects,
        // indexes 0, 1 and 2 map to P1, 1 and 2.
        int fo = 0, fos = 1;
        for (ExamListBeanV2 bean : subjectList) {
            QuestionDescribeFragment describeFragment = new QuestionDescribeFragment(reference.get(), bean.getPointName(), bean.getPointDesc());
            showFragmentList.add(describeFragment);
            subjectPositionIndex.put(fo, bean.getPointName());
            // A null entry marks a description page, so onPageSelected shows the tip toolbar
            // there.
            positionIndex.put(fo, null);
            fo++;
            if (bean.getSubjectList() != null && bean.getSubjectList().size() > 0)
                for (ExamListBeanV2.SubjectListBean subjectListBean : bean.getSubjectList()) {
                    // Question numbers run on across points, so a later point's first subject
                    // follows the previous point's last.
                    subjectPositionIndex.put(fo, subjectListBean.getSubjectId());
                    positionIndex.put(fo, fos);
                    fo++;
                    fos++;
                    showSize++;
                    QuestionDetailNewTabFragment fragment = new QuestionDetailNewTabFragment(reference.get(), this.paperId, subjectListBean.getSubjectId(), listener);
                    fragment.setVipInfoListener(vipInfoListener);
                    showFragmentList.add(fragment);
                    showFragBus.put(subjectListBean.getSubjectId(), fragment);
                    SubjectInfoBean bean1 = new SubjectInfoBean();
                    bean1.setSubjectId(subjectListBean.getSubjectId());
                    examPaperList.add(bean1);
                    subjectBeanIndex.put(subjectListBean.getSubjectId(), bean1);
                }
        }
        // The answer-card key sits one past the last page; no fragment is added for it in this
        // method.
        subjectPositionIndex.put(fo, "answercard");
        setPaperList(subjectList);
        allFragmentList.clear();
        allFragmentList.addAll(showFragmentList);
        // The pager is set only when there are at least two pages; a paper with a single point and
        // no subjects is never shown.
        if (showFragmentList != null && showFragmentList.size() > 1) {
            view.setFragments(showFragmentList);
            view.setShowSize("0", false);
            view.setPaperSize("0", false);
        }
        // Seeds the answer card before checkMode restarts the answer timer.
        view.setAnswerCardData(getAnswer(), false);
        checkMode();
    }

    /**
     * Seeds one header entry per point, keyed by the point name, with the "99999" marker and the
     * name stored as its answer. Each subject gets an empty answer keyed by its subject id. A
     * point name equal to a subject id would share one key. A point without a subject list gets
     * only its header entry, as in initData.
     */
    public void setPaperList(List<ExamListBeanV2> paperList) {
        // Clearing first means a reload replaces the whole card instead of adding to it.
        answerBeanBus.clear();
        for (ExamListBeanV2 beanV2 : paperList) {
            AnswerBean bean = new AnswerBean();
            bean.setPaperId("99999");
            bean.setAnswer(beanV2.getPointName());
            answerBeanBus.put(beanV2.getPointName(), bean);
            if (beanV2.getSubjectList() == null) {
                continue;
            }
            for (ExamListBeanV2.SubjectListBean subjectListBean : beanV2.getSubjectList()) {
                answerBeanBus.put(subjectListBean.getSubjectId(), new AnswerBean());
            }
        }
    }

    //viewpager切换监听
    @Override
    public void onPageSelected(int position) {
        // Every later lookup of the current subject, in collect actions and getShowSubject, goes
        // through this index.
        showPositon = position;
        Log.e("题库排查", "页面切换 position " + position);
        // A question page shows "n" of showSize with the exam toolbar, while a description or
        // answer-card page gets the tip toolbar.
        if (positionIndex.get(showPositon) != null) {
            view.setShowSize(String.valueOf(positionIndex.get(showPositon)), true);
            view.setPaperSize(String.valueOf(showSize), true);
            examMode();
        } else {
            tipMode();
        }
        // Pages without a subject bean always show the icon as not collected.
        if (subjectBeanIndex.get(subjectPositionIndex.get(showPositon)) == null) {
            view.showColl(false);
        } else {
            view.showColl(subjectBeanIndex.get(subjectPositionIndex.get(showPositon)).getIsColl() == 1);
        }
        view.setAnswerCardData(getAnswer(), false);
    }

    /**
     * Differs from tipMode only by showing the pen entry, which is offered on question pages
     * alone.
     */
    private void examMode() {
        view.showCollectLl(false);
        view.showPenLl(true);
        view.showAnswercardLl(true);
        view.showAnswertimeLl(true);
        view.showDeletetLl(false);
        view.showShareLl(false);
        view.showNextLl(false);
        view.showAnalysisLl(false);
    }

    /**
     * Used on description pages and at start, with the answer card and timer visible.
     */
    private void tipMode() {
        view.showCollectLl(false);
        view.showPenLl(false);
        view.showAnswercardLl(true);
        view.showAnswertimeLl(true);
        view.showDeletetLl(false);
        view.showShareLl(false);
        view.showNextLl(false);
        view.showAnalysisLl(false);
    }

    /**
     * Shows the collect, more and next entries and hides the timer, leaving the analysis entry
     * alone.
     */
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
     * Hides the question tools; next and share appear only while analysis mode is on.
     */
    private void answerCardMode() {
        view.showCollectLl(false);
        view.showPenLl(false);
        view.showAnswercardLl(false);
        view.showAnswertimeLl(false);
        view.showDeletetLl(false);
        view.showMoreLl(false);
        view.showReciteLl(false);
        view.showNextLl(analysisMode);//答案解析也可以分享
        view.showShareLl(analysisMode);//答案解析也可以分享
    }

    /**
     * Toggles the collected state of the subject on the current page. A non-empty collId means it
     * is collected and is deleted, while an empty one posts a new collection.
     */
    private void collQuestion() {
        SubjectInfoBean subjectInfoBean = subjectBeanIndex.get(subjectPositionIndex.get(showPositon));
        if (subjectInfoBean == null) return;
        // A null collId ends the toggle, so only a subject whose collId holds a string, empty or
        // not, can be collected or uncollected here.
        if (subjectInfoBean.getCollId() == null) {
            return;
        }
        if (subjectInfoBean.getCollId() != null && subjectInfoBean.getCollId().length() > 0) {
            deleteColl();
        } else {
            // The collection post sends one subject with an empty member answer for this paper.
            Map<String, String> params = new HashMap();
            params.put("subjectId", subjectInfoBean.getSubjectId());
            params.put("memberAnswer", "");
            params.put("examPaperId", paperId);
            String json = JSON.toJSONString(params);
            Map<String, Object> allparams = new HashMap();
            allparams.put("memberid", ACacheDataUtil.getInstance().getMemberId());
            // The data field is a JSON array string wrapping the single object.
            allparams.put("data", "[" + json + "]");
            NetRequestHelper.questionPost(allparams, NetFunctionIdUtil.QUESTION_COLL + "/" + ACacheDataUtil.getInstance().getMemberId(), new IRequestListener() {
                @Override
                public void onSuccess(Object result) {
                    view.Toast("收藏成功");
                    // The bean is marked collected before the response is parsed, so the icon
                    // updates even when no collection id comes back.
                    subjectInfoBean.setIsColl(1);
                    view.showColl(true);
                    Gson gson = new Gson();
                    JsonObject dataStr = gson.fromJson(result.toString(), JsonObject.class);
                    List<CollResponseBean> objectList = gson.fromJson(dataStr.get("collectionSubjectList"), new TypeToken<List<CollResponseBean>>() {
                    }.getType());
                    // The first returned collectionId is stored, and a later toggle on this
                    // subject uses it in deleteColl.
                    if (objectList != null && objectList.size() > 0) {
                        subjectInfoBean.setCollId(objectList.get(0).getCollectionId());
                    }
                    view.setAnswerCardData(getAnswer(), false);
                }

                @Override
                public void onFailed(Object ex) {
                    view.Toast("收藏失败");
                    // Resets the flag so the answer card and icon keep showing the subject as not
                    // collected.
                    subjectInfoBean.setIsColl(0);
                }
            });
        }
    }

    /**
     * Deletes the collection of the subject on the current page by its stored collId, which goes
     * into both the parameters and the URL path.
     */
    private void deleteColl() {
        // Nothing is sent before a paper has loaded or when it has no subjects.
        if (examPaperList == null || examPaperList.size() == 0) {
            return;
        }
        SubjectInfoBean subjectInfoBean = subjectBeanIndex.get(subjectPositionIndex.get(showPositon));
        String collId = subjectInfoBean.getCollId();
        Map<String, Object> allparams = new HashMap();
        allparams.put("memberid", ACacheDataUtil.getInstance().getMemberId());
        allparams.put("collectionid", collId);
        NetRequestHelper.questionDelete(allparams, NetFunctionIdUtil.QUESTION_COLL + "/" + ACacheDataUtil.getInstance().getMemberId() + "/" + collId, new IRequestListener() {
            @Override
            public void onSuccess(Object o) {
                view.Toast("取消收藏成功");
                view.showColl(false);
                // Clearing collId to "" makes the next toggle on this subject post a new
                // collection.
                subjectInfoBean.setIsColl(0);
                subjectInfoBean.setCollId("");
                view.setAnswerCardData(getAnswer(), false);
            }

            @Override
            public void onFailed(Object o) {
                view.Toast("取消收藏失败");
            }
        });
    }

    /**
     * Formats seconds with zero parts left out and no padding. 3725 gives hour 1, minute 2, second
     * 5, so "1:2:5"; 3605 gives "1:5"; 60 gives "1:"; 0 gives "".
     */
    public static String secToTime(int time) {
        int hour = time / 3600;
        int minute = (time - hour * 3600) / 60;
        int second = time - hour * 3600 - minute * 60;

        StringBuffer sb = new StringBuffer();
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

    @Override
    public boolean backAction() {
        return true;
    }

    @Override
    public void uploadAction() {
    }

    @Override
    public String getExamPaperId() {
        return null;
    }

    @Override
    public void enterNoteAction() {

    }

    @Override
    public void deleteAction() {
    }

    @Override
    public void answerTimeAction() {

    }

    @Override
    public void saveData() {

    }

    @Override
    public void discussAction(String position) {

    }

    @Override
    public void moreAction() {
    }

    @Override
    public void reciteAction() {
    }

}
