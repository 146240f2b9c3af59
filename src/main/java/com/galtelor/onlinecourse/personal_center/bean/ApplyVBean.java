/*
 * Holds an application's text fields and a list of files. Lombok's @Data generates the accessors,
 * equals, hashCode and toString.
 */
package com.galtelor.onlinecourse.personal_center.bean;

import java.io.File;
import java.util.List;

import lombok.Data;

@Data
public class ApplyVBean {
    private String realName;
    private String phoneNum;
    private String education;
    private String advantage;
    private String vType;
    private List<File> file;
    private String labelId;
}
