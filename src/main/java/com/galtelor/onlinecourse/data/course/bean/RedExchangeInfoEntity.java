/*
 * Holds one exchange record's buyer, course, price, teacher and status fields plus a response code
 * and message; Lombok @Data generates the accessors.
 */
package com.galtelor.onlinecourse.data.course.bean;

import lombok.Data;

@Data
public class RedExchangeInfoEntity {
    private String buyPhone;
    private String cateGory;
    private String courseName;
    private String courseUrl;
    private long exchangeStatus;
    private String price;
    private String teacherAvatar;
    private String teacherNickName;
    private int code; // 状态码
    private String message; // 状态信息
}
