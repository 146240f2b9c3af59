/*
 * Wraps one CompleteCollectionBean list under videoList, the same shape as
 * GetBjyTimeLimitCourseBean; the list is null until it is set.
 */
package com.galtelor.onlinecourse.result;

import com.galtelor.onlinecourse.beans.CompleteCollectionBean;

import java.util.List;

public class GetBjyCompleteWithVipBean {

    private List<CompleteCollectionBean> videoList;

    public List<CompleteCollectionBean> getVideoList() {
        return videoList;
    }

    public void setVideoList(List<CompleteCollectionBean> videoList) {
        this.videoList = videoList;
    }
}
