/*
 * Holds six String fields. Lombok's @Data generates their getters, setters, equals, hashCode and
 * toString.
 */
package com.galtelor.onlinecourse.personal_center.bean;

import lombok.Data;

@Data
public class SpecialPowerBean {
    private String isUsed;
    private String imageUrl;
    private String powerType;
    private String powerName;
    private String powerDesc;
    private String powerId;
}
