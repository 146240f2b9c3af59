/*
 * Holds one comment's data as plain fields that are set and read through paired setters and
 * getters, with no logic or validation. A new instance has null strings and a like count of 0
 * until its setters are called.
 */
package com.galtelor.onlinecourse.data.course.bean;

public class AnswerCommentEntity {
    private String commentContent;
    private String commentId;
    private String commentMemberAvatar;
    private String commentMemberId;
    private String commentMemberName;
    /**
     * The time is kept as the String it was set with; nothing here parses or formats it.
     */
    private String commentTime;
    /**
     * The like state lives separately in likeStatus as a String, and nothing here keeps that state
     * and this count in step.
     */
    private int likeCount;
    private String likeStatus;

    /**
     * Set separately from the commenter fields above; getReplyName returns null if its setter
     * never ran.
     */
    private String replyName;

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setCommentMemberAvatar(String commentMemberAvatar) {
        this.commentMemberAvatar = commentMemberAvatar;
    }

    public void setCommentMemberId(String commentMemberId) {
        this.commentMemberId = commentMemberId;
    }

    public void setCommentMemberName(String commentMemberName) {
        this.commentMemberName = commentMemberName;
    }

    public void setCommentTime(String commentTime) {
        this.commentTime = commentTime;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setLikeStatus(String likeStatus) {
        this.likeStatus = likeStatus;
    }

    public void setReplyName(String replyName) {
        this.replyName = replyName;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public String getCommentId() {
        return commentId;
    }

    public String getCommentMemberAvatar() {
        return commentMemberAvatar;
    }

    public String getCommentMemberId() {
        return commentMemberId;
    }

    public String getCommentMemberName() {
        return commentMemberName;
    }

    public String getCommentTime() {
        return commentTime;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public String getLikeStatus() {
        return likeStatus;
    }

    public String getReplyName() {
        return replyName;
    }
}
