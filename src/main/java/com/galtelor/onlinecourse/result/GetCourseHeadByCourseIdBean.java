/*
 * Holds one CourseHeadBean in a field spelled courseHand; the accessors use that spelling, so a
 * rename must update the field and every caller together.
 */
package com.galtelor.onlinecourse.result;

import com.galtelor.onlinecourse.course.model.CourseHeadBean;

public class GetCourseHeadByCourseIdBean {

    private CourseHeadBean courseHand;


    public CourseHeadBean getCourseHand() {
        return courseHand;
    }

    public void setCourseHand(CourseHeadBean courseHand) {
        this.courseHand = courseHand;
    }
}
