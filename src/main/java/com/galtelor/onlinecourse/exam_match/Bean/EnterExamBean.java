/*
 * Holds the data for entering an exam in a mutable bean of fifteen private fields, each with a
 * getter that returns it and a setter that overwrites it. Every field except pointList is a
 * String, so counts and times come in and go out as text, and any parsing or range checks fall to
 * the code that reads them. No method validates or derives anything, and unset fields stay null.
 */
package com.galtelor.onlinecourse.exam_match.Bean;

import java.util.List;

public class EnterExamBean {
    private String repeatMsg;
    private String examPaperId;
    private String limitTime;
    private String examNotice;
    private String examRule;
    private String beginTime;
    private String endTime;
    /**
     * This is stored as text like the other values, and nothing here ties it to beginTime, endTime
     * or systemTime, so whoever fills the bean must keep them consistent.
     */
    private String countDown;
    private String schoiceCount;
    private String mchoiceCount;
    /**
     * This is not computed from schoiceCount, mchoiceCount or fillCount but set on its own, so
     * nothing here keeps it equal to their sum.
     */
    private String allCount;
    private String fillCount;
    private String systemTime;
    private String examPaperName;
    /**
     * The list stays null until setPointList is called, so readers must allow for a missing list
     * as well as an empty one.
     */
    private List<SubjectCountBean> pointList;

    public String getRepeatMsg() {
        return repeatMsg;
    }

    public void setRepeatMsg(String repeatMsg) {
        this.repeatMsg = repeatMsg;
    }

    public String getExamPaperId() {
        return examPaperId;
    }

    public void setExamPaperId(String examPaperId) {
        this.examPaperId = examPaperId;
    }

    public String getLimitTime() {
        return limitTime;
    }

    public void setLimitTime(String limitTime) {
        this.limitTime = limitTime;
    }

    public String getExamNotice() {
        return examNotice;
    }

    public void setExamNotice(String examNotice) {
        this.examNotice = examNotice;
    }

    public String getExamRule() {
        return examRule;
    }

    public void setExamRule(String examRule) {
        this.examRule = examRule;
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

    public String getCountDown() {
        return countDown;
    }

    public void setCountDown(String countDown) {
        this.countDown = countDown;
    }

    public String getSchoiceCount() {
        return schoiceCount;
    }

    public void setSchoiceCount(String schoiceCount) {
        this.schoiceCount = schoiceCount;
    }

    public String getMchoiceCount() {
        return mchoiceCount;
    }

    public void setMchoiceCount(String mchoiceCount) {
        this.mchoiceCount = mchoiceCount;
    }

    public String getAllCount() {
        return allCount;
    }

    public void setAllCount(String allCount) {
        this.allCount = allCount;
    }

    public String getFillCount() {
        return fillCount;
    }

    public void setFillCount(String fillCount) {
        this.fillCount = fillCount;
    }

    public String getSystemTime() {
        return systemTime;
    }

    public void setSystemTime(String systemTime) {
        this.systemTime = systemTime;
    }

    public String getExamPaperName() {
        return examPaperName;
    }

    public void setExamPaperName(String examPaperName) {
        this.examPaperName = examPaperName;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it also show up in
     * this bean.
     */
    public List<SubjectCountBean> getPointList() {
        return pointList;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later edits to that list change
     * what getPointList returns.
     */
    public void setPointList(List<SubjectCountBean> pointList) {
        this.pointList = pointList;
    }
}
