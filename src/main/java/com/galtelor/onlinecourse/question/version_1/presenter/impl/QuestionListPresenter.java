/*
 * Loads the exam papers for one category and exam type and opens a chosen paper. setData must run
 * before onStart, because the list request uses the stored category id and exam type. The list
 * reply is parsed into a banner and a paper list for the view; a failure passes null to the view.
 * Clicking a paper fetches its details, gathers the subjects from every point, stores one answer
 * row per subject, and passes the joined subject ids and the shelter links to the view.
 * requestData fetches subject details by id and upserts them into the database.
 */
package com.galtelor.onlinecourse.question.version_1.presenter.impl;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.onlinecourse.db.DataBaseService;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.question.model.bean.ExamBannerBean;
import com.galtelor.onlinecourse.question.model.bean.ExamListBeanV2;
import com.galtelor.onlinecourse.question.model.bean.ExamPaperBean;
import com.galtelor.onlinecourse.question.model.bean.SubjectInfoBean;
import com.galtelor.onlinecourse.question.presenter.IQuestionListPresenter;
import com.galtelor.onlinecourse.question.version_1.activity.IQuestionListView;
import com.galtelor.onlinecourse.result.ExamNewBean;
import com.galtelor.onlinecourse.util.ConstantUtil;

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

public class QuestionListPresenter implements IQuestionListPresenter {

    private WeakReference<Context> mContext;
    private IQuestionListView view;
    private String catelogId, examtype;

    public QuestionListPresenter(Context context, IQuestionListView view) {
        this.mContext = new WeakReference<>(context);
        this.view = view;
    }

    @Override
    public void setData(String catelog_id, String examType) {
        catelogId = catelog_id;
        examtype = examType;
    }

    @Override
    public void onStart() {
        // Uses the category id and exam type stored by setData. Both are null if setData was not
        // called first.
        getExamListByType(catelogId, examtype);
    }

    // ========================

    @Override
    public void onExamBuyAction(ExamPaperBean exambean) {

    }

    @Override
    public void onExamClickAction(ExamPaperBean bean) {
        // Only a displayType of exactly "2" sets needDisplay. Any other value, including null,
        // leaves it false.
        boolean needDisplay = "2".equals(bean.getDisplayType());
        // 进入考试
        getExamDetailByIdNew(bean.getExamPaperId(), bean.getExamPaperName(), needDisplay, bean.getVipId());
    }

    // ===========================自定义方法==========================================


    private void getExamListByType(String catelog, String examType) {
        // 进入考试列表
        LinkedHashMap<String, Object> stringObjectLinkedHashMap = new LinkedHashMap<>();
        // 题库id
        stringObjectLinkedHashMap.put("catelog", catelog);
        stringObjectLinkedHashMap.put("examtype", examType);
        Map map = new HashMap<>();
        // Only the first page is requested, with MAX_PAGE_SIZE as the page size, so a single
        // request is meant to return the whole list.
        map.put("page", 1);
        map.put("pageSize", ConstantUtil.MAX_PAGE_SIZE + "");
        NetRequestHelper.questionGet(stringObjectLinkedHashMap, map, NetFunctionIdUtil.QUESTION_GET_EXAMLIST, new IRequestListener() {
            @Override
            public void onSuccess(Object tag) {
                Gson gson = new Gson();
                // The success tag's text is parsed as a JSON object. Its "bannerInfo" and
                // "examPaperList" members are read separately into typed beans.
                JsonObject dataJson = gson.fromJson(tag.toString(), JsonObject.class);
                ExamBannerBean bannerBean = gson.fromJson(dataJson.get("bannerInfo"), ExamBannerBean.class);
                view.setTopBanner(bannerBean);
                List<ExamPaperBean> examPaperBeanList = gson.fromJson(dataJson.get("examPaperList"), new TypeToken<List<ExamPaperBean>>() {
                }.getType());

                view.setExamListData(examPaperBeanList);
            }

            @Override
            public void onFailed(Object tag) {
                // On failure the view receives null instead of a list, so setExamListData must
                // handle null.
                view.setExamListData(null);
            }
        });
    }


