/*
 * Plain data holder for a shared result. It has three parts: a block of exam relation details, a
 * beat rate, and a list of knowledge points, each point named at three levels. Every value is a
 * String. Getters return the stored reference as it is, so any field that was never set comes back
 * null.
 */
package com.galtelor.onlinecourse.question.fragment.model;

import java.util.List;

public class ShareDataBean {

    /**
     * Holds the exam record details. It is null until setSeRelationInfo is called.
     */
    private SeRelationInfoBean seRelationInfo;
    /**
     * Kept as text. Any caller that needs a number must parse it and handle a null or non-numeric
     * value.
     */
    private String beatRate;
    /**
     * This may be null or empty. An adapter that takes this list should be ready for either.
     */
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
     * Returns the stored list itself, not a copy, so changes made through it also change this
     * bean.
     */
    public List<PointListBean> getPointList() {
        return pointList;
    }

    public void setPointList(List<PointListBean> pointList) {
        this.pointList = pointList;
    }

    /**
     * Details of one exam attempt. Scores, rates, counts and times are all strings, so this class
     * does no arithmetic or checking on them.
     */
    public static class SeRelationInfoBean {

        private String examPaperId;
        private String rightRate;
        private String createTime;
        private String seScore;
        private String useTime;
        /**
         * Id of this attempt record. It is a separate value from examPaperId and memberId.
         */
        private String seRelationId;
        private String rightCount;
        private String memberId;
        private String examPaperName;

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
     * One knowledge point named at three levels: grandFatherName, fatherName and pointName. The
     * three names are set one by one, and nothing here makes them agree with each other.
     */
    public static class PointListBean {

        private String grandFatherName;
        private String fatherName;
        private String pointName;

        /**
         * This is the only name that SharePointAdapter shows in a row.
         */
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
