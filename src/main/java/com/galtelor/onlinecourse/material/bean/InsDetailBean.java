/*
 * Holds account profile details as private fields; Lombok's @Data generates getters, setters,
 * equals, hashCode and toString over all of them, so two instances with equal field values compare
 * equal.
 */
package com.galtelor.onlinecourse.material.bean;

import lombok.Data;

@Data
public class InsDetailBean {
    private int officialFlag;
    private String studyCount;
    private String courseCount;
    private String nickName;
    private String imageUrl;
    private String userId;
    private String enterpriseDesc;
    private String orgId;//机构id
    private int backGroundType;
    private String backgroundImage;
    private int followerNums;//关注人数
    private String ipAddress;//IP
    private String senderId;
    private String senderType;
}
