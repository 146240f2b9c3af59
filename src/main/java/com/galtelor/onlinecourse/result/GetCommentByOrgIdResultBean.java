/*
 * Holds one page of comments as a list of ListBean rows. Each row carries the commenter, the
 * course, the score, the text, the time, the like state and count, and the replies. The bean has
 * no paging data of its own, so the caller tracks which page it asked for.
 */
package com.galtelor.onlinecourse.result;

import java.util.List;

/**
 * A page of comments on an organisation's teacher services.
 */
public class GetCommentByOrgIdResultBean {
    /**
     * Null until set, so a missing list and an empty page are different states for callers.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One comment; approveFlag "1" when the member liked it.
     */
    public static class ListBean {
        private String commentId;
        private String nickName;
        private String imageUrl;
        private String courseName;
        /**
         * Unlike the double score of the teacher service detail, this score arrives as text, so a
         * star display must parse it and handle null.
         */
        private String score;
        private String comment;
        /**
         * createTime keeps the text as received; no parsing or time zone is applied here.
         */
        private String createTime;
        /**
         * approveFlag is a string and likeCount is an int; nothing in this class ties them
         * together, so code that toggles a like must update both.
         */
        private String approveFlag;
        private int likeCount;
        /**
         * Replies are plain strings with no author or time of their own.
         */
        private List<String> commentReplies;

        public String getCommentId() {
            return commentId;
        }

        public void setCommentId(String commentId) {
            this.commentId = commentId;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getApproveFlag() {
            return approveFlag;
        }

        public void setApproveFlag(String approveFlag) {
            this.approveFlag = approveFlag;
        }

        public int getLikeCount() {
            return likeCount;
        }

        public void setLikeCount(int likeCount) {
            this.likeCount = likeCount;
        }

        public List<String> getCommentReplies() {
            return commentReplies;
        }

        public void setCommentReplies(List<String> commentReplies) {
            this.commentReplies = commentReplies;
        }
    }
}
