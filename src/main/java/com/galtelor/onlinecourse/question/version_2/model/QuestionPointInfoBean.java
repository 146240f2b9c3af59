/*
 * Carries one exam paper's descriptive values, several per-kind item counts and a list of points,
 * each point holding its own list of SubjectInfoBeanV2 objects. Values go in and out only through
 * setters and getters with no logic between them, so the object holds whatever a caller or
 * deserializer last assigned. Count fields are ints and start at 0, while identifiers, flags and
 * the time limit are strings and start as null. Lists are kept by reference and not copied.
 */
package com.galtelor.onlinecourse.question.version_2.model;

import com.galtelor.onlinecourse.question.model.bean.SubjectInfoBeanV2;

import java.util.List;

public class QuestionPointInfoBean {

    private String examPaperId;
    /**
     * subjectiveCount, schoiceCount, mchoiceCount and fillCount are set independently of allCount;
     * nothing here makes allCount equal their sum or checks them against the number of subjects
     * across pointList, so a caller relying on such totals must compute or verify them.
     */
    private int subjectiveCount;
    private String vipId;
    private String catelogId1;
    private String catelogId;
    private int allCount;
    private String shelterText;
    /**
     * isVip is a String rather than a boolean, so callers test it by comparing string values and
     * must allow for null when it was never set.
     */
    private String isVip;
    private String examPaperName;
    /**
     * limitTime is stored as text with no unit or format enforced, so any timer built from it has
     * to parse it and handle null or non-numeric input.
     */
    private String limitTime;
    private String displayType;
    private String labelId;
    private String shelterVideo;
    private int schoiceCount;
    private int mchoiceCount;
    private int fillCount;
    private List<PointListDTO> pointList;

    public String getExamPaperId() {
        return examPaperId;
    }

    public void setExamPaperId(String examPaperId) {
        this.examPaperId = examPaperId;
    }

    public int getSubjectiveCount() {
        return subjectiveCount;
    }

    public void setSubjectiveCount(int subjectiveCount) {
        this.subjectiveCount = subjectiveCount;
    }

    public String getVipId() {
        return vipId;
    }

    public void setVipId(String vipId) {
        this.vipId = vipId;
    }

    public String getCatelogId1() {
        return catelogId1;
    }

    public void setCatelogId1(String catelogId1) {
        this.catelogId1 = catelogId1;
    }

    public String getCatelogId() {
        return catelogId;
    }

    public void setCatelogId(String catelogId) {
        this.catelogId = catelogId;
    }

    public int getAllCount() {
        return allCount;
    }

    public void setAllCount(int allCount) {
        this.allCount = allCount;
    }

    public String getIsVip() {
        return isVip;
    }

    public void setIsVip(String isVip) {
        this.isVip = isVip;
    }

    public String getExamPaperName() {
        return examPaperName;
    }

    public void setExamPaperName(String examPaperName) {
        this.examPaperName = examPaperName;
    }

    public String getLimitTime() {
        return limitTime;
    }

    public void setLimitTime(String limitTime) {
        this.limitTime = limitTime;
    }

    public String getDisplayType() {
        return displayType;
    }

    public void setDisplayType(String displayType) {
        this.displayType = displayType;
    }

    public List<PointListDTO> getPointList() {
        return pointList;
    }

    public void setPointList(List<PointListDTO> pointList) {
        this.pointList = pointList;
    }

    public String getLabelId() {
        return labelId;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public String getShelterVideo() {
        return shelterVideo;
    }

    public void setShelterVideo(String shelterVideo) {
        this.shelterVideo = shelterVideo;
    }

    public int getSchoiceCount() {
        return schoiceCount;
    }

    public void setSchoiceCount(int schoiceCount) {
        this.schoiceCount = schoiceCount;
    }

    public int getMchoiceCount() {
        return mchoiceCount;
    }

    public void setMchoiceCount(int mchoiceCount) {
        this.mchoiceCount = mchoiceCount;
    }

    public String getShelterText() {
        return shelterText;
    }

    public void setShelterText(String shelterText) {
        this.shelterText = shelterText;
    }

    public int getFillCount() {
        return fillCount;
    }

    public void setFillCount(int fillCount) {
        this.fillCount = fillCount;
    }

    /**
     * One point within the paper, pairing pointId and pointName with the subjects grouped under
     * it; subjectList is null until set and is returned as the same instance that was stored.
     */
    public static class PointListDTO {

        private String pointId;
        private String pointName;
        private List<SubjectInfoBeanV2> subjectList;

        public List<SubjectInfoBeanV2> getSubjectList() {
            return subjectList;
        }

        public void setSubjectList(List<SubjectInfoBeanV2> subjectList) {
            this.subjectList = subjectList;
        }

        public String getPointId() {
            return pointId;
        }

        public void setPointId(String pointId) {
            this.pointId = pointId;
        }

        public String getPointName() {
            return pointName;
        }

        public void setPointName(String pointName) {
            this.pointName = pointName;
        }
    }
}
