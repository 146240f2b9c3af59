/*
 * Holds an error count with its text, plus vipId, isVip and shelterVideo, all as strings set and
 * read through paired accessors.
 */
package com.galtelor.onlinecourse.result;

public class ErrorClearCountBean {
    /**
     * errorCount is a string, so a caller must parse it before using it as a number and decide how
     * to handle null or non-numeric text.
     */
    private String errorCount;
    private String errorStr;
    private String vipId;
    private String isVip;
    private String shelterVideo;
    public String getErrorCount() {
        return errorCount;
    }

    public void setErrorCount(String errorCount) {
        this.errorCount = errorCount;
    }

    public String getErrorStr() {
        return errorStr;
    }

    public void setErrorStr(String errorStr) {
        this.errorStr = errorStr;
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