    /**
     * 获取题目列表
     *
     * @param exampaperId 试卷id
     */
    private void getExamDetailByIdNew(final String exampaperId, final String exampaperName, final boolean needShow, final String payId) {
        // The dialog is not cancelable and is dismissed when a reply or an error arrives.
        DialogMaker.showProgressDialog(mContext.get(), "正在加载试卷...", false);
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP).getExamNew_1(exampaperId)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<ExamNewBean>>() {
                               @Override
                               public void onSubscribe(Subscription s) {
                                   s.request(1);
                               }

                               @Override
                               public void onNext(BaseHttpResult<ExamNewBean> result) {
                                   // The dialog is closed on every reply. An unsuccessful result
                                   // does nothing further and shows no message.
                                   DialogMaker.dismissProgressDialog();
                                   if (result.isSuccess()) {
                                       ExamNewBean examBean = result.getData();
                                       List<ExamListBeanV2> pointBeanList = examBean.getPointList();
                                       System.out.println(123123123);
                                       // 判断是否有题
                                       List<ExamListBeanV2.SubjectListBean> tempList = new ArrayList<>();
                                       tempList.clear();
                                       for (ExamListBeanV2 pointBean :
                                               pointBeanList) {
                                           // Points whose subject list is null or empty add
                                           // nothing, so tempList holds the subjects of every
                                           // point in order.
                                           if (pointBean.getSubjectList() != null && pointBean.getSubjectList().size() > 0) {
                                               tempList.addAll(pointBean.getSubjectList());
                                           }
                                       }
                                       List<String> sqlList = new ArrayList<>();
                                       StringBuilder subjectIdSb = new StringBuilder();
                                       for (ExamListBeanV2.SubjectListBean subBean :
                                               tempList) {

                                           // Subject ids are joined with a trailing comma. For
                                           // example, subjects 11 and 12 give "11,12,".
                                           subjectIdSb.append(subBean.getSubjectId() + ",");
                                           StringBuilder sb = new StringBuilder();
                                           // Each row is three quoted values separated by commas.
                                           // For example, paper p1, subject s'2 and sort 3 give
                                           // 'p1','s''2','3'.
                                           sb.append(quoteSqlLiteral(exampaperId));
                                           sb.append(",");
                                           sb.append(quoteSqlLiteral(subBean.getSubjectId()));
                                           sb.append(",");
                                           sb.append(quoteSqlLiteral(subBean.getSortId()));
                                           sqlList.add(sb.toString());
                                       }
                                       // 题目初始化
                                       try {
                                           // Database exceptions are caught and printed, so the
                                           // view still moves to the paper screen even if the rows
                                           // were not stored.
                                           DataBaseService.getInstance().insertMyAnswerInfos(sqlList);
                                       } catch (Exception e) {
                                           e.printStackTrace();
                                       }

                                       examBean.getIsVip();
                                       // The video and text links from the reply are passed to the
                                       // view together with the display flag and the payment id
                                       // taken from the clicked paper.
                                       String vedioLink = examBean.getShelterVideo();
                                       String showLink = examBean.getShelterText();

                                       // 跳转到中间页
                                       view.enterPaperDetail(exampaperId, exampaperName, subjectIdSb.toString(), vedioLink, showLink, needShow, payId);

                                   }
                               }

                               @Override
                               public void onError(Throwable t) {
                                   DialogMaker.dismissProgressDialog();
                                   // A network error closes the dialog and shows a toast. A reply
                                   // marked as failed does neither of these beyond closing the
                                   // dialog.
                                   view.showToast("试卷加载失败");
                               }

                               @Override
                               public void onComplete() {

                               }
                           }
                );
    }

    /**
     * Wraps a value in single quotes and doubles any quote inside it, so the value stays one SQL
     * literal. For example, O'Neil gives 'O''Neil'. A null value becomes 'null' through
     * String.valueOf.
     */
    private static String quoteSqlLiteral(Object value) {
        return "'" + String.valueOf(value).replace("'", "''") + "'";
    }

    /**
     * 获取试题接口
     *
     * @param ids 试题ID
     */
    private void requestData(String ids) {
        LinkedHashMap<String, Object> stringObjectLinkedHashMap = new LinkedHashMap<>();
        // 题目id
        stringObjectLinkedHashMap.put("subjectid", ids);
        // Requests the subjects for the given ids. Each entry in "subjectInfoList" becomes an
        // insert statement through toInsertSql, and the batch is written with inOrUpSubjectInfo,
        // with exceptions caught and printed.
        NetRequestHelper.questionGet(stringObjectLinkedHashMap, NetFunctionIdUtil.QUESTION_GET_SUBJECT, new IRequestListener() {
            @Override
            public void onSuccess(Object tag) {
                Gson gson = new Gson();
                JsonObject json = gson.fromJson(tag.toString(), JsonObject.class);
                JsonElement element = json.get("subjectInfoList");
                List<SubjectInfoBean> list = gson.fromJson(element, new TypeToken<List<SubjectInfoBean>>() {
                }.getType());
                List<String> sqlList = new ArrayList<>();
                for (int i = 0, size = list.size(); i < size; i++) {
                    SubjectInfoBean bean = list.get(i);
                    sqlList.add(bean.toInsertSql());
                }
                try {
                    DataBaseService.getInstance().inOrUpSubjectInfo(sqlList);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(Object tag) {
                // The failure tag's text is shown to the user as the toast message.
                view.showToast(tag.toString());
            }
        });
    }
}
