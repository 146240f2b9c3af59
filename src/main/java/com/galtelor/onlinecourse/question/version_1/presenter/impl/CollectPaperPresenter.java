/*
 * Drives a question-detail screen for a comma-separated list of subject ids. On start it builds
 * one tab fragment per distinct id and hands them to the view, then fetches full subject data and
 * writes it to the local database. The current page index in showPositon is set by onPageSelected
 * and read by collect, uncollect, getShowSubject and backAction, so examPaperList must stay in the
 * same order as the pages. Toolbar visibility comes from examMode or answerCardMode, depending on
 * analysisMode.
 */
package com.galtelor.onlinecourse.question.version_1.presenter.impl;

import android.content.Context;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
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

public class CollectPaperPresenter implements IQuestionDetailPresenter {

    /**
     * The context is held weakly, so reference.get() can return null once it has been collected;
     * that result is passed straight into each fragment built in requestData.
     */
    private WeakReference<Context> reference;
    private IQuestionDetailView view;

    /**
     * paperIds must be set through setPaperIds before onStart, because requestData splits it.
     * paperId is one id shared by every fragment and used for the stored-answer lookup and
     * deletion.
     */
    private String paperIds = "";
    private String paperId = "";
    /**
     * This list is filled twice: first with beans that carry only a subject id, then with the
     * parsed server list on success. Every read by page index assumes its order matches
     * showFragmentList.
     */
    private List<SubjectInfoBean> examPaperList;


    private ArrayList<Fragment> showFragmentList = new ArrayList<>();//选择试卷数据源


    /**
     * allFragmentList keeps the full set so that showAll can restore it after setWrongData narrows
     * showFragmentList. showFragBus maps each subject id to its fragment for that filtering.
     */
    private ArrayList<Fragment> allFragmentList = new ArrayList<>();//选择试卷数据源
    private HashMap<String, Fragment> showFragBus = new HashMap<>();//选择试卷数据源

    private boolean isVip = false;//是否是会员
    private String courseId = "";//课程id
    private String courseTYpe = "";//课程类型
    /**
     * Every fragment shares these flags through the listener built in requestData, so a VIP state
     * written by one fragment is read back by all the others.
     */
    private boolean isVipVideo = false;//视频vip状态
    private boolean isVipTxt = false;//文章vip状态

    /**
     * analysisMode is set only by showAnalysis. It turns off getAnswer, changes backAction and
     * allows the answer deletion in cleanData.
     */
    private boolean analysisMode = false;
    private boolean reciteMode = true;

    /**
     * The VIP flags are seeded from the view once; after that only the fragment listener changes
     * them.
     */
    public CollectPaperPresenter(Context context, IQuestionDetailView view) {
        this.reference = new WeakReference<>(context);
        Log.e("题库排查", "初始化presenter");
        StatService.onEvent(context, "QuestionBank", "开始答题");
        this.view = view;
        reciteMode = true;
        view.showReciteIcon(true);
        isVipVideo = view.isVipVideo();
        isVipTxt = view.isVipTxt();
    }

    @Override
    public void onStart() {
        // With an empty paperIds, split still yields one empty id, so one fragment is built for
        // "".
        requestData(paperIds);
        examMode();
    }


    @Override
    public void setPaperIds(String ids) {
        this.paperIds = ids;
    }

    @Override
    public void setPaperId(String id) {
        this.paperId = id;
    }

    @Override
    public void setIsVip(boolean isVip) {
        this.isVip = isVip;
    }

    @Override
    public void setCourseInfo(String id, String type) {
        this.courseId = id;
        this.courseTYpe = type;
    }

    @Override
    public void showAnalysis() {
        // The flag is set before answerCardMode runs, so that call shows only the next and share
        // buttons.
        this.analysisMode = true;
        answerCardMode();
    }

