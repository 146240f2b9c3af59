/*
 * Carries a course list whose elements are the nested HomeSearchContentBean.CourseInfoSBean type;
 * the setter keeps the given list reference and the getter returns it.
 */
package com.galtelor.onlinecourse.result;

import com.galtelor.onlinecourse.beans.HomeSearchContentBean;

import java.util.List;

public class GetLabourCourseBean {

    private List<HomeSearchContentBean.CourseInfoSBean> courseList;

    public List<HomeSearchContentBean.CourseInfoSBean> getCourseList() {
        return courseList;
    }

    public void setCourseList(List<HomeSearchContentBean.CourseInfoSBean> courseList) {
        this.courseList = courseList;
    }

   
}
