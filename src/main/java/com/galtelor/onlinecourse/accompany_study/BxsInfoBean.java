/*
 * Lombok @Data generates accessors for one room's string fields, read by setView for display.
 */
package com.galtelor.onlinecourse.accompany_study;

import lombok.Data;

@Data
public class BxsInfoBean {

    private String helpCount;
    private String imageUrl;
    private String introduce;
    private String avgStar;
    private String bxsId;
    private String fakeHelpCount;
    private String memberName;
}
