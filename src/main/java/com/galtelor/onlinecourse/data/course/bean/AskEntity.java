/*
 * Carries one question's data as plain fields with setters and getters: the asker's identity,
 * course name, content, id, answerer count and two status flags. No logic runs here; each field
 * keeps whatever was last set, and defaults to null or 0.
 */
package com.galtelor.onlinecourse.data.course.bean;

public class AskEntity {

    /**
     * The only numeric field; it stays 0 if never set.
     */
    private int answererNum;
    private String askMemberAvatar;
    private String askMemberId;
    private String askMemberName;
    private String courseName;
    /**
     * createTime and createTimeStr are two independent Strings. Nothing here derives one from the
     * other, so each must be set before it can be read back.
     */
    private String createTime;
    private String createTimeStr;
    /**
     * deleteFlag and isRead are Strings, not booleans, so what they mean depends on the text that
     * callers store.
     */
    private String deleteFlag;
    private String questionContent;
    private String questionId;
    private String isRead;

    public void setAnswererNum(int answererNum) {
        this.answererNum = answererNum;
    }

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

    public void setDeleteFlag(String deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    public void setQuestionContent(String questionContent) {
        this.questionContent = questionContent;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public int getAnswererNum() {
        return answererNum;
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

    public String getDeleteFlag() {
        return deleteFlag;
    }

    public String getQuestionContent() {
        return questionContent;
    }

    public String getQuestionId() {
        return questionId;
    }

    public String getIsRead() {
        return isRead;
    }
}
