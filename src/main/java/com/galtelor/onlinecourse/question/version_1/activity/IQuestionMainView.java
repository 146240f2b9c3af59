/*
 * Declares the data a question main screen is fed: category lists, the name of the chosen level,
 * top and middle banners, the middle buttons, hot point items and a daily plan.
 */
package com.galtelor.onlinecourse.question.version_1.activity;

import com.galtelor.byrun.banner.view.BannerBean;
import com.galtelor.onlinecourse.question.model.bean.CategoryBean;
import com.galtelor.onlinecourse.question.model.bean.DailyPlanBean;
import com.galtelor.onlinecourse.question.model.bean.MainBannerBean;
import com.galtelor.onlinecourse.question.model.bean.MainButtonBean;
import com.galtelor.onlinecourse.question.model.bean.MainHotBean;

import java.util.List;

public interface IQuestionMainView {

    public void setCategoryData(List<CategoryBean> list);

    //设置选择的层级
    public void setlastChildName(String str);

    //设置顶部轮播图数据
    public void setTopBanner(List<BannerBean> list);

    //设置顶部层级数据
    public void setTopLevel(List<CategoryBean> list);

    //中部按钮
    void setMidButton(List<MainButtonBean> list);

    //中部轮播
    void setMidBanner(List<MainBannerBean> list);

    //热点考点
    void setHotPointData(List<MainHotBean> list);

    /**
     * Takes the same DailyPlanBean type that DailyTaskActivity fetches and passes on to its plan
     * pages.
     */
    void setDailyPlanData(DailyPlanBean dailyPlan);
}
