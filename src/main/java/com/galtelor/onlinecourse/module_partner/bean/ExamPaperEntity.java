/*
 * Describes one exam paper read from JSON: its id, name, first-level category, the members who
 * shared it, an avatar list and extra type and count fields. Ids, types and the completed count
 * are kept as strings, but firstExamTypeId is an int, so it reads as 0 when the key is missing.
 * isExpand has no SerializedName, so it is only filled from a key spelled exactly isExpand.
 * Otherwise it stays false until setExpand is called.
 */
package com.galtelor.onlinecourse.module_partner.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExamPaperEntity {
    /**
     * Reads the id from either exampaperId or examPaperId, whichever the reply carries. When this
     * object is written out as JSON, the key used is exampaperId.
     */
    @SerializedName(value = "exampaperId", alternate = {"examPaperId"})
    private String examPaperId;
    @SerializedName(value = "exampaperName", alternate = {"examPaperName"})
    private String examPaperName;
    /**
     * The key catelogId1 must match the server's spelling exactly. Correcting it in the annotation
     * would leave category1Id null.
     */
    @SerializedName("catelogId1")
    private String category1Id;
    /**
     * Filled from examShareMember. avatarList is a separate field and is not derived from these
     * users here.
     */
    @SerializedName("examShareMember")
    private List<ExamPaperUserEntity> shareUserList;
    private List<String> avatarList;

    private boolean isExpand;

    // The exam_match paper list sends these as well.
    private int firstExamTypeId;
    private String examPaperType;
    private String examType;
    /**
     * Kept as a string, so it must be parsed before any count arithmetic.
     */
    private String completedPersonNum;

    public void setExamPaperId(String examPaperId) {
        this.examPaperId = examPaperId;
    }

    public String getExamPaperId() {
        return examPaperId;
    }

    public void setExamPaperName(String examPaperName) {
        this.examPaperName = examPaperName;
    }

    public String getExamPaperName() {
        return examPaperName;
    }

    public void setCategory1Id(String category1Id) {
        this.category1Id = category1Id;
    }

    public String getCategory1Id() {
        return category1Id;
    }

    public void setShareUserList(List<ExamPaperUserEntity> shareUserList) {
        this.shareUserList = shareUserList;
    }

    public List<ExamPaperUserEntity> getShareUserList() {
        return shareUserList;
    }

    public void setAvatarList(List<String> avatarList) {
        this.avatarList = avatarList;
    }

    public List<String> getAvatarList() {
        return avatarList;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public int getFirstExamTypeId() {
        return firstExamTypeId;
    }

    public void setFirstExamTypeId(int firstExamTypeId) {
        this.firstExamTypeId = firstExamTypeId;
    }

    public String getExamPaperType() {
        return examPaperType;
    }

    public void setExamPaperType(String examPaperType) {
        this.examPaperType = examPaperType;
    }

    public String getExamType() {
        return examType;
    }

    public void setExamType(String examType) {
        this.examType = examType;
    }

    public String getCompletedPersonNum() {
        return completedPersonNum;
    }

    public void setCompletedPersonNum(String completedPersonNum) {
        this.completedPersonNum = completedPersonNum;
    }
}
