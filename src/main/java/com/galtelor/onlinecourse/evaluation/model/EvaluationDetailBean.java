/*
 * Carries the full detail of one evaluation: who wrote it, for which course, its text, counters,
 * score, timestamps, attached files and replies. It is a bare JavaBean with hand-written accessors
 * and no parsing or checks of its own. Its file and reply lists reuse the nested types of
 * EvaluationListBean, so a change to those types alters both beans. Flags, counters, score and
 * times are all kept as strings, so any number or date handling falls to the code that reads them.
 */
package com.galtelor.onlinecourse.evaluation.model;

import com.galtelor.onlinecourse.evaluation.model.EvaluationListBean.EvaluateFile;
import com.galtelor.onlinecourse.evaluation.model.EvaluationListBean.ReplyInfoList;

import java.util.List;

public class EvaluationDetailBean {

    private String evaluateId;
    private String memberId;
    private String teacherId;
    private String evaluateDesc;
    private String courseId;
    private String courseName;
    private String courseType;
    /**
     * Stored exactly as received; this class gives no meaning to its values and neither do isMain
     * or approveFlag.
     */
    private String isBuy;
    private String isMain;
    /**
     * All four counters are strings; a missing value stays null rather than 0, so a caller that
     * parses them has to handle null and non-numeric text.
     */
    private String imageCount;
    private String browseCount;
    private String approveCount;
    private String replyCount;
    /**
     * The element type comes from EvaluationListBean, so the list and detail views share one file
     * model.
     */
    private List<EvaluateFile> evaluateFile;
    private List<ReplyInfoList> replyInfoList;
    private String score;
    private String approveFlag;
    /**
     * Kept as raw text with no format check; createTime and updateTime are never compared or
     * parsed in this class.
     */
    private String createTime;
    private String updateTime;
    private String memberName;
    private String imageUrl;
    private String shoppingId;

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

    public void setIsMain(
            String isMain

    )

    {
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
     * Stores the caller's list reference as it is, so later changes to that list also show through
     * this bean.
     */
    public void setEvaluateFile(List<EvaluateFile> evaluateFile) {
        this.evaluateFile = evaluateFile;
    }

    /**
     * Returns the stored reference itself, so adding to or removing from the result changes this
     * bean's data.
     */
    public List<EvaluateFile> getEvaluateFile() {
        return evaluateFile;
    }

    public void setReplyInfoList(List<ReplyInfoList> replyInfoList) {
        this.replyInfoList = replyInfoList;
    }

    public List<ReplyInfoList> getReplyInfoList() {
        return replyInfoList;
    }

    /**
     * Taken as text and never checked against any range here.
     */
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

}
