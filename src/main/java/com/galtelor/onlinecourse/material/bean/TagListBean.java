/*
 * Lombok @Data record of two strings and a flag read through isCheck().
 */
package com.galtelor.onlinecourse.material.bean;

import lombok.Data;

@Data
public class TagListBean {

    private boolean isCheck;
    private String keyWords;
    private String keyId;
}
