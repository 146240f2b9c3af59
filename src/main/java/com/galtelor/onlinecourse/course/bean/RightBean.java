/*
 * @Data supplies the accessors; for the boolean title, Lombok names the getter isTitle.
 */
package com.galtelor.onlinecourse.course.bean;

import lombok.Data;

/**
 * A row of the classify list: a title row or an item under it.
 */
@Data
public class RightBean {
    private String name;
    private boolean title;
}
