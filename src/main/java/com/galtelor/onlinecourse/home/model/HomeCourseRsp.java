/*
 * Carries a home response made of a banner list and a waterfall list, both built from
 * HomeWaterFallBean types.
 */
package com.galtelor.onlinecourse.home.model;

import com.google.gson.annotations.SerializedName;
import com.galtelor.onlinecourse.home.fragment.newrecommend.HomeWaterFallBean;

import java.util.List;

public class HomeCourseRsp {

    /**
     * Gson fills these fields from the JSON keys indexPosterImage and indexCourseTemp rather than
     * from the field names, and a missing key leaves the list null.
     */
    @SerializedName("indexPosterImage")
    private List<HomeWaterFallBean.bannerBean> bannerBeanList;
    @SerializedName("indexCourseTemp")
    private List<HomeWaterFallBean> waterFallBeanList;

    public void setBannerBeanList(List<HomeWaterFallBean.bannerBean> bannerBeanList) {
        this.bannerBeanList = bannerBeanList;
    }

    public List<HomeWaterFallBean.bannerBean> getBannerBeanList() {
        return bannerBeanList;
    }

    public void setWaterFallBeanList(List<HomeWaterFallBean> waterFallBeanList) {
        this.waterFallBeanList = waterFallBeanList;
    }

    public List<HomeWaterFallBean> getWaterFallBeanList() {
        return waterFallBeanList;
    }
}
