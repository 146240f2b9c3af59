/*
 * Mutable holder for one question's details: its content and id, the asker's avatar, id and name,
 * the ask time, and three status values. Each field is a String set by its own setter and returned
 * unchanged by its getter, and with no constructor all of them start as null.
 */
package com.galtelor.onlinecourse.data.course.bean;

public class QuestionDetailEntity {

    private String askMemberAvatar;
    private String askMemberId;
    private String askMemberName;
    private String askTime;
    /**
     * buyStatus, followStatus and isSelfAsked are Strings, not booleans, so callers must compare
     * their text values themselves, and null means the value was never set.
     */
    private String buyStatus;
    private String followStatus;
    private String isSelfAsked;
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

    public void setAskTime(String askTime) {
        this.askTime = askTime;
    }

    public void setBuyStatus(String buyStatus) {
        this.buyStatus = buyStatus;
    }

    public void setFollowStatus(String followStatus) {
        this.followStatus = followStatus;
    }

    /**
     * The accessor names keep the field's is prefix, giving setIsSelfAsked and getIsSelfAsked.
     */
    public void setIsSelfAsked(String isSelfAsked) {
        this.isSelfAsked = isSelfAsked;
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

    public String getAskTime() {
        return askTime;
    }

    public String getBuyStatus() {
        return buyStatus;
    }

    public String getFollowStatus() {
        return followStatus;
    }

    public String getIsSelfAsked() {
        return isSelfAsked;
    }

    public String getQuestionContent() {
        return questionContent;
    }

    public String getQuestionId() {
        return questionId;
    }
}
