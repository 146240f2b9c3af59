/*
 * Plain data holder with no logic: one SeRelationInfoBean record, a beatRate string and a list of
 * PointListBean entries, each reached only through getters and setters. Nothing is validated or
 * converted, so every value comes back exactly as set, and unset fields read as null.
 */
package com.galtelor.onlinecourse.question.version_1.fragment.model;

import java.util.List;

public class ShareDataBean {

    private SeRelationInfoBean seRelationInfo;
    /**
     * Kept as text, like the numeric-looking fields of SeRelationInfoBean, so any arithmetic needs
     * the caller to parse it first.
     */
    private String beatRate;
    private List<PointListBean> pointList;

    public SeRelationInfoBean getSeRelationInfo() {
        return seRelationInfo;
    }

    public void setSeRelationInfo(SeRelationInfoBean seRelationInfo) {
        this.seRelationInfo = seRelationInfo;
    }

    public String getBeatRate() {
        return beatRate;
    }

    public void setBeatRate(String beatRate) {
        this.beatRate = beatRate;
    }

    /**
     * Returns the stored list reference itself, so changes made through it are seen by this bean;
     * null until setPointList is called.
     */
    public List<PointListBean> getPointList() {
        return pointList;
    }

    /**
     * Stores the given list without copying, so a caller that later edits its list also changes
     * what getPointList returns.
     */
    public void setPointList(List<PointListBean> pointList) {
        this.pointList = pointList;
    }

    /**
     * Static nested, so instances exist without an enclosing ShareDataBean. Every field, including
     * rightRate, useTime and rightCount, is a String, unlike AnswerBean where useTime is a long.
     */
    public static class SeRelationInfoBean {

        private String rightRate;
        private String createTime;
        private String seScore;
        private String useTime;
        private String seRelationId;
        private String rightCount;
        private String memberId;
        private String examPaperName;
        private String examPaperId;
        
        public String getExamPaperId() {
            return examPaperId;
        }

        public void setExamPaperId(String examPaperId) {
            this.examPaperId = examPaperId;
        }

        public String getRightRate() {
            return rightRate;
        }

        public void setRightRate(String rightRate) {
            this.rightRate = rightRate;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getSeScore() {
            return seScore;
        }

        public void setSeScore(String seScore) {
            this.seScore = seScore;
        }

        public String getUseTime() {
            return useTime;
        }

        public void setUseTime(String useTime) {
            this.useTime = useTime;
        }

        public String getSeRelationId() {
            return seRelationId;
        }

        public void setSeRelationId(String seRelationId) {
            this.seRelationId = seRelationId;
        }

        public String getRightCount() {
            return rightCount;
        }

        public void setRightCount(String rightCount) {
            this.rightCount = rightCount;
        }

        public String getMemberId() {
            return memberId;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public String getExamPaperName() {
            return examPaperName;
        }

        public void setExamPaperName(String examPaperName) {
            this.examPaperName = examPaperName;
        }

    }

    /**
     * Each entry carries three independent name strings; nothing here links one entry to another
     * or checks that the names agree.
     */
    public static class PointListBean {

        private String pointName;
        private String fatherName;
        private String grandFatherName;

        public String getPointName() {
            return pointName;
        }

        public void setPointName(String pointName) {
            this.pointName = pointName;
        }

        public String getFatherName() {
            return fatherName;
        }

        public void setFatherName(String fatherName) {
            this.fatherName = fatherName;
        }

        public String getGrandFatherName() {
            return grandFatherName;
        }

        public void setGrandFatherName(String grandFatherName) {
            this.grandFatherName = grandFatherName;
        }
    }
}
