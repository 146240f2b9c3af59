/*
 * Holds one menu entry as string fields plus a nested list of the same type, forming a tree;
 * Lombok @Data generates the accessors.
 */
package com.galtelor.onlinecourse.course.model;

import java.util.List;

import lombok.Data;

@Data
public class MultiCourseMenuBean {

    private String labelId;
    private String labelName;
    private String modelDetailId;
    private String sortId;
    private String productType;
    private String timeLength;

    private List<MultiCourseMenuBean> productLabelList;
}
