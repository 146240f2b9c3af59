/*
 * Lombok @Data record of a course name, creation time and pay type.
 */
package com.galtelor.onlinecourse.data.course.bean;

import lombok.Data;

@Data
public class RedExchangeHistoryEntity {

    private String courseName;
    private String createTime;
    private String payType;

}
