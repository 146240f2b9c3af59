/*
 * Lombok's @Data generates getters, setters, equals, hashCode and toString for these string
 * fields.
 */
package com.galtelor.onlinecourse.bjy.bean;

import lombok.Data;

@Data
public class MaterialListBean {
    private String docId;
    private String docName;
    private String docType;
    private String docSize;
    private String docUrl;
    private String isNeedUnlock;
}
