/*
 * A plain holder of three strings; Lombok's @Data generates its getters and setters.
 */
package com.galtelor.onlinecourse.discover.bean;

import lombok.Data;

/**
 * A member on my block list.
 */
@Data
public class BlackListBean {
    private String beBlackMemberId;
    private String memberName;
    private String imageUrl;
}
