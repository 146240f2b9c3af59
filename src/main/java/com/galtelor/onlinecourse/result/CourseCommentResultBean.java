/*
 * Holds one response for a course's comments: the average score as text and as an int, the total
 * count, per-score counts, the top tags and the comments themselves. Nested types hold the scores
 * and the comments. Lists are held by reference and stay null until set.
 */
package com.galtelor.onlinecourse.result;

import java.util.List;

/**
 * A page of a course's comments with the score summary and the top tags.
 */
public class CourseCommentResultBean {
    /**
     * avgScore is text and avgScoreNum an int. They are set independently, so nothing here keeps
     * them equal.
     */
    private String avgScore;
    /**
     * allCount is a String; parse it before using it as a number.
     */
    private String allCount;
    private int avgScoreNum;
    /**
     * One entry per score value. A share can be taken as scoreNum over the parsed allCount, so 3
     * of 12 gives 25 percent.
     */
    private List<ScoreListBean> scoreList;
    /**
     * Top tags use CommentTagBean, which has no count, unlike CommentTopTagResultBean.
     */
    private List<CommentTagBean> topTagList;
    private List<CommentInfoBean> commentInfo;

    public String getAvgScore() {
        return avgScore;
    }

    public void setAvgScore(String avgScore) {
        this.avgScore = avgScore;
    }

    public String getAllCount() {
        return allCount;
    }

    public void setAllCount(String allCount) {
        this.allCount = allCount;
    }

    public int getAvgScoreNum() {
        return avgScoreNum;
    }

    public void setAvgScoreNum(int avgScoreNum) {
        this.avgScoreNum = avgScoreNum;
    }

    public List<ScoreListBean> getScoreList() {
        return scoreList;
    }

    public void setScoreList(List<ScoreListBean> scoreList) {
        this.scoreList = scoreList;
    }

    public List<CommentTagBean> getTopTagList() {
        return topTagList;
    }

    public void setTopTagList(List<CommentTagBean> topTagList) {
        this.topTagList = topTagList;
    }

    public List<CommentInfoBean> getCommentInfo() {
        return commentInfo;
    }

    public void setCommentInfo(List<CommentInfoBean> commentInfo) {
        this.commentInfo = commentInfo;
    }

    /**
     * One comment; approveFlag "1" when the member liked it; score like "4.0".
     */
    public static class CommentInfoBean {
        private String commentId;
        private String nickName;
        private String imageUrl;
        private String courseName;
        /**
         * score here is text while ScoreListBean's score is an int, so convert before comparing
         * the two.
         */
        private String score;
        private String comment;
        /**
         * createTime is text as received; nothing here parses it.
         */
        private String createTime;
        /**
         * approveFlag is a String, not a boolean, so test it by value.
         */
        private String approveFlag;
        /**
         * likeCount is an int that stays 0 when absent, and changing approveFlag does not update
         * it.
         */
        private int likeCount;
        /**
         * Replies are plain Strings with no author or time fields.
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

    /**
     * How many comments gave this score (1 to 5).
     */
    public static class ScoreListBean {
        private int score;
        /**
         * scoreNum counts comments with this score; both fields are ints that default to 0.
         */
        private int scoreNum;

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public int getScoreNum() {
            return scoreNum;
        }

        public void setScoreNum(int scoreNum) {
            this.scoreNum = scoreNum;
        }
    }
}
