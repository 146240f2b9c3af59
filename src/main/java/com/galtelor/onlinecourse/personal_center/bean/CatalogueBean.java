/*
 * Plain data holder whose fields are all strings except one boolean. Lombok's @Data generates its
 * accessors.
 */
package com.galtelor.onlinecourse.personal_center.bean;

import lombok.Data;

@Data
public class CatalogueBean {
    private String vipid;
    private String vipname;
    private String catlog;
    private String buycount;
    private String maxtime;
    private String createtime;
    private String updatetime;
    private String sortid;
    private String status;

    /**
     * Lombok drops the is prefix on boolean fields, so the accessors are isCheck() and setCheck().
     */
    private boolean isCheck;

}
