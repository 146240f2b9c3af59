/*
 * Gson model for a knowledge item together with its nested data. It has the same scalar fields as
 * KnowLedgeBean, but knowledgeInfos parses into a list of KnowLedgeBean and subjectInfos into a
 * list of SubjectInfoBeanV2. One response can therefore carry the item, its child items and its
 * subjects. isvalId is typed Object, so its runtime type depends on the JSON value. A missing key
 * leaves its field null.
 */
package com.galtelor.onlinecourse.question.version_2.point.model;

import com.google.gson.annotations.SerializedName;
import com.galtelor.onlinecourse.question.model.bean.SubjectInfoBeanV2;

import java.util.List;

public class KnowLedgeInfoBean {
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

    /**
     * Callers must check the runtime type before casting. With a default Gson instance, a JSON
     * string comes back as String and a JSON number as Double.
     */
    public Object getIsvalId() {
        return isvalId;
    }

    public void setIsvalId(Object isvalId) {
        this.isvalId = isvalId;
    }

    /**
     * Returns the stored list itself, not a copy. It is null when the key is absent, so callers
     * should check before iterating.
     */
    public List<KnowLedgeBean> getKnowledgeInfos() {
        return knowledgeInfos;
    }

    public void setKnowledgeInfos(List<KnowLedgeBean> knowledgeInfos) {
        this.knowledgeInfos = knowledgeInfos;
    }

    /**
     * Returns the stored list itself, not a copy, and null when the key is absent.
     */
    public List<SubjectInfoBeanV2> getSubjectInfos() {
        return subjectInfos;
    }

    public void setSubjectInfos(List<SubjectInfoBeanV2> subjectInfos) {
        this.subjectInfos = subjectInfos;
    }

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
    @SerializedName("isStudy")
    private String isStudy;
    @SerializedName("createTime")
    private String createTime;
    @SerializedName("updateTime")
    private String updateTime;
    /**
     * Typed Object so that a string, number or nested JSON value all parse without error. Gson
     * picks the Java type from the JSON value.
     */
    @SerializedName("isvalId")
    private Object isvalId;
    /**
     * Each element is parsed with KnowLedgeBean's String fields, so nested children cannot carry
     * their own parsed lists.
     */
    @SerializedName("knowledgeInfos")
    private List<KnowLedgeBean> knowledgeInfos;
    @SerializedName("subjectInfos")
    private List<SubjectInfoBeanV2> subjectInfos;
}
