/*
 * Groups string fields, a checked flag and a list of MultiCourseMenuBean trees; Lombok @Data
 * generates the accessors, with isChecked() for the boolean.
 */
package com.galtelor.onlinecourse.course.model;

import java.util.List;

import lombok.Data;

@Data
public class MultiCourseModelBean {

    private String detailName;
    private String sortId;
    private String detailId;
    private boolean checked;
    private List<MultiCourseMenuBean> menuList;
}
