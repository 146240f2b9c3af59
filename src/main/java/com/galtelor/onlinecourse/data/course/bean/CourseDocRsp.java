/*
 * Wraps a course's document list with its id, name and type.
 */
package com.galtelor.onlinecourse.data.course.bean;

import java.util.List;

import lombok.Data;

/**
 * 课程文档响应
 */
@Data
public class CourseDocRsp {

    private List<CourseDocEntity> catelogList;
    private String courseId;
    private String courseName;
    private String courseType;
}
