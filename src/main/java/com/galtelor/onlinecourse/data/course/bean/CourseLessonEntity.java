/*
 * Holds one lesson entry from a course catalogue, mostly as strings, plus two bits of UI state for
 * playback and menu expansion. Lombok's @Data generates the accessors, equals, hashCode and
 * toString, and the hand-written methods take the place of the generated ones.
 */
package com.galtelor.onlinecourse.data.course.bean;

import android.text.TextUtils;

import com.galtelor.onlinecourse.bjy.bean.NewCourseBean;

import java.util.List;

import lombok.Data;

@Data
public class CourseLessonEntity {
    private String videoId;
    private String videoName;
    private String videoUrl;
    private String videoLength;
    private String endTime;
    private String isNeedUnlock;//是否上锁
    private String docWatch;
    private String fakeWatch;
    private String isNeed;
    private String courseType;
    private String courseStatus;
    private String sessionId;
    private String token;
    private String serialno;
    private String roomId;
    private String studentCode;
    private String videoStatus;
    private String make;
    private String beginTime;
    private Object docType;
    private String presentTime;
    private String bjyVideoId;
    private Object bjyImageUrl;
    private String isOver;
    private String paperType;
    private String catelogId1;
    private String jobId;
    private Object isFree;
    private Object freeTime;
    private String clickType;
    private String courseId;
    private String courseName;//课程的标题
    private boolean isPlaying;//视频播放状态,初始化值为false 播放的时候为true
    private boolean isOpen;//多级菜单是否展开,默认为false
    private String trialDuration;
    List<NewCourseBean.childVideoInfo> vtList;

    /**
     * Removes every dot, so "12.30" comes back as "1230". A null or empty value is returned
     * unchanged, because TextUtils.isEmpty short-circuits before contains is called.
     */
    public String getPresentTime() {
        if (!TextUtils.isEmpty(presentTime)&&presentTime.contains(".")){
            return presentTime.replace(".","");
        }
        return presentTime;
    }

    /**
     * Since these setters are written out, Lombok generates no setter of its own for isPlaying or
     * isOpen.
     */
    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }
}
