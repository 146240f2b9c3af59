/*
 * Holds a planner order response: a study type, a list of tutor types, free-text requirements, a
 * list of service entries read from "serverInfo", and one planner read from "teacherInfo".
 */
package com.galtelor.onlinecourse.payment.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlannerOrderRsp {
    private  String studyType;
    private List<String> tutorTypes;
    private  String otherRequirements;

    public void setOtherRequirements(String otherRequirements) {
        this.otherRequirements = otherRequirements;
    }

    public void setTutorTypes(List<String> tutorTypes) {
        this.tutorTypes = tutorTypes;
    }

    public List<String> getTutorTypes() {
        return tutorTypes;
    }

    public String getOtherRequirements() {
        return otherRequirements;
    }

    public void setPlannerInfo(PlannerInfoEntity plannerInfo) {
        this.plannerInfo = plannerInfo;
    }

    public List<PlannerServiceEntity> getServiceList() {
        return serviceList;
    }

    public PlannerInfoEntity getPlannerInfo() {
        return plannerInfo;
    }

    /**
     * The annotation maps the JSON key "serverInfo" onto serviceList, so the Java name and the
     * payload key differ.
     */
    @SerializedName("serverInfo")
    private List<PlannerServiceEntity> serviceList;

    public void setServiceList(List<PlannerServiceEntity> serviceList) {
        this.serviceList = serviceList;
    }

    /**
     * In the same way, "teacherInfo" fills plannerInfo, which reuses PlannerInfoEntity.
     */
    @SerializedName("teacherInfo")
    private PlannerInfoEntity plannerInfo;

    public void setStudyType(String studyType) {
        this.studyType = studyType;
    }

    public String getStudyType() {
        return studyType;
    }
}
