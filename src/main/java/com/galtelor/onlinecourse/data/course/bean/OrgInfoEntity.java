/*
 * Organization summary fields; Lombok @Getter and @Setter generate a getter and setter for each of
 * the eight fields.
 */
package com.galtelor.onlinecourse.data.course.bean;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class OrgInfoEntity {

    private float avgScore;
    private int courseCount;
    private String imageUrl;
    private String introduce;
    private int officialFlag;
    private String orgId;
    private String orgName;
    private int studyCount;

}
