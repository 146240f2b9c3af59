/*
 * Holds one course entry of a study plan as a plain data holder. Lombok's @Data generates the
 * getters, setters, equals, hashCode and toString, so callers fill and read the fields directly,
 * with no logic or validation here.
 */
package com.galtelor.onlinecourse.study.model;

import lombok.Data;

@Data
public class PlanCourseInfo {

    /**
     * Every field, including counts, durations and yes/no flags, is typed String, so callers must
     * parse or compare the text themselves.
     */
    private String studyLength;             //课程时长
    private String courseId;                //课程id
    private String planId;                  //计划id
    private String videoName;               //视频名称
    private String dateStr;                 //训练日期字符串
    private String studyLengthDesc;         //学习时长描述
    private String hasVideo;                //是否有视频课程
    private String studyId;                 //学习id
    private String levelDesc;               //级别描述
    private String videoId;                 //视频id
    private String isFinish;                //是否完成
    private String levelName;               //级别名称
    private String trainLengthDesc;         //训练时长描述
    private String planLength;              //计划时长
    private String courseType;              //课程类型
    private String studyTime;               //学习时间
    private String courseName;              //课程名称
    private String courseTypeNew;           //课程类型（新）
    private String watchCount;              //观看次数
    private String isView;                  //是否可以查看
    private String isOver;                  //课程是否完结
}
