/*
 * Holds twenty-two values as plain String fields, each with a getter that returns the field as is
 * and a setter that overwrites it. There is no validation, conversion, default or derived value,
 * and nothing ties one field to another. Every field starts as null and stays null until its
 * setter is called. Even fields whose names suggest numbers, times or yes/no flags are kept as
 * text, so each reader does its own parsing and its own null handling.
 */
package com.galtelor.onlinecourse.search.bean;

public class CorrectRecordBean {

    /**
     * A field-reflecting JSON library such as Gson matches keys against field names, not accessor
     * names, so renaming a field changes the key it reads and writes.
     */
    private String allUserScore;
    private String pid;
    private String type;
    private String jobStatus;
    private String allScore;
    private String jobId;
    private String materialId;
    private String hasVideo;
    /**
     * cateLog and catelogid1 are independent fields with differently cased names; setting one
     * leaves the other untouched.
     */
    private String cateLog;
    private String price;
    private String jobName;
    private String ismark;
    private String paperType;
    private String examTypeId;
    private String markTime;
    private String catelogid1;
    private String answerId;
    private String markStatus;
    private String backReason;
    private String useTime;
    private String isNeedUnlock;
    private String status;
    public String getAllUserScore() {
        return allUserScore;
    }

    public void setAllUserScore(String allUserScore) {
        this.allUserScore = allUserScore;
    }

    public String getPaperType() {
        return paperType;
    }

    public void setPaperType(String paperType) {
        this.paperType = paperType;
    }

    public String getJobId() {
        return jobId;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public String getMaterialId() {
        return materialId;
    }

    public void setMaterialId(String materialId) {
        this.materialId = materialId;
    }

    public String getJobStatus() {
        return jobStatus;
    }

    public void setJobStatus(String jobStatus) {
        this.jobStatus = jobStatus;
    }

    public String getExamTypeId() {
        return examTypeId;
    }

    public void setExamTypeId(String examTypeId) {
        this.examTypeId = examTypeId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCateLog() {
        return cateLog;
    }

    public void setCateLog(String cateLog) {
        this.cateLog = cateLog;
    }

    public String getBackReason() {
        return backReason;
    }

    public void setBackReason(String backReason) {
        this.backReason = backReason;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getMarkStatus() {
        return markStatus;
    }

    public void setMarkStatus(String markStatus) {
        this.markStatus = markStatus;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getJobName() {
        return jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public String getHasVideo() {
        return hasVideo;
    }

    public void setHasVideo(String hasVideo) {
        this.hasVideo = hasVideo;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * The accessors keep the lowercase spelling, so the bean property name is ismark, not isMark.
     */
    public String getIsmark() {
        return ismark;
    }

    public void setIsmark(String ismark) {
        this.ismark = ismark;
    }

    public String getCatelogid1() {
        return catelogid1;
    }

    public void setCatelogid1(String catelogid1) {
        this.catelogid1 = catelogid1;
    }

    public String getAnswerId() {
        return answerId;
    }

    public void setAnswerId(String answerId) {
        this.answerId = answerId;
    }

    public String getMarkTime() {
        return markTime;
    }

    public void setMarkTime(String markTime) {
        this.markTime = markTime;
    }

    public String getAllScore() {
        return allScore;
    }

    public void setAllScore(String allScore) {
        this.allScore = allScore;
    }

    public String getUseTime() {
        return useTime;
    }

    public void setUseTime(String useTime) {
        this.useTime = useTime;
    }

    /**
     * Despite the is prefix this is an ordinary String getter, not a boolean one; callers must
     * compare it with string equality and allow for null.
     */
    public String getIsNeedUnlock() {
        return isNeedUnlock;
    }

    public void setIsNeedUnlock(String isNeedUnlock) {
        this.isNeedUnlock = isNeedUnlock;
    }
}