    @Override
    public List<AnswerBean> getAnswer() {
        // Returns null in analysis mode or before requestData has filled examPaperList. Otherwise
        // it asks the database for paperId's stored answers, limited to the current subject ids.
        if (analysisMode) return null;
        if (examPaperList == null) return null;
        StringBuilder subject = new StringBuilder();
        for (SubjectInfoBean info : examPaperList) {
            subject.append("'" + info.getSubjectId() + "',");
        }
        // For ids a and b the builder holds 'a','b', with a trailing comma; removing the last
        // character leaves 'a','b' for the SQL list.
        if (subject.toString().endsWith(",")) {//结尾处理
            int last = subject.length();
            subject.replace(last - 1, last, "");
        }
        return DataBaseService.getInstance().getMyAnswerByPaperid(paperId, subject.toString());
    }


    @Override
    public void onPageSelected(int position) {
        // Counters are one-based, so position 0 shows page 1 of N. examMode runs on every page
        // change, even in analysis mode.
        this.showPositon = position;
        Log.e("题库排查", "页面切换 position " + position);
        view.setShowSize(String.valueOf(position + 1), true);
        view.setPaperSize(String.valueOf(showFragmentList.size()), true);
        view.showColl(examPaperList.get(position).getIsColl() == 1);
        examMode();
    }


