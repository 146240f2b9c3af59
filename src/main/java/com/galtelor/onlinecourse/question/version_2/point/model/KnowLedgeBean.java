/*
 * Gson model for a knowledge item with thirteen String fields, each bound by @SerializedName to a
 * JSON key of the same name and exposed through a getter and setter. It is the element type of
 * KnowLedgeInfoBean's knowledgeInfos list, so nested items in a response parse into it. Gson's
 * String handling turns a JSON number into its text, so a value of 12 is stored as "12". A JSON
 * object or array under any of these keys makes parsing fail. A missing key leaves its field null.
 */
package com.galtelor.onlinecourse.question.version_2.point.model;

import com.google.gson.annotations.SerializedName;

public class KnowLedgeBean {
    public String getKnowledgeId() {
        return knowledgeId;
    }

    public void setKnowledgeId(String knowledgeId) {
        this.knowledgeId = knowledgeId;
    }

    public String getKnowledgeName() {
        return knowledgeName;
    }

    public void setKnowledgeName(String knowledgeName) {
        this.knowledgeName = knowledgeName;
    }

    public String getKnowledgeDesc() {
        return knowledgeDesc;
    }

    public void setKnowledgeDesc(String knowledgeDesc) {
        this.knowledgeDesc = knowledgeDesc;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getSortId() {
        return sortId;
    }

    public void setSortId(String sortId) {
        this.sortId = sortId;
    }

    public String getCateLog1() {
        return cateLog1;
    }

    public void setCateLog1(String cateLog1) {
        this.cateLog1 = cateLog1;
    }

    public String getCateLog2() {
        return cateLog2;
    }

    public void setCateLog2(String cateLog2) {
        this.cateLog2 = cateLog2;
    }

    public String getIsStudy() {
        return isStudy;
    }

    public void setIsStudy(String isStudy) {
        this.isStudy = isStudy;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getIsvalId() {
        return isvalId;
    }

    public void setIsvalId(String isvalId) {
        this.isvalId = isvalId;
    }

    /**
     * Unlike in KnowLedgeInfoBean, this value is a plain String here, so a nested item cannot
     * carry its own parsed children under this key.
     */
    public String getKnowledgeInfos() {
        return knowledgeInfos;
    }

    public void setKnowledgeInfos(String knowledgeInfos) {
        this.knowledgeInfos = knowledgeInfos;
    }

    /**
     * Also a String here, while KnowLedgeInfoBean parses the same key into a list of
     * SubjectInfoBeanV2.
     */
    public String getSubjectInfos() {
        return subjectInfos;
    }

    public void setSubjectInfos(String subjectInfos) {
        this.subjectInfos = subjectInfos;
    }

    /**
     * Each annotation repeats the field name, so the JSON key stays the same even if a field is
     * renamed in code.
     */
    @SerializedName("knowledgeId")
    private String knowledgeId;
    @SerializedName("knowledgeName")
    private String knowledgeName;
    @SerializedName("knowledgeDesc")
    private String knowledgeDesc;
    @SerializedName("videoUrl")
    private String videoUrl;
    @SerializedName("sortId")
    private String sortId;
    @SerializedName("cateLog1")
    private String cateLog1;
    @SerializedName("cateLog2")
    private String cateLog2;
    /**
     * A String here but an Integer in materialKnowledgeBean. The same key therefore reads as "1"
     * here and as 1 there.
     */
    @SerializedName("isStudy")
    private String isStudy;
    @SerializedName("createTime")
    private String createTime;
    @SerializedName("updateTime")
    private String updateTime;
    /**
     * A String here but an Object in KnowLedgeInfoBean, so the same key is read differently by the
     * two types.
     */
    @SerializedName("isvalId")
    private String isvalId;
    @SerializedName("knowledgeInfos")
    private String knowledgeInfos;
    @SerializedName("subjectInfos")
    private String subjectInfos;
}
