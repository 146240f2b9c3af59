/*
 * Only a getter exists, so nothing in this class sets videoUrl.
 */
package com.galtelor.onlinecourse.data.course.bean;

/**
 * The playable address of one course video.
 */
public class VideoUrlEntity {
    private String videoUrl;

    public String getVideoUrl() {
        return videoUrl;
    }
}
