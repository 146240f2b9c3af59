/*
 * Lombok @Data holder for one handout. fileSize is a long, while isWatchHandOut is a string, so
 * checks of the read flag must use string equality.
 */
package com.galtelor.onlinecourse.course.model;

import lombok.Data;

/**
 * A handout file of a course; isWatchHandOut 0 = not read, 1 = read.
 */
@Data
public class CourseHandoutBean {
    private String handOutId;
    private String courseId;
    private String fileName;
    private String fileUrl;
    private long fileSize;
    private String isWatchHandOut;
}
