/*
 * Loads the exam papers for a category and exam type, and opens the one the user chooses. onStart,
 * which uses the values from setData, asks for page 1 with MAX_PAGE_SIZE items and passes the
 * banner and the paper list to the view. Clicking a paper requests its detail list, joins the
 * subject ids, and gives the paper id, name and ids to the view. Both requests use the
 * QUESTION_GET_EXAMLIST function id with different parameters.
 */
package com.galtelor.onlinecourse.question.presenter.impl;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.question.activity.IQuestionListView;
import com.galtelor.onlinecourse.question.model.bean.ExamBannerBean;
import com.galtelor.onlinecourse.question.model.bean.ExamListBean;
import com.galtelor.onlinecourse.question.model.bean.ExamPaperBean;
import com.galtelor.onlinecourse.question.presenter.IQuestionListPresenter;
import com.galtelor.onlinecourse.util.ConstantUtil;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class QuestionListPresenter implements IQuestionListPresenter {
    private IQuestionListView view;

    private WeakReference<Context> reference;
    private String catelogId;
    private String examtype;

    public QuestionListPresenter(Context context, IQuestionListView view) {
        this.reference = new WeakReference<>(context);
        this.view = view;
    }

    @Override
    public void setData(String catelogId, String examtype) {
        this.catelogId = catelogId;
        this.examtype = examtype;
    }

    @Override
    public void onStart() {
        // Uses the category and exam type stored by setData, which must be called first.
        getExamListByType(catelogId, examtype);
    }

    @Override
    public void onExamBuyAction(ExamPaperBean bean) {

    }

    @Override
    public void onExamClickAction(ExamPaperBean bean) {
        // Only the id and name are taken from the clicked bean.
        getExamDetailById(bean.getExamPaperId(), bean.getExamPaperName());
    }

    private void getExamDetailById(String examPaperId, String examPaperName) {
        final LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("exampaperid", examPaperId);
        NetRequestHelper.questionGet(map, NetFunctionIdUtil.QUESTION_GET_EXAMLIST, new IRequestListener() {
            @Override
            public void onSuccess(Object object) {
                Gson gson = new Gson();
                JsonObject jsonObject = gson.fromJson(object.toString(), JsonObject.class);
                List<ExamListBean> list = gson.fromJson(jsonObject.get("examPaperDetailList"), new TypeToken<List<ExamListBean>>() {
                }.getType());;
                // Subject ids are joined with a trailing comma. Ids "11" and "12" give "11,12,",
                // and an empty list gives "".
                String subjectIds = "";
                for (ExamListBean examListBean : list) {
                    subjectIds+=examListBean.getSubjectId()+",";
                }

                // The view is only told to open the paper when the request succeeds. On failure
                // nothing reaches the view.
                view.enterPaperDeatil(examPaperId, examPaperName, subjectIds);
            }

            @Override
            public void onFailed(Object object) {
                System.out.println(123123);
            }
        });
    }

    // 考试根据类型获取试卷列表
    private void getExamListByType(String catelogId, String examType) {
        // 分页第几页，分页的大小
        final LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("catelog", catelogId);
        map.put("examtype", examType);
        // Paging values go in their own map, apart from the query parameters. Only page 1 is
        // requested, and the page size is sent as a string.
        final Map<String,Object> pageNatiMap = new HashMap<>();
        pageNatiMap.put("page",1);
        pageNatiMap.put("pageSize",ConstantUtil.MAX_PAGE_SIZE+"");
        NetRequestHelper.questionGet(map, pageNatiMap,NetFunctionIdUtil.QUESTION_GET_EXAMLIST, new IRequestListener() {
            @Override
            public void onSuccess(Object object) {
                Gson gson = new Gson();
                JsonObject jsonObject = gson.fromJson(object.toString(), JsonObject.class);
                // If "bannerInfo" is absent, Gson returns null and the view receives null.
                ExamBannerBean bannerBean = gson.fromJson(jsonObject.get("bannerInfo"), ExamBannerBean.class);
                view.setTopBanner(bannerBean);
                List<ExamPaperBean> examPaperBeans = gson.fromJson(jsonObject.get("examPaperList"), new TypeToken<List<ExamPaperBean>>() {
                }.getType());
                view.setExamListData(examPaperBeans);
            }

            @Override
            public void onFailed(Object object) {
                System.out.println(123123);
            }
        });
    }

}
