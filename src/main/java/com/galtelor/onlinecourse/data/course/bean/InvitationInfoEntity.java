/*
 * Holds course, organization and count fields for an invitation; Lombok @Data generates accessors,
 * equals, hashCode and toString from all ten fields.
 */
package com.galtelor.onlinecourse.data.course.bean;

import lombok.Data;

@Data
public class InvitationInfoEntity {

    private int courseCount;
    private String courseId;
    private String courseName;
    private String courseType;
    private String enterpriseDesc;
    private String imageDetail;
    private String imageUrl;
    private String nickName;
    private String orgId;
    private int studyCount;
}
