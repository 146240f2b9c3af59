/*
 * View contract for the question bank home screen. A presenter fills it piece by piece: the top
 * and middle banners, the middle buttons, the top-level and full category lists, the daily plan,
 * the hot items and the name of the last child category.
 */
package com.galtelor.onlinecourse.question.activity;

import com.galtelor.byrun.banner.view.BannerBean;
import com.galtelor.onlinecourse.question.model.bean.CategoryBean;
import com.galtelor.onlinecourse.question.model.bean.DailyPlanBean;
import com.galtelor.onlinecourse.question.model.bean.MainBannerBean;
import com.galtelor.onlinecourse.question.model.bean.MainButtonBean;
import com.galtelor.onlinecourse.question.model.bean.MainHotBean;

import java.util.List;

/**
 * @Description: mainview
 *
 */

public interface IQuestionMainView {
    void setTopBanner(List<BannerBean> topBeans);
    void setMidBanner(List<MainBannerBean> midBeans);
    void setTopLevel(List<CategoryBean> data);
    void setDailyPlanData(DailyPlanBean planBean);
    void setHotPointData(List<MainHotBean> hotData);
    void setMidButton(List<MainButtonBean> buttonDatas);
    void setlastChildName(String lastChildName);
    void setCategoryData(List<CategoryBean> cates);
}
