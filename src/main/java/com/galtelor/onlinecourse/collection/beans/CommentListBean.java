/*
 * Models one top-level comment on a course together with its replies, as String fields with a
 * getter and setter each and no behaviour. Replies are held in commentList as ChildComment
 * objects. These repeat most top-level fields, but their own commentList is a single String, so
 * the structure is a comment plus one flat level of replies. Setters store references as given and
 * getters return them, with no parsing, defaulting or copying. Neither class implements
 * Serializable.
 */
package com.galtelor.onlinecourse.collection.beans;

import java.util.List;

public class CommentListBean {

    private String id;
    private String memberId;
    private String memberName;
    private String imageUrl;
    private String courseType;
    private String courseId;
    private String comment;
    private String parentId;
    /**
     * isLike and likeCount are Strings, so any arithmetic means parsing first: raising "4" by one
     * means parsing it to 4, adding one and storing "5".
     */
    private String isLike;
    private String likeCount;
    /**
     * The three father fields are set independently, so nothing here keeps them consistent with
     * each other or with parentId.
     */
    private String fatherMemberName;
    private String fatherReplyId;
    private String fatherMemberId;
    /**
     * createTime is free text; ordering comments by it only works if its string format happens to
     * sort chronologically.
     */
    private String createTime;
    private String courseName;
    private String browseCount;
    /**
     * memberRole is an unchecked String; the class defines no set of roles.
     */
    private String memberRole;
    private String shoppingId;

    /**
     * This field has no initializer, so getCommentList returns null until setCommentList is
     * called, and readers must handle that as well as an empty list.
     */
    private List<ChildComment> commentList;

    public String getShoppingId() {
        return shoppingId;
    }

    public void setShoppingId(String shoppingId) {
        this.shoppingId = shoppingId;
    }

    public String getCourseType() {
        return courseType;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public void setMemberRole(String memberRole) {
        this.memberRole = memberRole;
    }

    public String getMemberRole() {
        return memberRole;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setBrowseCount(String browseCount) {
        this.browseCount = browseCount;
    }

    public String getBrowseCount() {
        return browseCount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getComment() {
        return comment;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getParentId() {
        return parentId;
    }

    public void setIsLike(String isLike) {
        this.isLike = isLike;
    }

    public String getIsLike() {
        return isLike;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setFatherMemberName(String fatherMemberName) {
        this.fatherMemberName = fatherMemberName;
    }

    public String getFatherMemberName() {
        return fatherMemberName;
    }

    public void setFatherReplyId(String fatherReplyId) {
        this.fatherReplyId = fatherReplyId;
    }

    public String getFatherReplyId() {
        return fatherReplyId;
    }

    public void setFatherMemberId(String fatherMemberId) {
        this.fatherMemberId = fatherMemberId;
    }

    public String getFatherMemberId() {
        return fatherMemberId;
    }

    public List<ChildComment> getCommentList() {
        return commentList;
    }

    /**
     * This keeps the caller's list itself, so later edits to that list are visible through
     * getCommentList.
     */
    public void setCommentList(List<ChildComment> commentList) {
        this.commentList = commentList;
    }

    /**
     * ChildComment is static, so it needs no enclosing CommentListBean and keeps no reference to
     * one. Compared with the outer class it lacks courseType, courseName, browseCount and
     * shoppingId, so those values exist only on the top-level comment.
     */
    public static class ChildComment{

        private String id;
        /**
         * Each reply carries its own author fields, so a reply's memberId and memberRole may
         * differ from those of the comment whose list holds it.
         */
        private String memberId;
        private String memberName;
        private String imageUrl;
        private String courseId;
        private String comment;
        /**
         * parentId is stored as given; nothing checks it against the id of the CommentListBean
         * whose list holds this reply.
         */
        private String parentId;
        private String isLike;
        private String likeCount;
        private String createTime;
        private String fatherMemberName;
        private String fatherReplyId;
        private String fatherMemberId;
        /**
         * Unlike the outer field of the same name, this is a String and not a list, so a reply
         * holds no further nested replies as objects.
         */
        private String commentList;
        private String memberRole;

        public void setMemberRole(String memberRole) {
            this.memberRole = memberRole;
        }

        public String getMemberRole() {
            return memberRole;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public String getMemberId() {
            return memberId;
        }

        public void setMemberName(String memberName) {
            this.memberName = memberName;
        }

        public String getMemberName() {
            return memberName;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public String getCourseId() {
            return courseId;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getComment() {
            return comment;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public String getParentId() {
            return parentId;
        }

        public void setIsLike(String isLike) {
            this.isLike = isLike;
        }

        public String getIsLike() {
            return isLike;
        }

        public void setLikeCount(String likeCount) {
            this.likeCount = likeCount;
        }

        public String getLikeCount() {
            return likeCount;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setFatherMemberName(String fatherMemberName) {
            this.fatherMemberName = fatherMemberName;
        }

        public String getFatherMemberName() {
            return fatherMemberName;
        }

        public void setFatherReplyId(String fatherReplyId) {
            this.fatherReplyId = fatherReplyId;
        }

        public String getFatherReplyId() {
            return fatherReplyId;
        }

        public void setFatherMemberId(String fatherMemberId) {
            this.fatherMemberId = fatherMemberId;
        }

        public String getFatherMemberId() {
            return fatherMemberId;
        }

        public void setCommentList(String commentList) {
            this.commentList = commentList;
        }

        public String getCommentList() {
            return commentList;
        }
    }
}
