/*
 * Runs the question-detail screen for the member's collected questions. onStart sends the point
 * ids stored by setPaperIds to fetch the collection list. From it the code builds a comma-joined
 * subject id string and a map from subject to collection id, then requests the subject details.
 * One fragment is built per supported subject type and handed to the view. Page changes update the
 * counter and the collect state. collAction and deleteAction delete the current subject's
 * collection entry and remove its page. setPaperIds must be called before onStart. The actions
 * need examPaperList, which is filled only after both requests succeed.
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
import com.galtelor.onlinecourse.question.model.bean.CollListBean;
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

public class CollPaperDetailPresenter implements IQuestionDetailPresenter {

    /**
     * The context is held weakly so the presenter does not keep it alive. reference.get() can
     * return null once the context is gone, and that value is passed to the fragments as it is.
     */
    private WeakReference<Context> reference;
    private IQuestionDetailView view;
    /**
     * Comma-joined subject ids that end with a comma, for example "7,9,".
     */
    private String paperIds = "";
    private String points = "";
    /**
     * Stays null until requestData succeeds. showPositon indexes into this list.
     */
    private List<SubjectInfoBean> examPaperList;
    private ArrayList<BaseQuestionFragment> showFragmentList;
    private int showPostion = 0;
    /**
     * Maps each subjectId to its collectionId. deleteColl needs the collectionId to build its
     * request.
     */
    private HashMap<String, String> collKeyMap = new HashMap<>();
    /**
     * The zero-based current page that onPageSelected stores. collAction, deleteColl and
     * getShowSubject read it.
     */
    private int showPositon = 0;

    public CollPaperDetailPresenter(Context context, IQuestionDetailView view) {
        this.reference = new WeakReference<>(context);
        this.view = view;
    }

    @Override
    public void onStart() {
        // The icons are set right away and do not wait for the network reply.
        getCollDetail(points);
        showIcon();
    }

    private void getCollDetail(String pointIds) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("memberid", ACacheDataUtil.getInstance().getMemberId());
        params.put("pointid", pointIds);
        // The map is cleared before the request so ids from an earlier load are not reused. If two
        // entries share a subjectId, the later collectionId replaces the earlier one.
        collKeyMap.clear();
        NetRequestHelper.questionGet(params, NetFunctionIdUtil.QUESTION_COLL, new IRequestListener() {
            @Override
            public void onSuccess(Object object) {
                Gson gson = new Gson();
                JsonObject jsonObject = gson.fromJson(object.toString(), JsonObject.class);
                List<CollListBean> pointList = gson.fromJson(jsonObject.get("collectionSubjectList"), new TypeToken<List<CollListBean>>() {
                }.getType());
                StringBuilder ids = new StringBuilder();
                for (CollListBean bean : pointList) {
                    ids.append(bean.getSubjectId());
                    ids.append(",");
                    collKeyMap.put(bean.getSubjectId(),bean.getCollectionId()); //设置id key，集合接口删除需要
                }
                // Subjects "7" and "9" give "7,9,", trailing comma included. The second request
                // starts only after this first one succeeds.
                paperIds = String.valueOf(ids); //设置集合id
                requestData(paperIds);
            }

            @Override
            public void onFailed(Object object) {
                System.out.println(123123);
            }
        });
    }

    private void requestData(String paperIds) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("subjectid", paperIds);
        NetRequestHelper.questionGet(params, NetFunctionIdUtil.QUESTION_GET_SUBJECT, new IRequestListener() {
            @Override
            public void onSuccess(Object object) {
                Gson gson = new Gson();
                JsonObject jsonObject = gson.fromJson(object.toString(), JsonObject.class);
                examPaperList = gson.fromJson(jsonObject.get("subjectInfoList"), new TypeToken<List<SubjectInfoBean>>() {
                }.getType());
                showFragmentList = initFragments(examPaperList);
                // If no fragment was built, the view is left as it was.
                if (showFragmentList != null && showFragmentList.size() > 0) {
                    view.setFragments(showFragmentList);
                    // The counter shown to the user starts at "1", while showPositon counts from
                    // 0.
                    view.setShowSize("1", true);
                    // An isColl value of 1 means the subject is collected.
                    view.showColl(examPaperList.get(0).getIsColl() == 1);
                    view.setPaperSize(String.valueOf(showFragmentList.size()), true);
                }
            }

            @Override
            public void onFailed(Object object) {
                view.Toast("加载失败");
            }
        });
    }

    private ArrayList<BaseQuestionFragment> initFragments(List<SubjectInfoBean> subjectInfoBeans) {
        ArrayList<BaseQuestionFragment> fragments = new ArrayList<>();
        for (SubjectInfoBean infoBean : subjectInfoBeans) {
            BaseQuestionFragment questionFragment = null;
            // Types "1" to "3" use QuestionDetailFragment with that number, and "4" uses
            // SubjectiveTypeFragment. Any other type builds no fragment and is skipped.
            switch (infoBean.getSubjectType()) {
                case "1":
                    questionFragment = new QuestionDetailFragment(reference.get(), 1, infoBean, false, view);
                    break;
                case "2":
                    questionFragment = new QuestionDetailFragment(reference.get(), 2, infoBean, false, view);
                    break;
                case "3":
                    questionFragment = new QuestionDetailFragment(reference.get(), 3, infoBean, false, view);
                    break;
                case "4":
                    questionFragment = new SubjectiveTypeFragment(reference.get(), infoBean, false,view);
                    break;
            }
            if (questionFragment != null) {
                fragments.add(questionFragment);
            }
        }
        return fragments;
    }

    @Override
    public void onPageSelected(int position) {
        // The index is stored so that later collect, delete and getShowSubject calls act on this
        // page.
        this.showPositon = position;
        view.setShowSize(String.valueOf(position + 1), true);
        // The total here comes from examPaperList, whereas requestData used the fragment count.
        view.setPaperSize(String.valueOf(examPaperList.size()), true);
        //设置不同的收藏状态
        view.showColl(examPaperList.get(this.showPositon).getIsColl() == 1);
        showIcon();
    }

    /**
     * The bottom bar shows only the collect and delete controls.
     */
    private void showIcon() {
        //底部只显示收藏和删除
        view.showCollectLl(true);
        view.showAnswercardLl(false);
        view.showAnswertimeLl(false);
        view.showDeletetLl(true);
        view.showMoreLl(false);
        view.showShareLl(false);
    }


    @Override
    public boolean needCache() {
        return false;
    }

    @Override
    public void setPaperIds(String extraStr) {
        // Despite the method name, the value is stored as the point ids that onStart sends.
        this.points = extraStr;
    }

    /**
     * This presenter leaves the hooks below empty because they have no role on this screen.
     */
    @Override
    public void setWrongData(ExamAnswerResultBean wrongData) {

    }

    @Override
    public void shareAction() {

    }

    @Override
    public void collAction() {
        // Acts only on a subject whose isColl is 1. For any other subject the call does nothing.
        if(examPaperList.get(showPositon).getIsColl()==1)
            deleteColl();
    }

    private void deleteColl() {
        // Returns without a request when there is no subject to delete.
        if(examPaperList==null||examPaperList.size()==0) return;
        // If the subject is not in collKeyMap, collectionId is null.
        String collectionId = collKeyMap.get(examPaperList.get(showPositon).getSubjectId());
        Map<String, Object> params = new HashMap<>();
        params.put("memberid", ACacheDataUtil.getInstance().getMemberId());
        params.put("collectionid", collectionId);
        // The path appends member and collection ids. For example, member "m1" and collection "c5"
        // give QUESTION_COLL + "/m1/c5".
        NetRequestHelper.questionDelete(params, NetFunctionIdUtil.QUESTION_COLL+"/"+ACacheDataUtil.getInstance().getMemberId()+"/"+collectionId, new IRequestListener() {
            @Override
            public void onSuccess(Object object) {
                // hasNext is worked out before the removal. With 3 subjects, position 2 gives
                // false and position 1 gives true. After the removal, the next subject slides into
                // showPositon.
                view.Toast("删除成功");
                //如果不存在下一页，则不重新刷新 位置标记
                boolean hasNext = showPositon<examPaperList.size()-1;
                //删除页面
                examPaperList.remove(showPositon);
                //刷新数据
                view.removePosition(showPositon);
                //下一个页面存在，则重新刷新底部
                if(hasNext){
                    //重新获取后刷新显示界面
                    view.setShowSize(String.valueOf(showPositon+1), true);
                    // Example: deleting index 1 of 3 moves the old index 2 to index 1, so the
                    // counter stays "2" and the total becomes "2".
                    view.setPaperSize(String.valueOf(examPaperList.size()), true);
                    //设置不同的收藏状态
                    view.showColl(examPaperList.get(showPositon).getIsColl() == 1);
                }
            }

            @Override
            public void onFailed(Object object) {
                view.Toast("删除失败");
            }
        });
    }

    @Override
    public void deleteAction() {
        // Uses the same delete path as collAction, but without the isColl check.
        deleteColl();
    }

    @Override
    public void showAnalysis() {

    }

    @Override
    public void showAll() {

    }

    @Override
    public void answerTimeAction() {

    }


    @Override
    public SubjectInfoBean getShowSubject() {
        // examPaperList must already be loaded and hold at least showPositon + 1 items.
        return examPaperList.get(showPositon);
    }

    @Override
    public void moreAction() {

    }

    @Override
    public List<AnswerBean> getAnswer() {
        // This screen does not collect answers, so callers get null.
        return null;
    }
}
