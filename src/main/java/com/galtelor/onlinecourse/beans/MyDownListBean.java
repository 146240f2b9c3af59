/*
 * Plain serializable record of one listed file; Lombok @Data generates its getters, setters,
 * equals, hashCode and toString.
 */
package com.galtelor.onlinecourse.beans;

import java.io.Serializable;

import lombok.Data;

@Data
public class MyDownListBean implements Serializable {

    private String fileSize;
    private String fileId;
    private String fileName;
    private String fileUrl;
    private int position;
    /**
     * For a boolean named isCheck, Lombok generates isCheck() and setCheck(), dropping the is
     * prefix on the setter.
     */
    private boolean isCheck;
}
