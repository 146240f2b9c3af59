/*
 * Groups one day of a course plan: a day description plus the list of plan detail items, either of
 * which stays null until set.
 */
package com.galtelor.onlinecourse.module_im.bean;

import java.util.List;

public class CoursePlanDayEntity {

    private String dayDesc;

    private List<CoursePlanItemEntity> planDetailList;

    public String getDayDesc() {
        return dayDesc;
    }

    public void setDayDesc(String dayDesc) {
        this.dayDesc = dayDesc;
    }

    public List<CoursePlanItemEntity> getPlanDetailList() {
        return planDetailList;
    }

    public void setPlanDetailList(List<CoursePlanItemEntity> planDetailList) {
        this.planDetailList = planDetailList;
    }
}
