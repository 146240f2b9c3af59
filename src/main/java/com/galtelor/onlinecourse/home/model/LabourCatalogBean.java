package com.galtelor.onlinecourse.home.model;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class LabourCatalogBean {

    /**
     * labelName	String	课程所在标签名称
     * labelId	String	课程所在标签id
     */

    private String labelName;
    private String labelId;


}
