/*
 * Carries one row of follow-list data as strings; Lombok's @Data generates accessors, equals,
 * hashCode and toString for these fields.
 */
package com.galtelor.onlinecourse.discover.bean;

import lombok.Data;

/**
 * 我已关注的人和我的粉丝数据
 */
@Data
public class FollowListBean {

    private String funsCount;
    private String followId;
    private String imageUrl;
    private String sex;
    private String memberName;
    private String isBothFollow;
    private String funsId;
    private String age;


}
