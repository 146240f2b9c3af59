/*
 * Combines one answer's server data with client state for its nested comment list: an expanded
 * flag, a more-pages flag, a curPage counter and the adapter that shows the comments. Because the
 * adapter is stored on the entity, each answer keeps its own comment list for as long as the
 * entity is kept.
 */
package com.galtelor.onlinecourse.data.course.bean;

import com.galtelor.onlinecourse.module_course.adapter.AnswerCommentListAdapter;

public class AnswerEntity {
    private String answerContent;
    private String answerId;
    private String answerMemberAvatar;
    private String answerMemberId;
    private String answerMemberName;
    private String answerTime;
    private int likeCount;
    private String likeStatus;
    /**
     * replyNum is a separate count, and nothing here keeps it in step with the adapter's contents.
     */
    private int replyNum;

    private boolean isExpand; //是否一级评论在其展开
    private boolean isHasNextPage; //子评论是否有下一页
    private AnswerCommentListAdapter listAdapter; //子评论adapter
    /**
     * Starts at 0 and changes only through setCurPage; nothing in this class advances it.
     */
    private int curPage;


    public void setAnswerContent(String answerContent) {
        this.answerContent = answerContent;
    }

    public void setAnswerId(String answerId) {
        this.answerId = answerId;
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

    public void setAnswerTime(String answerTime) {
        this.answerTime = answerTime;
    }

    public void setCurPage(int curPage) {
        this.curPage = curPage;
    }

    /**
     * setExpand and setHasNextPage write the isExpand and isHasNextPage fields, which are read
     * back by isExpand() and isHasNextPage().
     */
    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public void setHasNextPage(boolean hasNextPage) {
        isHasNextPage = hasNextPage;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setLikeStatus(String likeStatus) {
        this.likeStatus = likeStatus;
    }

    /**
     * Stores the adapter by reference; getListAdapter returns null until this runs.
     */
    public void setListAdapter(AnswerCommentListAdapter listAdapter) {
        this.listAdapter = listAdapter;
    }

    public void setReplyNum(int replyNum) {
        this.replyNum = replyNum;
    }

    public String getAnswerContent() {
        return answerContent;
    }

    public String getAnswerId() {
        return answerId;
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

    public String getAnswerTime() {
        return answerTime;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public String getLikeStatus() {
        return likeStatus;
    }

    public int getReplyNum() {
        return replyNum;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public boolean isHasNextPage() {
        return isHasNextPage;
    }

    public AnswerCommentListAdapter getListAdapter() {
        return listAdapter;
    }

    public int getCurPage() {
        return curPage;
    }
}
