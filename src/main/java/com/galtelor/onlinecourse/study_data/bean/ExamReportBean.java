package com.galtelor.onlinecourse.study_data.bean;

import lombok.Data;

/**
 * All values, including the score, are strings, so callers must parse them before doing
 * arithmetic.
 */
@Data
public class ExamReportBean {
    //examPaperId	作业id
    //score	当前分数
    //createTime	考试结束时间
    //serelationId	统计id 
    //examPaperName	试卷名称
    private String examPaperId;
    private String score;
    private String createTime;
    private String serelationId;
    private String examPaperName;

}
