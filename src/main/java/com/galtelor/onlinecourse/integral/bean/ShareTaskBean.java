/*
 * Lombok's @Data generates accessors, with isCheck and isTransparent for the booleans. equals and
 * hashCode include check and transparent, so toggling them changes equality.
 */
package com.galtelor.onlinecourse.integral.bean;

import lombok.Data;

/**
 * A study plan task; taskStatus "0" open, "1" done. check and transparent are list state only.
 */
@Data
public class ShareTaskBean {
    private String taskId;
    private String planName;
    private String planDate;
    private String planTime;
    private String taskStatus;
    private String createTime;
    private String endTime;
    private String memberName;
    private String imageUrl;
    private String city;
    private boolean check;
    private boolean transparent;
}
