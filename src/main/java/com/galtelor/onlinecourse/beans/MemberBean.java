/*
 * A @Data holder. Every field, including age and sex, is a string.
 */
package com.galtelor.onlinecourse.beans;

import lombok.Data;

/**
 * The signed-in member's information as cached by ACacheDataUtil.
 */
@Data
public class MemberBean {
    private String memberId;
    private String memberName;
    private String memberType;
    private String imageUrl;
    private String sex;
    private String age;
    private String phoneNum;
    private String detailAddress;
}
