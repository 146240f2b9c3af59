/*
 * Groups catalog counts, kept as strings, with the lesson, document and job sections.
 */
package com.galtelor.onlinecourse.data.course.bean;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

/**
  * 课程目录响应
  */
@Data
public class CourseCatalogRsp {

    private String courseCount;
    private String docCount;
    private String jobCount;
    /**
     * Gson fills this from the JSON key classList.
     */
    @SerializedName(value = "classList")
    private CourseLessonRsp lessonList;
    private CourseDocRsp docList;
    private CourseJobRsp jobList;
}
