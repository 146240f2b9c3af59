/*
 * Response for a course's lesson catalogue: the course identity plus its CourseLessonEntity list.
 */
package com.galtelor.onlinecourse.data.course.bean;

import java.util.List;

import lombok.Data;

@Data
public class CourseLessonRsp {
    private List<CourseLessonEntity> catelogList;

    private String courseId;

    private String courseName;
    private String courseType;


}
