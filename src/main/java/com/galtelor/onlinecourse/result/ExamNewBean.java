/*
 * Describes an exam paper view: its name, time limit, display type, VIP state with shelterVideo
 * and shelterText, and a list of ExamListBeanV2 points. Every field is a string or a list accessed
 * through getters and setters, with no checks or defaults.
 */
package com.galtelor.onlinecourse.result;

import com.galtelor.onlinecourse.question.model.bean.ExamListBeanV2;

import java.util.List;

public class ExamNewBean {
    private String vipId;
    private String isVip;
    private String shelterVideo;
    private String shelterText;
    private String displayType;
    private String examPaperName;
    /**
     * limitTime is a string, so its unit and format are whatever the sender used; this class does
     * not parse it.
     */
    private String limitTime;//考试限时

    public String getLimitTime() {
        return limitTime;
    }

    public void setLimitTime(String limitTime) {
        this.limitTime = limitTime;
    }

    public String getExamPaperName() {
        return examPaperName;
    }

    public void setExamPaperName(String examPaperName) {
        this.examPaperName = examPaperName;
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

    public String getShelterText() {
        return shelterText;
    }

    public void setShelterText(String shelterText) {
        this.shelterText = shelterText;
    }

    public String getVipId() {
        return vipId;
    }

    public void setVipId(String vipId) {
        this.vipId = vipId;
    }

    public String getDisplayType() {
        return displayType;
    }

    public void setDisplayType(String displayType) {
        this.displayType = displayType;
    }

    /**
     * pointList is declared after the methods, but it is an ordinary field like the others and is
     * null until set.
     */
    private List<ExamListBeanV2> pointList;

    public List<ExamListBeanV2> getPointList() {
        return pointList;
    }

    public void setPointList(List<ExamListBeanV2> pointList) {
        this.pointList = pointList;
    }
}
