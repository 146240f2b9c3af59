/*
 * Edits the user's selected question banks, working directly on the application-wide lists held by
 * OnlineCourseApplication. onStart shows the current selection and the top-level categories, and
 * tapping a category opens the next-level screen. Saving runs two requests in order: first it
 * deletes the originally selected ids on the server, then it posts the final selection. Every
 * outcome ends in reFreshHome, which broadcasts to the home tab and finishes the activity unless
 * this is the first add.
 */
package com.galtelor.onlinecourse.question.presenter.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.galtelor.onlinecourse.OnlineCourseApplication;
import com.galtelor.onlinecourse.activity.HomeTabActivity;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.question.activity.IQuestionLabAddView;
import com.galtelor.onlinecourse.question.activity.impl.QuestionLabNextAddActivity;
import com.galtelor.onlinecourse.question.model.bean.CategoryBean;
import com.galtelor.onlinecourse.question.presenter.IQuestionLabAddPresenter;
import com.galtelor.onlinecourse.util.ACacheDataUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class QuestionLabAddPresenter implements IQuestionLabAddPresenter {
    /**
     * When true, the activity stays open after saving.
     */
    private boolean isFirstAdd;
    private List<CategoryBean> addBeanList = new ArrayList<>();
    private List<CategoryBean> deleteBeanList = new ArrayList<>();
    private LinkedHashMap<String,String> showMap = new LinkedHashMap<>();
    private WeakReference<Context> reference;
    private IQuestionLabAddView view;

    public QuestionLabAddPresenter(Context context, IQuestionLabAddView view) {
        this.reference = new WeakReference<>(context);
        this.view = view;
    }

    @Override
    public void onStart() {
        initData();
    }

    @Override
    public void setIsFirst(boolean value) {
        this.isFirstAdd = value;
    }

    @Override
    public void allClickAction(CategoryBean bean) {
        // Opens the next-level screen for this category id and name.
        QuestionLabNextAddActivity.start(reference.get(),bean.getCatelogId(),bean.getCatelogName());
    }

    @Override
    public void addSelectedBean(CategoryBean bean) {
        // Changes the shared list in place, so other screens reading it see the addition.
        List<CategoryBean> list = OnlineCourseApplication.getInstance().getFinalSelectCaList();
        list.add(bean);
        view.setSelectData(list);
    }

    @Override
    public void deleteSelectedBean(CategoryBean bean) {
        List<CategoryBean> list = OnlineCourseApplication.getInstance().getFinalSelectCaList();
        // The check is on list size alone. While one entry remains, nothing is removed and a toast
        // is shown.
        if (list.size() == 1) {
            view.showToast("至少保留一个题库");
            return;
        }
        // Removing through the iterator avoids ConcurrentModificationException. Every entry with a
        // matching id is removed, duplicates included.
        Iterator<CategoryBean> itr = list.iterator();
        while (itr.hasNext()) {
            CategoryBean selectBean = itr.next();
            if (bean.getCatelogId().equals(selectBean.getCatelogId())) {
                itr.remove();
            }
        }
        view.setSelectData(list);
    }

    @Override
    public void selectedClickAction(CategoryBean bean) {

    }

    @Override
    public void saveAction() {
        // Saving always starts with the delete step, which then leads into saveAct.
        deleteAct();
    }

    private void reFreshHome() {
        // A local broadcast with type 1 on HomeTabActivity's action asks the home screen to
        // refresh.
        Intent intent = new Intent(HomeTabActivity.HOME_BROAD_INTENT);
        intent.putExtra("type", 1);
        LocalBroadcastManager.getInstance(reference.get()).sendBroadcast(intent);
        // The cast requires the stored context to be an Activity that is still reachable.
        if (!isFirstAdd)
            ((Activity)reference.get()).finish();
    }

    private void initData() {
        List<CategoryBean> list =  OnlineCourseApplication.getInstance().getCategoryDataList();

        List<CategoryBean> showList = new ArrayList<>();

        List<CategoryBean> selectList =  OnlineCourseApplication.getInstance().getFinalSelectCaList();

        // 过滤一级分组
        for (CategoryBean categoryBean : list) {
            // Top-level categories have father id "0". Calling equals on the literal also copes
            // with a null father id.
            if ("0".equals(categoryBean.getFatherId())) {
                showList.add(categoryBean);
            }
        }

        view.setSelectData(selectList);
        view.setAllLevelOneData(showList);
    }

    private void deleteAct() {
        // Holds the ids that were selected before editing. If there are none, the delete request
        // is skipped and saving starts at once.
        List<CategoryBean> deleteList = OnlineCourseApplication.getInstance().getOriginSelectCaList();
        if (deleteList == null || deleteList.size() == 0) {
            saveAct();
            return;
        } else {
            String ids = "";
            // Ids are joined with a trailing comma, e.g. "7,9,", and sent both in the map and in
            // the path.
            for (CategoryBean categoryBean : deleteList) {
                ids += categoryBean.getCatelogId() + ",";
            }

            Map<String, Object> map = new HashMap<>();
            map.put("memberid", ACacheDataUtil.getInstance().getMemberId());
            map.put("catelogid", ids);
            NetRequestHelper.questionDelete(map, NetFunctionIdUtil.QUESTION_CHANGE_CATELOG+"/"+ACacheDataUtil.getInstance().getMemberId()+"/"+ids, new IRequestListener() {
                @Override
                public void onSuccess(Object object) {
                    saveAct();
                }

                @Override
                public void onFailed(Object object) {
                    // A failed delete still moves on to saving, so the post is tried whatever the
                    // delete result was.
                    saveAct();
                }
            });
        }
    }

    private void saveAct() {
        // Holds the final selection. If it is empty, only the home refresh happens.
        List<CategoryBean> deleteList = OnlineCourseApplication.getInstance().getFinalSelectCaList();
        if (deleteList == null || deleteList.size() == 0) {
            reFreshHome();
            return;
        } else {
            String ids = "";
            for (CategoryBean categoryBean : deleteList) {
                ids += categoryBean.getCatelogId() + ",";
            }

            Map<String, Object> map = new HashMap<>();
            map.put("memberid", ACacheDataUtil.getInstance().getMemberId());
            map.put("catelogid", ids);
            NetRequestHelper.questionPost(map, NetFunctionIdUtil.QUESTION_CHANGE_CATELOG+"/"+ACacheDataUtil.getInstance().getMemberId()+"/"+ids, new IRequestListener() {
                @Override
                public void onSuccess(Object object) {
                    view.showToast("保存成功");
                    reFreshHome();
                }

                @Override
                public void onFailed(Object object) {
                    view.showToast("保存失败");
                    // The home refresh and the finish happen on failure too, after the toast.
                    reFreshHome();
                }
            });
        }
    }

}
