/*
 * Holds a per-course summary of downloaded videos: a course id and name, a count and a total size.
 * DownloadNum starts at 0, while VideoSize is a Double and stays null until it is set.
 */
package com.galtelor.onlinecourse.beans;

public class DownloadedVideoBean {
    private String CourseId;

    private String CourseName;

    private int DownloadNum;

    private Double VideoSize;

    public String getCourseId() {
        return CourseId;
    }

    public void setCourseId(String courseId) {
        CourseId = courseId;
    }

    public String getCourseName() {
        return CourseName;
    }

    public void setCourseName(String courseName) {
        CourseName = courseName;
    }

    public Double getVideoSize() {
        return VideoSize;
    }

    public void setVideoSize(Double videoSize) {
        VideoSize = videoSize;
    }

    public int getDownloadNum() {
        return DownloadNum;
    }

    public void setDownloadNum(int downloadNum) {
        DownloadNum = downloadNum;
    }


}
