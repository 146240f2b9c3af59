/*
 * Manages the user's chosen question-bank categories, which live in an application-wide list
 * shared with the next-level screen. The constructor fills that list from the collected categories
 * stored in the database. onStart shows the list beside the top-level categories. Add and delete
 * edit the shared list in place and redisplay it. Saving runs as a chain: deleteAct clears the
 * server-side collection, saveAct posts the whole selection, and reFreshHome reloads category data
 * from the server into the local database. Each step starts only after the previous reply reports
 * success, or right away when there is nothing to delete or post.
 */
package com.galtelor.onlinecourse.question.version_1.presenter.impl;

import android.content.Context;

import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.onlinecourse.OnlineCourseApplication;
import com.galtelor.onlinecourse.db.DataBaseService;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.question.model.bean.CategoryBean;
import com.galtelor.onlinecourse.question.presenter.IQuestionLabAddPresenter;
import com.galtelor.onlinecourse.question.version_1.activity.IQuestionLabAddView;
import com.galtelor.onlinecourse.question.version_1.activity.impl.QuestionLabNextAddActivity;
import com.galtelor.onlinecourse.result.StaticsnewBean;
import com.galtelor.onlinecourse.util.ACacheDataUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class QuestionLabAddPresenter implements IQuestionLabAddPresenter {

    private WeakReference<Context> reference;
    private IQuestionLabAddView view;
    private List<CategoryBean> addBeanList = new ArrayList<>();
    private List<CategoryBean> deleteBeanList = new ArrayList<>();
    private boolean isFirstAdd;// 是否是第一次添加题库
    private LinkedHashMap<String, String> showMap = new LinkedHashMap<>();// 展示模块列表


    public QuestionLabAddPresenter(Context context, IQuestionLabAddView view) {
        this.reference = new WeakReference<>(context);
        this.view = view;
        // Fills the shared selection from the stored collection. Every later add, delete and save
        // in this presenter reads and writes that same list object through the application.
        OnlineCourseApplication.getInstance().setFinalSelectCaList(DataBaseService.getInstance().getAllCollcategoryList());
    }

    @Override
    public void setIsFirst(boolean isFirst) {
        isFirstAdd = isFirst;
    }


    @Override
    public void onStart() {
        initData();
    }

    @Override
    public void allClickAction(CategoryBean bean) {
        // Opens the next-level screen for the tapped category, passing its id and name so that
        // screen can list the category's children.
        QuestionLabNextAddActivity.start(reference.get(), bean.getCatelogId(), bean.getCatelogName());
    }

    @Override
    public void addSelectedBean(CategoryBean bean) {
        // Appends straight to the shared list with no duplicate check, so the view gets back the
        // same list it will later save.
        List<CategoryBean> selectBeanList = OnlineCourseApplication.getInstance().getFinalSelectCaList();
        selectBeanList.add(bean);
        view.setSelectData(selectBeanList);
    }

    // 删除最终结果中选中的ITEM
    @Override
    public void deleteSelectedBean(CategoryBean bean) {
        List<CategoryBean> finalList = OnlineCourseApplication.getInstance().getFinalSelectCaList();
        // A list with exactly one entry is left unchanged and only a toast is shown, so this
        // method cannot empty a one-item selection.
        if (finalList.size() == 1){
            view.showToast("至少保留一个题库");
        }else {
            // The iterator is needed to remove entries during the walk. Every entry with a
            // matching id is removed, not just the first. For example, ids [A, B, A] with A
            // deleted leave [B].
            Iterator<CategoryBean> iterator = finalList.iterator();
            while (iterator.hasNext()){
                CategoryBean temp = iterator.next();
                String catelongId = bean.getCatelogId();
                if (catelongId.equals(temp.getCatelogId())){
                    iterator.remove();
                }
            }

            view.setSelectData(finalList);
        }

    }

    @Override
    public void selectedClickAction(CategoryBean bean) {
    }

    @Override
    public void saveAction() {
        // Saving goes through deleteAct first, so the old collection is cleared on the server
        // before saveAct posts the new one.
        deleteAct();
    }


    private void reFreshHome() {
        // 题库添加数据到数据库
        insertMainData();
    }

    // ==========================自定义方法===============================

    /**
     * 获取所有考试数据
     */
    private void insertMainData() {
        // Fetches category data for the current member. On a successful reply, each category
        // becomes a SQL value string through toSqlString, and the batch is written with
        // inOrUpCatelogInfo. Database exceptions are caught and printed so the callback finishes
        // normally.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP).onStaticsnew(ACacheDataUtil.getInstance().getMemberId())
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseHttpResult<StaticsnewBean>>() {
            @Override
            public void onSubscribe(Subscription s) {
                // A single reply is expected, so only one item is requested from the stream.
                s.request(1);
            }

            @Override
            public void onNext(BaseHttpResult<StaticsnewBean> result) {
                DialogMaker.dismissProgressDialog();
                if (result.isSuccess()){
                    List<CategoryBean> catelogs = result.getData().getCategoryList();
                    List<String> catelogSqlList = new ArrayList<>();

                    for (CategoryBean bean:
                            catelogs) {
                        catelogSqlList.add(bean.toSqlString());
                    }

                    try {
                        DataBaseService.getInstance().inOrUpCatelogInfo(catelogSqlList);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onError(Throwable t) {

            }

            @Override
            public void onComplete() {

            }
        });
    }


    private void initData() {
        List<CategoryBean> selectBeanList = OnlineCourseApplication.getInstance().getFinalSelectCaList();//自己选中的ITEM
        view.setSelectData(selectBeanList);
        // Categories whose parent id is "0" form the first level shown beside the selection.
        List<CategoryBean> allAddList = DataBaseService.getInstance().getChildCatelogInfoById("0");// 所有一级列表
        view.setAllLevelOneData(allAddList);

    }

    // 删除所有收藏
    private void deleteAct() {
        List<CategoryBean> categoryList = DataBaseService.getInstance().getAllCollcategoryList();
        // If nothing is collected in the database, the delete request is skipped and saving starts
        // at once.
        if (categoryList != null && categoryList.size() != 0) {
            // 删除已收藏考试
            StringBuilder catelogIds = new StringBuilder();
            for (CategoryBean bean :
                    categoryList) {
                // Ids are joined with a trailing comma. For example, ids 5 and 9 give "5,9,".
                catelogIds.append(bean.getCatelogId() + ",");
            }
            APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP)
                    .onDeleteCollectionCatelog(ACacheDataUtil.getInstance().getMemberId(), catelogIds.toString())
                    .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<BaseHttpResult>() {
                        @Override
                        public void onSubscribe(Subscription s) {
                            s.request(1);
                        }

                        @Override
                        public void onNext(BaseHttpResult result) {
                            // saveAct runs only when the server confirms the delete. Any other
                            // reply ends the chain here.
                            if (result.isSuccess()) {
                                // 保存收藏考试
                                saveAct();
                            }
                        }

                        @Override
                        public void onError(Throwable t) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            // 保存收藏考试
            saveAct();
        }
    }

    // 保存所有收藏
    private void saveAct() {
        List<CategoryBean> allBeanList = OnlineCourseApplication.getInstance().getFinalSelectCaList();
        // An empty selection posts nothing and goes straight to the home data refresh.
        if (allBeanList != null && allBeanList.size() != 0) {
            // 收藏考试
            StringBuilder catelogIds = new StringBuilder();
            for (CategoryBean bean :
                    allBeanList) {
                // The ids use the same trailing-comma format as the delete request.
                catelogIds.append(bean.getCatelogId() + ",");
            }
            APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP)
                    .onCollectionCatelog(ACacheDataUtil.getInstance().getMemberId(), catelogIds.toString())
                    .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<BaseHttpResult>() {
                        @Override
                        public void onSubscribe(Subscription s) {
                            s.request(1);
                        }

                        @Override
                        public void onNext(BaseHttpResult result) {
                            if (result.isSuccess()) {
                                // The view is told about the success before the category data is
                                // reloaded from the server.
                                view.saveSuccess();
                                reFreshHome();
                            }else {
                                // A failed result and a network error both show the same toast,
                                // and neither triggers the refresh.
                                view.showToast("保存失败");
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            view.showToast("保存失败");
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }else {
            reFreshHome();
        }

    }


}
