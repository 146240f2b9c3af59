/*
 * Describes one course document; every field, including size and unlock flag, stays an unparsed
 * string.
 */
package com.galtelor.onlinecourse.data.course.bean;

import lombok.Data;

/**
 * 课程文档实体
 */
@Data
public class CourseDocEntity {
    private String docId;
    private String docName;
    private String docType;
    private String docSize;
    private String docUrl;
    private String isNeedUnlock;
}
