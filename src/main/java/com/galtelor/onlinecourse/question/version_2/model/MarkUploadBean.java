/*
 * Plain data holder for one marked answer, with getters and setters only; nothing checks or
 * converts the values.
 */
package com.galtelor.onlinecourse.question.version_2.model;

import java.util.List;

/**
 * One answer of a correction-mode sheet as sent for marking: the subject, its position, the time
 * spent on it in seconds and the network URLs of the uploaded answer images.
 */
public class MarkUploadBean {

    /**
     * sortId and useTime are zero, and the strings and the list are null, until they are set.
     */
    private int sortId;
    private String subjectId;
    private long useTime;
    private List<String> imageList;

    public int getSortId() {
        return sortId;
    }

    public void setSortId(int sortId) {
        this.sortId = sortId;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public long getUseTime() {
        return useTime;
    }

    public void setUseTime(long useTime) {
        this.useTime = useTime;
    }

    public List<String> getImageList() {
        return imageList;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes the caller makes to that
     * list show here too.
     */
    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }
}
