/*
 * Data holder for a single plan detail item: its description, id, plan status and study time, all
 * strings with getter and setter pairs.
 */
package com.galtelor.onlinecourse.module_im.bean;

public class CoursePlanItemEntity {

    private String detailDesc;

    private String detailId;

    /**
     * Plan status is a raw String with no codes defined here, so callers must compare it as text.
     */
    private String planStatus;

    private String studyTime;

    public String getPlanStatus() {
        return planStatus;
    }

    public void setPlanStatus(String planStatus) {
        this.planStatus = planStatus;
    }

    public String getDetailDesc() {
        return detailDesc;
    }

    public void setDetailDesc(String detailDesc) {
        this.detailDesc = detailDesc;
    }

    public String getStudyTime() {
        return studyTime;
    }

    public void setStudyTime(String studyTime) {
        this.studyTime = studyTime;
    }

    public String getDetailId() {
        return detailId;
    }

    public void setDetailId(String detailId) {
        this.detailId = detailId;
    }
}
