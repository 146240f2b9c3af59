/*
 * questionContent is public, so callers can change it directly as well as through its Lombok
 * accessors.
 */
package com.galtelor.onlinecourse.data.course.bean;

import lombok.Data;

/**
 * A question asked about a course with the number of answers.
 */
@Data
public class QuestionEntity {
    private String questionId;
    public String questionContent;
    private int answererNum;
}
