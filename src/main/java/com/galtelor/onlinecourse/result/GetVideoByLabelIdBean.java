/*
 * Wraps one list of CollectionVideoBean entries. The getter and setter pass the same reference
 * through without copying or null checks.
 */
package com.galtelor.onlinecourse.result;

import com.galtelor.onlinecourse.collection.beans.CollectionVideoBean;

import java.util.List;

public class GetVideoByLabelIdBean {

    private List<CollectionVideoBean> videos;

    public List<CollectionVideoBean> getVideos() {
        return videos;
    }

    public void setVideos(List<CollectionVideoBean> videos) {
        this.videos = videos;
    }
}
