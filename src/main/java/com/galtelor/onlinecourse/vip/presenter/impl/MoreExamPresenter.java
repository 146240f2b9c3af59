/*
 * Pages a VIP member's exam papers into a VipExamAdapter and opens a paper when it is tapped.
 * setVipId builds the adapter once, gives it to the view and fetches a page; loadMore fetches the
 * next one. Each page request asks for 10 papers at pageIndex. A successful reply records allPage,
 * appends the rows and advances pageIndex. Tapping a paper fetches its subject list, stores one
 * quoted value row per subject through DataBaseService, and then starts QuestionDetailActivity
 * with the comma-joined subject ids.
 */
package com.galtelor.onlinecourse.vip.presenter.impl;

import android.app.Activity;
import android.content.Context;
import android.database.DatabaseUtils;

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
import com.galtelor.onlinecourse.question.model.bean.ExamListBean;
import com.galtelor.onlinecourse.question.model.bean.ExamPaperBean;
import com.galtelor.onlinecourse.question.version_1.activity.impl.QuestionDetailActivity;
import com.galtelor.onlinecourse.result.GetExamByVipIdBean;
import com.galtelor.onlinecourse.util.ToastHelper;
import com.galtelor.onlinecourse.vip.adapter.VipExamAdapter;
import com.galtelor.onlinecourse.vip.view.ICenterMoreView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class MoreExamPresenter extends BaseMorePresenter {
    private VipExamAdapter mAdapter;
    public MoreExamPresenter(Context context, ICenterMoreView iCenterMoreView) {
        super(context, iCenterMoreView);
    }
    /**
     * -1 means the total page count is not known yet, so the guard in getMoreColumns lets requests
     * through until the first successful reply sets it.
     */
    private int allPage = -1;
    @Override
    public void setVipId(String vipId) {
        super.setVipId(vipId);
        // The adapter is built only on the first call. Later calls reuse it and its click
        // listener, and new pages are appended to the existing rows.
        if (mAdapter == null) {
            mAdapter = new VipExamAdapter(reference.get());
            mAdapter.setClickListener(new VipExamAdapter.IExamClickListener() {
                @Override
                public void onClick(ExamPaperBean bean) {
                    getExamDetailById(bean.getExamPaperId(),bean.getExamPaperName());
                }
            });
            view.setAdapter(mAdapter);
        }
        getMoreColumns();
    }
    @Override
    public void loadMore(){
        super.loadMore();
        getMoreColumns();
    }
    private void getMoreColumns(){
        // Example: with allPage 3 and pageIndex 4 after three successful pages, this returns
        // without a request. While allPage is -1 or 0, requests are never stopped here.
        if(allPage > 0 && pageIndex > allPage){
            return;
        }
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onGetExamByVipId(vipId, 10, pageIndex)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<GetExamByVipIdBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Demand of one is enough for the single page reply. Without it the
                        // publisher would deliver nothing, and onNext would never run.
                        s.request(1);
                    }
                    @Override
                    public void onNext(BaseHttpResult<GetExamByVipIdBean> result) {
                        // A failed result, and onError, leave pageIndex unchanged, so the next
                        // loadMore asks for the same page again.
                        if (result.isSuccess()) {
                            List<ExamPaperBean> list = result.getData().getExamList();
                            allPage = result.getData().getAllPage();
                            setData(list);
                            // pageIndex advances even when the page was empty, after the rows have
                            // been handed to setData.
                            pageIndex++;
                        }
                    }
                    @Override
                    public void onError(Throwable t) {}
                    @Override
                    public void onComplete() {}
                });
    }
    private void setData(List<ExamPaperBean> list) {
        // runOnUiThread runs the append at once when it is already on the UI thread, as with
        // observeOn(mainThread) above. The cast requires the referenced context to be an Activity.
        if (list != null && list.size() > 0) {
            ((Activity) reference.get()).runOnUiThread(() -> mAdapter.addData(list));
        }
    }

    private void getExamDetailById(String exampaperid,String exampaperName){
        // The map holds the paper id as the only request parameter.
        LinkedHashMap hashMap = new LinkedHashMap();
        hashMap.put("exampaperid", exampaperid);
        String functionId = NetFunctionIdUtil.QUESTION_GET_EXAMLIST;
        // Every return path of the two callbacks below dismisses this dialog.
        DialogMaker.showProgressDialog(reference.get(),"正在加载试卷...",false);
        NetRequestHelper.questionGet(hashMap, functionId, new IRequestListener() {

            @Override
            public void onSuccess(Object o) {
                Gson gson = new Gson();
                // A reply without examPaperDetailList yields a null list, which is handled as a
                // load failure just below.
                JsonObject jo = gson.fromJson(o.toString(), JsonObject.class);
                JsonElement datas = jo.get("examPaperDetailList");
                List<ExamListBean> list = gson.fromJson(datas, new TypeToken<List<ExamListBean>>(){
                }.getType());
                if (list == null) {
                    ToastHelper.showToast(reference.get(),"题目加载失败");
                    DialogMaker.dismissProgressDialog();
                    return;
                }
                List<String> params = new ArrayList<>();
                // The ids are built with a trailing comma, so subjects 5 and 9 give "5,9,".
                String subids = "";
                for(ExamListBean bean:list){
                    subids += bean.getSubjectId() + ",";
                    // one quoted value row per subject: 'paperId','subjectId','sortId'
                    String param1 = DatabaseUtils.sqlEscapeString(String.valueOf(exampaperid));
                    // sqlEscapeString wraps each value in single quotes and doubles any inner
                    // quote. Paper P1, subject 5 and sort 2 therefore give the row 'P1','5','2'.
                    String param2 = "," + DatabaseUtils.sqlEscapeString(String.valueOf(bean.getSubjectId()));
                    String param3 = "," + DatabaseUtils.sqlEscapeString(String.valueOf(bean.getSortId()));
                    String result = param1 + param2 + param3;
                    params.add(result);
                }
                try {
                    // A database failure is only printed, and the paper is opened anyway.
                    DataBaseService.getInstance().insertMyAnswerInfos(params);
                }catch (Exception e){
                    e.printStackTrace();
                }
                // The detail screen is started before the dialog is dismissed.
                enterPaperDetail(exampaperid,exampaperName,subids);
                DialogMaker.dismissProgressDialog();
            }

            @Override
            public void onFailed(Object o) {
                ToastHelper.showToast(reference.get(),"题目加载失败");
                DialogMaker.dismissProgressDialog();
            }
        });
    }

    /**
     * The start is posted through runOnUiThread because it is reached from the request callback.
     * The referenced context must be an Activity for the cast to succeed.
     */
    private void enterPaperDetail(String paperId,String paperName,String subjectIds){
        ((Activity) reference.get()).runOnUiThread(() ->
                QuestionDetailActivity.startFromHome(reference.get(),paperName,paperId,subjectIds));
    }

}
