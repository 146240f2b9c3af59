/*
 * Holds one CourseListBean under courseInfo, the same name GetCourseInfoV2Bean uses for a
 * CourseInfoBean; the types differ despite the shared name.
 */
package com.galtelor.onlinecourse.result;

import com.galtelor.onlinecourse.course.model.CourseListBean;

public class GetCourseTableByCourseIdBean {

    private CourseListBean courseInfo;

    public CourseListBean getCourseInfo() {
        return courseInfo;
    }

    public void setCourseInfo(CourseListBean courseInfo) {
        this.courseInfo = courseInfo;
    }
}
