/*
 * Holds one discussion record as twelve String properties, each with a plain getter and setter
 * that store and return the value unchanged. Nothing is validated or converted, and every property
 * is null until it is set. No constructor is declared, so the default no-argument one creates an
 * empty instance that callers fill field by field.
 */
package com.galtelor.onlinecourse.question.discussmode.model;

public class DiscussListBean {
    private String createTime;
    private String groupId;
    private String cateLog1;
    /**
     * Status and type fields are plain strings rather than enums or numbers, so any value,
     * including null or an unexpected one, is stored as given.
     */
    private String solveStatus;
    private String discussId;
    private String updateTime;
    private String discussType;
    private String subjectId;
    private String discussContent;
    private String answerStatus;
    private String memberId;
    private String joinType;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getCateLog1() {
        return cateLog1;
    }

    public void setCateLog1(String cateLog1) {
        this.cateLog1 = cateLog1;
    }

    public String getSolveStatus() {
        return solveStatus;
    }

    public void setSolveStatus(String solveStatus) {
        this.solveStatus = solveStatus;
    }

    public String getDiscussId() {
        return discussId;
    }

    public void setDiscussId(String discussId) {
        this.discussId = discussId;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getDiscussType() {
        return discussType;
    }

    public void setDiscussType(String discussType) {
        this.discussType = discussType;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getDiscussContent() {
        return discussContent;
    }

    public void setDiscussContent(String discussContent) {
        this.discussContent = discussContent;
    }

    public String getAnswerStatus() {
        return answerStatus;
    }

    public void setAnswerStatus(String answerStatus) {
        this.answerStatus = answerStatus;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getJoinType() {
        return joinType;
    }

    public void setJoinType(String joinType) {
        this.joinType = joinType;
    }
}
