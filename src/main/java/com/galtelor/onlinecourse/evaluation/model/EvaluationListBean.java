/*
 * Carries one evaluation entry as a flat record of string fields, plus two nested lists: attached
 * files as EvaluateFile objects and replies as ReplyInfoList objects. There is no logic beyond
 * paired getters and setters. Each setter stores its argument as given and each getter returns the
 * stored reference, so nothing is validated, parsed, defaulted or copied. Every field is null
 * until its setter runs, and callers must convert the string values themselves.
 * EvaluationListModel collects these beans in its evaluateInfoList.
 */
package com.galtelor.onlinecourse.evaluation.model;

import java.util.List;

/**
 * Accessors follow the setX/getX naming that property-mapping tools rely on. Because isBuy and
 * isMain are String-typed, their accessors are getIsBuy and setIsBuy (and likewise for isMain),
 * not boolean-style isX methods.
 */
public class EvaluationListBean {

    private String evaluateId;
    private String memberId;
    private String teacherId;
    private String evaluateDesc;
    private String courseId;
    private String courseName;
    private String courseType;
    private String isBuy;
    private String isMain;
    /**
     * The counts imageCount, browseCount, approveCount and replyCount are held as strings, so any
     * arithmetic must parse them first. A null or non-numeric value makes Integer.parseInt throw.
     */
    private String imageCount;
    private String browseCount;
    private String approveCount;
    private String replyCount;
    /**
     * The score is text too, so comparing two scores as strings orders them by character rather
     * than by value: "10" sorts before "9".
     */
    private String score;
    private String approveFlag;
    private String createTime;
    private String updateTime;
    private String memberName;
    private String imageUrl;
    private String shoppingId;
    private String memberRole;

    /**
     * This holds whatever list setEvaluateFile was given, or null if it was never set. Nothing
     * here keeps imageCount equal to this list's size.
     */
    private List<EvaluateFile> evaluateFile;

    /**
     * Like the file list, this may be null. replyCount is set independently and is not derived
     * from this list's size.
     */
    private List<ReplyInfoList> replyInfoList;

    public void setEvaluateId(String evaluateId) {
        this.evaluateId = evaluateId;
    }

    public String getEvaluateId() {
        return evaluateId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public void setEvaluateDesc(String evaluateDesc) {
        this.evaluateDesc = evaluateDesc;
    }

    public String getEvaluateDesc() {
        return evaluateDesc;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public String getCourseType() {
        return courseType;
    }

    public void setIsBuy(String isBuy) {
        this.isBuy = isBuy;
    }

    public String getIsBuy() {
        return isBuy;
    }

    public void setIsMain(String isMain) {
        this.isMain = isMain;
    }

    public String getIsMain() {
        return isMain;
    }

    public void setImageCount(String imageCount) {
        this.imageCount = imageCount;
    }

    public String getImageCount() {
        return imageCount;
    }

    public void setBrowseCount(String browseCount) {
        this.browseCount = browseCount;
    }

    public String getBrowseCount() {
        return browseCount;
    }

    public void setApproveCount(String approveCount) {
        this.approveCount = approveCount;
    }

    public String getApproveCount() {
        return approveCount;
    }

    public void setReplyCount(String replyCount) {
        this.replyCount = replyCount;
    }

    public String getReplyCount() {
        return replyCount;
    }

    /**
     * The caller's list object itself is kept, so later changes made through either reference are
     * seen by both the caller and this bean.
     */
    public void setEvaluateFile(List<EvaluateFile> evaluateFile) {
        this.evaluateFile = evaluateFile;
    }

    public List<EvaluateFile> getEvaluateFile() {
        return evaluateFile;
    }

    /**
     * The reference is stored without copying, as with setEvaluateFile.
     */
    public void setReplyInfoList(List<ReplyInfoList> replyInfoList) {
        this.replyInfoList = replyInfoList;
    }

    public List<ReplyInfoList> getReplyInfoList() {
        return replyInfoList;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getScore() {
        return score;
    }

    public void setApproveFlag(String approveFlag) {
        this.approveFlag = approveFlag;
    }

    public String getApproveFlag() {
        return approveFlag;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateTime() {
        return updateTime;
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

    public void setShoppingId(String shoppingId) {
        this.shoppingId = shoppingId;
    }

    public String getShoppingId() {
        return shoppingId;
    }

    public String getMemberRole() {
        return memberRole;
    }

    public void setMemberRole(String memberRole) {
        this.memberRole = memberRole;
    }

    /**
     * This is an inner (non-static) class, so each instance holds a reference to an enclosing
     * EvaluationListBean and must be created through one, as in bean.new EvaluateFile(). Its
     * evaluateId is a separate field, set on its own and never read from the outer bean.
     */
    public class EvaluateFile {
        private String evaluateId;
        private String fileId;
        private String fileUrl;
        private String fileType;
        private String fileUrlThumb;
        private String fileName;
        /**
         * The size is text with no unit fixed by this class, so convert it before any numeric use.
         */
        private String size;

        public void setEvaluateId(String evaluateId) {
            this.evaluateId = evaluateId;
        }

        public String getEvaluateId() {
            return evaluateId;
        }

        public void setFileId(String fileId) {
            this.fileId = fileId;
        }

        public String getFileId() {
            return fileId;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public void setFileType(String fileType) {
            this.fileType = fileType;
        }

        public String getFileType() {
            return fileType;
        }

        public void setFileUrlThumb(String fileUrlThumb) {
            this.fileUrlThumb = fileUrlThumb;
        }

        public String getFileUrlThumb() {
            return fileUrlThumb;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public String getFileName() {
            return fileName;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public String getSize() {
            return size;
        }
    }

    /**
     * This is also an inner class, so every reply object is bound to an outer bean instance. Like
     * EvaluateFile, it carries its own evaluateId, which is never synchronised with the enclosing
     * bean's value.
     */
    public class ReplyInfoList {
        private String replyId;
        private String evaluateId;
        private String memberId;
        private String fatherMemberName;
        /**
         * fatherReplyId and fatherMemberName are plain strings, and there is no object link to
         * another ReplyInfoList. Any nesting of replies therefore has to be rebuilt by matching
         * ids.
         */
        private String fatherReplyId;
        private String replyContent;
        private String replyType;
        /**
         * approveCount and approveFlag here are independent of the outer bean's fields of the same
         * names. Each reply carries its own values.
         */
        private String approveCount;
        private String approveFlag;
        private String memberName;
        private String imageUrl;
        private String createTime;
        private String memberRole;

        public String getApproveFlag() {
            return approveFlag;
        }

        public void setApproveFlag(String approveFlag) {
            this.approveFlag = approveFlag;
        }

        public void setReplyId(String replyId) {
            this.replyId = replyId;
        }

        public String getReplyId() {
            return replyId;
        }

        public void setEvaluateId(String evaluateId) {
            this.evaluateId = evaluateId;
        }

        public String getEvaluateId() {
            return evaluateId;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public String getMemberId() {
            return memberId;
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

        public void setReplyContent(String replyContent) {
            this.replyContent = replyContent;
        }

        public String getReplyContent() {
            return replyContent;
        }

        public void setReplyType(String replyType) {
            this.replyType = replyType;
        }

        public String getReplyType() {
            return replyType;
        }

        public void setApproveCount(String approveCount) {
            this.approveCount = approveCount;
        }

        public String getApproveCount() {
            return approveCount;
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

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCreateTime() {
            return createTime;
        }

    }

}
