/*
 * Drives the question-bank main screen. On start it fetches the static main data, a server button
 * list plus the category tree. It gives the buttons and the top-level categories to the view and
 * stores the categories in the application singleton. Choosing a second-level category, or
 * refreshing, requests that category's dynamic data (banners and hot list) and its daily plan, and
 * resets the selected third-level child to the first child. The selected second- and third-level
 * ids are shared state: grid clicks pass the child id to the list and smart-paper screens.
 * getShowChildList rebuilds the name-to-id map that exchangeChild reads first, and exchangeChild
 * falls back to scanning the whole category list.
 */
package com.galtelor.onlinecourse.question.presenter.impl;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.galtelor.byrun.banner.view.BannerBean;
import com.galtelor.onlinecourse.OnlineCourseApplication;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.question.activity.IQuestionMainView;
import com.galtelor.onlinecourse.question.activity.impl.HistoryReportActivity;
import com.galtelor.onlinecourse.question.activity.impl.QuestionCollAndErrorActivity;
import com.galtelor.onlinecourse.question.activity.impl.QuestionLabRankActivity;
import com.galtelor.onlinecourse.question.activity.impl.QuestionListActivity;
import com.galtelor.onlinecourse.question.activity.impl.SmartQuestionActivity;
import com.galtelor.onlinecourse.question.model.bean.CategoryBean;
import com.galtelor.onlinecourse.question.model.bean.DailyPlanBean;
import com.galtelor.onlinecourse.question.model.bean.MainBannerBean;
import com.galtelor.onlinecourse.question.model.bean.MainButtonBean;
import com.galtelor.onlinecourse.question.model.bean.MainHotBean;
import com.galtelor.onlinecourse.question.presenter.IQuestionPresenter;
import com.galtelor.onlinecourse.util.ACacheDataUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Package : com.galtelor.onlinecourse.question.presenter.impl
 * Option : 题库相关实现类
 */

public class QuestionPresenter implements IQuestionPresenter{

    /**
     * The context is held weakly so the presenter does not keep the activity from being
     * garbage-collected; each navigation call reads it through reference.get().
     */
    private WeakReference<Context> reference;

    /**
     * Every parsed result is pushed into this view straight from the request listeners.
     */
    private IQuestionMainView view;

    //顶部-二级-选中的id
    private String showCatelogId;

    //顶部-三级-选中id
    private String showChildCatelogId;

    //选择三级对应的id
    HashMap<String,String> showChildMap = new HashMap<String,String>();

    //当前三级层级的list
    List<String> lastChildList = new ArrayList<String>();


    public QuestionPresenter(Context context,IQuestionMainView view){
        reference = new WeakReference<>(context);
        this.view = view;
    }

    @Override
    public void onStart() {
        // Only the static main request is issued here; the dynamic and daily-plan requests follow
        // from its success callback.
        requestData();
    }

    /**
     *Action : grid的点击响应事件
     */
    @Override
    public void onGridClickAction(MainButtonBean bean) {
        // Buttons are matched by their exact label. The five fixed labels are the ones
        // requestMainData appends locally, so those open fixed screens and every server button
        // falls through to the question list. The first two labels open the same activity, with
        // mode 2 or mode 1.
        if("错题集".equals(bean.getExamTypeName())){
            QuestionCollAndErrorActivity.start(reference.get(),2);
        }else if("我的收藏".equals(bean.getExamTypeName())){
            QuestionCollAndErrorActivity.start(reference.get(),1);
        }else if("数据报告".equals(bean.getExamTypeName())){
            HistoryReportActivity.start(reference.get());
        }else if("智能组卷".equals(bean.getExamTypeName())){
            // This is the selected third-level id, set by requestLastLevelData or exchangeChild;
            // it is still null if neither has run before the click.
            SmartQuestionActivity.start(reference.get(),showChildCatelogId);
        }else if("排行榜".equals(bean.getExamTypeName())){
            QuestionLabRankActivity.start(reference.get());
        }else {
            // Server buttons forward their own exam type id and name together with the selected
            // child id.
            QuestionListActivity.start(reference.get(),showChildCatelogId,bean.getExamTypeId(),bean.getExamTypeName());
        }
    }

