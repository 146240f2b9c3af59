/*
 * Data holder with Lombok-generated accessors. day is the only numeric field and defaults to zero.
 */
package com.galtelor.onlinecourse.personal_center.bean;

import lombok.Data;

@Data
public class GiftBean {
    private String id;
    private String vipId;
    private String memberid;
    private int day;
    private String type;
    private String status;

    /**
     * Generated accessors are isCheck() and setCheck().
     */
    private boolean isCheck;
}
