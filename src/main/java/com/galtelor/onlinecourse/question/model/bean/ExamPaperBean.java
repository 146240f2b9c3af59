/*
 * Describes one exam paper as parsed from JSON: identity and names, price and validity flags, time
 * limit and timestamps, a count and score for each question kind, the last right rate, and display
 * and answer-statistics fields. allCount, answerCount and answerCountPerson are ints, while the
 * per-kind counts are strings, so callers read them in two different ways. Nothing here relates
 * the per-kind counts to allCount or the per-kind scores to allScore.
 */
package com.galtelor.onlinecourse.question.model.bean;

import com.google.gson.Gson;

public class ExamPaperBean {

    private String examPaperId;
    private String examTypeId;
    private String examPaperName;
    private String examPaperNameSub;
    private String templateId;
    private String catelog;
    private String allScore;
    /**
     * An int, so a missing key gives 0, and Gson still reads a quoted "20" as 20.
     */
    private int allCount;
    private String imageUrl;
    private String isFree;
    /**
     * Stored separately from isFree as plain text. Nothing here ties a free paper to a zero price.
     */
    private String price;
    private String isValid;
    /**
     * Text, with no unit fixed by this class, so callers must parse it before use.
     */
    private String limitTime;
    private String createTime;
    private String updateTime;
    /**
     * Four count/score string pairs follow, one per prefix. Comparing their summed counts with
     * allCount requires parsing each one first, and Integer.parseInt throws NumberFormatException
     * on a null member.
     */
    private String schoiceCount;
    private String schoiceScore;
    private String mchoiceCount;
    private String mchoiceScore;
    private String fillCount;
    private String fillScore;
    private String subjectiveCount;
    private String subjectiveScore;
    /**
     * Kept as text, so it needs parsing before any comparison with another rate.
     */
    private String lastRightRate;


    private String displayType;//显示类别
    private String vipId;//会员ID
    /**
     * This field and answerCountPerson read 0 when absent from the JSON, so a paper nobody has
     * taken looks the same as one whose statistics were not sent.
     */
    private int answerCount;//总答题数
    private int answerCountPerson;//答题人数

    /**
     * Creates a fresh Gson on each call and bypasses the setters. Null input gives null, and
     * malformed input throws JsonSyntaxException.
     */
    public static ExamPaperBean objectFromData(String str) {

        return new Gson().fromJson(str, ExamPaperBean.class);
    }


    public int getAnswerCountPerson() {
        return answerCountPerson;
    }

    public void setAnswerCountPerson(int answerCountPerson) {
        this.answerCountPerson = answerCountPerson;
    }

    public int getAnswerCount() {
        return answerCount;
    }

    public void setAnswerCount(int answerCount) {
        this.answerCount = answerCount;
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

    public String getLastRightRate() {
        return lastRightRate;
    }

    public void setLastRightRate(String lastRightRate) {
        this.lastRightRate = lastRightRate;
    }

    public String getExamPaperId() {
        return examPaperId;
    }

    public void setExamPaperId(String examPaperId) {
        this.examPaperId = examPaperId;
    }

    public String getExamTypeId() {
        return examTypeId;
    }

    public void setExamTypeId(String examTypeId) {
        this.examTypeId = examTypeId;
    }

    public String getExamPaperName() {
        return examPaperName;
    }

    public void setExamPaperName(String examPaperName) {
        this.examPaperName = examPaperName;
    }

    public String getExamPaperNameSub() {
        return examPaperNameSub;
    }

    public void setExamPaperNameSub(String examPaperNameSub) {
        this.examPaperNameSub = examPaperNameSub;
    }

    public String getTemplateId() {
        return templateId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public String getCatelog() {
        return catelog;
    }

    public void setCatelog(String catelog) {
        this.catelog = catelog;
    }

    public String getAllScore() {
        return allScore;
    }

    public void setAllScore(String allScore) {
        this.allScore = allScore;
    }

    public int getAllCount() {
        return allCount;
    }

    public void setAllCount(int allCount) {
        this.allCount = allCount;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getIsFree() {
        return isFree;
    }

    public void setIsFree(String isFree) {
        this.isFree = isFree;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getIsValid() {
        return isValid;
    }

    public void setIsValid(String isValid) {
        this.isValid = isValid;
    }

    public String getLimitTime() {
        return limitTime;
    }

    public void setLimitTime(String limitTime) {
        this.limitTime = limitTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getSchoiceCount() {
        return schoiceCount;
    }

    public void setSchoiceCount(String schoiceCount) {
        this.schoiceCount = schoiceCount;
    }

    public String getSchoiceScore() {
        return schoiceScore;
    }

    public void setSchoiceScore(String schoiceScore) {
        this.schoiceScore = schoiceScore;
    }

    public String getMchoiceCount() {
        return mchoiceCount;
    }

    public void setMchoiceCount(String mchoiceCount) {
        this.mchoiceCount = mchoiceCount;
    }

    public String getMchoiceScore() {
        return mchoiceScore;
    }

    public void setMchoiceScore(String mchoiceScore) {
        this.mchoiceScore = mchoiceScore;
    }

    public String getFillCount() {
        return fillCount;
    }

    public void setFillCount(String fillCount) {
        this.fillCount = fillCount;
    }

    public String getFillScore() {
        return fillScore;
    }

    public void setFillScore(String fillScore) {
        this.fillScore = fillScore;
    }

    public String getSubjectiveCount() {
        return subjectiveCount;
    }

    public void setSubjectiveCount(String subjectiveCount) {
        this.subjectiveCount = subjectiveCount;
    }

    public String getSubjectiveScore() {
        return subjectiveScore;
    }

    public void setSubjectiveScore(String subjectiveScore) {
        this.subjectiveScore = subjectiveScore;
    }
}