    /**
     *Action : 顶部2级切换
     */
    @Override
    public void exchangeTop(String showCatelogId) {
        // The selection is stored here and in the application so later main-data loads read it
        // back through getMainSelectId. requestLastLevelData then resets the child selection
        // before the daily plan is requested.
        this.showCatelogId = showCatelogId;
        OnlineCourseApplication.getInstance().setMainSelectId(showCatelogId);
        requestLastLevelData(showCatelogId);
        insertDailyPlanData(showCatelogId);
    }

    /**
     *Action : 子类切换
     */
    @Override
    public void exchangeChild(String cateLogName) {
        // The label is updated even when no id is found, in which case showChildCatelogId ends up
        // null.
        view.setlastChildName(cateLogName);
        //设置showid
        showChildCatelogId = showChildMap.get(cateLogName);
        // Example: after getShowChildList the map holds "A"→"12". exchangeChild("A") sets "12" and
        // returns. exchangeChild("B") misses the map and takes the id of the first category named
        // "B" in the full list; if there is none, the id stays null.
        if(showChildCatelogId != null && showChildCatelogId.length() > 0){
            //走到这步说明有，直接return
            return;
        }
        //showChildMap集合不一定有值，从全部分类中查找
        for(CategoryBean bean:OnlineCourseApplication.getInstance().getCategoryDataList()){
            if(cateLogName.equals(bean.getCatelogName())){
                showChildCatelogId = bean.getCatelogId();
                return;
            }
        }
    }

    @Override
    public List<String> getShowChildList() {
        // Rebuilds both the name list and the name-to-id map from the children of the current
        // second-level id. A new list object is made, so lists returned earlier are not changed.
        // With duplicate names the list keeps both entries while the map keeps the last id.
        List<CategoryBean> beans = OnlineCourseApplication.getInstance().getChildList(showCatelogId);
        lastChildList = new ArrayList<String>();
        showChildMap.clear();
        for(CategoryBean bean:beans){
            lastChildList.add(bean.getCatelogName());
            showChildMap.put(bean.getCatelogName(),bean.getCatelogId());
        }
        return lastChildList;
    }

    /**
     *Action : 重新刷新动态list
     */
    @Override
    public void refreshDailyPlan() {
        // Until exchangeTop or the main-data response has set a category, there is nothing to
        // refresh.
        if(showCatelogId == null){
            return;
        }
        // The daily plan is requested before the dynamic data here, the reverse of exchangeTop.
        // Both are asynchronous, so their responses can arrive in either order.
        insertDailyPlanData(showCatelogId);
        requestLastLevelData(showCatelogId);
    }

    private void requestData() {
        requestMainData();
    }

    /**
     *Action : 请求主界面静态数据
     */
    private void requestMainData(){
        // A LinkedHashMap keeps the query parameters in insertion order.
        LinkedHashMap<String,Object> map = new LinkedHashMap<>();
        map.put("memberid",ACacheDataUtil.getInstance().getMemberId());
        NetRequestHelper.questionGet(map, new HashMap<String, Object>(), NetFunctionIdUtil.QUESTION_MAIN_STATICS, new IRequestListener() {
            @Override
            public void onSuccess(Object response) {
                Gson gson = new Gson();
                // The response is turned back into text and parsed as a JsonObject so that each
                // list can be read by its key.
                JsonObject object = gson.fromJson(response.toString(),JsonObject.class);
                //保存中间按钮模块
                List<MainButtonBean> mainButtonBean = gson.fromJson(object.get("buttonList"),new TypeToken<List<MainButtonBean>>(){}.getType());
                // Five fixed entries are appended after the server buttons in this order; their
                // labels are what onGridClickAction matches.
                mainButtonBean.add(new MainButtonBean("智能组卷"));
                mainButtonBean.add(new MainButtonBean("数据报告"));
                mainButtonBean.add(new MainButtonBean("我的收藏"));
                mainButtonBean.add(new MainButtonBean("排行榜"));
                mainButtonBean.add(new MainButtonBean("错题集"));
                view.setMidButton(mainButtonBean);
                //保存顶部menu
                List<CategoryBean> categoryBean = gson.fromJson(object.get("categoryList"),new TypeToken<List<CategoryBean>>(){}.getType());
                // The categories must be stored first, because the next getters read the selection
                // and child lists from this stored data.
                OnlineCourseApplication.getInstance().setCategoryDataList(categoryBean);
                view.setTopLevel(OnlineCourseApplication.getInstance().getOriginSelectCaList());
                showCatelogId = OnlineCourseApplication.getInstance().getMainSelectId();

                //请求list数据
                List<CategoryBean> next = OnlineCourseApplication.getInstance().getMainViewChildList();
                // The dynamic and daily-plan requests fire only when the main view has at least
                // one child category.
                if(next != null && next.size() > 0){
                    requestLastLevelData(showCatelogId);
                    insertDailyPlanData(showCatelogId);
                }
                // Only the names are rebuilt here; showChildMap is not filled, so exchangeChild
                // uses its full-category fallback until getShowChildList runs.
                lastChildList = new ArrayList<String>();
                for (CategoryBean bean:next){
                    lastChildList.add(bean.getCatelogName());
                }
            }

            // Failures are ignored and the view keeps its previous content.
            @Override
            public void onFailed(Object errjson) {

            }
        });
    }

