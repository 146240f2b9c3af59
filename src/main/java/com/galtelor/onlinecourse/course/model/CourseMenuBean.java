/*
 * Tree node of the course menu: each label can nest further labels of the same type, to any depth.
 */
package com.galtelor.onlinecourse.course.model;

import java.util.List;

import lombok.Data;

/**
 * A catalogue label of a course menu; productLabelList holds its child labels.
 */
@Data
public class CourseMenuBean {
    private String labelId;
    private String labelName;
    private List<CourseMenuBean> productLabelList;
}
