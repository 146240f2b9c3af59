/*
 * Carries question text with the course id, name and type it concerns; only the constructor sets
 * the four fields, and the class has no accessors.
 */
package com.galtelor.onlinecourse.data.course.bean.request;

public class AddQuestionEntity {
    private String courseId;
    private String courseName;
    private String courseType;
    private String questionContent;

    public AddQuestionEntity(String courseId, String courseName, String courseType, String questionContent) {
        this.courseId = courseId;
        this.courseName = courseName;
        this.courseType = courseType;
        this.questionContent = questionContent;
    }
}
