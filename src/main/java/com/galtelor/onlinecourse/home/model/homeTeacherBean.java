/*
 * Lombok's @Data generates getters, setters, equals, hashCode and toString for the four strings.
 */
package com.galtelor.onlinecourse.home.model;

import lombok.Data;

/**
 * A teacher on the home page.
 */
@Data
public class homeTeacherBean {
    private String memberId;
    private String memberName;
    private String remark;
    private String imageUrl;
}
