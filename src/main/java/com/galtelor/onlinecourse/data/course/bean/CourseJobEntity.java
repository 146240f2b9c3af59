/*
 * Describes one course job. All fields, including rate, difficulty and finish count, stay strings,
 * so callers must parse any numbers themselves.
 */
package com.galtelor.onlinecourse.data.course.bean;

import lombok.Data;

/**
  * @desc 课程作业实体
  */
@Data
public class CourseJobEntity {

    private String jobId;
    private String examPaperName;
    private String examPaperId;
    private String rightRate;
    private String isNeedUnlock;
    private String difficulty;
    private String cateLogId;
    private String paperType;
    private String finishNum;
}