    /**
     * In this layout the more button follows analysisMode and the recite button shows its inverse.
     */
    private void examMode() {
        view.showCollectLl(true);
        view.showPenLl(true);
        view.showAnswercardLl(false);
        view.showAnswertimeLl(false);
        view.showDeletetLl(false);
        view.showMoreLl(analysisMode);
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

    private void answerCardMode() {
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

    @Override
    public SubjectInfoBean getShowSubject() {//获取当前显示subject
        // Only the upper bound is checked. showPositon starts at 0 and changes only in
        // onPageSelected.
        if (showPositon < examPaperList.size()) {
            return examPaperList.get(showPositon);
        }
        return null;
    }


    @Override
    public void showAll() {
        // The contents are replaced in place, so the list object the view already holds stays the
        // same.
        showFragmentList.clear();
        showFragmentList.addAll(allFragmentList);
        view.setFragments(showFragmentList);
    }


    private void requestData(String paperIds) {
        // Splitting "3, 5,3" gives 3, " 5" and 3; trimming and the contains check keep 3 and 5 in
        // first-seen order, so each subject gets one fragment. contains scans the list, so this
        // loop is quadratic in the number of ids.
        String[] strings = paperIds.split(",");
        List<String> subjectIdList = new ArrayList<>();
        List<SubjectInfoBean> subjectInfoList = new ArrayList<>();
        for (int i = 0; i < strings.length; i++) {
            String subjectId = strings[i].trim();
            if (!subjectIdList.contains(subjectId)) {
                subjectIdList.add(subjectId);
            }
        }
        for (String id : subjectIdList) {
            SubjectInfoBean bean = new SubjectInfoBean();
            bean.setSubjectId(id);
            subjectInfoList.add(bean);
        }
        examPaperList = new ArrayList<>();
        examPaperList.addAll(subjectInfoList);
        for (SubjectInfoBean bean : examPaperList) {
            // All fragments share the single listener field, so scroll and collect callbacks from
            // any page reach the same view.
            QuestionDetailTabFragment fragment = new QuestionDetailTabFragment(reference.get(), paperId, bean.getSubjectId(), listener);
            fragment.setNeedreciteMode(true);
            fragment.setForceReciteMode(true);
            fragment.setVipListener(new QuestionDetailTabFragment.iVipStateListener() {
                @Override
                public void checkVipVideoState(boolean isVip) {
                    isVipVideo = isVip;
                }

                @Override
                public void checkVipTxtState(boolean isVip) {
                    isVipTxt = isVip;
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
            showFragBus.put(bean.getSubjectId(), fragment);
        }
        allFragmentList.clear();
        allFragmentList.addAll(showFragmentList);
        view.setFragments(showFragmentList);
        view.setShowSize("1", true);
        view.setPaperSize(String.valueOf(showFragmentList.size()), true);
        // Index 0 always exists, because split returns at least one element.
        view.showColl(examPaperList.get(0).getIsColl() == 1);

        //请求真实数据
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        // The request sends the original string, spaces and duplicates included, not the
        // deduplicated list.
        map.put("subjectid", paperIds);
        NetRequestHelper.questionGet(map, NetFunctionIdUtil.QUESTION_GET_SUBJECT, new IRequestListener() {
            @Override
            public void onSuccess(Object data) {
                Gson gson = new Gson();
                JsonObject jsonObject = gson.fromJson(data.toString(), JsonObject.class);
                JsonElement jsonArray = jsonObject.get("subjectInfoList");
                // The server list replaces the placeholder beans, but the fragments built earlier
                // are left as they are.
                examPaperList = gson.fromJson(jsonArray, new TypeToken<List<SubjectInfoBean>>() {
                }.getType());
                List<String> subjectSql = new ArrayList<>();
                StringBuilder subject = new StringBuilder();
                for (SubjectInfoBean bean : examPaperList) {
                    subjectSql.add(bean.toInsertSql());
                    subject.append("'" + bean.getSubjectId() + "',");
                }
                if (subject.toString().endsWith(",")) {//结尾处理
                    int last = subject.length();
                    subject.replace(last - 1, last, "");
                }
                // A database write failure is printed and swallowed, so the network callback still
                // completes.
                try {
                    DataBaseService.getInstance().inOrUpSubjectInfo(subjectSql);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailed(Object data) {
                view.Toast("加载失败");
            }
        });
    }

    @Override
    public void collAction() {
        collQuestion();
    }

    @Override
    public void reciteAction() {
        if (showFragmentList != null) {
            showFragmentList.size();
        }
    }

    @Override
    public void moreAction() {
    }

    @Override
    public boolean backAction() {
        // In analysis mode, back first jumps to the last page and returns false to keep the screen
        // open. It returns true only from that page or outside analysis mode.
        if (analysisMode) {
            if (showPositon != showFragmentList.size() - 1) {
                view.scrolltoPositon(showFragmentList.size() - 1, false);
                return false;
            }
        }
        return true;
    }

    @Override
    public void enterNoteAction() {

    }

    @Override
    public void uploadAction() {
    }

    @Override
    public void answerTimeAction() {

    }

    @Override
    public void deleteAction() {

    }

    @Override
    public void discussAction(String question) {

    }


    private int showPositon = 0;
    /**
     * A single shared listener forwards fragment events to the view. limitExamMode returns true
     * for every fragment.
     */
    private QuestionDetailTabFragment.iStateListener listener = new QuestionDetailTabFragment.iStateListener() {
        @Override
        public void scrollToNext() {
            view.scrollToNext();
        }

        @Override
        public void showColl(boolean isColl) {
            view.showColl(isColl);
        }

        @Override
        public boolean limitExamMode() {
            return true;
        }
    };

    private void collQuestion() {
        SubjectInfoBean subjectInfo = examPaperList.get(showPositon);
        // A non-empty collId means the subject is already collected, so the action switches to
        // removing it.
        if (subjectInfo.getCollId() != null && subjectInfo.getCollId().length() > 0) {
            deleteColl();
            return;
        }
        //添加收藏接口
        final Map<String, Object> map1 = new HashMap<>();
        map1.put("subjectId", subjectInfo.getSubjectId());
        map1.put("memberAnswer", "");
        // The payload is a one-element JSON array, with subjectId and an empty memberAnswer, sent
        // under the member id.
        String data = JSON.toJSONString(map1);

        Map<String, Object> map = new HashMap<>();
        map.put("memberid", ACacheDataUtil.getInstance().getMemberId());
        map.put("data", "[" + data + "]");

        // The callbacks update the bean captured at request time, even if the page changes before
        // the reply. view.showColl, however, acts on whichever page is showing then.
        NetRequestHelper.questionPost(map, NetFunctionIdUtil.QUESTION_COLL + "/" + ACacheDataUtil.getInstance().getMemberId(), new IRequestListener() {
            @Override
            public void onSuccess(Object data) {
                view.Toast("收藏成功");
                subjectInfo.setIsColl(1);
                view.showColl(true);
                Gson gson = new Gson();
                JsonObject jsonObject = gson.fromJson(data.toString(), JsonObject.class);
                JsonElement jsonArray = jsonObject.get("collectionSubjectList");

                List<CollResponseBean> respnselist = gson.fromJson(jsonArray, new TypeToken<List<CollResponseBean>>() {
                }.getType());
                // The first returned collection id is stored so that the next tap on the same
                // subject sends a delete.
                if (respnselist != null && respnselist.size() > 0) {
                    subjectInfo.setCollId(respnselist.get(0).getCollectionId());
                }

            }

            @Override
            public void onFailed(Object data) {
                view.Toast("收藏失败");
                subjectInfo.setIsColl(0);
            }
        });
    }

    private void deleteColl() {
        // Returns early on an empty list. The collId used here comes from an earlier successful
        // add or from the bean's own data.
        if(examPaperList==null ||examPaperList.size()==0)return;
        SubjectInfoBean subjectInfoBean= examPaperList.get(showPositon);
        String collId = subjectInfoBean.getCollId();
        Map<String, Object> map = new HashMap<>();
        map.put("memberid", ACacheDataUtil.getInstance().getMemberId());
        map.put("collectionid", collId);
        // The member id and the collection id go both into the path and into the parameter map.
        NetRequestHelper.questionDelete(map, NetFunctionIdUtil.QUESTION_COLL + "/" + ACacheDataUtil.getInstance().getMemberId() + "/" + collId, new IRequestListener() {
            @Override
            public void onSuccess(Object data) {
                view.Toast("取消收藏成功");
                view.showColl(false);
                subjectInfoBean.setIsColl(0);
                subjectInfoBean.setCollId("");
            }

            @Override
            public void onFailed(Object data) {
                view.Toast("取消收藏失败");
            }
        });
    }

    @Override
    public void onResumeAction() {

    }

    @Override
    public String getExamPaperId() {
        return null;
    }


    @Override
    public boolean needCache() {
        return true;
    }

    @Override
    public void saveData() {
    }

    @Override
    public void setWrongData(ExamAnswerResultBean resultBean) {
        // Rebuilds the visible pages from the subjects whose isRight is "0", in result order. A
        // subject id with no registered fragment adds a null entry. requestData registers only
        // subject ids under showFragBus keys.
        showFragmentList.clear();
        for (ExamAnswerResultBean.AnswerInfoListBean bean : resultBean.getAnswerInfoList()) {
            if("0".equals(bean.getIsRight())){
                showFragmentList.add(showFragBus.get(bean.getSubjectId()));
            }
        }
        if (showFragBus.get("answercard") != null) {
            showFragmentList.add(showFragBus.get("answercard"));
        }
        view.setFragments(showFragmentList);
    }

    @Override
    public void cleanData() {
        // Stored answers for paperId are deleted only in analysis mode; any exception is printed
        // and ignored.
        if (analysisMode) {
            try {
                DataBaseService.getInstance().deleteMyAnswerByPaperId(paperId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onConfigurationChanged(boolean isLand) {
        // Only QuestionDetailNewTabFragment pages get the orientation change, so the
        // QuestionDetailTabFragment pages built in requestData are passed over.
        for (Fragment fragment : showFragmentList) {
            if (fragment instanceof QuestionDetailNewTabFragment) {
                ((QuestionDetailNewTabFragment) fragment).changeland(isLand);
            }
        }
    }


    // 秒数转为"时:分:秒"，为0的部分省略
    public static String secToTime(int time) {
        // For 3725 this gives hour 1, rest 125, minute 2 and second 5, so "1:2:5". Parts are not
        // zero-padded, so 3605 gives "1:5". An input of 0, or any negative input, gives an empty
        // string, because no part is above zero.
        int hour = time / 3600;
        int rest = time - hour * 3600;
        int minute = rest / 60;
        int second = rest - minute * 60;
        StringBuffer timeStr = new StringBuffer();
        if (hour > 0) {
            timeStr.append(hour + ":");
        }
        if (minute > 0) {
            timeStr.append(minute + ":");
        }
        if (second > 0) {
            timeStr.append(second);
        }
        return timeStr.toString();
    }

}
