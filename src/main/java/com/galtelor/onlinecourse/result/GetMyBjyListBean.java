/*
 * Wraps a list of PlanCourseInfo entries; the getter returns the stored reference, so the list is
 * shared rather than copied.
 */
package com.galtelor.onlinecourse.result;

import com.galtelor.onlinecourse.study.model.PlanCourseInfo;

import java.util.List;

public class GetMyBjyListBean {
    private List<PlanCourseInfo> planCourseInfo;

    public List<PlanCourseInfo> getPlanCourseInfo() {
        return planCourseInfo;
    }

    public void setPlanCourseInfo(List<PlanCourseInfo> planCourseInfo) {
        this.planCourseInfo = planCourseInfo;
    }
}
