/*
 * Bundles a list of subject entries with three string fields about the member's VIP state and a
 * shelterVideo value, all plain properties with no logic.
 */
package com.galtelor.onlinecourse.result;

import java.util.List;

/**
 * The wrong-question book of a category with the member's VIP state.
 */
public class ErrorListBean {
    /**
     * Null until set, so callers must check it before iterating; each entry is a plain string.
     */
    private List<String> subjectList;
    private String vipId;
    /**
     * isVip is a string flag, not a boolean, so a check compares text and must treat null as a
     * separate case.
     */
    private String isVip;
    private String shelterVideo;

    public List<String> getSubjectList() {
        return subjectList;
    }

    public void setSubjectList(List<String> subjectList) {
        this.subjectList = subjectList;
    }

    public String getVipId() {
        return vipId;
    }

    public void setVipId(String vipId) {
        this.vipId = vipId;
    }

    public String getIsVip() {
        return isVip;
    }

    public void setIsVip(String isVip) {
        this.isVip = isVip;
    }

    public String getShelterVideo() {
        return shelterVideo;
    }

    public void setShelterVideo(String shelterVideo) {
        this.shelterVideo = shelterVideo;
    }
}
