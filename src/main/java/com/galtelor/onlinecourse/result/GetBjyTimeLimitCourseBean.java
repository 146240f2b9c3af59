/*
 * Same shape as GetBjyCompleteWithVipBean: one CompleteCollectionBean list named videoList,
 * returned as stored and null until set.
 */
package com.galtelor.onlinecourse.result;

import com.galtelor.onlinecourse.beans.CompleteCollectionBean;

import java.util.List;

public class GetBjyTimeLimitCourseBean {

    private List<CompleteCollectionBean> videoList;

    public List<CompleteCollectionBean> getVideoList() {
        return videoList;
    }

    public void setVideoList(List<CompleteCollectionBean> videoList) {
        this.videoList = videoList;
    }
}
