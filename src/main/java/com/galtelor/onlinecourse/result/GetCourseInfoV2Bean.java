/*
 * Wraps one CourseInfoBean; the getter returns the stored object, which is null until
 * setCourseInfo is called.
 */
package com.galtelor.onlinecourse.result;

import com.galtelor.onlinecourse.course.model.CourseInfoBean;

/**
 * 获取课程详情
 */
public class GetCourseInfoV2Bean {
    private CourseInfoBean courseInfo;


    public CourseInfoBean getCourseInfo() {
        return courseInfo;
    }

    public void setCourseInfo(CourseInfoBean courseInfo) {
        this.courseInfo = courseInfo;
    }
}
