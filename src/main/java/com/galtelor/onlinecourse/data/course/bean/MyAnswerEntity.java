/*
 * Mutable holder for one answer entry: the question, who asked it, who answered it, the answer
 * text, a course name and a delete flag, filled through setters and read back through getters. No
 * constructor or checks exist, so every String starts as null and answererNum as zero.
 */
package com.galtelor.onlinecourse.data.course.bean;

public class MyAnswerEntity {

    private String answerContent;
    private String answerMemberAvatar;
    private String answerMemberId;
    private String answerMemberName;
    /**
     * answererNum is the only numeric field and is a long; left unset it reads as 0, which a
     * caller cannot tell apart from an explicit zero.
     */
    private long answererNum;
    private String askMemberAvatar;
    private String askMemberId;
    private String askMemberName;
    private String courseName;
    /**
     * deleteFlag is a String rather than a boolean, so the meaning of its values is decided
     * entirely by the code that sets and reads it.
     */
    private String deleteFlag;
    private String questionContent;
    private String questionId;

    public void setAnswerContent(String answerContent) {
        this.answerContent = answerContent;
    }

    public void setAnswerMemberAvatar(String answerMemberAvatar) {
        this.answerMemberAvatar = answerMemberAvatar;
    }

    public void setAnswerMemberId(String answerMemberId) {
        this.answerMemberId = answerMemberId;
    }

    public void setAnswerMemberName(String answerMemberName) {
        this.answerMemberName = answerMemberName;
    }

    public void setAnswererNum(long answererNum) {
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

    public void setDeleteFlag(String deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public void setQuestionContent(String questionContent) {
        this.questionContent = questionContent;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getAnswerContent() {
        return answerContent;
    }

    /**
     * The getters are in a different order from the fields, but each one still returns exactly its
     * matching field.
     */
    public long getAnswererNum() {
        return answererNum;
    }

    public String getAnswerMemberAvatar() {
        return answerMemberAvatar;
    }

    public String getAnswerMemberId() {
        return answerMemberId;
    }

    public String getAnswerMemberName() {
        return answerMemberName;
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

    public String getDeleteFlag() {
        return deleteFlag;
    }

    public String getQuestionContent() {
        return questionContent;
    }

    public String getQuestionId() {
        return questionId;
    }
}
