/*
 * Pairs a plan stage's status, kept as a plain string, with the list of CoursePlanDayEntity days
 * that belong to it. Both fields stay null until set, so an unset stage has a null day list rather
 * than an empty one.
 */
package com.galtelor.onlinecourse.module_im.bean;

import java.util.List;

/**
 * A stage of a study plan with its days.
 */
public class CoursePlanStatusEntity {
    private String planStatus;
    private List<CoursePlanDayEntity> planDayList;

    public String getPlanStatus() {
        return planStatus;
    }

    public void setPlanStatus(String planStatus) {
        this.planStatus = planStatus;
    }

    public List<CoursePlanDayEntity> getPlanDayList() {
        return planDayList;
    }

    public void setPlanDayList(List<CoursePlanDayEntity> planDayList) {
        this.planDayList = planDayList;
    }
}
