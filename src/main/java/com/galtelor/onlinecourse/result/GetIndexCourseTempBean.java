/*
 * Carries two lists based on HomeWaterFallBean: whole HomeWaterFallBean entries and entries of its
 * nested bannerBean type, each set and read on its own.
 */
package com.galtelor.onlinecourse.result;

import com.galtelor.onlinecourse.home.fragment.newrecommend.HomeWaterFallBean;

import java.util.List;

public class GetIndexCourseTempBean {


    private List<HomeWaterFallBean> indexCourseTemp;
    /**
     * Elements are the nested HomeWaterFallBean.bannerBean type, not HomeWaterFallBean itself, so
     * the two lists cannot be swapped.
     */
    private List<HomeWaterFallBean.bannerBean> indexPosterImage;

    public List<HomeWaterFallBean> getIndexCourseTemp() {
        return indexCourseTemp;
    }

    public void setIndexCourseTemp(List<HomeWaterFallBean> indexCourseTemp) {
        this.indexCourseTemp = indexCourseTemp;
    }

    public List<HomeWaterFallBean.bannerBean> getIndexPosterImage() {
        return indexPosterImage;
    }

    public void setIndexPosterImage(List<HomeWaterFallBean.bannerBean> indexPosterImage) {
        this.indexPosterImage = indexPosterImage;
    }


}
