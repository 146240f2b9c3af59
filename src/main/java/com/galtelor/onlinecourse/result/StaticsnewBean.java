/*
 * Combines the question bank's CategoryBean list with a list of HomeRouteBean entries from the
 * home model. The two lists are independent and each is null until set, so a screen can show one
 * without the other.
 */
package com.galtelor.onlinecourse.result;

import com.galtelor.onlinecourse.home.model.HomeRouteBean;
import com.galtelor.onlinecourse.question.model.bean.CategoryBean;
import java.util.List;

/**
 * The question bank's categories and its route buttons.
 */
public class StaticsnewBean {
    private List<CategoryBean> categoryList;
    private List<HomeRouteBean> routeList;

    public List<CategoryBean> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(List<CategoryBean> categoryList) {
        this.categoryList = categoryList;
    }

    public List<HomeRouteBean> getRouteList() {
        return routeList;
    }

    public void setRouteList(List<HomeRouteBean> routeList) {
        this.routeList = routeList;
    }
}
