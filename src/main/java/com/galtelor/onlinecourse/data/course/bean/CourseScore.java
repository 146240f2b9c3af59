/*
 * Score and count both arrive as strings, so convert them before summing or comparing.
 */
package com.galtelor.onlinecourse.data.course.bean;

import lombok.Data;

/**
 * How many ratings gave this score ("1" to "5").
 */
@Data
public class CourseScore {
    private String score;
    private String count;
}
