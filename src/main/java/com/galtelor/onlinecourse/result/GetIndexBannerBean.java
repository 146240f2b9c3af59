/*
 * Groups two lists, HomeRouteBean route entries and HomeBannerList images, each with its own
 * getter and setter and no shared state.
 */
package com.galtelor.onlinecourse.result;

import com.galtelor.onlinecourse.home.model.HomeBannerList;
import com.galtelor.onlinecourse.home.model.HomeRouteBean;

import java.util.List;

public class GetIndexBannerBean {
    private List<HomeRouteBean> routeList;
    /**
     * Null until set and independent of routeList, so either list may be set without the other.
     */
    private List<HomeBannerList> indexImage;

    public List<HomeRouteBean> getRouteList() {
        return routeList;
    }

    public void setRouteList(List<HomeRouteBean> routeList) {
        this.routeList = routeList;
    }

    public List<HomeBannerList> getIndexImage() {
        return indexImage;
    }

    public void setIndexImage(List<HomeBannerList> indexImage) {
        this.indexImage = indexImage;
    }
}
