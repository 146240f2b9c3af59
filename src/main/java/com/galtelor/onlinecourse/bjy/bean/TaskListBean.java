/*
 * Lombok's @Data generates getters, setters, equals, hashCode and toString for these string fields
 * describing one test task.
 */
package com.galtelor.onlinecourse.bjy.bean;

import lombok.Data;

@Data
public class TaskListBean {
    private String jobId;//***任务所在班级id
    private String examPaperName;
    private String examPaperId;//*****任务对应的试卷id
    private String rightRate;
    private String isNeedUnlock;
    private String difficulty;
    private String cateLogId;
    private String paperType;
}
