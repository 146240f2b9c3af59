/*
 * Holds five upgrade-related strings; Lombok's @Data generates accessors, equals, hashCode and
 * toString.
 */
package com.galtelor.onlinecourse.beans;

import lombok.Data;

@Data
public class UpgradeDescInfo {

    private String modelId;  //数据模型级别的权限
    private String upgradeDesc;
    private String catelogCourseId;
    private String catelogCourseType;
    private String upgradeId;
}
