/*
 * Groups four parts built from NewCourseBean nested types: a CurrDetailsInfo, a DescInfo and two
 * VideoInfo lists, each with a plain getter and setter and null until set.
 */
package com.galtelor.onlinecourse.result;

import com.galtelor.onlinecourse.bjy.bean.NewCourseBean;

import java.util.List;

public class GetCurrDetailsBean {

    private NewCourseBean.CurrDetailsInfo currDetailsInfo;

    private NewCourseBean.DescInfo descInfo;

    /**
     * videoTimeInfo and descVideoTimeInfo share the same element type, so a list passed to the
     * wrong setter compiles and runs; keep each list on its matching setter.
     */
    private List<NewCourseBean.VideoInfo> videoTimeInfo;

    private List<NewCourseBean.VideoInfo> descVideoTimeInfo;


    public NewCourseBean.CurrDetailsInfo getCurrDetailsInfo() {
        return currDetailsInfo;
    }

    public void setCurrDetailsInfo(NewCourseBean.CurrDetailsInfo currDetailsInfo) {
        this.currDetailsInfo = currDetailsInfo;
    }

    public NewCourseBean.DescInfo getDescInfo() {
        return descInfo;
    }

    public void setDescInfo(NewCourseBean.DescInfo descInfo) {
        this.descInfo = descInfo;
    }

    public List<NewCourseBean.VideoInfo> getVideoTimeInfo() {
        return videoTimeInfo;
    }

    public void setVideoTimeInfo(List<NewCourseBean.VideoInfo> videoTimeInfo) {
        this.videoTimeInfo = videoTimeInfo;
    }

    public List<NewCourseBean.VideoInfo> getDescVideoTimeInfo() {
        return descVideoTimeInfo;
    }

    public void setDescVideoTimeInfo(List<NewCourseBean.VideoInfo> descVideoTimeInfo) {
        this.descVideoTimeInfo = descVideoTimeInfo;
    }
}
