/*
 * Describes one exam paper as a mutable bean of nineteen fields, each with a plain getter and
 * setter that store and return values unchanged. Every field except showClock is a String,
 * including the isEnd, isBefore and isBetween flags, so callers compare text rather than booleans.
 * No field is derived from another: the timing flags, the time strings and the status strings are
 * each set separately, and nothing here keeps them consistent.
 */
package com.galtelor.onlinecourse.exam_match.Bean;

public class ExamPaperBean {
    private String examPaperId;
    private String catelog;
    /**
     * This is a separate field from catelog that differs by letter case and a trailing digit and
     * has its own accessor pair, so setting one leaves the other untouched.
     */
    private String cateLog1;
    private String examPaperName;
    private String beginTime;
    /**
     * It is set independently of beginTime, and nothing here derives one from the other.
     */
    private String beginTime10;
    private String seRelationId;
    private String status;
    private String provinces;
    /**
     * This is the only primitive field, so it reads false until setShowClock(true) is called, and
     * its getter uses the boolean isShowClock form.
     */
    private boolean showClock;
    private String isEnd;
    private String isBefore;
    private String isBetween;
    private String endTime;
    private String systemTime;   //系统时间
    private String examStatus;
    /**
     * The count is held as text, so any arithmetic on it needs parsing first.
     */
    private String enrollCount;   //已报人数
    private String rankStatus;  //排名状态
    private String timeStr;

    public String getCateLog1() {
        return cateLog1;
    }

    public void setCateLog1(String cateLog1) {
        this.cateLog1 = cateLog1;
    }

    public String getExamPaperId() {
        return examPaperId;
    }

    public void setExamPaperId(String examPaperId) {
        this.examPaperId = examPaperId;
    }

    public String getProvinces() {
        return provinces;
    }

    public void setProvinces(String provinces) {
        this.provinces = provinces;
    }

    public String getExamStatus() {
        return examStatus;
    }

    public void setExamStatus(String examStatus) {
        this.examStatus = examStatus;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    public String getSystemTime() {
        return systemTime;
    }

    public void setSystemTime(String systemTime) {
        this.systemTime = systemTime;
    }

    public String getIsEnd() {
        return isEnd;
    }

    public void setIsEnd(String isEnd) {
        this.isEnd = isEnd;
    }

    public String getIsBefore() {
        return isBefore;
    }

    public void setIsBefore(String isBefore) {
        this.isBefore = isBefore;
    }

    public String getExamPaperName() {
        return examPaperName;
    }

    public void setExamPaperName(String examPaperName) {
        this.examPaperName = examPaperName;
    }

    public String getRankStatus() {
        return rankStatus;
    }

    public void setRankStatus(String rankStatus) {
        this.rankStatus = rankStatus;
    }

    public String getIsBetween() {
        return isBetween;
    }

    public void setIsBetween(String isBetween) {
        this.isBetween = isBetween;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getEnrollCount() {
        return enrollCount;
    }

    public void setEnrollCount(String enrollCount) {
        this.enrollCount = enrollCount;
    }

    public String getBeginTime10() {
        return beginTime10;
    }

    public void setBeginTime10(String beginTime10) {
        this.beginTime10 = beginTime10;
    }

    public String getSeRelationId() {
        return seRelationId;
    }

    public void setSeRelationId(String seRelationId) {
        this.seRelationId = seRelationId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isShowClock() {
        return showClock;
    }

    public void setShowClock(boolean showClock) {
        this.showClock = showClock;
    }

    public String getCatelog() {
        return catelog;
    }

    public void setCatelog(String catelog) {
        this.catelog = catelog;
    }


}
