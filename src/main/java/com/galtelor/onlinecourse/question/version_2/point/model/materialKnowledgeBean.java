/*
 * Gson model for one row of PointListAdapter: knowledgeName is the row text, and the status string
 * picks the label. Field types differ from the other knowledge models. knowledgeId and isStudy are
 * Integer, so a non-integer value such as 1.5 makes parsing fail, and an absent key leaves them
 * null. Unboxing a null Integer into an int throws.
 */
package com.galtelor.onlinecourse.question.version_2.point.model;

import com.google.gson.annotations.SerializedName;

public class materialKnowledgeBean {

    public String getCateLog2() {
        return cateLog2;
    }

    public void setCateLog2(String cateLog2) {
        this.cateLog2 = cateLog2;
    }

    public String getCateLog1() {
        return cateLog1;
    }

    public void setCateLog1(String cateLog1) {
        this.cateLog1 = cateLog1;
    }

    @SerializedName("cateLog2")
    private String cateLog2;
    @SerializedName("cateLog1")
    private String cateLog1;

    @SerializedName("knowledgeDesc")
    private String knowledgeDesc;
    @SerializedName("isStudy")
    private Integer isStudy;
    /**
     * Compared by the adapter against "1" to "4". Any other value, including null, shows no label.
     */
    @SerializedName("status")
    private String status;
    @SerializedName("videoUrl")
    private String videoUrl;
    @SerializedName("knowledgeName")
    private String knowledgeName;
    @SerializedName("type")
    private String type;
    /**
     * Integer here but a String in KnowLedgeBean and KnowLedgeInfoBean, so ids must be converted
     * to match across the types.
     */
    @SerializedName("knowledgeId")
    private Integer knowledgeId;

    public String getKnowledgeDesc() {
        return knowledgeDesc;
    }

    public void setKnowledgeDesc(String knowledgeDesc) {
        this.knowledgeDesc = knowledgeDesc;
    }

    public Integer getIsStudy() {
        return isStudy;
    }

    public void setIsStudy(Integer isStudy) {
        this.isStudy = isStudy;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getKnowledgeName() {
        return knowledgeName;
    }

    public void setKnowledgeName(String knowledgeName) {
        this.knowledgeName = knowledgeName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Returns null when the key was absent, so check it before unboxing.
     */
    public Integer getKnowledgeId() {
        return knowledgeId;
    }

    public void setKnowledgeId(Integer knowledgeId) {
        this.knowledgeId = knowledgeId;
    }
}
