/*
 * Mutable holder for one invite row: a question, the member who asked it and a course name, set
 * field by field and read back through matching getters. No constructor is declared, so every
 * String starts as null until its setter runs, and no setter checks or trims its input.
 */
package com.galtelor.onlinecourse.data.course.bean;

public class InviteEntity {

    private String askMemberAvatar;
    private String askMemberId;
    private String askMemberName;
    private String courseName;
    /**
     * createTime and createTimeStr are stored separately; setting one never updates the other, so
     * a caller that fills only one leaves the other null.
     */
    private String createTime;
    private String createTimeStr;
    private String questionContent;
    private String questionId;

    public void setAskMemberAvatar(String askMemberAvatar) {
        this.askMemberAvatar = askMemberAvatar;
    }

    public void setAskMemberId(String askMemberId) {
        this.askMemberId = askMemberId;
    }

    public void setAskMemberName(String askMemberName) {
        this.askMemberName = askMemberName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public void setQuestionContent(String questionContent) {
        this.questionContent = questionContent;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getAskMemberAvatar() {
        return askMemberAvatar;
    }

    public String getAskMemberId() {
        return askMemberId;
    }

    public String getAskMemberName() {
        return askMemberName;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public String getQuestionContent() {
        return questionContent;
    }

    public String getQuestionId() {
        return questionId;
    }
}
