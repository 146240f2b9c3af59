/*
 * Drives the question main screen. onStart asks the server for the member's main-screen data,
 * caches the button list as a JSON string and writes the categories to the local database. It then
 * reads the categories back from that database, selects the first one and hands the list to the
 * view. A failed request also falls back to that database read, so categories stored earlier can
 * still be shown. Grid clicks are routed by the button's label, and two of the routes need a
 * selected category. Two further private requests load banners and hot items, or a daily plan, for
 * one category and pass the results to the view.
 */
package com.galtelor.onlinecourse.question.version_1.presenter.impl;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.galtelor.byrun.banner.view.BannerBean;
import com.galtelor.onlinecourse.db.DataBaseService;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.question.model.bean.CategoryBean;
import com.galtelor.onlinecourse.question.model.bean.DailyPlanBean;
import com.galtelor.onlinecourse.question.model.bean.MainBannerBean;
import com.galtelor.onlinecourse.question.model.bean.MainButtonBean;
import com.galtelor.onlinecourse.question.model.bean.MainHotBean;
import com.galtelor.onlinecourse.question.presenter.IQuestionPresenter;
import com.galtelor.onlinecourse.question.version_1.activity.IQuestionMainView;
import com.galtelor.onlinecourse.question.version_1.activity.impl.HistoryReportActivity;
import com.galtelor.onlinecourse.question.version_1.activity.impl.QuestionCollAndErrorActivity;
import com.galtelor.onlinecourse.question.version_1.activity.impl.QuestionLabRankActivity;
import com.galtelor.onlinecourse.question.version_1.activity.impl.QuestionListActivity;
import com.galtelor.onlinecourse.question.version_2.activity.SmartQuestionActivity;
import com.galtelor.onlinecourse.util.ACacheDataUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 智能刷题主界面逻辑实现
 */

public class QuestionPresenter implements IQuestionPresenter {

    /**
     * The context is held weakly so the presenter does not keep it alive. Each start call below
     * receives whatever get() returns at click time.
     */
    private WeakReference<Context> reference;

    /**
     * Receives the category list, banners, hot items and daily plan as the requests complete.
     */
    private IQuestionMainView view;
    /**
     * Set only by getDataFromDataBase to the first stored category. It stays null until that has
     * run with at least one row, and the "智能组卷" branch and the default branch of onGridClickAction
     * do nothing while it is null.
     */
    private CategoryBean selectCatelog;

    public QuestionPresenter(Context context, IQuestionMainView view) {
        this.reference = new WeakReference<>(context);
        this.view = view;
    }

    /**
     * Only the main request is started here; its results arrive later through the listener
     * callbacks.
     */
    @Override
    public void onStart() {
        requestData();
    }

    @Override
    public void refreshDailyPlan() {
    }

    /**
     * Routing is by exact match on the displayed exam type name, so any label not listed here
     * falls through to the default list branch. For example, "错题集" opens the collection/error
     * screen with mode 2, and "我的收藏" opens it with mode 1.
     */
    @Override
    public void onGridClickAction(MainButtonBean item) {
        if ("错题集".equals(item.getExamTypeName())) {
            QuestionCollAndErrorActivity.start(reference.get(), 2);
        } else if ("我的收藏".equals(item.getExamTypeName())) {
            QuestionCollAndErrorActivity.start(reference.get(), 1);
        } else if ("数据报告".equals(item.getExamTypeName())) {
            HistoryReportActivity.start(reference.get());
        } else if ("智能组卷".equals(item.getExamTypeName())) {
            if (selectCatelog != null) {
                SmartQuestionActivity.start(reference.get(),selectCatelog.getCatelogId());
            }
        }else if ("排行榜".equals(item.getExamTypeName())) {
            QuestionLabRankActivity.start(reference.get());
        } else {
            // Every button that is not one of the fixed labels opens, once a category is selected,
            // a list filtered by the selected category and by this button's exam type.
            if (selectCatelog != null) {
                QuestionListActivity.start(reference.get(), selectCatelog.getCatelogId(), item.getExamTypeId(), item.getExamTypeName());
            }
        }
    }

    @Override
    public void exchangeTop(String topId) {

    }

    @Override
    public void exchangeChild(String childId) {

    }

    @Override
    public List<String> getShowChildList() {
        return null;
    }

    private void requestData() {
        requestMainData();
    }

