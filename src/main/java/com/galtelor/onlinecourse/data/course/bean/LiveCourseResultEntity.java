/*
 * Holds only the message. Its one constructor requires that text, so there is no no-argument
 * constructor.
 */
package com.galtelor.onlinecourse.data.course.bean;

import lombok.Data;

/**
 * Result of booking or cancelling a live lesson; msg is the server's text ("预约成功" / "取消预约").
 */
@Data
public class LiveCourseResultEntity {
    private String msg;

    public LiveCourseResultEntity(String msg) {
        this.msg = msg;
    }
}
