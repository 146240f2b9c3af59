/*
 * Response holder pairing a list of course plan status entries with a course info object; both
 * fields stay null until set.
 */
package com.galtelor.onlinecourse.module_im.bean;

import java.util.List;

public class CoursePlanDetailRsp {

    private List<CoursePlanStatusEntity> coursePlanList;

    private CoursePlanEntity courseInfo;

    public List<CoursePlanStatusEntity> getCoursePlanList() {
        return coursePlanList;
    }

    public void setCoursePlanList(List<CoursePlanStatusEntity> coursePlanList) {
        this.coursePlanList = coursePlanList;
    }

    public void setCourseInfo(CoursePlanEntity courseInfo) {
        this.courseInfo = courseInfo;
    }

    public CoursePlanEntity getCourseInfo() {
        return courseInfo;
    }
}