    /**
     * The member id is the only query parameter; LinkedHashMap keeps parameters in insertion
     * order.
     */
    private void requestMainData() {
        LinkedHashMap<String, Object> mMap = new LinkedHashMap<>();
        mMap.put("memberid", ACacheDataUtil.getInstance().getMemberId());
        NetRequestHelper.questionGet(mMap, new HashMap<>(), NetFunctionIdUtil.QUESTION_MAIN_STATICS, new IRequestListener() {
            @Override
            public void onSuccess(Object jsonObj) {
                Gson gson = new Gson();
                // The response is parsed in two steps: first the whole text into a JsonObject,
                // then each array field into a typed list.
                JsonObject mObject = gson.fromJson(jsonObj.toString(), JsonObject.class);
                // The parsed buttons are re-serialised and cached under a fixed key, so later
                // readers get them as a JSON string.
                List<MainButtonBean> buttonList = gson.fromJson(mObject.get("buttonList"), new TypeToken<List<MainButtonBean>>() {
                }.getType());
                /**
                 *按钮数据List保存为json字符串
                 */
                ACacheDataUtil.getInstance().saveStringData("question_main_buttonDataList", gson.toJson(buttonList).toString());
                List<CategoryBean> categoryList = gson.fromJson(mObject.get("categoryList"), new TypeToken<List<CategoryBean>>() {
                }.getType());

                /**
                 * 更新类别数据，没有则添加，有则更新
                 */
                List<String> catelogSqlList=new ArrayList<String>();
                // Each category is turned into its own SQL string, and the whole batch goes to the
                // database in one call.
                for(CategoryBean categoryBean:categoryList){
                    catelogSqlList.add(categoryBean.toSqlString());
                }
                // A database failure is only printed, so the read below still runs against
                // whatever rows are already stored.
                try {
                    DataBaseService.getInstance().inOrUpCatelogInfo(catelogSqlList);
                }catch (Exception e){
                    e.printStackTrace();
                }
                /**
                 * 刷新类别数据
                 */
                getDataFromDataBase();
            }

            @Override
            public void onFailed(Object jsonObj) {
                // On failure the screen is filled from categories saved by earlier successful
                // runs.
                getDataFromDataBase();
            }
        });
    }

    /**
     * Reads every stored category. If the result is null or empty, it changes neither
     * selectCatelog nor the view. Otherwise the first row becomes the selection: with stored
     * categories [A, B], A is selected and both are shown.
     */
    private void getDataFromDataBase(){
        List<CategoryBean> categoryList=DataBaseService.getInstance().getAllCollcategoryList();
        if(categoryList!=null&&categoryList.size()>0){
            selectCatelog=categoryList.get(0);
            view.setTopLevel(categoryList);
        }
    }

    /**
     * 请求数据
     * @param catelogId 类别id
     */
    private void requestLastLevelData(String catelogId) {
        // The category id is the only parameter of this request.
        LinkedHashMap<String, Object> mMap = new LinkedHashMap<>();
        mMap.put("catelogid", catelogId);
        NetRequestHelper.questionGet(mMap, new HashMap<>(), NetFunctionIdUtil.QUESTION_MAIN_DYNAMICS, new IRequestListener() {
            @Override
            public void onSuccess(Object jsonObj) {
                Gson gson = new Gson();
                JsonObject mObject = gson.fromJson(jsonObj.toString(), JsonObject.class);
                List<MainHotBean> hotList = gson.fromJson(mObject.get("hotList"), new TypeToken<List<MainHotBean>>() {
                }.getType());
                List<MainBannerBean> bannerList = gson.fromJson(mObject.get("bannerList"), new TypeToken<List<MainBannerBean>>() {
                }.getType());
                List<BannerBean> topBanner = new ArrayList<>();
                List<MainBannerBean> midBanner = new ArrayList<>();

                // A displayType of "1" becomes a top carousel item with an image and a link, and
                // "2" is kept whole for the middle banner. Any other value is dropped. For
                // example, types 1, 2 and 3 give one top item, one mid item, and nothing for the
                // third.
                for (MainBannerBean bean : bannerList) {
                    switch (bean.getDisplayType()) {
                        case "1":
                            BannerBean item = new BannerBean(bean.getImageUrl());
                            item.setLinkUrl(bean.getLinkUrl());
                            topBanner.add(item);
                            break;
                        case "2":
                            midBanner.add(bean);
                            break;
                    }
                }
                // The view is updated even when both lists are empty.
                view.setTopBanner(topBanner);
                view.setMidBanner(midBanner);

                view.setHotPointData(hotList);
            }

            @Override
            public void onFailed(Object jsonObj) {

            }
        });
    }

    /**
     * The daily plan is requested for one category and the current member.
     */
    private void insertDailyPlanData(String id) {
        LinkedHashMap<String, Object> mMap = new LinkedHashMap<>();
        mMap.put("catelogid", id);
        mMap.put("memberid", ACacheDataUtil.getInstance().getMemberId());
        NetRequestHelper.questionGet(mMap, new HashMap<>(), NetFunctionIdUtil.QUESTION_DAILY_PLAN, new IRequestListener() {
            @Override
            public void onSuccess(Object jsonObj) {
                Gson gson = new Gson();
                JsonObject mObject = gson.fromJson(jsonObj.toString(), JsonObject.class);
                // The whole response object is mapped onto DailyPlanBean.
                DailyPlanBean dailyPlanBean = gson.fromJson(mObject, DailyPlanBean.class);
                view.setDailyPlanData(dailyPlanBean);
            }

            @Override
            public void onFailed(Object jsonObj) {

            }
        });
    }
}
