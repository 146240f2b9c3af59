/*
 * Same shape as the document response, but its list holds job entities.
 */
package com.galtelor.onlinecourse.data.course.bean;

import java.util.List;

import lombok.Data;

/**
  * 课程作业响应
  */
@Data
public class CourseJobRsp {

    private List<CourseJobEntity> catelogList;
    private String courseId;
    private String courseName;
    private String courseType;

}
