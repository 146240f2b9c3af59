/*
 * Wraps one list of HomeCourseBean entries. The setter stores the given reference, so later
 * changes to that list are seen through the getter.
 */
package com.galtelor.onlinecourse.result;

import com.galtelor.onlinecourse.home.model.HomeCourseBean;

import java.util.List;

public class HomePageCourseInfoBean {

    private List<HomeCourseBean> courseInfoByLabelId;

    public List<HomeCourseBean> getCourseInfoByLabelId() {
        return courseInfoByLabelId;
    }

    public void setCourseInfoByLabelId(List<HomeCourseBean> courseInfoByLabelId) {
        this.courseInfoByLabelId = courseInfoByLabelId;
    }
}