    /**
     *Action : 请求pre动态页
     */
    private void requestLastLevelData(String catelogid){
        //初始化，第一个
        view.setlastChildName(OnlineCourseApplication.getInstance().getChildList(catelogid).get(0).getCatelogName());
        // Every call resets the selected child, both label and id, to the first child of
        // catelogid, before the request is even sent.
        showChildCatelogId = OnlineCourseApplication.getInstance().getChildList(catelogid).get(0).getCatelogId();

        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        // The dynamic data is keyed by the second-level id only, not by the selected child.
        map.put("catelogid",catelogid);
        NetRequestHelper.questionGet(map, new HashMap<String, Object>(), NetFunctionIdUtil.QUESTION_MAIN_DYNAMICS, new IRequestListener() {
            @Override
            public void onSuccess(Object response) {
                Gson gson = new Gson();
                JsonObject object = gson.fromJson(response.toString(),JsonObject.class);
                List<MainHotBean> hotBeans = gson.fromJson(object.get("hotList"),new TypeToken<List<MainHotBean>>(){}.getType());
                List<MainBannerBean> bannerBeans = gson.fromJson(object.get("bannerList"),new TypeToken<List<MainBannerBean>>(){}.getType());
                List<BannerBean> topBannerList = new ArrayList<>();
                List<MainBannerBean> midBannerList = new ArrayList<>();
                // Banners are split by displayType. "1" becomes a BannerBean (image plus link) for
                // the top carousel, "2" is kept as is for the middle, and any other value is
                // dropped. For example, types 1, 2 and 3 give one top banner and one middle
                // banner.
                for(MainBannerBean bean:bannerBeans){
                    switch (bean.getDisplayType()){
                        case "1":
                            //顶部展示
                            BannerBean topBean = new BannerBean(bean.getImageUrl());
                            topBean.setLinkUrl(bean.getLinkUrl());
                            topBannerList.add(topBean);
                            break;
                        case "2":
                            //中部展示
                            midBannerList.add(bean);
                            break;
                    }
                }
                // All three setters run after parsing and replace what the view showed before.
                view.setTopBanner(topBannerList);
                view.setMidBanner(midBannerList);
                view.setHotPointData(hotBeans);
            }

            @Override
            public void onFailed(Object errjson) {

            }
        });

    }

    /**
     *Action : 请求每日计划
     */
    private void insertDailyPlanData(String catelogid){
        LinkedHashMap<String,Object> map = new LinkedHashMap<>();
        map.put("catelogid",catelogid);
        map.put("memberid",ACacheDataUtil.getInstance().getMemberId());
        // The daily plan is keyed by both the category and the member id.
        NetRequestHelper.questionGet(map, new HashMap<String, Object>(), NetFunctionIdUtil.QUESTION_DAILY_PLAN, new IRequestListener() {
            @Override
            public void onSuccess(Object response) {
                Gson gson = new Gson();
                JsonObject jsonObject = gson.fromJson(response.toString(),JsonObject.class);
                // The whole response maps straight to DailyPlanBean, with no sub-key.
                DailyPlanBean bean = gson.fromJson(jsonObject,DailyPlanBean.class);
                view.setDailyPlanData(bean);
            }

            @Override
            public void onFailed(Object errjson) {

            }
        });
    }

}
