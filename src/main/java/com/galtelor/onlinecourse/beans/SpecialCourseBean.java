/*
 * Each course in the list reuses CourseInfoBean.
 */
package com.galtelor.onlinecourse.beans;

import java.util.List;
import lombok.Data;

/**
 * A special (topic) with its courses.
 */
@Data
public class SpecialCourseBean {
    private String specialName;
    private List<CourseInfoBean> specialList;
}
